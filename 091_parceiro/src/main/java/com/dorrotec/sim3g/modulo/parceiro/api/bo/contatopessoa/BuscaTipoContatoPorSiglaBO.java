/*
 * Looks up a single contact type by the sigla under SGLTIPOCONTATO and stores it under
 * TIPOCONTATO.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.contatopessoa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoContatoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoContato;

public class BuscaTipoContatoPorSiglaBO implements ICommand{

	@Override
	public void execute(Context contexto) throws Exception {

		// This key is not the SGL key that the client link type lookup reads.
		String sgl = (String)contexto.get("SGLTIPOCONTATO");

		ITipoContatoDAO tpContatoDAO = (ITipoContatoDAO)DAOFactory.getDao(TipoContato.class);
		contexto.set("TIPOCONTATO", tpContatoDAO.busca(sgl));
	}
}
