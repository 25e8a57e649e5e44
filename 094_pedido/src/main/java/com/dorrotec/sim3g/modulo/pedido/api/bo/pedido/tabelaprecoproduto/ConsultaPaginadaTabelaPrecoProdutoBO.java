/*
 * Supplies the query for a paginated listing of TabelaPrecoProduto. APaginacaoBO receives the
 * state key and the result key TABELAPRECOPRODUTOLIST and drives the paging.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.tabelaprecoproduto;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.util.paginacao.APaginacaoBO;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.api.consulta.ITabelaPrecoProdutoConsulta;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;

public class ConsultaPaginadaTabelaPrecoProdutoBO extends APaginacaoBO {

	public ConsultaPaginadaTabelaPrecoProdutoBO(String stateKey) throws BusinessObjectException {
		super(stateKey, "TABELAPRECOPRODUTOLIST");
	}
	
	/**
	 * Creates the query from the TabelaPrecoProduto DAO. The price-table filter is added only when
	 * TABELAPRECO yields a non-null table; otherwise the query has no table filter.
	 */
	protected IConsulta configuraConsulta(Context contexto) throws Exception {
		IDAO dao = DAOFactory.getDao(TabelaPrecoProduto.class);
		ITabelaPrecoProdutoConsulta c = (ITabelaPrecoProdutoConsulta) dao.criaConsulta();

		TabelaPreco tabelaPreco = ((TabelaPreco) contexto.getUnsafe("TABELAPRECO"));
		if (tabelaPreco != null) {
			c.tabelaPreco(tabelaPreco);
		}
		
		return c;
	}

}
