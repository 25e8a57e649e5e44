/*
 * Service interface whose create method supplies a connection facade and may throw if it fails.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.conexao.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IConexaoFacadeFactory extends IService {
	IConexaoFacade create() throws Exception;
}
