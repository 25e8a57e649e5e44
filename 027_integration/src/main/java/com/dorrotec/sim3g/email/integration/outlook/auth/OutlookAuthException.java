/*
 * WSException subtype raised when the token exchange fails, passing the message and optional cause
 * straight to the parent constructors.
 */
package com.dorrotec.sim3g.email.integration.outlook.auth;

import com.dorrotec.util.api.exception.WSException;

public class OutlookAuthException extends WSException {

	private static final long serialVersionUID = 1L;

	public OutlookAuthException(String erroMessage) {
		super(erroMessage);
	}

	public OutlookAuthException() {
		super();
	}

	public OutlookAuthException(String erroMessage, Throwable tr) {
		super(erroMessage, tr);
	}

}
