/*
 * Exception type with no state of its own; both constructors pass straight to WSException, with or
 * without a message.
 */
package com.dorrotec.dao.api.exception;

import com.dorrotec.util.api.exception.WSException;

public class QueryRestrictionGroupException extends WSException {
	
	public QueryRestrictionGroupException() {
		super();
	}
	
	public QueryRestrictionGroupException(String msg) {
		super(msg);
	}
	
}
