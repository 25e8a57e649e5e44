package com.dorrotec.sim3g.modulo.pedido.api.cota.to;

import java.util.Date;

/**
 * Filters of the quota search. A null field, a negative situacao or a unidadeMedida of 0 is no
 * filter.
 */
public class ParametroPesquisaCotaTO {

	private String descricao;
	private Date inicio;
	private Date fim;
	private Byte situacao;
	private long unidadeMedida;

	public String getDescricao() {
		return descricao;
	}

	public Date getInicio() {
		return inicio;
	}

	public Date getFim() {
		return fim;
	}

	public Byte getSituacao() {
		return situacao;
	}

	public long getUnidadeMedida() {
		return unidadeMedida;
	}
}
