/*
 * Validates the OcorrenciaIdentificada from the Context with OcorrenciaIdentificadaValidacaoLogica
 * and then persists it through its DAO. The validator is built from whatever TipoOcorrencia the
 * Context holds under TIPOOCORRENCIA, which is read with getUnsafe.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.ocorrenciaidentificada;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoOcorrencia;
import com.dorrotec.sim3g.modulo.agricola.api.validacao.OcorrenciaIdentificadaValidacaoLogica;

/**
 * C&aacute;lculos referentes ao objeto OcorrenciaIdentificada.
 * 
 * 
 */
public class GravaOcorrenciaIdentificadaBO implements ICommand {
	
	public void execute(Context contexto) throws Exception {
		OcorrenciaIdentificada ocorrencia = (OcorrenciaIdentificada) contexto.get("OCORRENCIAIDENTIFICADA");

		TipoOcorrencia tp = (TipoOcorrencia) contexto.getUnsafe("TIPOOCORRENCIA");
		// The return value of isValid is not used, so only an exception from it stops the persist
		// below.
		new OcorrenciaIdentificadaValidacaoLogica(tp).isValid(ocorrencia);
		
		DAOFactory.getDao(OcorrenciaIdentificada.class).persist(ocorrencia);
	}

}
