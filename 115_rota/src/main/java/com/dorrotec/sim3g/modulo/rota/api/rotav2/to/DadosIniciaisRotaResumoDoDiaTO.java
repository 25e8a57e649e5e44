/*
 * Serializable holder of one day's figures: client, order and out-of-route totals, a percentage, a
 * time total, the date, a flag and a status from EPromotorStatusRegistroPonto. Callers fill it
 * through setters, and clone produces an independent copy.
 */
package com.dorrotec.sim3g.modulo.rota.api.rotav2.to;

import java.io.Serializable;
import java.util.Date;

public class DadosIniciaisRotaResumoDoDiaTO implements Serializable {
	
	private static final long serialVersionUID = 1L;

	private boolean horaFlag;
	
	private int totalClientes;
	private int totalAtendForaRota;
	private int totalPedidos;
	private int percentPositivado;
	private long totalTempoEmClientes;
	private Date data;
	private EPromotorStatusRegistroPonto statusResumoPromotor;
	private int totalClientesAtendidos;
	
	@Override
	public DadosIniciaisRotaResumoDoDiaTO clone() throws CloneNotSupportedException {
		DadosIniciaisRotaResumoDoDiaTO clone = new DadosIniciaisRotaResumoDoDiaTO();
		clone.totalClientes = this.totalClientes;
		clone.totalAtendForaRota = this.totalAtendForaRota;
		clone.totalPedidos = this.totalPedidos;
		clone.percentPositivado = this.percentPositivado;
		clone.totalTempoEmClientes = this.totalTempoEmClientes;
		clone.data = new Date(this.data.getTime());
		clone.horaFlag = this.horaFlag;
		clone.statusResumoPromotor = this.statusResumoPromotor;
		clone.totalClientesAtendidos = this.totalClientesAtendidos;
		return clone;
	}

	public boolean isHoraFlag() {
		return horaFlag;
	}

	public void setHoraFlag(boolean horaFlag) {
		this.horaFlag = horaFlag;
	}

	public int getTotalClientes() {
		return totalClientes;
	}

	public void setTotalClientes(int totalClientes) {
		this.totalClientes = totalClientes;
	}

	public int getTotalAtendForaRota() {
		return totalAtendForaRota;
	}

	public void setTotalAtendForaRota(int totalAtendForaRota) {
		this.totalAtendForaRota = totalAtendForaRota;
	}

	public int getTotalPedidos() {
		return totalPedidos;
	}

	public void setTotalPedidos(int totalPedidos) {
		this.totalPedidos = totalPedidos;
	}

	public int getPercentPositivado() {
		return percentPositivado;
	}

	public void setPercentPositivado(int percentPositivado) {
		this.percentPositivado = percentPositivado;
	}

	public long getTotalTempoEmClientes() {
		return totalTempoEmClientes;
	}

	public void setTotalTempoEmClientes(long totalTempoEmClientes) {
		this.totalTempoEmClientes = totalTempoEmClientes;
	}

	public Date getData() {
		return data;
	}

	/**
	 * Stores the given Date reference as is, so later changes to that object show here; only clone
	 * makes a separate Date.
	 */
	public void setData(Date data) {
		this.data = data;
	}

	public EPromotorStatusRegistroPonto getStatusResumoPromotor() {
		return statusResumoPromotor;
	}

	public void setStatusResumoPromotor(EPromotorStatusRegistroPonto statusResumoPromotor) {
		this.statusResumoPromotor = statusResumoPromotor;
	}

	public int getTotalClientesAtendidos() {
		return totalClientesAtendidos;
	}

	public void setTotalClientesAtendidos(int totalClientesAtendidos) {
		this.totalClientesAtendidos = totalClientesAtendidos;
	}
	
}
