/*
 * Service that creates an ITamanhoFacade with no arguments; creation may throw any Exception.
 */
package com.dorrotec.sim3g.modulo.produto.api.tamanho.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ITamanhoFacadeFactory extends IService {

	ITamanhoFacade create() throws Exception;
}
