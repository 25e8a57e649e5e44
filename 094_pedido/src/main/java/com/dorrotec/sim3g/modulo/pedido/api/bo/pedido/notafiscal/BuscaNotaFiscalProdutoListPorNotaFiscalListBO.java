/*
 * Loads the NotaFiscalProduto entries for the notas fiscais in NOTAFISCALLIST through
 * INotaFiscalProdutoDAO.buscaPorNotaFiscalList and stores them under NOTAFISCALPRODUTOLIST.
 * NOTAFISCALLIST is the key the nota fiscal search commands fill, so this command runs after one
 * of them.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.notafiscal;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.INotaFiscalProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto;

import java.util.List;

public class BuscaNotaFiscalProdutoListPorNotaFiscalListBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        List list = (List) contexto.get("NOTAFISCALLIST");
        INotaFiscalProdutoDAO dao = (INotaFiscalProdutoDAO) DAOFactory.getDao(NotaFiscalProduto.class);
        contexto.set("NOTAFISCALPRODUTOLIST", dao.buscaPorNotaFiscalList(list));
    }
}
