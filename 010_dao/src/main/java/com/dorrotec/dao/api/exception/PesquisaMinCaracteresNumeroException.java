/*
 * DAOException with the key alerta.pesquisa.minimocaracteres and one argument, read from the
 * MIN_CARACTERES_PESQUISA_NUMERO setting with 500 as the second lookup argument.
 */
package com.dorrotec.dao.api.exception;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.util.api.config.Configuracao;

public class PesquisaMinCaracteresNumeroException extends DAOException {
	
	private static final long serialVersionUID = 1L;
	
	public PesquisaMinCaracteresNumeroException() {
		 super("alerta.pesquisa.minimocaracteres", new Object[] { Configuracao.getInteger("MIN_CARACTERES_PESQUISA_NUMERO",new Integer(500)) });
	}
	
}
