/*
 * Builds the Swing window for the simulation and keeps its widgets and the model's fields in step
 * in both directions. The constructor links the view to the simulation and model, builds the
 * controls on the Swing event thread through createControl, and then registers a listener name for
 * each model variable. Values move from a control into the model through read(String), and from
 * the model into the controls through propagateValues. In propagateValues one boolean flag per
 * variable decides whether the model value is pushed. blockVariable clears a flag, while
 * read(String) and reset set it again, and reset also restores the fixed widget properties before
 * handing over to EjsControl.
 */
package users.dav.mohorn.CausalHighPassFilters_pkg;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlCursor;
import org.colos.ejs.library.control.drawing2d.ControlTrail2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBoxMenuItem;
import org.colos.ejs.library.control.swing.ControlComboBox;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlMenu;
import org.colos.ejs.library.control.swing.ControlMenuBar;
import org.colos.ejs.library.control.swing.ControlMenuItem;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlRadioButton;
import org.opensourcephysics.displayejs.InteractiveCursor;
import org.opensourcephysics.drawing2d.ElementTrail;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * This class is in charge of the view of the simulation.
 */
class CausalHighPassFiltersView extends EjsControl implements View {
	// Simulation
  private CausalHighPassFiltersSimulation    _simulation = null;
  /**
   * The model object that every read and propagate step goes through. The constructor takes it
   * from the simulation and stores this view in the model's _view field, so the model and the view
   * each hold a reference to the other.
   */
  private CausalHighPassFilters              _model = null;

	// Control
	public Component plottingFrame;
	/**
	 * Each widget field is assigned only inside createControl, from the object returned by
	 * getObject() on its element, and stays null until createControl has run. A field and its
	 * element share a name, and the element name is also what reset() passes to getElement.
	 */
	public JMenuBar menuBar;
	public JMenu menuProgram;
	public JMenuItem menuReset;
	public JMenuItem menuQuit;
	public JMenu menuType;
	public JCheckBoxMenuItem checkBoxCubic;
	public JCheckBoxMenuItem checkBoxQuartic;
	public JCheckBoxMenuItem checkBoxQuintic;
	public JCheckBoxMenuItem checkBoxSextic;
	/**
	 * The top plot. It holds signalTrail, emaTrail and cursor.
	 */
	public PlottingPanel2D plottingPanel;
	public ElementTrail signalTrail;
	public ElementTrail emaTrail;
	/**
	 * cursor, cursor2 and cursor3 are separate cursor objects, one per plot, and all three bind
	 * their x to the same model variable, cursorX.
	 */
	public InteractiveCursor cursor;
	/**
	 * A two-row grid that stacks velocityPlottingPanel above accelerationPlottingPanel in the
	 * centre of the frame.
	 */
	public JPanel indicatorsPanel;
	public PlottingPanel2D velocityPlottingPanel;
	public InteractiveCursor cursor2;
	/**
	 * The trail fields v3 to v6 and a3 to a6 have the same names as model arrays. The field is the
	 * trail that draws a series, while the string "v3" in a setProperty call names the model array
	 * it reads.
	 */
	public ElementTrail v3;
	public ElementTrail v4;
	public ElementTrail v5;
	public ElementTrail v6;
	public PlottingPanel2D accelerationPlottingPanel;
	public InteractiveCursor cursor3;
	public ElementTrail a3;
	public ElementTrail a4;
	public ElementTrail a5;
	public ElementTrail a6;
	/**
	 * The bottom strip of the frame. Its west half, leftPanel, holds the reset, signal, start and
	 * range inputs. Its east half, rightPanel, holds M and the two radio buttons.
	 */
	public JPanel buttonsPanel;
	public JPanel leftPanel;
	public JButton resetButton;
	public JLabel signalLabel;
	public JComboBox signalComboBox;
	public JLabel startDayLabel;
	public JTextField startDayField;
	public JLabel nLabel;
	public JComboBox nComboBox;
	public JPanel rightPanel;
	public JLabel mLabel;
	public JTextField mField;
	public JRadioButton adaptiveRadioButton;
	public JRadioButton filterRadioButton;

	// Variables
	private boolean __n_canBeChanged__ = true;
	/**
	 * There is one flag per model variable, including the n flag declared just above. Each flag
	 * starts true. propagateValues pushes a variable into its control only while its flag is true.
	 * blockVariable sets the flag false, and read(String) or reset() sets it true again.
	 */
	private boolean __signal_canBeChanged__ = true;
	private boolean __time_canBeChanged__ = true;
	private boolean __type_canBeChanged__ = true;
	private boolean __tickers_canBeChanged__ = true;
	private boolean __ticker_canBeChanged__ = true;
	private boolean __dataString_canBeChanged__ = true;
	private boolean __close_canBeChanged__ = true;
	private boolean __x_canBeChanged__ = true;
	private boolean __N_canBeChanged__ = true;
	private boolean __vel_canBeChanged__ = true;
	private boolean __accel_canBeChanged__ = true;
	private boolean __startDay_canBeChanged__ = true;
	private boolean __nextN_canBeChanged__ = true;
	private boolean __adaptive_canBeChanged__ = true;
	private boolean __M_canBeChanged__ = true;
	private boolean __y_canBeChanged__ = true;
	private boolean __lineX_canBeChanged__ = true;
	private boolean __maxSignal_canBeChanged__ = true;
	private boolean __minSignal_canBeChanged__ = true;
	private boolean __maxV_canBeChanged__ = true;
	private boolean __minV_canBeChanged__ = true;
	private boolean __maxA_canBeChanged__ = true;
	private boolean __minA_canBeChanged__ = true;
	private boolean __plottingPanelString_canBeChanged__ = true;
	private boolean __indicatorColor_canBeChanged__ = true;
	private boolean __cursorX_canBeChanged__ = true;
	private boolean __priceString_canBeChanged__ = true;
	private boolean __velString_canBeChanged__ = true;
	private boolean __accString_canBeChanged__ = true;
	private boolean __panelString1_canBeChanged__ = true;
	private boolean __panelString2_canBeChanged__ = true;
	private boolean __panelString3_canBeChanged__ = true;
	private boolean __v3_canBeChanged__ = true;
	private boolean __a3_canBeChanged__ = true;
	private boolean __filterFirst_canBeChanged__ = true;
	private boolean __v4_canBeChanged__ = true;
	private boolean __a4_canBeChanged__ = true;
	private boolean __indicatorType_canBeChanged__ = true;
	private boolean __v5_canBeChanged__ = true;
	private boolean __a5_canBeChanged__ = true;
	private boolean __v6_canBeChanged__ = true;
	private boolean __a6_canBeChanged__ = true;
	private boolean __show4_canBeChanged__ = true;
	private boolean __show3_canBeChanged__ = true;
	private boolean __show5_canBeChanged__ = true;
	private boolean __show6_canBeChanged__ = true;
	private boolean __aC_canBeChanged__ = true;
	private boolean __w0_canBeChanged__ = true;
	private boolean __c_canBeChanged__ = true;
	private boolean __dC_canBeChanged__ = true;


/** The constructor for the view. */
	public CausalHighPassFiltersView(CausalHighPassFiltersSimulation _simulation, String _name, Frame _frame) {
		// Passes the simulation, name and frame up to EjsControl before any target, element or
		// listener is added.
		super(_simulation,_name,_frame);
		this._simulation = _simulation;
		// The cast requires getModel() to return a CausalHighPassFilters; any other type throws
		// ClassCastException here. The next line stores this view in the model's _view field.
		_model = (CausalHighPassFilters) _simulation.getModel();
		_model._view = this;
		// Registers the simulation and the model as targets named "_simulation" and "_model". The
		// action and property strings in createControl, such as
		// "_model._method_for_resetButton_action()", name the model by that same key, so the key
		// and those strings must change together.
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);
		// The model is reset before initialize() and before the first update(), so both of those
		// see the model's reset state rather than leftover values.
		_model._resetModel();
		initialize();
		// Simulation updating stays off across both update() calls below and is switched back on
		// only after the controls exist.
		setUpdateSimulation(false); // shut off the update during creation
		try {
			// Uses the jnlp.codebase system property as the user codebase when it is set. When it
			// is not set, getProperty returns null and the URL constructor throws. The empty catch
			// then absorbs that, and any other exception from these two calls, leaving the
			// codebase as it was and letting construction continue.
			setUserCodebase(new URL (System.getProperty("jnlp.codebase")));
    } catch (Exception exc) {}
		update();  // initializes the values of the model variables, DrawableShapes and Drawers
		// Swing components must be created on the event dispatch thread. If the constructor
		// already runs there, createControl is called directly. Otherwise invokeAndWait blocks
		// until the event thread has finished it, so the widget fields are assigned before
		// addElementsMenuEntries and the second update() run.
		if (SwingUtilities.isEventDispatchThread()){
			createControl();
		} else {
			// If createControl throws, or the wait is interrupted, the stack trace is printed and
			// construction carries on. Any widget field that createControl had not yet reached
			// then stays null.
			try {
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() { createControl(); }
				});
			} catch (InvocationTargetException exc) { exc.printStackTrace(); }
						catch (InterruptedException exc)   { exc.printStackTrace(); }
		}
		addElementsMenuEntries(); // adds the entries for the tabs menu
		update();  // initializes the values of the views
		setUpdateSimulation(true); // turns on the simulation, so that it updates the views dynamically
		// Each name passed to addListener also appears in the flag list, read(String),
		// propagateValues, blockVariable and reset(). A variable added to the model has to be
		// added in all six places, or it will sync in one direction only.
		addListener("n");
		addListener("signal");
		addListener("time");
		addListener("type");
		addListener("tickers");
		addListener("ticker");
		addListener("dataString");
		addListener("close");
		addListener("x");
		addListener("N");
		addListener("vel");
		addListener("accel");
		addListener("startDay");
		addListener("nextN");
		addListener("adaptive");
		addListener("M");
		addListener("y");
		addListener("lineX");
		addListener("maxSignal");
		addListener("minSignal");
		addListener("maxV");
		addListener("minV");
		addListener("maxA");
		addListener("minA");
		addListener("plottingPanelString");
		addListener("indicatorColor");
		addListener("cursorX");
		addListener("priceString");
		addListener("velString");
		addListener("accString");
		addListener("panelString1");
		addListener("panelString2");
		addListener("panelString3");
		addListener("v3");
		addListener("a3");
		addListener("filterFirst");
		addListener("v4");
		addListener("a4");
		addListener("indicatorType");
		addListener("v5");
		addListener("a5");
		addListener("v6");
		addListener("a6");
		addListener("show4");
		addListener("show3");
		addListener("show5");
		addListener("show6");
		addListener("aC");
		addListener("w0");
		addListener("c");
		addListener("dC");
	}

	/**
	 * The no-argument form does nothing. Values reach the model only one named variable at a time,
	 * through read(String).
	 */
	public void read() {}

  /**
   * Copies the control's current value for the variable called _name into the matching model
   * field, then sets that variable's flag to true so the next propagateValues pushes it again.
   * Each case is a separate if, not else-if, so every test runs, but only one can match because
   * the names are distinct. A name that matches no case leaves the model unchanged.
   */
  public void read(String _name) {
		// equals is case-sensitive, so "n" and "N" are two different variables, each read with
		// getInt into its own int field, _model.n and _model.N.
		if ("n".equals(_name)) {
			_model.n = getInt("n");
			__n_canBeChanged__ = true;
		}
		if ("signal".equals(_name)) {
			// Arrays are copied element by element into the model's existing array, so the model
			// keeps its own array object. maxSize is the smaller of the two lengths. With an
			// incoming length of 5 and a model array of 3, indices 0 to 2 are written and the last
			// two values are dropped. With an incoming length of 2, only indices 0 and 1 change,
			// and index 2 keeps its old value.
			double[] _value = (double[]) getValue("signal").getObject();
			int maxSize = _value.length;
			if (maxSize > _model.signal.length) maxSize = _model.signal.length;
			for (int i=0; i<maxSize; i++) _model.signal[i] = _value[i];
			__signal_canBeChanged__ = true;
		}
		if ("time".equals(_name)) {
			// time supplies inputX for every trail in createControl, so a change here moves the x
			// positions of all plotted series at once.
			double[] _value = (double[]) getValue("time").getObject();
			int maxSize = _value.length;
			if (maxSize > _model.time.length) maxSize = _model.time.length;
			for (int i=0; i<maxSize; i++) _model.time[i] = _value[i];
			__time_canBeChanged__ = true;
		}
		if ("type".equals(_name)) {
			// String arrays follow the same length clamp as the double arrays. The element
			// references are copied, not the strings' characters.
			String[] _value = (String[]) getValue("type").getObject();
			int maxSize = _value.length;
			if (maxSize > _model.type.length) maxSize = _model.type.length;
			for (int i=0; i<maxSize; i++) _model.type[i] = _value[i];
			__type_canBeChanged__ = true;
		}
		if ("tickers".equals(_name)) {
			String[] _value = (String[]) getValue("tickers").getObject();
			int maxSize = _value.length;
			if (maxSize > _model.tickers.length) maxSize = _model.tickers.length;
			for (int i=0; i<maxSize; i++) _model.tickers[i] = _value[i];
			__tickers_canBeChanged__ = true;
		}
		if ("ticker".equals(_name)) {
			// ticker is the variable bound to signalComboBox, so the selected or typed entry
			// arrives here as a String.
			_model.ticker = getString("ticker");
			__ticker_canBeChanged__ = true;
		}
		if ("dataString".equals(_name)) {
			_model.dataString = getString("dataString");
			__dataString_canBeChanged__ = true;
		}
		if ("close".equals(_name)) {
			double[] _value = (double[]) getValue("close").getObject();
			int maxSize = _value.length;
			if (maxSize > _model.close.length) maxSize = _model.close.length;
			for (int i=0; i<maxSize; i++) _model.close[i] = _value[i];
			__close_canBeChanged__ = true;
		}
		if ("x".equals(_name)) {
			double[] _value = (double[]) getValue("x").getObject();
			int maxSize = _value.length;
			if (maxSize > _model.x.length) maxSize = _model.x.length;
			for (int i=0; i<maxSize; i++) _model.x[i] = _value[i];
			__x_canBeChanged__ = true;
		}
		if ("N".equals(_name)) {
			_model.N = getInt("N");
			__N_canBeChanged__ = true;
		}
		if ("vel".equals(_name)) {
			_model.vel = getDouble("vel");
			__vel_canBeChanged__ = true;
		}
		if ("accel".equals(_name)) {
			_model.accel = getDouble("accel");
			__accel_canBeChanged__ = true;
		}
		if ("startDay".equals(_name)) {
			_model.startDay = getDouble("startDay");
			__startDay_canBeChanged__ = true;
		}
		if ("nextN".equals(_name)) {
			// nextN is read as a String because nComboBox, which is bound to it, holds text. It is
			// a separate field from the int n and the int N.
			_model.nextN = getString("nextN");
			__nextN_canBeChanged__ = true;
		}
		if ("adaptive".equals(_name)) {
			// adaptive is the boolean bound to adaptiveRadioButton.
			_model.adaptive = getBoolean("adaptive");
			__adaptive_canBeChanged__ = true;
		}
		if ("M".equals(_name)) {
			// M is read as an int with getInt, although mField shows it through a number field.
			_model.M = getInt("M");
			__M_canBeChanged__ = true;
		}
		if ("y".equals(_name)) {
			double[] _value = (double[]) getValue("y").getObject();
			int maxSize = _value.length;
			if (maxSize > _model.y.length) maxSize = _model.y.length;
			for (int i=0; i<maxSize; i++) _model.y[i] = _value[i];
			__y_canBeChanged__ = true;
		}
		if ("lineX".equals(_name)) {
			_model.lineX = getDouble("lineX");
			__lineX_canBeChanged__ = true;
		}
		if ("maxSignal".equals(_name)) {
			_model.maxSignal = getDouble("maxSignal");
			__maxSignal_canBeChanged__ = true;
		}
		if ("minSignal".equals(_name)) {
			_model.minSignal = getDouble("minSignal");
			__minSignal_canBeChanged__ = true;
		}
		if ("maxV".equals(_name)) {
			_model.maxV = getDouble("maxV");
			__maxV_canBeChanged__ = true;
		}
		if ("minV".equals(_name)) {
			_model.minV = getDouble("minV");
			__minV_canBeChanged__ = true;
		}
		if ("maxA".equals(_name)) {
			_model.maxA = getDouble("maxA");
			__maxA_canBeChanged__ = true;
		}
		if ("minA".equals(_name)) {
			_model.minA = getDouble("minA");
			__minA_canBeChanged__ = true;
		}
		if ("plottingPanelString".equals(_name)) {
			_model.plottingPanelString = getString("plottingPanelString");
			__plottingPanelString_canBeChanged__ = true;
		}
		if ("indicatorColor".equals(_name)) {
			// getObject returns the stored value without a type. The cast requires it to be a
			// java.awt.Color, otherwise it throws ClassCastException.
			_model.indicatorColor = (Color) getObject("indicatorColor");
			__indicatorColor_canBeChanged__ = true;
		}
		if ("cursorX".equals(_name)) {
			_model.cursorX = getDouble("cursorX");
			__cursorX_canBeChanged__ = true;
		}
		if ("priceString".equals(_name)) {
			_model.priceString = getString("priceString");
			__priceString_canBeChanged__ = true;
		}
		if ("velString".equals(_name)) {
			_model.velString = getString("velString");
			__velString_canBeChanged__ = true;
		}
		if ("accString".equals(_name)) {
			_model.accString = getString("accString");
			__accString_canBeChanged__ = true;
		}
		if ("panelString1".equals(_name)) {
			_model.panelString1 = getString("panelString1");
			__panelString1_canBeChanged__ = true;
		}
		if ("panelString2".equals(_name)) {
			_model.panelString2 = getString("panelString2");
			__panelString2_canBeChanged__ = true;
		}
		if ("panelString3".equals(_name)) {
			_model.panelString3 = getString("panelString3");
			__panelString3_canBeChanged__ = true;
		}
		// This branch fills the model array v3. The trail field v3 in this class only plots that
		// array and is not written here.
		if ("v3".equals(_name)) {
			double[] _value = (double[]) getValue("v3").getObject();
			int maxSize = _value.length;
			if (maxSize > _model.v3.length) maxSize = _model.v3.length;
			for (int i=0; i<maxSize; i++) _model.v3[i] = _value[i];
			__v3_canBeChanged__ = true;
		}
		if ("a3".equals(_name)) {
			double[] _value = (double[]) getValue("a3").getObject();
			int maxSize = _value.length;
			if (maxSize > _model.a3.length) maxSize = _model.a3.length;
			for (int i=0; i<maxSize; i++) _model.a3[i] = _value[i];
			__a3_canBeChanged__ = true;
		}
		if ("filterFirst".equals(_name)) {
			// filterFirst is bound to filterRadioButton and also drives the visible property of
			// emaTrail and adaptiveRadioButton.
			_model.filterFirst = getBoolean("filterFirst");
			__filterFirst_canBeChanged__ = true;
		}
		if ("v4".equals(_name)) {
			double[] _value = (double[]) getValue("v4").getObject();
			int maxSize = _value.length;
			if (maxSize > _model.v4.length) maxSize = _model.v4.length;
			for (int i=0; i<maxSize; i++) _model.v4[i] = _value[i];
			__v4_canBeChanged__ = true;
		}
		if ("a4".equals(_name)) {
			double[] _value = (double[]) getValue("a4").getObject();
			int maxSize = _value.length;
			if (maxSize > _model.a4.length) maxSize = _model.a4.length;
			for (int i=0; i<maxSize; i++) _model.a4[i] = _value[i];
			__a4_canBeChanged__ = true;
		}
		if ("indicatorType".equals(_name)) {
			_model.indicatorType = getString("indicatorType");
			__indicatorType_canBeChanged__ = true;
		}
		if ("v5".equals(_name)) {
			double[] _value = (double[]) getValue("v5").getObject();
			int maxSize = _value.length;
			if (maxSize > _model.v5.length) maxSize = _model.v5.length;
			for (int i=0; i<maxSize; i++) _model.v5[i] = _value[i];
			__v5_canBeChanged__ = true;
		}
		if ("a5".equals(_name)) {
			double[] _value = (double[]) getValue("a5").getObject();
			int maxSize = _value.length;
			if (maxSize > _model.a5.length) maxSize = _model.a5.length;
			for (int i=0; i<maxSize; i++) _model.a5[i] = _value[i];
			__a5_canBeChanged__ = true;
		}
		if ("v6".equals(_name)) {
			double[] _value = (double[]) getValue("v6").getObject();
			int maxSize = _value.length;
			if (maxSize > _model.v6.length) maxSize = _model.v6.length;
			for (int i=0; i<maxSize; i++) _model.v6[i] = _value[i];
			__v6_canBeChanged__ = true;
		}
		if ("a6".equals(_name)) {
			double[] _value = (double[]) getValue("a6").getObject();
			int maxSize = _value.length;
			if (maxSize > _model.a6.length) maxSize = _model.a6.length;
			for (int i=0; i<maxSize; i++) _model.a6[i] = _value[i];
			__a6_canBeChanged__ = true;
		}
		if ("show4".equals(_name)) {
			// Each showK boolean, for K from 3 to 6, is bound to one menu check item and sets the
			// visible property of two trails, vK and aK.
			_model.show4 = getBoolean("show4");
			__show4_canBeChanged__ = true;
		}
		if ("show3".equals(_name)) {
			_model.show3 = getBoolean("show3");
			__show3_canBeChanged__ = true;
		}
		if ("show5".equals(_name)) {
			_model.show5 = getBoolean("show5");
			__show5_canBeChanged__ = true;
		}
		if ("show6".equals(_name)) {
			_model.show6 = getBoolean("show6");
			__show6_canBeChanged__ = true;
		}
		if ("aC".equals(_name)) {
			_model.aC = getDouble("aC");
			__aC_canBeChanged__ = true;
		}
		if ("w0".equals(_name)) {
			_model.w0 = getDouble("w0");
			__w0_canBeChanged__ = true;
		}
		if ("c".equals(_name)) {
			_model.c = getDouble("c");
			__c_canBeChanged__ = true;
		}
		if ("dC".equals(_name)) {
			_model.dC = getDouble("dC");
			__dC_canBeChanged__ = true;
		}
	}

/** Propagates the values of the view variables into the control elements within the view. */
	public void propagateValues() {
		// _isPlaying and _isPaused are pushed on every call with no flag, so the controls always
		// get the simulation's current play and pause state.
		setValue("_isPlaying",_simulation.isPlaying());
		setValue("_isPaused",_simulation.isPaused());
		// Each remaining variable is pushed only while its flag is true. A blocked variable keeps
		// whatever its control currently holds until read(String) or reset() opens the flag again.
		// Arrays are passed as references to the model's own arrays.
		if (__n_canBeChanged__) setValue("n",_model.n);
		if (__signal_canBeChanged__) setValue("signal",_model.signal);
		if (__time_canBeChanged__) setValue("time",_model.time);
		if (__type_canBeChanged__) setValue("type",_model.type);
		if (__tickers_canBeChanged__) setValue("tickers",_model.tickers);
		if (__ticker_canBeChanged__) setValue("ticker",_model.ticker);
		if (__dataString_canBeChanged__) setValue("dataString",_model.dataString);
		if (__close_canBeChanged__) setValue("close",_model.close);
		if (__x_canBeChanged__) setValue("x",_model.x);
		if (__N_canBeChanged__) setValue("N",_model.N);
		if (__vel_canBeChanged__) setValue("vel",_model.vel);
		if (__accel_canBeChanged__) setValue("accel",_model.accel);
		if (__startDay_canBeChanged__) setValue("startDay",_model.startDay);
		if (__nextN_canBeChanged__) setValue("nextN",_model.nextN);
		if (__adaptive_canBeChanged__) setValue("adaptive",_model.adaptive);
		if (__M_canBeChanged__) setValue("M",_model.M);
		if (__y_canBeChanged__) setValue("y",_model.y);
		if (__lineX_canBeChanged__) setValue("lineX",_model.lineX);
		if (__maxSignal_canBeChanged__) setValue("maxSignal",_model.maxSignal);
		if (__minSignal_canBeChanged__) setValue("minSignal",_model.minSignal);
		if (__maxV_canBeChanged__) setValue("maxV",_model.maxV);
		if (__minV_canBeChanged__) setValue("minV",_model.minV);
		if (__maxA_canBeChanged__) setValue("maxA",_model.maxA);
		if (__minA_canBeChanged__) setValue("minA",_model.minA);
		if (__plottingPanelString_canBeChanged__) setValue("plottingPanelString",_model.plottingPanelString);
		if (__indicatorColor_canBeChanged__) setValue("indicatorColor",_model.indicatorColor);
		if (__cursorX_canBeChanged__) setValue("cursorX",_model.cursorX);
		if (__priceString_canBeChanged__) setValue("priceString",_model.priceString);
		if (__velString_canBeChanged__) setValue("velString",_model.velString);
		if (__accString_canBeChanged__) setValue("accString",_model.accString);
		if (__panelString1_canBeChanged__) setValue("panelString1",_model.panelString1);
		if (__panelString2_canBeChanged__) setValue("panelString2",_model.panelString2);
		if (__panelString3_canBeChanged__) setValue("panelString3",_model.panelString3);
		if (__v3_canBeChanged__) setValue("v3",_model.v3);
		if (__a3_canBeChanged__) setValue("a3",_model.a3);
		if (__filterFirst_canBeChanged__) setValue("filterFirst",_model.filterFirst);
		if (__v4_canBeChanged__) setValue("v4",_model.v4);
		if (__a4_canBeChanged__) setValue("a4",_model.a4);
		if (__indicatorType_canBeChanged__) setValue("indicatorType",_model.indicatorType);
		if (__v5_canBeChanged__) setValue("v5",_model.v5);
		if (__a5_canBeChanged__) setValue("a5",_model.a5);
		if (__v6_canBeChanged__) setValue("v6",_model.v6);
		if (__a6_canBeChanged__) setValue("a6",_model.a6);
		if (__show4_canBeChanged__) setValue("show4",_model.show4);
		if (__show3_canBeChanged__) setValue("show3",_model.show3);
		if (__show5_canBeChanged__) setValue("show5",_model.show5);
		if (__show6_canBeChanged__) setValue("show6",_model.show6);
		if (__aC_canBeChanged__) setValue("aC",_model.aC);
		if (__w0_canBeChanged__) setValue("w0",_model.w0);
		if (__c_canBeChanged__) setValue("c",_model.c);
		if (__dC_canBeChanged__) setValue("dC",_model.dC);
  }

	/**
	 * Sets the flag for _name to false, so propagateValues stops writing that variable into its
	 * control. A name that matches no case changes nothing. The block lasts until read(String)
	 * receives the same name or reset() runs.
	 */
	public void blockVariable(String _name) {
		if ("n".equals(_name)) __n_canBeChanged__ = false;
		if ("signal".equals(_name)) __signal_canBeChanged__ = false;
		if ("time".equals(_name)) __time_canBeChanged__ = false;
		if ("type".equals(_name)) __type_canBeChanged__ = false;
		if ("tickers".equals(_name)) __tickers_canBeChanged__ = false;
		if ("ticker".equals(_name)) __ticker_canBeChanged__ = false;
		if ("dataString".equals(_name)) __dataString_canBeChanged__ = false;
		if ("close".equals(_name)) __close_canBeChanged__ = false;
		if ("x".equals(_name)) __x_canBeChanged__ = false;
		if ("N".equals(_name)) __N_canBeChanged__ = false;
		if ("vel".equals(_name)) __vel_canBeChanged__ = false;
		if ("accel".equals(_name)) __accel_canBeChanged__ = false;
		if ("startDay".equals(_name)) __startDay_canBeChanged__ = false;
		if ("nextN".equals(_name)) __nextN_canBeChanged__ = false;
		if ("adaptive".equals(_name)) __adaptive_canBeChanged__ = false;
		if ("M".equals(_name)) __M_canBeChanged__ = false;
		if ("y".equals(_name)) __y_canBeChanged__ = false;
		if ("lineX".equals(_name)) __lineX_canBeChanged__ = false;
		if ("maxSignal".equals(_name)) __maxSignal_canBeChanged__ = false;
		if ("minSignal".equals(_name)) __minSignal_canBeChanged__ = false;
		if ("maxV".equals(_name)) __maxV_canBeChanged__ = false;
		if ("minV".equals(_name)) __minV_canBeChanged__ = false;
		if ("maxA".equals(_name)) __maxA_canBeChanged__ = false;
		if ("minA".equals(_name)) __minA_canBeChanged__ = false;
		if ("plottingPanelString".equals(_name)) __plottingPanelString_canBeChanged__ = false;
		if ("indicatorColor".equals(_name)) __indicatorColor_canBeChanged__ = false;
		if ("cursorX".equals(_name)) __cursorX_canBeChanged__ = false;
		if ("priceString".equals(_name)) __priceString_canBeChanged__ = false;
		if ("velString".equals(_name)) __velString_canBeChanged__ = false;
		if ("accString".equals(_name)) __accString_canBeChanged__ = false;
		if ("panelString1".equals(_name)) __panelString1_canBeChanged__ = false;
		if ("panelString2".equals(_name)) __panelString2_canBeChanged__ = false;
		if ("panelString3".equals(_name)) __panelString3_canBeChanged__ = false;
		if ("v3".equals(_name)) __v3_canBeChanged__ = false;
		if ("a3".equals(_name)) __a3_canBeChanged__ = false;
		if ("filterFirst".equals(_name)) __filterFirst_canBeChanged__ = false;
		if ("v4".equals(_name)) __v4_canBeChanged__ = false;
		if ("a4".equals(_name)) __a4_canBeChanged__ = false;
		if ("indicatorType".equals(_name)) __indicatorType_canBeChanged__ = false;
		if ("v5".equals(_name)) __v5_canBeChanged__ = false;
		if ("a5".equals(_name)) __a5_canBeChanged__ = false;
		if ("v6".equals(_name)) __v6_canBeChanged__ = false;
		if ("a6".equals(_name)) __a6_canBeChanged__ = false;
		if ("show4".equals(_name)) __show4_canBeChanged__ = false;
		if ("show3".equals(_name)) __show3_canBeChanged__ = false;
		if ("show5".equals(_name)) __show5_canBeChanged__ = false;
		if ("show6".equals(_name)) __show6_canBeChanged__ = false;
		if ("aC".equals(_name)) __aC_canBeChanged__ = false;
		if ("w0".equals(_name)) __w0_canBeChanged__ = false;
		if ("c".equals(_name)) __c_canBeChanged__ = false;
		if ("dC".equals(_name)) __dC_canBeChanged__ = false;
	}

	/**
	 * Adds each widget as a named element, sets it up with chained setProperty calls, and stores
	 * the object from getObject() in the matching field. Each "parent" value names an element
	 * added earlier in this method, so elements are listed parents first; new elements should keep
	 * that order. The name given to addElement is the key that reset() later passes to getElement.
	 */
	private void createControl() {
		// A frame created hidden and not stored in any field. Apart from this one, every element
		// added in this method sets _ejs_SecondAction_ to updateAfterModelAction(). reset() does
		// not touch this frame.
		addElement(new ControlFrame(),"_TOP_SECRET_")
  		.setProperty("waitForReset","true")
  		.setProperty("visible","false")
  		.setProperty("background","green")
  		.setProperty("size","100,100");
		// The main window. Its BORDER layout receives plottingPanel in the north, indicatorsPanel
		// in the centre and buttonsPanel in the south. The exit, waitForReset, location and size
		// properties are set only here and are not repeated in reset().
		plottingFrame = (Component) addElement(new ControlFrame(),"plottingFrame")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("exit","true")
			.setProperty("waitForReset","true")
			.setProperty("title","Causal High Pass Filters Model")
			.setProperty("layout","BORDER:0,0")
			.setProperty("visible","true")
			.setProperty("location","-1,-2")
			.setProperty("size","889,706")
			.setProperty("background","64,192,255")
			.setProperty("foreground","BLACK")
			.getObject();
		menuBar = (JMenuBar) addElement(new ControlMenuBar(),"menuBar")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","plottingFrame")
			.setProperty("foreground","BLACK")
			.getObject();
		menuProgram = (JMenu) addElement(new ControlMenu(),"menuProgram")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","menuBar")
			.setProperty("text","Program")
			.getObject();
		// The Reset menu item and resetButton call different model methods,
		// _method_for_menuReset_action and _method_for_resetButton_action, so changing one does
		// not change the other.
		menuReset = (JMenuItem) addElement(new ControlMenuItem(),"menuReset")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","menuProgram")
			.setProperty("text","Reset")
			.setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
			.setProperty("action","_model._method_for_menuReset_action()")
			.getObject();
		menuQuit = (JMenuItem) addElement(new ControlMenuItem(),"menuQuit")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","menuProgram")
			.setProperty("text","Quit")
			.setProperty("image","/org/opensourcephysics/resources/controls/images/close.gif")
			.setProperty("action","_model._method_for_menuQuit_action()")
			.getObject();
		// This menu holds four check items. Each is bound to one show variable and takes the line
		// colour of the two trails that variable shows or hides.
		menuType = (JMenu) addElement(new ControlMenu(),"menuType")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","menuBar")
			.setProperty("text","Toggle Indicators")
			.setProperty("background","BLACK")
			.getObject();
		// Bound to show3, which also sets the visible property of trails v3 and a3. Its RED
		// foreground matches their line colour. It is the only check item that sets selected to
		// true and a black background.
		checkBoxCubic = (JCheckBoxMenuItem) addElement(new ControlCheckBoxMenuItem(),"checkBoxCubic")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","menuType")
			.setProperty("variable","show3")
			.setProperty("selected","true")
			.setProperty("text","Cubic")
			.setProperty("action","_model._method_for_checkBoxCubic_action()")
			.setProperty("background","BLACK")
			.setProperty("foreground","RED")
			.getObject();
		// Bound to show4, which controls trails v4 and a4. Those trails use the same ORANGE as
		// this item.
		checkBoxQuartic = (JCheckBoxMenuItem) addElement(new ControlCheckBoxMenuItem(),"checkBoxQuartic")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","menuType")
			.setProperty("variable","show4")
			.setProperty("text","Quartic")
			.setProperty("action","_model._method_for_checkBoxQuartic_action()")
			.setProperty("foreground","ORANGE")
			.getObject();
		// Bound to show5, which controls trails v5 and a5. Those trails use the same GREEN as this
		// item.
		checkBoxQuintic = (JCheckBoxMenuItem) addElement(new ControlCheckBoxMenuItem(),"checkBoxQuintic")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","menuType")
			.setProperty("variable","show5")
			.setProperty("text","Quintic")
			.setProperty("action","_model._method_for_checkBoxQuintic_action()")
			.setProperty("foreground","GREEN")
			.getObject();
		// Bound to show6, which controls trails v6 and a6. Those trails use the same magenta as
		// this item.
		checkBoxSextic = (JCheckBoxMenuItem) addElement(new ControlCheckBoxMenuItem(),"checkBoxSextic")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","menuType")
			.setProperty("variable","show6")
			.setProperty("text","Sextic")
			.setProperty("action","_model._method_for_checkBoxSextic_action()")
			.setProperty("foreground","MAGENTA")
			.getObject();
		// Plots the input signal and the y series against time. Its title is not a fixed string:
		// the percent-wrapped value binds it to _model._method_for_plottingPanel_title().
		// BLmessage is bound to panelString1 in the same way, and reset() reapplies neither
		// binding.
		plottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"plottingPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","north")
			.setProperty("parent","plottingFrame")
			.setProperty("autoscaleX","true")
			.setProperty("autoscaleY","true")
			.setProperty("title","%_model._method_for_plottingPanel_title()%")
			.setProperty("showCoordinates","false")
			.setProperty("BLmessage","%panelString1%")
			.getObject();
		// All ten trails in this method use time as inputX and set clearAtInput and norepeat to
		// true, so every plotted series shares the same x values. reset() restores only those two
		// flags and the line colours.
		signalTrail = (ElementTrail) addElement(new ControlTrail2D(),"signalTrail")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","plottingPanel")
			.setProperty("inputX","time")
			.setProperty("inputY","signal")
			.setProperty("clearAtInput","true")
			.setProperty("norepeat","true")
			.getObject();
		// Plots the model's y array against time in blue. It is visible only while filterFirst is
		// true.
		emaTrail = (ElementTrail) addElement(new ControlTrail2D(),"emaTrail")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","plottingPanel")
			.setProperty("inputX","time")
			.setProperty("inputY","y")
			.setProperty("visible","filterFirst")
			.setProperty("clearAtInput","true")
			.setProperty("norepeat","true")
			.setProperty("lineColor","BLUE")
			.setProperty("lineWidth","1")
			.getObject();
		// A vertical cursor whose x is bound to cursorX. cursor2 and cursor3 bind the same
		// variable, so the lines in all three plots share one x position.
		cursor = (InteractiveCursor) addElement(new ControlCursor(),"cursor")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","plottingPanel")
			.setProperty("x","cursorX")
			.setProperty("style","VERTICAL")
			.setProperty("enabled","true")
			.getObject();
		// GRID:2,1,0,0 gives two rows and one column with no gaps. The velocity panel is added
		// first, so it takes the upper row.
		indicatorsPanel = (JPanel) addElement(new ControlPanel(),"indicatorsPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","plottingFrame")
			.setProperty("layout","GRID:2,1,0,0")
			.getObject();
		// A fixed title with BLmessage bound to panelString2. It holds cursor2 and the trails v3
		// to v6.
		velocityPlottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"velocityPlottingPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","north")
			.setProperty("parent","indicatorsPanel")
			.setProperty("autoscaleX","true")
			.setProperty("autoscaleY","true")
			.setProperty("title","Velocity Indicator")
			.setProperty("BLmessage","%panelString2%")
			.getObject();
		cursor2 = (InteractiveCursor) addElement(new ControlCursor(),"cursor2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","velocityPlottingPanel")
			.setProperty("x","cursorX")
			.setProperty("style","VERTICAL")
			.setProperty("enabled","true")
			.getObject();
		// The value "v3" given for inputY is the model array. Its visibility follows show3, the
		// same variable as trail a3 in the acceleration panel.
		v3 = (ElementTrail) addElement(new ControlTrail2D(),"v3")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","velocityPlottingPanel")
			.setProperty("inputX","time")
			.setProperty("inputY","v3")
			.setProperty("visible","show3")
			.setProperty("clearAtInput","true")
			.setProperty("norepeat","true")
			.setProperty("lineColor","RED")
			.getObject();
		v4 = (ElementTrail) addElement(new ControlTrail2D(),"v4")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","velocityPlottingPanel")
			.setProperty("inputX","time")
			.setProperty("inputY","v4")
			.setProperty("visible","show4")
			.setProperty("clearAtInput","true")
			.setProperty("norepeat","true")
			.setProperty("lineColor","ORANGE")
			.getObject();
		v5 = (ElementTrail) addElement(new ControlTrail2D(),"v5")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","velocityPlottingPanel")
			.setProperty("inputX","time")
			.setProperty("inputY","v5")
			.setProperty("visible","show5")
			.setProperty("clearAtInput","true")
			.setProperty("norepeat","true")
			.setProperty("lineColor","GREEN")
			.getObject();
		v6 = (ElementTrail) addElement(new ControlTrail2D(),"v6")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","velocityPlottingPanel")
			.setProperty("inputX","time")
			.setProperty("inputY","v6")
			.setProperty("visible","show6")
			.setProperty("clearAtInput","true")
			.setProperty("norepeat","true")
			.setProperty("lineColor","magenta")
			.getObject();
		// The lower row of indicatorsPanel. Its BLmessage is bound to panelString3, and it holds
		// cursor3 and the trails a3 to a6.
		accelerationPlottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"accelerationPlottingPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","indicatorsPanel")
			.setProperty("autoscaleX","true")
			.setProperty("autoscaleY","true")
			.setProperty("title","Acceleration Indicator")
			.setProperty("BLmessage","%panelString3%")
			.getObject();
		cursor3 = (InteractiveCursor) addElement(new ControlCursor(),"cursor3")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","accelerationPlottingPanel")
			.setProperty("x","cursorX")
			.setProperty("style","VERTICAL")
			.setProperty("enabled","true")
			.getObject();
		// Each acceleration trail uses the same show variable and line colour as the velocity
		// trail with the same number, so one menu item toggles a pair.
		a3 = (ElementTrail) addElement(new ControlTrail2D(),"a3")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","accelerationPlottingPanel")
			.setProperty("inputX","time")
			.setProperty("inputY","a3")
			.setProperty("visible","show3")
			.setProperty("clearAtInput","true")
			.setProperty("norepeat","true")
			.setProperty("lineColor","RED")
			.getObject();
		a4 = (ElementTrail) addElement(new ControlTrail2D(),"a4")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","accelerationPlottingPanel")
			.setProperty("inputX","time")
			.setProperty("inputY","a4")
			.setProperty("visible","show4")
			.setProperty("clearAtInput","true")
			.setProperty("norepeat","true")
			.setProperty("lineColor","ORANGE")
			.getObject();
		a5 = (ElementTrail) addElement(new ControlTrail2D(),"a5")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","accelerationPlottingPanel")
			.setProperty("inputX","time")
			.setProperty("inputY","a5")
			.setProperty("visible","show5")
			.setProperty("clearAtInput","true")
			.setProperty("norepeat","true")
			.setProperty("lineColor","GREEN")
			.getObject();
		a6 = (ElementTrail) addElement(new ControlTrail2D(),"a6")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","accelerationPlottingPanel")
			.setProperty("inputX","time")
			.setProperty("inputY","a6")
			.setProperty("visible","show6")
			.setProperty("clearAtInput","true")
			.setProperty("norepeat","true")
			.setProperty("lineColor","MAGENTA")
			.getObject();
		// Uses its own BORDER layout, with leftPanel on the west and rightPanel on the east.
		buttonsPanel = (JPanel) addElement(new ControlPanel(),"buttonsPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","plottingFrame")
			.setProperty("layout","BORDER:0,0")
			.setProperty("size","0,30")
			.setProperty("borderType","LOWERED_ETCHED")
			.setProperty("background","255,192,128")
			.getObject();
		leftPanel = (JPanel) addElement(new ControlPanel(),"leftPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","west")
			.setProperty("parent","buttonsPanel")
			.setProperty("layout","FLOW:left,0,0")
			.getObject();
		// The button shows only an image, with no text. Its action calls a model method separate
		// from the Reset menu item's.
		resetButton = (JButton) addElement(new ControlButton(),"resetButton")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","leftPanel")
			.setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
			.setProperty("action","_model._method_for_resetButton_action()")
			.getObject();
		signalLabel = (JLabel) addElement(new ControlLabel(),"signalLabel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","leftPanel")
			.setProperty("text","Signal:")
			.setProperty("tooltip","Choose a stock ticker or a test function as the input signal")
			.getObject();
		// The options are the semicolon-separated list. The selection is written to ticker, and
		// editable set to true also lets a typed entry through to that variable. The action calls
		// _model._method_for_signalComboBox_action().
		signalComboBox = (JComboBox) addElement(new ControlComboBox(),"signalComboBox")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","leftPanel")
			.setProperty("options","BAC;IBM;MCD;VZ;XOM;Chirp;Sine")
			.setProperty("variable","ticker")
			.setProperty("value","BAC")
			.setProperty("editable","true")
			.setProperty("action","_model._method_for_signalComboBox_action()")
			.setProperty("size","70,30")
			.getObject();
		// The tooltip states the intended range for the start day. This class only displays it.
		startDayLabel = (JLabel) addElement(new ControlLabel(),"startDayLabel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","leftPanel")
			.setProperty("text","Start:")
			.setProperty("tooltip","An integer [0,2540-Range] to represent the start day, 0 is January 3rd, 2000")
			.getObject();
		// Bound to startDay, which read(String) takes as a double. Format "0" shows it with no
		// decimals.
		startDayField = (JTextField) addElement(new ControlParsedNumberField(),"startDayField")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","leftPanel")
			.setProperty("variable","startDay")
			.setProperty("format","0")
			.setProperty("editable","true")
			.setProperty("action","_model._method_for_startDayField_action()")
			.setProperty("columns","3")
			.setProperty("size","50,30")
			.setProperty("background","WHITE")
			.getObject();
		nLabel = (JLabel) addElement(new ControlLabel(),"nLabel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","leftPanel")
			.setProperty("text"," Range:")
			.setProperty("tooltip","Number of days of stock data to analyze / number of data points (max 2540)")
			.getObject();
		// Writes the chosen or typed range to nextN, a String, not to n. The default value 730 is
		// one of the listed options. The tooltip gives 2540 as the maximum, above the largest
		// listed option of 1360, which only typing can reach.
		nComboBox = (JComboBox) addElement(new ControlComboBox(),"nComboBox")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","leftPanel")
			.setProperty("options","5;10;15;30;100;182;365;730;1095;1360")
			.setProperty("variable","nextN")
			.setProperty("value","730")
			.setProperty("editable","true")
			.setProperty("action","_model._method_for_nComboBox_action()")
			.setProperty("size","55,30")
			.getObject();
		rightPanel = (JPanel) addElement(new ControlPanel(),"rightPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","east")
			.setProperty("parent","buttonsPanel")
			.setProperty("layout","FLOW:right,0,0")
			.getObject();
		// Its visibility is decided by _model._method_for_mLabel_visible() rather than by a fixed
		// value.
		mLabel = (JLabel) addElement(new ControlLabel(),"mLabel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","rightPanel")
			.setProperty("text"," M =")
			.setProperty("visible","%_model._method_for_mLabel_visible()%")
			.getObject();
		// Edits M, shown with no decimals and starting at 6. Its visible binding calls a different
		// model method from mLabel's, so the two are only kept in step by what those methods
		// return.
		mField = (JTextField) addElement(new ControlParsedNumberField(),"mField")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","rightPanel")
			.setProperty("variable","M")
			.setProperty("value","6")
			.setProperty("format","0")
			.setProperty("editable","true")
			.setProperty("action","_model._method_for_mField_action()")
			.setProperty("columns","2")
			.setProperty("visible","%_model._method_for_mField_visible()%")
			.setProperty("background","WHITE")
			.getObject();
		// Bound to adaptive and wired to three model hooks: action, actionon and actionoff. It is
		// visible only while filterFirst is true, so turning off the filter also hides this
		// choice.
		adaptiveRadioButton = (JRadioButton) addElement(new ControlRadioButton(),"adaptiveRadioButton")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","rightPanel")
			.setProperty("variable","adaptive")
			.setProperty("selected","true")
			.setProperty("text","Adaptive")
			.setProperty("action","_model._method_for_adaptiveRadioButton_action()")
			.setProperty("actionon","_model._method_for_adaptiveRadioButton_actionon()")
			.setProperty("actionoff","_model._method_for_adaptiveRadioButton_actionoff()")
			.setProperty("visible","filterFirst")
			.getObject();
		// Bound to filterFirst. Toggling it changes the variable that also sets the visibility of
		// emaTrail and adaptiveRadioButton.
		filterRadioButton = (JRadioButton) addElement(new ControlRadioButton(),"filterRadioButton")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","rightPanel")
			.setProperty("variable","filterFirst")
			.setProperty("selected","true")
			.setProperty("text","Filter")
			.setProperty("action","_model._method_for_filterRadioButton_action()")
			.setProperty("tooltip","compute the indicators")
			.getObject();
	}

/** Resets the elements in this control. */
	public void reset() {
		// Reapplies only the constant property values, looking each element up by its name.
		// Variable bindings, percent-wrapped model-method bindings, parents, positions and actions
		// are not repeated, and neither are plottingFrame's exit, waitForReset, location and size.
		getElement("plottingFrame")
			.setProperty("title","Causal High Pass Filters Model")
			.setProperty("visible","true")
			.setProperty("background","64,192,255")
			.setProperty("foreground","BLACK");
		getElement("menuBar")
			.setProperty("foreground","BLACK");
		getElement("menuProgram")
			.setProperty("text","Program");
		getElement("menuReset")
			.setProperty("text","Reset")
			.setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif");
		getElement("menuQuit")
			.setProperty("text","Quit")
			.setProperty("image","/org/opensourcephysics/resources/controls/images/close.gif");
		getElement("menuType")
			.setProperty("text","Toggle Indicators")
			.setProperty("background","BLACK");
		// As in createControl, only the Cubic item is set back to selected.
		getElement("checkBoxCubic")
			.setProperty("selected","true")
			.setProperty("text","Cubic")
			.setProperty("background","BLACK")
			.setProperty("foreground","RED");
		getElement("checkBoxQuartic")
			.setProperty("text","Quartic")
			.setProperty("foreground","ORANGE");
		getElement("checkBoxQuintic")
			.setProperty("text","Quintic")
			.setProperty("foreground","GREEN");
		getElement("checkBoxSextic")
			.setProperty("text","Sextic")
			.setProperty("foreground","MAGENTA");
		getElement("plottingPanel")
			.setProperty("autoscaleX","true")
			.setProperty("autoscaleY","true")
			.setProperty("showCoordinates","false");
		getElement("signalTrail")
			.setProperty("clearAtInput","true")
			.setProperty("norepeat","true");
		getElement("emaTrail")
			.setProperty("clearAtInput","true")
			.setProperty("norepeat","true")
			.setProperty("lineColor","BLUE")
			.setProperty("lineWidth","1");
		getElement("cursor")
			.setProperty("style","VERTICAL")
			.setProperty("enabled","true");
		// indicatorsPanel, leftPanel and rightPanel are only looked up here, with no property set
		// on them.
		getElement("indicatorsPanel");
		getElement("velocityPlottingPanel")
			.setProperty("autoscaleX","true")
			.setProperty("autoscaleY","true")
			.setProperty("title","Velocity Indicator");
		getElement("cursor2")
			.setProperty("style","VERTICAL")
			.setProperty("enabled","true");
		getElement("v3")
			.setProperty("clearAtInput","true")
			.setProperty("norepeat","true")
			.setProperty("lineColor","RED");
		getElement("v4")
			.setProperty("clearAtInput","true")
			.setProperty("norepeat","true")
			.setProperty("lineColor","ORANGE");
		getElement("v5")
			.setProperty("clearAtInput","true")
			.setProperty("norepeat","true")
			.setProperty("lineColor","GREEN");
		getElement("v6")
			.setProperty("clearAtInput","true")
			.setProperty("norepeat","true")
			.setProperty("lineColor","magenta");
		getElement("accelerationPlottingPanel")
			.setProperty("autoscaleX","true")
			.setProperty("autoscaleY","true")
			.setProperty("title","Acceleration Indicator");
		getElement("cursor3")
			.setProperty("style","VERTICAL")
			.setProperty("enabled","true");
		getElement("a3")
			.setProperty("clearAtInput","true")
			.setProperty("norepeat","true")
			.setProperty("lineColor","RED");
		getElement("a4")
			.setProperty("clearAtInput","true")
			.setProperty("norepeat","true")
			.setProperty("lineColor","ORANGE");
		getElement("a5")
			.setProperty("clearAtInput","true")
			.setProperty("norepeat","true")
			.setProperty("lineColor","GREEN");
		getElement("a6")
			.setProperty("clearAtInput","true")
			.setProperty("norepeat","true")
			.setProperty("lineColor","MAGENTA");
		getElement("buttonsPanel")
			.setProperty("size","0,30")
			.setProperty("borderType","LOWERED_ETCHED")
			.setProperty("background","255,192,128");
		getElement("leftPanel");
		getElement("resetButton")
			.setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif");
		getElement("signalLabel")
			.setProperty("text","Signal:")
			.setProperty("tooltip","Choose a stock ticker or a test function as the input signal");
		// The value goes back to the first entry of the options list, matching its value at
		// creation.
		getElement("signalComboBox")
			.setProperty("options","BAC;IBM;MCD;VZ;XOM;Chirp;Sine")
			.setProperty("value","BAC")
			.setProperty("editable","true")
			.setProperty("size","70,30");
		getElement("startDayLabel")
			.setProperty("text","Start:")
			.setProperty("tooltip","An integer [0,2540-Range] to represent the start day, 0 is January 3rd, 2000");
		getElement("startDayField")
			.setProperty("format","0")
			.setProperty("editable","true")
			.setProperty("columns","3")
			.setProperty("size","50,30")
			.setProperty("background","WHITE");
		getElement("nLabel")
			.setProperty("text"," Range:")
			.setProperty("tooltip","Number of days of stock data to analyze / number of data points (max 2540)");
		// Restores the listed options and the 730 default, the same values set in createControl.
		getElement("nComboBox")
			.setProperty("options","5;10;15;30;100;182;365;730;1095;1360")
			.setProperty("value","730")
			.setProperty("editable","true")
			.setProperty("size","55,30");
		getElement("rightPanel");
		getElement("mLabel")
			.setProperty("text"," M =");
		// M's field goes back to showing 6, its value at creation.
		getElement("mField")
			.setProperty("value","6")
			.setProperty("format","0")
			.setProperty("editable","true")
			.setProperty("columns","2")
			.setProperty("background","WHITE");
		// Both radio buttons are set back to selected, as they are in createControl.
		getElement("adaptiveRadioButton")
			.setProperty("selected","true")
			.setProperty("text","Adaptive");
		getElement("filterRadioButton")
			.setProperty("selected","true")
			.setProperty("text","Filter")
			.setProperty("tooltip","compute the indicators");
		// Opens every flag, so the next propagateValues pushes all model values into the controls
		// again, including any that blockVariable had frozen.
		__n_canBeChanged__ = true;
		__signal_canBeChanged__ = true;
		__time_canBeChanged__ = true;
		__type_canBeChanged__ = true;
		__tickers_canBeChanged__ = true;
		__ticker_canBeChanged__ = true;
		__dataString_canBeChanged__ = true;
		__close_canBeChanged__ = true;
		__x_canBeChanged__ = true;
		__N_canBeChanged__ = true;
		__vel_canBeChanged__ = true;
		__accel_canBeChanged__ = true;
		__startDay_canBeChanged__ = true;
		__nextN_canBeChanged__ = true;
		__adaptive_canBeChanged__ = true;
		__M_canBeChanged__ = true;
		__y_canBeChanged__ = true;
		__lineX_canBeChanged__ = true;
		__maxSignal_canBeChanged__ = true;
		__minSignal_canBeChanged__ = true;
		__maxV_canBeChanged__ = true;
		__minV_canBeChanged__ = true;
		__maxA_canBeChanged__ = true;
		__minA_canBeChanged__ = true;
		__plottingPanelString_canBeChanged__ = true;
		__indicatorColor_canBeChanged__ = true;
		__cursorX_canBeChanged__ = true;
		__priceString_canBeChanged__ = true;
		__velString_canBeChanged__ = true;
		__accString_canBeChanged__ = true;
		__panelString1_canBeChanged__ = true;
		__panelString2_canBeChanged__ = true;
		__panelString3_canBeChanged__ = true;
		__v3_canBeChanged__ = true;
		__a3_canBeChanged__ = true;
		__filterFirst_canBeChanged__ = true;
		__v4_canBeChanged__ = true;
		__a4_canBeChanged__ = true;
		__indicatorType_canBeChanged__ = true;
		__v5_canBeChanged__ = true;
		__a5_canBeChanged__ = true;
		__v6_canBeChanged__ = true;
		__a6_canBeChanged__ = true;
		__show4_canBeChanged__ = true;
		__show3_canBeChanged__ = true;
		__show5_canBeChanged__ = true;
		__show6_canBeChanged__ = true;
		__aC_canBeChanged__ = true;
		__w0_canBeChanged__ = true;
		__c_canBeChanged__ = true;
		__dC_canBeChanged__ = true;
		// Runs EjsControl's own reset last, after this class has restored its element properties
		// and flags.
		super.reset();
	}

}
