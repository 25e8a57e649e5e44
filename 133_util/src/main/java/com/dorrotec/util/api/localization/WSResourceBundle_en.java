/*
 * Class-based bundle that ResourceBundle.getBundle finds for the en locale.
 */
package com.dorrotec.util.api.localization;

import java.util.Locale;

public class WSResourceBundle_en extends WSResourceBundle {

	public WSResourceBundle_en() {
		super(new Locale("en"));
	}

}
