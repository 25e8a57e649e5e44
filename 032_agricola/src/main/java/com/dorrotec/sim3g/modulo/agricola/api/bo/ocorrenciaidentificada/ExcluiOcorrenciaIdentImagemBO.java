/*
 * Removes the single OcorrenciaIdentImagem held under OCORRENCIAIDENTIMAGEM through its DAO.
 * ExcluiOcorrenciaIdentificadaBO calls it with a fresh Context for each image.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.ocorrenciaidentificada;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IOcorrenciaIdentImagemDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentImagem;

public class ExcluiOcorrenciaIdentImagemBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		OcorrenciaIdentImagem imagem = (OcorrenciaIdentImagem) contexto.get("OCORRENCIAIDENTIMAGEM");
		IOcorrenciaIdentImagemDAO dao = (IOcorrenciaIdentImagemDAO) DAOFactory.getDao(OcorrenciaIdentImagem.class);

		dao.remove(imagem);
	}

}
