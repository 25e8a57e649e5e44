/*
 * Command that reads a Cultura from the context under CULTURA, asks the OcorrenciaDegenerativa DAO
 * for the occurrences tied to it and stores the result under OCORRENCIADEGENERATIVALIST.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.receituarioagronomico;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IOcorrenciaDegenerativaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;

import java.util.List;

public class BuscaOcorrenciaDegenerativaListPorCulturaBO implements ICommand {

  public void execute(Context contexto) throws Exception {
    // An earlier command, or a tree level whose parent key is CULTURA, must have placed the
    // Cultura here.
    Cultura cultura = (Cultura)contexto.get("CULTURA");
    IOcorrenciaDegenerativaDAO dao = (IOcorrenciaDegenerativaDAO)DAOFactory.getDao(OcorrenciaDegenerativa.class);
    List ocorrencias = dao.buscaOcorrenciasPorCultura(cultura);
    contexto.set("OCORRENCIADEGENERATIVALIST", ocorrencias);
  }
}
