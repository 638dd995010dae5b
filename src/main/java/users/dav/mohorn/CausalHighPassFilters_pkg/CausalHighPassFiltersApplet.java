/*
 * Runs the causal high-pass filter model as an applet. A static block turns off four optional
 * runtime tools when the class loads, before any instance exists. init registers resource search
 * paths and page info, then builds the model and caches its simulation and view. The model is
 * attached to the parent frame as "plottingFrame" when one exists, and otherwise has no view name
 * or frame. _reset and _initialize forward to the model, and stop hands shutdown to the
 * simulation's onExit.
 */
package users.dav.mohorn.CausalHighPassFilters_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class CausalHighPassFiltersApplet extends LauncherApplet 
{


  public CausalHighPassFiltersApplet() { }

  static
  {
    OSPRuntime.loadTranslatorTool = false;
    OSPRuntime.loadVideoTool = false;
    OSPRuntime.loadDataTool = false;
    OSPRuntime.loadExportTool = false;
  }


  @Override
  public void _reset() 
  {
    _model._reset();
  }

  @Override
  public void _initialize() 
  {
    _model._initialize();
  }

  @Override
  public void init() 
  {    
    super.init();    
    // The search paths are registered before the model is constructed, so resources the model
    // loads can be found on them.
    ResourceLoader.addAppletSearchPath("/users/dav/mohorn/");
    ResourceLoader.addSearchPath(getCodeBase()+"users/dav/mohorn/");
    ResourceLoader.addSearchPath("users/dav/mohorn/");
    CausalHighPassFilters._addHtmlPageInfo("CausalHighPassFilters","_default_",
      "CausalHighPassFilters","/users/dav/mohorn/CausalHighPassFilters/CausalHighPassFilters.html"); 
    if ( getParentFrame()!= null) 
    {
      _model = new CausalHighPassFilters("plottingFrame",getParentFrame(),getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();    
      
    } 
    else 
    {
      _model = new CausalHighPassFilters(null,null,getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
      
      
    }
    
    /**
     * To initiate the EJS description Panel and eMersion connection
     */
    _simulation.initEmersion(); 
    
  }


  @Override
  public void stop() 
  {  
    _model.getSimulation().onExit();
  }
  
}
