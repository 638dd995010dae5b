// Stand-in for the runtime library of the model: a box of options, bound to its variable.
package org.colos.ejs.library.control.swing;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.ControlElement;

public class ControlComboBox extends ControlElement {
	private boolean adjusting, handled;

	/**
	 * Choosing an option, or typing text and Enter, is a person's change. Enter on new text fires both
	 * "comboBoxChanged" and "comboBoxEdited": the second is then not handled again.
	 */
	@Override
	protected Object create() {
		JComboBox<String> combo = new JComboBox<String>();
		combo.addActionListener(e -> {
			boolean edited = "comboBoxEdited".equals(e.getActionCommand());
			if (adjusting || (edited && handled)) return;
			handled = !edited;
			if (handled) SwingUtilities.invokeLater(() -> handled = false);
			write(String.valueOf(combo.getSelectedItem()));
			act("action");
		});
		return combo;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void apply(String property, Object value) {
		JComboBox<String> combo = (JComboBox<String>) object;
		adjusting = true;
		switch (property) {
		case "options": combo.setModel(new DefaultComboBoxModel<String>(value.toString().split(";"))); break;
		case "editable": combo.setEditable(bool(value)); break;
		case "variable": combo.setSelectedItem(value); break;
		case "value":
			combo.setSelectedItem(value);
			write(value);
			break;
		default: super.apply(property, value);
		}
		adjusting = false;
	}
}
