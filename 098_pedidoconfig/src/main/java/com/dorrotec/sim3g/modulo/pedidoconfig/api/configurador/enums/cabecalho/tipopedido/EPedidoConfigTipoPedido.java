/*
 * Describes the directly filterable fields of tipo pedido and the catalogue of entities linked to
 * it. Each constant overrides either the text/BigDecimal addRestriction or the flag
 * addIdnRestriction, leaving the other as a no-op that returns true. Static helpers name the five
 * linkable entities with fixed ids and route a level name to the matching enum's field list. The
 * names used in getTabelaVinculoList, getComboTOEntidadeVinculo and getFiltrosNivel must therefore
 * stay in step.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipopedido;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.grupoproduto.EPedidoConfigTipoPedidoGrupoProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public enum EPedidoConfigTipoPedido implements ITabela {
    CODIGO {
	@Override
	public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
	    // All three text constants pass TipoPedido.class with a field path on the entity itself,
	    // without an association prefix.
	    return new QueryRestriction().addTextRestriction(query, filtro, "codigo", TipoPedido.class);
	}

	@Override
	public ComboTO getComboTO() {
	    return new ComboTO(ordinal(), name(), true, true);
	}
    },

    DESCRICAO {
	@Override
	public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
	    return new QueryRestriction().addTextRestriction(query, filtro, "descricao", TipoPedido.class);
	}

	@Override
	public ComboTO getComboTO() {
	    return new ComboTO(ordinal(), name(), true, true);
	}
    },

    SGLTIPOPEDIDO {
	@Override
	public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
	    return new QueryRestriction().addTextRestriction(query, filtro, "sglTipoPedido", TipoPedido.class);
	}

	@Override
	public ComboTO getComboTO() {
	    return new ComboTO(ordinal(), name(), true, true);
	}
    },

    IDNATIVO {
	@Override
	public boolean addIdnRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
	    // The flag constants from IDNATIVO to IDNASSINATURAOBRIGATORIA differ only in the flag
	    // field name handed to addIdnRestriction.
	    return new QueryRestriction().addIdnRestriction(query, filtro, "idnAtivo");
	}

	@Override
	public ComboTO getComboTO() {
	    return new ComboTO(ordinal(), name(), true, true);
	}
    },

    IDNPADRAO {
	@Override
	public boolean addIdnRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
	    return new QueryRestriction().addIdnRestriction(query, filtro, "idnPadrao");
	}

	@Override
	public ComboTO getComboTO() {
	    return new ComboTO(ordinal(), name(), true, true);
	}
    },

    IDNDISPONIVELPARAPEDIDO {
	@Override
	public boolean addIdnRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
	    return new QueryRestriction().addIdnRestriction(query, filtro, "idnDisponivelParaPedido");
	}

	@Override
	public ComboTO getComboTO() {
	    return new ComboTO(ordinal(), name(), true, true);
	}
    },

    IDNCONSOMEFLEXINTEGRAL {
	@Override
	public boolean addIdnRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
	    return new QueryRestriction().addIdnRestriction(query, filtro, "idnConsomeFlexIntegral");
	}

	@Override
	public ComboTO getComboTO() {
	    return new ComboTO(ordinal(), name(), true, true);
	}
    },

    IDNREQUERVENDEDOR {
	@Override
	public boolean addIdnRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
	    return new QueryRestriction().addIdnRestriction(query, filtro, "idnRequerVendedor");
	}

	@Override
	public ComboTO getComboTO() {
	    return new ComboTO(ordinal(), name(), true, true);
	}
    },

    IDNASSINATURAOBRIGATORIA {
	@Override
	public boolean addIdnRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
	    return new QueryRestriction().addIdnRestriction(query, filtro, "idnAssinaturaObrigatoria");
	}

	@Override
	public ComboTO getComboTO() {
	    return new ComboTO(ordinal(), name(), true, true);
	}
    },

    QUANTIDADEMINIMA {
	@Override
	public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
	    // QUANTIDADEMINIMA and VALORMINIMO share the BigDecimal path and differ only in the field
	    // name.
	    return new QueryRestriction().addBigDecimalRestriction(query, filtro, "quantidadeMinima");
	}

	@Override
	public ComboTO getComboTO() {
	    return new ComboTO(ordinal(), name(), true, true);
	}
    },

    VALORMINIMO {
	@Override
	public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
	    return new QueryRestriction().addBigDecimalRestriction(query, filtro, "valorMinimo");
	}

	@Override
	public ComboTO getComboTO() {
	    return new ComboTO(ordinal(), name(), true, true);
	}
    };

    public ComboTO getComboTO() {
	return new ComboTO(ordinal(), name());
    }

    @Override
    public boolean equalsIgnoreCase(final String fieldName) {
	// Case-insensitive match on the constant name, so "sgltipopedido" finds SGLTIPOPEDIDO.
	return name().equalsIgnoreCase(fieldName);
    }

    public boolean addIdnRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
	return true;
    }

    public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
	return true;
    };

    public static List<ComboTO> getFiltroDiretoList() {
	List<ComboTO> retorno = new ArrayList<ComboTO>();

	// Every constant here supplies its own four-argument ComboTO with both flags true, keyed by
	// ordinal.
	for (EPedidoConfigTipoPedido tabela : EPedidoConfigTipoPedido.values()) {
	    retorno.add(tabela.getComboTO());
	}

	return retorno;
    }

    /**
     * Uses fixed ids 1 to 5 rather than ordinals. getComboTOEntidadeVinculo builds the same
     * id/name pairs, so changing one list means changing the other.
     */
    public static List<ComboTO> getTabelaVinculoList() {
	List<ComboTO> retorno = new ArrayList<ComboTO>();
	retorno.add(new ComboTO(1L, "TipoPedido"));
	retorno.add(new ComboTO(2L, "LocalTipoPedido"));
	retorno.add(new ComboTO(3L, "OperacaoTipoPedido"));
	retorno.add(new ComboTO(4L, "TipoPedCondPagamento"));
	retorno.add(new ComboTO(5L, "TipoPedidoGrupoProduto"));
	return retorno;
    }

    /**
     * Compares names case-insensitively: "localtipopedido" yields id 2 with the name
     * "LocalTipoPedido". An unknown name yields null, and a null argument throws
     * NullPointerException because equalsIgnoreCase is called on it.
     */
    public static ComboTO getComboTOEntidadeVinculo(final String nomeEntidadeVinculo) {
	return nomeEntidadeVinculo.equalsIgnoreCase("TipoPedido") ? new ComboTO(1L, "TipoPedido")
		: nomeEntidadeVinculo.equalsIgnoreCase("LocalTipoPedido") ? new ComboTO(2L, "LocalTipoPedido")
			: nomeEntidadeVinculo.equalsIgnoreCase("OperacaoTipoPedido") ? new ComboTO(3L, "OperacaoTipoPedido")
				: nomeEntidadeVinculo.equalsIgnoreCase("TipoPedCondPagamento") ? new ComboTO(4L, "TipoPedCondPagamento")
					: nomeEntidadeVinculo.equalsIgnoreCase("TipoPedidoGrupoProduto") ? new ComboTO(5L, "TipoPedidoGrupoProduto") : null;
    }

    /**
     * Routes a level name to the field list of the enum for that link. "TipoPedido" returns this
     * enum's own list, the grupo-produto level passes TIPOPEDIDO_IDTIPOPEDIDO to that enum's
     * method, and an unrecognised name gets a new empty list.
     */
    public static List<ComboTO> getFiltrosNivel(final String nivel) {

	List<ComboTO> filtroDiretoList = nivel.equalsIgnoreCase("TipoPedido") ? getFiltroDiretoList()
		: nivel.equalsIgnoreCase("LocalTipoPedido") ? EPedidoConfigLocalTipoPedido.getFiltroDiretoList()
			: nivel.equalsIgnoreCase("OperacaoTipoPedido") ? EPedidoConfigOperacaoTipoPedido.getFiltroDiretoList()
				: nivel.equalsIgnoreCase("TipoPedCondPagamento") ? EPedidoConfigTipoPedCondPagamento.getFiltroDiretoList()
					: nivel.equalsIgnoreCase("TipoPedidoGrupoProduto") ? EPedidoConfigTipoPedidoGrupoProduto.getFiltroDiretoList(EPedidoConfigTipoPedidoGrupoProduto.TIPOPEDIDO_IDTIPOPEDIDO)
						: new ArrayList<ComboTO>();
	// Callers get a list for any non-null name, never null, though a null nivel still throws.
	return filtroDiretoList;
    }
}
