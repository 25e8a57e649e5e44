/*
 * Loads one agenda by the primary key in "IDAGENDA" and stores it under "AGENDA". That is the key
 * read by AtenderAgendaBO, AtualizaAgendaDataHorarioBO and ExcluirAgendaBO.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Agenda;

public class BuscaAgendaPorIdBO implements ICommand {
   public void execute(Context contexto) throws BusinessObjectException, DAOException {
      Long id = (Long)contexto.get("IDAGENDA");
      // Both null and 0 are rejected with a BusinessObjectException, so no lookup is made for
      // them.
      if(id != null && id.longValue() != 0L) {
         IDAO dao = DAOFactory.getFactory().getDaoByEntity(Agenda.class);
         Agenda agenda = (Agenda)dao.findByPk(id);
         contexto.set("AGENDA", agenda);
      } else {
         throw new BusinessObjectException("Buscando por Chave Primária Nula ou Zero");
      }
   }
}
