package com.dorrotec.util.api.exception;

/**
 * Lets an exception expose text meant for end users, apart from getMessage.
 */
public interface IMensagemUsuarioException {

	/**
	 * Obtém a mensagem que deve ser exbida aos usuários da exceção.
	 * 
	 * @return A mensagem da exceção.
	 */
	public String getMensagemUsuario();
}
