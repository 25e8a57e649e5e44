/*
 * Loads the images attached to the OcorrenciaIdentificada held in the Context and stores them
 * under OCORRENCIAIDENTIMAGEMLIST. ExcluiOcorrenciaIdentificadaBO runs it first so that it can
 * then remove each image returned.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.ocorrenciaidentificada;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IOcorrenciaIdentImagemDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;

/**
 * Busca os objetos de valor OcorrenciaIdentImagem de uma OcorrenciaIdentificada.
 */
public class BuscaOcorrenciaIdentImagemPorOcorrenciaBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		IOcorrenciaIdentImagemDAO dao = (IOcorrenciaIdentImagemDAO) DAOFactory
				.getDao(OcorrenciaIdentImagem.class);
		OcorrenciaIdentificada ocorrencia = (OcorrenciaIdentificada) contexto
				.get("OCORRENCIAIDENTIFICADA");
		// The per-user image search in this package writes the same key.
		contexto.set("OCORRENCIAIDENTIMAGEMLIST", dao.busca(ocorrencia));
	}

}
