/*
 * Class-based bundle that ResourceBundle.getBundle finds for the pt locale.
 */
package com.dorrotec.util.api.localization;

import java.util.Locale;

public class WSResourceBundle_pt extends WSResourceBundle {

	public WSResourceBundle_pt() {
		super(new Locale("pt"));
	}

}
