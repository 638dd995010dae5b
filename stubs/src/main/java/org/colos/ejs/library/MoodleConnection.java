// Stand-in for the runtime library of the model: the connection to a Moodle server, which can't be had here; it keeps its two arguments.
package org.colos.ejs.library;

public class MoodleConnection {
	private final LauncherApplet applet;
	private final Simulation simulation;

	public MoodleConnection(LauncherApplet applet, Simulation simulation) {
		this.applet = applet;
		this.simulation = simulation;
	}
}
