/*
 * A WSException subtype whose message is either a string the caller passes in or a fixed default.
 */
package com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.exceptions;

import com.dorrotec.util.api.exception.WSException;

public class AtualizarEstagioException extends WSException{
	
	private static final long serialVersionUID = 1L;

	public AtualizarEstagioException(String mensagem){
		super(mensagem);
	}
	
	/**
	 * Without arguments, the fixed string below becomes the message.
	 */
	public AtualizarEstagioException(){
		super("projetoagricola.confirmacao.alterarestagioareas");
	}

}
