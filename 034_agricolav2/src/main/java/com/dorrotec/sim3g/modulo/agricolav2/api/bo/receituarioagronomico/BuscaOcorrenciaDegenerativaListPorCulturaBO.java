/*
 * Reads the Cultura stored under CULTURA and stores the occurrences the DAO's
 * buscaOcorrenciasPorCultura returns for it under OCORRENCIADEGENERATIVALIST, the key shared with
 * the other occurrence commands.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.receituarioagronomico;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IOcorrenciaDegenerativaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;

import java.util.List;

public class BuscaOcorrenciaDegenerativaListPorCulturaBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		
		Cultura cultura = (Cultura)contexto.get("CULTURA");
		IOcorrenciaDegenerativaDAO dao = (IOcorrenciaDegenerativaDAO) DAOFactory.getDao(OcorrenciaDegenerativa.class);
		List ocorrencias = dao.buscaOcorrenciasPorCultura(cultura);
		
		contexto.set("OCORRENCIADEGENERATIVALIST", ocorrencias);
		
	}

}
