/*
 * Fetches the agenda classifications returned by the DAO's active query and stores them under
 * "AGENDACLASSIFICACAOLIST". BuscaAgendaClassificacaoListBO writes the same key, so whichever of
 * the two runs later decides what the key holds.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IAgendaClassificacaoDAO;
import com.dorrotec.sim3g.entity.api.model.AgendaClassificacao;

import java.util.List;

public class BuscaAgendaClassificacaoListAtivasBO implements ICommand {
   public void execute(Context contexto) throws BusinessObjectException, DAOException {
      IAgendaClassificacaoDAO dao = (IAgendaClassificacaoDAO)DAOFactory.getFactory().getDaoByEntity(AgendaClassificacao.class);
      List classificacaoList = dao.buscaClassificacoesAtivas();
      contexto.set("AGENDACLASSIFICACAOLIST", classificacaoList);
   }
}
