/*
 * Supplies message strings from classpath properties files named
 * messages[.prefix][_locale].properties. The constructor computes the locale suffix and requires
 * the base file to exist. handleGetObject then tries a cliente override file, then a file chosen
 * by the key's first two segments, then the base file. getPropertiesForKey loads each file once
 * and caches it.
 */
package com.dorrotec.util.api.localization;

import com.dorrotec.util.api.logging.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

public class WSResourceBundle extends ResourceBundle {

	
	private String languageSuffix;
	private Properties propertiesBase;
	private Map<String, Properties> mapProp = new HashMap<>();
	

	public WSResourceBundle(Locale locale) {
		if (locale == null) {
			throw new IllegalArgumentException("Locale não pode ser nulo");
		}
		
		this.languageSuffix = getBundleSuffix(locale);
		
		propertiesBase = getPropertiesForKey(null);
		if (propertiesBase == null) {
			Log.getLogger(this.getClass()).error("Erro suprimido pelo resource bundle: Não foi possível carregar nem gerar o arquivo messages.properties");
			throw new RuntimeException("Não foi possível carregar nem gerar o arquivo messages.properties");
		}
	}

	
	/**
	 * Builds the file-name suffix: language_country_variant when a variant is set,
	 * language_country when a country is set, and otherwise the language alone. For example, pt
	 * and BR give _pt_BR, and a null locale gives null, leaving no suffix.
	 */
	public String getBundleSuffix(Locale locale) {
		String s = null;
		if (locale != null) {
			String language = locale.getLanguage();
			String country = locale.getCountry();
			String variant = locale.getVariant();
			if (language != "" || country != "" || variant != "") {
				StringBuilder sb = new StringBuilder();
				sb.append('_');
				if (variant != "") {
					sb.append(language).append('_').append(country).append('_').append(variant);
				} else if (country != "") {
					sb.append(language).append('_').append(country);
				} else {
					sb.append(language);
				}
				s = sb.toString();
			}
		}
		return s;
	}

	@Override
	public Enumeration<String> getKeys() {
		return null;
	}

	@Override
	protected Object handleGetObject(String key) {
		Properties prop;
		String property;
		
		prop = getPropertiesForKey("cliente");
		if (prop != null) {
			property = prop.getProperty(key);
			if (property != null) {
				return property;
			}
		}
		
		// With at least two dots, the text before the second dot names a file and the rest is the
		// key inside it. For example, a.b.title reads title from messages.a.b plus the suffix.
		// Keys with fewer dots skip this step.
		int p1 = key.indexOf('.');
		int p2 = key.indexOf('.', p1 + 1);
		if (p1 != -1 && p2 != -1) {
			String keyPrefix = key.substring(0, p2);
			String keySuffix = key.substring(p2 + 1);
			prop = getPropertiesForKey(keyPrefix);
			if (prop != null) {
				property = prop.getProperty(keySuffix);
				if (property != null) {
					return property;
				}
			}
		}
		
		// Returns null when the key is absent everywhere, which ResourceBundle turns into a
		// MissingResourceException when no parent has the key.
		property = propertiesBase.getProperty(key);
		return property;
	}

	
	/**
	 * Synchronized because the shared cache map is filled on first use. A file that is absent or
	 * fails to load is cached as null, so it is not searched for again.
	 */
	private synchronized Properties getPropertiesForKey(String prefix) {
		InputStream is = null;
		Reader reader;
		Properties properties;
		String fileName = createPropertiesFileName(prefix);

		try {
			if (mapProp.containsKey(fileName)) {
				properties = mapProp.get(fileName);
				return properties;
			} else {
				is = getClass().getClassLoader().getResourceAsStream(fileName);

				if (is != null) {
					reader = new InputStreamReader(is);
					properties = new Properties();
					properties.load(reader);
					is.close();
					mapProp.put(fileName, properties);
					return properties;
				}
			}
		} catch (IOException e) {
			// suprime
		}

		mapProp.put(fileName, null);
		return null;
	}


	private String createPropertiesFileName(String prefix) {
		StringBuilder sb = new StringBuilder("messages");
		if (prefix != null) {
			sb.append('.').append(prefix);
		}
		if (languageSuffix != null) {
			sb.append(languageSuffix);
		}
		sb.append(".properties");
		return sb.toString();
	}

}
