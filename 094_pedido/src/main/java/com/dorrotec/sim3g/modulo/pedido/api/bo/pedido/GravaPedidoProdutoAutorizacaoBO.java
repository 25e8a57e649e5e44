/*
 * Command over the product line in the PEDIDOPRODUTO context entry. Its loop hands approvals with
 * key 0 to the generic entity saver under the PEDIDOAPROVACAO context entry.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.GravaEntidadeBO;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;

import java.util.Iterator;
import java.util.List;

public class GravaPedidoProdutoAutorizacaoBO implements ICommand {

	public void execute(Context contexto) throws Exception {
        PedidoProduto pedido = (PedidoProduto)contexto.get("PEDIDOPRODUTO");
        List<PedidoAprovacao> aprovacoes = null;
        if(aprovacoes != null) {
            for(Iterator<PedidoAprovacao> it = aprovacoes.iterator(); it.hasNext();) {
                PedidoAprovacao pedidoAprovacao = it.next();
                // A key of 0 marks an approval not yet stored; stored ones are skipped.
                if(pedidoAprovacao.getPK() == 0L) {
                    // The same context entry is overwritten for each approval, and a new saver is
                    // built each time.
                    contexto.set("PEDIDOAPROVACAO", pedidoAprovacao);
                    new GravaEntidadeBO(PedidoAprovacao.class).execute(contexto);
                }
            }
        }
	}
}
