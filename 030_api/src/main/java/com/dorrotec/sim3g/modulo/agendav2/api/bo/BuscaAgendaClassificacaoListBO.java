/*
 * Fetches the agenda classifications returned by the DAO's getList, without the active query used
 * by BuscaAgendaClassificacaoListAtivasBO. The result goes under the same key,
 * "AGENDACLASSIFICACAOLIST".
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IAgendaClassificacaoDAO;
import com.dorrotec.sim3g.entity.api.model.AgendaClassificacao;

public class BuscaAgendaClassificacaoListBO implements ICommand {
   public void execute(Context contexto) throws BusinessObjectException, DAOException {
      IDAOFactoryService fac = DAOFactory.getFactory();
      contexto.set("AGENDACLASSIFICACAOLIST", ((IAgendaClassificacaoDAO)fac.getDaoByEntity(AgendaClassificacao.class)).getList());
   }
}
