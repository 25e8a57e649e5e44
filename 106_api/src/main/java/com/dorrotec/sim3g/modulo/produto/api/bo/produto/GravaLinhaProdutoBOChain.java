/*
 * Rewrites a product's line links. It loads the Produto, saves its current lines as
 * LINHALISTANTIGA and loads the lines named by ids as LINHALISTATUAL. GravaLinhaProdutoListBO then
 * applies the difference between the two lists.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadePorClasseEIdBO;
import com.dorrotec.bo.api.util.entidade.ConversorBO;
import com.dorrotec.sim3g.entity.api.model.Produto;

public class GravaLinhaProdutoBOChain extends ACommandChain {

	protected void prepare() 
	{
		this.add(new BuscaEntidadePorClasseEIdBO(null, Produto.class, "PRODUTO"));
		this.add(new BuscaLinhaListPorProdutoBO());
		// The old list must be moved out of LINHALIST before BuscaLinhaListPorIdsBO fills that key
		// again, or it would be overwritten.
		this.add(new ConversorBO().add("LINHALIST", "LINHALISTANTIGA", true));
		this.add(new BuscaLinhaListPorIdsBO());
		this.add(new ConversorBO().add("LINHALIST", "LINHALISTATUAL"));
		this.add(new GravaLinhaProdutoListBO());
	}
}
