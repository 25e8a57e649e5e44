package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.pedidoproduto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;

import java.util.Iterator;

/**
 * Este comando verifica se o produto selecionado já existe no pedido.
 */
public class TrataProdutoDuplicadoBO implements ICommand {

    /**
     * If the order already has this product, PEDIDOPRODUTO is replaced with that existing item and
     * its values are recalculated from its current sale price, so later steps edit it instead of
     * adding a second line.
     */
    @Override
    public void execute(Context contexto) throws Exception {

        Produto produto = (Produto) contexto.get("PRODUTO");
        Pedido pedido = (Pedido) contexto.get("PEDIDO");

        // busca um produto duplicado
        PedidoProduto duplicado = buscaProdutoDuplicado(produto, pedido);

        // se já existe o produto, procura o pedidoproduto do mesmo e calcula os
        // valores
        if (duplicado != null) {
            contexto.set("PEDIDOPRODUTO", duplicado);
            contexto.set("PRECOFINAL", duplicado.getPrecoVenda());
            AlterarPrecoFinalPedidoProdutoBO bo = new AlterarPrecoFinalPedidoProdutoBO();
            bo.execute(contexto);
        }
    }

    /**
     * Retorna o pedidoproduto relacionado ao produto. Se não existir, retorna
     * null
     */
    public static PedidoProduto buscaProdutoDuplicado(Produto produto,
            Pedido pedido) {
        PedidoProduto retorno = null;

        if (pedido.getPedidoProdutoList() != null) {
            long idProduto = produto.getIdProduto();
            for (Iterator it = pedido.getPedidoProdutoList().iterator(); it
                    .hasNext();) {
                PedidoProduto produto1 = (PedidoProduto) it.next();
                if (produto1.getProduto().getIdProduto() == idProduto) {
                    retorno = produto1;
                    break;
                }
            }
        }

        return retorno;
    }
}
