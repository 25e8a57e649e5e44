/*
 * Maps each filter field of a user-operation order configuration to the restriction it adds to a
 * QueryBuilder. Each constant overrides only the hook it needs: an id, text, numeric or idn
 * restriction built by a new QueryRestriction, or vigencia, which compares the validity start and
 * end columns with a date. The class-level defaults add nothing and return true, so a caller can
 * invoke any hook on any constant. getComboTO and both getFiltroDiretoList methods turn the
 * constants into combo entries keyed by ordinal, so declaration order fixes those ids.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.usuario;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public enum EPedidoConfigOperacaoUsuario implements ITabela {

    /**
     * IDUSUARIOLOGADO and IDUSUARIOPROFISSIONAL pass identical arguments, so both add the same
     * restriction on usuario.idUsuario. They differ only in name, which getFiltrosNivel uses to
     * leave both out.
     */
    IDUSUARIOLOGADO {
        @Override
        public boolean addRestriction(
                QueryBuilder<?> query,
                WsConfigPedidoFiltro filtro,
                Identity<?> id) {
            return new QueryRestriction().addIdRestriction(query, filtro, id, "usuario", "usuario.idUsuario");
        }
    },

    IDUSUARIOPROFISSIONAL {
        @Override
        public boolean addRestriction(
                QueryBuilder<?> query,
                WsConfigPedidoFiltro filtro,
                Identity<?> id) {
            return new QueryRestriction().addIdRestriction(query, filtro, id, "usuario", "usuario.idUsuario");
        }
    },
    TIPOPEDIDO_IDTIPOPEDIDO {
        @Override
        public boolean addRestriction(
                QueryBuilder<?> query,
                WsConfigPedidoFiltro filtro,
                Identity<?> id) {

            return new QueryRestriction().addIdRestriction(query, filtro, id, "tipoPedido", "tipoPedido.idTipoPedido");
        }
    },
    OPERACAO_SGLOPERACAO {
        @Override
        public ComboTO getComboTO() {
            // Constants that override getComboTO use the four-argument ComboTO with both flags
            // true. The rest fall back to the two-argument default further down.
            return new ComboTO(this.ordinal(), this.name(), true, true);
        }

        @Override
        public boolean addRestriction(
                QueryBuilder<?> query,
                WsConfigPedidoFiltro filtro) {

            return new QueryRestriction().addTextRestriction(query, filtro, "operacao.sglOperacao", Operacao.class);
        }
    },
    OPERACAO_SGLTIPOOPERACAO {
        @Override
        public ComboTO getComboTO() {
            return new ComboTO(this.ordinal(), this.name(), true, true);
        }

        @Override
        public boolean addRestriction(
                QueryBuilder<?> query,
                WsConfigPedidoFiltro filtro) {

            return new QueryRestriction().addTextRestriction(query, filtro, "operacao.sglTipoOperacao", Operacao.class);
        }
    },
    /**
     * This is the only constant here that overrides addIdnRestriction. Its column,
     * operacao.idnAtivo, is reached through the operacao relation.
     */
    OPERACAO_IDNATIVO {
        @Override
        public ComboTO getComboTO() {
            return new ComboTO(this.ordinal(), this.name(), true, true);
        }

        @Override
        public boolean addIdnRestriction(
                QueryBuilder<?> query,
                WsConfigPedidoFiltro filtro) {

            return new QueryRestriction().addIdnRestriction(query, filtro, "operacao.idnAtivo");
        }
    },
    VALOR {
        @Override
        public ComboTO getComboTO() {
            return new ComboTO(this.ordinal(), this.name(), true, true);
        }

        @Override
        public boolean addRestriction(
                QueryBuilder<?> query,
                WsConfigPedidoFiltro filtro) {

            return new QueryRestriction().addBigDecimalRestriction(query, filtro, "valor");
        }
    },
    VALORMINIMO {
        @Override
        public ComboTO getComboTO() {
            return new ComboTO(this.ordinal(), this.name(), true, true);
        }

        @Override
        public boolean addRestriction(
                QueryBuilder<?> query,
                WsConfigPedidoFiltro filtro) {

            return new QueryRestriction().addBigDecimalRestriction(query, filtro, "valorMinimo");
        }
    },
    VALORMAXIMO {
        @Override
        public ComboTO getComboTO() {
            return new ComboTO(this.ordinal(), this.name(), true, true);
        }

        @Override
        public boolean addRestriction(
                QueryBuilder<?> query,
                WsConfigPedidoFiltro filtro) {

            return new QueryRestriction().addBigDecimalRestriction(query, filtro, "valorMaximo");
        }
    },
    QUANTIDADEMINIMA {
        @Override
        public ComboTO getComboTO() {
            return new ComboTO(this.ordinal(), this.name(), true, true);
        }

        @Override
        public boolean addRestriction(
                QueryBuilder<?> query,
                WsConfigPedidoFiltro filtro) {

            return new QueryRestriction().addBigDecimalRestriction(query, filtro, "quantidadeMinima");
        }
    },
    QUANTIDADEMAXIMA {
        @Override
        public ComboTO getComboTO() {
            return new ComboTO(this.ordinal(), this.name(), true, true);
        }

        @Override
        public boolean addRestriction(
                QueryBuilder<?> query,
                WsConfigPedidoFiltro filtro) {

            return new QueryRestriction().addBigDecimalRestriction(query, filtro, "quantidadeMaxima");
        }
    },
    /**
     * VIGENCIA keeps a row only when dataInicioVigencia <= data <= dataFimVigencia, with both
     * bounds inclusive. Both restrictions go straight into the query's own group next to whatever
     * it already holds. Unlike VIGENCIAOUSEMVIGENCIA, it adds no null check.
     */
    VIGENCIA {
        @Override
        public boolean vigencia(
                QueryBuilder<?> query,
                Date data) {

            query.getQueryObject().getGroup().add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
            query.getQueryObject().getGroup().add(new Restriction(IRestriction.GE, "dataFimVigencia", data));

            return true;
        }
    },
    /**
     * Builds one group per validity date, holding its null check and the comparison VIGENCIA
     * uses for it. Both are joined in one group that is added to the query as a single unit.
     */
    VIGENCIAOUSEMVIGENCIA {
        @Override
        public boolean vigencia(
                QueryBuilder<?> query,
                Date data) {

            RestrictionGroup or = new RestrictionGroup(IRestriction.OR);

            // A null start counts as no lower bound, so such a row passes this half for any data.
            or.add(new Restriction(IRestriction.IS_NULL, "dataInicioVigencia", null));
            or.add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));

            RestrictionGroup orFim = new RestrictionGroup(IRestriction.OR);

            orFim.add(new Restriction(IRestriction.IS_NULL, "dataFimVigencia", null));
            // The end works the same way. For example, a row that starts before data and has a
            // null end matches, while a row whose end is earlier than data fails orFim and is
            // dropped.
            orFim.add(new Restriction(IRestriction.GE, "dataFimVigencia", data));

            RestrictionGroup and = new RestrictionGroup(IRestriction.AND);

            and.add(or);
            and.add(orFim);

            // Only the outer AND group is added, so both OR pairs stay nested inside it instead of
            // joining the query's group directly.
            query.getQueryObject().getGroup().add(and);

            return true;
        }
    };

    /**
     * The default combo entry uses the ordinal as id and the name as label. Inserting or
     * reordering constants shifts the ids of every constant after the change.
     */
    public ComboTO getComboTO() {
        return new ComboTO(this.ordinal(), this.name());
    }

    /**
     * Matches a field name against the constant name, ignoring case. For example, "valorminimo"
     * matches VALORMINIMO, but a spelling with a separator does not.
     */
    @Override
    public boolean equalsIgnoreCase(String fieldName) {
        return this.name().equalsIgnoreCase(fieldName);
    }

    /**
     * The two addRestriction overloads are picked by arity: the three-argument one receives the
     * id, and the two-argument one works from the filter alone.
     */
    public boolean addRestriction(
            QueryBuilder<?> query,
            WsConfigPedidoFiltro filtro,
            Identity<?> id) {

        return true;
    }

    public boolean addIdnRestriction(
            QueryBuilder<?> query,
            WsConfigPedidoFiltro filtro) {

        return true;
    }

    public boolean addRestriction(
            QueryBuilder<?> query,
            WsConfigPedidoFiltro filtro) {

        return true;
    }

    public boolean vigencia(
            QueryBuilder<?> query,
            Date data) {

        return true;
    }

    /**
     * A call with no arguments resolves to this method rather than the varargs overload, because
     * Java prefers the fixed-arity method.
     */
    public static List<ComboTO> getFiltroDiretoList() {
        List<ComboTO> retorno = new ArrayList<>();

        EPedidoConfigOperacaoUsuario[] values = EPedidoConfigOperacaoUsuario.values();
        for (EPedidoConfigOperacaoUsuario e : values) {
            retorno.add(e.getComboTO());
        }

        return retorno;
    }

    /**
     * Returns the same list without the given constants, and the ids stay as ordinals, so gaps
     * appear. Excluding ordinals 0 and 1 leaves 11 of the 13 entries, with ids 2 to 12. Passing
     * the same constant twice changes nothing.
     */
    public static List<ComboTO> getFiltroDiretoList(EPedidoConfigOperacaoUsuario... invalidos) {
        List<ComboTO> retorno = new ArrayList<>();

        EPedidoConfigOperacaoUsuario[] values = EPedidoConfigOperacaoUsuario.values();
        List<EPedidoConfigOperacaoUsuario> invalidosList = Arrays.asList(invalidos);
        for (EPedidoConfigOperacaoUsuario e : values) {
            if (!invalidosList.contains(e)) {
                retorno.add(e.getComboTO());
            }
        }

        return retorno;
    }
}
