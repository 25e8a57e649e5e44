package com.dorrotec.sim3g.modulo.controleacesso.api.bo.usuario;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.BuscaUsuarioPorIdBO;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.GravaUsuarioBO;

/**
 * Não valida a senha antiga
 * 
 * Usado para quando o Administrador altera a senha de um Usuário
 * 
 */
public class AlteraSenhaUsuarioBOChain extends ACommandChain {
	@Override
	protected void prepare() {
		// This is AlteraPropriaSenhaUsuarioBOChain without ValidaSenhaBO. Only
		// AlteraSenhaUsuarioBO's own rules check the old password here.
		add(new BuscaUsuarioPorIdBO());
		add(new AlteraSenhaUsuarioBO());
		add(new GravaUsuarioBO());
	}
}
