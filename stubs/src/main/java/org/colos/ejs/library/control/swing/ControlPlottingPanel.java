// Stand-in for the runtime library of the model: a plotting panel that holds trails and cursors.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveCursor;
import org.opensourcephysics.drawing2d.ElementTrail;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class ControlPlottingPanel extends ControlElement {
	@Override
	protected Object create() { return new PlottingPanel2D(); }

	@Override
	protected void addChild(ControlElement child) {
		PlottingPanel2D panel = (PlottingPanel2D) object;
		if (child.getObject() instanceof ElementTrail) panel.addTrail((ElementTrail) child.getObject());
		else panel.addCursor((InteractiveCursor) child.getObject());
	}

	@Override
	protected void apply(String property, Object value) {
		PlottingPanel2D panel = (PlottingPanel2D) object;
		switch (property) {
		case "title": panel.setTitle(value == null ? null : value.toString()); break;
		case "BLmessage": panel.setMessage(value == null ? null : value.toString()); break;
		case "autoscaleX": panel.setAutoscaleX(bool(value)); break;
		case "autoscaleY": panel.setAutoscaleY(bool(value)); break;
		default: super.apply(property, value);
		}
	}
}
