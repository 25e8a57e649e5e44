/*
 * Prepares the Local under "LOCAL" for saving, validates it with LocalValidacaoLogica and persists
 * it when writing is enabled. A Local with id 0 is treated as new: it gets a registration date and
 * a ParceiroLocal linking it to the optional "PARCEIRO".
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.modulo.parceiro.api.validacao.LocalValidacaoLogica;
import com.dorrotec.util.api.date.DateUtil;

public class GravaLocalBO implements ICommand {

  /**
   * When false, dates are set and validation still runs, but nothing is persisted; the no-argument
   * constructor sets true.
   */
  private boolean idnGravar;

  public GravaLocalBO() {
    this(true);
  }

  public GravaLocalBO(boolean idnGravar) {

    this.idnGravar = idnGravar;
  }

  @Override
  public void execute(Context contexto) throws Exception {
    ParceiroLocal pl = null;
    Local local = (Local) contexto.get("LOCAL");
    if (local.getIdLocal() == 0l) {
      local.setDataCadastro(DateUtil.newDate());
      Parceiro parceiro = (Parceiro) contexto.getUnsafe("PARCEIRO");
      pl = new ParceiroLocal();
      pl.setParceiro(parceiro);
      pl.setLocal(local);
    }
    local.setDataUltimaAtualizacao(DateUtil.newDate());

    // Validation runs after both dates are set, so it sees the final values.
    new LocalValidacaoLogica().isValid(local);

    // The Local is persisted before the ParceiroLocal that references it.
    if (idnGravar) {
      DAOFactory.getDao(Local.class).persist(local);
      if (pl != null) {
        DAOFactory.getDao(ParceiroLocal.class).persist(pl);
      }
    }

  }
}
