/*
 * Removes the OcorrenciaIdentImagem found under OCORRENCIAIDENTIMAGEM through its DAO.
 * ExcluiOcorrenciaIdentificadaBO runs it once per image, each time with a fresh context holding
 * only that key.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.ocorrenciaidentificada;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IOcorrenciaIdentImagemDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentImagem;

public class ExcluiOcorrenciaIdentImagemBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		
		OcorrenciaIdentImagem imagem = (OcorrenciaIdentImagem) contexto
				.get("OCORRENCIAIDENTIMAGEM");
		IOcorrenciaIdentImagemDAO dao = (IOcorrenciaIdentImagemDAO) DAOFactory
				.getDao(OcorrenciaIdentImagem.class);
		// remove receives whatever the context held under the key, with no check beforehand.
		dao.remove(imagem);

	}

}
