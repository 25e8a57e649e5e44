/*
 * Filters the list stored under getKey, keeping each entity whose inner list (from
 * getListaEntidade) contains at least one of the primary keys returned by getPks. The kept
 * entities are written back under the same key. A null or empty filter list leaves the context
 * untouched.
 */
package com.dorrotec.bo.api.template;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IRetornaList;
import com.dorrotec.util.api.EntityListUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class FiltraListPorPrimaryKeyListBOTemplate implements ICommand {

	public void execute(Context ctx) throws Exception {	
		List lstFiltros = getPks(ctx);
		if(lstFiltros != null && lstFiltros.size() != 0)
		{
			// The key must already be set, or get throws.
			List lst = (List)ctx.get(getKey());
			List retorno = new ArrayList(0);
			
			for (Iterator it = lst.iterator(); it.hasNext();) {
				IPrimaryKey entity = (IPrimaryKey) it.next();
				List lstInterna = getListaEntidade().getList(entity);
				for (Iterator it2 = lstInterna.iterator(); it2.hasNext();) {
					IPrimaryKey l = (IPrimaryKey) it2.next();
					if(EntityListUtils.contains(l, lstFiltros))
					{
						retorno.add(entity);
						// One match is enough, so the inner loop stops and each entity is added at
						// most once.
						break;
					}
				}
			}
			ctx.set(getKey(),retorno);
		}
	}
	
	protected abstract List getPks(Context ctx);
	
	protected abstract IRetornaList getListaEntidade();
	
	protected abstract String getKey();
}
