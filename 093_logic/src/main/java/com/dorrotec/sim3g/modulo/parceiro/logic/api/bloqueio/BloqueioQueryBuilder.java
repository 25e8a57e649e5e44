/*
 * Builds query restrictions for Bloqueio records, combined under one AND or OR group chosen when
 * the builder is created. Each filter method appends one Restriction to the inherited group and
 * returns this, so calls can be chained, e.g. new BloqueioQueryBuilder().cliente(10).localNull().
 * Call order does not change which restrictions are added. Builders can be nested through add, and
 * the user filter can expand to a user hierarchy through a UsuarioQueryBuilder subquery.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio;

import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Bloqueio;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio.tipobloqueio.TipoBloqueioEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;

public class BloqueioQueryBuilder extends com.dorrotec.dao.api.querybuilder.QueryBuilder<BloqueioQueryBuilder> {

    /**
     * groupType decides how the restrictions in this builder's group are joined. It is handed to
     * the superclass together with Bloqueio.class as the queried type.
     */
    public BloqueioQueryBuilder(int groupType) {
        super(Bloqueio.class, groupType);
    }

    public BloqueioQueryBuilder() {
        this(IRestriction.AND);
    }

    public BloqueioQueryBuilder usuario(long idUsuario) {
        group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", idUsuario));
        return this;
    }

    /**
     * With hierarquia true, the user id is not matched directly. A UsuarioQueryBuilder subquery is
     * built from hierarquia(usuario), and usuario.idUsuario must be IN its results. With false,
     * this adds the same EQ restriction as usuario(long).
     */
    public BloqueioQueryBuilder usuario(long usuario, boolean hierarquia) {
        if (hierarquia) {
            QueryObject subQueryUsuario = new UsuarioQueryBuilder().hierarquia(usuario).getQueryObject();
            group.add(new Restriction(IRestriction.IN, "usuario.idUsuario", subQueryUsuario));
        } else {
            group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario));
        }
        return this;
    }

    /**
     * The Identity overloads unwrap the id with longValue(), so passing a null Identity throws
     * NullPointerException before any restriction is added.
     */
    public BloqueioQueryBuilder usuario(Identity<UsuarioEntity> usuario) {
        return usuario(usuario.longValue());
    }

    public BloqueioQueryBuilder usuarioNull() {
        // IS_NULL is applied to the association path itself ("usuario"), not to its id, so it
        // matches Bloqueio rows with no user linked.
        group.add(new Restriction(IRestriction.IS_NULL, "usuario", null));
        return this;
    }

    public BloqueioQueryBuilder cliente(long cliente) {
        group.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", cliente));
        return this;
    }

    public BloqueioQueryBuilder cliente(Identity<ClienteEntity> cliente) {
        return cliente(cliente.longValue());
    }

    public BloqueioQueryBuilder clienteNull() {
        group.add(new Restriction(IRestriction.IS_NULL, "parceiro", null));
        return this;
    }

    public BloqueioQueryBuilder local(Identity<LocalAggregate> local) {
        return local(local.longValue());
    }

    public BloqueioQueryBuilder local(long idLocal) {
        group.add(new Restriction(IRestriction.EQ, "local.idLocal", idLocal));
        return this;
    }

    public BloqueioQueryBuilder localNull() {
        group.add(new Restriction(IRestriction.IS_NULL, "local", null));
        return this;
    }

    public BloqueioQueryBuilder filial(Identity<LocalAggregate> filial) {
        return filial(filial.longValue());
    }

    public BloqueioQueryBuilder filial(long idFilial) {
        // The filial is a LocalAggregate id, matched through the localFilial association rather
        // than local. Filtering by local and filial together therefore checks two different
        // columns.
        group.add(new Restriction(IRestriction.EQ, "localFilial.idLocal", idFilial));
        return this;
    }

    public BloqueioQueryBuilder filialNull() {
        group.add(new Restriction(IRestriction.IS_NULL, "localFilial", null));
        return this;
    }

    public BloqueioQueryBuilder sglTipoBloqueio(String sglTipoBloqueio) {
        group.add(new Restriction(IRestriction.EQ, "tipoBloqueio.sglTipoBloqueio", sglTipoBloqueio));
        return this;
    }

    public BloqueioQueryBuilder tipoBloqueio(Identity<TipoBloqueioEntity> tipoBloqueio) {
        group.add(new Restriction(IRestriction.EQ, "tipoBloqueio.idTipoBloqueio", tipoBloqueio.longValue()));
        return this;
    }

    /**
     * The type-of-block flags are stored as bytes, so true maps to 1 and false to 0.
     */
    public BloqueioQueryBuilder permiteIniciarPedido(boolean permiteIniciarPedido) {
        group.add(new Restriction(IRestriction.EQ, "tipoBloqueio.idnPermiteIniciarPedido", (byte) (permiteIniciarPedido ? 1 : 0)));
        return this;
    }

    public BloqueioQueryBuilder permiteFinalizarPedido(boolean permiteFinalizarPedido) {
        group.add(new Restriction(IRestriction.EQ, "tipoBloqueio.idnPermiteFinalizaPedido", (byte) (permiteFinalizarPedido ? 1 : 0)));
        return this;
    }

    public BloqueioQueryBuilder requerAutorizacao(boolean requerAutorizacao) {
        group.add(new Restriction(IRestriction.EQ, "tipoBloqueio.idnRequerAutorizacao", (byte) (requerAutorizacao ? 1 : 0)));
        return this;
    }

    public BloqueioQueryBuilder requerAprovacao(boolean requerAprovacao) {
        group.add(new Restriction(IRestriction.EQ, "tipoBloqueio.idnRequerAprovacao", (byte) (requerAprovacao ? 1 : 0)));
        return this;
    }

    /**
     * This is an equality test, not an optional filter: somenteTipoBloqueioAtivos(false) matches
     * only inactive types (idnAtivo = 0), not all types.
     */
    public BloqueioQueryBuilder somenteTipoBloqueioAtivos(boolean somenteAtivos) {
        group.add(new Restriction(IRestriction.EQ, "tipoBloqueio.idnAtivo", (byte) (somenteAtivos ? 1 : 0)));
        return this;
    }

    /**
     * The other builder's whole group is added as one element of this group, so it keeps its own
     * AND/OR joining. For example, and().cliente(5).add(or().localNull().local(7)) gives cliente =
     * 5 AND (local is null OR local = 7).
     */
    public BloqueioQueryBuilder add(BloqueioQueryBuilder other) {
        group.add(other.group);
        return this;
    }

    /**
     * or() uses the OR group; and() and the no-arg constructor use the AND group.
     */
    public static BloqueioQueryBuilder or() {
        return new BloqueioQueryBuilder(IRestriction.OR);
    }

    public static BloqueioQueryBuilder and() {
        return new BloqueioQueryBuilder(IRestriction.AND);
    }

}
