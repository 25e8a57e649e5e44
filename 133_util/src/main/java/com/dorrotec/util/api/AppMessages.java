/*
 * Looks up localized messages in the per-thread resource bundle, falls back to the key itself when
 * it is missing, and replaces "SIM 3Gm" with the client system name when that name has changed.
 * The parameterized path first tries to translate each argument as a bundle key, turns BigDecimal
 * arguments into strings, then applies MessageFormat. getLocale builds a Locale from the bundle's
 * language through LocaleUtils, and getMoneyFormatted uses it.
 */
package com.dorrotec.util.api;

import com.dorrotec.osgi.api.util.PackageNameUtils;
import com.dorrotec.util.api.localization.LocaleUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.logging.Logger;

/**
 * Utilitarios para localidade.
 */
public class AppMessages {

	private static final Logger LOG = Logger.getLogger(AppMessages.class.getSimpleName());

	/**
	 * Chave para internacionalização da mensagem.
	 * 
	 * @param key
	 *            chave do bundle
	 * @return mensagem
	 */

	public static String getString(String key) {
		String texto;
		// A null key yields an empty string. A missing key returns the key untranslated, and the
		// exception jumps past replaceSystemName, so no name substitution happens in that case.
		try {
			if (key == null)
				texto = "";
			
			else
				texto = ThreadResourceBundle.get().getString(key);
			
			texto = replaceSystemName(texto);

		} catch (MissingResourceException e) {
			texto = key;
		}

		return texto;
	}

	public static String get(String key) {
		return getString(key);
	}
	
	/**
	 * removeNumero is never read; digits are always stripped, e.g. "status2" looks up "status". A
	 * null key throws here instead of giving an empty string.
	 */
	public static String get(String key, boolean removeNumero) {
		return getString(key.replaceAll("[0-9]", ""));
	}

	public static String get(String key, Object... params) {
		return getString(key, params);
	}

	public static String get(String key, Object param) {
		return getString(key, new Object[] { param });
	}

	/**
	 * Chave para internacionalização da mensagem.
	 * 
	 * @param key
	 *            chave do bundle
	 * @param params
	 *            parâmetros dinâmicos, para serem colocados em lugares
	 *            pré-determinados da mensagens. Os parâmetros devem estar na
	 *            mesma ordem da mensagem.
	 * @return mensagem
	 */
	public static String getString(String key, Object[] params) {
		String texto;
		String texto_tmp;
		
		
		if (key == null) {
			texto = "";
		} else {
			try {
				texto_tmp = ThreadResourceBundle.get().getString(key);
				
				if (params != null) {
					for (int i = 0; i < params.length; i++) {
						try {
							// Each parameter whose string form is a bundle key is replaced in
							// place by its translation, so the caller's array is changed. This
							// only runs when the main key was found.
							params[i] = ThreadResourceBundle.get().getString( "" + params[i] );
						} catch (MissingResourceException mex) {
							// Nada
						}
					}
				}					
			} catch (MissingResourceException e) {
				// When the key is missing, the key itself becomes the pattern and is still
				// formatted with the parameters below.
				texto_tmp = key;
			}	
			
			if (params != null) {
				for (int i = 0; i < params.length; i++) {
					try {
						// BigDecimal is passed as its plain toString so MessageFormat applies no
						// locale number formatting, e.g. 1234.5 stays "1234.5" rather than
						// "1,234.5".
						if (params[i] instanceof BigDecimal) {
							params[i] = params[i].toString();
						}
					} catch (MissingResourceException mex) {
						// Nada
					}
				}
			}	
			
			texto = replaceSystemName(texto_tmp);

			if (params != null) {
				texto = MessageFormat.format( texto, params);
			}
		}

		return texto;
	}

	private static String replaceSystemName(String texto) {
		// Replaces every occurrence, and only when the client name differs from the default.
		if(PackageNameUtils.hasChangedClientSystemName() && texto.contains("SIM 3Gm")){
			texto = texto.replace("SIM 3Gm", PackageNameUtils.getClientSystemName());
		}
		return texto;
	}

	/**
	 * Obtém mensagem internacionalizada.
	 * 
	 * @param key
	 *            chave do bundle
	 * @param param
	 *            parâmetro dinâmico
	 * @return mensagem
	 */
	public static String getString(String key, Object param) {
		return getString(key, new Object[] { param });
	}
	
	public static String getLanguague() {
		return ThreadResourceBundle.get().getLocale().getLanguage();
	}
	
	public static Locale getLocale() {
		String locale = LocaleUtils.verifyLanguage(getLanguague());
		return LocaleUtils.parseLocale(locale);
	}
	
	public static String getMoneyFormatted(Double number) {
		// Uses the number formatter rather than the currency formatter, so the output has grouping
		// and is capped at the currency's fraction digits, with no symbol. For pt_BR, 1234.567
		// gives "1.234,57" and 1234.5 gives "1.234,5". Currency.getInstance throws
		// IllegalArgumentException for a locale without a country.
		NumberFormat currencyFormatter = NumberFormat.getNumberInstance(getLocale());
		DecimalFormatSymbols symbols = ((DecimalFormat)currencyFormatter).getDecimalFormatSymbols();
		Currency currency = Currency.getInstance(getLocale());

		symbols.setCurrencySymbol(""); 
		((DecimalFormat) currencyFormatter).setDecimalFormatSymbols(symbols);
		currencyFormatter.setCurrency(currency);
		
		currencyFormatter.setMaximumFractionDigits(currency.getDefaultFractionDigits());
		currencyFormatter.setGroupingUsed(true);

		return currencyFormatter.format(number);
	}

}
