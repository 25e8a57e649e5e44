/*
 * Collects accessor objects that read a date, a decimal dosage and the ProjetoAgricolaArea key
 * from a ProdutoAplicacao passed as an Object. Each sits behind the IRetorna interface that
 * matches its value type.
 */
package com.dorrotec.sim3g.entity.api.fields;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IRetornaBigDecimal;
import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.entity.api.IRetornaIPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;

import java.math.BigDecimal;
import java.util.Date;

public interface ProdutoAplicacaoFields {

	public static class GetData implements IRetornaDate {
 		@Override
		public Date getDate(Object bean) {
			return ((ProdutoAplicacao)bean).getData();
		}
	}
	
	/**
	 * Returns the getter's dosage unchanged, passing null through if the entity holds none.
	 */
	public static class GetDosagem implements IRetornaBigDecimal {
 		@Override
		public BigDecimal getBigDecimal(Object bean) {
			return ((ProdutoAplicacao)bean).getDosagem();
		}
	}
	
	public static class GetProjetoAgricolaArea implements IRetornaIPrimaryKey { 
 		@Override
		public IPrimaryKey getIPrimaryKey(Object bean) {
			return ((ProdutoAplicacao)bean).getProjetoAgricolaArea();
		}
	}
}
