// Stand-in for the runtime library of the model: an HTML page of the model, in one language.
package org.colos.ejs.library.utils;

public class HtmlPageInfo {
	private final LocaleItem localeItem;
	private final String path;

	public HtmlPageInfo(LocaleItem localeItem, String name, String path) {
		this.localeItem = localeItem;
		this.path = path;
	}

	public LocaleItem getLocaleItem() { return localeItem; }

	/** Where the page is on the class path. */
	public String getPath() { return path; }
}
