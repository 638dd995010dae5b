// Stand-in for the runtime library of the model: a plot with a title, axes, trails, cursors and a bottom-left message.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.opensourcephysics.displayejs.InteractiveCursor;

public class PlottingPanel2D extends JPanel {
	private static final int LEFT = 55, RIGHT = 15, TOP = 25, BOTTOM = 40;
	private final List<ElementTrail> trails = new ArrayList<ElementTrail>();
	private final List<InteractiveCursor> cursors = new ArrayList<InteractiveCursor>();
	private String title, message;
	private boolean autoscaleX, autoscaleY;
	private double xmin = 0, xmax = 1, ymin = 0, ymax = 1;

	public PlottingPanel2D() {
		setBackground(Color.WHITE);
		setPreferredSize(new Dimension(300, 300));
	}

	public void addTrail(ElementTrail trail) { trails.add(trail); }

	public void addCursor(InteractiveCursor cursor) {
		cursors.add(cursor);
		addMouseListener(cursor);
		addMouseMotionListener(cursor);
	}

	public void setTitle(String title) { this.title = title; }

	/** The message at the bottom left. */
	public void setMessage(String message) { this.message = message; }

	public void setAutoscaleX(boolean autoscale) { autoscaleX = autoscale; }

	public void setAutoscaleY(boolean autoscale) { autoscaleY = autoscale; }

	public double getYMin() { return ymin; }

	public double getYMax() { return ymax; }

	public int xToPix(double x) { return LEFT + (int) Math.round((x - xmin) / (xmax - xmin) * (getWidth() - LEFT - RIGHT)); }

	public int yToPix(double y) { return getHeight() - BOTTOM - (int) Math.round((y - ymin) / (ymax - ymin) * (getHeight() - TOP - BOTTOM)); }

	public double pixToX(int px) { return xmin + (px - LEFT) * (xmax - xmin) / (getWidth() - LEFT - RIGHT); }

	/** With autoscale, the scale fits the points of the visible trails. */
	private void scale() {
		double[] fit = { Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE };
		for (ElementTrail trail : trails) {
			if (!trail.isVisible()) continue;
			double[] x = trail.getInputX(), y = trail.getInputY();
			for (int i = 0; i < Math.min(x.length, y.length); i++) {
				fit[0] = Math.min(fit[0], x[i]);
				fit[1] = Math.max(fit[1], x[i]);
				fit[2] = Math.min(fit[2], y[i]);
				fit[3] = Math.max(fit[3], y[i]);
			}
		}
		if (fit[0] > fit[1]) return;
		if (autoscaleX) {
			xmin = fit[0];
			xmax = fit[1] > fit[0] ? fit[1] : fit[0] + 1;
		}
		if (autoscaleY) {
			ymin = fit[2];
			ymax = fit[3] > fit[2] ? fit[3] : fit[2] + 1;
		}
	}

	@Override
	protected void paintComponent(Graphics graphics) {
		super.paintComponent(graphics);
		Graphics2D g = (Graphics2D) graphics;
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		scale();
		FontMetrics metrics = g.getFontMetrics();
		g.setColor(Color.BLACK);
		g.drawRect(LEFT, TOP, getWidth() - LEFT - RIGHT, getHeight() - TOP - BOTTOM);
		double step = step(xmax - xmin);
		for (long k = (long) Math.ceil(xmin / step); k * step <= xmax + step / 1e6; k++) {
			double v = k * step;
			String label = String.format("%." + decimals(step) + "f", v);
			int px = xToPix(v);
			g.drawLine(px, getHeight() - BOTTOM, px, getHeight() - BOTTOM + 4);
			g.drawString(label, px - metrics.stringWidth(label) / 2, getHeight() - BOTTOM + 4 + metrics.getAscent());
		}
		step = step(ymax - ymin);
		for (long k = (long) Math.ceil(ymin / step); k * step <= ymax + step / 1e6; k++) {
			double v = k * step;
			String label = String.format("%." + decimals(step) + "f", v);
			int py = yToPix(v);
			g.drawLine(LEFT - 4, py, LEFT, py);
			g.drawString(label, LEFT - 6 - metrics.stringWidth(label), py + metrics.getAscent() / 2);
		}
		g.clipRect(LEFT, TOP, getWidth() - LEFT - RIGHT + 1, getHeight() - TOP - BOTTOM + 1);
		for (ElementTrail trail : trails) if (trail.isVisible()) trail.draw(g, this);
		for (InteractiveCursor cursor : cursors) cursor.draw(g, this);
		g.setClip(null);
		g.setColor(Color.BLACK);
		if (title != null) g.drawString(title, (getWidth() - metrics.stringWidth(title)) / 2, TOP - 8);
		if (message != null) {
			g.setColor(Color.YELLOW);
			g.fillRect(2, getHeight() - metrics.getHeight() - 4, metrics.stringWidth(message) + 6, metrics.getHeight() + 2);
			g.setColor(Color.BLACK);
			g.drawString(message, 5, getHeight() - 4 - metrics.getDescent());
		}
	}

	/** A tick step of 1, 2 or 5 times a power of ten, about five to a range. */
	private static double step(double range) {
		double raw = range / 5, power = Math.pow(10, Math.floor(Math.log10(raw))), f = raw / power;
		return (f < 1.5 ? 1 : f < 3.5 ? 2 : f < 7.5 ? 5 : 10) * power;
	}

	private static int decimals(double step) { return (int) Math.max(0, -Math.floor(Math.log10(step) + 1e-9)); }
}
