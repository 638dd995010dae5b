// Stand-in for the runtime library of the model: the base of every element of the view.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.border.EtchedBorder;

public abstract class ControlElement {
	protected EjsControl control;
	protected String name;
	protected Object object;
	/** The model variable that holds this element's value. */
	protected String variable;
	/** action, actionon, actionoff, _ejs_SecondAction_ and the like: what to call. */
	protected final Map<String,String> actions = new HashMap<String,String>();
	final Map<String,String> bindings = new HashMap<String,String>();
	final Map<String,String> expressions = new HashMap<String,String>();
	private String position;

	/** Builds what getObject() returns, once the element has its control and name. */
	protected abstract Object create();

	public Object getObject() { return object; }

	/** Whether this is the element the control was asked to build into another program's frame. */
	protected boolean embedded() { return name.equals(control.viewName) && control.frame != null; }

	/**
	 * "%...%" is taken from the model on each update; the name of a model variable makes the property
	 * follow that variable; anything else is a literal.
	 */
	public ControlElement setProperty(String property, String value) {
		if (value.length() > 1 && value.startsWith("%") && value.endsWith("%")) {
			expressions.put(property, value.substring(1, value.length() - 1));
			apply(property, control.evaluate(expressions.get(property)));
		}
		else if ("variable".equals(property) || control.values.containsKey(value)) {
			if ("variable".equals(property)) variable = value;
			else bindings.put(property, value);
			if (control.values.containsKey(value)) apply(property, control.values.get(value));
		}
		else if (property.startsWith("action") || property.startsWith("_ejs_")) actions.put(property, value);
		else if ("position".equals(property)) position = Character.toUpperCase(value.charAt(0)) + value.substring(1);
		else if ("parent".equals(property)) control.getElement(value).addChild(this);
		else apply(property, value);
		return this;
	}

	/** A bound variable changed: the properties bound to it follow ("variable" is the element's value). */
	void follow(String changed, Object value) {
		if (changed.equals(variable)) apply("variable", value);
		bindings.forEach((property, bound) -> { if (bound.equals(changed)) apply(property, value); });
	}

	/** Steps (1) to (3) of a change: the bound variable takes the value. */
	protected void write(Object value) {
		if (variable != null) control.changed(this, value);
	}

	/** Steps (4) and (5) of a person's change: the actions named, then the second action. */
	protected void act(String... keys) {
		for (String key : keys) if (key != null) control.evaluate(actions.get(key));
		if (control.updateSimulation) control.evaluate(actions.get("_ejs_SecondAction_"));
	}

	/** A button whose click is a person's action, or a toggle of its own when it has a variable. */
	protected <T extends AbstractButton> T listen(T button) {
		button.addActionListener(e -> {
			if (variable != null) write(button.isSelected());
			act("action", variable == null ? null : button.isSelected() ? "actionon" : "actionoff");
		});
		return button;
	}

	/** The Swing component that the common properties go to, and the container of the children. */
	protected JComponent component() { return object instanceof JComponent ? (JComponent) object : null; }

	protected void addChild(ControlElement child) {
		if (child.position == null) component().add((Component) child.object);
		else component().add((Component) child.object, child.position);
	}

	protected void apply(String property, Object value) {
		JComponent component = component();
		if (component == null) return;
		switch (property) {
		case "text":
			if (component instanceof AbstractButton) ((AbstractButton) component).setText(String.valueOf(value));
			else if (component instanceof JLabel) ((JLabel) component).setText(String.valueOf(value));
			break;
		case "image": ((AbstractButton) component).setIcon(new ImageIcon(ControlElement.class.getResource(value.toString()))); break;
		case "tooltip": component.setToolTipText(String.valueOf(value)); break;
		case "foreground": component.setForeground(color(value)); break;
		case "background": component.setBackground(color(value)); break;
		case "visible": component.setVisible(bool(value)); break;
		case "layout": component.setLayout(layout(value.toString())); break;
		case "borderType": component.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED)); break;
		case "size":
			String[] size = value.toString().split(",");
			Dimension preferred = component.getPreferredSize();
			int width = Integer.parseInt(size[0].trim()), height = Integer.parseInt(size[1].trim());
			component.setPreferredSize(new Dimension(width > 0 ? width : preferred.width, height > 0 ? height : preferred.height));
			break;
		case "variable":
			if (component instanceof AbstractButton) ((AbstractButton) component).setSelected(bool(value));
			break;
		case "selected":
			((AbstractButton) component).setSelected(bool(value));
			write(bool(value));
			break;
		default:
		}
	}

	protected static boolean bool(Object value) {
		return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value));
	}

	protected static double number(Object value) {
		return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
	}

	/** A colour by name in any case, or "r,g,b". */
	protected static Color color(Object value) {
		if (value instanceof Color) return (Color) value;
		String[] rgb = value.toString().split(",");
		if (rgb.length == 3) return new Color(Integer.parseInt(rgb[0].trim()), Integer.parseInt(rgb[1].trim()), Integer.parseInt(rgb[2].trim()));
		try { return (Color) Color.class.getField(value.toString().trim().toUpperCase()).get(null); }
		catch (ReflectiveOperationException exc) { return null; }
	}

	/** BORDER:h,v, GRID:rows,cols,h,v or FLOW:left|right,h,v. */
	protected static LayoutManager layout(String value) {
		String[] part = value.split("[:,]");
		switch (part[0]) {
		case "GRID": return new GridLayout(Integer.parseInt(part[1]), Integer.parseInt(part[2]), Integer.parseInt(part[3]), Integer.parseInt(part[4]));
		case "FLOW":
			int align = "left".equals(part[1]) ? FlowLayout.LEFT : "right".equals(part[1]) ? FlowLayout.RIGHT : FlowLayout.CENTER;
			return new FlowLayout(align, Integer.parseInt(part[2]), Integer.parseInt(part[3]));
		default: return new BorderLayout(Integer.parseInt(part[1]), Integer.parseInt(part[2]));
		}
	}
}
