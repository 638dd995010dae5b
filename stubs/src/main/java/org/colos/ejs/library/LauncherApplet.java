// Stand-in for the runtime library of the model: the applet that runs a model inside a page.
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

@SuppressWarnings({ "deprecation", "removal" })
public abstract class LauncherApplet extends JApplet {
	public Model _model;
	public Simulation _simulation;
	public View _view;

	/** What the page's script calls. */
	public abstract void _reset();

	public abstract void _initialize();

	/** The Frame that holds the applet, or null. */
	public Frame getParentFrame() { return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this); }

	/** The window's content, with its menu bar, is shown inside the applet; the window itself never opens. */
	public void captureWindow(Model model, String windowName) {
		Component window = model._getView().getComponent(windowName);
		getContentPane().add(window instanceof RootPaneContainer ? ((RootPaneContainer) window).getRootPane() : window);
		validate();
	}
}
