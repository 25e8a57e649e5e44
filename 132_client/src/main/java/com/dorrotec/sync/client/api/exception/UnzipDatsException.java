/*
 * Marker subclass of WSException that adds no fields or constructors.
 */
package com.dorrotec.sync.client.api.exception;

import com.dorrotec.util.api.exception.WSException;

public class UnzipDatsException extends WSException {
	private static final long serialVersionUID = 1L;
}
