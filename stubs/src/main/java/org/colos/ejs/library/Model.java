// Stand-in for the runtime library of the model: what every model shares.
package org.colos.ejs.library;

import java.util.Set;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;

public abstract class Model {
	static protected TranslatorUtil __translatorUtil;
	protected String[] __theArguments;
	protected LauncherApplet __theApplet;
	protected boolean __shouldBreak;

	public abstract HtmlPageInfo _getHtmlPageInfo(String fullClassName, LocaleItem baseLocale);

	public abstract String _getClassEjsModel();

	public abstract Set<String> _getClassEjsResources();

	public abstract String _getClassModelDirectory();

	public abstract View _getView();

	public abstract Simulation _getSimulation();

	public abstract int _getPreferredStepsPerDisplay();

	public abstract void _resetModel();

	public abstract void _initializeModel();

	public abstract void _automaticResetSolvers();

	public abstract void _resetSolvers();

	public abstract void _stepModel();

	public abstract void _updateModel();

	public abstract void _freeMemory();

	public Simulation getSimulation() { return _getSimulation(); }

	public void _reset() { getSimulation().reset(); }

	public void _initialize() { getSimulation().initialize(); }

	public boolean _isApplet() { return __theApplet != null; }

	public LauncherApplet _getApplet() { return __theApplet; }
}
