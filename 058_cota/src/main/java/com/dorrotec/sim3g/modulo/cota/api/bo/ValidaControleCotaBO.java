/*
 * Passes the context's CONTROLECOTA value to ControleCotaValidacao.isValid for validation.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.validation.api.entity.ControleCotaValidacao;

public class ValidaControleCotaBO implements ICommand {

  public void execute(Context contexto) throws Exception {
    ControleCotaValidacao ccv = new ControleCotaValidacao();
    ccv.isValid(contexto.get("CONTROLECOTA"));
  }

}
