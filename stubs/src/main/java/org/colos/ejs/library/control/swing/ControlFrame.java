// Stand-in for the runtime library of the model: a frame of the view, or its JRootPane when another program holds it.
package org.colos.ejs.library.control.swing;

import java.awt.Point;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JRootPane;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.ControlElement;

public class ControlFrame extends ControlWindow {
	@Override
	protected Object create() {
		if (embedded()) return new JRootPane();
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				if (actions.containsKey("exit")) act("exit");
				else frame.setVisible(false);
			}
		});
		return frame;
	}

	private JRootPane root() { return object instanceof JFrame ? ((JFrame) object).getRootPane() : (JRootPane) object; }

	@Override
	protected JComponent component() { return (JComponent) root().getContentPane(); }

	@Override
	protected void addChild(ControlElement child) {
		if (child.getObject() instanceof JMenuBar) root().setJMenuBar((JMenuBar) child.getObject());
		else super.addChild(child);
	}

	/** Closing a frame with "exit" ends the simulation through onExit(). */
	@Override
	protected void apply(String property, Object value) {
		String[] pair = value == null ? null : value.toString().split(",");
		switch (property) {
		case "title": if (object instanceof JFrame) ((JFrame) object).setTitle(String.valueOf(value)); break;
		case "exit": if (bool(value)) actions.put("exit", "onExit()"); else actions.remove("exit"); break;
		case "location": location = new Point(Integer.parseInt(pair[0].trim()), Integer.parseInt(pair[1].trim())); break;
		case "size":
			if (object instanceof Window) ((Window) object).setSize(Integer.parseInt(pair[0].trim()), Integer.parseInt(pair[1].trim()));
			else super.apply(property, value);
			break;
		case "waitForReset": break; // windows wait for setKeepHidden(false), which follows the first reset
		default: super.apply(property, value);
		}
	}
}
