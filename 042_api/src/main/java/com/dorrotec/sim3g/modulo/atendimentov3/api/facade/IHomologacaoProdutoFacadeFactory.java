/*
 * Factory service that builds an IHomologacaoProdutoFacade from a client id, a homologation id and
 * an atendimento id, and is declared to throw any Exception.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IHomologacaoProdutoFacadeFactory extends IService {

	IHomologacaoProdutoFacade create(Long idCliente, Long idHomologacaoProduto, Long idAtendimento) throws Exception;
}
