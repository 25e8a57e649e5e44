package com.dorrotec.sim3g.modulo.usuario.logic.impl.service;

import com.dorrotec.sim3g.modulo.usuario.logic.api.ControleAcesso;
import com.dorrotec.util.api.exception.ControleAcessoHorarioLaboralException;
import com.dorrotec.util.api.service.IUsuarioControleAcessoService;

/**
 * Classe de serviço para obtenção dos dados referentes ao controle de acesso dos usuários
 * @see UsuarioControleAcessoService
 */
public class UsuarioControleAcessoService implements IUsuarioControleAcessoService {

	/**
	 * Método utilizado para validar se o controle de acesso é bem sucedido.
	 * Lança uma exceção se o usuário tem restrição de horário laboral.
	 * 
	 */
	public void validarControleAcessoPorHorarioLaboral() throws ControleAcessoHorarioLaboralException {
		// Delegates to ControleAcesso. Returning normally means access is allowed; a restriction
		// surfaces as the propagated exception.
		ControleAcesso.validarControleAcessoPorHorarioLaboral();
	}

}
