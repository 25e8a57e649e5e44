/*
 * Base for search commands that, when given key names, run executeSearch on a copy of the context
 * that holds only those keys and then merge the whole copy back. With no keys, the search runs on
 * the context directly.
 */
package com.dorrotec.bo.api.busca;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;

/**
 * Classe base para comando(BO) de busca. Utiliza ICommand como default
 * 
 * @see ICommand
 * 
 * 
 */
public abstract class ABuscaCommand implements ICommand {

	private String[] chaves;

	public ABuscaCommand(String[] chaves) {
		this.chaves = chaves;
	}

	public ABuscaCommand() {
		chaves = null;
	}

	public void execute(Context contexto) throws Exception {	
		if (chaves != null) {
			Context contextoTemp = new Context(contexto, chaves);
			executeSearch(contextoTemp);
			contexto.putAll(contextoTemp);
		} else {
			executeSearch(contexto);
		}
	}

	public abstract void executeSearch(Context contexto) throws Exception;
}
