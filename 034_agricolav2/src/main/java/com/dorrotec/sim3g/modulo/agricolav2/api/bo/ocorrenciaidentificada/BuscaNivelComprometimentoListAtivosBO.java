/*
 * Loads the active NivelComprometimento records through their DAO and stores them in the shared
 * command context under NIVELCOMPROMETIMENTOLIST for the commands that run later.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.ocorrenciaidentificada;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.INivelComprometimentoDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelComprometimento;

public class BuscaNivelComprometimentoListAtivosBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		// The cast requires the factory's DAO for NivelComprometimento to implement
		// INivelComprometimentoDAO; if it does not, a ClassCastException leaves execute.
		contexto.set(
				"NIVELCOMPROMETIMENTOLIST",
				((INivelComprometimentoDAO) DAOFactory
						.getDao(NivelComprometimento.class)).findByAtivos());
	}

}
