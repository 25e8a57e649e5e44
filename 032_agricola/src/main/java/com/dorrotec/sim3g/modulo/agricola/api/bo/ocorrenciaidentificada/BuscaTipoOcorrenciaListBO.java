/*
 * Stores every TipoOcorrencia returned by the DAO's getList under TIPOOCORRENCIALIST. The
 * active-only variant fills the same key, so a reader cannot tell from the key which variant ran.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.ocorrenciaidentificada;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoOcorrenciaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoOcorrencia;

/**
 * Busca todos os objetos de valor TipoOcorrencia.
 */
public class BuscaTipoOcorrenciaListBO implements ICommand {

	public BuscaTipoOcorrenciaListBO() {
	}

	public void execute(Context contexto) throws Exception {
		contexto.set("TIPOOCORRENCIALIST", ((ITipoOcorrenciaDAO) DAOFactory.getDao(TipoOcorrencia.class)).getList());
	}
}
