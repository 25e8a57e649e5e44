/*
 * Maps each filter field used when configuring orders by credit limit to a constant whose override
 * adds the matching restriction to a QueryBuilder. The base methods return true and add nothing.
 * equalsIgnoreCase lets a constant be matched to a field name. The static methods build ComboTO
 * lists of the direct filters and of the two linked levels, LimiteCredito and TipoLimiteCredito.
 * getFiltrosNivel hands the TipoLimiteCredito level over to EPedidoConfigTipoLimiteCredito.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.resumo.limitecredito;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public enum EPedidoConfigLimiteCredito implements ITabela {
    /**
     * Each id constant passes an alias and the path of its id property to
     * QueryRestriction.addIdRestriction, together with the filter and the id, and returns whatever
     * that call returns.
     */
    IDUSUARIOPROFISSIONAL() {
        @Override
        public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
            return new QueryRestriction().addIdRestriction(query, filtro, id, "usuario", "usuario.idUsuario");
        }
    },
    SEGMENTO_IDSEGMENTO() {
        @Override
        public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
            return new QueryRestriction().addIdRestriction(query, filtro, id, "segmento", "segmento.idSegmento");
        }
    },
    PARCEIRO_IDPARCEIRO() {
        @Override
        public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
            return new QueryRestriction().addIdRestriction(query, filtro, id, "parceiro", "parceiro.idParceiro");
        }
    },
    LOCAL_IDLOCAL() {
        @Override
        public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
            return new QueryRestriction().addIdRestriction(query, filtro, id, "local", "local.idLocal");
        }
    },
    LOCALFILIAL_IDLOCAL() {
        @Override
        public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
            return new QueryRestriction().addIdRestriction(query, filtro, id, "localFilial", "localFilial.idLocal");
        }
    },      
    /**
     * VIGENCIA ignores the filter and overrides only vigencia. It keeps rows whose validity range
     * contains the given date, inclusive at both ends: for a date of the 10th, a row running from
     * the 1st to the 10th matches.
     */
    VIGENCIA() {
        @Override
        public boolean vigencia(QueryBuilder<?> query, Date data) {
            query.getQueryObject().getGroup().add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
            query.getQueryObject().getGroup().add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
            return true;
        }        
    };

    /**
     * The combo id is the ordinal, so reordering or inserting a constant shifts the ids of every
     * constant after it.
     */
    public ComboTO getComboTO() {
        return new ComboTO(this.ordinal(), this.name());
    }

    /**
     * These defaults return true and add nothing, so each constant overrides only the hook that
     * fits its field.
     */
    public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
        return true;
    }    
    
    public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
        return true;
    }

    public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
        return true;
    }
    
    public boolean vigencia(QueryBuilder<?> query, Date data) {
        return true;
    }
    
    @Override
    public boolean equalsIgnoreCase(String fieldName) {
        return this.name().equalsIgnoreCase(fieldName);
    }
        
    public static List<ComboTO> getFiltroDiretoList() {
        List<ComboTO> retorno = new ArrayList<>();
        for (EPedidoConfigLimiteCredito e : values()) {
            retorno.add(e.getComboTO());
        }
        return retorno;
    }

    public static List<ComboTO> getTabelaVinculoList() {
        List<ComboTO> retorno = new ArrayList<>();
        retorno.add(new ComboTO(1L, "LimiteCredito"));
        retorno.add(new ComboTO(2L, "TipoLimiteCredito"));
        return retorno;
    }

    /**
     * nivel must be non-null because equalsIgnoreCase is called on it. A name matching neither
     * level yields an empty list.
     */
    public static List<ComboTO> getFiltrosNivel(String nivel) {
        List<ComboTO> retorno = new ArrayList<>();
        if (nivel.equalsIgnoreCase("LimiteCredito")) {
            retorno = EPedidoConfigLimiteCredito.getFiltroDiretoList();
        } else if (nivel.equalsIgnoreCase("TipoLimiteCredito")) {
            retorno = EPedidoConfigTipoLimiteCredito.getFiltroDiretoList();
        }
        return retorno;
    }

    /**
     * Ids 1 and 2 match those in getTabelaVinculoList. Any other name yields null, and a null name
     * throws NullPointerException.
     */
    public static ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
        return nomeEntidadeVinculo.equalsIgnoreCase("LimiteCredito")
                ? new ComboTO(1L, "LimiteCredito") : nomeEntidadeVinculo.equalsIgnoreCase("TipoLimiteCredito")
                ? new ComboTO(2L, "TipoLimiteCredito") : null;
    }
}
