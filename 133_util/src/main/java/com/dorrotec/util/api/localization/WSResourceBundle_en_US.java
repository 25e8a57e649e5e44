/*
 * Class-based bundle that ResourceBundle.getBundle finds for the en_US locale.
 */
package com.dorrotec.util.api.localization;

import java.util.Locale;

public class WSResourceBundle_en_US extends WSResourceBundle {

	public WSResourceBundle_en_US() {
		super(new Locale("en", "US"));
	}

}
