/*
 * Groups the values of one search over credit limits: six optional ids and a free-text parametro.
 * Each value is read and written through a plain getter and setter with no checks.
 */
package com.dorrotec.sim3g.modulo.limitecredito.api.to;

public class DadosPesquisaLimiteCreditoTO {
	/**
	 * The ids are Long rather than long, so any of them can be left null when it is not given,
	 * which a primitive could only express as 0.
	 */
	private Long idCliente;
	private Long idLocal;
	private Long idLocalFilial;
	private Long idSegmento;
	private Long idUsuario;
	private Long idProfissional;
	/**
	 * parametro is stored exactly as set; no code in this class trims it or turns an empty string
	 * into null.
	 */
	private String parametro;

	public Long getIdCliente() {
		return idCliente;
	}

	public void setIdCliente(Long idCliente) {
		this.idCliente = idCliente;
	}

	public Long getIdLocal() {
		return idLocal;
	}

	public void setIdLocal(Long idLocal) {
		this.idLocal = idLocal;
	}

	public Long getIdLocalFilial() {
		return idLocalFilial;
	}

	public void setIdLocalFilial(Long idLocalFilial) {
		this.idLocalFilial = idLocalFilial;
	}

	public Long getIdSegmento() {
		return idSegmento;
	}

	public void setIdSegmento(Long idSegmento) {
		this.idSegmento = idSegmento;
	}

	public Long getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(Long idUsuario) {
		this.idUsuario = idUsuario;
	}

	public Long getIdProfissional() {
		return idProfissional;
	}

	public void setIdProfissional(Long idProfissional) {
		this.idProfissional = idProfissional;
	}

	public String getParametro() {
		return parametro;
	}

	public void setParametro(String parametro) {
		this.parametro = parametro;
	}

}
