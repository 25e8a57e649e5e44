/*
 * Declares the older facade form, which extends IPedidoFacade. pesquisarCotacaoIndexador returns
 * the List<CotacaoIndexadorTO> directly, and confirmarSelecao takes the chosen id. Listeners of
 * type ICotacaoIndexadorFacadeListenerDepreciado are reached through the delegator from
 * getEventDelegatorCotacaoIndexador, and no method declares checked exceptions.
 */
package com.dorrotec.sim3g.modulo.pedido.api.cotacaoindexador.facade;

import com.dorrotec.sim3g.modulo.pedido.api.cotacaoindexador.CotacaoIndexadorTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacaoindexador.DadosIniciaisCotacaoIndexadorTO;
import com.dorrotec.sim3g.modulo.pedido.api.facade.IPedidoFacade;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.Date;
import java.util.List;

public interface ICotacaoIndexadorFacadeDepreciado extends IPedidoFacade {

    public abstract EventDelegatorFactory.IEventDelegator<ICotacaoIndexadorFacadeListenerDepreciado> getEventDelegatorCotacaoIndexador();

    public abstract DadosIniciaisCotacaoIndexadorTO getDadosIniciaisCotacaoIndexador();

    /**
     * @param indexadorCampo
     *            Pode ser nulo;
     */
    public abstract List<CotacaoIndexadorTO> pesquisarCotacaoIndexador(Date dataInicial, Date dataFinal, String indexadorCampo);

    public abstract void confirmarSelecao(String idCotacaoIndexador);

}
