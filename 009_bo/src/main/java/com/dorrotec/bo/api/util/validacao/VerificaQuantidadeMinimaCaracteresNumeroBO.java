/*
 * Throws PesquisaMinCaracteresNumeroException when the search string in the context is shorter
 * than the numeric minimum. The minimum is read from Configuracao, falling back to the
 * ConfigParametros default.
 */
package com.dorrotec.bo.api.util.validacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.exception.PesquisaMinCaracteresNumeroException;
import com.dorrotec.util.api.ConfigParametros;
import com.dorrotec.util.api.config.Configuracao;

public class VerificaQuantidadeMinimaCaracteresNumeroBO implements ICommand {

	private String keyCampoPesquisa = null;
	
	public VerificaQuantidadeMinimaCaracteresNumeroBO(String keyCampoPesquisa) {
		this.keyCampoPesquisa = keyCampoPesquisa;
	}
	
	/**
	 * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
	 */
	public void execute(Context contexto) throws Exception {
	  String stringBusca = (String)contexto.get(this.keyCampoPesquisa);
	  int minDefault = ConfigParametros.Default.MIN_CARACTERES_PESQUISA_NUMERO;
		int minimo = Configuracao.getInt("MIN_CARACTERES_PESQUISA_NUMERO", minDefault);
		
		// A configured minimum of 0 turns the check off, so even a null string passes.
		if(minimo == 0) return;
		
		// For example, with minimum 3, "12" fails, "123" passes, and a missing value fails.
		if (stringBusca == null || stringBusca.length() < minimo)
	    throw new PesquisaMinCaracteresNumeroException();
	}
}
