/*
 * Carries the primary key, description, sigla and ordering value of one order observation type.
 * They are set only through the package-private constructor, so instances come from the factory in
 * this package.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tipoobservacaopedido.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class TipoObservacaoPedidoEntity
    implements IEntity<TipoObservacaoPedidoEntity>
{
    long pk;
    String descricao;
    String siglaTipoObsPedido;
    long ordem;

    TipoObservacaoPedidoEntity(long pk, String descricao, String siglaTipoObsPedido, long ordem)
    {
        this.pk = pk;
        this.descricao = descricao;
        this.siglaTipoObsPedido = siglaTipoObsPedido;
        this.ordem = ordem;
    }

    public Identity<TipoObservacaoPedidoEntity> getId()
    {
        return new Identity(pk);
    }

    /**
     * toString returns the description, so any place that renders the entity as text shows that
     * label.
     */
    public String toString()
    {
        return descricao;
    }

    public String getDescricao()
    {
        return descricao;
    }

    public String getSiglaTipoObsPedido()
    {
        return siglaTipoObsPedido;
    }

    public long getOrdem()
    {
        return ordem;
    }

}
