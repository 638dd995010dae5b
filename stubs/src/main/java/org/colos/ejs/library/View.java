// Stand-in for the runtime library of the model: what the simulation and the model call on a view.
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

public interface View {
	Component getComponent(String name);

	ControlElement getConfigurableElement(String name);

	void reset();

	void update();

	void read();

	void read(String name);

	void propagateValues();

	void blockVariable(String name);
}
