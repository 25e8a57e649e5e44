/*
 * Lists the attendances linked to the agenda in "AGENDA" and stores them under "ATENDIMENTOLIST".
 * ExcluirAgendaBO uses the same DAO query, buscaPorAgenda, to find the attendances it detaches
 * before deleting an agenda.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IAtendimentoDAO;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.Atendimento;

import java.util.List;

public class BuscaAtendimentoPorAgendaBO implements ICommand {
   public void execute(Context contexto) throws BusinessObjectException, DAOException {
      Agenda agenda = (Agenda)contexto.get("AGENDA");
      IDAOFactoryService fcty = DAOFactory.getFactory();
      IAtendimentoDAO dao = (IAtendimentoDAO)fcty.getDaoByEntity(Atendimento.class);
      List atendimentos = dao.buscaPorAgenda(agenda);
      contexto.set("ATENDIMENTOLIST", atendimentos);
   }
}
