/*
 * Moves an agenda to a new day and time window taken from the context, recomputes its total time
 * and saves it.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.util.api.TimeUtils;

import java.math.BigDecimal;
import java.util.Date;

public class AtualizaAgendaDataHorarioBO implements ICommand {
   public void execute(Context contexto) throws Exception {
      Agenda agenda = (Agenda)contexto.get("AGENDA");
      String horainicio = (String)contexto.get("HORAINICIO");
      String horafim = (String)contexto.get("HORAFIM");
      Date data = (Date)contexto.get("DATA");
      agenda.setHora(horainicio);
      agenda.setHoraConclusao(horafim);
      agenda.setData(data);
      // Start and conclusion share the one DATA value, so only the two time strings separate them
      // when TimeUtils computes the difference.
      agenda.setDataConclusao(data);
      // The difference is read back from the entity, so this line must come after the four setters
      // above.
      Long resultado = TimeUtils.calculaDiferencaEntreDatas(agenda.getData(), agenda.getHora(), agenda.getDataConclusao(), agenda.getHoraConclusao());
      agenda.setTempoTotal(BigDecimal.valueOf(resultado.longValue()));
      DAOFactory.getDao(Agenda.class).persist(agenda);
   }
}
