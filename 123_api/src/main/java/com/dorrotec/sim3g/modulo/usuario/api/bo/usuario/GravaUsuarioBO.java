package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * Comando que grava um usuario
 * Para a gravacao com validacoes utilize GravaUsuarioBOChain
 */
public class GravaUsuarioBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Usuario usuario = (Usuario) contexto.get("USUARIO");
		DAOFactory.getDao(Usuario.class).persist(usuario);
	}
}
