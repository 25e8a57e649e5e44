/*
 * An IService whose create receives an idRegistroPontoConfiguracao, so each facade it builds gets
 * that id when it is created.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade.homologacaoproduto;

import com.dorrotec.osgi.api.services.IService;

public interface IHomologacaoProdutoListagemFacadeFactory extends IService
{
	IHomologacaoProdutoListagemFacade create(Long idRegistroPontoConfiguracao) throws Exception;
}
