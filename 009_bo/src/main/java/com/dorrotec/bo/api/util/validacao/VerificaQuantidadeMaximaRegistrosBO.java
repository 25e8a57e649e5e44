/*
 * Rejects search results larger than a maximum. The list and count overloads read the limit from
 * Configuracao under MAX_RESULT_PESQUISA, falling back to the ConfigParametros default, and
 * execute(Context) reads the list from the context. On each path a size above the limit throws
 * PesquisaMaxResultsException carrying the size and the limit.
 */
package com.dorrotec.bo.api.util.validacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.exception.PesquisaMaxResultsException;
import com.dorrotec.util.api.ConfigParametros;
import com.dorrotec.util.api.config.Configuracao;

import java.util.List;

public class VerificaQuantidadeMaximaRegistrosBO implements ICommand {

	private String chave = null;

	/**
	 * @param chaveList
	 */
	public VerificaQuantidadeMaximaRegistrosBO(String chaveList) {
		chave = chaveList;
	}

	/**
	 * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
	 */
	public void execute(Context contexto) throws Exception {
		List list = (List)contexto.get(chave);
		this.execute(list);
	}

	public void execute(List list) throws PesquisaMaxResultsException {
  	int maxDefault = ConfigParametros.Default.MAX_RESULT_PESQUISA;	
		int maxResultPesquisa = Configuracao.getInt(ConfigParametros.MAX_RESULT_PESQUISA, maxDefault);
		this.execute(list, maxResultPesquisa);
	}
	
	public void execute(List list, int maxResultPesquisa) throws PesquisaMaxResultsException {
		// A null list passes, and so does a list whose size equals the limit exactly; for example,
		// with limit 100, 100 items pass and 101 throw.
		if (list != null && list.size() > maxResultPesquisa) {
			throw new PesquisaMaxResultsException(new Integer(list.size()), new Integer(maxResultPesquisa));
		} 
	}
	
	public void execute(long count) throws PesquisaMaxResultsException {
  	int maxDefault = ConfigParametros.Default.MAX_RESULT_PESQUISA;	
		int maxResultPesquisa = Configuracao.getInt(ConfigParametros.MAX_RESULT_PESQUISA, maxDefault);
		
		// The long count is narrowed to int both for the comparison and for the value placed in
		// the exception.
		if ((int)count > maxResultPesquisa) {
			throw new PesquisaMaxResultsException(new Integer((int)count), new Integer(maxResultPesquisa));
		} 
	}
	
}
