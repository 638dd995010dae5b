// Stand-in for the runtime library of the model: a panel that holds other elements.
package org.colos.ejs.library.control.swing;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
	/** A panel without a background of its own shows its parent's. */
	@Override
	protected Object create() {
		JPanel panel = new JPanel();
		panel.setOpaque(false);
		return panel;
	}

	@Override
	protected void apply(String property, Object value) {
		if ("background".equals(property)) ((JPanel) object).setOpaque(true);
		super.apply(property, value);
	}
}
