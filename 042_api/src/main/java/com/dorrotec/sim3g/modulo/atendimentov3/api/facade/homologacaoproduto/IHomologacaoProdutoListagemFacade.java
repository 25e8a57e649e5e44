/*
 * Unlike the grid facades, this returns HomologacaoProdutoListagemTO rows directly from list, with
 * no listener involved.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade.homologacaoproduto;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.HomologacaoProdutoListagemTO;

import java.util.List;

public interface IHomologacaoProdutoListagemFacade
{
	List<HomologacaoProdutoListagemTO> list() throws Exception;

}
