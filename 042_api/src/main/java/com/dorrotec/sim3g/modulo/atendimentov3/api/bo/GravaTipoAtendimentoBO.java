/*
 * Saves a TipoAtendimento and, when it is flagged as default, unflags and saves the type that
 * buscaPadrao returned as default before.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoAtendimentoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;

public class GravaTipoAtendimentoBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		TipoAtendimento tipoAtendimento = (TipoAtendimento) contexto.get("TIPOATENDIMENTO");
		ITipoAtendimentoDAO dao = (ITipoAtendimentoDAO) DAOFactory.getDao(TipoAtendimento.class);
		TipoAtendimento padrao = null;
		// The flag is off while buscaPadrao runs, so the object being saved is not flagged during
		// the lookup; the key comparison below stops a type from unflagging itself.
		if(tipoAtendimento.getIdnPadrao()==1) {
			tipoAtendimento.setIdnPadrao((byte)0); 
			padrao = dao.buscaPadrao();
			tipoAtendimento.setIdnPadrao((byte)1);
		}
		dao.persist(tipoAtendimento);
		if(padrao !=null) {
			if(padrao.getPK() != tipoAtendimento.getPK()) {
				padrao.setIdnPadrao((byte)0);
				dao.persist(padrao);
			}
		}
	}

}
