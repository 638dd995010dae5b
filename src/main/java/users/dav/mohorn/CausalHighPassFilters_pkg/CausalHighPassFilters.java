/*
 * Loads daily closing prices for one ticker from a bundled text resource, or builds a test sine or
 * chirp. It then estimates velocity and acceleration with causal backward differences of cubic
 * through sextic order, optionally after a fixed or adaptive exponential moving average. The
 * initialization page reads the resource into dataString and calls customInit, which reallocates
 * every array at length n, fills time and signal, smooths into y, then runs the four indicator
 * passes, each widening shared velocity and acceleration bounds. On every update the constraints
 * page formats cursor readouts by mapping cursorX to an array index. Most control handlers rerun
 * customInit, so a changed setting recomputes everything from the raw data.
 */
package users.dav.mohorn.CausalHighPassFilters_pkg;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.model_elements.input_output.ResourceFinder;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * An EJS Simulation
 */


public class CausalHighPassFilters extends Model
{

  /**
   * Set by the constructor; the view field is taken from this simulation, so the simulation must
   * be created first.
   */
  public CausalHighPassFiltersSimulation _simulation = null;
  public CausalHighPassFiltersView _view = null;
  public CausalHighPassFilters _model = this;



  /**
   * Help pages keyed by class name, each holding one entry per recognised locale; _addHtmlPageInfo
   * fills it and _getHtmlPageClassInfo reads it.
   */
  static private Map<String,Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<String,Set<HtmlPageInfo>>();
  static public void _addHtmlPageInfo (String fullClassName, String language, String name, String path) {
    Set<HtmlPageInfo> thePages = __htmlPagesMap.get (fullClassName);
    if (thePages==null) {
      thePages = new HashSet<HtmlPageInfo>();
      __htmlPagesMap.put (fullClassName, thePages);
    }
    LocaleItem theLocale = LocaleItem.getLocaleItem (language);
    // An unrecognised language yields a null locale and the page is dropped, although an empty set
    // has already been stored for the class.
    if (theLocale!=null) thePages.add (new HtmlPageInfo (theLocale, name, path));
  }
  /**
   * Returns the first page whose locale equals baseLocale; otherwise the last default-locale page
   * met while iterating, or null when the class has no pages or none fits.
   */
  static public HtmlPageInfo _getHtmlPageClassInfo (String fullClassName, LocaleItem baseLocale) {
    Set<HtmlPageInfo> thePages = __htmlPagesMap.get (fullClassName);
    HtmlPageInfo defaultPage = null;
    if (thePages==null) return null;
    Iterator<HtmlPageInfo> it = thePages.iterator();
    while (it.hasNext()) {
      HtmlPageInfo page = it.next();
      if (page.getLocaleItem().isDefaultItem()) defaultPage = page;
      if (page.getLocaleItem().equals (baseLocale)) return page;
    }
    return defaultPage;
  }
  @Override
  public HtmlPageInfo _getHtmlPageInfo (String fullClassName, LocaleItem baseLocale) {
    return _getHtmlPageClassInfo (fullClassName, baseLocale);
  }

  static public String _getEjsModel () { return  "/users/dav/mohorn/CausalHighPassFilters.ejs"; }
  static public String _getModelDirectory () { return  "users/dav/mohorn/"; }
  static public Dimension _getEjsAppletDimension ()
     { return  new Dimension( 889,  752 ); }
  static public Set<String> _getEjsResources () {
    // A new set is built on every call, so paths listed twice are kept once.
    Set<String> theResources = new HashSet<String>();
    theResources.add("/users/dav/mohorn/CausalHighPassFilters/.DS_Store");
    theResources.add("/users/dav/mohorn/CausalHighPassFilters/CausalHighPassFilters.html");
    theResources.add("/users/dav/mohorn/CausalHighPassFilters/causalHighPassModelBAC.png");
    theResources.add("/users/dav/mohorn/CausalHighPassFilters/causalHighPassSS.png");
    theResources.add("/users/dav/mohorn/CausalHighPassFilters/cubicAccEq.png");
    theResources.add("/users/dav/mohorn/CausalHighPassFilters/cubicVelEq.png");
    theResources.add("/users/dav/mohorn/CausalHighPassFilters/exampleCHP.png");
    theResources.add("/users/dav/mohorn/CausalHighPassFilters/NYSE_DailyIncreasing.txt");
    theResources.add("/users/dav/mohorn/CausalHighPassFilters/quarticAccEq.png");
    theResources.add("/users/dav/mohorn/CausalHighPassFilters/quarticVelEq.png");
    theResources.add("/users/dav/mohorn/CausalHighPassFilters/quinticAccEq.png");
    theResources.add("/users/dav/mohorn/CausalHighPassFilters/quinticVelEq.png");
    theResources.add("/users/dav/mohorn/CausalHighPassFilters/sexticAccEq.png");
    theResources.add("/users/dav/mohorn/CausalHighPassFilters/sexticVelEq.png");
    theResources.add("/users/dav/mohorn/CausalHighPassFilters/CausalHighPassFilters.html");
    theResources.add("/users/dav/mohorn/CausalHighPassFilters/NYSE_DailyIncreasing.txt");
    return theResources;
  }

  static {
    __translatorUtil = new TranslatorUtil();
  }

  /**
   * Reads launcher flags, applies the look and feel only when one was named, adds the model
   * directory to the resource search path, sets the library path and registers the help page; it
   * returns true on every path.
   */
  static public boolean _common_initialization (String[] args) {
    String _theLookAndFeel = null;
    boolean _decorate = true;
    if (args!=null) {
      for (int i=0; i<args.length; i++) {
      	// The value after -_lookAndFeel is consumed through ++i, so the loop does not treat it as
      	// a flag.
      	if (args[i].equals("-_lookAndFeel")) {
      		_theLookAndFeel = args[++i];
      	}
	  	else if (args[i].equals("-_decorateWindows")) {
	  		_decorate = true;
	  	}
	  	else if (args[i].equals("-_doNotDecorateWindows")) {
	  		_decorate = false;
	  	}
       }
    }
    if (_theLookAndFeel!=null) OSPRuntime.setLookAndFeel (_decorate, _theLookAndFeel);
    ResourceLoader.addSearchPath (_getModelDirectory());
    boolean _libraryPathSet=false;
    try {  // Check to see if we have to show the launcher help
      if ("true".equals(System.getProperty("org.osp.launcher"))) {
        OSPRuntime.setLauncherMode (true);
      }
    } catch (Exception  exc) {}
    try {
      // When the osp_ejs property is present the library path is set here; otherwise the fallback
      // after the screen check sets the same path.
      if (System.getProperty("osp_ejs")!=null) {
        Simulation.setPathToLibrary( "C:/Users/ejsuser/ejs/EJS_4.3.7/bin/config/" );
        _libraryPathSet = true;
      }
    }
    catch (Exception  exc) { _libraryPathSet = false; }
    // A missing or non-numeric screen property throws, is ignored, and leaves the default screen
    // unchanged.
    try {  EjsControl.setDefaultScreen (Integer.parseInt(System.getProperty("screen"))); }
    catch (Exception  exc) {}
    if (!_libraryPathSet) Simulation.setPathToLibrary( "C:/Users/ejsuser/ejs/EJS_4.3.7/bin/config/" );
    // Registered under the default locale, so a lookup with any other locale still falls back to
    // this page.
    _addHtmlPageInfo ("CausalHighPassFilters", "_default_", "CausalHighPassFilters", "/users/dav/mohorn/CausalHighPassFilters/CausalHighPassFilters.html");
    return true;
  }

  static public void main (String[] a) {
    if (!_common_initialization (a)) {
      if (OSPRuntime.isLauncherMode()) return;
      java.lang.System.exit(-1);
    }
    new CausalHighPassFilters(a);
  }

  /**
   * Builds the model inside the given frame and hands back only its plotting panel, or null if
   * common initialization reports failure.
   */
  static public JComponent getModelPane(String[] a, JFrame f) {
    if (!_common_initialization (a)) return null;
    return  (JComponent)(new CausalHighPassFilters("plottingFrame",f,null, null, a,true))._getView().getComponent("plottingFrame") ;
  }

  public CausalHighPassFilters() {
    this( null, null, null, null, null, false);
  }

  public CausalHighPassFilters(String[] a) {
    this( null, null, null, null, a, true);
  }

  public CausalHighPassFilters(String _viewName, Frame _viewFrame, URL _viewURL, LauncherApplet _theApplet, String[] a, boolean _enableAutomaticResume) {
    // The control window stays hidden while the simulation builds the view and applies the
    // arguments, then is released.
    ControlWindow.setKeepHidden(true);
    __theArguments = a;
    __theApplet = _theApplet;
    NumberFormat _format = NumberFormat.getInstance();
    if (_format instanceof DecimalFormat)  ((DecimalFormat) _format).getDecimalFormatSymbols().setDecimalSeparator('.');
    _simulation = new CausalHighPassFiltersSimulation(this, _viewName, _viewFrame, _viewURL, _enableAutomaticResume);
    _view = (CausalHighPassFiltersView) _simulation.getView();
    _simulation.processArguments(a);
    ControlWindow.setKeepHidden(false);
  }

  @Override
  public String _getClassEjsModel () { return _getEjsModel(); }
  @Override
  public Set<String> _getClassEjsResources () { return _getEjsResources(); }
  @Override
  public String _getClassModelDirectory () { return _getModelDirectory(); }
  @Override
  public View _getView () { return _view; }
  @Override
  public Simulation _getSimulation () { return _simulation; }

  @Override
  public int _getPreferredStepsPerDisplay() { return  1 ; }


  // Model Variables

  // Constant Variables

  // Variables

  public int n =  60 ; // length of signal
  public double[] signal; // y(t) the discrete signal (closing stock price), given
  public double [] time; // time axis of the signal
  public String[] type; // Type of Signal
  public String[] tickers;
  public String ticker = "";
  public String dataString = ""; //string from NYSE data text
  public double[] close; // array of all closing values
  public double[] x;
  public int N = 2;
  public double vel;
  public double accel;
  /**
   * Count of matching data lines skipped before collection begins; 0 starts at the first match.
   */
  public double startDay= 0.0;
  /**
   * Text from the n selector, parsed only by initWithN.
   */
  public String nextN= "";
  /**
   * Chooses the frequency-based alpha in computeEMA instead of the fixed-length one.
   */
  public boolean adaptive;
  /**
   * Fixed EMA length; alpha = 2/(M+1), so M = 9 gives 0.2.
   */
  public int M;
  public double[] y; // resulting EMA signal
  public double lineX = -10;
  public double maxSignal;
  public double minSignal;
  /**
   * Shared by all four orders, so the bounds cover every velocity trace, and likewise for
   * acceleration.
   */
  public double maxV;
  public double minV;
  public double maxA;
  public double minA;
  public String plottingPanelString= "Title";
  public java.awt.Color indicatorColor;
  /**
   * Time coordinate of the cursor; each readout converts it to an index with getTimeIndex.
   */
  public double cursorX;
  public String priceString= null;
  public String velString= null;
  public String accString= null;
  public String panelString1= null;
  public String panelString2= null;
  public String panelString3= null;// for cursor
  public double[] v3; //cubic velocity array with weights
  public double[] a3; //cubic acceleration array with weights
  /**
   * When true the indicators read the smoothed y, otherwise the raw signal.
   */
  public boolean filterFirst;
  public double[] v4; //quartic velocity array with weights
  public double[] a4; //quartic acceleration array with weights
  public String indicatorType= "Sextic";
  public double[] v5; //quintic velocity array with weights
  public double[] a5; //quintic acceleration array with weights
  public double[] v6; //sextic velocity array with weights
  public double[] a6; //sextic acceleration array with weights
  public boolean show4;
  public boolean show3;
  public boolean show5;
  public boolean show6;
  public double aC= .25; // amplitude of the given sine function for testing purpose
  public double w0= Math.PI/4; // Frequency of the given sine function for testing purpose
  public double c= .1; // rate for chirp function
  public double dC= 0.0; // offset for sin and chirp
  public ResourceFinder resourceFinder1;

  // Variables for internal use
  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_constraints1 = true;

  public void _setPageEnabled(String page, boolean enabled) {
    boolean found=false;
    // Only "init" and "fixed" are recognised; any other name just prints a warning.
    if ("init".equals(page)) {found=true; _isEnabled_initialization1=enabled;}
    if ("fixed".equals(page)) {found=true; _isEnabled_constraints1=enabled;}
    if (!found) System.out.println("_setPageEnabled() warning. Page not found: "+page);
  }

  @Override
  public void _resetModel() {
    // A reset re-enables both pages, undoing any earlier _setPageEnabled calls.
    _isEnabled_initialization1 = true;
    _isEnabled_constraints1 = true;

    // Constant Initialization

    // Variable Initialization
    n =  60 ;
    signal = new double[n];


    time = new double[n];


    type = new String[5] ;


    tickers = new String[5] ;
    close = new double[n];


    x = new double[n];


    N = 2;
    startDay= 0.0;
    y = new double[n];


    lineX = -10;
    plottingPanelString= "Title";
    priceString= null;
    velString= null;
    accString= null;
    panelString1= null;
    panelString2= null;
    panelString3= null;
    v3 = new double[n];


    a3 = new double[n];


    v4 = new double[n];


    a4 = new double[n];


    indicatorType= "Sextic";
    v5 = new double[n];


    a5 = new double[n];


    v6 = new double[n];


    a6 = new double[n];


    aC= .25;
    w0= Math.PI/4;
    c= .1;
    dC= 0.0;
    // The finder is created on every reset; the initialization page reads its text.
    resourceFinder1 = new ResourceFinder(this, "./CausalHighPassFilters/NYSE_DailyIncreasing.txt");
  }

  public void _initializeSolvers () {
  }
  @Override
  public void _initializeModel () {
    __shouldBreak=false;
    // Solvers are initialized only if the initialization page did not set __shouldBreak.
    if (_isEnabled_initialization1) _initialization1();
    if (__shouldBreak) return;
    _initializeSolvers();
  }
  @Override
  public void _automaticResetSolvers () {
  }
  @Override
  public void _resetSolvers () {
  }
  @Override
  public void _stepModel () {
    __shouldBreak=false;
  }
  @Override
  public void _updateModel () {
    __shouldBreak=false;
    // Runs on every update so the readouts follow the cursor as it moves.
    if (_isEnabled_constraints1) _constraints1();
    if (__shouldBreak) return;
  }

  @Override
  public void _freeMemory () {
    // The simulation is marked ended before the arrays are dropped.
    getSimulation().setEnded(); // This allows disposing the view
    // Reset arrays
    signal =null;
    time =null;
    type =null;
    tickers =null;
    close =null;
    x =null;
    y =null;
    v3 =null;
    a3 =null;
    v4 =null;
    a4 =null;
    v5 =null;
    a5 =null;
    v6 =null;
    a6 =null;
    System.gc();
  }

// Pages
// Pages for the model
   /** Initialization Page */
   public void  _initialization1 () {
    // The text must be loaded before customInit, because the market-data branch of initSignal
    // tokenizes dataString.
    dataString= resourceFinder1.getString();
    customInit();
   }

   /** Fixed Constraints */
   public void  _constraints1 () {
    setStrings();
    // Each readout indexes by the same mapped cursor time, so every array read here must have
    // length n.
    panelString1= String.format("t = %.3f , x = %.2f", cursorX, signal[getTimeIndex(cursorX)]);
    panelString2= String.format("t = %.3f , v3 = %.2f, v4= %.2f, v5 = %.2f, v6 = %.2f", cursorX, v3[getTimeIndex(cursorX)],v4[getTimeIndex(cursorX)],v5[getTimeIndex(cursorX)],v6[getTimeIndex(cursorX)]);
    panelString3= String.format("t = %.3f , a3 = %.2f, a4= %.2f, a5 = %.2f, a6 = %.2f", cursorX, a3[getTimeIndex(cursorX)],a4[getTimeIndex(cursorX)],a5[getTimeIndex(cursorX)],a6[getTimeIndex(cursorX)]);
   }


// Custom Methods


   // Called anytime reset is initiated
  public void customInit() {
    // Bounds restart on each rebuild; velocity and acceleration bounds start at zero, so their
    // ranges always include zero.
    maxSignal=0.0;
    minSignal=1000;
    minV = 0;
    maxV = 0;
    minA = 0;
    maxA = 0;
    // Arrays are reallocated before initSignal because n may have just changed through initWithN.
    initArrays();
    initSignal();
    // For Sine with n = 60, index 30 holds time 30 × 50/60 = 25.
    cursorX = time[n/2]; //start cursor in the middle of the plot
    // Smoothing runs before the indicators because the filtered branch reads y.
    computeEMA();

    if(filterFirst){
     computeCubicIndicators(y);
     computeQuarticIndicators(y);
     computeQuinticIndicators(y);
     computeSexticIndicators(y);
     }
     else{
     computeCubicIndicators(signal);
     computeQuarticIndicators(signal);
     computeQuinticIndicators(signal);
     computeSexticIndicators(signal);
    }
    setTitle();
    setColor();
  }

  // called anytime n stuff is reset
  public void initWithN(String strNextN) {
   // Non-numeric text makes Integer.parseInt throw before n changes, and a refused range leaves n as it was.
   int nextValue= Integer.parseInt(strNextN);
   // With startDay 2500, a new length of 60 gives 2560, so it is refused and n stays as it was.
   if(startDay+nextValue < 2540) //cap to how long our given data is
   {
     n= nextValue;
     customInit();
   }
  }

  public void initArrays() {
    signal = new double[n];
    time = new double[n];
    y = new double[n];
    v3 = new double[n];
    a3 = new double[n];
    v4 = new double[n];
    a4 = new double[n];
    v5 = new double[n];
    a5 = new double[n];
    v6 = new double[n];
    a6 = new double[n];
    close = new double[n];
  }

  public void setTitle(){
   // Plot title for the selected signal

  String title = "";
  // A ticker that matches none of these leaves the title empty.
  if (ticker.equals("Chirp")) { title = "Test Chirp Signal";}
  if (ticker.equals("BAC")) {  title = "Bank of America Daily Closing Price";  }
  if (ticker.equals("IBM")) {  title = "IBM Daily Closing Price";  }
  if (ticker.equals("MCD")) {  title = "McDonald's Daily Closing Price"; }
  if (ticker.equals("Sine")) { title = "Test Sine  Wave";}
  if (ticker.equals("VZ")) {  title = "Verizon Daily Closing Price"; }
	if (ticker.equals("XOM")) {
		title = "Exxon Mobile Daily Closing Price";
	}
	// The filter description is appended only when indicators are computed on the smoothed signal.
	if (filterFirst) {
		if (adaptive) {
			plottingPanelString = title + " filtered with an Adaptive EMA";}
    // Then it was an EMA and not Adaptive
		else {
			plottingPanelString = title + " filtered with EMA of length " + M;}
	} else {
			plottingPanelString = title;}
  }

public void setColor() {
	// Indicator traces are drawn blue for filtered input and black for raw input.
	if (filterFirst) {indicatorColor = Color.BLUE;}
  else {
    indicatorColor = Color.BLACK;
  }
}

  public void setStrings(){
   // Fixed strings, reassigned on every update by the constraints page.
   priceString="a";
   velString = "b";
   accString =  "c";
  }


  public void initSignal() {
   // Both test signals use a step of 50/n, so n = 60 gives a step of 0.8333 and times from 0 to
   // 49.17; the chirp phase w0(1 + c t)t makes its frequency rise with t.
   if(ticker.equals("Chirp")){
     // it is important that these t's match, or else time array will be messed up
    double iterationTime = 0;
    double dt = 50.0 / n;
    for(int i=0 ; i<n ; i++){
      time[i] = iterationTime;
      signal[i] = aC*Math.sin(w0*(1+c*iterationTime)*iterationTime) + dC;
      iterationTime = iterationTime + dt;
      }
    }

    else if(ticker.equals("Sine")){
      double iterationTime = 0;
      double dt = 50.0 / n;
      for(int i=0 ; i<n ; i++){
        time[i] = iterationTime;
        signal[i] = aC*Math.sin(w0*iterationTime) + dC;
        iterationTime = iterationTime + dt;
        }
      }


    else{ // Given NYSE Data
      // Each line is one record; the first line is taken before the loop so the null check works
      // as the end-of-text marker.
      StringTokenizer dataLines= (new StringTokenizer (dataString,"\n"));
      String str = dataLines.nextToken();
      int iteration = 0;
      boolean dateMet = false;
      // startDay 0 collects from the first matching line; otherwise matching lines are counted off
      // first.
      if (startDay == 0.0){ dateMet = true; }

      int index = 0;

        while( str != null && iteration< n ){
          if(str.contains(ticker)){
            if(dateMet ){
              // Columns are type, ticker, date, open, low, high and close, so the close is the
              // seventh token.
              StringTokenizer lineTokens = new StringTokenizer(str,",");
              lineTokens.nextToken(); //Type, doesn't matter
              lineTokens.nextToken();//Ticker, also dont care cause we already know
              String date= lineTokens.nextToken();//Date format yyyy-mm-dd
              lineTokens.nextToken();//Stock Opening
              lineTokens.nextToken();//Low
              lineTokens.nextToken();//High
              time[iteration] =dateToDouble(date);
              signal[iteration] = Double.parseDouble(lineTokens.nextToken());// closing price
              iteration++;
            }
            else if (index < startDay){
              index++;
              if( index == startDay){
                dateMet = true;
              }
            }
          }
          if( str.contains(ticker) && dateMet ){
          }
          // The loop stops after n samples or at the end of the text; slots not filled keep their
          // zero.
          str = dataLines.hasMoreTokens() ? dataLines.nextToken() : null;
      }
    }
    // Widens the bounds reset in customInit to cover every sample, including unfilled zeros.
    for(int i=0 ; i<signal.length ; i++) {
      if(signal[i] > maxSignal){ maxSignal = signal[i]; }
      if(signal[i] < minSignal){ minSignal = signal[i]; }
    }
  }


  /**
   * Year plus month/12 plus day/365; month 6 and day 15 add 0.5 and 0.0411, so times increase
   * within a year while staying in year units.
   */
  public double dateToDouble(String date){
    StringTokenizer lineTokens = new StringTokenizer(date,"-");
    return Integer.parseInt(lineTokens.nextToken()) + Integer.parseInt(lineTokens.nextToken())/12.0 + Integer.parseInt(lineTokens.nextToken())/365.0; //accounts for year, month, day
  }


  public int getTimeIndex(double t){ // maps a time value to an array index

    // Maps time linearly onto an index and truncates. Example: Sine with n = 60 spans time 0 to
    // 49.17, so t = 25 gives (25/49.17)*60 = 30.5, which becomes index 30. From time[n-1] on the
    // index stays n-1. time[0] and time[n-1] must differ.
    return Math.min(n-1, (int) ( ( ((t - time[0]) / (time[n-1] - time[0]) ) * n ) ));
  }

  /**
   * The first three outputs copy the signal, because the frequency estimate reads signal[i-3].
   */
  public void computeEMA(){

    y[0] = signal[0]; //Seed the recursion with the raw signal
    for (int i = 0; i < n; i++) {
      if( i < 3){ y[i] = signal[i] ; }
      else{
        double beta = circularFrequencyofSignalAtIndex(i);
        double alpha ;
        if(adaptive == true) {
          // The estimate yields NaN on degenerate samples; then, or below 1 radian per sample,
          // alpha is 0.5. Otherwise beta 1.5 gives 0.66/1.34 ≈ 0.49, and beta π gives about 0.22.
          if (beta<1 || Double.isNaN(beta)) {
						alpha = 0.5;} // can't have alpha = 0
          else { alpha = 0.66 / (beta - 0.16); }
        }
        else { //Regular EMA
          alpha = 2.0 / (M + 1);
        }

        // Standard recursive average: alpha 1 copies the input, and smaller alpha keeps more of
        // the previous output.
        y[i] = alpha * signal[i] + (1.0-alpha) * y[i-1];

      }
    }
  }



  /**
   * Weights for each derivative sum to zero, so a constant input gives 0. For a ramp rising 1 per
   * sample, v3 = 11/6·3 − 3·2 + 3/2·1 = 1 and a3 = 0. Results are per sample, not per unit of
   * time.
   */
  public void computeCubicIndicators( double[] thisSignal ){

     for (int i = 0; i < n; i++) {

       // Indices with too little history are set to zero and do not touch the bounds.
       if (i < 3 ){ // not enough previous samples yet

         v3[i] = 0;
         a3[i] = 0;

       }
       else{
        // derivatives with weights
        v3[i] = (11.0 / 6.0)*thisSignal[i] - 3.*thisSignal[i - 1] + (3.0 / 2.0)*thisSignal[i - 2] - (1.0/3.0)*thisSignal[i - 3];
        a3[i] = 2.*thisSignal[i] - 5.*thisSignal[i - 1] + 4.* thisSignal[i - 2] - 1.*thisSignal[i - 3];

        if (v3[i] > maxV){ maxV = v3[i];}
        if (v3[i] < minV){ minV = v3[i];}

        if (a3[i] > maxA){ maxA = a3[i];}
        if (a3[i] < minA){ minA = a3[i];}

      }
   }
  }

  /**
   * Five-point version; on the same ramp at i = 4, v4 = 25/12·4 − 4·3 + 3·2 − 4/3·1 = 1.
   */
  public void computeQuarticIndicators(double[] thisSignal){

     for (int i = 0; i < n; i++) {
       if (i < 4 ){
         v4[i] = 0;
         a4[i] = 0;
       }
       else{
         v4[i] = ((25.0/12.0)*thisSignal[i]) + (-4.*thisSignal[i-1]) + ((3.)*thisSignal[i-2])+ ((-4.0/3.0)*thisSignal[i-3]) + (0.25)*thisSignal[i-4];
         a4[i] = ((35.0/12.0)*thisSignal[i]) + ((-26.0/3.0)*thisSignal[i-1]) + ((19.0/2.0)*thisSignal[i-2]) + ((-14.0/3.0)*thisSignal[i-3]) + ((11.0/12.0)*thisSignal[i-4]);

         if (v4[i] > maxV){ maxV = v4[i];}
         if (v4[i] < minV){ minV = v4[i];}

         if (a4[i] > maxA){ maxA = a4[i];}
         if (a4[i] < minA){ minA = a4[i];}

       }
     }
  }


  /**
   * Needs five earlier samples, so the first five outputs are zero.
   */
  public void computeQuinticIndicators(double[] thisSignal){
    for (int i = 0; i < n ; i++ ){
      if(i<5) {

      v5[i] = 0;
       a5[i] = 0;

      }
      else{
        v5[i] = ((137.0/60.0)	*	thisSignal[i])		+	((-5)	*	thisSignal[i-1])		+	((5)	*	thisSignal[i-2])	+	((-10.0/3.0)	*	thisSignal[i-3])	+	((5.0/4.0)	*	thisSignal[i-4])	+	((-1.0/5.0)	*	thisSignal[i-5]);
			a5[i] = ((15.0/4.0)	*	thisSignal[i])		+	((-77.0/6.0) 	* 	thisSignal[i-1])	+	((107.0/6.0) 	* 	thisSignal[i-2])	+	((-13)			*	thisSignal[i-3])	+	((61.0/12.0) 	* 	thisSignal[i-4])	+	((-5.0/6.0) 	* 	thisSignal[i-5]);

        if (v5[i] > maxV){ maxV = v5[i];}
        if (v5[i] < minV){ minV = v5[i];}

        if ( a5[i] > maxA){ maxA = a5[i];}
        if (a5[i] < minA){ minA = a5[i];}
      }
    }
  }


  /**
   * Needs six earlier samples; the velocity weights 2.45, −6, 7.5, −20/3, 3.75, −1.2 and 1/6 sum
   * to zero, so a constant input gives zero velocity.
   */
  public void computeSexticIndicators(double[] thisSignal){
    for (int i = 0; i < n ; i++ ){
      if(i<6){
      v6[i] = 0;
      a6[i] = 0;
      }
      else{
        v6[i] = (2.45) 	*	thisSignal[i]	+	(-6) 	* 	thisSignal[i-1] 	+ 	(7.5) *	thisSignal[i-2]	+	(-20.0/3.0)	*	thisSignal[i-3]	+	(3.750000)	*	thisSignal[i-4]	+	(-1.20000000)	*	thisSignal[i-5]	+	(1.0/6.0)	*	thisSignal[i-6];
        a6[i] = (4.5112) * thisSignal[i] +	(-17.4)	*	thisSignal[i-1]   +	(29.25)	*	thisSignal[i-2]	+	(-28.2222)	*	thisSignal[i-3]	+	(16.5000)	*	thisSignal[i-4]	+	(-5.4000)	*	thisSignal[i-5]	+	(0.7612)	*	thisSignal[i-6];

        if (v6[i] > maxV){ maxV = v6[i];}
        if (v6[i] < minV){ minV = v6[i];}

        if (a6[i] > maxA){ maxA = a6[i];}
        if (a6[i] < minA){ minA = a6[i];}
      }
    }
  }



  public double circularFrequencyofSignalAtIndex(int i){
   // For samples of cos(w·i + φ), the ratio equals 1 + 2cos w, so 3 − ratio = 4sin²(w/2), and the
   // expression returns w in radians per sample, within 0 to π. A ratio below −1 or above 3, or
   // equal middle samples, gives NaN, which computeEMA treats as low frequency.
   return 2*Math.asin(0.5*Math.sqrt(3-((signal[i]- signal[i-3])/(signal[i-1]-signal[i-2]))));
}

/////////////////////////////////////////////////////////////
// End of Model
/////////////////////////////////////////////////////////////

/** Method for "menuReset" action */
public void _method_for_menuReset_action()
{
// Both reset controls share this path back to the initial variable values.
_reset();
}

/** Method for "menuQuit" action */
public void _method_for_menuQuit_action()
{
_simulation.onExit();
}

/** Method for "checkBoxCubic" action */
public void _method_for_checkBoxCubic_action()
{
customInit();
}

/** Method for "checkBoxQuartic" action */
public void _method_for_checkBoxQuartic_action()
{
customInit();
}

/** Method for "checkBoxQuintic" action */
public void _method_for_checkBoxQuintic_action()
{
customInit();
}

/** Method for "checkBoxSextic" action */
public void _method_for_checkBoxSextic_action()
{
customInit();
}

/** Method for "plottingPanel" title */
public String _method_for_plottingPanel_title()
{
return "" + plottingPanelString + "";
}

/** Method for "resetButton" action */
public void _method_for_resetButton_action()
{
_reset();
}

/** Method for "signalComboBox" action */
public void _method_for_signalComboBox_action()
{
customInit();
}

/** Method for "startDayField" action */
public void _method_for_startDayField_action()
{
customInit();
}

/** Method for "nComboBox" action */
public void _method_for_nComboBox_action()
{
// Non-numeric text in nextN throws from Integer.parseInt inside this handler.
initWithN(nextN);
}

/** Method for "mLabel" visible */
public boolean _method_for_mLabel_visible()
{
// M is shown only for fixed-length smoothing, the only case where computeEMA reads it.
return !adaptive && filterFirst;
}

/** Method for "mField" action */
public void _method_for_mField_action()
{
customInit();
}

/** Method for "mField" visible */
public boolean _method_for_mField_visible()
{
return !adaptive && filterFirst;
}

/** Method for "adaptiveRadioButton" action */
public void _method_for_adaptiveRadioButton_action()
{
// Choosing either averaging mode forces filtering on, so the chosen smoothing reaches the
// indicators.
filterFirst = true;
customInit();
}

/** Method for "adaptiveRadioButton" actionon */
public void _method_for_adaptiveRadioButton_actionon()
{
filterFirst = true;
customInit();
}

/** Method for "adaptiveRadioButton" actionoff */
public void _method_for_adaptiveRadioButton_actionoff()
{
filterFirst = true;
customInit();
}

/** Method for "filterRadioButton" action */
public void _method_for_filterRadioButton_action()
{
// Recomputes with the current filterFirst and adaptive values.
customInit();
}



}
