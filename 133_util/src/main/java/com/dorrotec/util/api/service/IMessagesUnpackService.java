/*
 * Service contract with a single executeUnpack operation that takes no argument and returns
 * nothing.
 */
package com.dorrotec.util.api.service;

import com.dorrotec.osgi.api.services.IService;

public interface IMessagesUnpackService extends IService {

	public void executeUnpack();
}
