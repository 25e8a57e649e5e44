/*
 * Groups accessor objects over a RomaneioEntrega passed as an Object, returning its document
 * number, receipt date, filial key and two quantities. The quantity accessors do not read the
 * entity itself but the totals of its linked Romaneio.
 */
package com.dorrotec.sim3g.entity.api.fields;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IRetornaBigDecimal;
import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.entity.api.IRetornaIPrimaryKey;
import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.RomaneioEntrega;

import java.math.BigDecimal;
import java.util.Date;

public interface RomaneioEntregaFields {
	
	public static class GetNumeroDocumentoRomaneio implements IRetornaString {
		@Override
		public String getString(Object bean) {
			return ((RomaneioEntrega)bean).getNumeroDocumentoRomaneio();
		}		
	}
	
	public static class GetDataRecebimento implements IRetornaDate {
		@Override
		public Date getDate(Object bean) {
			return ((RomaneioEntrega)bean).getDataRecebimento();
		}		
	}
	
	/**
	 * Returns the gross total of the linked Romaneio, not a value stored on the RomaneioEntrega. A
	 * null Romaneio throws NullPointerException.
	 */
	public static class GetQuantidadeBruta implements IRetornaBigDecimal {
		@Override
		public BigDecimal getBigDecimal(Object bean) {
			return ((RomaneioEntrega)bean).getRomaneio().getQuantidadeBrutaTotal();
		}		
	}
	
	/**
	 * Follows the same path as GetQuantidadeBruta but reads the net total, so both accessors
	 * depend on getRomaneio being set.
	 */
	public static class GetQuantidadeLiquida implements IRetornaBigDecimal {
		@Override
		public BigDecimal getBigDecimal(Object bean) {
			return ((RomaneioEntrega)bean).getRomaneio().getQuantidadeLiquidaTotal();
		}		
	}
	
	public static class GetLocalFilial implements IRetornaIPrimaryKey {
		@Override
		public IPrimaryKey getIPrimaryKey(Object bean) {
			return ((RomaneioEntrega)bean).getLocalFilial();
		}		
	}
}
