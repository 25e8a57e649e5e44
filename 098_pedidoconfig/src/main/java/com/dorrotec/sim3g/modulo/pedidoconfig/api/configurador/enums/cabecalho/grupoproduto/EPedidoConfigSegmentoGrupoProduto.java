/*
 * Declares the filterable fields of the segment and product-group link table: two related-entity
 * ids and one flag. EPedidoConfigGrupoProduto.getFiltrosNivel calls the excluding overload of
 * getFiltroDiretoList with GRUPOPRODUTO_IDGRUPOPRODUTO, so the list for that level omits it.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.grupoproduto;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum EPedidoConfigSegmentoGrupoProduto implements ITabela{

	SEGMENTO_IDSEGMENTO(){
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "segmento", "segmento.idSegmento");
		}
	},
	/**
	 * Flag field restricted through addIdnRestriction on "idnExportadoERP"; it is the only
	 * constant here with the extra combo flags.
	 */
	IDNEXPORTADOERP(){
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(ordinal(), name(), true, true);
		}

		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addIdnRestriction(query, filtro, "idnExportadoERP");
		}
	},
	GRUPOPRODUTO_IDGRUPOPRODUTO(){
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "grupoProduto", "grupoProduto.idGrupoProduto");
		}
	};

	public ComboTO getComboTO(){
		return new ComboTO(ordinal(), name());
	}

	@Override
	public boolean equalsIgnoreCase(String fieldName) {
		return name().equalsIgnoreCase(fieldName);
	}

	public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro){
		return true;
	}

	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id){
		return true;
	}

	/**
	 * A call with no arguments selects this overload over the varargs one, so the result is all
	 * three constants.
	 */
	public static List<ComboTO> getFiltroDiretoList(){
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		EPedidoConfigSegmentoGrupoProduto[] values = EPedidoConfigSegmentoGrupoProduto.values();
		for (EPedidoConfigSegmentoGrupoProduto e : values) {
			retorno.add(e.getComboTO());
		}
		return retorno;
	}

	/**
	 * Keeps declaration order and each constant's ordinal id; excluding
	 * GRUPOPRODUTO_IDGRUPOPRODUTO leaves SEGMENTO_IDSEGMENTO as 0 and IDNEXPORTADOERP as 1.
	 * Duplicates in invalidos change nothing, and a null array makes Arrays.asList throw
	 * NullPointerException.
	 */
	public static List<ComboTO> getFiltroDiretoList(EPedidoConfigSegmentoGrupoProduto ... invalidos) {
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		EPedidoConfigSegmentoGrupoProduto[] values = EPedidoConfigSegmentoGrupoProduto.values();
		List<EPedidoConfigSegmentoGrupoProduto> invalidosList = Arrays.asList(invalidos);
		for (EPedidoConfigSegmentoGrupoProduto e : values) {
			if(!invalidosList.contains(e)) {
				retorno.add(e.getComboTO());
			}
		}
		return retorno;
	}

}
