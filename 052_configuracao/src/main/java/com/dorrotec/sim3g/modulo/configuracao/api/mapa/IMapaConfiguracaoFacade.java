package com.dorrotec.sim3g.modulo.configuracao.api.mapa;

import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

/**
 * Interface que define as operações relacionadas ao item de <code>MapaConfiguracao</code> de um cliente.
 * 
 * 
 */
public interface IMapaConfiguracaoFacade
{
    /**
     * Retorna um objeto com os dados necessários para exibir as configurações do mapa na tela.
     * 
     * @return {@link MapaConfiguracaoTO}
     * @throws WSException
     */
    MapaConfiguracaoTO getDadosIniciais() throws WSException;

    /**
     * Inclui ou altera as informações do mapa do cliente.
     * 
     * @throws Exception
     */
    void gravar() throws Exception;

    /**
     * Altera os dados para o dashboard.
     * 
     * @param checkAtrasados
     * @param checkVistoria
     * @param checkSinistro
     */
    void alterarDadosDashboard(String checkAtrasados, String checkVistoria, String checkSinistro);

    /**
     * Retorna uma instancia de {@link EventDelegatorFactory.IEventDelegator} utilizado para registrar {@link IMapaConfiguracaoFacadeListener}s.
     * 
     * @return {@link EventDelegatorFactory.IEventDelegator}
     */
    public EventDelegatorFactory.IEventDelegator<IMapaConfiguracaoFacadeListener> getEventDelegator();
}
