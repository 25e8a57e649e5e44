/*
 * Pedido-side facade that hands out an ICotacaoIndexadorFacade and takes a cotacao-indexador id to
 * change; both methods may throw Exception.
 */
package com.dorrotec.sim3g.modulo.pedido.api.cotacaoindexador.facade;

public interface IPedidoCotacaoIndexadorFacade {

    public abstract ICotacaoIndexadorFacade getFacadeCotacaoIndexador() throws Exception;

    public abstract void alterarCotacaoIndexador(String idCotacaoIndexador) throws Exception;
}
