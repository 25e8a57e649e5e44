/*
 * Display options for the catalog list, each with a negative numeric value. Each text is fetched
 * through AppMessages once, when the enum class initializes, and is then fixed for the life of the
 * class.
 */
package com.dorrotec.sim3g.modulo.produto.api.catalogo.facade;

import com.dorrotec.util.api.AppMessages;

public enum EOpcoesExibicao {
	
	MOSTRAR_TODOS(-1, AppMessages.get("standard.produto.catalogo.filtro.todos.produtos")),
	MOSTRAR_CARRINHO(-2, AppMessages.get("standard.produto.catalogo.filtro.itens.carrinho")),
	MOSTRAR_LANCAMENTOS(-3,AppMessages.get("standard.produto.catalogo.filtro.itens.lancamento"));
	
	private final int valor;
	private final String descricao;
	
	private EOpcoesExibicao(int valor, String texto) {
		this.valor = valor;
		this.descricao = texto;
	}

	public int getValor() {
		return valor;
	}

	public String getDescricao() {
		return descricao;
	}

}
