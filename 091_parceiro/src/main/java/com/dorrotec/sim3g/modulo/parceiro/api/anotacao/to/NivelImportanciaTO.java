package com.dorrotec.sim3g.modulo.parceiro.api.anotacao.to;

/**
 * An importance level of an annotation as the annotation form offers it: id as text, description
 * and the semaphore colour sigla.
 */
public class NivelImportanciaTO {

	private String id;
	private String descricao;
	private String sglCorSemaforo;

	public NivelImportanciaTO(String id, String descricao, String sglCorSemaforo) {
		this.id = id;
		this.descricao = descricao;
		this.sglCorSemaforo = sglCorSemaforo;
	}

	public String getId() {
		return id;
	}

	public String getDescricao() {
		return descricao;
	}

	public String getSglCorSemaforo() {
		return sglCorSemaforo;
	}
}
