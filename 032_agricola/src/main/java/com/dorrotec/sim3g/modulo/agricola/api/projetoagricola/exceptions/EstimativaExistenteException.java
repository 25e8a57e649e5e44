/*
 * A WSException subtype whose message is either a string the caller passes in or a fixed default.
 */
package com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.exceptions;

import com.dorrotec.util.api.exception.WSException;

public class EstimativaExistenteException extends WSException{

	private static final long serialVersionUID = 1L;
	
	public EstimativaExistenteException(String mensagem){
		super(mensagem);
	}
	
	/**
	 * The no-argument form falls back to the fixed string below.
	 */
	public EstimativaExistenteException(){
		super("projetoagricola.produtividade.confirm.estimatica.prevista");
	}
}
