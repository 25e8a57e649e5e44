/*
 * Provides one accessor that returns the TipoLocacao key of a ProjetoAgrAreaLocacao passed as an
 * Object, through the IRetornaIPrimaryKey contract.
 */
package com.dorrotec.sim3g.entity.api.fields;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IRetornaIPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;

public interface ProjetoAgrAreaLocacaoFields {

	public static class GetTipoLocacao implements IRetornaIPrimaryKey {
		@Override
		public IPrimaryKey getIPrimaryKey(Object bean) {
			return ((ProjetoAgrAreaLocacao)bean).getTipoLocacao();
		}		
	}	
}
