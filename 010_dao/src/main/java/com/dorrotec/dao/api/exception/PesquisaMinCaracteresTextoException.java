/*
 * DAOException with the key alerta.pesquisa.minimocaracteres and one argument. That argument is
 * either the caller's minimum or the MIN_CARACTERES_PESQUISA_TEXTO setting, looked up with 500 as
 * the second argument.
 */
package com.dorrotec.dao.api.exception;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.util.api.config.Configuracao;

public class PesquisaMinCaracteresTextoException extends DAOException {

	private static final long serialVersionUID = 1L;

	public PesquisaMinCaracteresTextoException() {
		super("alerta.pesquisa.minimocaracteres", new Object[] { Configuracao.getInteger("MIN_CARACTERES_PESQUISA_TEXTO", new Integer(500)) });
	}

	public PesquisaMinCaracteresTextoException(Integer minimo) {
		super("alerta.pesquisa.minimocaracteres", new Object[] { minimo });
	}

}
