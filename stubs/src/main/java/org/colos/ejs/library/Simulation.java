// Stand-in for the runtime library of the model: runs the model with its view, its description page and its end.
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.text.Document;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

public abstract class Simulation {
	protected VideoUtil videoUtil;
	protected MoodleConnection eMersion;
	private Model model;
	private View view;
	private boolean ended;
	private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");
	private HtmlPageInfo description;
	private Dimension descriptionSize;
	private boolean descriptionVisible;
	private JFrame descriptionWindow;

	/** The stand-in has no library folder to find. */
	public static void setPathToLibrary(String path) {}

	/** The stand-in runs the same under EJS or not. */
	public void setUnderEjs(boolean underEjs) {}

	/** Resources are found through ResourceLoader, whose search paths the applet gives. */
	public void setCodebase(URL codebase) {}

	public void setModel(Model model) { this.model = model; }

	public Model getModel() { return model; }

	public void setView(View view) { this.view = view; }

	public View getView() { return view; }

	/** This model has no evolution and autoplay is off: there is no play loop to pace. */
	public void setFPS(int fps) {}

	public void setStepsPerDisplay(int steps) {}

	public void setAutoplay(boolean autoplay) {}

	public boolean isPlaying() { return false; }

	public boolean isPaused() { return true; }

	/** The view's reset() gives the model the starting values that its initialization page reads. */
	public void reset() {
		if (ended) return;
		model._resetModel();
		view.reset();
		initialize();
	}

	public void initialize() {
		if (ended) return;
		model._initializeModel();
		updateAfterModelAction();
	}

	public void updateAfterModelAction() {
		if (ended) return;
		model._updateModel();
		view.update();
	}

	/** After this the simulation runs nothing more. */
	public void setEnded() { ended = true; }

	/** Frees the model, then closes every window, so a program running on its own ends. */
	public void onExit() {
		model._freeMemory();
		for (String name : getWindowsList()) {
			Component window = view.getComponent(name);
			if (window instanceof Window) ((Window) window).dispose();
		}
		if (descriptionWindow != null) descriptionWindow.dispose();
	}

	public List<String> getWindowsList() { return new ArrayList<String>(); }

	public String getMainWindow() { return null; }

	/** Subclasses give the view the texts of the locale. */
	protected void setViewLocale() {}

	public LocaleItem getLocaleItem() { return localeItem; }

	public void setLocaleItem(LocaleItem item, boolean unused) {
		localeItem = item;
		setViewLocale();
	}

	public void addDescriptionPage(String name, int width, int height, boolean visible) {
		description = model._getHtmlPageInfo(name, getLocaleItem());
		descriptionSize = new Dimension(width, height);
		descriptionVisible = visible;
	}

	/** A window showing the description page from the class path, opened with the main window. */
	public void recreateDescriptionPanel() {
		if (descriptionWindow != null) descriptionWindow.dispose();
		URL page = description == null ? null : Simulation.class.getResource(description.getPath());
		if (page == null) return;
		JEditorPane html = new JEditorPane();
		html.setEditable(false);
		html.setContentType("text/html");
		try (InputStream in = page.openStream()) { html.read(in, page.toString()); }
		catch (IOException exc) {
			exc.printStackTrace();
			return;
		}
		JFrame window = descriptionWindow = new JFrame(String.valueOf(html.getDocument().getProperty(Document.TitleProperty)));
		window.add(new JScrollPane(html));
		window.setSize(descriptionSize);
		Component main = view.getComponent(getMainWindow());
		if (descriptionVisible && main instanceof Window) ((Window) main).addWindowListener(new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent e) { window.setVisible(true); }
		});
	}

	/** The model's applet, or null. */
	public LauncherApplet initEmersion() { return model._getApplet(); }

	/** No further argument is known to the stand-in. */
	public void processArguments(String[] args) {}
}
