/*
 * Reads PESQUISA from the context and asks the PesquisaResultado DAO for that survey's earliest
 * interview start date and latest interview end date, storing them under MENORDATA and MAIORDATA.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPesquisaResultadoDAO;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;

/**
 * Busca a menor data inicio e a maior data fim das entrevistas de uma pesquisa
 */
public class BuscaMenorMaiorDataEntrevistaParaPesquisaBO implements ICommand {
	public void execute(Context contexto) throws Exception {
		Pesquisa pesquisa = (Pesquisa) contexto.get("PESQUISA");
		IPesquisaResultadoDAO dao = (IPesquisaResultadoDAO) DAOFactory.getDao(PesquisaResultado.class);
		contexto.set("MENORDATA", dao.buscaMenorDataInicio(pesquisa));
		contexto.set("MAIORDATA", dao.buscaMaiorDataFim(pesquisa));
	}

}
