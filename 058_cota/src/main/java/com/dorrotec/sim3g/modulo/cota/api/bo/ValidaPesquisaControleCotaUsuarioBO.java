/*
 * Hands the whole context to ControleCotaUsuarioPesquisaValidacao.isValid for checking.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;

public class ValidaPesquisaControleCotaUsuarioBO implements ICommand {

  public void execute(Context contexto) throws Exception {
    ControleCotaUsuarioPesquisaValidacao ccupv = new ControleCotaUsuarioPesquisaValidacao();
    ccupv.isValid(contexto);
  }

}
