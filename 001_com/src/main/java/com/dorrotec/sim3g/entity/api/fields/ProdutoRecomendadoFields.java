/*
 * Groups accessor objects that read the date, the ProjetoAgricolaArea key and the
 * OcorrenciaIdentificada key from a ProdutoRecomendado given as an Object. Generic callers fetch
 * these values through IRetornaDate or IRetornaIPrimaryKey.
 */
package com.dorrotec.sim3g.entity.api.fields;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.entity.api.IRetornaIPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;

import java.util.Date;

public interface ProdutoRecomendadoFields {

	public static class GetData implements IRetornaDate {
 		@Override
		public Date getDate(Object bean) {
			return ((ProdutoRecomendado)bean).getData();
		}
	}
	
	public static class GetProjetoAgricolaArea implements IRetornaIPrimaryKey {
 		@Override
		public IPrimaryKey getIPrimaryKey(Object bean) {
			return ((ProdutoRecomendado)bean).getProjetoAgricolaArea();
		}
	}
	
	/**
	 * Returns the linked OcorrenciaIdentificada as an IPrimaryKey. A bean of any other type fails
	 * the cast.
	 */
	public static class GetOcorrenciaIdentificada implements IRetornaIPrimaryKey {
 		@Override
		public IPrimaryKey getIPrimaryKey(Object bean) {
			return ((ProdutoRecomendado)bean).getOcorrenciaIdentificada();
		}
	}
}
