/*
 * Sets COTA_EM_VIGENCIA to whether the current time falls strictly inside the COTA validity
 * period.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.util.api.date.DateUtil;

public class ValidaCotaVigenteBO implements ICommand {

  public void execute(Context contexto) throws Exception {
    Cota cota = (Cota)contexto.get("COTA");
    
    long hoje = DateUtil.newDate().getTime();
    // Both bounds are exclusive, so at exactly the start or end millisecond the result is false.
    boolean emVigencia = (cota.getDataInicioVigencia().getTime()<hoje)&&(hoje<cota.getDataFimVigencia().getTime()); 
    contexto.set("COTA_EM_VIGENCIA",new Boolean(emVigencia));
  }

}
