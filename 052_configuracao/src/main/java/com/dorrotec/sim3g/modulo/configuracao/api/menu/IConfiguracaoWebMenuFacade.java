package com.dorrotec.sim3g.modulo.configuracao.api.menu;

import com.dorrotec.sim3g.entity.api.model.ConfiguracaoMenu;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

/**
 * Interface de fachada com as operações relacionadas com o módulo de configuração do menu.
 * 
 * 
 */
public interface IConfiguracaoWebMenuFacade
{
    /**
     * Grava o conteudo.
     * 
     * @param tipoConteudo
     * @param nomeConteudo
     * @param conteudo
     * @throws Exception
     */
    void gravar(byte tipoConteudo, String nomeConteudo, String conteudo) throws Exception;

    /**
     * restaura o menu para o valor default.
     *
     * @throws Exception
     */
    void restaurarMenuPrincipal() throws Exception;

    /**
     * restaura os menus da web do cliente.
     * 
     * @throws Exception
     */
    void restaurarMenuCliente() throws Exception;

    /**
     * Busca a configuracao do menu.
     * 
     * @return ConfiguracaoMenu
     * @throws Exception
     */
    ConfiguracaoMenu buscaConfiguracaoMenu() throws Exception;

    /**
     * Retorna uma instancia de {@link EventDelegatorFactory.IEventDelegator} utilizado para registrar
     * {@link IConfiguracaoWebMenuListener}s.
     * 
     * @return {@link EventDelegatorFactory.IEventDelegator}
     */
    public EventDelegatorFactory.IEventDelegator<IConfiguracaoWebMenuListener> getEventDelegator();
}
