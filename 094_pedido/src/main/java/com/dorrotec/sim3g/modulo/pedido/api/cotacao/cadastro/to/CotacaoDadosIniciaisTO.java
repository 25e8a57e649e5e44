/*
 * Carries the state and choice lists for the quotation entry screen. It holds flags for edit mode,
 * for whether the record can still be changed and for whether it is closed. It also holds the
 * selected ids for user, branch, segment, price table, client and location, the quotation items,
 * and one ComboTO option list per selection. The selected ids are Strings here, while
 * CotacaoFiltrosTO and CotacaoTO hold the same selections as Long, so values copied between them
 * need conversion. Apart from the list initializers, the class only stores values and needs no
 * order of calls.
 */
package com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to;

import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class CotacaoDadosIniciaisTO {

	private boolean edicao;
	private boolean editavel;
	private boolean finalizado;
	private String idUsuario;
	private String idFilial;
	private String idSegmento;
	private String idTabelaPreco;
	private String idCliente;
	private String idLocal;
	/**
	 * Starts as null, unlike the combo lists below, so readers must handle a missing item list
	 * until setCotacaoList is called.
	 */
	private List<CotacaoItemTO> cotacaoList;

	/**
	 * Each combo list starts as an empty ArrayList passed through ModelUtil.configureComboToList
	 * with both flags true. The getter returns that configured list until a setter replaces it,
	 * and a replacement list is stored as given, without that configuration step.
	 */
	private List<ComboTO> usuarioList = ModelUtil.configureComboToList(new ArrayList<ComboTO>(), true, true);
	private List<ComboTO> segmentoList = ModelUtil.configureComboToList(new ArrayList<ComboTO>(), true, true);
	private List<ComboTO> filialList = ModelUtil.configureComboToList(new ArrayList<ComboTO>(), true, true);
	private List<ComboTO> tabelaPrecoList = ModelUtil.configureComboToList(new ArrayList<ComboTO>(), true, true);
	private List<ComboTO> clienteList = ModelUtil.configureComboToList(new ArrayList<ComboTO>(), true, true);
	private List<ComboTO> localList = ModelUtil.configureComboToList(new ArrayList<ComboTO>(), true, true);

	public boolean isEdicao() {
		return edicao;
	}

	public void setEdicao(boolean edicao) {
		this.edicao = edicao;
	}

	public boolean isEditavel() {
		return editavel;
	}

	public void setEditavel(boolean editavel) {
		this.editavel = editavel;
	}

	public boolean isFinalizado() {
		return finalizado;
	}

	public void setFinalizado(boolean finalizado) {
		this.finalizado = finalizado;
	}

	public List<ComboTO> getUsuarioList() {
		return usuarioList;
	}

	/**
	 * Stores the caller's list reference itself, so later changes the caller makes to that list
	 * show through the getter.
	 */
	public void setUsuarioList(List<ComboTO> usuarioList) {
		this.usuarioList = usuarioList;
	}

	public List<ComboTO> getSegmentoList() {
		return segmentoList;
	}

	public void setSegmentoList(List<ComboTO> segmentoList) {
		this.segmentoList = segmentoList;
	}

	public List<ComboTO> getFilialList() {
		return filialList;
	}

	public void setFilialList(List<ComboTO> filialList) {
		this.filialList = filialList;
	}

	public List<ComboTO> getTabelaPrecoList() {
		return tabelaPrecoList;
	}

	public void setTabelaPrecoList(List<ComboTO> tabelaPrecoList) {
		this.tabelaPrecoList = tabelaPrecoList;
	}

	public List<ComboTO> getClienteList() {
		return clienteList;
	}

	public void setClienteList(List<ComboTO> clienteList) {
		this.clienteList = clienteList;
	}

	public List<ComboTO> getLocalList() {
		return localList;
	}

	public void setLocalList(List<ComboTO> localList) {
		this.localList = localList;
	}

	public String getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(String idUsuario) {
		this.idUsuario = idUsuario;
	}

	public String getIdFilial() {
		return idFilial;
	}

	public void setIdFilial(String idFilial) {
		this.idFilial = idFilial;
	}

	public String getIdSegmento() {
		return idSegmento;
	}

	public void setIdSegmento(String idSegmento) {
		this.idSegmento = idSegmento;
	}

	public String getIdTabelaPreco() {
		return idTabelaPreco;
	}

	public void setIdTabelaPreco(String idTabelaPreco) {
		this.idTabelaPreco = idTabelaPreco;
	}

	public String getIdCliente() {
		return idCliente;
	}

	public void setIdCliente(String idCliente) {
		this.idCliente = idCliente;
	}

	public String getIdLocal() {
		return idLocal;
	}

	public void setIdLocal(String idLocal) {
		this.idLocal = idLocal;
	}

	public List<CotacaoItemTO> getCotacaoList() {
		return cotacaoList;
	}

	public void setCotacaoList(List<CotacaoItemTO> cotacaoList) {
		this.cotacaoList = cotacaoList;
	}
}
