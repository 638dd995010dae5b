// Stand-in for the runtime library of the model: a line through the points (x[i], y[i]) of two arrays.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

public class ElementTrail {
	private double[] x = new double[0], y = new double[0];
	private Color color = Color.BLACK;
	private float width = 1;
	private boolean visible = true;

	public void setInputX(double[] x) { this.x = x; }

	public void setInputY(double[] y) { this.y = y; }

	public double[] getInputX() { return x; }

	public double[] getInputY() { return y; }

	public void setColor(Color color) { this.color = color; }

	public void setWidth(float width) { this.width = width; }

	public void setVisible(boolean visible) { this.visible = visible; }

	public boolean isVisible() { return visible; }

	public void draw(Graphics2D g, PlottingPanel2D panel) {
		int n = Math.min(x.length, y.length);
		int[] px = new int[n], py = new int[n];
		for (int i = 0; i < n; i++) {
			px[i] = panel.xToPix(x[i]);
			py[i] = panel.yToPix(y[i]);
		}
		g.setColor(color);
		g.setStroke(new BasicStroke(width));
		g.drawPolyline(px, py, n);
	}
}
