/*
 * Lists the filter fields of the local freight-type level. Each constant adds an id restriction
 * through QueryRestriction.addIdRestriction with an alias and an id path, except IDNPADRAO, which
 * adds a flag restriction on idnPadrao. The enum offers only getFiltroDiretoList to build its
 * combo entries, and EPedidoConfigTipoFrete.getFiltrosNivel returns that list for the
 * LocalTipoFrete level.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.tipofrete;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public enum EPedidoConfigLocalTipoFrete implements ITabela {
    LOCALFILIAL_IDLOCAL() {
        @Override
        public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
            return new QueryRestriction().addIdRestriction(query, filtro, id, "localFilial", "localFilial.idLocal");
        }
    },    
    /**
     * Uses the same alias and path as LOCAL_IDCIDADE, so both constants build an identical
     * restriction on cidade.idCidade.
     */
    LOCALFILIAL_IDCIDADE() {
        @Override
        public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
            return new QueryRestriction().addIdRestriction(query, filtro, id, "cidade", "cidade.idCidade");
        }
    },
    LOCAL_IDLOCAL() {
        @Override
        public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
            return new QueryRestriction().addIdRestriction(query, filtro, id, "local", "local.idLocal");
        }
    },
    LOCAL_IDCIDADE() {
        @Override
        public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
            return new QueryRestriction().addIdRestriction(query, filtro, id, "cidade", "cidade.idCidade");
        }
    },
    SEGMENTO_IDSEGMENTO() {
        @Override
        public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
            return new QueryRestriction().addIdRestriction(query, filtro, id, "segmento", "segmento.idSegmento");
        }
    },
    TABELAPRECO_IDTABELAPRECO() {
        @Override
        public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
            return new QueryRestriction().addIdRestriction(query, filtro, id, "tabelaPreco", "tabelaPreco.idTabelaPreco");
        }
    },
    PARCEIRO_IDPARCEIRO() {
        @Override
        public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
            return new QueryRestriction().addIdRestriction(query, filtro, id, "parceiro", "parceiro.idParceiro");
        }
    },
    /**
     * This is the only constant with the flagged ComboTO and the only one overriding
     * addIdnRestriction. Its three-argument addRestriction is the default, which adds nothing.
     */
    IDNPADRAO() {
        @Override
        public ComboTO getComboTO() {
            return new ComboTO(this.ordinal(), this.name(), true, true);
        }

        @Override
        public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
            return new QueryRestriction().addIdnRestriction(query, filtro, "idnPadrao");
        }
    };

    /**
     * The combo id is the ordinal, so the order of the constants above fixes the ids returned by
     * getFiltroDiretoList.
     */
    public ComboTO getComboTO() {
        return new ComboTO(this.ordinal(), this.name());
    }
    
    @Override
    public boolean equalsIgnoreCase(String fieldName) {
        return this.name().equalsIgnoreCase(fieldName);
    }
    
    /**
     * This enum declares no two-argument addRestriction of its own, so its constants filter only
     * by id or by flag.
     */
    public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
        return true;
    }    
    
    public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
        return true;
    }
    
    public static List<ComboTO> getFiltroDiretoList() {
        List<ComboTO> retorno = new ArrayList<>();
        for (EPedidoConfigLocalTipoFrete e : values()) {
            retorno.add(e.getComboTO());
        }
        return retorno;
    }
}
