/*
 * Fetches the OcorrenciaIdentificada records linked to the user under USUARIO, filtered by the
 * IDNENVIACLIENT value. It stores them as OCORRENCIAIDENTIFICADALIST, mirroring the image-list
 * command for the same user.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.ocorrenciaidentificada;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IOcorrenciaIdentificadaDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;

import java.util.List;

public class BuscaOcorrenciaIdentificadaListPorVinculoUsuarioBO implements
		ICommand {

	@Override
	public void execute(Context ctx) throws Exception {

		Usuario usuario = (Usuario) ctx.get("USUARIO");
		// The flag is cast to a boxed Byte, so any other type under this key makes execute throw
		// ClassCastException before the DAO is called.
		Byte idnEnviaClient = (Byte) ctx.get("IDNENVIACLIENT");

		IOcorrenciaIdentificadaDAO dao = (IOcorrenciaIdentificadaDAO) DAOFactory
				.getDao(OcorrenciaIdentificada.class);
		List lst = dao.busca(usuario, idnEnviaClient);
		ctx.set("OCORRENCIAIDENTIFICADALIST", lst);
	}

}
