/*
 * Hands the whole context to ControleCotaPesquisaValidacao.isValid for checking.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;

public class ValidaPesquisaControleCotaBO implements ICommand {

  public void execute(Context contexto) throws Exception {
    ControleCotaPesquisaValidacao cpv = new ControleCotaPesquisaValidacao();
    cpv.isValid(contexto);
  }

}
