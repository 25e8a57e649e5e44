/*
 * Queries ControleCotaUsuario records by the ControleCota under CONTROLECOTA and stores the result
 * under CONTROLECOTAUSUARIOLIST, the same key that AdicionaControleCotaUsuarioParaUsuarioListBO
 * extends in place.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IControleCotaUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario;

public class BuscaControleCotaUsuarioListPorControleCotaBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		ControleCota cc = (ControleCota) contexto.get("CONTROLECOTA");
		contexto.set("CONTROLECOTAUSUARIOLIST", ((IControleCotaUsuarioDAO) DAOFactory.getDao(ControleCotaUsuario.class)).busca(cc));
	}
}
