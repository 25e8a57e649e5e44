package com.dorrotec.sim3g.modulo.controleacesso.api.bo.login;

import com.dorrotec.bo.api.BusinessObjectException;

/**
 * A alteracao de senha do usuario foi enviada e ainda aguarda aprovacao (WsUsuarioSenha pendente).
 */
public class AlteracaoSenhaPendenteException extends BusinessObjectException {

	private static final long serialVersionUID = 1L;

	public AlteracaoSenhaPendenteException() {
		super("exception.login.alteracaosenhapendente");
	}
}
