/*
 * Stores the active TipoOcorrencia records returned by the DAO's findAtivos under
 * TIPOOCORRENCIALIST. BuscaTipoOcorrenciaListBO writes the same key, but with every record.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.ocorrenciaidentificada;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoOcorrenciaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoOcorrencia;

/**
 * Busca os objetos de valor TipoOcorrencia ativos.
 */
public class BuscaTipoOcorrenciaListAtivosBO implements ICommand {

	public BuscaTipoOcorrenciaListAtivosBO() {
	}

	public void execute(Context contexto) throws Exception {
		contexto.set("TIPOOCORRENCIALIST", ((ITipoOcorrenciaDAO) DAOFactory.getDao(TipoOcorrencia.class)).findAtivos());
	}
}
