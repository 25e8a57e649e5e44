package com.dorrotec.sim3g.modulo.dashboard.api.tipografico;

import java.io.Serializable;

/**
 * TO de {@link com.dorrotec.sim3g.entity.api.model.TipoGrafico}.
 */
public class TipoGraficoTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private long id;
	private String descricao;
	private String sglTipoGrafico;
	private long ordem;

	public TipoGraficoTO(long id, String descricao, String sglTipoGrafico, long ordem) {
		super();
		this.id = id;
		this.descricao = descricao;
		this.sglTipoGrafico = sglTipoGrafico;
		this.ordem = ordem;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getSglTipoGrafico() {
		return sglTipoGrafico;
	}

	public void setSglTipoGrafico(String sglTipoGrafico) {
		this.sglTipoGrafico = sglTipoGrafico;
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

}
