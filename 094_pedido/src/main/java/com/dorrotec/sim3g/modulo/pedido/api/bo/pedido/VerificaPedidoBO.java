/*
 * When PEDIDO holds an order, copies its attendance and local into ATENDIMENTO and LOCAL; with no
 * order the context is left unchanged.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Pedido;

public class VerificaPedidoBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        Pedido p = (Pedido) contexto.getUnsafe("PEDIDO");
        if (p != null) {
            contexto.set("ATENDIMENTO", p.getAtendimento());
            contexto.set("LOCAL", p.getLocal());
        }
    }
}
