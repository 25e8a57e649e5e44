/*
 * Keeps in "PRODUTOLIST" only the products whose price-table lookup finishes without an exception.
 * Each product is placed in the context and the lookup is run on it. A failure prints the stack
 * trace and drops that product instead of stopping the loop. The filtered list then replaces the
 * original under the same key.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.pedidoproduto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Produto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Este comando filtra produtos sem preço
 */
public class FiltraProdutoComPrecoBO implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {

        List produtos = (List) contexto.get("PRODUTOLIST");
        List retorno = new ArrayList(0);

        // One lookup instance is reused for every product; it reads whichever product was set in
        // the context last.
        BuscaTabelaPrecoProdutoBO bo = new BuscaTabelaPrecoProdutoBO();

        for (Iterator i = produtos.iterator(); i.hasNext();) {
            try {
                Produto p = (Produto) i.next();
                contexto.set(p);
                bo.execute(contexto);
                retorno.add(p);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        contexto.set("PRODUTOLIST", retorno);
    }

}
