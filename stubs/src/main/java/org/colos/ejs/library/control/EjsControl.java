// Stand-in for the runtime library of the model: the view's elements and the table of model variables they share.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.colos.ejs.library.View;
import org.opensourcephysics.tools.ResourceLoader;

public class EjsControl {
	private static int defaultScreen = -1;

	final Object simulation;
	final String viewName;
	final Frame frame;
	final Map<String,Object> values = new HashMap<String,Object>();
	private final Map<String,Object> targets = new HashMap<String,Object>();
	private final Map<String,ControlElement> elementsByName = new HashMap<String,ControlElement>();
	private final List<ControlElement> elements = new ArrayList<ControlElement>();
	private final Set<String> listeners = new HashSet<String>();
	boolean updateSimulation = true;

	public record Value(Object object) {
		public Object getObject() { return object; }
	}

	/** With both a view name and a frame, the frame element of that name is built into a JRootPane. */
	public EjsControl(Object simulation, String viewName, Frame frame) {
		this.simulation = simulation;
		this.viewName = viewName;
		this.frame = frame;
	}

	/** Windows open on that screen; an index that no screen has means the default one. */
	public static void setDefaultScreen(int screen) { defaultScreen = screen; }

	public static int getDefaultScreen() { return defaultScreen; }

	public void addTarget(String name, Object target) { targets.put(name, target); }

	public ControlElement addElement(ControlElement element, String name) {
		element.control = this;
		element.name = name;
		element.object = element.create();
		elements.add(element);
		elementsByName.put(name, element);
		return element;
	}

	public ControlElement getElement(String name) { return elementsByName.get(name); }

	public ControlElement getConfigurableElement(String name) { return getElement(name); }

	public Component getComponent(String name) {
		Object object = getElement(name).getObject();
		return object instanceof Component ? (Component) object : null;
	}

	/** Sets a model variable in the table, and every element bound to it follows. */
	public void setValue(String name, Object value) {
		values.put(name, value);
		for (ControlElement element : elements) element.follow(name, value);
	}

	public Value getValue(String name) { return new Value(values.get(name)); }

	public Object getObject(String name) { return values.get(name); }

	public int getInt(String name) { return ((Number) values.get(name)).intValue(); }

	public double getDouble(String name) { return ((Number) values.get(name)).doubleValue(); }

	public boolean getBoolean(String name) { return (Boolean) values.get(name); }

	public String getString(String name) {
		Object value = values.get(name);
		return value == null ? null : value.toString();
	}

	/** After this, a change made by a person is handed to the model by the view's read(name). */
	public void addListener(String name) { listeners.add(name); }

	/** Steps (1) to (3) of a change: the table, the other elements bound to the variable, the model. */
	void changed(ControlElement source, Object value) {
		values.put(source.variable, value);
		for (ControlElement element : elements) if (element != source) element.follow(source.variable, value);
		if (listeners.contains(source.variable)) ((View) this).read(source.variable);
	}

	/** A variable name, or a call "target.method()" (a call without a target is on the simulation). */
	Object evaluate(String expression) {
		if (expression == null) return null;
		if (!expression.endsWith(")")) return values.get(expression);
		int dot = expression.indexOf('.');
		Object target = dot < 0 ? simulation : targets.get(expression.substring(0, dot));
		try {
			Method method = target.getClass().getMethod(expression.substring(dot + 1, expression.indexOf('(')));
			method.setAccessible(true);
			return method.invoke(target);
		}
		catch (InvocationTargetException exc) { exc.getCause().printStackTrace(); }
		catch (Exception exc) { exc.printStackTrace(); }
		return null;
	}

	/** The view's own propagateValues() sets every model variable. */
	public void propagateValues() {}

	public void update() {
		propagateValues();
		for (ControlElement element : elements) {
			element.expressions.forEach((property, expression) -> element.apply(property, evaluate(expression)));
			if (element.object instanceof Component) ((Component) element.object).repaint();
		}
	}

	/** The view's own reset() gives the elements their literal values again; the table keeps its values. */
	public void reset() {}

	/** The table is filled by the first update(). */
	public void initialize() {}

	/** Whether a person's change runs the elements' _ejs_SecondAction_. */
	public void setUpdateSimulation(boolean update) { updateSimulation = update; }

	/** This view has no elements menu. */
	public void addElementsMenuEntries() {}

	public void setUserCodebase(URL codebase) { ResourceLoader.addSearchPath(codebase.toString()); }
}
