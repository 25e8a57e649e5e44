/*
 * A mutable data holder with no logic of its own, made up only of private fields and plain getters
 * and setters. It groups many lists of ComboTO options with a nested map of NotaFiscalTO entries,
 * a map of NotaFiscalResumoValoresTO summaries, two period dates, an int filter and two number
 * strings. Callers fill it through the setters and read it back through the getters. Any field not
 * set stays null, except filtroSelecionado, which stays 0.
 */
package com.dorrotec.sim3g.modulo.pedido.api;

import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Setters store the given reference without copying it, and getters return that same object. A
 * list or map changed after being set is therefore changed inside this holder too.
 */
public class DadosIniciaisNotaFiscalPedidoTO {
	private List<ComboTO> tipoNotaFiscalList;
	private List<ComboTO> iniciaCom;
	/**
	 * To reach a NotaFiscalTO you walk three levels of String keys; Map.get returns null if the
	 * key is missing at any level. Nothing in the class ties these keys to the keys of
	 * resumoValoresLista.
	 */
	private Map<String, Map<String, Map<String, NotaFiscalTO>>> notaFiscalList;
	/**
	 * Summaries are keyed by a single String level, unlike the three-level map above.
	 */
	private Map<String, NotaFiscalResumoValoresTO> resumoValoresLista;
	/**
	 * The dates are stored as given: nothing checks that periodoDe comes before periodoAte or that
	 * either is non-null. Date is mutable, so changing the passed object later also changes the
	 * stored period.
	 */
	private Date periodoDe;
	private Date periodoAte;
	
	private List<ComboTO> centroCustoList;
	private List<ComboTO> clienteList;
	private List<ComboTO> unidadeVendaList;
	private List<ComboTO> unidadeFaturamentoList;
	private List<ComboTO> segmentoList;
	
	private List<ComboTO> anoAgricolaList;
	/**
	 * This is a primitive int, so it reads 0 when never set rather than null.
	 */
	private int filtroSelecionado;
	/**
	 * Numbers are kept as String, so leading zeros and non-digit text are stored unchanged.
	 */
	private String numeroNotaFiscal;
	private String numeroPedido;
	
	
	public List<ComboTO> getTipoNotaFiscalList() {
		return tipoNotaFiscalList;
	}
	
	public void setTipoNotaFiscalList(List<ComboTO> tipoNotaFiscalList) {
		this.tipoNotaFiscalList = tipoNotaFiscalList;
	}
	
	public List<ComboTO> getIniciaCom() {
		return iniciaCom;
	}
	
	public void setIniciaCom(List<ComboTO> iniciaCom) {
		this.iniciaCom = iniciaCom;
	}
	
	public Map<String, Map<String, Map<String, NotaFiscalTO>>> getNotaFiscalList() {
		return notaFiscalList;
	}
	
	public void setNotaFiscalList(Map<String, Map<String, Map<String, NotaFiscalTO>>> notaFiscalList) {
		this.notaFiscalList = notaFiscalList;
	}
	
	public Map<String, NotaFiscalResumoValoresTO> getResumoValoresLista() {
		return resumoValoresLista;
	}
	
	public void setResumoValoresLista(Map<String, NotaFiscalResumoValoresTO> resumoValoresLista) {
		this.resumoValoresLista = resumoValoresLista;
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
	
	public List<ComboTO> getCentroCustoList() {
		return centroCustoList;
	}
	
	public void setCentroCustoList(List<ComboTO> centroCustoList) {
		this.centroCustoList = centroCustoList;
	}
	
	public List<ComboTO> getClienteList() {
		return clienteList;
	}
	
	public void setClienteList(List<ComboTO> clienteList) {
		this.clienteList = clienteList;
	}
	
	public List<ComboTO> getUnidadeVendaList() {
		return unidadeVendaList;
	}
	
	public void setUnidadeVendaList(List<ComboTO> unidadeVendaList) {
		this.unidadeVendaList = unidadeVendaList;
	}
	
	public List<ComboTO> getUnidadeFaturamentoList() {
		return unidadeFaturamentoList;
	}
	
	public void setUnidadeFaturamentoList(List<ComboTO> unidadeFaturamentoList) {
		this.unidadeFaturamentoList = unidadeFaturamentoList;
	}
	
	public List<ComboTO> getSegmentoList() {
		return segmentoList;
	}
	
	public void setSegmentoList(List<ComboTO> segmentoList) {
		this.segmentoList = segmentoList;
	}

	public List<ComboTO> getAnoAgricolaList() {
		return anoAgricolaList;
	}

	public void setAnoAgricolaList(List<ComboTO> anoAgricolaList) {
		this.anoAgricolaList = anoAgricolaList;
	}

	public int getFiltroSelecionado() {
		return filtroSelecionado;
	}

	public void setFiltroSelecionado(int filtroSelecionado) {
		this.filtroSelecionado = filtroSelecionado;
	}

	public String getNumeroNotaFiscal() {
		return numeroNotaFiscal;
	}

	public void setNumeroNotaFiscal(String numeroNotaFiscal) {
		this.numeroNotaFiscal = numeroNotaFiscal;
	}

	public String getNumeroPedido() {
		return numeroPedido;
	}

	public void setNumeroPedido(String numeroPedido) {
		this.numeroPedido = numeroPedido;
	}
}
