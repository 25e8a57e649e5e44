/*
 * Defines the filter fields for the user hierarchy link. USUARIOSUPERIOR_IDUSUARIOLOGADO builds
 * its own OR group, while the two flag fields go through QueryRestriction.addIdnRestriction, each
 * with its own idn column. Hooks that are not overridden add nothing and return true.
 * getFiltroDiretoList turns the three constants into ComboTO entries keyed by ordinal.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.usuario;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public enum EPedidoConfigUsuarioHierarquia implements ITabela {

    /**
     * Keeps hierarchy rows in which the given user is either the subordinate or the superior, and
     * it never reads filtro. The group is always added and longValue is called on id directly, so
     * id must be non-null.
     */
    USUARIOSUPERIOR_IDUSUARIOLOGADO {
        @Override
        public boolean addRestriction(
                QueryBuilder<?> query,
                WsConfigPedidoFiltro filtro,
                Identity<?> id) {

            RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
            or.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", id.longValue()));
            or.add(new Restriction(IRestriction.EQ, "usuarioSuperior.idUsuario", id.longValue()));
            // Because the OR is added as one group, a row needs to match only one of the two ids.
            query.getQueryObject().getGroup().add(or);

            return true;
        }
    },
    IDNPADRAO {
        @Override
        public ComboTO getComboTO() {
            return new ComboTO(this.ordinal(), this.name(), true, true);
        }

        @Override
        public boolean addIdnRestriction(
                QueryBuilder<?> query,
                WsConfigPedidoFiltro filtro) {

            return new QueryRestriction().addIdnRestriction(query, filtro, "idnPadrao");
        }
    },
    /**
     * Both flag constants use the four-argument ComboTO and differ only in the column they pass.
     */
    IDNUSUARIORESPONSAVEL {
        @Override
        public ComboTO getComboTO() {
            return new ComboTO(this.ordinal(), this.name(), true, true);
        }

        @Override
        public boolean addIdnRestriction(
                QueryBuilder<?> query,
                WsConfigPedidoFiltro filtro) {

            return new QueryRestriction().addIdnRestriction(query, filtro, "idnUsuarioResponsavel");
        }
    };

    public ComboTO getComboTO() {
        return new ComboTO(this.ordinal(), this.name());
    }

    @Override
    public boolean equalsIgnoreCase(String fieldName) {
        return this.name().equalsIgnoreCase(fieldName);
    }

    public boolean addIdnRestriction(
            QueryBuilder<?> query,
            WsConfigPedidoFiltro filtro) {

        return true;
    }

    public boolean addRestriction(
            QueryBuilder<?> query,
            WsConfigPedidoFiltro filtro,
            Identity<?> id) {

        return true;
    }

    /**
     * Returns all three constants, with ordinals 0 to 2 as their ids.
     */
    public static List<ComboTO> getFiltroDiretoList() {
        List<ComboTO> retorno = new ArrayList<>();

        for (EPedidoConfigUsuarioHierarquia e : EPedidoConfigUsuarioHierarquia.values()) {
            retorno.add(e.getComboTO());
        }

        return retorno;
    }
}
