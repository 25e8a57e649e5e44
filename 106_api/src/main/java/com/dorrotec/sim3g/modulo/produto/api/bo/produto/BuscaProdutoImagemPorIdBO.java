/*
 * Loads one ProdutoImagem by primary key, taken from IDPRODUTOIMAGEM, and stores it under
 * PRODUTOIMAGEM.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProdutoImagemDAO;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagem;

public class BuscaProdutoImagemPorIdBO implements ICommand {

   public void execute(Context contexto) throws Exception {

      Long id = (Long) contexto.get("IDPRODUTOIMAGEM");

      IProdutoImagemDAO dao = (IProdutoImagemDAO) DAOFactory.getFactory().getDaoByEntity(ProdutoImagem.class);
      // The result of findByPk is cast and stored as it is; what comes back for an unknown id
      // depends on the DAO.
      ProdutoImagem imagem = (ProdutoImagem) dao.findByPk(id);

      contexto.set("PRODUTOIMAGEM", imagem);
   }
}
