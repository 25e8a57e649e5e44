/*
 * Fetches the OcorrenciaIdentImagem records linked to the user under USUARIO, filtered by the
 * IDNENVIACLIENT value. It places the list in the context as OCORRENCIAIDENTIMAGEMLIST.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.ocorrenciaidentificada;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IOcorrenciaIdentImagemDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentImagem;

import java.util.List;

public class BuscaOcorrenciaIdentImagemListPorVinculoUsuarioBO implements
		ICommand {

	@Override
	public void execute(Context ctx) throws Exception {

		Usuario usuario = (Usuario) ctx.get("USUARIO");
		// The flag is cast to a boxed Byte, so any other type under this key makes execute throw
		// ClassCastException before the query runs.
		Byte idnEnviaClient = (Byte) ctx.get("IDNENVIACLIENT");

		IOcorrenciaIdentImagemDAO dao = (IOcorrenciaIdentImagemDAO) DAOFactory
				.getDao(OcorrenciaIdentImagem.class);
		List lst = dao.busca(usuario, idnEnviaClient);
		ctx.set("OCORRENCIAIDENTIMAGEMLIST", lst);
	}

}
