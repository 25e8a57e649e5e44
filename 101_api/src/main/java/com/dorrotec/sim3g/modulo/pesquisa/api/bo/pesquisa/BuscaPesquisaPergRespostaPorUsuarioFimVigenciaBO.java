/*
 * Loads answer options for the user in USUARIO and the date in DATAFIMVIGENCIA through the
 * PesquisaPergResposta DAO, and stores the list under RESPOSTALIST.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPesquisaPergRespostaDAO;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResposta;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public class BuscaPesquisaPergRespostaPorUsuarioFimVigenciaBO implements ICommand {

	@Override
	public void execute(Context ctx) throws Exception {

		Usuario usuario = (Usuario) ctx.get("USUARIO");
		Date dataFimVigencia = (Date) ctx.get("DATAFIMVIGENCIA");
		Byte idnEnviaClient = (Byte) ctx.get("IDNENVIACLIENT");
		
		// IDNENVIACLIENT reaches the DAO as 1 only when it is exactly 1; a missing value or any
		// other value, such as 0, becomes -1 before the call.
		if (idnEnviaClient == null || idnEnviaClient.byteValue() != 1)
			idnEnviaClient = new Byte((byte)(-1));
		
		IPesquisaPergRespostaDAO dao = 
			(IPesquisaPergRespostaDAO) 
			DAOFactory.getFactory().getDaoByEntity(PesquisaPergResposta.class);
		List lst = dao.busca(usuario, idnEnviaClient, dataFimVigencia);
		ctx.set("RESPOSTALIST", lst);
	}

}
