/*
 * Service contract notified with a context object and an IEventDelegator when a listener is added.
 */
package com.dorrotec.util.api.service;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IRemoveListenerService extends IService {
	
	void listenerAdded(Object context, EventDelegatorFactory.IEventDelegator listener);
	
}
