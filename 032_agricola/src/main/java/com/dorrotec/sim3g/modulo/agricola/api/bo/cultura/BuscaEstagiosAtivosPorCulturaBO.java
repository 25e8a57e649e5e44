package com.dorrotec.sim3g.modulo.agricola.api.bo.cultura;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IEstagioDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;

import java.util.List;

/**
 * Busca todos os estágios ativos de uma cultura.<br/>
 */
public class BuscaEstagiosAtivosPorCulturaBO implements ICommand {

	/**
	 * Executa o command.
	 * 
	 * @param contexto contexto.
	 * @throws Exception erro.
	 */
	public void execute(final Context contexto) throws Exception {

		// CULTURA is passed to the DAO unchecked.
		Cultura cultura = (Cultura) contexto.get("CULTURA");

		IEstagioDAO dao = (IEstagioDAO) DAOFactory.getDao(Estagio.class);
		// This returns only active estagios. BuscaEstagioListPorCulturaBO returns all of them.
		List estagios = dao.findAtivosPorCultura(cultura);

		contexto.set("ESTAGIOLIST", estagios);
	}
}
