package com.dorrotec.sim3g.modulo.dashboard.api.visualizacao.to;

import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.enumeration.EFiltroPesquisa;

import java.math.BigDecimal;
import java.util.Date;

public class DadosFiltroPesquisaJsonTO {

	private Long idFiltroPesquisa;

	private String sglTipoComponente;

	private String sglTipoDado;

	private String valorPadraoText;

	private Long valorPadraoData;

	private BigDecimal valorPadraoDecimal;

	private Long valorPadraoInteiro;

	private String valorPadrao;

	private String[] opcoes;

	private Long idOpcao;

	private Long[] opcoesPesquisa;

	private Long[] faixaData;

	/**
	 * Método que define o valor do filtro de pesquisa conforme o tipo de componente
	 *
	 * @param valor Objeto que contem o valor para o filtro de pesquisa
	 **/
	public void setValor (final Object valor) {
		// A null value clears every value field, whatever the component type, so the object never
		// keeps a stale value from an earlier call.
		if (valor == null) {
			this.valorPadraoText = null;
			this.valorPadraoData = null;
			this.valorPadraoDecimal = null;
			this.valorPadraoInteiro = null;
			this.opcoes = null;
			this.idOpcao = null;
			this.opcoesPesquisa = null;
			this.faixaData = null;
			this.valorPadrao = null;

			return;
		}

		// sglTipoComponente must be set before this call, because it picks the branch. A non-null
		// value writes only the fields of that branch; all other fields keep what they held.
		EFiltroPesquisa efp = EFiltroPesquisa.getByTipoComponente(this.sglTipoComponente);
		if (efp.equals(EFiltroPesquisa.TEXTBOX)) {
			// sglTipoDado decides which field is written, and the value must already be the
			// matching type or the cast throws ClassCastException. A code that matches none of the
			// four writes nothing.
			if ("AF".equals(((this.sglTipoDado))))
				this.valorPadraoText = (String) valor;
			if ("DT".equals(((this.sglTipoDado)))) {
				// Stored as milliseconds since the epoch, so a Date one second after the epoch
				// becomes 1000.
				this.valorPadraoData = ((Date) valor).getTime();
			}
			if ("NF".equals(((this.sglTipoDado)))) {
				this.valorPadraoDecimal = (BigDecimal) valor;
			}
			if ("NI".equals(((this.sglTipoDado)))) {
				this.valorPadraoInteiro = (Long) valor;
			}
		}
		else if (efp.equals(EFiltroPesquisa.COMBOBOX) || efp.equals(EFiltroPesquisa.RADIOBUTTON)) {
			this.valorPadrao = (String) valor;
		}
		else if (efp.equals(EFiltroPesquisa.CHECKBOX)) {
			// The value may be any Object[]. Each element is copied into a new String[], so a
			// non-String element throws ClassCastException.
			Object[] arrayObject = (Object[]) valor;
			String[] valores = new String[arrayObject.length];

			for (int i = 0; i < arrayObject.length; i++) {
				valores[i] = (String) arrayObject[i];
			}

			this.opcoes = valores;
		}
		else if (efp.equals(EFiltroPesquisa.PESQUISA_SIMPLES)) {
			// The branch goes by the value's runtime type. A type other than these four is
			// ignored.
			if (valor instanceof String) {
				this.valorPadraoText = (String) valor;
			}
			if (valor instanceof String[]) {
				this.opcoes = (String[]) valor;
			}
			if (valor instanceof Long) {
				this.idOpcao = (Long) valor;
			}
			if (valor instanceof Long[]) {
				this.opcoesPesquisa = (Long[]) valor;
			}
		}
		else if ((efp.equals(EFiltroPesquisa.FAIXA_DATA) || efp.equals(EFiltroPesquisa.DATA_DINAMICA))
				&& valor instanceof Object[]) {
			Object[] dates = (Object[]) valor;
			this.faixaData = new Long[dates.length];

			for (int i = 0; i < dates.length; i++) {
				// Null entries keep their position, so [date, null] becomes [millis, null] and
				// leaves the range open on one side.
				if (dates[i] == null) {
					this.faixaData[i] = null;
				}
				else {
					this.faixaData[i] = ((Date) dates[i]).getTime();
				}
			}
		}
	}

	/**
	 * @return the idFiltroPesquisa
	 */
	public Long getIdFiltroPesquisa() {
		return idFiltroPesquisa;
	}

	/**
	 * @param idFiltroPesquisa the idFiltroPesquisa to set
	 */
	public void setIdFiltroPesquisa(Long idFiltroPesquisa) {
		this.idFiltroPesquisa = idFiltroPesquisa;
	}

	/**
	 * @return the sglTipoComponente
	 */
	public String getSglTipoComponente() {
		return sglTipoComponente;
	}

	/**
	 * @param sglTipoComponente the sglTipoComponente to set
	 */
	public void setSglTipoComponente(String sglTipoComponente) {
		this.sglTipoComponente = sglTipoComponente;
	}

	/**
	 * @return the sglTipoDado
	 */
	public String getSglTipoDado() {
		return sglTipoDado;
	}

	/**
	 * @param sglTipoDado the sglTipoDado to set
	 */
	public void setSglTipoDado(String sglTipoDado) {
		this.sglTipoDado = sglTipoDado;
	}

	/**
	 * @return the valorPadraoText
	 */
	public String getValorPadraoText() {
		return valorPadraoText;
	}

	/**
	 * @param valorPadraoText the valorPadraoText to set
	 */
	public void setValorPadraoText(String valorPadraoText) {
		this.valorPadraoText = valorPadraoText;
	}

	/**
	 * @return the valorPadraoData
	 */
	public Long getValorPadraoData() {
		return valorPadraoData;
	}

	/**
	 * @param valorPadraoData the valorPadraoData to set
	 */
	public void setValorPadraoData(Long valorPadraoData) {
		this.valorPadraoData = valorPadraoData;
	}

	/**
	 * @return the valorPadraoDecimal
	 */
	public BigDecimal getValorPadraoDecimal() {
		return valorPadraoDecimal;
	}

	/**
	 * @param valorPadraoDecimal the valorPadraoDecimal to set
	 */
	public void setValorPadraoDecimal(BigDecimal valorPadraoDecimal) {
		this.valorPadraoDecimal = valorPadraoDecimal;
	}

	/**
	 * @return the valorPadraoInteiro
	 */
	public Long getValorPadraoInteiro() {
		return valorPadraoInteiro;
	}

	/**
	 * @param valorPadraoInteiro the valorPadraoInteiro to set
	 */
	public void setValorPadraoInteiro(Long valorPadraoInteiro) {
		this.valorPadraoInteiro = valorPadraoInteiro;
	}

	/**
	 * @return the opcoes
	 */
	public String[] getOpcoes() {
		return opcoes;
	}

	/**
	 * @param opcoes the opcoes to set
	 */
	public void setOpcoes(String[] opcoes) {
		this.opcoes = opcoes;
	}

	/**
	 * @return the idOpcao
	 */
	public Long getIdOpcao() {
		return idOpcao;
	}

	/**
	 * @param idOpcao the idOpcao to set
	 */
	public void setIdOpcao(Long idOpcao) {
		this.idOpcao = idOpcao;
	}

	/**
	 * @return the opcoesPesquisa
	 */
	public Long[] getOpcoesPesquisa() {
		return opcoesPesquisa;
	}

	/**
	 * @param opcoesPesquisa the opcoesPesquisa to set
	 */
	public void setOpcoesPesquisa(Long[] opcoesPesquisa) {
		this.opcoesPesquisa = opcoesPesquisa;
	}

	/**
	 * @return the faixaData
	 */
	public Long[] getFaixaData() {
		return faixaData;
	}

	/**
	 * @param faixaData the faixaData to set
	 */
	public void setFaixaData(Long[] faixaData) {
		this.faixaData = faixaData;
	}

	/**
	 * @return the valorPadrao
	 */
	public String getValorPadrao() {
		return valorPadrao;
	}

	/**
	 * @param valorPadrao the valorPadrao to set
	 */
	public void setValorPadrao(String valorPadrao) {
		this.valorPadrao = valorPadrao;
	}

}
