/*
 * Builds, checks, swaps and strips the WebIdentifier run identifier in URL strings, locating it by
 * the literal ID_ up to the next slash or the end of the string.
 */
package com.dorrotec.util.api.revision;

public class WebIdentifierUtil {

	/**
	 * The prefix value goes before the url and the suffix value after it; for url app with prefix
	 * IDENTIFIER_WITH_SLASH_SUFFIX and no suffix the result is ID_123/app.
	 */
	public static String addIdentifier(String url, WebIdentifier preffix, WebIdentifier suffix) {
		if (preffix != null)
			url = preffix.getValue().concat(url);
		return suffix != null ? url.concat(suffix.getValue()) : url;
	}

	public static String addIdentifier(String url, WebIdentifier preffix) {
		return addIdentifier(url, preffix, null);
	}

	public static boolean containsIdentifier(String url) {
		return url.contains("ID_");
	}

	/**
	 * Expects the url to contain ID_; otherwise indexOf gives -1 and substring throws.
	 */
	public static boolean isValidIdentifier(String url) {
		int initID = url.indexOf("ID_");
		int finalID = url.indexOf("/", initID);
		if (finalID == -1)
			finalID = url.length();
		String id = url.substring(initID, finalID);
		return id.trim().equalsIgnoreCase(WebIdentifier.identifier);
	}

	/**
	 * For /a/ID_1/b the result is /a/ plus the current identifier plus /b; only the first ID_
	 * occurrence is replaced.
	 */
	public static String replaceOldIdentifier(String url) {
		if (containsIdentifier(url)) {
			int initRevision = url.indexOf("ID_");
			int finalRevision = url.indexOf("/", initRevision);
			if (finalRevision == -1)
				finalRevision = url.length();
			url = url.substring(0, initRevision).concat(WebIdentifier.identifier).concat(url.substring(finalRevision, url.length()));
		}
		return url;
	}

	public static String removeIdentifier(String url, WebIdentifier revision) {
		// replaceAll treats the value as a regular expression and removes every occurrence.
		return containsIdentifier(url) ? url.replaceAll(revision.getValue(), "") : url;
	}

	public static String removeIdentifier(String url) {
		return removeIdentifier(url, WebIdentifier.IDENTIFIER_WITHOUT_SLASH);
	}
}
