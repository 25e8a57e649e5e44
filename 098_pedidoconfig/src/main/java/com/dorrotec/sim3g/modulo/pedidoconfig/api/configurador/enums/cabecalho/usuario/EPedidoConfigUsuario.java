/*
 * Defines the user-level filter fields of the order configuration and the list of linked tables a
 * filter can target. Most constants add their restriction through QueryRestriction, while
 * HIERARQUIA_USUARIOLOGADO builds its own null check or OR group. The static methods tie five
 * table names to fixed ids 1 to 5. getFiltrosNivel then maps each name to the filter list of the
 * matching enum in this package, so all three lookups must use the same names.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.usuario;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public enum EPedidoConfigUsuario implements ITabela {

    /**
     * There are three paths. When getIdnValorNull() is 1, it keeps only rows with a null
     * idUsuario. Otherwise, with an id that is neither empty nor new, it keeps that user's row or
     * rows whose superior list contains that user. With no usable id it adds nothing. Every path
     * returns true.
     */
    HIERARQUIA_USUARIOLOGADO {
        @Override
        public boolean addRestriction(
                QueryBuilder<?> query,
                WsConfigPedidoFiltro filtro,
                Identity<?> id) {

            if (filtro.getIdnValorNull() == 1) {
                query.fieldIsNull("idUsuario");
                // SENAO FILTRA PELO USUARIO LOGADO E PELOS SEUS SUPERIORES
            } else if (ModelUtil.isNotEmptyAndNotNew(id)) {
                RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
                or.add(new Restriction(IRestriction.EQ, "idUsuario", id.longValue()));
                or.add(new Restriction(IRestriction.EQ, "usuarioSuperiorList.usuarioSuperior.idUsuario", id.longValue()));
                query.getQueryObject().getGroup().add(or);
            }

            return true;
        }
    },
    USUARIO_LOGADO {
        @Override
        public boolean addRestriction(
                QueryBuilder<?> query,
                WsConfigPedidoFiltro filtro,
                Identity<?> id) {

            return new QueryRestriction().addIdRestriction(query, filtro, id, "idUsuario", "idUsuario");
        }
    },
    NOME {
        @Override
        public ComboTO getComboTO() {
            return new ComboTO(this.ordinal(), this.name(), true, true);
        }

        @Override
        public boolean addRestriction(
                QueryBuilder<?> query,
                WsConfigPedidoFiltro filtro) {

            return new QueryRestriction().addTextRestriction(query, filtro, "nome", Usuario.class);
        }
    },
    PERFILACESSO_SGLPERFILACESSO {
        @Override
        public ComboTO getComboTO() {
            return new ComboTO(this.ordinal(), this.name(), true, true);
        }

        @Override
        public boolean addRestriction(
                QueryBuilder<?> query,
                WsConfigPedidoFiltro filtro) {

            return new QueryRestriction().addTextRestriction(query, filtro, "perfilAcesso.sglPerfilAcesso", Usuario.class);
        }
    },
    /**
     * IDNATIVO is the only idn field here, so it overrides addIdnRestriction rather than
     * addRestriction.
     */
    IDNATIVO {
        @Override
        public ComboTO getComboTO() {
            return new ComboTO(this.ordinal(), this.name(), true, true);
        }

        @Override
        public boolean addIdnRestriction(
                QueryBuilder<?> query,
                WsConfigPedidoFiltro filtro) {

            return new QueryRestriction().addIdnRestriction(query, filtro, "idnAtivo");
        }
    };

    public ComboTO getComboTO() {
        return new ComboTO(this.ordinal(), this.name());
    }

    @Override
    public boolean equalsIgnoreCase(String fieldName) {
        return this.name().equalsIgnoreCase(fieldName);
    }

    /**
     * In this enum, constants without an override return false from both addRestriction overloads,
     * while addIdnRestriction still returns true. None of these defaults adds anything to the
     * query.
     */
    public boolean addRestriction(
            QueryBuilder<?> query,
            WsConfigPedidoFiltro filtro,
            Identity<?> id) {
        return false;
    }

    public boolean addIdnRestriction(
            QueryBuilder<?> query,
            WsConfigPedidoFiltro filtro) {
        return true;
    }

    public boolean addRestriction(
            QueryBuilder<?> query,
            WsConfigPedidoFiltro filtro) {
        return false;
    }

    public static List<ComboTO> getFiltroDiretoList() {
        List<ComboTO> retorno = new ArrayList<>();

        for (EPedidoConfigUsuario e : EPedidoConfigUsuario.values()) {
            retorno.add(e.getComboTO());
        }

        return retorno;
    }

    public static List<ComboTO> getTabelaVinculoList() {
        List<ComboTO> retorno = new ArrayList<>();

        // Ids 1 to 5 here must match getComboTOEntidadeVinculo and the names tested in
        // getFiltrosNivel.
        retorno.add(new ComboTO(1L, "Usuario"));
        retorno.add(new ComboTO(2L, "OperacaoUsuario"));
        retorno.add(new ComboTO(3L, "UsuarioFilial"));
        retorno.add(new ComboTO(4L, "UsuarioLocal"));
        retorno.add(new ComboTO(5L, "UsuarioHierarquia"));

        return retorno;
    }

    /**
     * Looks up one entry of getTabelaVinculoList, ignoring case, and builds a new ComboTO each
     * call. For example, "usuariolocal" gives id 4. An unknown name returns null, and a null
     * argument throws NullPointerException.
     */
    public static ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {

        return nomeEntidadeVinculo.equalsIgnoreCase("Usuario") ? new ComboTO(1L, "Usuario")
                : nomeEntidadeVinculo.equalsIgnoreCase("OperacaoUsuario") ? new ComboTO(2L, "OperacaoUsuario")
                : nomeEntidadeVinculo.equalsIgnoreCase("UsuarioFilial") ? new ComboTO(3L, "UsuarioFilial")
                : nomeEntidadeVinculo.equalsIgnoreCase("UsuarioLocal") ? new ComboTO(4L, "UsuarioLocal")
                : nomeEntidadeVinculo.equalsIgnoreCase("UsuarioHierarquia") ? new ComboTO(5L, "UsuarioHierarquia")
                : null;
    }

    /**
     * Picks the filter list for a level name, ignoring case, and returns an empty list for an
     * unknown name. For OperacaoUsuario the two user-id constants are excluded, which leaves 11
     * entries.
     */
    public static List<ComboTO> getFiltrosNivel(String nivel) {
        List<ComboTO> retorno;

        if (nivel.equalsIgnoreCase("Usuario")) {
            retorno = EPedidoConfigUsuario.getFiltroDiretoList();
        } else if (nivel.equalsIgnoreCase("OperacaoUsuario")) {
            retorno = EPedidoConfigOperacaoUsuario.getFiltroDiretoList(EPedidoConfigOperacaoUsuario.IDUSUARIOLOGADO, EPedidoConfigOperacaoUsuario.IDUSUARIOPROFISSIONAL);
        } else if (nivel.equalsIgnoreCase("UsuarioFilial")) {
            retorno = EPedidoConfigUsuarioFilial.getFiltroDiretoList();
        } else if (nivel.equalsIgnoreCase("UsuarioLocal")) {
            retorno = EPedidoConfigUsuarioLocal.getFiltroDiretoList();
        } else if (nivel.equalsIgnoreCase("UsuarioHierarquia")) {
            retorno = EPedidoConfigUsuarioHierarquia.getFiltroDiretoList();
        } else {
            retorno = new ArrayList<>();
        }

        return retorno;
    }
}
