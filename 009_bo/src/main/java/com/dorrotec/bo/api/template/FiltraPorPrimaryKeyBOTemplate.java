/*
 * Narrows the list under getKey to the entities whose primary-key field, read through
 * getCampoEntidade, equals the id from getPk. The result replaces the list in the context. An id
 * of zero means no filter and leaves the list as it was.
 */
package com.dorrotec.bo.api.template;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.api.IRetornaIPrimaryKey;
import com.dorrotec.entity.api.IRetornaLong;
import com.dorrotec.entity.util.api.comparator.ComparaLongComEntidade;
import com.dorrotec.entity.util.api.engine.BuscaLong;
import com.dorrotec.entity.util.api.fieldreturn.ReturnLongIPrimaryKey;

import java.util.List;

/**
 * Template Method de filtro por objetos tendo como base sua primarykey ( compara campo/entidade)
 * 
 * 
 */

public abstract class FiltraPorPrimaryKeyBOTemplate implements ICommand {

	public void execute(Context ctx) throws Exception {	
		long id = getPk(ctx);
		if(id != 0)
		{
			List lst = (List)ctx.get(getKey());
			IRetornaIPrimaryKey rPk = getCampoEntidade();
			// The key accessor is wrapped first as a long reader and then as a comparator, so
			// BuscaLong can match each entity against id.
			IRetornaLong rLong = new ReturnLongIPrimaryKey(rPk);
			ComparaLongComEntidade c = new ComparaLongComEntidade(rLong);
			List retorno = BuscaLong.filtraPorCampo(lst.iterator(),id,c);
			ctx.set(getKey(),retorno);
		}
	}
	
	protected abstract long getPk(Context ctx);
	
	protected abstract IRetornaIPrimaryKey getCampoEntidade();
	
	protected abstract String getKey();
}
