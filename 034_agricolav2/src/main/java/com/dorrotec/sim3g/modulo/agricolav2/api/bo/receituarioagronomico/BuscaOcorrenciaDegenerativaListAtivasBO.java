/*
 * Stores the OcorrenciaDegenerativa entries returned by the DAO's buscaAtivos under
 * OCORRENCIADEGENERATIVALIST, the same key the unfiltered and per-culture commands write.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.receituarioagronomico;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IOcorrenciaDegenerativaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;

import java.util.List;

public class BuscaOcorrenciaDegenerativaListAtivasBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		
		IOcorrenciaDegenerativaDAO dao = (IOcorrenciaDegenerativaDAO) DAOFactory.getDao(OcorrenciaDegenerativa.class);
		List ocorrencias = dao.buscaAtivos();
		
		contexto.set("OCORRENCIADEGENERATIVALIST", ocorrencias);
		
	}

}
