/*
 * Collects the NotaFiscalProduto entities linked to the pedidos in PEDIDOLIST by handing that list
 * to the generic BuscaEntidadeListPorEntidadeListBO.busca with the property path pedido.idPedido.
 * The result is stored under NOTAFISCALPRODUTOLIST.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.notafiscal;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadeListPorEntidadeListBO;
import com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto;

import java.util.List;

public class BuscaNotaFiscalProdutoListPorPedidoListBO implements ICommand {

    public void execute(Context ctx) throws Exception {
        List pedidoList = (List) ctx.get("PEDIDOLIST");
        List lst = BuscaEntidadeListPorEntidadeListBO.busca(NotaFiscalProduto.class, pedidoList, "pedido.idPedido");
        ctx.set("NOTAFISCALPRODUTOLIST", lst);
    }
}
