// Stand-in for the runtime library of the model: the look and feel, and what the program runs as.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
	/** Tools of the library that this model does not use; an applet switches them off. */
	public static boolean loadTranslatorTool = true, loadVideoTool = true, loadDataTool = true, loadExportTool = true;
	private static boolean launcherMode;

	/** NIMBUS, METAL, SYSTEM or DEFAULT in any case, or a look-and-feel class name. */
	public static void setLookAndFeel(boolean decorate, String name) {
		String className;
		switch (name.toUpperCase()) {
		case "NIMBUS": className = "javax.swing.plaf.nimbus.NimbusLookAndFeel"; break;
		case "METAL": className = "javax.swing.plaf.metal.MetalLookAndFeel"; break;
		case "SYSTEM": className = UIManager.getSystemLookAndFeelClassName(); break;
		case "DEFAULT": className = UIManager.getCrossPlatformLookAndFeelClassName(); break;
		default: className = name;
		}
		try { UIManager.setLookAndFeel(className); }
		catch (Exception exc) { exc.printStackTrace(); }
		JFrame.setDefaultLookAndFeelDecorated(decorate);
		JDialog.setDefaultLookAndFeelDecorated(decorate);
	}

	public static void setLauncherMode(boolean mode) { launcherMode = mode; }

	public static boolean isLauncherMode() { return launcherMode; }
}
