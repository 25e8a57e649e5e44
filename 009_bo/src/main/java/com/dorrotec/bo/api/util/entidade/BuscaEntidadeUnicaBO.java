/*
 * Stores the list's only element under chaveRetorno, IDNPADRAO by default, when the list under
 * chaveLista has exactly one entry.
 */
package com.dorrotec.bo.api.util.entidade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

/**
 * Classe que procura e devolve a entidade única de uma lista.
 * 
 */
public class BuscaEntidadeUnicaBO implements ICommand {

	private String chaveLista;

	private String chaveRetorno;
	
	public BuscaEntidadeUnicaBO(String chaveLista, String chaveRetorno) {
		this.chaveLista = chaveLista;
		this.chaveRetorno = chaveRetorno;
	}
	
	public BuscaEntidadeUnicaBO(String chaveLista) {
		this(chaveLista, "IDNPADRAO");
	}

	public void execute(Context contexto) throws Exception {

		List lista = (List) contexto.getUnsafe(chaveLista);
		IPrimaryKey entidadePadrao = null;

		// A missing list, an empty one or one with two or more entries writes nothing, leaving any
		// earlier value under the key unchanged.
		if (lista != null) {
			entidadePadrao = buscaEntidadeUnica(lista);
			if (entidadePadrao != null) {
				contexto.set(chaveRetorno, entidadePadrao);
			}
		}
	}

	/**
	 * Returns null for a null list or any size but one.
	 */
	public static IPrimaryKey buscaEntidadeUnica(List lista) {
		IPrimaryKey entidadePadrao = null;
		if ((lista != null) && (lista.size() == 1)) {
			entidadePadrao = (IPrimaryKey) lista.get(0);

		}
		return entidadePadrao;
	}
}
