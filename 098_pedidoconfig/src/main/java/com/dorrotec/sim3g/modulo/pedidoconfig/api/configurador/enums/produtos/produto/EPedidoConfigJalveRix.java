/*
 * Lists the JalveRix filter fields that a configured order filter can use, and turns each one into
 * a query restriction. Five constants restrict by the id of a related entity. They pass a relation
 * name and an id path to QueryRestriction.addIdRestriction through the three-argument
 * addRestriction. QUANTIDADE instead restricts a numeric property through the two-argument form.
 * Any constant that does not override a form keeps the base result, which is true for two
 * arguments and false for three.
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

public enum EPedidoConfigJalveRix implements ITabela {
	
	LOCALFILIAL_IDLOCAL{
		@Override
		public boolean addRestriction(QueryBuilder<?> query,WsConfigPedidoFiltro filtro,Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query,filtro,id,"localFilial", "localFilial.idLocal");
		}
	}
	
	,SEGMENTO_IDSEGMENTO{
		@Override
		public boolean addRestriction(QueryBuilder<?> query,WsConfigPedidoFiltro filtro,Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query,filtro,id,"segmento", "segmento.idSegmento");
		}
	}
	
	,LOCALFILIAL_IDREGIAO{
		@Override
		public boolean addRestriction(QueryBuilder<?> query,WsConfigPedidoFiltro filtro,Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query,filtro,id,"regiao", "regiao.idRegiao");
		}
	}
	
	,LOCAL_IDREGIAO{
		@Override
		public boolean addRestriction(QueryBuilder<?> query,WsConfigPedidoFiltro filtro,Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query,filtro,id,"regiao", "regiao.idRegiao");
		}
	}
	
	,QUANTIDADE{
		@Override
		public ComboTO getComboTO() {
			// Only this constant builds its ComboTO with the two extra true flags; the other
			// constants use the two-argument base form.
			return new ComboTO(this.ordinal(),this.name(),true,true);
		}
		// QUANTIDADE keeps the base three-argument addRestriction, so a call with an id returns
		// false for it without touching the query.
		@Override
		public boolean addRestriction(QueryBuilder<?> query,WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addBigDecimalRestriction(query,filtro,"quantidade");
		}
	}
	
	,TIPOPRODUTO_IDTIPOPRODUTO{
		@Override
		public boolean addRestriction(QueryBuilder<?> query,WsConfigPedidoFiltro filtro,Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query,filtro,id,"tipoProduto", "tipoProduto.idTipoProduto");
		}
	}
	
	
	/**
	 * Each ComboTO id comes from ordinal(), so the order here fixes the ids: LOCALFILIAL_IDLOCAL
	 * is 0 and TIPOPRODUTO_IDTIPOPRODUTO is 5, and inserting or reordering constants renumbers
	 * every later entry.
	 */
	;
	
	public ComboTO getComboTO() {
		return new ComboTO(this.ordinal(),this.name());
	}
	
	@Override
	public boolean equalsIgnoreCase(String fieldName) {
		// Matches against the constant name, not the property path given to QueryRestriction, so
		// "localfilial_idlocal" matches LOCALFILIAL_IDLOCAL.
		return this.name().equalsIgnoreCase(fieldName);
	}
	
	/**
	 * Fallback for the id-based constants: they override only the three-argument form, so this
	 * returns true and adds nothing.
	 */
	public boolean addRestriction(QueryBuilder<?> query,WsConfigPedidoFiltro filtro) {		
		return true;
	}
	
	
	/**
	 * Fallback for QUANTIDADE, which has no id relation; it returns false and leaves the query
	 * unchanged.
	 */
	public boolean addRestriction(QueryBuilder<?> query,WsConfigPedidoFiltro filtro,Identity<?> id) {		
		return false;
	}
	
	/**
	 * Builds a new list in declaration order with one ComboTO per constant, so it has six entries
	 * here.
	 */
	public static List<ComboTO>getFiltroDiretoList(){
		List<ComboTO>retorno=new ArrayList<ComboTO>();
		
		EPedidoConfigJalveRix[] values = EPedidoConfigJalveRix.values();
		
		for (EPedidoConfigJalveRix e : values) {
			retorno.add(e.getComboTO());
		}
		return retorno;
	}
	


}
