/*
 * Looks up OcorrenciaDegenerativa records filtered by a TipoOcorrencia and a Cultura and stores
 * the list under OCORRENCIADEGENERATIVALIST. An earlier step must place both filters in the
 * Context under TIPOOCORRENCIA and CULTURA.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.ocorrenciaidentificada;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IOcorrenciaDegenerativaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoOcorrencia;

/**
 * Busca os objetos de valor OcorrenciaDegenerativa ativos por TipoOcorrencia e Cultura.
 */
public class BuscaOcorrenciaDegenerativaListAtivasPorTipoOcorrenciaECulturaBO
		implements ICommand {

	public BuscaOcorrenciaDegenerativaListAtivasPorTipoOcorrenciaECulturaBO() {
	}

	public void execute(Context contexto) throws Exception {
		// Both filter values go to the DAO's busca unchanged, together with the flag byte.
		TipoOcorrencia tipo = (TipoOcorrencia) contexto.get("TIPOOCORRENCIA");
		Cultura cultura = (Cultura) contexto.get("CULTURA");
		
		// 1 = somente ativas
		contexto.set("OCORRENCIADEGENERATIVALIST", 
				((IOcorrenciaDegenerativaDAO)DAOFactory.getDao(OcorrenciaDegenerativa.class))
					.busca(tipo, cultura, (byte) 1));
	}

}
