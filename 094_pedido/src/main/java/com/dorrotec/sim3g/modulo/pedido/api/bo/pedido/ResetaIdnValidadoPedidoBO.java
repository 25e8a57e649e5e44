/*
 * Saves the order held in the context by running GravaEntidadeBO for the Pedido class on the same
 * context.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.GravaEntidadeBO;
import com.dorrotec.sim3g.entity.api.model.Pedido;

public class ResetaIdnValidadoPedidoBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        Pedido pedido = (Pedido) contexto.get("PEDIDO");
        // GravaEntidadeBO is given the whole context, not the local variable.
        new GravaEntidadeBO(Pedido.class).execute(contexto);
    }
}
