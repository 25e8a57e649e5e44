/*
 * Reloads the stored copy of the "LOCAL" by its id and copies its registration date, ERP code and
 * ERP-exported flag onto the incoming Local, so those fields keep their stored values. When no
 * stored copy is found, the Local is left unchanged.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Local;

public class MergeEntidadeLocalBO implements ICommand {
  public void execute(Context contexto) throws Exception {
    Local local = (Local) contexto.get("LOCAL");
    Local original = (Local)DAOFactory.getDao(Local.class).findByPk(local.getIdLocal());
    if(original != null) {
      local.setDataCadastro(original.getDataCadastro());
      local.setCodigoERP(original.getCodigoERP());
      local.setIdnExportadoERP(original.getIdnExportadoERP());
    }
  }
}
