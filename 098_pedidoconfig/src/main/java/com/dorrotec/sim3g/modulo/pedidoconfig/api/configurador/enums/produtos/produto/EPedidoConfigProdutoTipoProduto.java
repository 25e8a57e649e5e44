/*
 * Ties three filter fields to query restrictions and offers them as combo entries. The id fields
 * override the three-argument addRestriction and pass the id to addIdRestriction with an alias and
 * a path. TIPOPRODUTO_SGLTIPOPRODUTO instead overrides the two-argument form and calls
 * addTextRestriction on tipoProduto.sglTipoProduto with TipoProduto.class. Each constant keeps the
 * default of the form it does not override.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.produto;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public enum EPedidoConfigProdutoTipoProduto implements ITabela{

	TIPOPRODUTO_IDTIPOPRODUTO {
		@Override
		@SuppressWarnings("unchecked")
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro,
					(Identity<String>) id, "tipoProduto", "tipoProduto.idTipoProduto");
		}
	},
	TIPOPRODUTO_SGLTIPOPRODUTO {
		@Override
		@SuppressWarnings("unchecked")
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addTextRestriction(query, filtro,
					"tipoProduto.sglTipoProduto", TipoProduto.class);
		}
	},
	SEGMENTO_IDSEGMENTO{
		@Override
		@SuppressWarnings("unchecked")
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			// This restricts on segmento rather than tipoProduto and uses its own alias.
			return new QueryRestriction().addIdRestriction(query, filtro,
					(Identity<String>) id, "segmento", "segmento.idSegmento");
		}
	};
	
	public ComboTO getComboTO() {
		// The code is the ordinal: TIPOPRODUTO_IDTIPOPRODUTO is 0, TIPOPRODUTO_SGLTIPOPRODUTO is 1
		// and SEGMENTO_IDSEGMENTO is 2.
		return new ComboTO(ordinal(), name());
	}

	@Override
	public boolean equalsIgnoreCase(String fieldName) {
		return this.name().equalsIgnoreCase(fieldName);
	}

	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
		// Only TIPOPRODUTO_SGLTIPOPRODUTO reaches this default, since it takes no id.
		return false;
	}
	
	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
		// The two id constants reach this default, which returns true without adding anything to
		// the query.
		return true;
	}
	
	public static List<ComboTO> getFiltroDiretoList(){
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		for(EPedidoConfigProdutoTipoProduto e : values()) {
			retorno.add(e.getComboTO());
		}
		return retorno;
	}
}
