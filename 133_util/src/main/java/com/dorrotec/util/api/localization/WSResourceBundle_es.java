/*
 * Class-based bundle that ResourceBundle.getBundle finds for the es locale.
 */
package com.dorrotec.util.api.localization;

import java.util.Locale;

public class WSResourceBundle_es extends WSResourceBundle {

	public WSResourceBundle_es() {
		super(new Locale("es"));
	}

}
