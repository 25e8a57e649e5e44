/*
 * Command that loads the OcorrenciaDegenerativa list through the DAO's getList, with no
 * active-only or cultura filter, and places it under OCORRENCIADEGENERATIVALIST for the next
 * commands in the chain.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.receituarioagronomico;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IOcorrenciaDegenerativaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;

import java.util.List;

public class BuscaOcorrenciaDegenerativaListBO implements ICommand {

  public void execute(Context contexto) throws Exception {
    IOcorrenciaDegenerativaDAO dao = (IOcorrenciaDegenerativaDAO)DAOFactory.getDao(OcorrenciaDegenerativa.class);
    List ocorrencias = dao.getList();
    contexto.set("OCORRENCIADEGENERATIVALIST", ocorrencias);
  }
}
