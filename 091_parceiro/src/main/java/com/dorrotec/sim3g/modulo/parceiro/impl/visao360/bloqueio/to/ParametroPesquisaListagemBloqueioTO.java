/*
 * A mutable bean of search filters: five ids held as primitive long and one hierarchy flag, each
 * with a plain getter and setter.
 */
package com.dorrotec.sim3g.modulo.parceiro.impl.visao360.bloqueio.to;

public class ParametroPesquisaListagemBloqueioTO {
	
	/**
	 * Primitive longs default to 0, so a filter that was never set reads as 0 and cannot be told
	 * apart from an explicit 0.
	 */
	private long cliente;
	private long local;
	private long tipoBloqueio;
	private long localFilial;
	private long usuario;
	
	/**
	 * Defaults to false until setConsiderarHierarquia is called.
	 */
	private boolean considerarHierarquia;
	
	public long getCliente() {
		return cliente;
	}
	public void setCliente(long cliente) {
		this.cliente = cliente;
	}
	public long getLocal() {
		return local;
	}
	public void setLocal(long local) {
		this.local = local;
	}
	public long getTipoBloqueio() {
		return tipoBloqueio;
	}
	public void setTipoBloqueio(long tipoBloqueio) {
		this.tipoBloqueio = tipoBloqueio;
	}
	public long getLocalFilial() {
		return localFilial;
	}
	public void setLocalFilial(long localFilial) {
		this.localFilial = localFilial;
	}
	
	public long getUsuario() {
		return usuario;
	}
	public void setUsuario(long usuario) {
		this.usuario = usuario;
	}
	public boolean getConsiderarHierarquia() {
		return considerarHierarquia;
	}
	public void setConsiderarHierarquia(boolean considerarHierarquia) {
		this.considerarHierarquia = considerarHierarquia;
	}
	
	

}
