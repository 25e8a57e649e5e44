/*
 * Groups accessor objects that each read one property from an Atendimento passed in as a plain
 * Object. Generic code can then fetch its key, start date or start time through the IRetorna
 * interfaces without knowing the entity type.
 */
package com.dorrotec.sim3g.entity.api.fields;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.entity.api.IRetornaIPrimaryKey;
import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.Atendimento;

import java.util.Date;

public interface AtendimentoFields {
	/**
	 * The argument must be an Atendimento, because any other type fails the cast with
	 * ClassCastException.
	 */
	public static class GetLocalAtendido implements IRetornaIPrimaryKey {
		@Override
		public IPrimaryKey getIPrimaryKey(Object bean) {
			return ((Atendimento)bean).getLocalAtendido();
		}		
	}
	
	public static class GetDataInicio implements IRetornaDate {
		@Override
		public Date getDate(Object objeto) {
			return ((Atendimento) objeto).getDataInicio();
		}
	}

	public static class GetHoraInicio implements IRetornaString {
		@Override
		public String getString(Object objeto) {
			return ((Atendimento) objeto).getHoraInicio();
		}
	}	
}
