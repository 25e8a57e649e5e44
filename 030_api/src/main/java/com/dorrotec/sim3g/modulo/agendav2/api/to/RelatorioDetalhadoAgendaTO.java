/*
 * Holds the header and content of a detailed agenda report: the date range, logo, title, an
 * individual flag, a per-type summary list and a list of appointment rows. Besides plain getters
 * and setters, two accessors format the dates as strings through DateUtil.dateToString.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.to;

import com.dorrotec.util.api.date.DateUtil;

import java.io.ByteArrayInputStream;
import java.util.Date;
import java.util.List;

public class RelatorioDetalhadoAgendaTO {
	
	private Date dataInicio;
	private Date dataFim;
	private ByteArrayInputStream logotipo;
	private String titulo;
	private boolean individual;
	/**
	 * Per-type summary rows, each holding a type id, a type name and a count; they are kept apart
	 * from the detailed appointment rows.
	 */
	private List<RelatorioDetalhadoTipoAgendamentoTO> relatorioDetalhadoTipoAgendamentoTOList;
	private List<RelatorioDetalhadoAgendamentoTO> relatorioDetalhadoAgendamentoTOList;
	
	public Date getDataInicio() {
		return dataInicio;
	}
	
	/**
	 * The string is built at call time from the current dataInicio, and getDataFimToString does
	 * the same for dataFim.
	 */
	public String getDataInicioToString() {
		return DateUtil.dateToString(dataInicio);
	}
	
	public String getDataFimToString() {
		return DateUtil.dateToString(dataFim);
	}
	
	public void setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
	}
	
	public Date getDataFim() {
		return dataFim;
	}
	
	public void setDataFim(Date dataFim) {
		this.dataFim = dataFim;
	}

	public List<RelatorioDetalhadoTipoAgendamentoTO> getRelatorioDetalhadoTipoAgendamentoTOList() {
		return relatorioDetalhadoTipoAgendamentoTOList;
	}

	public void setRelatorioDetalhadoTipoAgendamentoTOList(
			List<RelatorioDetalhadoTipoAgendamentoTO> relatorioDetalhadoTipoAgendamentoTOList) {
		this.relatorioDetalhadoTipoAgendamentoTOList = relatorioDetalhadoTipoAgendamentoTOList;
	}

	public List<RelatorioDetalhadoAgendamentoTO> getRelatorioDetalhadoAgendamentoTOList() {
		return relatorioDetalhadoAgendamentoTOList;
	}

	public void setRelatorioDetalhadoAgendamentoTOList(
			List<RelatorioDetalhadoAgendamentoTO> relatorioDetalhadoAgendamentoTOList) {
		this.relatorioDetalhadoAgendamentoTOList = relatorioDetalhadoAgendamentoTOList;
	}
	
	public ByteArrayInputStream getLogotipo() {
		return logotipo;
	}

	public void setLogotipo(ByteArrayInputStream logotipo) {
		this.logotipo = logotipo;
	}

	public String getTitulo() {
		return titulo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	public boolean isIndividual() {
		return individual;
	}

	public void setIndividual(boolean individual) {
		this.individual = individual;
	}

}
