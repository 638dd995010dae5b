// Stand-in for the runtime library of the model: a trail whose points are the two arrays it is given.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementTrail;

public class ControlTrail2D extends ControlElement {
	@Override
	protected Object create() { return new ElementTrail(); }

	/** Each input replaces the points (clearAtInput and norepeat, as this view always uses it). */
	@Override
	protected void apply(String property, Object value) {
		ElementTrail trail = (ElementTrail) object;
		double[] points = value instanceof double[] ? ((double[]) value).clone() : new double[0];
		switch (property) {
		case "inputX": trail.setInputX(points); break;
		case "inputY": trail.setInputY(points); break;
		case "lineColor": trail.setColor(color(value)); break;
		case "lineWidth": trail.setWidth((float) number(value)); break;
		case "visible": trail.setVisible(bool(value)); break;
		default:
		}
	}
}
