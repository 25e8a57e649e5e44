/*
 * Saves the item under "PEDIDOPRODUTO" as part of the order under "PEDIDO". It links the item to
 * the order and appends it to the order's item list when the item is new. If the order has no id
 * yet, the order is saved first, before the item is persisted. Finally it runs the
 * item-authorization step with the same context.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.pedidoproduto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPedidoDAO;
import com.dorrotec.sim3g.dao.api.IPedidoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.GravaPedidoBO;
import com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.GravaPedidoProdutoAutorizacaoBO;
import com.dorrotec.sim3g.modulo.pedido.api.validacao.PedidoProdutoValidacaoLogica;
import com.dorrotec.util.api.EntityListUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Este comando grava as informações do pedidoproduto de acordo com os dados no
 * contexto
 */
public class GravaPedidoProdutoBO implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {

        PedidoProduto pedidoProduto = (PedidoProduto) contexto
                .get("PEDIDOPRODUTO");
        Pedido pedido = (Pedido) contexto.get("PEDIDO");

        PedidoProdutoValidacaoLogica validacao = new PedidoProdutoValidacaoLogica();
        validacao.isValid(pedidoProduto);

        IPedidoProdutoDAO pedidoProdutoDao = (IPedidoProdutoDAO) DAOFactory
                .getDao(PedidoProduto.class);
        IPedidoDAO dao = (IPedidoDAO) DAOFactory.getDao(Pedido.class);
        // Links the item before any save below, so a new order saved through the context already
        // refers to its item.
        pedidoProduto.setPedido(pedido);

        // A primary key of 0 marks an item not yet stored. Only such items are appended; editing a
        // stored item, for example one with key 15, leaves the list untouched.
        if (pedidoProduto.getPK() == 0) {
            // Creates the list on demand, so the first item of an order does not fail on a null
            // list.
            if (pedido.getPedidoProdutoList() == null) {
                pedido.setPedidoProdutoList(new ArrayList(0));
            }

            pedido.getPedidoProdutoList().add(pedidoProduto);
        }

        // An id of 0 means the order itself was never saved. It is saved here through the shared
        // context so the order exists before the item is persisted.
        if (pedido.getIdPedido() == 0) {
            // pedido não existe, criar este pedido
            GravaPedidoBO bo = new GravaPedidoBO();
            bo.execute(contexto);

        }
        pedidoProdutoDao.persist(pedidoProduto);
        // Runs after the persist, so the authorization step sees the stored item.
        GravaPedidoProdutoAutorizacaoBO bos = new GravaPedidoProdutoAutorizacaoBO();
        bos.execute(contexto);

        List autorizacoes = new ArrayList(0);

        if (autorizacoes != null) {
            if (pedido.getPedidoAprovacaoList() == null) {
                pedido.setPedidoAprovacaoList(new ArrayList(autorizacoes));
            }
            else {
                for (Iterator i = autorizacoes.iterator(); i.hasNext();) {
                    // setar as aprovacao no pedido pai
                    PedidoAprovacao pedidoAprovacao = (PedidoAprovacao) i
                            .next();
                    if (!EntityListUtils.contains(pedidoAprovacao, pedido
                            .getPedidoAprovacaoList())) {
                        pedido.getPedidoAprovacaoList().add(pedidoAprovacao);
                    }
                }
            }
        }

    }

}
