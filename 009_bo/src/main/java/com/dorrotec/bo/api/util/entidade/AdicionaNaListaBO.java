/*
 * Adds the entity under one context key to the list under another, skipping null entities and ones
 * EntityListUtils.contains already finds.
 */
package com.dorrotec.bo.api.util.entidade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.EntityListUtils;

import java.util.List;

/**
 * Adiciona um IPrimaryKey a uma lista
 * 
 */
public class AdicionaNaListaBO implements ICommand {

	private String chave = null;

	private String chaveLista = null;

	/**
	 * Used, and then added to, only when the context holds no list under chaveLista; it is never
	 * put into the context.
	 */
	private List defaultLista;

	public AdicionaNaListaBO(String chave, String chaveLista, List defaultLista) {

		this.chave = chave;
		this.chaveLista = chaveLista;
		this.defaultLista = defaultLista;
	}

	public AdicionaNaListaBO(String chave, String chaveLista) {

		this(chave, chaveLista, null);
	}

	public void execute(Context contexto) throws Exception {

		IPrimaryKey ipk = (IPrimaryKey) contexto.getUnsafe(chave);
		List list;

		if (defaultLista != null) {
			list = (List) contexto.getUnsafe(chaveLista);
			if (list == null) {
				list = defaultLista;
			}
		} else {
			list = (List) contexto.get(chaveLista);
		}

		if ((ipk != null) && (!EntityListUtils.contains(ipk, list))) {
			list.add(ipk);
			// Set only on an actual add; a skipped add leaves any earlier value in place.
			contexto.set("ADICIONOUNALISTA", new Boolean(true));
		}

	}

}
