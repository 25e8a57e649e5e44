/*
 * Provides a single accessor that reads the ProjetoAgricolaArea key of an OcorrenciaIdentificada
 * given as an Object, through the IRetornaIPrimaryKey contract.
 */
package com.dorrotec.sim3g.entity.api.fields;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IRetornaIPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;

public interface OcorrenciaIdentificadaFields {
	public static class GetProjetoAgricolaArea implements IRetornaIPrimaryKey {
		@Override
		public IPrimaryKey getIPrimaryKey(Object bean) {
			return ((OcorrenciaIdentificada)bean).getProjetoAgricolaArea();
		}		
	}	
}
