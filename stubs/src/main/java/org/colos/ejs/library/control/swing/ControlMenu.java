// Stand-in for the runtime library of the model: a menu.
package org.colos.ejs.library.control.swing;

import javax.swing.JMenu;

import org.colos.ejs.library.control.ControlElement;

public class ControlMenu extends ControlElement {
	@Override
	protected Object create() { return new JMenu(); }
}
