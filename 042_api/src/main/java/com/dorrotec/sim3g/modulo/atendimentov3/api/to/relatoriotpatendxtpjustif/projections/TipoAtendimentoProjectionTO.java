/*
 * Projection of a service type with its id, description and total count of atendimentos.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatoriotpatendxtpjustif.projections;

import java.io.Serializable;

public class TipoAtendimentoProjectionTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private long idTipoAtendimento;
	private String descricao;
	/**
	 * Boxed, so a missing total reads null rather than 0, while the id above is a primitive.
	 */
	private Long totalAtendimentos;

	public long getIdTipoAtendimento() {
		return idTipoAtendimento;
	}

	public void setIdTipoAtendimento(long idTipoAtendimento) {
		this.idTipoAtendimento = idTipoAtendimento;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public Long getTotalAtendimentos() {
		return totalAtendimentos;
	}

	public void setTotalAtendimentos(Long totalAtendimentos) {
		this.totalAtendimentos = totalAtendimentos;
	}

}
