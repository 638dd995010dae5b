// Stand-in for the runtime library of the model: a button whose click runs its action.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
	@Override
	protected Object create() { return listen(new JButton()); }
}
