/*
 * Loads a user's events between DATAINICIO and DATAFIM through the event DAO. It stores them under
 * "AGENDALIST", the same key the agenda searches fill.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IEventoDAO;
import com.dorrotec.sim3g.entity.api.model.Evento;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

public class BuscaEventosPorUsuarioPeriodoBO implements ICommand {
   public void execute(Context contexto) throws Exception {
      Usuario usuario = (Usuario)contexto.get("USUARIO");
      Date inicio = (Date)contexto.get("DATAINICIO");
      Date fim = (Date)contexto.get("DATAFIM");
      Byte idnEnviaClient = (Byte)contexto.getUnsafe("IDNENVIACLIENT");
      // Here an absent IDNENVIACLIENT defaults to 1, whereas BuscaAgendaBO defaults it to -1.
      if(idnEnviaClient == null) {
         idnEnviaClient = new Byte((byte)1);
      }

      contexto.set("AGENDALIST", ((IEventoDAO)DAOFactory.getDao(Evento.class)).busca(usuario, idnEnviaClient, inicio, fim));
   }
}
