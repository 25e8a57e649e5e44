/*
 * Looks up localized messages from the bundle family named after WSResourceBundle, with the locale
 * chosen at construction, and fills MessageFormat placeholders.
 */
package com.dorrotec.util.api.localization;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class I18N {

	private Locale locale;
	private ResourceBundle resourceBundle;

	/**
	 * @param locale Ex: pt_BR
	 * @see I18N#I18N(Locale)
	 */
	public I18N(String locale) {
		// A null string falls back to the JVM default locale instead of being parsed.
		this(locale != null ? LocaleUtils.parseLocale(locale) : Locale.getDefault());
	}

	public I18N(Locale locale) {
		this.locale = locale;
		resourceBundle = ResourceBundle.getBundle(WSResourceBundle.class.getName(), locale);
	}

	public String get(String key) {
		return this.get(key, (Object[]) null);
	}

	public String get(String key, Object params) {
		return this.get(key, new Object[] {params});
	}

	public String get(String key, Object[] params) {
		String message;
		try {
			message = resourceBundle.getString(key);
			if (params != null) {
				Object[] formattedParams = new Object[params.length];
				for (int i = 0; i < params.length; i++) {
					// String parameters are themselves translated as keys before formatting. For
					// example, get(msg, field.name) puts the text for field.name into placeholder
					// {0}, and unknown keys pass through unchanged.
					if (params[i] instanceof String) {
						formattedParams[i] = this.get((String) params[i]);
					} else {
						formattedParams[i] = params[i];
					}
				}
				message = MessageFormat.format(message, formattedParams);
			}
		} catch (MissingResourceException e) {
			// A missing key returns the key itself instead of throwing.
			message = key;
		}
		return message;
	}
	
	public Locale getLocale() {
		return locale;
	}
}
