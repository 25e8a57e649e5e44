/*
 * Stops the chain with a BusinessObjectException when the context has no CONTROLECOTASUPERVISOR,
 * meaning the user has no quota to hand out to those they supervise.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.ControleCotaSupervisor;

public class ValidaControleCotaSupervisorBO implements ICommand {

  public void execute(Context contexto) throws Exception {
    ControleCotaSupervisor controleCota = (ControleCotaSupervisor)contexto.get("CONTROLECOTASUPERVISOR");
    if(controleCota==null){
      throw new BusinessObjectException("O usuário não possui Cota para distribuir a seus supervisionados");
    }
  }

}
