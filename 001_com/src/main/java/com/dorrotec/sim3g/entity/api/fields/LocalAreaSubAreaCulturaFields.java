/*
 * Holds accessor objects that each read one value from a LocalAreaSubAreaCultura supplied as an
 * untyped Object. Each returns the value through the IRetornaIPrimaryKey or IRetornaString
 * contract, so callers can read fields generically.
 */
package com.dorrotec.sim3g.entity.api.fields;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IRetornaIPrimaryKey;
import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubAreaCultura;

public interface LocalAreaSubAreaCulturaFields {
	/**
	 * Returns whatever the entity's getter returns, including null. A null bean passes the cast
	 * and then throws NullPointerException on the getter call.
	 */
	public static class GetCultura implements IRetornaIPrimaryKey {
		@Override
		public IPrimaryKey getIPrimaryKey(Object bean) {
			return ((LocalAreaSubAreaCultura)bean).getCultura();
		}		
	}
	
	public static class GetNivelTecnologico implements IRetornaIPrimaryKey {
		@Override
		public IPrimaryKey getIPrimaryKey(Object bean) {
			return ((LocalAreaSubAreaCultura)bean).getNivelTecnologico();
		}		
	}

	public static class GetObservacao implements IRetornaString {
		@Override
		public String getString(Object bean) {
			return ((LocalAreaSubAreaCultura)bean).getObservacao();
		}		
	}
}
