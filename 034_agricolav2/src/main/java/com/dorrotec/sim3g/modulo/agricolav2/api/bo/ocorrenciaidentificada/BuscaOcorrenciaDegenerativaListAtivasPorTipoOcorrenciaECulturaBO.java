/*
 * Reads an occurrence type and a crop from the command context. It asks the OcorrenciaDegenerativa
 * DAO for the matching records and stores the result under OCORRENCIADEGENERATIVALIST.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.ocorrenciaidentificada;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IOcorrenciaDegenerativaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoOcorrencia;

public class BuscaOcorrenciaDegenerativaListAtivasPorTipoOcorrenciaECulturaBO implements ICommand {
	@Override
	public void execute(Context contexto) throws Exception {
		TipoOcorrencia tipo = (TipoOcorrencia) contexto.get("TIPOOCORRENCIA");
		Cultura cultura = (Cultura) contexto.get("CULTURA");

		// The third filter argument is fixed at byte 1, so callers cannot vary it. Both tipo and
		// cultura go to the DAO as read from the context, without checks.
		contexto.set("OCORRENCIADEGENERATIVALIST", ((IOcorrenciaDegenerativaDAO) DAOFactory.getDao(OcorrenciaDegenerativa.class)).busca(tipo, cultura, (byte) 1));
	}
}
