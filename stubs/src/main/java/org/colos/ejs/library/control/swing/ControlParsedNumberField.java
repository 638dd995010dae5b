// Stand-in for the runtime library of the model: a field whose Enter parses a number into its variable.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

public class ControlParsedNumberField extends ControlElement {
	private DecimalFormat format = new DecimalFormat("0.###");

	/** Text that is not a number leaves the variable as it was, and shows it again. */
	@Override
	protected Object create() {
		JTextField field = new JTextField();
		field.addActionListener(e -> {
			double value;
			try { value = number(field.getText()); }
			catch (NumberFormatException exc) {
				apply("variable", control.getObject(variable));
				return;
			}
			write(value);
			act("action");
		});
		return field;
	}

	@Override
	protected void apply(String property, Object value) {
		JTextField field = (JTextField) object;
		switch (property) {
		case "format": format = new DecimalFormat(value.toString()); break;
		case "columns": field.setColumns(Integer.parseInt(value.toString())); break;
		case "editable": field.setEditable(bool(value)); break;
		case "variable": field.setText(format.format(number(value))); break;
		case "value":
			field.setText(format.format(number(value)));
			write(number(value));
			break;
		default: super.apply(property, value);
		}
	}
}
