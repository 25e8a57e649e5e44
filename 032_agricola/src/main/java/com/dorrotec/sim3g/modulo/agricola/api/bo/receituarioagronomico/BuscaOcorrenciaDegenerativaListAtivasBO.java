/*
 * Command that asks the OcorrenciaDegenerativa DAO for its active records through buscaAtivos and
 * stores them under OCORRENCIADEGENERATIVALIST. The full-list and per-cultura commands write that
 * same key, so readers get whichever list the chain produced.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.receituarioagronomico;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IOcorrenciaDegenerativaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;

import java.util.List;

public class BuscaOcorrenciaDegenerativaListAtivasBO implements ICommand {

  public void execute(Context contexto) throws Exception {
	IOcorrenciaDegenerativaDAO dao = (IOcorrenciaDegenerativaDAO)DAOFactory.getDao(OcorrenciaDegenerativa.class);
    List ocorrencias = dao.buscaAtivos();
    contexto.set("OCORRENCIADEGENERATIVALIST", ocorrencias);
  }
}
