/*
 * Validates the occurrence under OCORRENCIAIDENTIFICADA with
 * OcorrenciaIdentificadaValidacaoLogica, then persists it through the OcorrenciaIdentificada DAO.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.ocorrenciaidentificada;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoOcorrencia;
import com.dorrotec.sim3g.modulo.agricolav2.api.validacao.OcorrenciaIdentificadaValidacaoLogica;

public class GravaOcorrenciaIdentificadaBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {		
		OcorrenciaIdentificada ocorrencia = (OcorrenciaIdentificada) contexto.get("OCORRENCIAIDENTIFICADA");
		// The context is read with getUnsafe here, while the occurrence is read with get.
		TipoOcorrencia tipoOcorrencia = (TipoOcorrencia) contexto.getUnsafe("TIPOOCORRENCIA");

		// Validation runs before persist. The return value of isValid is not checked, so only an
		// exception thrown by it stops the save.
		new OcorrenciaIdentificadaValidacaoLogica().isValid(ocorrencia);
		DAOFactory.getDao(OcorrenciaIdentificada.class).persist(ocorrencia);
	}
}
