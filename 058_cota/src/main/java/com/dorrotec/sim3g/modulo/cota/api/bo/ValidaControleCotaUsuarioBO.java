/*
 * Its execute leaves the context unchanged and throws nothing.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;

public class ValidaControleCotaUsuarioBO implements ICommand {

  public void execute(Context contexto) throws Exception {
  }

}
