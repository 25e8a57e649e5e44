/*
 * Declares the operations that link product lines to a product: searching lines by name and
 * description, loading the lines already linked, removing links and saving links. Every method
 * returns void and may throw Exception.
 */
package com.dorrotec.sim3g.modulo.produto.api.produto.linha;

import com.dorrotec.sim3g.modulo.produto.api.produto.to.LinhaProdutoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public interface IProdutoLinhaFacade {

	EventDelegatorFactory.IEventDelegator<IProdutoLinhaListener> getEventDelegator();


	void pesquisaLinhas(Long idProduto, String  nomeLinha, String  descricaoLinha)  throws Exception;

	void produtosLinhaVinculados(Long idProduto) throws Exception;

	void remover(Long idProduto) throws Exception;

	void gravar(List<LinhaProdutoTO> ListLinhaProduto, Long idProduto) throws Exception;

	
	
}
