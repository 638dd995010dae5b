// Stand-in for the runtime library of the model: a menu item that toggles its variable.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBoxMenuItem;

import org.colos.ejs.library.control.ControlElement;

public class ControlCheckBoxMenuItem extends ControlElement {
	@Override
	protected Object create() { return listen(new JCheckBoxMenuItem()); }
}
