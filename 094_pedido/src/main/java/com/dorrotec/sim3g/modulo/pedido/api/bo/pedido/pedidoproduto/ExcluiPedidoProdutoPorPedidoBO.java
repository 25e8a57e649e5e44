/*
 * Deletes every item of the order held under "PEDIDO", together with the records that hang off
 * each item. For each item it reloads the stored row by primary key, removes its authorization,
 * operation and tax rows, runs quota control when enabled and, if a stock service is available,
 * removes the item's stock movements. The reloaded items are collected and deleted only after all
 * their dependents are gone. "PEDIDOPRODUTO" is overwritten with each item in turn, so afterwards
 * it holds the last item processed.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.pedidoproduto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IPedidoAutorizacaoDAO;
import com.dorrotec.sim3g.dao.api.IPedidoImpostoDAO;
import com.dorrotec.sim3g.dao.api.IPedidoProdutoDAO;
import com.dorrotec.sim3g.dao.api.IPedidoProdutoOperacaoDAO;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAutorizacao;
import com.dorrotec.sim3g.entity.api.model.PedidoImposto;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.PedidoProdutoOperacao;
import com.dorrotec.sim3g.modulo.pedido.api.service.bo.pedido.pedidoproduto.IControlaCotaAoExcluirPedidoProdutoBOService;
import com.dorrotec.sim3g.modulo.pedido.api.service.bo.pedido.pedidoproduto.IControlaEstoqueAoExcluirPedidoProdutoService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Este comando remove todos os PedidoProduto do pedido armazenado no contexto
 */
public class ExcluiPedidoProdutoPorPedidoBO implements ICommand {

    /**
     * When true, each item passes through the quota-control service before deletion; the
     * no-argument constructor sets it to false.
     */
    private boolean controlaCota;

    public ExcluiPedidoProdutoPorPedidoBO(boolean controlaCota) {
        this.controlaCota = controlaCota;
    }

    public ExcluiPedidoProdutoPorPedidoBO() {
        this(false);
    }

    @Override
    public void execute(Context contexto) throws Exception {
        Pedido pedido = (Pedido) contexto.get("PEDIDO");
        // Works on a copy of the order's list rather than the order's own collection; a null or
        // empty list makes the whole method a no-op.
        List itens = pedido.getPedidoProdutoList() != null
                ? new ArrayList(pedido.getPedidoProdutoList()) : null;
        if (itens != null && itens.size() > 0) {
            IPedidoProdutoDAO dao = (IPedidoProdutoDAO) DAOFactory
                    .getDao(PedidoProduto.class);
            List removePedidoProdutoList = new ArrayList();
            for (Iterator i = itens.iterator(); i.hasNext();) {
                PedidoProduto pp = (PedidoProduto) i.next();
                // Reloads by primary key, so the authorization, operation and tax lists used below
                // come from the stored row, not from the in-memory item.
                PedidoProduto pp1 = (PedidoProduto) DAOFactory.getDao(
                        PedidoProduto.class).findByPk(pp.getPK());
                if (pp1.getPedidoAutorizacao() != null) {
                    IPedidoAutorizacaoDAO pedidoAutorizacaoDAO = (IPedidoAutorizacaoDAO) DAOFactory
                            .getDao(PedidoAutorizacao.class);
                    pedidoAutorizacaoDAO.remove(pp1.getPedidoAutorizacao());
                }
                if (pp1.getPedidoProdutoOperacaoList() != null) {
                    IPedidoProdutoOperacaoDAO tmpDAO = (IPedidoProdutoOperacaoDAO) DAOFactory
                            .getDao(PedidoProdutoOperacao.class);

                    // Iterates over a copy instead of the entity's own operation list while rows
                    // are removed through the DAO.
                    List removerList = new ArrayList(0);
                    removerList.addAll(pp1.getPedidoProdutoOperacaoList());

                    for (Iterator it = removerList.iterator(); it.hasNext();) {
                        PedidoProdutoOperacao ppo = (PedidoProdutoOperacao) it
                                .next();
                        tmpDAO.remove(ppo);
                    }
                }
                //Apaga os impostos do pedidoproduto, se houver
                if (pp1.getPedidoImpostoList() != null) {
                    IPedidoImpostoDAO tmpDAO = (IPedidoImpostoDAO) DAOFactory
                            .getDao(PedidoImposto.class);

                    // Same copy-then-remove pattern as for the operations, applied to the item's
                    // tax rows.
                    List removerList = new ArrayList(0);
                    removerList.addAll(pp1.getPedidoImpostoList());

                    for (Iterator it = removerList.iterator(); it.hasNext();) {
                        PedidoImposto pi = (PedidoImposto) it.next();
                        tmpDAO.remove(pi);
                    }
                }
                // The item itself is only queued here; deleting it is deferred to the second loop,
                // after its dependent rows are removed.
                removePedidoProdutoList.add(pp1);
                // Publishes the current item in the context before the quota and stock steps run
                // with that same context.
                contexto.set("PEDIDOPRODUTO", pp1);
                if (controlaCota) {
                    IControlaCotaAoExcluirPedidoProdutoBOService service =
                            ServiceManager.get(IControlaCotaAoExcluirPedidoProdutoBOService.class);
                    service.execute(contexto);
                }
                //Remove os movimentos de estoque do item, se o serviço estiver disponível
                IControlaEstoqueAoExcluirPedidoProdutoService estoqueService =
                                ServiceManager.get(
                                        IControlaEstoqueAoExcluirPedidoProdutoService.class, false);
                if (estoqueService != null) {
                    // The branch comes from the item's order (its sales branch) and the quantity
                    // from the item. Both are converted to identities before the call.
                    Identity<?> filial = Identity.createFrom(pp1.getPedido().getLocalFilialVenda());
                    Identity<?> produto = Identity.createFrom(pp1.getProduto());
                    estoqueService.removerMovimentosEstoque(filial, produto, pp1.getQuantidade());
                }
            }
            // Second pass: deletes the reloaded items in the order they were processed.
            for (Iterator iterator = removePedidoProdutoList.iterator(); iterator
                    .hasNext();) {
                PedidoProduto pedidoProduto = (PedidoProduto) iterator.next();
                dao.remove(pedidoProduto);
            }
        }
    }

}
