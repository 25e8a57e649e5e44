/*
 * Lists the related-entity fields that restrict the payment-condition filter level for products.
 * Each of the four constants restricts by one id and passes the relation name and id path to
 * QueryRestriction.addIdRestriction. getFiltroDiretoList turns the constants into ComboTO entries,
 * using each ordinal as the id.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.produto;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public enum EPedidoConfigProdutoCondicaoPagto implements ITabela {
	
	SEGMENTO_IDSEGMENTO{
		@Override
		public boolean addRestriction(QueryBuilder<?> query,WsConfigPedidoFiltro filtro,Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query,filtro,id,"segmento", "segmento.idSegmento");
		}
	}
	
	,LOCALFILIAL_IDLOCAL{
		@Override
		public boolean addRestriction(QueryBuilder<?> query,WsConfigPedidoFiltro filtro,Identity<?> id) {
			// The relation and path strings are passed exactly as written here, in lowercase,
			// which differs from the spelling used in other enums.
			return new QueryRestriction().addIdRestriction(query,filtro,id,"localfilial", "localfilial.idLocal");
		}
	}
	
	,CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO{
		@Override
		public boolean addRestriction(QueryBuilder<?> query,WsConfigPedidoFiltro filtro,Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query,filtro,id,"condicaoPagamento", "condicaoPagamento.idCondicaoPagamento");
		}
	}
	
	,GRUPOPRODUTO_IDGRUPOPRODUTO{
		@Override
		public boolean addRestriction(QueryBuilder<?> query,WsConfigPedidoFiltro filtro,Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query,filtro,id,"grupoProduto", "grupoProduto.idGrupoProduto");
		}
	}	
	
	;
	
	public ComboTO getComboTO() {
		// The id is the ordinal, so SEGMENTO_IDSEGMENTO is 0 and GRUPOPRODUTO_IDGRUPOPRODUTO is 3.
		// Reordering the constants changes these ids.
		return new ComboTO(this.ordinal(),this.name());
	}
	
	@Override
	public boolean equalsIgnoreCase(String fieldName) {
		return this.name().equalsIgnoreCase(fieldName);
	}
	
	/**
	 * Base result for a constant that does not override the three-argument form. Every constant
	 * here overrides it, so this only applies to new constants.
	 */
	public boolean addRestriction(QueryBuilder<?> query,WsConfigPedidoFiltro filtro,Identity<?> id) {		
		return false;
	}
	/**
	 * Returns four ComboTOs in declaration order.
	 */
	public static List<ComboTO>getFiltroDiretoList(){
		List<ComboTO>retorno=new ArrayList<ComboTO>();
		
		EPedidoConfigProdutoCondicaoPagto[] values = EPedidoConfigProdutoCondicaoPagto.values();
		
		for (EPedidoConfigProdutoCondicaoPagto e : values) {
			retorno.add(e.getComboTO());
		}
		return retorno;
	}

}
