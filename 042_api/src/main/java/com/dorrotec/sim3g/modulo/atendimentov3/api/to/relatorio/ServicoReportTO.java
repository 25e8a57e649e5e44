/*
 * Report row for one service performed, built from a ServicoRealizado by create and shown with a
 * text form of its date. Unlike the other report types here, it does not implement Serializable.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatorio;

import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.util.api.date.DateUtil;

import java.math.BigDecimal;
import java.util.Date;

public class ServicoReportTO {

	private String servico;
	private Date data;
	private String tempo;
	private BigDecimal tamanhoArea;
	private BigDecimal valorTotal;
	private String observacao;

	public String getServico() {
		return servico;
	}

	public void setServico(String servico) {
		this.servico = servico;
	}

	public Date getData() {
		return data;
	}

	/**
	 * Text form of data, produced by DateUtil.dateToString.
	 */
	public String getDataToString() {
		return DateUtil.dateToString(data);
	}

	public void setData(Date data) {
		this.data = data;
	}

	public String getTempo() {
		return tempo;
	}

	public void setTempo(String tempo) {
		this.tempo = tempo;
	}

	public BigDecimal getTamanhoArea() {
		return tamanhoArea;
	}

	public void setTamanhoArea(BigDecimal tamanhoArea) {
		this.tamanhoArea = tamanhoArea;
	}

	public BigDecimal getValorTotal() {
		return valorTotal;
	}

	public void setValorTotal(BigDecimal valorTotal) {
		this.valorTotal = valorTotal;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	/**
	 * The worked area is the service's own when it has one, otherwise the whole area's size.
	 */
	public static ServicoReportTO create(ServicoRealizado servico, ContextoRelatorioAtendimento context, ProjetoAgricolaArea area) {
		ServicoReportTO to = new ServicoReportTO();
		// Without a linked service type, the servico description stays null.
		if (servico.getServico() != null) {
			to.setServico(servico.getServico().getDescricao());
		}
		// Date, time, notes and total are copied as the source holds them, nulls included.
		to.setData(servico.getData());
		to.setTempo(servico.getTempo());
		to.setObservacao(servico.getObservacao());
		to.setValorTotal(servico.getValorTotalServico());
		// Example: a null service area with an area of 12.5 gives 12.5; a service area of 3 keeps
		// 3 whatever the area holds; both null leaves null.
		BigDecimal tamanho = servico.getTamanhoArea();
		if (tamanho == null && area != null) {
			tamanho = area.getTamanhoArea();
		}
		to.setTamanhoArea(tamanho);
		return to;
	}
}
