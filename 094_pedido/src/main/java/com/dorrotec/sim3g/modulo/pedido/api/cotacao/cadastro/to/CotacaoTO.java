/*
 * Carries a quotation to be saved or returned: the Long ids of the professional user, segment,
 * branch, price table, client and location, an origin code string, a closed flag and the list of
 * items. It has only fields with getters and setters and performs no checks.
 */
package com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to;

import java.util.List;

public class CotacaoTO {

	private Long idUsuarioProfissional;
	private Long idSegmento;
	private Long idFilial;
	private Long idTabelaPreco;
	private Long idCliente;
	private Long idLocal;
	private String sglOrigemCotacao;
	/**
	 * The field is named isFinalizado, but its accessors are isFinalizado and setFinalizado, so
	 * bean-style mapping sees a property called finalizado. It defaults to false.
	 */
	private boolean isFinalizado;

	/**
	 * Null until setItens is called; the given list reference is stored directly.
	 */
	private List<CotacaoItemTO> itens;

	public String getSglOrigemCotacao() {
		return sglOrigemCotacao;
	}

	public void setSglOrigemCotacao(String sglOrigemCotacao) {
		this.sglOrigemCotacao = sglOrigemCotacao;
	}

	public boolean isFinalizado() {
		return isFinalizado;
	}

	public void setFinalizado(boolean isFinalizado) {
		this.isFinalizado = isFinalizado;
	}

	public Long getIdUsuarioProfissional() {
		return idUsuarioProfissional;
	}

	public void setIdUsuarioProfissional(Long idUsuarioProfissional) {
		this.idUsuarioProfissional = idUsuarioProfissional;
	}

	public Long getIdFilial() {
		return idFilial;
	}

	public void setIdFilial(Long idFilial) {
		this.idFilial = idFilial;
	}

	public Long getIdSegmento() {
		return idSegmento;
	}

	public void setIdSegmento(Long idSegmento) {
		this.idSegmento = idSegmento;
	}

	public Long getIdTabelaPreco() {
		return idTabelaPreco;
	}

	public void setIdTabelaPreco(Long idTabelaPreco) {
		this.idTabelaPreco = idTabelaPreco;
	}

	public Long getIdCliente() {
		return idCliente;
	}

	public void setIdCliente(Long idCliente) {
		this.idCliente = idCliente;
	}

	public Long getIdLocal() {
		return idLocal;
	}

	public void setIdLocal(Long idLocal) {
		this.idLocal = idLocal;
	}

	public List<CotacaoItemTO> getItens() {
		return itens;
	}

	public void setItens(List<CotacaoItemTO> itens) {
		this.itens = itens;
	}
}
