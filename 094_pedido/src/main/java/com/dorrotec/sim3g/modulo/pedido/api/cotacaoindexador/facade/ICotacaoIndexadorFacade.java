/*
 * Declares a listener-based cotacao-indexador facade. The search and change methods return void
 * and may throw Exception, and the type provided for results is ICotacaoIndexadorListener, which
 * is registered with adicionarListener and removed with removerListener. setFacadePedido links the
 * facade to an IPedidoCotacaoIndexadorFacade.
 */
package com.dorrotec.sim3g.modulo.pedido.api.cotacaoindexador.facade;

import com.dorrotec.sim3g.modulo.pedido.api.cotacaoindexador.DadosIniciaisCotacaoIndexadorTO;

import java.util.Date;

/**
 * Facade de CotacaoIndexador
 */
public interface ICotacaoIndexadorFacade {

    public abstract void adicionarListener(ICotacaoIndexadorListener listener);

    public abstract void removerListener(ICotacaoIndexadorListener listener);

    public abstract Date getDataCotacaoIndexador();

    public abstract DadosIniciaisCotacaoIndexadorTO getDadosIniciaisCotacaoIndexador();

    public abstract void pesquisarCotacaoIndexadorList(Date dataInicial, Date dataFinal) throws Exception;

    /**
     * @param indexadorCampo
     *            Pode ser nulo
     */
    public abstract void pesquisarCotacaoIndexadorList(Date dataInicial, Date dataFinal, String indexadorCampo) throws Exception;

    public abstract void alterarCotacaoIndexador(String idCotacaoIndexador) throws Exception;

    public abstract void setFacadePedido(IPedidoCotacaoIndexadorFacade facadePedido);

}
