/*
 * Prepares the context for the item add/edit form. Active product groups are loaded first. With no
 * item under "PEDIDOPRODUTO", a fresh item is created. Otherwise, the item's product becomes the
 * only product offered, and its current sale price is re-applied as the final price. Both paths
 * end by setting the "NOME" flag to true and "CODIGO" to false.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.pedidoproduto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.BuscaGrupoProdutoListAtivosBO;

import java.util.ArrayList;
import java.util.List;

/**
 * Este comando prepara o contexto para mostrar os dados para inclusão/alteração
 * do pedidoproduto
 */
public class InicializaFormPedidoProdutoBO implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {

        new BuscaGrupoProdutoListAtivosBO().execute(contexto);

        // Read with getUnsafe because the key may be absent; a null result selects the new-item
        // path.
        PedidoProduto pedidoProduto = (PedidoProduto) contexto
                .getUnsafe("PEDIDOPRODUTO");
        if (pedidoProduto == null) {
            NovoPedidoProdutoBO bo = new NovoPedidoProdutoBO();
            bo.execute(contexto);
        }
        else {
            // A one-element list, so the form offers only the product already chosen for the item.
            List produtos = new ArrayList();
            produtos.add(pedidoProduto.getProduto());

            contexto.set("PRODUTOLIST", produtos);
            contexto.set("PRODUTO", pedidoProduto.getProduto());
            // Seeds the final price with the stored sale price, so the price-change step
            // recalculates from the item's current value.
            contexto.set("PRECOFINAL", pedidoProduto
                    .getPrecoVenda());
            AlterarPrecoFinalPedidoProdutoBO bo = new AlterarPrecoFinalPedidoProdutoBO();
            bo.execute(contexto);
        }
        contexto.set("NOME", new Boolean(true));
        contexto.set("CODIGO", new Boolean(false));

    }

}
