/*
 * Factory service that builds a homologation listing facade for one client id and is declared to
 * throw any Exception.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IHomologacaoProdutoListagemFacadeFactory extends IService {

	IHomologacaoProdutoListagemFacade create(Long idCliente) throws Exception;
}
