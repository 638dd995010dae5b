// Stand-in for the runtime library of the model: the menu bar of a window.
package org.colos.ejs.library.control.swing;

import javax.swing.JMenuBar;

import org.colos.ejs.library.control.ControlElement;

public class ControlMenuBar extends ControlElement {
	@Override
	protected Object create() { return new JMenuBar(); }
}
