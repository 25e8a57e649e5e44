/*
 * Fetches the product groups of the order type in "TIPOPEDIDO" and publishes them under
 * "GRUPOPRODUTOLIST". The optional "ATIVOS" flag limits the result to active groups.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IGrupoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;

/**
 * Busca a lista de grupos de produto do tipo de pedido, opcionalmente apenas os ativos.
 */
public class BuscaGrupoProdutoListPorTipoPedidoBO implements ICommand{

	public void execute( Context contexto ) throws Exception {
		TipoPedido tipoPedido = (TipoPedido)contexto.get("TIPOPEDIDO");
		Boolean ativos = (Boolean) contexto.get("ATIVOS");
		// A missing flag counts as false, so the DAO always gets a primitive value and never has
		// to handle null.
		if ( ativos == null ){
			ativos = new Boolean( false );
		}
		IGrupoProdutoDAO dao = (IGrupoProdutoDAO)DAOFactory.getDao(GrupoProduto.class);
		
		contexto.set("GRUPOPRODUTOLIST",dao.busca( tipoPedido, ativos.booleanValue() ) );
		

	}
	

	

}
