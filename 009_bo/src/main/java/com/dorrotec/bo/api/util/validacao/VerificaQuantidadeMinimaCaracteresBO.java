/*
 * Checks that one search field in the context meets minimum lengths by running the text check and
 * the number check in separate objects. pesquisaPor selects which of the two runs, or both.
 */
package com.dorrotec.bo.api.util.validacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;

public class VerificaQuantidadeMinimaCaracteresBO implements ICommand {

	private String keyCampoPesquisa = null;
	private String pesquisaPor = null;

	public VerificaQuantidadeMinimaCaracteresBO(String keyCampoPesquisa) {
  		// A null pesquisaPor makes execute run both checks.
  		pesquisaPor = null;
		this.keyCampoPesquisa = keyCampoPesquisa;
	}
	
	/**
	 * @param pesquisaPor - pode ser MIN_CARACTERES_PESQUISA_TEXTO ou MIN_CARACTERES_PESQUISA_NUMERO quando nulo faz execute de todas
	 * @param keyCampoPesquisa
	 */
	
	public VerificaQuantidadeMinimaCaracteresBO(String pesquisaPor, String keyCampoPesquisa) {
  	this.pesquisaPor = pesquisaPor;
		this.keyCampoPesquisa = keyCampoPesquisa;
	}
	
	/**
	 * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
	 */
	public void execute(Context contexto) throws Exception {
		// When both checks are selected, a failing text check throws before the number check runs.
		if(this.pesquisaPor == null || this.pesquisaPor.equals("MIN_CARACTERES_PESQUISA_TEXTO")){
  			VerificaQuantidadeMinimaCaracteresTextoBO minCaracteresTextoBO = new VerificaQuantidadeMinimaCaracteresTextoBO(this.keyCampoPesquisa);
    		minCaracteresTextoBO.execute(contexto);
		}
  	// A pesquisaPor that is neither null nor one of the two names runs no check at all.
  	if(this.pesquisaPor == null || this.pesquisaPor.equals("MIN_CARACTERES_PESQUISA_NUMERO")){
			VerificaQuantidadeMinimaCaracteresNumeroBO minCaracteresNumeroBO = new VerificaQuantidadeMinimaCaracteresNumeroBO(this.keyCampoPesquisa);
			minCaracteresNumeroBO.execute(contexto);
		}
	}
	
}
