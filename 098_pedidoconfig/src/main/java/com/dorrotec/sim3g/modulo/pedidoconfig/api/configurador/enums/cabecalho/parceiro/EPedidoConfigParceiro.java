/*
 * Lists the filter columns of Parceiro and the tables linked to it, and adds query restrictions
 * for them. Each constant overrides addRestriction or addIdnRestriction to hand its property name
 * to a new QueryRestriction. The base methods return true and leave the query untouched.
 * getFiltroDiretoList turns the constants into ComboTO entries. getTabelaVinculoList and
 * getComboTOEntidadeVinculo map link-table names to ids 1 to 5, and getFiltrosNivel sends a
 * link-table name to the enum that holds that table's filters.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.parceiro;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.local.EPedidoConfigLocalTransportador;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.local.EPedidoConfigParceiroLocal;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.local.EPedidoConfigParceiroTransportador;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.usuario.EPedidoConfigUsuarioLocal;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public enum EPedidoConfigParceiro implements ITabela {
	
	/**
	 * Text column nomeParceiro of Parceiro; like the next two constants, it builds a four-argument
	 * ComboTO with both flags true and passes Parceiro.class to QueryRestriction.addRestriction.
	 */
	NOMEPARCEIRO {

		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addRestriction(query, filtro, "nomeParceiro", Parceiro.class);
		}
	},
	
	SGLTIPOPESSOA {

		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addRestriction(query, filtro, "sglTipoPessoa", Parceiro.class);
		}
	}, 
	
	NUMEROMATRICULA {

		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addRestriction(query, filtro, "numeroMatricula", Parceiro.class);
		}
	}, 	
	
	/**
	 * Overrides only addIdnRestriction and passes idnAtivo without an entity class, so its
	 * addRestriction falls back to the base method and returns true.
	 */
	IDNATIVO {

		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		
		@Override
		public boolean addIdnRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addIdnRestriction(query, filtro, "idnAtivo");
		}
	};
	
	/**
	 * No constant here reaches this default, since all four override getComboTO with the
	 * four-argument form.
	 */
	public ComboTO getComboTO() {
		return new ComboTO(this.ordinal(), this.name());
	}
	
	/**
	 * Returns true without touching the query; only IDNATIVO reaches it.
	 */
	public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
		return true;
	}
	
	/**
	 * Same no-op default, reached by the three text constants; only IDNATIVO overrides it.
	 */
	public boolean addIdnRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
		return true;
	}
	
	/**
	 * Compares the constant name ignoring case, so "nomeparceiro" matches NOMEPARCEIRO; a null
	 * argument gives false.
	 */
	public boolean equalsIgnoreCase(final String fieldName){
		return name().equalsIgnoreCase(fieldName);
	}
	
	/**
	 * Entries follow declaration order with the ordinal as id: NOMEPARCEIRO 0, SGLTIPOPESSOA 1,
	 * NUMEROMATRICULA 2, IDNATIVO 3.
	 */
	public static List<ComboTO> getFiltroDiretoList() {
		final List<ComboTO> retorno = new ArrayList<>();
		for (final EPedidoConfigParceiro e : EPedidoConfigParceiro.values()) {
			retorno.add(e.getComboTO());
		}
		return retorno;
	}	
	
	/**
	 * Ids and names here match getComboTOEntidadeVinculo and the names tested in getFiltrosNivel,
	 * so a change to one list has to be made in all three.
	 */
	public static List<ComboTO> getTabelaVinculoList() {
		final List<ComboTO> retorno = new ArrayList<>();
		retorno.add(new ComboTO(1L, "ParceiroTipoParceiro"));
		retorno.add(new ComboTO(2L, "ParceiroLocal"));
		retorno.add(new ComboTO(3L, "ParceiroTransportador"));
		retorno.add(new ComboTO(4L, "UsuarioLocal"));
		retorno.add(new ComboTO(5L, "LocalTransportador"));
		return retorno;
	}	
	
	/**
	 * Matches ignoring case but returns the canonical spelling, so "parceirolocal" gives
	 * ComboTO(2, "ParceiroLocal"). An unknown name gives null, and a null name throws
	 * NullPointerException.
	 */
	public static ComboTO getComboTOEntidadeVinculo(final String nomeEntidadeVinculo) {
		return nomeEntidadeVinculo.equalsIgnoreCase("ParceiroTipoParceiro") ? new ComboTO(1L, "ParceiroTipoParceiro") : 
			   nomeEntidadeVinculo.equalsIgnoreCase("ParceiroLocal") ? new ComboTO(2L, "ParceiroLocal") :
				   nomeEntidadeVinculo.equalsIgnoreCase("ParceiroTransportador") ? new ComboTO(3L, "ParceiroTransportador") : 
					   nomeEntidadeVinculo.equalsIgnoreCase("UsuarioLocal") ? new ComboTO(4L, "UsuarioLocal") : 
						   nomeEntidadeVinculo.equalsIgnoreCase("LocalTransportador") ? new ComboTO(5L, "LocalTransportador") : null;		
	}
	
	/**
	 * Each link-table name picks that table's enum and its full filter list. An unknown name gives
	 * a new empty list rather than null, and a null name throws NullPointerException.
	 */
	public static List<ComboTO> getFiltrosNivel(final String nivel) {
		return nivel.equalsIgnoreCase("ParceiroTipoParceiro") ? EPedidoConfigParceiroTipoParceiro.getFiltroDiretoList() : 
			   nivel.equalsIgnoreCase("ParceiroLocal") ? EPedidoConfigParceiroLocal.getFiltroDiretoList() :
				   nivel.equalsIgnoreCase("ParceiroTransportador") ? EPedidoConfigParceiroTransportador.getFiltroDiretoList() : 
					   nivel.equalsIgnoreCase("UsuarioLocal") ? EPedidoConfigUsuarioLocal.getFiltroDiretoList() : 
						   nivel.equalsIgnoreCase("LocalTransportador") ? EPedidoConfigLocalTransportador.getFiltroDiretoList() : new ArrayList<>();
	}

}
