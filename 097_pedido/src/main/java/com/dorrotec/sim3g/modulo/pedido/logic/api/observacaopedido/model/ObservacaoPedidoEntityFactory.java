/*
 * Turns a persisted ObservacaoPedido record into an ObservacaoPedidoEntity. It copies the key,
 * description and text, and reduces the linked observation type to an Identity through
 * Identity.createFrom, so the entity keeps no reference to the type record. A null record gives a
 * null entity, which the repository's getByPk passes straight back to its caller.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.observacaopedido.model;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ObservacaoPedido;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipoobservacaopedido.model.TipoObservacaoPedidoEntity;

public class ObservacaoPedidoEntityFactory
    implements IFactory<ObservacaoPedido>
{
    public ObservacaoPedidoEntity createFrom(ObservacaoPedido observacaoPedido)
    {
        ObservacaoPedidoEntity observacaoPedidoEntity;
        if (observacaoPedido == null)
        {
            observacaoPedidoEntity = null;
        }
        else
        {
            // Only the type's identity is kept; later code that needs the type itself must load it
            // again by this identity.
            Identity<TipoObservacaoPedidoEntity> tipoObsPedido =
                Identity.createFrom(observacaoPedido.getTipoObservacaoPedido());

            observacaoPedidoEntity = new ObservacaoPedidoEntity(
                observacaoPedido.getPK(),
                observacaoPedido.getDescricao(),
                observacaoPedido.getTexto(),
                tipoObsPedido);
        }
        return observacaoPedidoEntity;
    }

}
