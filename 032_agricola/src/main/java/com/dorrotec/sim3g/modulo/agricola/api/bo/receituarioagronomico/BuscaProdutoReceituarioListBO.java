/*
 * Command that loads the ProdutoReceituario list through the DAO's getList, without the
 * active-only filter, and stores it in the context under PRODUTORECEITUARIOLIST for later steps.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.receituarioagronomico;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProdutoReceituarioDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReceituario;

import java.util.List;

public class BuscaProdutoReceituarioListBO implements ICommand {

  public void execute(Context contexto) throws Exception {
    IProdutoReceituarioDAO dao = (IProdutoReceituarioDAO)DAOFactory.getDao(ProdutoReceituario.class);
    List lst = dao.getList();
    contexto.set("PRODUTORECEITUARIOLIST", lst);
  }
}
