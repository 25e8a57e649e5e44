/*
 * Notification carrying one flag on whether the application was updated; toString renders it as
 * true or false.
 */
package com.dorrotec.sync.api.notify;

public class EventMessageApplicationUpdated extends EventMessage {

	private static final long serialVersionUID = 1L;
	
	private boolean updated;

	public boolean isUpdated() {
		return updated;
	}

	public EventMessageApplicationUpdated(boolean updated) {
		super();
		this.updated = updated;
	}
	
	public String toString() {
		return Boolean.valueOf(updated).toString();
	}
	
}
