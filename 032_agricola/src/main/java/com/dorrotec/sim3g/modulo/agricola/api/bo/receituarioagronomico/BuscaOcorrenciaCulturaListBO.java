/*
 * Command that loads the OcorrenciaCultura list through the DAO's getList and puts it in the
 * context under OCORRENCIACULTURALIST, where later commands in the chain read it.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.receituarioagronomico;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IOcorrenciaCulturaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaCultura;

import java.util.List;

public class BuscaOcorrenciaCulturaListBO implements ICommand {

  public void execute(Context contexto) throws Exception {
    IOcorrenciaCulturaDAO dao = (IOcorrenciaCulturaDAO)DAOFactory.getDao(OcorrenciaCultura.class);
    List lst = dao.getList();
    contexto.set("OCORRENCIACULTURALIST", lst);
  }
}
