/*
 * One stage in an ordered list. compareTo sorts stages by ordem, and setOrdemAtual marks the stage
 * complete relative to the current position.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.oportunidade;

public class OportunidadeEtapaTO implements Comparable<OportunidadeEtapaTO> {

	private long id;
	private String label;
	private Long ordem;
	private String tempoEtapa;
	private boolean isComplete;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public Long getOrdem() {
		return ordem;
	}

	public void setOrdem(Long ordem) {
		this.ordem = ordem;
	}

	public String getTempoEtapa() {
		return tempoEtapa;
	}

	public void setTempoEtapa(String tempoEtapa) {
		this.tempoEtapa = tempoEtapa;
	}

	public boolean isComplete() {
		return isComplete;
	}

	public void setComplete(boolean isComplete) {
		this.isComplete = isComplete;
	}

	public void setOrdemAtual(Long ordemAtual) {
		// A stage is complete when the current order is at or past it: with ordem 3, an ordemAtual
		// of 3 or 4 gives true and 2 gives false. A null on either side throws
		// NullPointerException.
		isComplete = (ordemAtual.compareTo(ordem) >= 0);
	}

	@Override
	public int compareTo(OportunidadeEtapaTO o) {
		return this.ordem.compareTo(o.ordem);
	}

}
