/*
 * Converts locale strings: parseLocale splits an underscore-separated code into a Locale, and
 * verifyLanguage maps a code to one of three full codes.
 */
package com.dorrotec.util.api.localization;

import java.util.Locale;

public class LocaleUtils {

	private static final String EN_US = "en_US";
	private static final String ES_ES = "es_ES";
	private static final String PT_BR = "pt_BR";

	public static Locale parseLocale(String locale) {
		String[] parts = locale.split("_");
		Locale locale1;
		// One to three parts give language, country and variant; four or more throw
		// IllegalArgumentException.
		switch (parts.length) {
			case 1:
				locale1 = new Locale(parts[0]);
				break;
			case 2:
				locale1 = new Locale(parts[0], parts[1]);
				break;
			case 3:
				locale1 = new Locale(parts[0], parts[1], parts[2]);
				break;
			default:
				throw new IllegalArgumentException();
		}
		return locale1;
	}

	public static String verifyLanguage(String language) {
		String[] parts = language.split("_");
		// Only the first part is compared, ignoring case. PT_xx gives pt_BR, and any other
		// language gives en_US.
		final String part = parts[0].equalsIgnoreCase("en") ? EN_US : parts[0].equalsIgnoreCase("pt") ? PT_BR : parts[0].equalsIgnoreCase("es") ? ES_ES : EN_US;
		return part;
	}
	
}
