/*
 * Logic exception declared by the catalog facade's quantity operations: alterarItemQuantidade,
 * adicionarProduto and validarProdutoGradeQuantidade. Its seven constructors only forward their
 * arguments to the matching LogicException constructors.
 */
package com.dorrotec.sim3g.modulo.catalogo.api.exception;

import com.dorrotec.model.api.exception.LogicException;

public class CatalogoProdutoQuantidadeException extends LogicException {

    private static final long serialVersionUID = 1L;

    /**
     * With no arguments, the message and cause are left to LogicException's defaults.
     */
    public CatalogoProdutoQuantidadeException() {
        super();
    }

    public CatalogoProdutoQuantidadeException(final Exception cause) {
        super(cause);
    }

    public CatalogoProdutoQuantidadeException(final String message, final Object[] parametros, final Throwable cause) {
        super(message, parametros, cause);
    }

    public CatalogoProdutoQuantidadeException(final String message, final Object[] parametros) {
        super(message, parametros);
    }

    public CatalogoProdutoQuantidadeException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public CatalogoProdutoQuantidadeException(final String message) {
        super(message);
    }

    public CatalogoProdutoQuantidadeException(final Throwable cause) {
        super(cause);
    }

}
