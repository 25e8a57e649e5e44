/*
 * Service contract that stores, drops and creates IRotaCadastroFacade instances, each keyed by a
 * long id.
 */
package com.dorrotec.sim3g.modulo.rota.api.rotacadastro.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IRotaCadastroFacadeFactory extends IService {

	void add(long id, IRotaCadastroFacade rotaCadastroFacade);

	void remove(long id);

	IRotaCadastroFacade create(long id);

}
