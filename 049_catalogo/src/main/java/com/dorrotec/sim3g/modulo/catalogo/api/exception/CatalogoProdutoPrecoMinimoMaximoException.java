/*
 * Logic exception declared by the catalog facade's price, discount and packaging changes
 * (alterarPrecoVenda, alterarValorDesconto, alterarPercentualDesconto, alterarItemEmbalagem). Each
 * constructor passes its arguments straight to LogicException, so messages, parameters and causes
 * behave exactly as there.
 */
package com.dorrotec.sim3g.modulo.catalogo.api.exception;

import com.dorrotec.model.api.exception.LogicException;

public class CatalogoProdutoPrecoMinimoMaximoException extends LogicException {

    private static final long serialVersionUID = 1L;

    public CatalogoProdutoPrecoMinimoMaximoException() {
        super();
    }

    public CatalogoProdutoPrecoMinimoMaximoException(final Exception cause) {
        super(cause);
    }

    public CatalogoProdutoPrecoMinimoMaximoException(final String message, final Object[] parametros, final Throwable cause) {
        super(message, parametros, cause);
    }

    /**
     * The message and the parametros values go to LogicException together, so LogicException
     * decides how they are combined.
     */
    public CatalogoProdutoPrecoMinimoMaximoException(final String message, final Object[] parametros) {
        super(message, parametros);
    }

    public CatalogoProdutoPrecoMinimoMaximoException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public CatalogoProdutoPrecoMinimoMaximoException(final String message) {
        super(message);
    }

    public CatalogoProdutoPrecoMinimoMaximoException(final Throwable cause) {
        super(cause);
    }

}
