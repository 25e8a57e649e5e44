/*
 * Loads every contact type through the TipoContato DAO's getList and stores it under
 * TIPOCONTATOPESSOALIST, the same key that BuscaTipoContatoPessoaAtivosBO fills with only the
 * active types.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.contatopessoa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoContatoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoContato;

import java.util.List;

public class BuscaTipoContatoPessoaBO implements ICommand {

	public void execute(Context contexto) throws Exception {

		ITipoContatoDAO tipoContatoDAO = (ITipoContatoDAO)DAOFactory.getFactory().getDaoByEntity(TipoContato.class);

		List contatos = tipoContatoDAO.getList();

		contexto.set("TIPOCONTATOPESSOALIST", contatos);

	}

}
