package com.dorrotec.sim3g.modulo.configuracao.api.mapa;

/**
 * Interface que define as operações referentes ao <code>MapaConfiguracao</code> de um cliente.
 * 
 * 
 */
public interface IMapaConfiguracaoFacadeListener
{
    /**
     * Atualizar os dados para o dashboard.
     * 
     * @param dados
     */
    void atualizarDadosDashboard(MapaConfiguracaoTO dados);

}
