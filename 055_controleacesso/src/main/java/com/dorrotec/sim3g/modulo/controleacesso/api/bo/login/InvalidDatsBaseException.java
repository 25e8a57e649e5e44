package com.dorrotec.sim3g.modulo.controleacesso.api.bo.login;

import com.dorrotec.bo.api.BusinessObjectException;

/**
 * A base de dados local (dats) nao existe ou esta invalida; e preciso sincronizar.
 */
public class InvalidDatsBaseException extends BusinessObjectException {

	private static final long serialVersionUID = 1L;

	public InvalidDatsBaseException() {
		super("sync.exception.basedatsinvalida");
	}
}
