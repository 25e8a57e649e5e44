/*
 * Reads the active NivelComprometimento records through their DAO and stores the list under
 * NIVELCOMPROMETIMENTOLIST in the shared Context.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.ocorrenciaidentificada;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.INivelComprometimentoDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelComprometimento;

/**
 * Busca os objetos de valor NivelComprometimento ativos.
 */
public class BuscaNivelComprometimentoListAtivosBO implements ICommand {

	public BuscaNivelComprometimentoListAtivosBO() {
	}

	public void execute(Context contexto) throws Exception {
		// The DAO from DAOFactory is cast to INivelComprometimentoDAO so that findByAtivos can be
		// called.
		contexto.set("NIVELCOMPROMETIMENTOLIST", ((INivelComprometimentoDAO) DAOFactory.getDao(NivelComprometimento.class)).findByAtivos());
	}

}
