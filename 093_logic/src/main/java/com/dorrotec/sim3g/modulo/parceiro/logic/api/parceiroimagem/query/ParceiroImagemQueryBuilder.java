/*
 * Builds ParceiroImagem queries. and() and or() start a group that combines its restrictions with
 * AND or OR, and cliente adds an equality on the owning partner's key. Methods return the builder,
 * so calls chain, as in the repository's and().cliente(id).
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.parceiroimagem.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.ParceiroImagem;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;

public class ParceiroImagemQueryBuilder extends QueryBuilder<ParceiroImagemQueryBuilder>
{
    public ParceiroImagemQueryBuilder()
    {
        super(ParceiroImagem.class);
    }

    public ParceiroImagemQueryBuilder(int typeGroup)
    {
        super(ParceiroImagem.class, typeGroup);
    }

    public static ParceiroImagemQueryBuilder and()
    {
        return new ParceiroImagemQueryBuilder(IRestriction.AND);
    }

    public static ParceiroImagemQueryBuilder or()
    {
        return new ParceiroImagemQueryBuilder(IRestriction.OR);
    }

    // ////////////////////////////////////////////////////
    //
    // Metodos
    //
    // ////////////////////////////////////////////////////

    public ParceiroImagemQueryBuilder cliente(Identity<ClienteEntity> idCliente)
    {
        // An empty or new identity adds no restriction, so the query is then not narrowed to one
        // partner.
        if ( ModelUtil.isNotEmptyAndNotNew(idCliente) )
        {
            // Matches the nested path parceiro.idParceiro against the identity's numeric value.
            group.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", idCliente.longValue()));
        }

        return this;
    }
}
