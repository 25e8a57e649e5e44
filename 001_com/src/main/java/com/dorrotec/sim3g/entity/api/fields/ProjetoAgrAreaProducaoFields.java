/*
 * Bundles accessor objects that each read one property from a ProjetoAgrAreaProducao passed as an
 * Object. The properties are its date, the TipoProducaoAgricola and ProjetoAgricolaArea keys, and
 * two decimal values. Each class implements the IRetorna interface that matches the returned type,
 * so generic code can read these fields without knowing the entity type.
 */
package com.dorrotec.sim3g.entity.api.fields;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IRetornaBigDecimal;
import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.entity.api.IRetornaIPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;

import java.math.BigDecimal;
import java.util.Date;

public interface ProjetoAgrAreaProducaoFields {

	public static class GetData implements IRetornaDate {
		@Override
		public Date getDate(Object objeto) {
			return ((ProjetoAgrAreaProducao) objeto).getData();
		}
	}

	public static class GetTipoProducaoAgricola implements IRetornaIPrimaryKey {
		@Override
		public IPrimaryKey getIPrimaryKey(Object bean) {
			return ((ProjetoAgrAreaProducao) bean).getTipoProducaoAgricola();
		}
	}

	/**
	 * Reads produtividade from its own getter, while GetProducao reads producao separately.
	 * Nothing here derives one value from the other.
	 */
	public static class GetProdutividade implements IRetornaBigDecimal {
		@Override
		public BigDecimal getBigDecimal(Object bean) {
			return ((ProjetoAgrAreaProducao) bean).getProdutividade();
		}
	}

	public static class GetProducao implements IRetornaBigDecimal {
		@Override
		public BigDecimal getBigDecimal(Object bean) {
			return ((ProjetoAgrAreaProducao) bean).getProducao();
		}
	}

	/**
	 * Casts to ProjetoAgrAreaProducao, so the same bean type serves every accessor in this group.
	 */
	public static class GetProjetoAgricolaArea implements IRetornaIPrimaryKey {
 		@Override
		public IPrimaryKey getIPrimaryKey(Object bean) {
			return ((ProjetoAgrAreaProducao)bean).getProjetoAgricolaArea();
		}
	}	
}
