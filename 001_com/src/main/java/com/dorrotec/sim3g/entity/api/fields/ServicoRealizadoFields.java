/*
 * Collects accessor objects that read the time string, the total service value and the
 * ProjetoAgricolaArea key from a ServicoRealizado given as an Object. Each exposes its value
 * through the IRetorna interface that matches its type.
 */
package com.dorrotec.sim3g.entity.api.fields;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IRetornaBigDecimal;
import com.dorrotec.entity.api.IRetornaIPrimaryKey;
import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;

import java.math.BigDecimal;

public interface ServicoRealizadoFields {

	/**
	 * Returns the tempo String exactly as the getter gives it, with no parsing or formatting here.
	 */
	public static class GetTempo implements IRetornaString {
		@Override
		public String getString(Object objeto) {
			return ((ServicoRealizado) objeto).getTempo();
		}
	}

	public static class GetValorTotalServico implements IRetornaBigDecimal {
 		@Override
		public BigDecimal getBigDecimal(Object bean) {
			return ((ServicoRealizado)bean).getValorTotalServico();
		}
	}
	
	public static class GetProjetoAgricolaArea implements IRetornaIPrimaryKey {
 		@Override
		public IPrimaryKey getIPrimaryKey(Object bean) {
			return ((ServicoRealizado)bean).getProjetoAgricolaArea();
		}
	}	
}
