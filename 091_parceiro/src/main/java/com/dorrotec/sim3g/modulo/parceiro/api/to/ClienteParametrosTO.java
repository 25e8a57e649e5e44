/*
 * Holds four strings, usuario, filial, cliente and local, set once in the constructor and exposed
 * only through getters, so an instance cannot change after creation.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.to;

public class ClienteParametrosTO {
	
	private String usuario;
	private String filial;
	private String cliente;
	private String local;
	
	public ClienteParametrosTO(String usuario, String filial, String cliente, String local) {
		this.usuario 	= usuario;
		this.filial 	= filial;
		this.cliente 	= cliente;
		this.local 		= local;
	}
	
	public String getLocal() {
		return this.local;
	}
	
	public String getCliente() {
		return this.cliente;
	}
	
	public String getFilial() {
		return this.filial;
	}
	
	public String getUsuario() {
		return this.usuario;
	}
}
