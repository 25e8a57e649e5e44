package com.dorrotec.sim3g.modulo.usuario.logic.api.sessao;

import com.dorrotec.util.api.service.IUsuarioSessao;
import com.dorrotec.util.api.service.IUsuarioSessaoFactory;

/**
 * Cria uma sessão de usuário nova, ainda não logada, para cada chamada.
 */
public class UsuarioSessaoFactory implements IUsuarioSessaoFactory {

	public IUsuarioSessao create(String sessionId) {
		return new UsuarioSessao(sessionId);
	}
}
