/*
 * A WSException subtype that forwards the caller's message to its parent, or a fixed string when
 * none is given.
 */
package com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.exceptions;

import com.dorrotec.util.api.exception.WSException;

public class AtualizarUltimaEstimativaException extends WSException {

	private static final long serialVersionUID = 1L;
	
	public AtualizarUltimaEstimativaException(String mensagem){
		super(mensagem);
	}
	
	/**
	 * Used when the caller has no specific message.
	 */
	public AtualizarUltimaEstimativaException(){
		super("projetoagricola.ocorrencia.quebra.alterar.estimativa");
	}

}
