/*
 * Logic exception for a catalog product's stock quantity; every constructor forwards to
 * LogicException.
 */
package com.dorrotec.sim3g.modulo.catalogo.api.exception;

import com.dorrotec.model.api.exception.LogicException;

public class CatalogoProdutoQuantidadeEstoqueException extends LogicException {

	private static final long serialVersionUID = 1L;

	public CatalogoProdutoQuantidadeEstoqueException(final String message) {
		super(message);
	}

	/**
	 * Fixes the message key to standard.catalogo.msg.produto.quantidade.estoque, so callers supply
	 * only the values for that message.
	 */
	public CatalogoProdutoQuantidadeEstoqueException(final Object[] parametros) {
		super("standard.catalogo.msg.produto.quantidade.estoque", parametros);
	}
	
	public CatalogoProdutoQuantidadeEstoqueException(final String message, final Object[] parametros) {
		super(message, parametros);
	}

}
