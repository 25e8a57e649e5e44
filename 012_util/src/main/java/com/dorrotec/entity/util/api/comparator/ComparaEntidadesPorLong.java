package com.dorrotec.entity.util.api.comparator;

import com.dorrotec.entity.api.IRetornaLong;

import java.util.Comparator;

public class ComparaEntidadesPorLong implements Comparator {

	private IRetornaLong retorno;
	
	public ComparaEntidadesPorLong(IRetornaLong retorno) {
		this.retorno = retorno; 
	}
	
	public int compare(Object objeto1, Object objeto2) {
		
		long l1 = retorno.getLong(objeto1);
		long l2 = retorno.getLong(objeto2);
		// The values are compared directly; for example, 7 and 3 give 1. The sign holds for
		// any pair of long values.
		return Long.compare(l1, l2);
		
	}

}
