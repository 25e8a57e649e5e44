/*
 * Saves the new approvals of the order in PEDIDO. Each approval with key 0 is placed under the
 * PEDIDOAPROVACAO context entry and stored by the generic entity saver, while stored ones are left
 * alone; a null list is skipped.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.GravaEntidadeBO;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;

import java.util.Iterator;
import java.util.List;

public class GravaPedidoAutorizacaoBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        Pedido pedido = (Pedido)contexto.get("PEDIDO");
        List<PedidoAprovacao> aprovacoes = pedido.getPedidoAprovacaoList();
        if(aprovacoes != null) {
            for(Iterator it = aprovacoes.iterator(); it.hasNext();) {
                PedidoAprovacao pedidoAprovacao = (PedidoAprovacao)it.next();
                if(pedidoAprovacao.getPK() == 0L) {
                    contexto.set("PEDIDOAPROVACAO", pedidoAprovacao);
                    // A new saver is built for each approval, and the context entry is overwritten
                    // on each pass.
                    new GravaEntidadeBO(PedidoAprovacao.class).execute(contexto);
                }
            }
        }
    }
}
