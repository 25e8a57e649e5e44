/*
 * Narrows the list under getKey to the entities whose inner list, from getListaEntidade, the
 * supplied EntityComparator judges equal to the filter entity from getEntity. The kept entities
 * are stored back under the same key, in their original order. A null filter entity leaves the
 * context untouched. The loop's elapsed time is printed to standard output.
 */
package com.dorrotec.bo.api.template;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IRetornaList;
import com.dorrotec.entity.util.api.comparator.EntityComparator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Template Method de filtro por objetos tendo como base uma lista de primarykeys ( compara listas de objetos)
 * 
 * 
 */

public abstract class FiltraPorPrimaryKeyListBOTemplate implements ICommand {

	/**
	 * Supplied at construction and used for every entity in every run.
	 */
	private EntityComparator comparador;

	public FiltraPorPrimaryKeyListBOTemplate(EntityComparator comparador) {
		super();
		this.comparador = comparador;
	}

	public void execute(Context ctx) throws Exception {	
		IPrimaryKey EntidadeFiltro = getEntity(ctx);
		if(EntidadeFiltro != null)
		{
			List lst = (List)ctx.get(getKey());
			List retorno = new ArrayList(0);

			// The elapsed milliseconds cover only the filtering loop, not the context lookups or
			// the final write.
			long tempo = System.currentTimeMillis();
			for (Iterator it = lst.iterator(); it.hasNext();) {
				IPrimaryKey entity = (IPrimaryKey) it.next();
				List lstInterna = getListaEntidade().getList(entity);
				if (comparador.equals(lstInterna, EntidadeFiltro)) {
					retorno.add(entity);
				}
			}
			tempo = System.currentTimeMillis() - tempo;
			System.out.println("Tempo para filtrar por local :" + tempo);

			ctx.set(getKey(), retorno);
		}
	}

	protected abstract IPrimaryKey getEntity(Context ctx);

	protected abstract IRetornaList getListaEntidade();

	protected abstract String getKey();
}
