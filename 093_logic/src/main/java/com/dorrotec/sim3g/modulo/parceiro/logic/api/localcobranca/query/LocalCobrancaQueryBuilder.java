/*
 * Builds the criteria used to select billing locations. It collects restrictions in one
 * RestrictionGroup, joined by AND or OR according to the constructor argument. Each filter method
 * appends a restriction and returns this, so calls can be chained. Most filters match idLocal
 * against a subquery that projects "local" from a link table. getQueryObject finally adds the
 * "COB" location-type filter and wraps the group as a query over Local.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.localcobranca.query;

import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTipoLocal;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;

public class LocalCobrancaQueryBuilder {
    /**
     * Shared by every filter method and by getQueryObject; add also nests another builder's group
     * inside it.
     */
    private RestrictionGroup group;

    public LocalCobrancaQueryBuilder() {
        this(IRestriction.AND);
    }

    /**
     * groupType is an IRestriction constant, AND or OR, that decides how the appended restrictions
     * combine.
     */
    public LocalCobrancaQueryBuilder(int groupType) {
        group = new RestrictionGroup(groupType);
    }

    public LocalCobrancaQueryBuilder somenteAtivos() {
        // Keeps locals whose idnAtivo flag equals the byte 1.
        group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
        return this;
    }

    /**
     * With hierarquia set, the user-local links are matched against every user that
     * UsuarioQueryBuilder.hierarquia selects for the given user. Otherwise they must belong to
     * that user alone. The usuario argument is dereferenced when hierarquia is false.
     */
    public LocalCobrancaQueryBuilder usuario(Identity<UsuarioEntity> usuario, boolean hierarquia) {
        QueryObject subQueryUL = new QueryObject(UsuarioLocal.class);

        if (hierarquia) {
            QueryObject subQueryUsuario = new UsuarioQueryBuilder().hierarquia(usuario).getQueryObject();
            subQueryUL.getGroup().add(new Restriction(IRestriction.IN, "usuario.idUsuario", subQueryUsuario));
        } else {
            subQueryUL.getGroup().add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario.longValue()));
        }

        // Projecting "local" makes the subquery return locals, so the outer IN can compare them
        // with idLocal.
        subQueryUL.addProjection("local");
        group.add(new Restriction(IRestriction.IN, "idLocal", subQueryUL));
        return this;
    }

    /**
     * Limits results to locals linked to the given client's partner id through ParceiroLocal.
     */
    public LocalCobrancaQueryBuilder cliente(Identity<ClienteEntity> cliente) {
        QueryObject query = new QueryObject(ParceiroLocal.class);
        query.getGroup().add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", cliente.longValue()));
        query.addProjection("local");
        group.add(new Restriction(IRestriction.IN, "idLocal", query));
        return this;
    }

    /**
     * Keeps locals that have a LocalTipoLocal link whose type has the given sigla.
     */
    public LocalCobrancaQueryBuilder tipoLocal(String sigla) {
        QueryObject query = new QueryObject(LocalTipoLocal.class);
        query.getGroup().add(new Restriction(IRestriction.EQ, "tipoLocal.sglTipoLocal", sigla));
        query.addProjection("local");
        group.add(new Restriction(IRestriction.IN, "idLocal", query));
        return this;
    }

    /**
     * Keeps locals with any type link whose idnPadrao is 1 when isRequerido is true, or 0 when
     * false. The subquery does not restrict which type that link belongs to.
     */
    public LocalCobrancaQueryBuilder tipoLocalPadrao(boolean isRequerido) {
        QueryObject query = new QueryObject(LocalTipoLocal.class);
        if (isRequerido) {
            query.getGroup().add(new Restriction(IRestriction.EQ, "idnPadrao", (byte) 1));
        } else {
            query.getGroup().add(new Restriction(IRestriction.EQ, "idnPadrao", (byte) 0));
        }
        query.addProjection("local");
        group.add(new Restriction(IRestriction.IN, "idLocal", query));
        return this;
    }

    /**
     * Nests the other builder's whole group as one restriction. For example, an OR builder with
     * two filters added to an AND builder acts as one parenthesised condition.
     */
    public LocalCobrancaQueryBuilder add(LocalCobrancaQueryBuilder b) {
        group.add(b.group);
        return this;
    }

    public static LocalCobrancaQueryBuilder and() {
        return new LocalCobrancaQueryBuilder(IRestriction.AND);
    }

    public static LocalCobrancaQueryBuilder or() {
        return new LocalCobrancaQueryBuilder(IRestriction.OR);
    }

    /**
     * Each call appends another "COB" type restriction to the shared group before wrapping it. The
     * builder is therefore changed by this call, and later queries see that extra restriction.
     */
    public QueryObject getQueryObject() {
        tipoLocal("COB");
        return new QueryObject(Local.class, group);
    }
}
