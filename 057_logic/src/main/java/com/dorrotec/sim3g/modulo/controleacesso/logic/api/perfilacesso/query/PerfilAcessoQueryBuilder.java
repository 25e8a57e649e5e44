/*
 * Fluent query builder over PerfilAcesso whose methods each append an equality restriction to the
 * current group and return the builder for chaining. and() and or() pick how the group's
 * restrictions combine, while the no-argument constructor leaves the group type to the
 * QueryBuilder superclass.
 */
package com.dorrotec.sim3g.modulo.controleacesso.logic.api.perfilacesso.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;

public class PerfilAcessoQueryBuilder extends QueryBuilder<PerfilAcessoQueryBuilder> {

    public PerfilAcessoQueryBuilder() {
        super(PerfilAcesso.class);
    }

    public PerfilAcessoQueryBuilder(int typeGroup) {
        super(PerfilAcesso.class, typeGroup);
    }

    public static PerfilAcessoQueryBuilder and() {
        return new PerfilAcessoQueryBuilder(IRestriction.AND);
    }

    public static PerfilAcessoQueryBuilder or() {
        return new PerfilAcessoQueryBuilder(IRestriction.OR);
    }

    /**
     * Pass 1 to match administrator profiles and 0 for the others, the bytes PerfilAcessoEntity
     * writes.
     */
    public PerfilAcessoQueryBuilder idnAdministrador(byte administrador) {
        this.group.add(new Restriction(IRestriction.EQ, "idnAdministrador", administrador));
        return this;
    }

    public PerfilAcessoQueryBuilder perfilAcesso(Long idPerfilAcesso) {
        this.group.add(new Restriction(IRestriction.EQ, "idPerfilAcesso", idPerfilAcesso));
        return this;
    }

}
