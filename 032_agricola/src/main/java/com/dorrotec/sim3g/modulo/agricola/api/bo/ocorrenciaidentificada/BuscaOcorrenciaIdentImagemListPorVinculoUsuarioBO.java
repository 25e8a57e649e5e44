/*
 * Fetches the OcorrenciaIdentImagem records linked to the user in USUARIO and stores them under
 * OCORRENCIAIDENTIMAGEMLIST. The sibling search for OcorrenciaIdentificada follows the same steps
 * with the same input keys.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.ocorrenciaidentificada;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IOcorrenciaIdentImagemDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentImagem;

import java.util.List;

/**
 * Busca os objetos de valor OcorrenciaIdentImagem vinculados ao usu&aacute;rio.
 */
public class BuscaOcorrenciaIdentImagemListPorVinculoUsuarioBO implements
		ICommand {

	public BuscaOcorrenciaIdentImagemListPorVinculoUsuarioBO() {
	}

	public void execute(Context ctx) throws Exception {
		Usuario usuario = (Usuario) ctx.get("USUARIO");
		// IDNENVIACLIENT is read as a boxed Byte and passed to busca as is, together with the
		// user.
		Byte idnEnviaClient = (Byte) ctx.get("IDNENVIACLIENT");
		IOcorrenciaIdentImagemDAO dao = (IOcorrenciaIdentImagemDAO) DAOFactory
				.getDao(OcorrenciaIdentImagem.class);

		List lst = dao.busca(usuario, idnEnviaClient);
		ctx.set("OCORRENCIAIDENTIMAGEMLIST", lst);
	}

}
