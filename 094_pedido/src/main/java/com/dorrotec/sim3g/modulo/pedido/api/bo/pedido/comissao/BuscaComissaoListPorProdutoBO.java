/*
 * Looks up the commissions for the product stored under PRODUTO through the commission DAO and
 * stores whatever it returns under COMISSAOLIST.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.comissao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IComissaoDAO;
import com.dorrotec.sim3g.entity.api.model.Comissao;
import com.dorrotec.sim3g.entity.api.model.Produto;

public class BuscaComissaoListPorProdutoBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        Produto produto = (Produto)contexto.get("PRODUTO");
        // The cast relies on the factory returning an IComissaoDAO for Comissao.
        IComissaoDAO dao = (IComissaoDAO)DAOFactory.getDao(Comissao.class);
        contexto.set("COMISSAOLIST", dao.buscaPorProduto(produto));
    }
}
