/*
 * Holds one service type's description and two counters for a professional's statistics. The
 * with-repetition counter counts every record of the type, and the without-repetition counter
 * counts distinct clients. Objects order by description.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatorioestatistico;

import java.math.BigDecimal;

public class TipoAtendimentoEstatisticoReportTO implements Comparable<TipoAtendimentoEstatisticoReportTO> {

	private String descricao;
	private BigDecimal tipoAtendimentoComRepeticao;
	private BigDecimal tipoAtendimentoSemRepeticao;

	/**
	 * RelatorioEstatisticoTO.create builds it with both counters at one for the first record of a
	 * type, then raises them through the setters.
	 */
	public TipoAtendimentoEstatisticoReportTO(String descricao, BigDecimal tipoAtendimentoComRepeticao, BigDecimal tipoAtendimentoSemRepeticao) {
		this.descricao = descricao;
		this.tipoAtendimentoComRepeticao = tipoAtendimentoComRepeticao;
		this.tipoAtendimentoSemRepeticao = tipoAtendimentoSemRepeticao;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public BigDecimal getTipoAtendimentoComRepeticao() {
		return tipoAtendimentoComRepeticao;
	}

	public void setTipoAtendimentoComRepeticao(BigDecimal tipoAtendimentoComRepeticao) {
		this.tipoAtendimentoComRepeticao = tipoAtendimentoComRepeticao;
	}

	public BigDecimal getTipoAtendimentoSemRepeticao() {
		return tipoAtendimentoSemRepeticao;
	}

	public void setTipoAtendimentoSemRepeticao(BigDecimal tipoAtendimentoSemRepeticao) {
		this.tipoAtendimentoSemRepeticao = tipoAtendimentoSemRepeticao;
	}

	/**
	 * Uses case-sensitive String order of descricao; a null description on either side throws
	 * NullPointerException.
	 */
	@Override
	public int compareTo(TipoAtendimentoEstatisticoReportTO o) {
		return descricao.compareTo(o.getDescricao());
	}

}
