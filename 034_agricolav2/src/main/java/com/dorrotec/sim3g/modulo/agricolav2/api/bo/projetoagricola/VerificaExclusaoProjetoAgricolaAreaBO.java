/*
 * Blocks deletion of an area that has already been transmitted. The area DAO's foiTransmitido
 * check on PROJETOAGRICOLAAREA decides, and a true result throws a BusinessObjectException with a
 * message key. Otherwise the command does nothing.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaAreaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

/**
 *
 *  input: PROJETOAGRICOLAAREA
 * --------------
 * Se a área já foi transmitida, lança uma mensagem impedindo a exclusão
 */
public class VerificaExclusaoProjetoAgricolaAreaBO implements ICommand {

  public VerificaExclusaoProjetoAgricolaAreaBO() {
    super();
  }

  public void execute(Context contexto) throws Exception {
    ProjetoAgricolaArea area = (ProjetoAgricolaArea) contexto.get("PROJETOAGRICOLAAREA");
    IProjetoAgricolaAreaDAO dao = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
    if (dao.foiTransmitido(area)) {
      throw new BusinessObjectException("projetoagricola.area.alerta.excluir");
    }
  }
}
