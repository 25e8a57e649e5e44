/*
 * Base of all notification messages; each subclass must define its own toString.
 */
package com.dorrotec.sync.api.notify;

public abstract class EventMessage {

	private static final long serialVersionUID = 1L;
	
	public abstract String toString();

}
