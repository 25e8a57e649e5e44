/*
 * A mutable data holder with no logic, with private fields and getters and setters. It carries
 * many ComboTO option lists, a three-level map of PedidoListagemTO entries, a map of
 * PedidoListagemResumoValoresTO summaries, several text and number fields, and a date period. Each
 * setter stores the given reference as is, and each getter hands back that same object. Object
 * fields start null, while filtroSelecionado and statusPedido start at 0.
 */
package com.dorrotec.sim3g.modulo.pedido.api;

import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * No field is validated, and no default lists are created, so readers must handle null for
 * anything not set.
 */
public class DadosIniciaisPedidoListagemTO {
	private List<ComboTO> tipoPedidoList;
	private List<ComboTO> tipoSituacaoList;
	private List<ComboTO> statusPedidoList;
	private List<ComboTO> origemPedidoList;
	private List<ComboTO> safraList;
	/**
	 * To reach a PedidoListagemTO you walk three levels of String keys; Map.get returns null if
	 * the key is missing at any level. The class does not keep these keys in step with
	 * resumoValoresLista.
	 */
	private Map<String, Map<String, Map<String, PedidoListagemTO>>> pedidoLista;
	/**
	 * Summaries are keyed by a single String level.
	 */
	private Map<String, PedidoListagemResumoValoresTO> resumoValoresLista;
	private List<ComboTO> clientePedidoList;
	private List<ComboTO> unidadeVendaPedidoList;
	private List<ComboTO> unidadeFaturamentoPedidoList;
	private List<ComboTO> segmentoPedidoList;
	
	/**
	 * These three values are plain Strings, so empty text and null are both possible and are not
	 * told apart here.
	 */
	private String numero;
	private String numeroPedidoCliente;
	private String matricula;
	
	/**
	 * The period bounds are stored without checking their order. Because Date is mutable, the
	 * caller's object stays shared with this holder.
	 */
	private Date periodoDe;
	private Date periodoAte;
	/**
	 * This is a primitive int and reads 0 until set.
	 */
	private int filtroSelecionado;
	
	/**
	 * This is a single String, while origemPedidoList holds ComboTO entries. Nothing checks that
	 * the value appears in that list.
	 */
	private String origemPedido;
	
	/**
	 * This is a single long that starts at 0, separate from the ComboTO entries in
	 * statusPedidoList.
	 */
	private long statusPedido;
	
	private List<ComboTO> situacaoAprovacaoList;
	
	/**
	 * Although this field is declared last, its accessors sit among the first methods; field order
	 * has no effect on behaviour.
	 */
	private List<ComboTO> iniciaCom;
	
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

	public List<ComboTO> getStatusPedidoList() {
		return statusPedidoList;
	}

	public void setStatusPedidoList(List<ComboTO> statusPedidoList) {
		this.statusPedidoList = statusPedidoList;
	}

	public List<ComboTO> getOrigemPedidoList() {
		return origemPedidoList;
	}

	public void setOrigemPedidoList(List<ComboTO> origemPedidoList) {
		this.origemPedidoList = origemPedidoList;
	}

	public List<ComboTO> getSafraList() {
		return safraList;
	}

	public void setSafraList(List<ComboTO> safraList) {
		this.safraList = safraList;
	}

	public List<ComboTO> getIniciaCom() {
		return iniciaCom;
	}

	public void setIniciaCom(List<ComboTO> iniciaCom) {
		this.iniciaCom = iniciaCom;
	}

	public Map<String, Map<String, Map<String, PedidoListagemTO>>> getPedidoLista() {
		return pedidoLista;
	}

	public void setPedidoLista(Map<String, Map<String, Map<String, PedidoListagemTO>>> pedidoLista) {
		this.pedidoLista = pedidoLista;
	}

	public Map<String, PedidoListagemResumoValoresTO> getResumoValoresLista() {
		return resumoValoresLista;
	}

	public void setResumoValoresLista(Map<String, PedidoListagemResumoValoresTO> resumoValoresLista) {
		this.resumoValoresLista = resumoValoresLista;
	}

	public List<ComboTO> getClientePedidoList() {
		return clientePedidoList;
	}

	public void setClientePedidoList(List<ComboTO> clientePedidoList) {
		this.clientePedidoList = clientePedidoList;
	}

	public List<ComboTO> getUnidadeVendaPedidoList() {
		return unidadeVendaPedidoList;
	}

	public void setUnidadeVendaPedidoList(List<ComboTO> unidadeVendaPedidoList) {
		this.unidadeVendaPedidoList = unidadeVendaPedidoList;
	}

	public List<ComboTO> getUnidadeFaturamentoPedidoList() {
		return unidadeFaturamentoPedidoList;
	}

	public void setUnidadeFaturamentoPedidoList(List<ComboTO> unidadeFaturamentoPedidoList) {
		this.unidadeFaturamentoPedidoList = unidadeFaturamentoPedidoList;
	}

	public List<ComboTO> getSegmentoPedidoList() {
		return segmentoPedidoList;
	}

	public void setSegmentoPedidoList(List<ComboTO> segmentoPedidoList) {
		this.segmentoPedidoList = segmentoPedidoList;
	}

	public String getNumero() {
		return numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	public String getNumeroPedidoCliente() {
		return numeroPedidoCliente;
	}

	public void setNumeroPedidoCliente(String numeroPedidoCliente) {
		this.numeroPedidoCliente = numeroPedidoCliente;
	}

	public String getMatricula() {
		return matricula;
	}

	public void setMatricula(String matricula) {
		this.matricula = matricula;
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

	public int getFiltroSelecionado() {
		return filtroSelecionado;
	}

	public void setFiltroSelecionado(int filtroSelecionado) {
		this.filtroSelecionado = filtroSelecionado;
	}

	public String getOrigemPedido() {
		return origemPedido;
	}

	public void setOrigemPedido(String origemPedido) {
		this.origemPedido = origemPedido;
	}

	public long getStatusPedido() {
		return statusPedido;
	}

	public void setStatusPedido(long statusPedido) {
		this.statusPedido = statusPedido;
	}

	/**
	 * Like the other lists, this returns the stored reference itself, or null if it was never set.
	 */
	public List<ComboTO> getSituacaoAprovacaoList() {
		return situacaoAprovacaoList;
	}

	public void setSituacaoAprovacaoList(List<ComboTO> situacaoAprovacaoList) {
		this.situacaoAprovacaoList = situacaoAprovacaoList;
	}
}
