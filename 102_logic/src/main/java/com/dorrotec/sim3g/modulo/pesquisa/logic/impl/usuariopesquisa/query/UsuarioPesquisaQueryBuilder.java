/*
 * Builds restrictions over UsuarioPesquisa rows, which link a survey to users, access profiles and
 * user groups. Each filter method appends one restriction to the inherited group and returns this,
 * so calls can be chained. The group type chosen at construction decides whether those
 * restrictions combine by AND or by OR. Null and zero ids add nothing, so a filter left unset
 * widens the query rather than narrowing it.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.usuariopesquisa.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.UsuarioPesquisa;

import java.util.Set;

public class UsuarioPesquisaQueryBuilder extends QueryBuilder<UsuarioPesquisaQueryBuilder> {

    /**
     * The no-argument constructor leaves the group type to the superclass default.
     */
    public UsuarioPesquisaQueryBuilder() {
        super(UsuarioPesquisa.class);
    }

    public UsuarioPesquisaQueryBuilder(final int groupType) {
        super(UsuarioPesquisa.class, groupType);
    }

    /**
     * and() and or() differ only in the group type handed to the superclass, AND versus OR.
     */
    public static UsuarioPesquisaQueryBuilder and() {
        return new UsuarioPesquisaQueryBuilder(IRestriction.AND);
    }

    public static UsuarioPesquisaQueryBuilder or() {
        return new UsuarioPesquisaQueryBuilder(IRestriction.OR);
    }

    public UsuarioPesquisaQueryBuilder pesquisa(final Long pesquisa) {
        // Zero is treated like null, so pesquisa(0L) adds no restriction. The != 0 test unboxes
        // the Long only after the null check has passed.
        if(pesquisa != null && pesquisa != 0)
            this.group.add(new Restriction(IRestriction.EQ, "pesquisa.idPesquisa", pesquisa));
        return this;
    }

    public UsuarioPesquisaQueryBuilder usuario(final Long usuario) {
        if(usuario != null && usuario != 0)
            this.group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario));
        return this;
    }

    public UsuarioPesquisaQueryBuilder perfilAcesso(final Long perfil) {
        if(perfil != null && perfil != 0)
            this.group.add(new Restriction(IRestriction.EQ, "perfilAcesso.idPerfilAcesso", perfil));
        return this;
    }

    public UsuarioPesquisaQueryBuilder grupoUsuario(final Long grupo) {
        if(grupo != null && grupo != 0)
            this.group.add(new Restriction(IRestriction.EQ, "grupoUsuario.idGrupoUsuario", grupo));
        return this;
    }

    public UsuarioPesquisaQueryBuilder grupoUsuarios(final Set<Long> grupo) {
        // A null or empty set adds no restriction, so it matches all rows instead of none.
        // IN takes the whole set, while single ids use EQ.
        if(grupo != null && grupo.size() != 0)
            this.group.add(new Restriction(IRestriction.IN, "grupoUsuario.idGrupoUsuario", grupo));
        return this;
    }
}
