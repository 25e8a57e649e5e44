/*
 * Base for search commands. It first checks the required keys, then runs executeSearch on either
 * the full context or a copy that holds only the accepted and required keys. When an accept list
 * is set, everything in the copy is merged back into the caller's context afterwards, so keys the
 * subclass removes from the copy stay in the original.
 */
package com.dorrotec.bo.api.busca;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;

/**
 * Classe base para BO de busca. Utiliza ICommand como default
 * 
 * 
 */
public abstract class ABuscaBOTemplate implements ICommand {

	private String[] required;

	private String[] accept = null;

	public ABuscaBOTemplate accept(String[] chaves) {
		accept = chaves;
		return this;
	}

	public ABuscaBOTemplate required(String[] requiredKeys) {
		this.required = requiredKeys;
		return this;
	}

	public void execute(Context contexto) throws Exception {		
		if (required != null) {
			int requiredLength = required.length;
			for (int i = 0; i < requiredLength; i++) {
				// Called only for its exception: a missing required key aborts the search with
				// IllegalArgumentException.
				contexto.get(required[i]);
			}
		}
		if (accept != null) {
			String[] chaves = accept;
			if (required != null) {
				int requiredLength = required.length;
				int acceptLength = accept.length;
				// Example: accept {A,B} and required {C} give {A,B,C}.
				chaves = new String[acceptLength + requiredLength];
				int i;
				for (i = 0; i < acceptLength; i++) {
					chaves[i] = accept[i];
				}
				for (i = 0; i < requiredLength; i++) {
					chaves[acceptLength + i] = required[i];
				}
			}
			Context contextoTemp = new Context(contexto, chaves);
			executeSearch(contextoTemp);
			contexto.putAll(contextoTemp);
		} else {
			executeSearch(contexto);
		}
	}

	protected abstract void executeSearch(Context contexto) throws Exception;
}
