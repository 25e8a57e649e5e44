/*
 * Saves an image link for an occurrence. It copies the bytes under BYTESIMAGEM onto the
 * OcorrenciaIdentImagem, ties the link to the occurrence under OCORRENCIAIDENTIFICADA and persists
 * it. A new link is also appended to the occurrence's image list, and the occurrence is then
 * persisted as well.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.ocorrenciaidentificada;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;

public class GravarOcorrenciaIdentImagemBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {

		OcorrenciaIdentImagem imagem = (OcorrenciaIdentImagem) contexto
				.get("OCORRENCIAIDENTIMAGEM");
		
		// A PK of 0 marks a link not yet stored. The check is taken before persist, because the
		// key can change once the record is saved.
		boolean nova = (imagem.getPK() == 0);
		
		byte[] bytesImagem  = (byte[]) contexto.get("BYTESIMAGEM");
		
		imagem.setImagem(bytesImagem);
		
		OcorrenciaIdentificada ocorrencia = (OcorrenciaIdentificada)contexto.get("OCORRENCIAIDENTIFICADA");
		imagem.setOcorrenciaIdentificada(ocorrencia);
		
		DAOFactory.getDao(OcorrenciaIdentImagem.class).persist(imagem);
		
		// Only new links are appended, so saving an existing link again does not add a second
		// entry to the occurrence's list. A null list is first replaced with an empty ArrayList.
		if (nova){
			if(ocorrencia.getOcorrenciaIdentImagemList() == null) {
				ocorrencia.setOcorrenciaIdentImagemList(new ArrayList<OcorrenciaIdentImagem>());
			}
			ocorrencia.getOcorrenciaIdentImagemList().add(imagem);
			DAOFactory.getDao(OcorrenciaIdentificada.class).persist(ocorrencia);
		}
	}
	
	/**
	 * Persists a link as given, without setting its bytes or occurrence and without touching the
	 * occurrence's image list.
	 */
	public static void gravarImagem(OcorrenciaIdentImagem img) throws DAOException, ValidationException{		
		DAOFactory.getDao(OcorrenciaIdentImagem.class).persist(img);
	}
}
