/*
 * Service contract that creates an IUsuarioSessao for a given session id.
 */
package com.dorrotec.util.api.service;

import com.dorrotec.osgi.api.services.IService;

public interface IUsuarioSessaoFactory extends IService {

	IUsuarioSessao create(String sessionId);
}
