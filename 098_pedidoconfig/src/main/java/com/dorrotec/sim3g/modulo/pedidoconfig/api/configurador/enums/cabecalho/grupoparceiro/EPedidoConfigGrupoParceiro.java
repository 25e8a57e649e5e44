/*
 * Describes the filterable fields of the partner-group header level as enum constants. Each
 * constant can add its own restriction to a QueryBuilder through a new QueryRestriction, and the
 * file also lists the linked tables a configuration can target. Each constant overrides only the
 * hook its field kind needs; the other hooks fall back to bodies that add nothing and return true.
 * The static helpers turn constants into ComboTO options, and getFiltrosNivel routes a level name
 * either to this enum or to EPedidoConfigParceiroGrupoParceiro.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.grupoparceiro;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public enum EPedidoConfigGrupoParceiro implements ITabela{

	/**
	 * Text field: its combo option carries two extra true flags, and the restriction is delegated
	 * as a text restriction on "descricao" of GrupoParceiro.
	 */
	DESCRICAO(){
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(ordinal(), name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addTextRestriction(query, filtro, "descricao", GrupoParceiro.class);
		}
	},
	IDNATIVO(){
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(ordinal(), name(), true, true);
		}

		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addIdnRestriction(query, filtro, "idnAtivo");
		}
	};

	/**
	 * Matches the constant name ignoring case, so "descricao" selects DESCRICAO; a null argument
	 * gives false.
	 */
	@Override
	public boolean equalsIgnoreCase(String fieldName) {
		return name().equalsIgnoreCase(fieldName);
	}

	/**
	 * The default option uses ordinal() as its id, so reordering the constants changes the ids
	 * sent to callers.
	 */
	public ComboTO getComboTO(){
		return new ComboTO(ordinal(), name());
	}

	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id){
		return true;
	}

	public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro){
		return true;
	}

	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro){
		return true;
	}

	public static List<ComboTO> getFiltroDiretoList(){
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		EPedidoConfigGrupoParceiro[] values = EPedidoConfigGrupoParceiro.values();
		for (EPedidoConfigGrupoParceiro e : values) {
			retorno.add(e.getComboTO());
		}
		return retorno;
	}

	public static List<ComboTO> getTabelaVinculoList() {
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		retorno.add(new ComboTO(1L, "GrupoParceiro"));
		retorno.add(new ComboTO(2L, "ParceiroGrupoParceiro"));
		return retorno;
	}

	/**
	 * Case-insensitive lookup returning the same id and name pairs as getTabelaVinculoList, e.g.
	 * "parceirogrupoparceiro" gives (2, "ParceiroGrupoParceiro"). Unknown names give null, and a
	 * null name throws NullPointerException.
	 */
	public static ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
		return
			nomeEntidadeVinculo.equalsIgnoreCase("GrupoParceiro") ?
				new ComboTO(1L, "GrupoParceiro") :
			nomeEntidadeVinculo.equalsIgnoreCase("ParceiroGrupoParceiro") ?
				new ComboTO(2L, "ParceiroGrupoParceiro") :
			null;
	}

	/**
	 * Unknown levels get an empty list rather than null, and a null level throws
	 * NullPointerException.
	 */
	public static List<ComboTO> getFiltrosNivel(String nivel) {
		return
			nivel.equalsIgnoreCase("GrupoParceiro") ? getFiltroDiretoList() :
			nivel.equalsIgnoreCase("ParceiroGrupoParceiro") ? EPedidoConfigParceiroGrupoParceiro.getFiltroDiretoList() :
			new ArrayList<>();
	}

}
