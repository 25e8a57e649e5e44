/*
 * Queries ControleCotaUsuario records by user, end-of-validity date and send flag, in the same way
 * as the supervisor query in BuscaControleCotaSupervisorListPorVinculoUsuarioBO, and stores them
 * under CONTROLECOTAUSUARIOLIST.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IControleCotaUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public class BuscaControleCotaUsuarioListPorUsuarioBO implements ICommand {

	@SuppressWarnings("unchecked")
	public void execute(Context contexto) throws Exception {
		Usuario usuario = (Usuario) contexto.get("USUARIO");
		Date fimVigencia = (Date) contexto.get("DATAFIMVIGENCIA");
		Byte idnEnviaClient = (Byte) contexto.getUnsafe("IDNENVIACLIENT");
		// This uses the same normalisation as the supervisor query: only a flag of exactly 1 is
		// passed on, and a missing flag becomes -1, just as 0 does.
		if(idnEnviaClient == null || idnEnviaClient.byteValue() != 1){//não tem
			idnEnviaClient = -1;
		}
		
		IControleCotaUsuarioDAO dao = (IControleCotaUsuarioDAO) DAOFactory.getDao(ControleCotaUsuario.class);
		List controleCotaUsuarioList  = dao.busca(usuario, fimVigencia, idnEnviaClient);
		contexto.set("CONTROLECOTAUSUARIOLIST", controleCotaUsuarioList);
	}
}
