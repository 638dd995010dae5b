// Does a web page's part for the model's applet: a frame holds it, its parameters are the
// name=value arguments, and its code base is the folder of the jar.
// java -cp target/CausalHighPassFilters.jar examples/AppletPage.java [name=value ...]
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import users.dav.mohorn.CausalHighPassFilters_pkg.CausalHighPassFilters;
import users.dav.mohorn.CausalHighPassFilters_pkg.CausalHighPassFiltersApplet;

@SuppressWarnings("removal")
public class AppletPage {
	public static void main(String[] args) throws Exception {
		Map<String,String> parameters = new HashMap<String,String>();
		for (String arg : args) parameters.put(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
		URL jar = CausalHighPassFiltersApplet.class.getProtectionDomain().getCodeSource().getLocation();
		URL codeBase = new URL(jar, ".");
		CausalHighPassFiltersApplet applet = new CausalHighPassFiltersApplet();
		JFrame frame = new JFrame("Causal High Pass Filters applet");
		applet.setStub(new AppletStub() {
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return codeBase; }
			public URL getCodeBase() { return codeBase; }
			public String getParameter(String name) { return parameters.get(name); }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int width, int height) { frame.pack(); }
		});
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				applet.stop();
				applet.destroy();
			}
		});
		frame.add(applet);
		applet.setPreferredSize(CausalHighPassFilters._getEjsAppletDimension());
		frame.pack();
		applet.init();
		applet.start();
		// the page's script may call applet._reset() and applet._initialize()
		SwingUtilities.invokeLater(() -> {
			frame.validate();
			frame.setVisible(true);
		});
	}
}
