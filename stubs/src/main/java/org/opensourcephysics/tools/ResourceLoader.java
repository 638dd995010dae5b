// Stand-in for the runtime library of the model: the places where the model's files are looked for.
package org.opensourcephysics.tools;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ResourceLoader {
	private static final Set<String> searchPaths = new LinkedHashSet<String>();

	public static synchronized void addSearchPath(String path) { searchPaths.add(path); }

	/** An applet's paths are on the class path, where every path is looked for first. */
	public static void addAppletSearchPath(String path) { addSearchPath(path); }

	public static synchronized List<String> getSearchPaths() { return new ArrayList<String>(searchPaths); }
}
