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
		// The difference is cast to int; for example, 7 and 3 give 4. The sign holds only while
		// the difference fits in an int.
		return (int) (l1 - l2);
		
	}

}
