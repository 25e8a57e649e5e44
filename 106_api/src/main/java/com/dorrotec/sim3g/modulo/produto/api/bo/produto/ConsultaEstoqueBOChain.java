/*
 * Runs five commands in the order they are added, all sharing one context. First comes a
 * stock-type lookup, then a sort of TIPOESTOQUELIST comparing the long values that
 * ReturnTipoEstoqueOrdem extracts. A stock lookup, a grouping step and a branch lookup for the
 * product follow.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.util.entidade.OrdenaListaBO;
import com.dorrotec.entity.util.api.comparator.ComparaLongs;
import com.dorrotec.sim3g.entity.api.field.ReturnTipoEstoqueOrdem;

public class ConsultaEstoqueBOChain extends ACommandChain {
	
	protected void prepare()	{
		this.add(new BuscaTipoEstoqueBO());
		// The sort must come after BuscaTipoEstoqueBO, because it works on the list held under
		// TIPOESTOQUELIST.
		this.add(new OrdenaListaBO("TIPOESTOQUELIST", new ComparaLongs(new ReturnTipoEstoqueOrdem())));
		this.add(new BuscaEstoqueListPorProdutoBO());
		this.add(new AgrupaEstoqueListPorLocalBO());
		this.add(new BuscaLocalFilialEstoqueProdutoBO());
	}
}
