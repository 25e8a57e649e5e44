/*
 * Product search modes; equals(String) compares the constant name ignoring case, and null never
 * matches.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.facade;

public enum EPesquisaFiltroProduto {
	
	CODIGO,
	DESCRICAO,
	CODIGO_DESCRICAO;
	
	public boolean equals(String other){
		return other != null ? toString().equalsIgnoreCase(other) : false;
	}
	

}
