/*
 * Serves a UsuarioFilial's getLocalFilial object through two interfaces, once as IPrimaryKey and
 * once as IDescricao; both methods return the same object, so its type must implement both
 * interfaces.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IRetornaIDescricao;
import com.dorrotec.entity.api.IRetornaIPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.UsuarioFilial;

public class ReturnUsuarioFilialLocalFilial implements IRetornaIPrimaryKey, IRetornaIDescricao
{

	@Override
	public IPrimaryKey getIPrimaryKey(Object objeto) {
		return ((UsuarioFilial)objeto).getLocalFilial();
	}

	@Override
	public IDescricao getIDescricao(Object objeto) {
		return ((UsuarioFilial)objeto).getLocalFilial();
	}

}
