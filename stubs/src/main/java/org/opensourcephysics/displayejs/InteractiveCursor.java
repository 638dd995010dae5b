// Stand-in for the runtime library of the model: a vertical line at x that a person can drag while it is enabled.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class InteractiveCursor extends MouseAdapter {
	private double x;
	private boolean enabled = true, grabbed;

	public void setX(double x) { this.x = x; }

	public double getX() { return x; }

	public void setEnabled(boolean enabled) { this.enabled = enabled; }

	public void draw(Graphics2D g, PlottingPanel2D panel) {
		g.setColor(Color.BLACK);
		int px = panel.xToPix(x);
		g.drawLine(px, panel.yToPix(panel.getYMin()), px, panel.yToPix(panel.getYMax()));
	}

	/** Called after a drag has moved the cursor. */
	protected void moved() {}

	@Override
	public void mousePressed(MouseEvent e) {
		PlottingPanel2D panel = (PlottingPanel2D) e.getComponent();
		grabbed = enabled && Math.abs(e.getX() - panel.xToPix(x)) <= 4;
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		if (!grabbed) return;
		x = ((PlottingPanel2D) e.getComponent()).pixToX(e.getX());
		e.getComponent().repaint();
		moved();
	}

	@Override
	public void mouseReleased(MouseEvent e) { grabbed = false; }
}
