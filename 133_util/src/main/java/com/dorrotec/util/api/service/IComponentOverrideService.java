/*
 * Service contract that supplies a string-to-string map of components.
 */
package com.dorrotec.util.api.service;

import com.dorrotec.osgi.api.services.IService;

import java.util.Map;

public interface IComponentOverrideService extends IService{
	public Map<String, String> getComponentList();
}
