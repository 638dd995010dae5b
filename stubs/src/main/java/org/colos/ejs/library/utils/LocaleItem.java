// Stand-in for the runtime library of the model: a language the model can be shown in.
package org.colos.ejs.library.utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LocaleItem {
	private static final Map<String,LocaleItem> items = new HashMap<String,LocaleItem>();
	private final Locale locale;

	private LocaleItem(Locale locale) { this.locale = locale; }

	/** "_default_", a language code such as "es" or "en_US", or else null. One item a name. */
	public static synchronized LocaleItem getLocaleItem(String name) {
		String[] part = name.split("_");
		List<String> countries = Arrays.asList(Locale.getISOCountries());
		if (!"_default_".equals(name) && (part.length > 2 || !Arrays.asList(Locale.getISOLanguages()).contains(part[0])
			|| (part.length == 2 && !countries.contains(part[1])))) return null;
		return items.computeIfAbsent(name, key -> new LocaleItem(key.startsWith("_") ? null : new Locale(part[0], part.length > 1 ? part[1] : "")));
	}

	public boolean isDefaultItem() { return locale == null; }
}
