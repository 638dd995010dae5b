/*
 * Builds and configures the simulation for the high-pass filter model. The constructor links the
 * model, its view and this simulation to each other and sets 20 frames per second. It resets with
 * autoplay left off, adds a description page and picks a locale. setViewLocale pushes display
 * texts, sizes, icons and combo box options into the named view elements. initEmersion adds a
 * Moodle connection only when every required applet parameter is present.
 */
package users.dav.mohorn.CausalHighPassFilters_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

@SuppressWarnings("javadoc")
class CausalHighPassFiltersSimulation extends Simulation
{

  public CausalHighPassFiltersSimulation(CausalHighPassFilters _model, String _viewName, Frame _parentFrame, URL _codebase, boolean _resetFirst) 
  {
    videoUtil = new VideoUtil();
    // Comparing against the literal avoids a null check when osp_ejs is unset. Reading a system
    // property can throw a SecurityException, and in that case the flag falls back to false.
    try 
    {setUnderEjs("true".equals(System.getProperty("osp_ejs")));}
    catch(Exception exc) {setUnderEjs(false);}
    
    setCodebase(_codebase);
    setModel(_model);
    // The model's back reference and its _view field are assigned here, so the model can reach
    // both objects the rest of this setup creates.
    _model._simulation = this;
    setView( _model._view = new CausalHighPassFiltersView(this,_viewName,_parentFrame) );
    // Only in applet mode does the applet capture the "plottingFrame" window.
    if (_model._isApplet()) _model._getApplet().captureWindow(_model, "plottingFrame");
    setFPS(20);
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    // _resetFirst only decides whether autoplay is switched off before or after reset runs; either
    // way autoplay ends up off.
    if (_resetFirst) { setAutoplay(false); reset(); } else { reset(); setAutoplay(false); }


    addDescriptionPage("CausalHighPassFilters",647,501,true);
    recreateDescriptionPanel();

  // An applet "locale" parameter overrides the locale. Without one, the current locale item is
  // applied again so the view texts still get set.
  if ((_model._getApplet() != null) && (_model._getApplet().getParameter("locale") != null)) setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")),false);
  else setLocaleItem(getLocaleItem(),false);

  }

  /**
   * A fresh list is built on each call, and it holds only "plottingFrame", the same window
   * getMainWindow returns.
   */
  @Override
  public List<String> getWindowsList() 
  {  List<String> _array = new ArrayList<String>();
    _array.add("plottingFrame");
    return _array;
  }

  @Override
  public String getMainWindow() { return "plottingFrame"; }


  @Override
  protected void setViewLocale() 
  {    getView().getConfigurableElement("plottingFrame").setProperty( "title", "Causal High Pass Filters Model" )
                                                         .setProperty( "size", "889,706" );
    getView().getConfigurableElement("menuBar");
    getView().getConfigurableElement("menuProgram").setProperty( "text", "Program" );
    getView().getConfigurableElement("menuReset").setProperty( "text", "Reset" )
                                                  .setProperty( "image", "/org/opensourcephysics/resources/controls/images/reset.gif" );
    getView().getConfigurableElement("menuQuit").setProperty( "text", "Quit" )
                                                  .setProperty( "image", "/org/opensourcephysics/resources/controls/images/close.gif" );
    getView().getConfigurableElement("menuType").setProperty( "text", "Toggle Indicators" );
    getView().getConfigurableElement("checkBoxCubic").setProperty( "text", "Cubic" );
    getView().getConfigurableElement("checkBoxQuartic").setProperty( "text", "Quartic" );
    getView().getConfigurableElement("checkBoxQuintic").setProperty( "text", "Quintic" );
    getView().getConfigurableElement("checkBoxSextic").setProperty( "text", "Sextic" );
    getView().getConfigurableElement("plottingPanel");
    getView().getConfigurableElement("signalTrail");
    getView().getConfigurableElement("emaTrail");
    getView().getConfigurableElement("cursor");
    getView().getConfigurableElement("indicatorsPanel");
    getView().getConfigurableElement("velocityPlottingPanel").setProperty( "title", "Velocity Indicator" );
    getView().getConfigurableElement("cursor2");
    getView().getConfigurableElement("v3");
    getView().getConfigurableElement("v4");
    getView().getConfigurableElement("v5");
    getView().getConfigurableElement("v6");
    getView().getConfigurableElement("accelerationPlottingPanel").setProperty( "title", "Acceleration Indicator" );
    getView().getConfigurableElement("cursor3");
    getView().getConfigurableElement("a3");
    getView().getConfigurableElement("a4");
    getView().getConfigurableElement("a5");
    getView().getConfigurableElement("a6");
    getView().getConfigurableElement("buttonsPanel").setProperty( "size", "0,30" );
    getView().getConfigurableElement("leftPanel");
    getView().getConfigurableElement("resetButton").setProperty( "image", "/org/opensourcephysics/resources/controls/images/reset.gif" );
    getView().getConfigurableElement("signalLabel").setProperty( "text", "Signal:" )
                                                     .setProperty( "tooltip", "Choose a stock ticker or a test function as the input signal" );
    // The options are a semicolon-separated list, and the default value "BAC" is one of them.
    getView().getConfigurableElement("signalComboBox").setProperty( "options", "BAC;IBM;MCD;VZ;XOM;Chirp;Sine" )
                                                       .setProperty( "value", "BAC" )
                                                       .setProperty( "size", "70,30" );
    getView().getConfigurableElement("startDayLabel").setProperty( "text", "Start:" )
                                                       .setProperty( "tooltip", "An integer [0,2540-Range] to represent the start day, 0 is January 3rd, 2000" );
    getView().getConfigurableElement("startDayField").setProperty( "format", "0" )
                                                      .setProperty( "size", "50,30" );
    getView().getConfigurableElement("nLabel").setProperty( "text", " Range:" )
                                                .setProperty( "tooltip", "Number of days of stock data to analyze / number of data points (max 2540)" );
    // The largest range offered, 1360, stays under the 2540-point maximum that the tooltip names.
    getView().getConfigurableElement("nComboBox").setProperty( "options", "5;10;15;30;100;182;365;730;1095;1360" )
                                                  .setProperty( "value", "730" )
                                                  .setProperty( "size", "55,30" );
    getView().getConfigurableElement("rightPanel");
    getView().getConfigurableElement("mLabel").setProperty( "text", " M =" );
    getView().getConfigurableElement("mField").setProperty( "format", "0" );
    getView().getConfigurableElement("adaptiveRadioButton").setProperty( "text", "Adaptive" );
    getView().getConfigurableElement("filterRadioButton").setProperty( "text", "Filter" )
                                                          .setProperty( "tooltip", "compute the indicators" );
    // The base class call runs last, after every element-specific value above has been set.
    super.setViewLocale();
  }


  @Override
  public LauncherApplet initEmersion()
  {
    // The base setup runs first, and its applet, possibly null, is returned whether or not a
    // Moodle connection is added.
    LauncherApplet _applet = super.initEmersion();
    // All six parameters must be present for the connection to be created. If any one is missing,
    // eMersion keeps whatever the base call left in it.
    if (_applet != null && _applet.getParameter("moodle_upload_file")!=null 
    		&& _applet.getParameter("ejsapp_id")!=null && _applet.getParameter("user_id")!=null && _applet.getParameter("context_id")!=null 
    		&& _applet.getParameter("language")!=null && _applet.getParameter("username")!=null) eMersion = new MoodleConnection(_applet,this);
    return _applet;
  }

}
