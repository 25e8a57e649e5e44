/*
 * Loads a user's agendas from DATAINICIAL using the three-argument busca of the agenda DAO, and
 * stores them under "AGENDALIST".
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IAgendaDAO;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public class BuscaAgendaPorUsuarioEDateBO implements ICommand {
   public void execute(Context contexto) throws Exception {
      Usuario usuario = (Usuario)contexto.get("USUARIO");
      Date dataInicial = (Date)contexto.getUnsafe("DATAINICIAL");
      // Unlike BuscaAgendaBO, no -1 default is applied here, so an absent IDNENVIACLIENT reaches
      // the DAO as null.
      Byte idnEnviaClient = (Byte)contexto.getUnsafe("IDNENVIACLIENT");
      IDAOFactoryService fac = DAOFactory.getFactory();
      IAgendaDAO dao = (IAgendaDAO)fac.getDaoByEntity(Agenda.class);
      List lst = dao.busca(usuario, idnEnviaClient, dataInicial);
      contexto.set("AGENDALIST", lst);
   }
}
