package com.dorrotec.sim3g.modulo.pedido.logic.api.observacaopedido.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ObservacaoPedido;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.observacaopedido.model.ObservacaoPedidoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipoobservacaopedido.model.TipoObservacaoPedidoEntity;

/**
 * Each criterion method adds one Restriction to the current group and returns this. Calls chain,
 * and all restrictions join under that group's AND or OR.
 */
public class ObservacaoPedidoQueryBuilder
    extends QueryBuilder<ObservacaoPedidoQueryBuilder>
{
    /**
     * Construtor padrão - utiliza um grupo do tipo AND.
     */
    public ObservacaoPedidoQueryBuilder()
    {
        // Selects the AND group, as documented; and() passes the same value.
        this(IRestriction.AND);
    }
    /**
     * Construtor com o tipo de agrupamento passado por parametro.
     * @param groupType - Pode ser AND ou OR
     */
    public ObservacaoPedidoQueryBuilder(int groupType)
    {
        super(ObservacaoPedido.class, groupType);
    }
    /**
     * Cria um subquerybuilder composto por um grupo de restrições do tipo AND.
     * @return ObservacaoPedidoQueryBuilder
     */
    public static ObservacaoPedidoQueryBuilder and()
    {
        return new ObservacaoPedidoQueryBuilder(IRestriction.AND);
    }
    /**
     * Cria um subquerybuilder composto por um grupo de restrições do tipo OR.
     * @return ObservacaoPedidoQueryBuilder
     */
    public static ObservacaoPedidoQueryBuilder or()
    {
        // Selects the OR group, per the constructor doc.
        return new ObservacaoPedidoQueryBuilder(IRestriction.OR);
    }

    /**
     * Define o critério de busca padrão para a chave primária.
     * @param idObservacaoPedido
     * @return QueryBuilder
     */
    public ObservacaoPedidoQueryBuilder idObservacaoPedido(Identity<ObservacaoPedidoEntity> idObservacaoPedido)
    {
        // idObservacaoPedido must not be null, because longValue is called unconditionally.
        group.add(new Restriction(IRestriction.EQ, "idObservacaoPedido", idObservacaoPedido.longValue()));
        return this;
    }
    /**
     * Define o critério de busca para a descricao.
     * @param descricao
     * @return QueryBuilder
     */
    public ObservacaoPedidoQueryBuilder descricao(String descricao)
    {
        group.add(new Restriction(IRestriction.CONTAINS, "descricao", descricao));
        return this;
    }
    /**
     * Define o critério de busca para o texto.
     * @param texto
     * @return QueryBuilder
     */
    public ObservacaoPedidoQueryBuilder texto(String texto)
    {
        group.add(new Restriction(IRestriction.CONTAINS, "texto", texto));
        return this;
    }
    /**
     * Define o critério de busca pelo tipoObservacaoPedido.
     * @param tipoObservacaoPedido
     * @return QueryBuilder
     */
    public ObservacaoPedidoQueryBuilder tipoObservacaoPedido(
        Identity<TipoObservacaoPedidoEntity> tipoObservacaoPedido)
    {
        // Filters on the type's key through the tipoObservacaoPedido association path. The
        // identity must not be null.
        group.add(new Restriction(
            IRestriction.EQ,
            "tipoObservacaoPedido.idTipoObservacaoPedido",
            tipoObservacaoPedido.longValue()));
        return this;
    }

    /**
     * Define o critério de busca pelo tipoObservacaoPedido.
     * @param tipoObservacaoQB
     * @return QueryBuilder
     */
    public ObservacaoPedidoQueryBuilder tipoObservacaoPedido(QueryObject tipoObservacaoQB)
    {
        // Same property as the Identity overload, but compared with the given QueryObject under a
        // different operator code.
        group.add(new Restriction(
            IRestriction.IN,
            "tipoObservacaoPedido.idTipoObservacaoPedido",
            tipoObservacaoQB));
            return this;
    }

    /**
     * Define o critério de busca pelo segmento.
     * @param idSegmento
     * @return QueryBuilder
     */
    public ObservacaoPedidoQueryBuilder segmento(
        Identity<SegmentoEntity> idSegmento)
    {
        // A null or new identity never has its key read. Instead the restriction is built with a
        // null value and its own operator code, so segmento(null) still adds a condition rather
        // than none.
        if(idSegmento != null && !idSegmento.isNew())
        {
            group.add(new Restriction(
                IRestriction.EQ,
                "segmento.idSegmento",
                idSegmento.longValue()));
        }
        else
        {
            group.add(new Restriction(
                IRestriction.IS_NULL,
                "segmento.idSegmento",
                null));
        }
        return this;
    }
}
