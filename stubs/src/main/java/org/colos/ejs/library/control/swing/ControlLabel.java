// Stand-in for the runtime library of the model: a label.
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;

import org.colos.ejs.library.control.ControlElement;

public class ControlLabel extends ControlElement {
	@Override
	protected Object create() { return new JLabel(); }
}
