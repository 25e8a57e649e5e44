/*
 * Deletes every approval record attached to the order held under PEDIDO, removing each one through
 * the DAO registered for PedidoAprovacao.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.aprovacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Remove as aprovações vinculadas ao pedido.
 */
public class ExcluiPedidoAprovacaoBO implements ICommand {
	public void execute(Context contexto) throws Exception {
        Pedido pedido = (Pedido)contexto.get("PEDIDO");
        // Copying into a separate list means the loop never iterates the order's own collection
        // directly; a null collection leaves the copy empty and nothing is removed.
        List removerList = new ArrayList(0);
        if (pedido.getPedidoAprovacaoList() != null) {
            removerList.addAll(pedido.getPedidoAprovacaoList());
        }

        Iterator i = removerList.iterator();
        while (i.hasNext()) {
            PedidoAprovacao pa = (PedidoAprovacao)i.next();
            DAOFactory.getDao(PedidoAprovacao.class).remove(pa);
        }
    }
}
