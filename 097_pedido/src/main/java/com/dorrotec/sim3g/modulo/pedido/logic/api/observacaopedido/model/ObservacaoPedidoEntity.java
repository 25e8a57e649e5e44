/*
 * Holds one order observation as read from storage: its key, description, text and a reference to
 * its observation type kept as an Identity instead of the type object. The constructor and fields
 * have package access, so instances come from ObservacaoPedidoEntityFactory in this package. getId
 * wraps the key in a new Identity on every call, and toString returns the description, so the
 * entity shows as its description wherever it is printed.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.observacaopedido.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipoobservacaopedido.model.TipoObservacaoPedidoEntity;

public class ObservacaoPedidoEntity
    implements IEntity<ObservacaoPedidoEntity>
{
    long pk;
    String descricao;
    String texto;
    Identity<TipoObservacaoPedidoEntity> tipoObservacaoPedido;

    ObservacaoPedidoEntity(
        long pk,
        String descricao,
        String texto,
        Identity<TipoObservacaoPedidoEntity> tipoObservacaoPedido)
    {
        this.pk = pk;
        this.descricao = descricao;
        this.texto = texto;
        this.tipoObservacaoPedido = tipoObservacaoPedido;
    }

    public Identity<ObservacaoPedidoEntity> getId()
    {
        return new Identity<ObservacaoPedidoEntity>(pk);
    }

    @Override
    public String toString()
    {
        return descricao;
    }

    public String getDescricao()
    {
        return descricao;
    }

    public String getTexto()
    {
        return texto;
    }

    public Identity<TipoObservacaoPedidoEntity> getTipoObservacaoPedido()
    {
        return tipoObservacaoPedido;
    }
}
