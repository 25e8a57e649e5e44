/*
 * Describes the filterable fields of a local's TipoLocal for the order configurator: the
 * sglTipoLocal property and two flags. Each is turned into a query restriction through a new
 * QueryRestriction, and base hooks return true without changing the query.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.local;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public enum EPedidoConfigLocalTipoLocal implements ITabela {
    SGLTIPOLOCAL {
        @Override
        public ComboTO getComboTO() {
            return new ComboTO(this.ordinal(), this.name(), true, true);
        }

        @Override
        public boolean addRestriction(QueryBuilder<IQueryBuilder> query, WsConfigPedidoFiltro filtro) {
            return new QueryRestriction().addRestriction(query, filtro, "sglTipoLocal", TipoLocal.class);
        }
    },
    IDNATIVO {
        @Override
        public ComboTO getComboTO() {
            return new ComboTO(this.ordinal(), this.name(), true, true);
        }

        @Override
        public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
            return new QueryRestriction().addIdnRestriction(query, filtro, "idnAtivo");
        }
    },
    IDNPADRAO {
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
     * All three constants override getComboTO with the four-argument form, so none of them uses
     * this base version.
     */
    public ComboTO getComboTO() {
        return new ComboTO(this.ordinal(), this.name());
    }

    @Override
    public boolean equalsIgnoreCase(String fieldName) {
        return this.name().equalsIgnoreCase(fieldName);
    }

    public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
        return true;
    }

    public boolean addRestriction(QueryBuilder<IQueryBuilder> query, WsConfigPedidoFiltro filtro) {
        return true;
    }

    /**
     * Returns all three constants in declaration order, with ids 0 to 2 taken from their ordinals.
     */
    public static List<ComboTO> getFiltroDiretoList() {
        List<ComboTO> retorno = new ArrayList<ComboTO>();
        EPedidoConfigLocalTipoLocal[] values = values();
        for (EPedidoConfigLocalTipoLocal e : values) {
            retorno.add(e.getComboTO());
        }
        return retorno;
    }
}
