/*
 * Holds route indicator counters for one realized visit, for one planned-visit figure, or for a
 * running total of many. The constructor taking a RotaRealizada turns a single record into 0/1
 * flags and counts. The (Date, Long) constructor carries planned visits only. add folds one
 * instance into another, so callers can sum any number of them. Identifiers, ano, mes and
 * tipoIndicador are filled only by setters and are never summed.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.rotav2.model;

import com.dorrotec.sim3g.entity.api.model.RotaRealizada;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.ERotaIndicador;

import java.util.Date;

public class RealizadoPlanejadoTO {
	private Long idSlick;
	private Long idRota;
	private Long totalLocalPrevisto;
	private Long totalLocalRealizado;
	private Long totalAtendimento;
	private Long totalLocalForaDeRota;
	/**
	 * The two positivacao fields hold order counts, split by whether the visit was outside the
	 * route or not.
	 */
	private Long positivacaoDentroDeRota;
	private Long positivacaoForaDeRota;
	private Long tempoTotalAtendimento;
	private Long totalJustificado;
	private Long totalPedidos;
	private Date data;
	private String ano;
	private String mes;
	private ERotaIndicador tipoIndicador;
	
	/**
	 * Every counter starts at zero rather than null because add unboxes them; a counter later set
	 * to null makes add throw NullPointerException.
	 */
	public RealizadoPlanejadoTO() {
		super();
		this.idSlick = 0L;
		this.idRota = 0L;
		this.totalLocalPrevisto = 0L;
		this.totalLocalRealizado = 0L;
		this.totalAtendimento = 0L;
		this.totalLocalForaDeRota = 0L;
		this.positivacaoDentroDeRota = 0L;
		this.positivacaoForaDeRota = 0L;
		this.tempoTotalAtendimento = 0L;
		this.totalJustificado = 0L;
		this.totalPedidos = 0L;
		this.data = null;
		this.ano = null;
		this.mes = null;
		this.tipoIndicador = null;
	}
	
	/**
	 * Only totalLocalPrevisto and data come from the arguments, so an instance built here adds
	 * planned visits to a total without touching any realized count.
	 */
	public RealizadoPlanejadoTO(final Date data, final Long visitas) {
		super();
		this.totalLocalPrevisto = visitas;
		this.data = data; 
		this.idSlick = 0L;
		this.idRota = 0L;
		this.totalLocalRealizado = 0L;
		this.totalAtendimento = 0L;
		this.totalLocalForaDeRota = 0L;
		this.positivacaoDentroDeRota = 0L;
		this.positivacaoForaDeRota = 0L;
		this.tempoTotalAtendimento = 0L;
		this.totalJustificado = 0L;
		this.totalPedidos = 0L;
		this.ano = null;
		this.mes = null;
		this.tipoIndicador = null;
	}
	
	/**
	 * The RotaRealizada must have a non-null route, since its id is read unconditionally; the
	 * remaining counters start at zero and are raised only by the checks below.
	 */
	public RealizadoPlanejadoTO(RotaRealizada to) {
		super();
		this.idSlick = 0L;
		this.idRota = to.getRota().getIdRota();
		this.totalLocalPrevisto = 0L;
		this.totalLocalRealizado = 0L;
		this.totalAtendimento = 0L;
		this.totalLocalForaDeRota = 0L;
		this.positivacaoDentroDeRota = 0L;
		this.positivacaoForaDeRota = 0L;
		this.tempoTotalAtendimento = 0L;
		this.totalJustificado = 0L;
		this.totalPedidos = 0L;
		this.data = to.getData();
		this.mes = null;
		this.ano = null;
		this.tipoIndicador = null;
		
		// A justification counts once whether or not an attendance exists.
		if (to.getTipoJustificativa() != null) {
			this.totalJustificado = 1L;
		}
		
		if (to.getAtendimento() != null) {
			// idnEraPlanejado 0 marks a visit outside the route and 1 a planned one; any other
			// value leaves both flags at 0 while totalAtendimento is still 1.
			this.totalLocalForaDeRota = (to.getIdnEraPlanejado() == 0) ? 1L: 0L;
			this.totalLocalRealizado =  (to.getIdnEraPlanejado() == 1) ? 1L: 0L;
			this.totalAtendimento = 1L;
			
			// Example: a visit with idnEraPlanejado 0 and three orders gives totalLocalForaDeRota
			// 1, totalPedidos 3 and positivacaoForaDeRota 3, while with idnEraPlanejado 1 the
			// three go to positivacaoDentroDeRota. Without an order list, both order counts stay
			// 0.
			if (to.getAtendimento().getPedidoList() != null) {
				this.totalPedidos = new Long(to.getAtendimento().getPedidoList().size());
				// The else branch covers idnEraPlanejado 1 and any other value except 0.
				if (this.totalLocalForaDeRota > 0) {
					this.positivacaoForaDeRota = this.totalPedidos;
				}
				else {
					this.positivacaoDentroDeRota = this.totalPedidos;
				}
			}
			
			this.tempoTotalAtendimento = to.getAtendimento().getTempoAtendimento();
		}
	}
	
	/**
	 * Adds every counter of to into this one, so to must not be null. data takes the date of to,
	 * so after a run of calls it holds the date of the last one added. idSlick, idRota, ano, mes
	 * and tipoIndicador keep their values.
	 */
	public void add(RealizadoPlanejadoTO to) {
		this.data = to.getData();
		this.totalLocalPrevisto = this.totalLocalPrevisto + to.getTotalLocalPrevisto();
		this.totalLocalRealizado = this.totalLocalRealizado + to.totalLocalRealizado;
		this.totalAtendimento = this.totalAtendimento + to.totalAtendimento;
		this.totalLocalForaDeRota = this.totalLocalForaDeRota + to.totalLocalForaDeRota;
		this.positivacaoDentroDeRota = this.positivacaoDentroDeRota + to.positivacaoDentroDeRota;
		this.positivacaoForaDeRota = this.positivacaoForaDeRota + to.positivacaoForaDeRota;
		this.tempoTotalAtendimento = this.tempoTotalAtendimento + to.tempoTotalAtendimento;
		this.totalJustificado = this.totalJustificado + to.totalJustificado;
		this.totalPedidos = this.totalPedidos + to.totalPedidos;
	}

	public Long getIdSlick() {
		return idSlick;
	}

	public void setIdSlick(Long idSlick) {
		this.idSlick = idSlick;
	}

	public Long getIdRota() {
		return idRota;
	}

	public void setIdRota(Long idRota) {
		this.idRota = idRota;
	}

	public Long getTotalLocalPrevisto() {
		return totalLocalPrevisto;
	}

	public void setTotalLocalPrevisto(Long totalLocalPrevisto) {
		this.totalLocalPrevisto = totalLocalPrevisto;
	}

	public Long getTotalLocalRealizado() {
		return totalLocalRealizado;
	}

	public void setTotalLocalRealizado(Long totalLocalRealizado) {
		this.totalLocalRealizado = totalLocalRealizado;
	}

	public Long getTotalAtendimento() {
		return totalAtendimento;
	}

	public void setTotalAtendimento(Long totalAtendimento) {
		this.totalAtendimento = totalAtendimento;
	}

	public Long getTotalLocalForaDeRota() {
		return totalLocalForaDeRota;
	}

	public void setTotalLocalForaDeRota(Long totalLocalForaDeRota) {
		this.totalLocalForaDeRota = totalLocalForaDeRota;
	}

	public Long getPositivacaoDentroDeRota() {
		return positivacaoDentroDeRota;
	}

	public void setPositivacaoDentroDeRota(Long positivacaoDentroDeRota) {
		this.positivacaoDentroDeRota = positivacaoDentroDeRota;
	}

	public Long getPositivacaoForaDeRota() {
		return positivacaoForaDeRota;
	}

	public void setPositivacaoForaDeRota(Long positivacaoForaDeRota) {
		this.positivacaoForaDeRota = positivacaoForaDeRota;
	}

	public Long getTempoTotalAtendimento() {
		return tempoTotalAtendimento;
	}

	public void setTempoTotalAtendimento(Long tempoTotalAtendimento) {
		this.tempoTotalAtendimento = tempoTotalAtendimento;
	}

	public Long getTotalJustificado() {
		return totalJustificado;
	}

	public void setTotalJustificado(Long totalJustificado) {
		this.totalJustificado = totalJustificado;
	}

	public Long getTotalPedidos() {
		return totalPedidos;
	}

	public void setTotalPedidos(Long totalPedidos) {
		this.totalPedidos = totalPedidos;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public String getAno() {
		return ano;
	}

	public void setAno(String ano) {
		this.ano = ano;
	}

	public String getMes() {
		return mes;
	}

	public void setMes(String mes) {
		this.mes = mes;
	}

	public ERotaIndicador getTipoIndicador() {
		return tipoIndicador;
	}

	public void setTipoIndicador(ERotaIndicador tipoIndicador) {
		this.tipoIndicador = tipoIndicador;
	}
}
