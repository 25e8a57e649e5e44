/*
 * Links a payment condition, through its nullable id, to a price table selection and a code, with
 * accessors only.
 */
package com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to;

import com.dorrotec.util.api.to.ComboTO;

public class TabelaPrecoCondicaoPagamentoTO {
	
	private long id;
	private Long idCondicaoPagamento;
	private String codigo;
	private ComboTO tabela;

	public long getId() {
		return id;
	}


	public void setId(long id) {
		this.id = id;
	}

	/**
	 * @return tabela de preco
	 */
	public ComboTO getTabela() {
		return tabela;
	}

	/**
	 * Stores the argument in tabela unchanged; only the parameter name differs from the field.
	 */
	public void setTabela(ComboTO tabelaPreco) {
		this.tabela = tabelaPreco;
	}

	/**
	 * @return Codigo
	 */
	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public Long getIdCondicaoPagamento() {
		return idCondicaoPagamento;
	}

	public void setIdCondicaoPagamento(Long idCondicaoPagamento) {
		this.idCondicaoPagamento = idCondicaoPagamento;
	}

}
