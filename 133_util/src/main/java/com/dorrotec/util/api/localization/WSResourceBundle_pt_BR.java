/*
 * Class-based bundle that ResourceBundle.getBundle finds for the pt_BR locale.
 */
package com.dorrotec.util.api.localization;

import java.util.Locale;

public class WSResourceBundle_pt_BR extends WSResourceBundle {

	public WSResourceBundle_pt_BR() {
		super(new Locale("pt", "BR"));
	}

}
