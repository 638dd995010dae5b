// Stand-in for the runtime library of the model: a toggle of its own, in no group, bound to its variable.
package org.colos.ejs.library.control.swing;

import javax.swing.JRadioButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlRadioButton extends ControlElement {
	@Override
	protected Object create() { return listen(new JRadioButton()); }
}
