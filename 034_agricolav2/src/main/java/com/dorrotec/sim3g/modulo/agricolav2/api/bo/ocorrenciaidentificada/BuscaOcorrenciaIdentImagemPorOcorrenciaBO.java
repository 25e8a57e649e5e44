/*
 * Lists the images attached to the occurrence under OCORRENCIAIDENTIFICADA and stores them as
 * OCORRENCIAIDENTIMAGEMLIST. ExcluiOcorrenciaIdentificadaBO reads that key after it runs this
 * command with its own context.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.ocorrenciaidentificada;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IOcorrenciaIdentImagemDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;

public class BuscaOcorrenciaIdentImagemPorOcorrenciaBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {

		IOcorrenciaIdentImagemDAO dao = (IOcorrenciaIdentImagemDAO) DAOFactory
				.getDao(OcorrenciaIdentImagem.class);
		OcorrenciaIdentificada ocorrencia = (OcorrenciaIdentificada) contexto
				.get("OCORRENCIAIDENTIFICADA");
		
		// The occurrence goes to busca exactly as cast from the context. Any list already stored
		// under this key in the same context is replaced by the new result.
		contexto.set("OCORRENCIAIDENTIMAGEMLIST", dao.busca(ocorrencia));
	}
	
}
