package com.dorrotec.sim3g.modulo.gps.api.bo.relatorio;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IRelatorioBISistemaDAO;
import com.dorrotec.sim3g.entity.api.model.RelatorioBISistema;
import com.dorrotec.util.ERelatorioBISistemaPosicao;

public class BuscaIdRelatorioBICoordenadaGPSBO implements ICommand {

	/**
	 * Define o id do relatório
	 * 
	 * Contexto de entrada:
	 * 
	 * Contexto de saída:
	 * "IDRELATORIO" Long ID do Relatório do BI 
	 * 
	 * @param contexto Context
	 * @return void
	 * @throws Exception
	 */	
	public void execute(Context contexto) throws Exception {
		IRelatorioBISistemaDAO dao = (IRelatorioBISistemaDAO) DAOFactory.getDao(RelatorioBISistema.class);
		Long idRelatorio = dao.getIdRelatorioByChavePosicao(ERelatorioBISistemaPosicao.RELATORIO_CLIENTE_CORDENADAS_GPS.getKey());
		contexto.set("IDRELATORIO",idRelatorio);
	}	
	
}
