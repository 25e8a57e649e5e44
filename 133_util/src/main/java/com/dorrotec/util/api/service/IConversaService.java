/*
 * Service contract with a yes-or-no check for a given compranteCodigo.
 */
package com.dorrotec.util.api.service;

import com.dorrotec.osgi.api.services.IService;

public interface IConversaService extends IService  {
	boolean habilitaAdicionarConversa(String compranteCodigo);
}
