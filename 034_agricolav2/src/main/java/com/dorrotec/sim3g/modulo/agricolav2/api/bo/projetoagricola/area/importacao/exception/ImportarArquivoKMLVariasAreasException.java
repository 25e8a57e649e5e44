/*
 * Exception of the LogicException family with no behaviour of its own. Its two constructors hand
 * the message, and optionally a parameter array, straight to the superclass.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.importacao.exception;

import com.dorrotec.model.api.exception.LogicException;

public class ImportarArquivoKMLVariasAreasException extends LogicException {

	private static final long serialVersionUID = 1L;

	public ImportarArquivoKMLVariasAreasException(String message, Object[] parametros) {
		super(message, parametros);
	}

	public ImportarArquivoKMLVariasAreasException(String message) {
		super(message);
	}
	
}
