/*
 * Loads a user's agendas between DATAINICIO and DATAFIM into "AGENDALIST". IDNFILTRARPORHIERARQUIA
 * decides both the filter flag and the IDNENVIACLIENT value passed to the DAO.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IAgendaDAO;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public class BuscaAgendaListPorUsuarioEPeriodoBO implements ICommand {
   public void execute(Context contexto) throws Exception {
      Usuario usuario = (Usuario)contexto.getUnsafe("USUARIO");
      Date dataInicial = (Date)contexto.get("DATAINICIO");
      Date dataFinal = (Date)contexto.get("DATAFIM");
      Boolean idnFiltrar = (Boolean)contexto.getUnsafe("IDNFILTRARPORHIERARQUIA");
      // The resulting pairs are: flag absent gives (true, -1), flag true gives (true, 0), and flag
      // false gives (false, -1).
      Byte idnEnviaClient = new Byte((byte)-1);
      if(idnFiltrar == null) {
         idnFiltrar = new Boolean(true);
      } else if(idnFiltrar.booleanValue()) {
         idnEnviaClient = new Byte((byte)0);
      }

      IAgendaDAO dao = (IAgendaDAO)DAOFactory.getDao(Agenda.class);
      List agendaList = dao.busca(usuario, idnEnviaClient, dataInicial, dataFinal, idnFiltrar);
      contexto.set("AGENDALIST", agendaList);
   }
}
