package com.dorrotec.sim3g.modulo.controleacesso.api.bo.usuario;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.sim3g.modulo.controleacesso.api.bo.login.ValidaSenhaBO;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.BuscaUsuarioPorIdBO;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.GravaUsuarioBO;

/**
 * Valida a senha antiga
 * 
 * Usado para quando um usuário altera seu próprio senha
 * 
 */
public class AlteraPropriaSenhaUsuarioBOChain extends ACommandChain {
	@Override
	protected void prepare() {
		add(new BuscaUsuarioPorIdBO());
		// Runs before the change, so users changing their own password must pass it.
		// AlteraSenhaUsuarioBOChain leaves this step out.
		add(new ValidaSenhaBO());
		add(new AlteraSenhaUsuarioBO());
		add(new GravaUsuarioBO());
	}
}
