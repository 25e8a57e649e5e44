package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPesquisaResultadoDAO;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;

/**
 * Busca a maior data fim e menor data inicio de uma pesquisa
 * 
 * PESQUISA -> Pesquisa
 * MENORDATA -> Date
 * MAIORDATA -> Date
*/
public class BuscaMenorEMaiorDataEntrevistaParaPesquisaBO implements ICommand {

	/**
	 * The two dates come from separate DAO queries on the same Pesquisa. MENORDATA is the earliest
	 * start and MAIORDATA the latest end.
	 */
	public void execute(Context contexto) throws Exception {
		Pesquisa pesquisa = (Pesquisa)contexto.get("PESQUISA");
		IPesquisaResultadoDAO dao = (IPesquisaResultadoDAO) DAOFactory.getDao(PesquisaResultado.class);
		contexto.set("MENORDATA", dao.buscaMenorDataInicio(pesquisa));
		contexto.set("MAIORDATA", dao.buscaMaiorDataFim(pesquisa));
	}

}
