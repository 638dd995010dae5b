// Stand-in for the runtime library of the model: reads a text file of the model from the class path or the file system.
package org.colos.ejs.model_elements.input_output;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Model;
import org.opensourcephysics.tools.ResourceLoader;

public class ResourceFinder {
	private final Model model;
	private final String path;

	public ResourceFinder(Model model, String path) {
		this.model = model;
		this.path = path;
	}

	/** The whole text of the file, resolved against the model's directory and the search paths; null where there is none. */
	public String getString() {
		List<String> places = new ArrayList<String>();
		places.add(model._getClassModelDirectory());
		places.addAll(ResourceLoader.getSearchPaths());
		places.add("");
		for (String place : places) {
			String name = (place + path).replace("/./", "/").replaceFirst("^\\./", "");
			URL resource = ResourceFinder.class.getResource("/" + name.replaceFirst("^/", ""));
			File file = new File(name);
			try (InputStream in = resource != null ? resource.openStream() : file.isFile() ? new FileInputStream(file) : new URL(name).openStream()) {
				return new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
			catch (IOException exc) {} // not at this place
		}
		return null;
	}
}
