/*
 * Unchecked-or-checked status follows WSException; only a message is accepted.
 */
package com.dorrotec.validation.api.exception;

import com.dorrotec.util.api.exception.WSException;

public class GeneratePkException extends WSException {
	public GeneratePkException(String message) {
		super(message);
	}
}
