/*
 * Command that reads an array of ids from the context under IDOCORRENCIADEGENERATIVAARRAY. It
 * loads the matching OcorrenciaDegenerativa records through their DAO and stores the resulting
 * list under OCORRENCIADEGENERATIVALIST.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IOcorrenciaDegenerativaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;

import java.util.Arrays;
import java.util.List;

public class BuscaOcorrenciaDegenerativaListPorIdsBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		Long[] arrayIds = (Long[]) contexto.get("IDOCORRENCIADEGENERATIVAARRAY");

        IOcorrenciaDegenerativaDAO dao = (IOcorrenciaDegenerativaDAO) DAOFactory.getDao(OcorrenciaDegenerativa.class);

        // Arrays.asList wraps the array as a fixed-size list view without copying it.
        List ocorrencias = dao.busca(Arrays.asList(arrayIds));
        contexto.set("OCORRENCIADEGENERATIVALIST", ocorrencias);
	}

}
