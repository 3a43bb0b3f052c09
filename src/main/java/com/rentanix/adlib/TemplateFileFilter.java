package com.rentanix.adlib;

import java.io.File;
import java.io.FilenameFilter;

/*
 * ------------------------------------------------------------------
 * parts of a downloaded template whose names begin with the prefix
 * ("i": the images that m.html names as #<file>#)
 * ------------------------------------------------------------------
 */
final class TemplateFileFilter implements FilenameFilter {
	private final String prefix;
	final AdlibConfig config;

	TemplateFileFilter(AdlibConfig config, String prefix) {
		this.config = config;
		this.prefix = prefix;
	}

	public final boolean accept(File dir, String name) {
		return name.startsWith(prefix);
	}
}
