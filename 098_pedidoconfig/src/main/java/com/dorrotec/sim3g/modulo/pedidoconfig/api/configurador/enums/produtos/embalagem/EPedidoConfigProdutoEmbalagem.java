/*
 * Turns the filterable fields of ProdutoEmbalagem into enum constants that add restrictions
 * through QueryRestriction. The kinds are flags, text, BigDecimal fields, an Identity-based id on
 * localFilial and an IN subquery on produto. The static methods also drive a two-level choice:
 * getTabelaVinculoList offers Embalagem (id 1) and ProdutoEmbalagem (id 2), and getFiltrosNivel
 * returns the field list of the chosen level. getComboTOEntidadeVinculo maps a level name back to
 * its entry. Constants that don't override a hook get defaults returning true that leave the query
 * unchanged.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.embalagem;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ProdutoEmbalagem;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public enum EPedidoConfigProdutoEmbalagem implements ITabela {
	/**
	 * The flag constants differ only in the property they pass: idnAtivo, idnPadrao or
	 * idnExibeEmbalagem.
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
	IDNPADRAO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(ordinal(), name(), true, true);
		}

		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addIdnRestriction(query, filtro, "idnPadrao");
		}
	},
	IDNEXIBEEMBALAGEM {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(ordinal(), name(), true, true);
		}

		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addIdnRestriction(query, filtro, "idnExibeEmbalagem");
		}
	},
	/**
	 * Text restriction on codigoDeBarra, passing ProdutoEmbalagem.class as the owning entity, as
	 * SGLUNIDADEMEDIDAPADRAO does.
	 */
	CODIGODEBARRA {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(ordinal(), name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return (new QueryRestriction()).addTextRestriction(query, filtro, "codigoDeBarra", ProdutoEmbalagem.class);
		}
	},
	/**
	 * Numeric factor fields use the BigDecimal restriction, which gets only the property name and
	 * no entity class.
	 */
	FATOREMBALAGEM {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(ordinal(), name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return (new QueryRestriction()).addBigDecimalRestriction(query, filtro, "fatorEmbalagem");
		}
	},
	FATOREMBALAGEMPADRAO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(ordinal(), name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return (new QueryRestriction()).addBigDecimalRestriction(query, filtro, "fatorEmbalagemPadrao");
		}
	},
	FATORPRECO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(ordinal(), name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return (new QueryRestriction()).addBigDecimalRestriction(query, filtro, "fatorPreco");
		}
	},
	/**
	 * The only constant here that uses the Identity overload, passing the localFilial association
	 * and its id path. It keeps the default two-argument combo entry.
	 */
	LOCALFILIAL_IDLOCAL {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return (new QueryRestriction()).addIdRestriction(query, filtro, id, "localFilial", "localFilial.idLocal");
		}
	},
	/**
	 * Restricts a subquery to produto.idProduto values in the given set. Like LOCALFILIAL_IDLOCAL,
	 * it has no getComboTO override.
	 */
	PRODUTO_IDPRODUTO {
		@Override
		public boolean addInRestriction(QueryBuilder<IQueryBuilder> subQuery, WsConfigPedidoFiltro filtro, Set<Long> ids) {
			return (new QueryRestriction()).addInRestriction(subQuery, filtro, "produto", "produto.idProduto", ids);
		}
	},
	QUANTIDADEMULTIPLOVENDA {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(ordinal(), name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return (new QueryRestriction()).addBigDecimalRestriction(query, filtro, "quantidadeMultiploVenda");
		}
	},
	SGLUNIDADEMEDIDAPADRAO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(ordinal(), name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return (new QueryRestriction()).addTextRestriction(query, filtro, "sglUnidadeMedidaPadrao", ProdutoEmbalagem.class);
		}
	};
	
	/**
	 * The ordinal is the combo id, so ids run from 0 at both levels and the same id can appear in
	 * the Embalagem and ProdutoEmbalagem lists.
	 */
	public ComboTO getComboTO(){
		return new ComboTO(ordinal(), name());
	}
	
	@Override
	public boolean equalsIgnoreCase(String fieldName) {
		// Matches a field name to a constant case-insensitively; for example, "fatorPreco" matches
		// FATORPRECO.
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
	 * Returns one entry per constant in declaration order, eleven in all, with ids 0 to 10.
	 */
	public static List<ComboTO> getFiltroDiretoList(){
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		for (EPedidoConfigProdutoEmbalagem e : EPedidoConfigProdutoEmbalagem.values()) {
			retorno.add(e.getComboTO());
		}
		return retorno;
	}
	
	public static List<ComboTO> getTabelaVinculoList(){
		List<ComboTO> retorno = new ArrayList<>();
		// These ids and names must match the ones built in getComboTOEntidadeVinculo.
		retorno.add(new ComboTO((long) 1, "Embalagem"));
		retorno.add(new ComboTO((long) 2, "ProdutoEmbalagem"));
		return retorno;
	}
	
	public static List<ComboTO> getFiltrosNivel(String nivel){
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		// A null nivel throws NullPointerException. The match ignores case, so "embalagem" returns
		// the six Embalagem entries. Any other name keeps the new empty list.
		if(nivel.equalsIgnoreCase("Embalagem")){
			retorno = EPedidoConfigEmbalagem.getFiltroDiretoList();
		}else if(nivel.equalsIgnoreCase("ProdutoEmbalagem")){
			retorno = EPedidoConfigProdutoEmbalagem.getFiltroDiretoList();
		}
		return retorno;
	}
	
	public static ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo){
		// Builds a new ComboTO for each call. For example, "PRODUTOEMBALAGEM" gives (2,
		// "ProdutoEmbalagem"), an unknown name gives null, and a null argument throws
		// NullPointerException.
		return nomeEntidadeVinculo.equalsIgnoreCase("Embalagem") ? new ComboTO((long) 1, "Embalagem")
			: (nomeEntidadeVinculo.equalsIgnoreCase("ProdutoEmbalagem") ? new ComboTO((long) 2, "ProdutoEmbalagem") : null);
	}
}
