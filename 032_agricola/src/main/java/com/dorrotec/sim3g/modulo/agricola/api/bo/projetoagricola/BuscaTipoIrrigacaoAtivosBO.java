package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoIrrigacaoDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoIrrigacao;

import java.util.List;

/**
 * Retorna uma lista de Tipos de Irrigacao com indicador ativo
 * 
 * 
 * <br><br><b>Service Interface:</b> <br>
 *  chave: "TIPOIRRIGACAOLIST" valor: <br>
 *  List<TipoIrrigacao> - Lista de tipos de Irrigacao 
 * 
 */
public class BuscaTipoIrrigacaoAtivosBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		
		ITipoIrrigacaoDAO dao = (ITipoIrrigacaoDAO) DAOFactory
				.getDao(TipoIrrigacao.class);
		// Only the entries returned by getListAtivos are listed. The list is stored as returned,
		// without sorting.
		List<?> tipoIrrigacaoList = dao.getListAtivos();
		contexto.set("TIPOIRRIGACAOLIST", tipoIrrigacaoList);
	}	
}
