/*
 * Loads the active irrigation types from the TipoIrrigacao DAO and stores them under
 * TIPOIRRIGACAOLIST.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoIrrigacaoDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoIrrigacao;

import java.util.List;

public class BuscaTipoIrrigacaoAtivosBO implements ICommand {
	
	public BuscaTipoIrrigacaoAtivosBO(){
	}
	
	public void execute(Context contexto) throws Exception {

		ITipoIrrigacaoDAO dao = (ITipoIrrigacaoDAO) DAOFactory.getDao(TipoIrrigacao.class);
		
		// Unlike the seed-type commands, the output key here is fixed and cannot be changed
		// through a constructor.
		List tipoIrrigacaoList = dao.getListAtivos();
		contexto.set("TIPOIRRIGACAOLIST", tipoIrrigacaoList);		
	}
}
