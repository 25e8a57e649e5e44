/*
 * DAOException raised with a message key and two arguments, a search limit and a size or count.
 * Constructors either read the limit through Configuracao or take both values from the caller, and
 * the two-argument form uses the key exception.pesquisa.maxresults.
 */
package com.dorrotec.dao.api.exception;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.util.api.ConfigParametros;
import com.dorrotec.util.api.config.Configuracao;

public class PesquisaMaxResultsException extends DAOException {
	private static final long serialVersionUID = 1L;

	
	public PesquisaMaxResultsException() {
		// The second message argument here is the fixed value 500, not a count taken from any
		// query.
		super("exception.pesquisa.maxresults", new Object[] { Configuracao.getInteger(ConfigParametros.MAX_RESULT_PESQUISA), new Integer(500) });
	}
	
	public PesquisaMaxResultsException(Integer size) {
		super("exception.pesquisa.maxresults", new Object[] { Configuracao.getInteger(ConfigParametros.MAX_RESULT_PESQUISA,size), size });
	}
	
	public PesquisaMaxResultsException(Integer limiteMaximo, Integer totalRegistrosListagem, String mensagem) {
		super(mensagem, new Object[] { limiteMaximo, totalRegistrosListagem });
	}

	public PesquisaMaxResultsException(Integer limiteMaximo, Integer totalRegistrosListagem) {
		this(limiteMaximo, totalRegistrosListagem, "exception.pesquisa.maxresults");
	}
}
