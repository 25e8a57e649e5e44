/*
 * Builds a query object over ParametroUsuario rows. Each method adds one equality restriction to
 * the inherited group and returns this, so the calls can be chained.
 */
package com.dorrotec.sim3g.modulo.parametro.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ParametroUsuario;

public class ParametroUsuarioQueryBuilder extends QueryBuilder<ParametroUsuarioQueryBuilder> {
    public ParametroUsuarioQueryBuilder() {
        super(ParametroUsuario.class);
    }

    /**
     * idUsuario must not be null, because longValue is called on it. The repository adds this and
     * parametro to the same group to select one parameter's row for one user.
     */
    public ParametroUsuarioQueryBuilder usuario(Identity idUsuario) {
        group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", idUsuario.longValue()));
        return this;
    }

    public ParametroUsuarioQueryBuilder parametro(Identity idParametro) {
        group.add(new Restriction(IRestriction.EQ, "parametro.idParametro", idParametro.longValue()));
        return this;
    }
}
