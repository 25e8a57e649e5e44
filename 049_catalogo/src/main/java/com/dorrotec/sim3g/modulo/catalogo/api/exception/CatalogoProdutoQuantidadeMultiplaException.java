/*
 * Logic exception that alterarItemQuantidade in the catalog facade declares, with constructors
 * forwarding to LogicException.
 */
package com.dorrotec.sim3g.modulo.catalogo.api.exception;

import com.dorrotec.model.api.exception.LogicException;

public class CatalogoProdutoQuantidadeMultiplaException extends LogicException {

	private static final long serialVersionUID = 1L;

	public CatalogoProdutoQuantidadeMultiplaException(final String message) {
		super(message);
	}

	/**
	 * Fixes the message key to standard.catalogo.msg.produto.quantidade.multipla; callers supply
	 * only its parameter values.
	 */
	public CatalogoProdutoQuantidadeMultiplaException(final Object[] parametros) {
		super("standard.catalogo.msg.produto.quantidade.multipla", parametros);
	}

	public CatalogoProdutoQuantidadeMultiplaException(final String message, final Object[] parametros) {
		super(message, parametros);
	}

}
