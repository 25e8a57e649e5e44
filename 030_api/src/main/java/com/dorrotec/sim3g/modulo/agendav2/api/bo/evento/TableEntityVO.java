/*
 * Plain holder that pairs an entity with a type string and an IRetornaString object, exposed
 * through getters and setters.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.evento;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IRetornaString;

public class TableEntityVO {
	private IPrimaryKey entidade;
	private String tipo;
	private IRetornaString retornaString;
	
	/**
	 * All three values are stored as given, with no null checks.
	 */
	public TableEntityVO(IPrimaryKey entidade, String tipo, IRetornaString retornaString) {
		super();
		this.entidade = entidade;
		this.tipo = tipo;
		this.retornaString = retornaString;
	}
	
	public IPrimaryKey getEntidade() {
		return entidade;
	}
	public void setEntidade(IPrimaryKey entidade) {
		this.entidade = entidade;
	}
	public String getTipo() {
		return tipo;
	}
	public void setTipo(String tipo) {
		this.tipo = tipo;
	}
	public IRetornaString getRetornaString() {
		return retornaString;
	}
	public void setRetornaString(IRetornaString retornaString) {
		this.retornaString = retornaString;
	}
}
