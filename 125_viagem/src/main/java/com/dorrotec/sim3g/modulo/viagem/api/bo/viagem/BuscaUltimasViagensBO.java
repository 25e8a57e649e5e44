/*
 * Asks the trip DAO for the given user's latest trips, limited by the QTD count, and stores the
 * result under the trip list key.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IViagemDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Viagem;

public class BuscaUltimasViagensBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Long qtd = (Long) contexto.get("QTD");
		Usuario usuario = (Usuario) contexto.get("USUARIO");

		// A missing count becomes 0; the meaning of 0 is up to the DAO.
		if (qtd == null) {
			qtd = new Long(0);
		}

		IDAOFactoryService factory = DAOFactory.getFactory();
		IViagemDAO dao = (IViagemDAO) factory.getDaoByEntity(Viagem.class);
		// intValue keeps only the low 32 bits of counts outside the int range.
		contexto.set("VIAGEMLIST", dao.buscaUltimasViagens(usuario, qtd.intValue()));

	}

}
