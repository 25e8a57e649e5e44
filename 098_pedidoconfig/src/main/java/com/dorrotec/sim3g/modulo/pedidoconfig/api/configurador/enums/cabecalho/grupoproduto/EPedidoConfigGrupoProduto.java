/*
 * Lists the filterable fields of the product-group header level and the four tables a
 * product-group configuration can be linked to. Each constant overrides the hook that matches its
 * field kind (flag, text, long or related-entity id) and forwards to a new QueryRestriction with
 * the field path. The remaining hooks, and vigencia, return true without touching the query.
 * getTabelaVinculoList and getComboTOEntidadeVinculo share the same numbering from 1 to 4.
 * getFiltrosNivel maps each of those names to the filter list of the matching enum, and leaves
 * GRUPOPRODUTO_IDGRUPOPRODUTO out of the two lists that include it.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.grupoproduto;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public enum EPedidoConfigGrupoProduto implements ITabela{

	IDNATIVO(){
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(ordinal(), name(), true, true);
		}

		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addIdnRestriction(query, filtro, "idnAtivo");
		}
	},
	CODIGO(){
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(ordinal(), name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addTextRestriction(query, filtro, "codigo", GrupoProduto.class);
		}
	},
	DESCRICAO(){
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(ordinal(), name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addTextRestriction(query, filtro, "descricao", GrupoProduto.class);
		}
	},
	/**
	 * Id restriction on the related tipoPedido, using the "tipoPedido" path and comparing on
	 * "tipoPedido.idTipoPedido"; this constant keeps the plain combo option.
	 */
	TIPOPEDIDO_IDTIPOPEDIDO(){
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "tipoPedido", "tipoPedido.idTipoPedido");
		}
	},
	/**
	 * Numeric field: the restriction is delegated as a long restriction on "nivel".
	 */
	NIVEL(){
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(ordinal(), name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addLongRestriction(query, filtro, "nivel");
		}

	};

	public ComboTO getComboTO(){
		return new ComboTO(ordinal(), name());
	}

	@Override
	public boolean equalsIgnoreCase(String fieldName) {
		return name().equalsIgnoreCase(fieldName);
	}

	/**
	 * Fallbacks for constants that do not override a hook: they leave the query unchanged and
	 * return true.
	 */
	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id){
		return true;
	}

	/**
	 * No constant overrides vigencia, so every call returns true and leaves the query as it is.
	 */
	public boolean vigencia(QueryBuilder<?> query, Date data) {
		return true;
	}

	public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro){
		return true;
	}

	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
		return true;
	}

	/**
	 * Ids come from ordinal(), running from IDNATIVO as 0 to NIVEL as 4; inserting a constant in
	 * the middle shifts every later id.
	 */
	public static List<ComboTO> getFiltroDiretoList(){
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		EPedidoConfigGrupoProduto[] values = EPedidoConfigGrupoProduto.values();
		for (EPedidoConfigGrupoProduto e : values) {
			retorno.add(e.getComboTO());
		}
		return retorno;
	}

	public static List<ComboTO> getTabelaVinculoList() {
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		retorno.add(new ComboTO(1L, "GrupoProduto"));
		retorno.add(new ComboTO(2L, "OperacaoGrupoProdutoUF"));
		retorno.add(new ComboTO(3L, "SegmentoGrupoProduto"));
		retorno.add(new ComboTO(4L, "TipoPedidoGrupoProduto"));
		return retorno;
	}

	/**
	 * Unknown names give null. The ids must stay equal to those in getTabelaVinculoList, e.g.
	 * "segmentogrupoproduto" gives (3, "SegmentoGrupoProduto").
	 */
	public static ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
		return
			nomeEntidadeVinculo.equalsIgnoreCase("GrupoProduto") ?
				new ComboTO(1L, "GrupoProduto") :
			nomeEntidadeVinculo.equalsIgnoreCase("OperacaoGrupoProdutoUF") ?
				new ComboTO(2L, "OperacaoGrupoProdutoUF") :
			nomeEntidadeVinculo.equalsIgnoreCase("SegmentoGrupoProduto") ?
				new ComboTO(3L, "SegmentoGrupoProduto") :
			nomeEntidadeVinculo.equalsIgnoreCase("TipoPedidoGrupoProduto") ?
				new ComboTO(4L, "TipoPedidoGrupoProduto") :
			null;
	}

	/**
	 * For SegmentoGrupoProduto and TipoPedidoGrupoProduto, the link table's own
	 * GRUPOPRODUTO_IDGRUPOPRODUTO field is passed as excluded. The "TipoPedidoGrupoProduto" level
	 * therefore yields only TIPOPEDIDO_IDTIPOPEDIDO with id 0, and unknown levels get an empty
	 * list.
	 */
	public static List<ComboTO> getFiltrosNivel(String nivel) {
		return
			nivel.equalsIgnoreCase("GrupoProduto") ? getFiltroDiretoList() :
			nivel.equalsIgnoreCase("OperacaoGrupoProdutoUF") ? EPedidoConfigOperacaoGrupoProdutoUF.getFiltroDiretoList() :
			nivel.equalsIgnoreCase("SegmentoGrupoProduto") ? EPedidoConfigSegmentoGrupoProduto.getFiltroDiretoList(EPedidoConfigSegmentoGrupoProduto.GRUPOPRODUTO_IDGRUPOPRODUTO) :
			nivel.equalsIgnoreCase("TipoPedidoGrupoProduto") ? EPedidoConfigTipoPedidoGrupoProduto.getFiltroDiretoList(EPedidoConfigTipoPedidoGrupoProduto.GRUPOPRODUTO_IDGRUPOPRODUTO) :
			new ArrayList<>();
	}

}
