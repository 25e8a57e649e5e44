/*
 * A LogicException subtype whose message is either a fixed default string or a string the caller
 * passes in.
 */
package com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.exceptions;

import com.dorrotec.model.api.exception.LogicException;

public class AtualizarDatasPlantioColheitaException extends LogicException {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * The no-argument form always uses the fixed string below as its message.
	 */
	public AtualizarDatasPlantioColheitaException(){
		super("standard.agricola.area.plantio.inicio.confirmacao");
	}
	
	public AtualizarDatasPlantioColheitaException(String mensagem){
		super(mensagem);
	}
}
