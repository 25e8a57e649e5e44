/*
 * Runs PedidoValidacaoLogica on the order stored under PEDIDO. The boolean from isValid is
 * ignored, so a failure reaches the caller only as an exception thrown by isValid.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.modulo.pedido.api.validacao.PedidoValidacaoLogica;

/**
 * Valida o Pedido
 *
 */
public class ValidaPedidoBO implements ICommand {

    /**
     * @inheritDoc
     */
    public void execute(Context contexto) throws Exception {
        Pedido pedido = (Pedido) contexto.get("PEDIDO");
        new PedidoValidacaoLogica().isValid(pedido);
    }
}
