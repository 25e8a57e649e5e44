/*
 * Persists the WAgrLocal attached to the "LOCAL" when one is present and writing is enabled. A
 * WAgrLocal with PK 0 is new: it takes the Local's PK as its own and is linked back to the Local
 * before it is saved.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrLocal;

public class GravaWagrLocalPorLocalBO implements ICommand {
  private boolean idnGravar;

  public GravaWagrLocalPorLocalBO() {
    this(true);
  }

  public GravaWagrLocalPorLocalBO(boolean idnGrava) {
    super();
    this.idnGravar = idnGrava;
  }

  @Override
  public void execute(Context contexto) throws Exception {
    Local local = (Local) contexto.get("LOCAL");
    WAgrLocal wagrLocal = local.getWAgrLocal();

    if (wagrLocal != null && idnGravar) {
      boolean idnCriaFornecedorLocal;
      idnCriaFornecedorLocal = (wagrLocal.getPK() == 0l);

      if (idnCriaFornecedorLocal) {
        wagrLocal.setPK(local.getPK());
        wagrLocal.setLocal(local);
      }
      DAOFactory.getDao(WAgrLocal.class).persist(wagrLocal);

      if (idnCriaFornecedorLocal) {
        // For a new WAgrLocal, a Local with a positive PK is first saved with the link cleared and
        // then saved again with it set; a Local with PK 0 gets only the second save.
        if (local.getPK() > 0l) {
          local.setWAgrLocal(null);
          DAOFactory.getDao(Local.class).persist(local);
        }

        local.setWAgrLocal(wagrLocal);
        DAOFactory.getDao(Local.class).persist(local);
      }
    }
  }
}
