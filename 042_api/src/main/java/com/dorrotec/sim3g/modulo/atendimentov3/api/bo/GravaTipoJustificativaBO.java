/*
 * Saves a TipoJustificativa and, when it is flagged as default, unflags and saves the type that
 * buscaPadrao returned as default before.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoJustificativaDAO;
import com.dorrotec.sim3g.entity.api.model.TipoJustificativa;

public class GravaTipoJustificativaBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		TipoJustificativa tj = (TipoJustificativa) contexto.get("TIPOJUSTIFICATIVA");
		TipoJustificativa padrao = null;
		ITipoJustificativaDAO dao = (ITipoJustificativaDAO) DAOFactory.getDao(TipoJustificativa.class);
		// As in GravaTipoAtendimentoBO, the flag is off during buscaPadrao, and the key comparison
		// after persisting stops a type from unflagging itself.
		if(tj.getIdnPadrao()==1) {
			tj.setIdnPadrao((byte)0); 
			padrao = dao.buscaPadrao();
			tj.setIdnPadrao((byte)1);
		}
		dao.persist(tj);
		if(padrao !=null) {
			if(padrao.getPK() != tj.getPK()) {
				padrao.setIdnPadrao((byte)0);
				dao.persist(padrao);
			}
		}

	}

}
