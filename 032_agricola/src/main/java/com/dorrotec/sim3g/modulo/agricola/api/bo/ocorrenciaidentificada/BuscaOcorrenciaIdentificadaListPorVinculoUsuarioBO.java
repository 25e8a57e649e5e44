/*
 * Fetches the OcorrenciaIdentificada records linked to the USUARIO in the Context, further
 * filtered by the IDNENVIACLIENT byte, and stores them under OCORRENCIAIDENTIFICADALIST. It
 * mirrors the image-by-user search step for step.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.ocorrenciaidentificada;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IOcorrenciaIdentificadaDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;

import java.util.List;

/**
 * Busca os objetos de valor OcorrenciaIdentificada vinculados ao usu&aacute;rio.
 */
public class BuscaOcorrenciaIdentificadaListPorVinculoUsuarioBO implements
		ICommand {

	public BuscaOcorrenciaIdentificadaListPorVinculoUsuarioBO() {
	}

	public void execute(Context ctx) throws Exception {
		Usuario usuario = (Usuario) ctx.get("USUARIO");
		Byte idnEnviaClient = (Byte) ctx.get("IDNENVIACLIENT");
		IOcorrenciaIdentificadaDAO dao = (IOcorrenciaIdentificadaDAO) DAOFactory
				.getDao(OcorrenciaIdentificada.class);

		// The area-list search writes this same key as well, so one Context holds only one of
		// these results at a time under it.
		List lst = dao.busca(usuario, idnEnviaClient);
		ctx.set("OCORRENCIAIDENTIFICADALIST", lst);
	}

}
