/*
 * Reads the PRODUTO entry, asks the ProdutoImagem DAO's busca for that product, and stores the
 * returned list under PRODUTOIMAGEMLIST.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProdutoImagemDAO;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagem;

public class BuscaProdutoImagemListPorProdutoBO implements ICommand {

   public void execute(Context contexto) throws Exception {

      Produto produto = (Produto) contexto.get("PRODUTO");

      // The by-id lookup fills the singular PRODUTOIMAGEM key instead.
      contexto.set("PRODUTOIMAGEMLIST",
            ((IProdutoImagemDAO) DAOFactory.getDao(ProdutoImagem.class)).busca(produto));
   }

}
