/*
 * Lists the two region filter fields for the product-region level. Both send the same "regiao"
 * relation and "regiao.idRegiao" path to QueryRestriction.addIdRestriction. getFiltroDiretoList
 * exposes them as ComboTOs with ids 0 and 1.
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

	public enum EPedidoConfigProdutoRegiao implements ITabela {
		LOCAL_IDREGIAO{
			@Override
			public boolean addRestriction(QueryBuilder<?> query,WsConfigPedidoFiltro filtro,Identity<?> id) {
				return new QueryRestriction().addIdRestriction(query,filtro,id,"regiao", "regiao.idRegiao");
			}
		}
		
		,LOCALFILIAL_IDREGIAO{
			@Override
			public boolean addRestriction(QueryBuilder<?> query,WsConfigPedidoFiltro filtro,Identity<?> id) {
				return new QueryRestriction().addIdRestriction(query,filtro,id,"regiao", "regiao.idRegiao");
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
		 * Base result for the three-argument form. The enum has no two-argument addRestriction,
		 * unlike EPedidoConfigProdutoGrupoProduto.
		 */
		public boolean addRestriction(QueryBuilder<?> query,WsConfigPedidoFiltro filtro,Identity<?> id) {		
			return false;
		}
		
		/**
		 * Returns two ComboTOs in declaration order.
		 */
		public static List<ComboTO>getFiltroDiretoList(){
			List<ComboTO>retorno=new ArrayList<ComboTO>();
			
			EPedidoConfigProdutoRegiao[] values = EPedidoConfigProdutoRegiao.values();
			
			for (EPedidoConfigProdutoRegiao e : values) {
				retorno.add(e.getComboTO());
			}
			return retorno;
		}
}
