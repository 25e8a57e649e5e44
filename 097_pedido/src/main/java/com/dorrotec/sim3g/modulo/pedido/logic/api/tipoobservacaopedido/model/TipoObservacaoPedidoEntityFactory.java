/*
 * Copies the key, description, sigla and order of a persisted TipoObservacaoPedido into a new
 * entity; a null source yields null instead of an entity.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tipoobservacaopedido.model;

import com.dorrotec.sim3g.entity.api.model.TipoObservacaoPedido;

public class TipoObservacaoPedidoEntityFactory
{

    public TipoObservacaoPedidoEntity createFrom(TipoObservacaoPedido tipoObsPedido)
    {
        return tipoObsPedido == null
            ? null
            : new TipoObservacaoPedidoEntity(tipoObsPedido.getPK(), tipoObsPedido.getDescricao(),
                                             tipoObsPedido.getSiglaTipoObsPedido(), tipoObsPedido.getOrdem());
    }

}
