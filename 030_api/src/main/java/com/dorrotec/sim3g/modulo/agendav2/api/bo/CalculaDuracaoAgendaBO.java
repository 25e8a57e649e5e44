/*
 * Computes the duration of the agenda in "AGENDA" from its start and conclusion date and time. It
 * stores the duration as the agenda's total time and puts a text form under "TEMPOTOTALAGENDA".
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;

import java.math.BigDecimal;

public class CalculaDuracaoAgendaBO implements ICommand {
   public void execute(Context contexto) throws Exception {
      Agenda agn = (Agenda)contexto.getUnsafe("AGENDA");
      // With no agenda in the context, nothing is computed and neither key is written.
      if(agn != null) {
         Long resultado = TimeUtils.calculaDiferencaEntreDatas(agn.getData(), agn.getHora(), agn.getDataConclusao(), agn.getHoraConclusao());
         agn.setTempoTotal(BigDecimal.valueOf(resultado.longValue()));
         String hora = DateUtil.converLongFromStringHora(resultado);
         agn.setTempoTotal(BigDecimal.valueOf(resultado.longValue()));
         contexto.set("AGENDA", agn);
         contexto.set("TEMPOTOTALAGENDA", hora);
      }

   }
}
