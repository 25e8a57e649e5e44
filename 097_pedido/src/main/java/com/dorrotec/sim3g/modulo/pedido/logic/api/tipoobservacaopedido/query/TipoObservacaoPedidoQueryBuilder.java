/*
 * Builds query filters over TipoObservacaoPedido by adding restrictions to the inherited group.
 * Whether that group combines them with AND or OR is fixed at construction, by and(), or() or the
 * constructors. Each filter method appends one restriction and returns this, so calls chain and
 * restrictions accumulate on the same builder until the repository executes getQueryObject().
 * Nothing removes a restriction, so a builder must not be reused for a different filter.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tipoobservacaopedido.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.ObservacaoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoObservacaoPedido;

import java.util.Set;

public class TipoObservacaoPedidoQueryBuilder
    extends QueryBuilder<TipoObservacaoPedidoQueryBuilder>
{

    public TipoObservacaoPedidoQueryBuilder()
    {
        // Uses the AND group, the same one and() uses.
        this(IRestriction.AND);
    }

    public TipoObservacaoPedidoQueryBuilder(int groupType)
    {
        super(TipoObservacaoPedido.class, groupType);
    }

    public static TipoObservacaoPedidoQueryBuilder and()
    {
        return new TipoObservacaoPedidoQueryBuilder(IRestriction.AND);
    }

    public static TipoObservacaoPedidoQueryBuilder or()
    {
        return new TipoObservacaoPedidoQueryBuilder(IRestriction.OR);
    }

    public TipoObservacaoPedidoQueryBuilder somenteAtivos()
    {
        group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
        return this;
    }

    public TipoObservacaoPedidoQueryBuilder descricao(String descricao)
    {
        // CONTAINS gives a partial match, unlike the EQ used for sigla and ordem, so a fragment of
        // the description is enough to match.
        group.add(new Restriction(IRestriction.CONTAINS, "descricao", descricao));
        return this;
    }

    public TipoObservacaoPedidoQueryBuilder siglaTipoObsPedido(String siglaTipoObsPedido)
    {
        group.add(new Restriction(IRestriction.EQ, "siglaTipoObsPedido", siglaTipoObsPedido));
        return this;
    }

    public TipoObservacaoPedidoQueryBuilder ordem(String ordem)
    {
        group.add(new Restriction(IRestriction.EQ, "ordem", ordem));
        return this;
    }

    /**
     * Somente alimenta a lista de tipos de observações que possuem a lista de observações preenchida.
     * 
     * @return TipoObservacaoPedidoQueryBuilder
     */
    public TipoObservacaoPedidoQueryBuilder possuiObservacoes()
    {
        QueryObject subQuery = new QueryObject(ObservacaoPedido.class);
        // The subquery projects the type id of every ObservacaoPedido. The IN restriction then
        // keeps only the types whose id appears there, meaning types with at least one
        // observation.
        subQuery.addProjection("tipoObservacaoPedido.idTipoObservacaoPedido");
        group.add(new Restriction(IRestriction.IN, "idTipoObservacaoPedido", subQuery));
        return this;
    }
    
    public TipoObservacaoPedidoQueryBuilder possuiSiglaTipoObsPedido(boolean possui)
    {
        // true adds IS NOT NULL and false adds IS NULL, so exactly one restriction is added either
        // way. The value is null because these operators compare against nothing.
        if(possui)
        {
            group.add(new Restriction(IRestriction.IS_NOT_NULL, "siglaTipoObsPedido", null));
        }
        else
        {
            group.add(new Restriction(IRestriction.IS_NULL, "siglaTipoObsPedido", null));
        }
        return this;
    }

    public TipoObservacaoPedidoQueryBuilder tipoObservacaoPedidoList(Set<Long> ids)
    {
        group.add(new Restriction(IRestriction.IN, "idTipoObservacaoPedido", ids));
        return this;
    }

}
