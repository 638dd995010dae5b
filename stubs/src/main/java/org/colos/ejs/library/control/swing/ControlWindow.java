// Stand-in for the runtime library of the model: a window of the view, kept hidden while the model is built.
package org.colos.ejs.library.control.swing;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.RootPaneContainer;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

public abstract class ControlWindow extends ControlElement {
	private static boolean keepHidden;
	private static final List<ControlWindow> waiting = new ArrayList<ControlWindow>();
	/** Where the window opens on its screen; a negative side lets the screen centre it. */
	protected Point location = new Point(-1, -1);

	/** While true, windows that are made visible wait; false shows every one of them. */
	public static void setKeepHidden(boolean hidden) {
		keepHidden = hidden;
		if (hidden) return;
		for (ControlWindow window : waiting) window.open();
		waiting.clear();
	}

	@Override
	protected void apply(String property, Object value) {
		if (!"visible".equals(property) || !(object instanceof Window)) super.apply(property, value);
		else if (!bool(value)) {
			waiting.remove(this);
			((Window) object).setVisible(false);
		}
		else if (keepHidden) waiting.add(this);
		else open();
	}

	/** A window whose content an applet has taken never opens. */
	private void open() {
		Window window = (Window) object;
		if (window.isVisible() || ((RootPaneContainer) window).getRootPane().getParent() != window) return;
		GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
		int index = EjsControl.getDefaultScreen();
		GraphicsDevice screen = index >= 0 && index < screens.length ? screens[index] : GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
		Rectangle bounds = screen.getDefaultConfiguration().getBounds();
		int x = location.x < 0 ? (bounds.width - window.getWidth()) / 2 : location.x;
		int y = location.y < 0 ? (bounds.height - window.getHeight()) / 2 : location.y;
		window.setLocation(bounds.x + Math.max(0, x), bounds.y + Math.max(0, y));
		window.setVisible(true);
	}
}
