/*
 * Turns an Atendimento into display values. It builds start and end timestamps from the date
 * fields and "HH:mm" hour strings, computes the duration text, and copies the service and
 * occurrence lists. It wraps each order in a PedidoVO. Justifications are included only when
 * idnJustificativa is true. Because building each PedidoVO queries the DAO, construction can throw
 * DAOException.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.vo.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.util.api.date.DateDiff;
import com.dorrotec.util.api.date.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class DetalhesAtendimentoVO {
	private Date inicio;
	private Date fim;
	private String tempo;
	private String tipoAtendimento;
	private List servicoList;
	private List pedidoList;
	private List atendimentoJustificativaList;
	private List ocorrenciaList;
	
	public DetalhesAtendimentoVO(Atendimento atendimento, boolean idnJustificativa) throws DAOException {
		// Only the first two colon-separated parts are used. "08:30:00" becomes hour 8, minute 30,
		// and the seconds are ignored.
		String[] hora = atendimento.getHoraInicio().split(":");
		this.inicio = DateUtil.setaHorario(atendimento.getDataInicio(), toInt(hora[0]), toInt(hora[1])); 

		String horaFim = atendimento.getHoraFim();
		// Without an end hour, the end time falls back to the start hour on the end date. On the
		// same day, this gives a zero-length duration.
		if (horaFim == null) horaFim = atendimento.getHoraInicio();
		hora = horaFim.split(":");
		this.fim = DateUtil.setaHorario(atendimento.getDataFim(), toInt(hora[0]), toInt(hora[1])); 
		
		this.tempo = DateDiff.toStringInMinutes(inicio, fim);
		// If there is no attendance type, the description becomes an empty string.
		this.tipoAtendimento = atendimento.getTipoAtendimento() != null ? atendimento.getTipoAtendimento().getDescricao() : "";
		this.servicoList = atendimento.getServicoRealizadoList();
		this.pedidoList = new ArrayList();
		
		if (idnJustificativa) {
			this.atendimentoJustificativaList = atendimento.getAtendimentoJustificativaList();
		} else {
			this.atendimentoJustificativaList = new ArrayList(0);
		}

		if (idnJustificativa) {
			this.atendimentoJustificativaList = atendimento.getAtendimentoJustificativaList();
		} else {
			this.atendimentoJustificativaList = new ArrayList(0);
		}
		
		// Each PedidoVO loads its own products, so this loop makes one DAO lookup per order.
		for (Iterator it = atendimento.getPedidoList().iterator(); it.hasNext();) {
			Pedido pedido = (Pedido) it.next();
			this.pedidoList.add(new PedidoVO(pedido));
		}
		
		this.ocorrenciaList = atendimento.getOcorrenciaIdentificadaList();
	}
	
	public List getPedidoList() {
		return pedidoList;
	}
	
	public List getAtendimentoJustificativaList() {
		return atendimentoJustificativaList;
	}
	
	public void setAtendimentoJustificativaList(List atendimentoJustificativaList) {
		this.atendimentoJustificativaList = atendimentoJustificativaList;
	}
	
	public List getOcorrenciaList() {
		return ocorrenciaList;
	}
	
	public List getServicoList() {
		return servicoList;
	}
	
	/**
	 * Throws NumberFormatException if an hour part is not numeric.
	 */
	private int toInt(String hora) {
		return Integer.parseInt(hora);
	}

	public String getTipoAtendimento() {
		return tipoAtendimento;
	}

	/**
	 * Formats the stored timestamp on every call.
	 */
	public String getInicio() {
		return DateUtil.dateHourToString(inicio);
	}

	public String getFim() {
		return DateUtil.dateHourToString(fim);
	}

	public String getTempo() {
		return tempo;
	}
}
