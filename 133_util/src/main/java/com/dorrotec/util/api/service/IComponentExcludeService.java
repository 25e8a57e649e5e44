/*
 * Service contract that supplies a list of component names.
 */
package com.dorrotec.util.api.service;

import com.dorrotec.osgi.api.services.IService;

import java.util.List;

public interface IComponentExcludeService extends IService{
	public List<String> getComponetNameList();
}
