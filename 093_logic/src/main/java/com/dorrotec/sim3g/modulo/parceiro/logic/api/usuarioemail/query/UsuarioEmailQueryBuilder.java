/*
 * Builds UsuarioEmail queries by adding restrictions to the group the superclass holds.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.usuarioemail.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.UsuarioEmail;

public class UsuarioEmailQueryBuilder extends QueryBuilder<UsuarioEmailQueryBuilder> {

    public UsuarioEmailQueryBuilder() {
        // The no-argument form always uses the AND group.
        this(IRestriction.AND);
    }

    public UsuarioEmailQueryBuilder(final int groupType) {
        super(UsuarioEmail.class, groupType);
    }

    /**
     * Adds an equality restriction on the path usuario.idUsuario, so only e-mails of that user id
     * match; returning this allows chained calls.
     */
    public UsuarioEmailQueryBuilder usuario(final long usuario) {
        this.group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario));
        return this;
    }

}
