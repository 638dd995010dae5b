// Stand-in for the runtime library of the model: a menu item whose choice runs its action.
package org.colos.ejs.library.control.swing;

import javax.swing.JMenuItem;

import org.colos.ejs.library.control.ControlElement;

public class ControlMenuItem extends ControlElement {
	@Override
	protected Object create() { return listen(new JMenuItem()); }
}
