/*
 * A mutable data holder with no logic, with private fields and getters and setters for two period
 * dates and five lists of ComboTO options. Every field starts null until its setter runs.
 */
package com.dorrotec.sim3g.modulo.pedido.api;

import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;
import java.util.List;

public class DadosIniciaisPedidoConsultaTO {
	/**
	 * The dates are stored as passed, with no ordering or null check.
	 */
	private Date periodoDe;
	private Date periodoAte;
	private List<ComboTO> listaOrigemPedido;
	private List<ComboTO> safraList;
	private List<ComboTO> tipoNotaFiscalList;
	private List<ComboTO> tipoSituacaoList;
	private List<ComboTO> tipoPedidoList;
	
	public List<ComboTO> getTipoPedidoList() {
		return tipoPedidoList;
	}

	public void setTipoPedidoList(List<ComboTO> tipoPedidoList) {
		this.tipoPedidoList = tipoPedidoList;
	}

	public List<ComboTO> getTipoSituacaoList() {
		return tipoSituacaoList;
	}

	public void setTipoSituacaoList(List<ComboTO> tipoSituacaoList) {
		this.tipoSituacaoList = tipoSituacaoList;
	}

	public List<ComboTO> getTipoNotaFiscalList() {
		return tipoNotaFiscalList;
	}
	
	public void setTipoNotaFiscalList(List<ComboTO> tipoNotaFiscalList) {
		this.tipoNotaFiscalList = tipoNotaFiscalList;
	}
	
	public List<ComboTO> getSafraList() {
		return safraList;
	}

	public void setSafraList(List<ComboTO> safraList) {
		this.safraList = safraList;
	}

	/**
	 * These two accessors have a lowercase l after get and set, unlike the others in this class.
	 * Callers must therefore use getlistaOrigemPedido and setlistaOrigemPedido exactly as written.
	 */
	public List<ComboTO> getlistaOrigemPedido() {
		return listaOrigemPedido;
	}

	public void setlistaOrigemPedido(List<ComboTO> listaOrigemPedido) {
		this.listaOrigemPedido = listaOrigemPedido;
	}
	
	public Date getPeriodoDe() {
		return periodoDe;
	}
	
	public void setPeriodoDe(Date periodoDe) {
		this.periodoDe = periodoDe;
	}
	
	public Date getPeriodoAte() {
		return periodoAte;
	}
	
	public void setPeriodoAte(Date periodoAte) {
		this.periodoAte = periodoAte;
	}

}
