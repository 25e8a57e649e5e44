/*
 * Rejects adding one more item when the order already holds the limit from LINITEITENS. A limit of
 * -1 turns the check off, and so does a null item list.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.model.Pedido;

import java.util.List;

public class VerificaQuantidadeMaximaDeItensPorPedidoBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        Pedido p = (Pedido) contexto.get("PEDIDO");
        Long limite = (Long) contexto.get("LINITEITENS");
        List itens = p.getPedidoProdutoList();
        // verifica se o limite de itens ultrapassa o limite
        if (itens != null && limite.intValue() != -1) {
            // The +1 counts the item about to be added: with limit 10, 10 items gives 11 and
            // throws, while 9 items passes.
            int size = itens.size() + 1;
            if (size > limite.intValue()) {
                throw new DAOException("exception.pedido.limiteitens", new Object[] {limite});
            }
        }
    }
}
