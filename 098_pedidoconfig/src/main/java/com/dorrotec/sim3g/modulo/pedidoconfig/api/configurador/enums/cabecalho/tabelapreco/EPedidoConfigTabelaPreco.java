/*
 * Describes the filterable fields of a price table (TabelaPreco) for the order configurator. Each
 * constant adds restrictions for its field to a QueryBuilder through whichever hook it overrides:
 * text or number filters through addRestriction, flag filters through addIdnRestriction, and date
 * filters through vigencia. The hooks a constant does not override return true and leave the query
 * unchanged. Static helpers list the constants as ComboTO entries, list six linked entities with
 * ids 1 to 6, and pick another enum's filter list by entity name.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tabelapreco;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipopedido.EPedidoConfigTipoPedidoTabelaPreco;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipoproduto.EPedidoConfigTabelaPrecoTipoProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public enum EPedidoConfigTabelaPreco implements ITabela {

  SGLTIPOTABELA {
    @Override
    public ComboTO getComboTO() {
      // Constants that override getComboTO use the four-argument ComboTO form; the three date
      // constants keep the two-argument default defined below.
      return new ComboTO(this.ordinal(), this.name(), true, true);
    }

    @Override
    public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
      // Text matching on sglTipoTabela is handed to QueryRestriction along with the entity class,
      // and its boolean result is returned unchanged.
      return new QueryRestriction().addTextRestriction(query, filtro, "sglTipoTabela", TabelaPreco.class);
    }
  },
  
  CODIGO {
    @Override
    public ComboTO getComboTO() {
      return new ComboTO(this.ordinal(), this.name(), true, true);
    }

    @Override
    public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
      return new QueryRestriction().addTextRestriction(query, filtro, "codigo", TabelaPreco.class);
    }
  },
  
  DESCRICAO {
    @Override
    public ComboTO getComboTO() {
      return new ComboTO(this.ordinal(), this.name(), true, true);
    }

    @Override
    public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
      return new QueryRestriction().addTextRestriction(query, filtro, "descricao", TabelaPreco.class);
    }
  },
  
  DATABASETABELA {
    @Override
    public boolean vigencia(QueryBuilder<?> query, Date data) {
      // Both restrictions compare the same property with the same date, one with LE and one with
      // GE, so when the group joins its members with AND only that exact value passes.
      query.getQueryObject().getGroup().add(new Restriction(IRestriction.LE, "dataBaseTabela", data));
      query.getQueryObject().getGroup().add(new Restriction(IRestriction.GE, "dataBaseTabela", data));
      return true;
    }
  },

  VIGENCIA {
    @Override
    public boolean vigencia(QueryBuilder<?> query, Date data) {
      // Start and end dates are compared with the same date; unlike VIGENCIAOUSEMVIGENCIA, a null
      // date gets no IS_NULL alternative here.
      query.getQueryObject().getGroup().add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
      query.getQueryObject().getGroup().add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
      return true;
    }
  },
  
  VIGENCIAOUSEMVIGENCIA {
    @Override
    public boolean vigencia(QueryBuilder<?> query, Date data) {
      // Each date is either null or passes the same check as in VIGENCIA. Both groups are
      // combined in one group that is added as a single member.
      RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
      or.add(new Restriction(IRestriction.IS_NULL, "dataInicioVigencia", null));
      or.add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
      RestrictionGroup orFim = new RestrictionGroup(IRestriction.OR);
      orFim.add(new Restriction(IRestriction.IS_NULL, "dataFimVigencia", null));
      orFim.add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
      RestrictionGroup and = new RestrictionGroup(IRestriction.AND);
      and.add(or);
      and.add(orFim);
      // Adding the AND group as one member keeps its OR branches from mixing with restrictions
      // already in the top group.
      query.getQueryObject().getGroup().add(and);
      return true;
    }
  },

  IDNATIVO {
    @Override
    public ComboTO getComboTO() {
      return new ComboTO(this.ordinal(), this.name(), true, true);
    }

    @Override
    public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
      // Flag filters override addIdnRestriction rather than addRestriction, so a caller must use
      // that hook to filter idnAtivo; the two-argument addRestriction stays a no-op for the four
      // flag constants.
      return new QueryRestriction().addIdnRestriction(query, filtro, "idnAtivo");
    }
  },
  
  IDNCALCULOANTECIPACAO {
    @Override
    public ComboTO getComboTO() {
      return new ComboTO(this.ordinal(), this.name(), true, true);
    }

    @Override
    public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
      return new QueryRestriction().addIdnRestriction(query, filtro, "idnCalculoAntecipacao");
    }
  },
  
  IDNLISTAPEDIDO {
    @Override
    public ComboTO getComboTO() {
      return new ComboTO(this.ordinal(), this.name(), true, true);
    }

    @Override
    public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
      return new QueryRestriction().addIdnRestriction(query, filtro, "idnListaPedido");
    }
  },
  
  IDNDISPPRIMEIROPEDIDO {
    @Override
    public ComboTO getComboTO() {
      return new ComboTO(this.ordinal(), this.name(), true, true);
    }

    @Override
    public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
      return new QueryRestriction().addIdnRestriction(query, filtro, "idnDispPrimeiroPedido");
    }
  },
  
  PERCENTUALPRECOMINIMO {
    @Override
    public ComboTO getComboTO() {
      return new ComboTO(this.ordinal(), this.name(), true, true);
    }

    @Override
    public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
      // The numeric comparison goes through addBigDecimalRestriction, which takes no entity class,
      // unlike the text filters.
      return new QueryRestriction().addBigDecimalRestriction(query, filtro, "percentualPrecoMinimo");
    }
  },
  
  PERCENTUALPRECOMAXIMO {
    @Override
    public ComboTO getComboTO() {
      return new ComboTO(this.ordinal(), this.name(), true, true);
    }

    @Override
    public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
      return new QueryRestriction().addBigDecimalRestriction(query, filtro, "percentualPrecoMaximo");
    }
  };

  /**
   * The id is the ordinal and the label is the constant name, so inserting or reordering constants
   * changes every later id; for example, VIGENCIA is 4 now.
   */
  public ComboTO getComboTO() {
    return new ComboTO(this.ordinal(), this.name());
  }
  
  @Override
  public boolean equalsIgnoreCase(String fieldName) {
    return this.name().equalsIgnoreCase(fieldName);
  }

  /**
   * No constant in this enum overrides the three-argument form, so it always returns true without
   * touching the query.
   */
  public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
    return true;
  }
  
  /**
   * The default hooks return true and add nothing; each constant overrides only the hooks that
   * apply to its field.
   */
  public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
    return true;
  }
  
  public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
    return true;
  }
  
  public boolean vigencia(QueryBuilder<?> query, Date data) {
    return true;
  }
  
  /**
   * Lists all twelve constants in declaration order, including the three date constants, each
   * built by its own getComboTO.
   */
  public static List<ComboTO> getFiltroDiretoList() {
    List<ComboTO> retorno = new ArrayList<ComboTO>();
    for(EPedidoConfigTabelaPreco e : EPedidoConfigTabelaPreco.values()) {
      retorno.add(e.getComboTO());
    }
    return retorno;
  }
  
  /**
   * These ids and names must stay in step with getComboTOEntidadeVinculo and getFiltrosNivel,
   * which match on the same names.
   */
  public static List<ComboTO> getTabelaVinculoList() {
    List<ComboTO> retorno = new ArrayList<>();
    retorno.add(new ComboTO(1L, "TabelaPreco"));
    retorno.add(new ComboTO(2L, "LocalTabelaPreco"));
    retorno.add(new ComboTO(3L, "OperacaoTabelaPreco"));
    retorno.add(new ComboTO(4L, "TabelaPrecoCondicaoPagto"));
    retorno.add(new ComboTO(5L, "TipoPedidoTabelaPreco"));
    retorno.add(new ComboTO(6L, "TabelaPrecoTipoProduto"));
    return retorno;
  }
  
  public static ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
    // A case-insensitive match returns a new ComboTO with the same id as in getTabelaVinculoList;
    // for example, "tipopedidotabelapreco" gives 5. An unknown name gives null, and a null name
    // throws NullPointerException.
    return (nomeEntidadeVinculo.equalsIgnoreCase("TabelaPreco") ? new ComboTO(1L, "TabelaPreco") :
      (nomeEntidadeVinculo.equalsIgnoreCase("LocalTabelaPreco") ? new ComboTO(2L, "LocalTabelaPreco") :
        (nomeEntidadeVinculo.equalsIgnoreCase("OperacaoTabelaPreco") ? new ComboTO(3L, "OperacaoTabelaPreco") :
          (nomeEntidadeVinculo.equalsIgnoreCase("TabelaPrecoCondicaoPagto") ? new ComboTO(4L, "TabelaPrecoCondicaoPagto") :
            (nomeEntidadeVinculo.equalsIgnoreCase("TipoPedidoTabelaPreco") ? new ComboTO(5L, "TipoPedidoTabelaPreco") :
              (nomeEntidadeVinculo.equalsIgnoreCase("TabelaPrecoTipoProduto") ? new ComboTO(6L, "TabelaPrecoTipoProduto") : null))))));
  }
  
  public static List<ComboTO> getFiltrosNivel(String nivel) {
    // Picks a level's filter list by name, ignoring case; OperacaoTabelaPreco and
    // TabelaPrecoTipoProduto pass their own enum's TABELAPRECO_IDTABELAPRECO constant. An unknown
    // name yields an empty ArrayList, and null throws NullPointerException.
    return (nivel.equalsIgnoreCase("TabelaPreco") ? getFiltroDiretoList() : 
      (nivel.equalsIgnoreCase("LocalTabelaPreco") ? EPedidoConfigLocalTabelaPreco.getFiltroDiretoList() :
        (nivel.equalsIgnoreCase("OperacaoTabelaPreco") ? EPedidoConfigOperacaoTabelaPreco.getFiltroDiretoList(EPedidoConfigOperacaoTabelaPreco.TABELAPRECO_IDTABELAPRECO) :
          (nivel.equalsIgnoreCase("TabelaPrecoCondicaoPagto") ? EPedidoConfigTabelaPrecoCondicaoPagto.getFiltroDiretoList() :
            (nivel.equalsIgnoreCase("TipoPedidoTabelaPreco") ? EPedidoConfigTipoPedidoTabelaPreco.getFiltroDiretoList() : 
              (nivel.equalsIgnoreCase("TabelaPrecoTipoProduto") ? EPedidoConfigTabelaPrecoTipoProduto.getFiltroDiretoList(EPedidoConfigTabelaPrecoTipoProduto.TABELAPRECO_IDTABELAPRECO) :
                new ArrayList<ComboTO>()))))));
  }
}
