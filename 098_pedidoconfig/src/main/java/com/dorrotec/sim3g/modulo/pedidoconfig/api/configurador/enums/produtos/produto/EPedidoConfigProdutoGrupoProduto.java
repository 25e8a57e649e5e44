/*
 * Holds the single group-product filter field and maps it to an id restriction on
 * grupoProduto.idGrupoProduto. getFiltroDiretoList returns it as a ComboTO with id 0.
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

public enum EPedidoConfigProdutoGrupoProduto implements ITabela {
	
	GRUPOPRODUTO_IDGRUPOPRODUTO{
		@Override
		public boolean addRestriction(QueryBuilder<?> query,WsConfigPedidoFiltro filtro,Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query,filtro,id,"grupoProduto", "grupoProduto.idGrupoProduto");
		}
	}	
	;
	
	public ComboTO getComboTO() {
		return new ComboTO(this.ordinal(),this.name());
	}
	
	@Override
	public boolean equalsIgnoreCase(String fieldName) {
		return this.name().equalsIgnoreCase(fieldName);
	}
	
	/**
	 * GRUPOPRODUTO_IDGRUPOPRODUTO overrides this form. The two-argument form below is not
	 * overridden, so it returns true without changing the query.
	 */
	public boolean addRestriction(QueryBuilder<?> query,WsConfigPedidoFiltro filtro,Identity<?> id) {		
		return false;
	}
	public boolean addRestriction(QueryBuilder<?> query,WsConfigPedidoFiltro filtro) {		
		return true;
	}
	/**
	 * Returns a list with exactly one ComboTO, because the enum has one constant.
	 */
	public static List<ComboTO>getFiltroDiretoList(){
		List<ComboTO>retorno=new ArrayList<ComboTO>();
		
		EPedidoConfigProdutoGrupoProduto[] values = EPedidoConfigProdutoGrupoProduto.values();
		
		for (EPedidoConfigProdutoGrupoProduto e : values) {
			retorno.add(e.getComboTO());
		}
		return retorno;
	}

}
