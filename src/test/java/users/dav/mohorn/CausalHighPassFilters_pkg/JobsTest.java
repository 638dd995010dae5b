/*
 * Drives the model through its Swing view as a user would, one test per job: choosing a signal,
 * setting the start day and range, toggling the filter and indicators, dragging cursors,
 * resetting, quitting, and hosting the model in an applet or in another frame. Each action is
 * posted with invokeAndWait, so the model's handlers have finished before the assertions read its
 * fields. Expected values come from the data file in the jar or from formulas recomputed here. The
 * @After hook ends whichever model a test kept in the model field, closing its windows.
 */
package users.dav.mohorn.CausalHighPassFilters_pkg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButton;
import javax.swing.JRootPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Test;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** One test a job of the program, each run as a person runs it, through the real view. */
public class JobsTest {
	/**
	 * TITLE is the main frame's title and DESCRIPTION the description window's title, as showing
	 * and waitFor look them up.
	 */
	static final String TITLE = "Causal High Pass Filters Model", DESCRIPTION = "Causal High Pass Filters";
	CausalHighPassFilters model;

	/**
	 * Runs the class-wide initialization with the arguments, then the constructor; RulesTest
	 * builds its shared model through this too.
	 */
	static CausalHighPassFilters start(String... args) {
		CausalHighPassFilters._common_initialization(args);
		return new CausalHighPassFilters(args);
	}

	/**
	 * Like Runnable but allowed to throw, so printedBy can wrap steps that call the helpers
	 * declared to throw Exception.
	 */
	interface Step {
		void run() throws Exception;
	}

	/**
	 * invokeAndWait blocks until the action has run on the event dispatch thread, so the listeners
	 * it sets off have finished; an exception thrown by the action comes back wrapped in
	 * InvocationTargetException.
	 */
	static void onEdt(Runnable action) throws Exception { SwingUtilities.invokeAndWait(action); }

	/**
	 * setText alone fires no action event, so postActionEvent follows to run the field's action
	 * listeners, as pressing Enter would.
	 */
	static void type(JTextField field, String text) throws Exception {
		onEdt(() -> {
			field.setText(text);
			field.postActionEvent();
		});
	}

	/**
	 * An editable combo box is typed into through its editor's component, which is a JTextField
	 * for the default editor, hence the cast.
	 */
	static void type(JComboBox<?> box, String text) throws Exception {
		type((JTextField) box.getEditor().getEditorComponent(), text);
	}

	/**
	 * Selects on the event thread, so the box's listeners update the model before the test reads
	 * it.
	 */
	static void choose(JComboBox<?> box, String option) throws Exception { onEdt(() -> box.setSelectedItem(option)); }

	/**
	 * doClick presses and releases the button, toggling a radio or check box and firing its action
	 * listeners.
	 */
	static void click(javax.swing.AbstractButton button) throws Exception { onEdt(button::doClick); }

	/** The fields of the data file's lines of one ticker, as the jar carries it. */
	static List<String[]> lines(String ticker) throws Exception {
		// Data file as packaged in the jar; the try closes the stream after everything has been
		// read.
		try (InputStream in = JobsTest.class.getResourceAsStream("/users/dav/mohorn/CausalHighPassFilters/NYSE_DailyIncreasing.txt")) {
			// Keeps only lines of exactly seven comma fields whose second field is the ticker,
			// which drops the header line; field 2 is the date and field 6 the close that the
			// tests compare with the model.
			return Arrays.stream(new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n"))
				.map(line -> line.split(",")).filter(f -> f.length == 7 && f[1].equals(ticker)).collect(Collectors.toList());
		}
	}

	/**
	 * Depth-first and pre-order, including the component itself, so menus come before their items,
	 * which the menu-text assertion relies on; a JMenu's items live in its popup menu rather than
	 * as children, hence the switch to getPopupMenu.
	 */
	static <T> List<T> find(Component component, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(component)) found.add(type.cast(component));
		if (component instanceof JMenu) component = ((JMenu) component).getPopupMenu();
		if (component instanceof Container) for (Component child : ((Container) component).getComponents()) found.addAll(find(child, type));
		return found;
	}

	/**
	 * First showing Frame with exactly this title, or null; isShowing leaves out disposed and
	 * hidden windows.
	 */
	static Window showing(String title) {
		for (Window window : Window.getWindows())
			if (window.isShowing() && window instanceof Frame && title.equals(((Frame) window).getTitle())) return window;
		return null;
	}

	/** The description window opens when the main window has opened. */
	static Window waitFor(String title) throws Exception {
		// Polls up to 100 times at 50 ms, about five seconds, because the description window opens
		// only once the main window's opened event arrives; gives null if it never shows.
		for (int tries = 0; tries < 100 && showing(title) == null; tries++) Thread.sleep(50);
		return showing(title);
	}

	/**
	 * Swaps System.err for a buffer while the step runs and restores it in finally even when the
	 * step throws; an empty result shows that no handler printed a stack trace, while a printed
	 * trace is how refused input is detected.
	 */
	static String printedBy(Step step) throws Exception {
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setErr(new PrintStream(printed, true));
		try { step.run(); }
		finally { System.setErr(err); }
		return printed.toString();
	}

	@After
	public void quit() {
		// Only tests that stored their model here are ended by this hook; the others close their
		// own windows.
		if (model != null) model._simulation.onExit();
	}

	@Test
	public void startOpensTheWindowWithItsMenusPlotsAndButtons() throws Exception {
		// With no arguments, main must open the window without printing anything to System.err.
		String printed = printedBy(() -> CausalHighPassFilters.main(new String[0]));
		JFrame frame = (JFrame) showing(TITLE);
		assertEquals(new Dimension(889, 706), frame.getSize());
		JMenuBar bar = frame.getJMenuBar();
		// Because find is pre-order and JMenu is a JMenuItem, menu titles appear just ahead of
		// their own items.
		assertEquals(Arrays.asList("Program", "Reset", "Quit", "Toggle Indicators", "Cubic", "Quartic", "Quintic", "Sextic"),
			find(bar, JMenuItem.class).stream().map(JMenuItem::getText).collect(Collectors.toList()));
		List<PlottingPanel2D> plots = find(frame, PlottingPanel2D.class);
		assertEquals(3, plots.size());
		// The first plot found sits above the second on screen.
		assertTrue(plots.get(0).getLocationOnScreen().y < plots.get(1).getLocationOnScreen().y);
		// A combo box carries its own arrow JButton, so buttons inside a combo box are excluded,
		// leaving a single stand-alone button.
		assertEquals(1, find(frame, JButton.class).stream().filter(b -> b.getParent() != null && !(b.getParent() instanceof JComboBox)).count());
		assertEquals(2, find(frame, JComboBox.class).size());
		assertEquals(2, find(frame, JRadioButton.class).size());
		// Closing the frame through its close event so the next main call starts from scratch.
		frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
		assertEquals("", printed);

		// The finally block puts back the cross-platform look and feel so later tests do not run
		// under Nimbus.
		try {
			CausalHighPassFilters.main(new String[] { "-_lookAndFeel", "NIMBUS", "-_doNotDecorateWindows" });
			frame = (JFrame) showing(TITLE);
			assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
			// Nimbus is built on Synth, so the menu bar's UI delegate class name shows that the
			// chosen look and feel reached the view.
			assertTrue(frame.getJMenuBar().getUI().getClass().getName().contains("Synth"));
			frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
		}
		finally { UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName()); }
	}

	@Test
	public void theChosenSignalIsPlottedWithItsTitle() throws Exception {
		model = start();
		CausalHighPassFiltersView view = model._view;
		choose(view.signalComboBox, "IBM");
		List<String[]> ibm = lines("IBM");
		// The first n closes of the ticker's lines become the signal, unchanged.
		for (int i = 0; i < model.n; i++) assertEquals(Double.parseDouble(ibm.get(i)[6]), model.signal[i], 0);
		assertArrayEquals(model.signal, view.signalTrail.getInputY(), 0);
		assertEquals("IBM Daily Closing Price filtered with an Adaptive EMA", model._method_for_plottingPanel_title());
		choose(view.signalComboBox, "VZ");
		assertEquals("Verizon Daily Closing Price filtered with an Adaptive EMA", model.plottingPanelString);
		// Typing a ticker into the editable box selects that signal as choosing it does.
		type(view.signalComboBox, "XOM");
		assertEquals(Double.parseDouble(lines("XOM").get(0)[6]), model.signal[0], 0);
		choose(view.signalComboBox, "Sine");
		// Sample i is the sine at time i·50/n, scaled by aC and raised by dC; with n = 60, sample
		// 30 sits at time 25.
		for (int i = 0; i < model.n; i++) assertEquals(model.aC * Math.sin(model.w0 * i * 50.0 / model.n) + model.dC, model.signal[i], 1e-9);
		assertArrayEquals(model.signal, view.signalTrail.getInputY(), 0);
	}

	@Test
	public void theStartDaySkipsThatManyTradingDays() throws Exception {
		model = start();
		CausalHighPassFiltersView view = model._view;
		choose(view.signalComboBox, "IBM");
		type(view.startDayField, "10");
		type(view.nComboBox, "30");
		List<String[]> ibm = lines("IBM");
		assertEquals(30, model.n);
		for (int i = 0; i < 30; i++) {
			assertEquals(Double.parseDouble(ibm.get(10 + i)[6]), model.signal[i], 0);
			assertEquals(model.dateToDouble(ibm.get(10 + i)[2]), model.time[i], 0);
		}
		choose(view.signalComboBox, "XOM");
		List<String[]> xom = lines("XOM");
		// Starting 30 lines before the end with n = 30 takes exactly the last 30 lines without
		// printing an error, so signal[29] is the file's final close.
		assertEquals("", printedBy(() -> type(view.startDayField, String.valueOf(xom.size() - 30))));
		assertEquals(Double.parseDouble(xom.get(xom.size() - 1)[6]), model.signal[29], 0);
	}

	@Test
	public void theRangeIsTheNumberOfSamplesAndBadRangesAreRefused() throws Exception {
		model = start();
		CausalHighPassFiltersView view = model._view;
		choose(view.nComboBox, "100");
		assertEquals(100, model.n);
		assertEquals(100, view.signalTrail.getInputY().length);
		double[] before = model.signal.clone();
		// A range the model refuses leaves n and the signal as they were.
		type(view.nComboBox, "2540");
		assertEquals(100, model.n);
		assertArrayEquals(before, model.signal, 0);
		// Text that isn't a number prints a NumberFormatException trace and likewise changes
		// nothing.
		String printed = printedBy(() -> type(view.nComboBox, "abc"));
		assertTrue(printed, printed.contains("NumberFormatException"));
		assertEquals(100, model.n);
		assertArrayEquals(before, model.signal, 0);
	}

	@Test
	public void theFilterButtonShowsOrHidesTheEmaAndChoosesWhatTheIndicatorsTake() throws Exception {
		model = start();
		CausalHighPassFiltersView view = model._view;
		// One click turns filtering first off, hiding the EMA trail and its controls.
		click(view.filterRadioButton);
		assertFalse(model.filterFirst);
		assertFalse(view.emaTrail.isVisible());
		assertFalse(view.adaptiveRadioButton.isVisible());
		assertFalse(view.mField.isVisible());
		double[] x = model.signal;
		// With filtering off the cubic velocity works on the raw signal: 11/6·x[i] − 3·x[i−1] +
		// 3/2·x[i−2] − 1/3·x[i−3], the four-point backward difference.
		for (int i = 3; i < model.n; i++) assertEquals(11.0 / 6 * x[i] - 3 * x[i - 1] + 1.5 * x[i - 2] - x[i - 3] / 3, model.v3[i], 1e-9);
		// The plot title loses its filter clause when the EMA is off.
		assertEquals("Bank of America Daily Closing Price", model.plottingPanelString);
		click(view.filterRadioButton);
		assertTrue(view.emaTrail.isVisible());
		assertTrue(view.adaptiveRadioButton.isVisible());
		// With filtering back on, the same formula is applied to the EMA output y instead.
		assertEquals(11.0 / 6 * model.y[9] - 3 * model.y[8] + 1.5 * model.y[7] - model.y[6] / 3, model.v3[9], 1e-9);
	}

	@Test
	public void withoutAdaptiveTheEmaHasLengthM() throws Exception {
		model = start();
		CausalHighPassFiltersView view = model._view;
		assertFalse(view.mField.isVisible());
		// The adaptive button starts selected, so clicking turns adaptive off and shows the length
		// field.
		click(view.adaptiveRadioButton);
		assertTrue(view.mField.isVisible());
		type(view.mField, "9");
		assertEquals(9, model.M);
		// Length M = 9 gives alpha = 2/(9 + 1) = 0.2; samples before index 3 are copies of the
		// signal, so the recurrence is checked from index 3.
		for (int i = 3; i < model.n; i++) assertEquals(0.2 * model.signal[i] + 0.8 * model.y[i - 1], model.y[i], 1e-9);
		assertArrayEquals(model.y, view.emaTrail.getInputY(), 0);
		assertEquals("Bank of America Daily Closing Price filtered with EMA of length 9", model.plottingPanelString);
	}

	@Test
	public void eachIndicatorOrderTogglesInBothPlots() throws Exception {
		model = start();
		CausalHighPassFiltersView view = model._view;
		// The quartic indicator starts hidden; clicking shows it in both the velocity and
		// acceleration plots and fills v4 and a4.
		assertFalse(view.v4.isVisible());
		click(view.checkBoxQuartic);
		assertTrue(model.show4);
		assertTrue(view.v4.isVisible() && view.a4.isVisible());
		assertTrue(Arrays.stream(model.v4).anyMatch(v -> v != 0) && Arrays.stream(model.a4).anyMatch(a -> a != 0));
		click(view.checkBoxCubic);
		// The cubic indicator starts shown, so one click hides it in both plots.
		assertFalse(view.v3.isVisible() || view.a3.isVisible());
	}

	/**
	 * Press, drag and release at mid-height, with xToPix turning data x into pixels; all three
	 * events go in one event-thread task.
	 */
	static void drag(PlottingPanel2D panel, double from, double to) throws Exception {
		onEdt(() -> {
			int y = panel.getHeight() / 2;
			panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, panel.xToPix(from), y, 1, false, MouseEvent.BUTTON1));
			panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, panel.xToPix(to), y, 1, false, MouseEvent.BUTTON1));
			panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_RELEASED, 0, 0, panel.xToPix(to), y, 1, false, MouseEvent.BUTTON1));
		});
	}

	@Test
	public void draggingACursorMovesAllThreeAndTheMessagesReadThere() throws Exception {
		model = start();
		CausalHighPassFiltersView view = model._view;
		choose(view.signalComboBox, "Sine");
		// The cursor starts at the time of the middle sample.
		assertEquals(model.time[model.n / 2], view.cursor.getX(), 0);
		PlottingPanel2D panel = view.velocityPlottingPanel;
		// Grabs the velocity plot's cursor where it stands and moves it to time 20.
		drag(panel, view.cursor2.getX(), 20);
		double t = model.cursorX;
		// Pixel rounding moves the cursor only to within half a time unit of the target.
		assertEquals(20, t, 0.5);
		assertEquals(t, view.cursor.getX(), 0);
		assertEquals(t, view.cursor3.getX(), 0);
		// The three messages read the arrays at the sample index that getTimeIndex gives for the
		// cursor time.
		int k = model.getTimeIndex(t);
		assertEquals(String.format("t = %.3f , x = %.2f", t, model.signal[k]), model.panelString1);
		assertEquals(String.format("t = %.3f , v3 = %.2f, v4= %.2f, v5 = %.2f, v6 = %.2f", t, model.v3[k], model.v4[k], model.v5[k], model.v6[k]), model.panelString2);
		assertEquals(String.format("t = %.3f , a3 = %.2f, a4= %.2f, a5 = %.2f, a6 = %.2f", t, model.a3[k], model.a4[k], model.a5[k], model.a6[k]), model.panelString3);
		double last = model.time[model.n - 1];
		// Dragging to the last sample's time must not print an index error, and the first message
		// then reads the final sample.
		assertEquals("", printedBy(() -> drag(panel, t, last)));
		assertEquals(String.format("t = %.3f , x = %.2f", model.cursorX, model.signal[model.n - 1]), model.panelString1);
	}

	@Test
	public void theResetButtonAndMenuBringBackTheStart() throws Exception {
		model = start();
		CausalHighPassFiltersView view = model._view;
		// The same changes are made before each of the two resets, so the button and the menu item
		// are each shown to restore all of them.
		for (javax.swing.AbstractButton reset : new javax.swing.AbstractButton[] { view.resetButton, view.menuReset }) {
			choose(view.signalComboBox, "Sine");
			type(view.startDayField, "5");
			type(view.nComboBox, "30");
			click(view.adaptiveRadioButton);
			type(view.mField, "9");
			click(view.filterRadioButton);
			click(reset);
			// Defaults: ticker BAC, 60 samples, start day 0, length 6, adaptive and filtering
			// first both on, and the view's controls showing these values.
			assertEquals("BAC", model.ticker);
			assertEquals(60, model.n);
			assertEquals(0, model.startDay, 0);
			assertEquals(6, model.M);
			assertTrue(model.adaptive && model.filterFirst);
			assertEquals(Double.parseDouble(lines("BAC").get(0)[6]), model.signal[0], 0);
			assertEquals("BAC", view.signalComboBox.getSelectedItem());
			assertEquals("0", view.startDayField.getText());
			assertTrue(view.adaptiveRadioButton.isSelected() && view.filterRadioButton.isSelected());
		}
	}

	@Test
	public void quitAndTheCloseBoxEndTheProgram() throws Exception {
		// Ends the program once through the Quit menu item and once through the close box.
		for (boolean byMenu : new boolean[] { true, false }) {
			CausalHighPassFilters quitting = start();
			JFrame frame = (JFrame) quitting._view.plottingFrame;
			// Waits for the description window so the test can check that it closes too.
			Window description = waitFor(DESCRIPTION);
			String printed = printedBy(() -> onEdt(() -> {
				if (byMenu) quitting._view.menuQuit.doClick();
				else frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
			}));
			assertEquals("", printed);
			// Disposed windows are no longer displayable, so both windows are closed, and the
			// model's freed signal is null.
			assertFalse(frame.isDisplayable() || description.isDisplayable());
			assertNull(quitting.signal);
		}
	}

	@Test
	public void theDescriptionPageOpensWithTheProgram() throws Exception {
		model = start();
		Window description = waitFor(DESCRIPTION);
		// The description window takes the size given when its page was added.
		assertEquals(new Dimension(647, 501), description.getSize());
		JEditorPane page = find(description, JEditorPane.class).get(0);
		assertTrue(page.getDocument().getText(0, page.getDocument().getLength()).contains("The indicators"));
	}

	@Test
	@SuppressWarnings("removal")
	public void theAppletShowsTheModelInsideThePage() throws Exception {
		CausalHighPassFiltersApplet applet = new CausalHighPassFiltersApplet();
		JFrame page = new JFrame("page");
		// Page stub giving locale es and no code or document base, with no context.
		applet.setStub(new AppletStub() {
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return null; }
			public URL getCodeBase() { return null; }
			public String getParameter(String name) { return "locale".equals(name) ? "es" : null; }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int width, int height) {}
		});
		page.add(applet);
		page.setSize(889, 752);
		page.setVisible(true);
		applet.init();
		applet.start();
		CausalHighPassFilters inside = (CausalHighPassFilters) applet._model;
		assertEquals(3, find(applet.getContentPane(), PlottingPanel2D.class).size());
		assertEquals("Program", find(applet.getContentPane(), JMenu.class).get(0).getText());
		// Inside an applet the model's content sits in the applet's content pane and the main
		// window never shows.
		assertNull(showing(TITLE));
		choose(inside._view.signalComboBox, "Sine");
		// _reset is called on the event thread, as a page script's call would be, and brings back
		// ticker BAC.
		onEdt(applet::_reset);
		assertEquals("BAC", inside.ticker);
		// Stopping the applet frees the model, leaving its signal null.
		applet.stop();
		assertNull(inside.signal);
		page.dispose();
	}

	@Test
	public void anotherProgramPlacesTheModelPane() throws Exception {
		JFrame other = new JFrame("other");
		JComponent pane = CausalHighPassFilters.getModelPane(new String[0], other);
		other.add(pane);
		other.pack();
		other.setVisible(true);
		// The pane is a JRootPane, so it carries the model's menu bar into the other frame.
		assertEquals("Program", ((JRootPane) pane).getJMenuBar().getMenu(0).getText());
		List<PlottingPanel2D> plots = find(pane, PlottingPanel2D.class);
		assertEquals(3, plots.size());
		assertNull(showing(TITLE));
		// Pixels of the first plot before and after choosing Sine must differ, showing that the
		// pane redraws from the model.
		BufferedImage before = image(plots.get(0));
		choose(find(pane, JComboBox.class).get(0), "Sine");
		assertFalse(Arrays.equals(before.getRGB(0, 0, before.getWidth(), before.getHeight(), null, 0, before.getWidth()),
			image(plots.get(0)).getRGB(0, 0, before.getWidth(), before.getHeight(), null, 0, before.getWidth())));
		other.dispose();
	}

	/**
	 * Sized from the component's current bounds, so it must already be laid out; a zero width or
	 * height would make BufferedImage throw IllegalArgumentException.
	 */
	static BufferedImage image(JComponent component) throws Exception {
		BufferedImage image = new BufferedImage(component.getWidth(), component.getHeight(), BufferedImage.TYPE_INT_RGB);
		onEdt(() -> component.paint(image.getGraphics()));
		return image;
	}
}
