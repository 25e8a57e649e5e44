/*
 * Queries ControleCotaSupervisor records by user, end-of-validity date and a send flag, and stores
 * the list under CONTROLECOTASUPERVISORLIST.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IControleCotaSupervisorDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCotaSupervisor;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public class BuscaControleCotaSupervisorListPorVinculoUsuarioBO implements ICommand {

	@SuppressWarnings("unchecked")
	public void execute(Context contexto) throws Exception {
		Usuario usuario = (Usuario) contexto.get("USUARIO");
		Date fimVigencia = (Date) contexto.get("DATAFIMVIGENCIA");
		// The flag is optional and is read with getUnsafe, unlike the other keys.
		Byte idnEnviaClient = (Byte) contexto.getUnsafe("IDNENVIACLIENT");
		// The flag is reduced to two values: 1 passes through unchanged, while absence or any
		// other value, for example 0 or 2, becomes -1 before the query.
		if(idnEnviaClient == null || idnEnviaClient.byteValue() != 1){//não tem
			idnEnviaClient = -1;
		}
		IControleCotaSupervisorDAO dao = (IControleCotaSupervisorDAO) DAOFactory.getDao(ControleCotaSupervisor.class);
		List controleCotaSupervisorList  = dao.busca(usuario, fimVigencia,idnEnviaClient);

		contexto.set("CONTROLECOTASUPERVISORLIST", controleCotaSupervisorList);
	}
}
