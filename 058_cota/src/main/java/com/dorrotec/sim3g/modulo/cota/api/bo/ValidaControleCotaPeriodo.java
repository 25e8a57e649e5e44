/*
 * Always throws a RuntimeException, so any command chain that reaches this step stops here.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;

public class ValidaControleCotaPeriodo implements ICommand {

  public void execute(Context contexto) throws Exception {
    throw new RuntimeException("Modulo de cota inacessivel, estrtura sendo revista, novo modelo será implantado em breve");
  }

}
