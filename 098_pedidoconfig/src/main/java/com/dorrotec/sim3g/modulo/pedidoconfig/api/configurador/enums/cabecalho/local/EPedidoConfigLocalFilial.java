/*
 * Describes the filterable fields of the LocalFilial link for the order configurator, one constant
 * per field. Most constants restrict an association by an id taken from the caller's Identity,
 * passing the association name and its id path to QueryRestriction.addIdRestriction. SGLTIPOFILIAL
 * filters a plain property and IDNPADRAO filters a flag. Hooks a constant does not override return
 * true and leave the query alone.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.local;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.LocalFilial;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public enum EPedidoConfigLocalFilial implements ITabela {
    SGLTIPOFILIAL {
        @Override
        public ComboTO getComboTO() {
            return new ComboTO(this.ordinal(), this.name(), true, true);
        }

        @Override
        public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
            // Plain restriction on sglTipoFilial, with LocalFilial.class passed to
            // QueryRestriction alongside the property name.
            return new QueryRestriction().addRestriction(query, filtro, "sglTipoFilial", LocalFilial.class);
        }
    },
    IDUSUARIOLOGADO {
        @Override
        public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> identity) {
            return new QueryRestriction().addIdRestriction(query, filtro, identity, "usuario", "usuario.idUsuario");
        }
    },
    IDUSUARIOPROFISSIONAL {
        @Override
        public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> identity) {
            return new QueryRestriction().addIdRestriction(query, filtro, identity, "usuario", "usuario.idUsuario");
        }
    },
    LOCAL_IDLOCAL {
        @Override
        public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> identity) {
            return new QueryRestriction().addIdRestriction(query, filtro, identity, "local", "local.idLocal");
        }
    },
    LOCALFILIAL_IDLOCAL {
        @Override
        public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> identity) {
            return new QueryRestriction().addIdRestriction(query, filtro, identity, "filial", "filial.idLocal");
        }
    },
    SEGMENTO_IDSEGMENTO {
        @Override
        public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> identity) {
            return new QueryRestriction().addIdRestriction(query, filtro, identity, "segmento", "segmento.idSegmento");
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
     * Only SGLTIPOFILIAL and IDNPADRAO override getComboTO; the five Identity-based constants get
     * this two-argument form.
     */
    public ComboTO getComboTO() {
        return new ComboTO(this.ordinal(), this.name());
    }

    public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
        return true;
    }

    public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
        return true;
    }

    @Override
    public boolean equalsIgnoreCase(String fieldName) {
        return this.name().equalsIgnoreCase(fieldName);
    }

    public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> identity) {
        return true;
    }

    /**
     * Lists all seven constants in declaration order, each with its ordinal as the id, so
     * SGLTIPOFILIAL is 0 and IDNPADRAO is 6.
     */
    public static List<ComboTO> getFiltroDiretoList() {
        List<ComboTO> retorno = new ArrayList<ComboTO>();
        EPedidoConfigLocalFilial[] values = values();
        for (EPedidoConfigLocalFilial e : values) {
            retorno.add(e.getComboTO());
        }
        return retorno;
    }
}
