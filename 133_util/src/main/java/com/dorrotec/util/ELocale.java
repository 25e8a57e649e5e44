/*
 * Supported locales; toString gives each one's language_COUNTRY code, e.g. PORTUGUES yields
 * "pt_BR".
 */
package com.dorrotec.util;

public enum ELocale
{

	PORTUGUES
	{
		@Override
		public String toString()
		{
			return "pt_BR";
		}
	},
	
	ESPANHOL
	{
		@Override
		public String toString()
		{
			return "es_ES";
		}
	},
	
	INGLES
	{
		@Override
		public String toString()
		{
			return "en_US";
		}
	}
	;
}
