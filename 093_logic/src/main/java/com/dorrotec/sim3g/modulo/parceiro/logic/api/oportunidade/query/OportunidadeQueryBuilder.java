/*
 * Builds queries on Oportunidade by adding restrictions to an inherited restriction group, which
 * joins them with AND or OR as chosen at construction; the no-arg constructor and and() use AND.
 * User filters become IN restrictions against subqueries from subQueryHierarquia, which may in
 * turn nest a UsuarioQueryBuilder hierarchy query. possuiPedido stands apart: it runs its own
 * query on Pedido and reports whether one is found for an opportunity id.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.query;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.UsuarioHierarquia;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.exception.WSRuntimeException;

public class OportunidadeQueryBuilder extends QueryBuilder<OportunidadeQueryBuilder> {

    public OportunidadeQueryBuilder() {
        super(Oportunidade.class, IRestriction.AND);
    }

    public OportunidadeQueryBuilder(int restricao) {
        super(Oportunidade.class, restricao);
    }

    public static OportunidadeQueryBuilder and() {

        return new OportunidadeQueryBuilder(IRestriction.AND);
    }

    public static OportunidadeQueryBuilder or() {

        return new OportunidadeQueryBuilder(IRestriction.OR);
    }

    public RestrictionGroup getGroup() {

        return this.group;
    }

    /**
     * Each filter method returns this so calls can be chained, e.g.
     * OportunidadeQueryBuilder.and().cliente(5L).local(2L) matches opportunities of partner 5 at
     * local 2.
     */
    public OportunidadeQueryBuilder idOportunidade(Long idOportunidade) {
        if (idOportunidade == null) {
            // A null id adds an IS_NULL restriction without a value, instead of matching the id.
            this.group.add(new Restriction(IRestriction.IS_NULL, "idOportunidade", null));
        } else {
            this.group.add(new Restriction(IRestriction.EQ, "idOportunidade", idOportunidade));
        }
        return this;
    }

    public OportunidadeQueryBuilder cliente(Long idCliente) {
        // A null id matches opportunities that have no partner, not opportunities of every
        // partner.
        if (idCliente == null) {
            this.group.add(new Restriction(IRestriction.IS_NULL, "parceiro", null));
        } else {
            this.group.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", idCliente));
        }

        return this;
    }

    public OportunidadeQueryBuilder local(Long local) {
        if (local == null) {
            this.group.add(new Restriction(IRestriction.IS_NULL, "local", null));
        } else {
            this.group.add(new Restriction(IRestriction.EQ, "local.idLocal", local));
        }

        return this;
    }

    public OportunidadeQueryBuilder usuarioCadastro(long idUsuarioCadastro, boolean hierarquia) {

        // Matches opportunities whose registering user is among the users projected from
        // UsuarioHierarquia for this user, or for this user's hierarchy when hierarquia is true.
        QueryObject subQueryUH = subQueryHierarquia(UsuarioHierarquia.class, "usuario", idUsuarioCadastro, hierarquia);
        this.group.add(new Restriction(IRestriction.IN, "usuarioCadastro", subQueryUH));
        return this;
    }

    public OportunidadeQueryBuilder usuarioResponsavel(long idUsuarioCadastro, boolean hierarquia) {

        QueryObject subQueryUH = subQueryHierarquia(UsuarioHierarquia.class, "usuario", idUsuarioCadastro, hierarquia);
        this.group.add(new Restriction(IRestriction.IN, "usuarioResponsavel", subQueryUH));
        return this;
    }

    public OportunidadeQueryBuilder idnPrivacidade(byte idnPrivacidade) {
        this.group.add(new Restriction(IRestriction.EQ, "idnPrivacidade", idnPrivacidade));
        return this;
    }

    public OportunidadeQueryBuilder usuarioLocal(long usuario, boolean hierarquia) {

        // Projects local from UsuarioLocal, so this matches opportunities at any local linked to
        // the user or, with hierarquia, to the user's hierarchy.
        QueryObject subQueryUL = subQueryHierarquia(UsuarioLocal.class, "local", usuario, hierarquia);
        this.group.add(new Restriction(IRestriction.IN, "local", subQueryUL));

        return this;
    }

    /**
     * The raw Class lets one subquery serve both UsuarioHierarquia and UsuarioLocal; whichever
     * class is passed must have usuario.idUsuario and the projected property.
     */
    public QueryObject subQueryHierarquia(Class clazz, String projection, long usuario, boolean consideraHierarquia) {

        QueryObject subQuery = new QueryObject(clazz);

        // With hierarchy, the user filter becomes an IN over the users that
        // UsuarioQueryBuilder.hierarquia returns; without it, it is an exact match on the id.
        if (consideraHierarquia) {
            QueryObject subQueryUsuario = new UsuarioQueryBuilder().hierarquia(usuario).getQueryObject();

            subQuery.getGroup().add(new Restriction(IRestriction.IN, "usuario.idUsuario", subQueryUsuario));
        } else {
            subQuery.getGroup().add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario));
        }

        subQuery.addProjection(projection);
        return subQuery;
    }

    public boolean possuiPedido(long idOportunidade) throws WSRuntimeException {
        boolean existe = true;
        try {
            IQueryBuilder pedidoQuery = new QueryBuilder(Pedido.class, IRestriction.AND);
            pedidoQuery.field("oportunidade.idOportunidade", idOportunidade);
            // A DAOException from this lookup is rethrown as WSRuntimeException; a non-null unique
            // result yields true and a null one yields false.
            Object pedido = pedidoQuery.getUniqueResult(false, true, false);

            return pedido != null ? existe : false;
        } catch (DAOException e) {
            throw new WSRuntimeException(e);
        }
    }
}
