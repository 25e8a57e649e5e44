/*
 * Carries one attendance row for the report: start and end dates, time values, type, professional,
 * and nested lists of justifications, orders and agricultural projects. Beyond plain accessors it
 * derives three values: the two dates formatted through DateUtil.dateToString, and a justification
 * total counted from the justification list. None of the lists is created here, so callers must
 * set them before the derived getters are read.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatorio;

import com.dorrotec.util.api.date.DateUtil;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class AtendimentoReportTO {

	private Date dataIncio;
	private Date dataFim;
	/**
	 * tempoTotal is kept as text, while tempoAtendimento and tempoTotalPorAtendimento are raw long
	 * values set separately. Nothing here converts between them.
	 */
	private String tempoTotal;
	private long tempoAtendimento;
	private long tempoTotalPorAtendimento;
	private String tipoAtendimento;
	private String horaInicio;
	private String horaFim;
	private String profissional;
	/**
	 * Integer, so it stays null when never set, unlike the long time fields, which default to 0.
	 */
	private Integer countAtendimento;
	private List<JustificativasAtendimentoReportTO> jsutificativas;
	private List<PedidoReportTO> pedidos;
	private List<ProjetoAgricolaReportTO> projetosAgricola;

	public Date getDataIncio() {
		return dataIncio;
	}

	public void setDataIncio(Date dataIncio) {
		this.dataIncio = dataIncio;
	}

	/**
	 * Formats dataIncio on each call instead of caching it, so a later setDataIncio shows up here.
	 */
	public String getDataIncioToString() {
		return DateUtil.dateToString(dataIncio);
	}

	public Date getDataFim() {
		return dataFim;
	}

	public String getDataFimToString() {
		return DateUtil.dateToString(dataFim);
	}

	public void setDataFim(Date dataFim) {
		this.dataFim = dataFim;
	}

	public String getTempoTotal() {
		return tempoTotal;
	}

	public void setTempoTotal(String tempoTotal) {
		this.tempoTotal = tempoTotal;
	}

	public String getTipoAtendimento() {
		return tipoAtendimento;
	}

	public void setTipoAtendimento(String tipoAtendimento) {
		this.tipoAtendimento = tipoAtendimento;
	}

	public String getHoraInicio() {
		return horaInicio;
	}

	public void setHoraInicio(String horaInicio) {
		this.horaInicio = horaInicio;
	}

	public String getHoraFim() {
		return horaFim;
	}

	public void setHoraFim(String horaFim) {
		this.horaFim = horaFim;
	}

	public String getProfissional() {
		return profissional;
	}

	public void setProfissional(String profissional) {
		this.profissional = profissional;
	}

	public Integer getCountAtendimento() {
		return countAtendimento;
	}

	public void setCountAtendimento(Integer countAtendimento) {
		this.countAtendimento = countAtendimento;
	}

	public long getTempoAtendimento() {
		return tempoAtendimento;
	}

	public void setTempoAtendimento(long tempoAtendimento) {
		this.tempoAtendimento = tempoAtendimento;
	}

	public long getTempoTotalPorAtendimento() {
		return tempoTotalPorAtendimento;
	}

	public void setTempoTotalPorAtendimento(long tempoTotalPorAtendimento) {
		this.tempoTotalPorAtendimento = tempoTotalPorAtendimento;
	}

	public List<JustificativasAtendimentoReportTO> getJsutificativas() {
		return jsutificativas;
	}

	public void setJsutificativas(List<JustificativasAtendimentoReportTO> jsutificativas) {
		this.jsutificativas = jsutificativas;
	}

	public List<PedidoReportTO> getPedidos() {
		return pedidos;
	}

	public void setPedidos(List<PedidoReportTO> pedidos) {
		this.pedidos = pedidos;
	}

	public List<ProjetoAgricolaReportTO> getProjetosAgricola() {
		return projetosAgricola;
	}

	public void setProjetosAgricola(List<ProjetoAgricolaReportTO> projetosAgricola) {
		this.projetosAgricola = projetosAgricola;
	}
	
	/**
	 * Counts the jsutificativas entries, e.g. three justifications give 3. The list must already
	 * be set, since size() is called on it directly and a null list throws NullPointerException.
	 */
	public BigDecimal getTotalJustificativa(){

		return BigDecimal.valueOf(jsutificativas.size());
	}

}
