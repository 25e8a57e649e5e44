/*
 * Stores the result of the TipoOcorrencia DAO's getList under TIPOOCORRENCIALIST. It uses the same
 * key that BuscaTipoOcorrenciaListAtivosBO fills from findAtivos.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.ocorrenciaidentificada;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoOcorrenciaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoOcorrencia;

public class BuscaTipoOcorrenciaListBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		contexto.set("TIPOOCORRENCIALIST", ((ITipoOcorrenciaDAO) DAOFactory.getDao(TipoOcorrencia.class)).getList());
	}

}
