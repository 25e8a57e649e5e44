/*
 * Service contract supplying a set of strings through getViewDescriptionValue.
 */
package com.dorrotec.util.api.service;

import com.dorrotec.osgi.api.services.IService;

import java.util.Set;

public interface IPedidoViewDescriptionOverriddenService extends IService {

	public Set<String> getViewDescriptionValue();
}
