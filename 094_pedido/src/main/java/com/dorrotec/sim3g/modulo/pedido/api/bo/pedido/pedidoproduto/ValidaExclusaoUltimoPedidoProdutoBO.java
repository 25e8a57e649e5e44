package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.pedidoproduto;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Pedido;

import java.util.List;

/**
 * Este comando valida se o pedido possui um ou mais itens. Se possui apenas um
 * item, irá lançar uma exceção BusinessObjectException, impedindo a exclusão
 * do último item do pedido.
 */
public class ValidaExclusaoUltimoPedidoProdutoBO implements ICommand {

    /**
     * Only a list of exactly one item blocks the deletion; a null list, an empty list or two or
     * more items all pass.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void execute(Context contexto) throws Exception {
        Pedido pedido = (Pedido) contexto.get("PEDIDO");

        List itens = pedido.getPedidoProdutoList();

        if (itens != null && itens.size() == 1) {
            throw new BusinessObjectException(
                    "pedido.validacao.excluirultimoitem");
        }
    }

}
