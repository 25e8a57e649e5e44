/*
 * Turns the filterable fields of Embalagem into enum constants, each adding its own restriction
 * through a fresh QueryRestriction. A constant overrides only the hook that suits its field: a
 * flag, a text field, or an IN subquery through produtoEmbalagemList. The other hooks fall back to
 * defaults that return true and leave the query unchanged. The constant's ordinal and name become
 * ComboTO entries, which the static methods collect for filter lists.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.embalagem;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public enum EPedidoConfigEmbalagem implements ITabela {
	/**
	 * Flag filter on idnAtivo. Like the text constants, it overrides getComboTO to pass two extra
	 * true arguments; the two IN constants below keep the two-argument default.
	 */
	IDNATIVO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(ordinal(), name(), true, true);
		}

		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addIdnRestriction(query, filtro, "idnAtivo");
		}
	},
	DESCRICAO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(ordinal(), name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			// Text constants pass the Embalagem class along with the property name, so
			// QueryRestriction gets both the field and the entity that owns it.
			return (new QueryRestriction()).addTextRestriction(query, filtro, "descricao", Embalagem.class);
		}
	},
	SGLEMBALAGEM {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(ordinal(), name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return (new QueryRestriction()).addTextRestriction(query, filtro, "sglEmbalagem", Embalagem.class);
		}
	},
	CODIGO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(ordinal(), name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return (new QueryRestriction()).addTextRestriction(query, filtro, "codigo", Embalagem.class);
		}
	},
	//ProdutoEmbalagem
	PRODUTOEMBALAGEM_IDPRODUTO {
		@Override
		public boolean addInRestriction(QueryBuilder<IQueryBuilder> subQuery, WsConfigPedidoFiltro filtro, Set<Long> ids) {
			return (new QueryRestriction()).addInRestriction(subQuery, filtro, "produtoEmbalagemList", "produtoEmbalagemList.produto.idProduto", ids);
		}
	},
	PRODUTOEMBALAGEM_IDLOCALFILIAL {
		@Override
		public boolean addInRestriction(QueryBuilder<IQueryBuilder> subQuery, WsConfigPedidoFiltro filtro, Set<Long> ids) {
			return (new QueryRestriction()).addInRestriction(subQuery, filtro, "produtoEmbalagemList", "produtoEmbalagemList.localFilial.idLocal", ids);
		}
	};
	
	/**
	 * The ordinal is the combo id, so reordering constants changes the ids callers see.
	 */
	public ComboTO getComboTO(){
		return new ComboTO(ordinal(), name());
	}
	
	@Override
	public boolean equalsIgnoreCase(String fieldName) {
		// Matches a field name to a constant case-insensitively; for example, "sglEmbalagem"
		// matches SGLEMBALAGEM.
		return this.name().equalsIgnoreCase(fieldName);
	}

	/**
	 * Each default hook returns true without touching the query; a constant overrides only the
	 * hooks for its kind of field.
	 */
	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id){
		return true;
	}
	public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro){
		return true;
	}
	public boolean addInRestriction(QueryBuilder<IQueryBuilder> subQuery, WsConfigPedidoFiltro filtro, Set<Long> ids){
		return true;
	}
	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro){
		return true;
	}
	public boolean vigencia(QueryBuilder<?> query, Date data){
		return true;
	}
	
	/**
	 * Returns one entry per constant in declaration order, six in all, with ids 0 to 5.
	 */
	public static List<ComboTO> getFiltroDiretoList(){
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		for (EPedidoConfigEmbalagem e : EPedidoConfigEmbalagem.values()) {
			retorno.add(e.getComboTO());
		}
		return retorno;
	}
	
	/**
	 * Returns a new empty list. In the same way, getFiltrosNivel gives an empty list for any
	 * nivel, and getComboTOEntidadeVinculo gives null for any name.
	 */
	public static List<ComboTO> getTabelaVinculoList(){
		List<ComboTO> retorno = new ArrayList<>();
		return retorno;
	}
	
	public static List<ComboTO> getFiltrosNivel(String nivel){
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		return retorno;
	}
	
	public static ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo){
		return null;
	}
}
