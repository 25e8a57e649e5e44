/*
 * Copies the user list held by the PerfilAcesso entity under PERFILACESSO into USUARIOLIST, taking
 * it straight from the entity with no DAO query.
 */
package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;

public class BuscaUsuarioListPorPerfilAcessoBO implements ICommand {

	public void execute(Context contexto) throws Exception {

		contexto.set("USUARIOLIST", ((PerfilAcesso) contexto.get("PERFILACESSO")).getUsuarioList());

	}

}
