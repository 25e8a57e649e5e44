/*
 * Loads the active person contacts through the contact DAO and stores the list under
 * "CONTATOPESSOALIST" for later commands to read from the context.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IContatoPessoaDAO;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;

import java.util.List;

public class BuscaContatoPessoaBO implements ICommand {
   public void execute(Context contexto) throws BusinessObjectException, DAOException {
      IContatoPessoaDAO dao = (IContatoPessoaDAO)DAOFactory.getFactory().getDaoByEntity(ContatoPessoa.class);
      List contatos = dao.buscaContatosAtivos();
      contexto.set("CONTATOPESSOALIST", contatos);
   }
}
