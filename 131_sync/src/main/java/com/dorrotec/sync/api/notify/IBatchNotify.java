/*
 * Listener contract: one callback receiving each EventMessage.
 */
package com.dorrotec.sync.api.notify;

public interface IBatchNotify {

	public void event(EventMessage message);

}
