// Stand-in for the runtime library of the model: a cursor whose x is bound to a variable and follows a drag.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveCursor;

public class ControlCursor extends ControlElement {
	/** A drag is a person's change of the variable bound to x. */
	@Override
	protected Object create() {
		return new InteractiveCursor() {
			@Override
			protected void moved() {
				write(getX());
				act();
			}
		};
	}

	/** The variable given as x is the cursor's value. */
	@Override
	public ControlElement setProperty(String property, String value) {
		return super.setProperty("x".equals(property) ? "variable" : property, value);
	}

	@Override
	protected void apply(String property, Object value) {
		InteractiveCursor cursor = (InteractiveCursor) object;
		switch (property) {
		case "variable": cursor.setX(number(value)); break;
		case "enabled": cursor.setEnabled(bool(value)); break;
		default: // a cursor here is always VERTICAL
		}
	}
}
