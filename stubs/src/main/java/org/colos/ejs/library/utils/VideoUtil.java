// Stand-in for the runtime library of the model: the video tool, which this model does not use.
package org.colos.ejs.library.utils;

public class VideoUtil {
}
