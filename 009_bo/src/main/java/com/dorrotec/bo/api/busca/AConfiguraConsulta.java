/*
 * Builds a query object (IConsulta) from a Context, using the same required/accept key checks as
 * the search template. Required keys are looked up first, and a missing one throws
 * IllegalArgumentException. configure then sees either the full context or a copy limited to the
 * accepted plus required keys. Nothing written to the copy is merged back.
 */
package com.dorrotec.bo.api.busca;

import com.dorrotec.bo.api.Context;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;

public abstract class AConfiguraConsulta {

	private String[] required;

	private String[] accept = null;

	public AConfiguraConsulta accept(String[] chaves) {
		accept = chaves;
		return this;
	}

	public AConfiguraConsulta required(String[] requiredKeys) {
		this.required = requiredKeys;
		return this;
	}

	public IConsulta getConsulta(Context contexto) throws Exception {	
		if (required != null) {
			int requiredLength = required.length;
			for (int i = 0; i < requiredLength; i++) {
				contexto.get(required[i]);
			}
		}
		IConsulta consulta;
		if (accept != null) {
			String[] chaves = accept;
			if (required != null) {
				int requiredLength = required.length;
				int acceptLength = accept.length;
				// Accepted keys come first, then required ones. For example, 2 accepted and 1
				// required key give an array of length 3.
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
			consulta = configure(contextoTemp);
		} else {
			consulta = configure(contexto);
		}
		return consulta;
	}

	protected abstract IConsulta configure(Context contexto)  throws DAOException ;
}
