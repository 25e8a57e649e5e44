/*
 * Marks the agenda held under "AGENDA" in the context as completed and saves it through its DAO.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;

import java.math.BigDecimal;
import java.util.Date;

public class AtenderAgendaBO implements ICommand {
   public void execute(Context contexto) throws Exception {
      Agenda compromisso = (Agenda)contexto.get("AGENDA");
      // "CC" is the status code that CriaOpcoesComboAgendaBO pairs with the concluido label.
      compromisso.setSglStatus("CC");
      Date newDate = DateUtil.newDate();
      compromisso.setDataConclusao(newDate);
      String newTime = TimeUtils.newTime();
      compromisso.setHoraConclusao(newTime);
      // The start and completion fields get the same newDate and newTime values, so the stored
      // start and end are the same instant.
      compromisso.setData(newDate);
      compromisso.setHora(newTime);
      compromisso.setPercentualConclusao(BigDecimal.valueOf(100L));
      DAOFactory.getFactory().getDaoByEntity(Agenda.class).persist(compromisso);
   }
}
