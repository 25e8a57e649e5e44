/*
 * Stores the result of the TipoOcorrencia DAO's findAtivos under TIPOOCORRENCIALIST.
 * BuscaTipoOcorrenciaListBO fills the same key with getList.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.ocorrenciaidentificada;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoOcorrenciaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoOcorrencia;

public class BuscaTipoOcorrenciaListAtivosBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		contexto.set("TIPOOCORRENCIALIST", ((ITipoOcorrenciaDAO) DAOFactory.getDao(TipoOcorrencia.class)).findAtivos());
	}

}
