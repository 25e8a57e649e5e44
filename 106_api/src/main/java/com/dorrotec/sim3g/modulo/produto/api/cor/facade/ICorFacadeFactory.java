package com.dorrotec.sim3g.modulo.produto.api.cor.facade;

import com.dorrotec.osgi.api.services.IService;

/**
 * Service that supplies ICorFacade instances; create may throw Exception.
 */
public interface ICorFacadeFactory extends IService {
/**
 * Metodo que cria um novo CorFacade
 * @return ICorFacade
 * @throws Exception
 */
public ICorFacade create() throws Exception;

}
