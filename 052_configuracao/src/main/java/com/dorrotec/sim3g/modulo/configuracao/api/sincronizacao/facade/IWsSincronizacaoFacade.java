package com.dorrotec.sim3g.modulo.configuracao.api.sincronizacao.facade;

import com.dorrotec.sim3g.modulo.configuracao.api.sincronizacao.listener.IWsSincronizacaoListener;
import com.dorrotec.sim3g.modulo.configuracao.api.to.WsSincronizacaoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

/**
 * Facade for the application's synchronization processes. Operations return nothing, and outcomes
 * go to listeners registered on getEventDelegator(). remove takes a primitive long, so it handles
 * one process and never null. cancel and save take Long arrays, whose elements can be null.
 */
public interface IWsSincronizacaoFacade
{
    /**
     * Obtém uma lista de todos os processos de sincronizações da aplicação disponíveis.
     * 
     * @throws Exception
     */
    void getList() throws Exception;

    /**
     * Adiciona um novo processos de sincronização.
     * 
     * @param sincronizacao
     * @throws Exception
     */
    void add(WsSincronizacaoTO sincronizacao) throws Exception;

    /**
     * Remove um processo de sincronização de acordo com o processo selecionado.
     * 
     * @param id
     * @throws Exception
     */
    void remove(long id) throws Exception;

    /**
     * Cancela as alterações para o processo selecionado.
     * 
     * @param ids
     * @throws Exception
     */
    void cancel(Long[] ids) throws Exception;

    /**
     * Salva as alterações para um processo de sincronização selecionado.
     * 
     * @param ids
     * @throws Exception
     */
    void save(Long[] ids) throws Exception;

    /**
     * Obtém a lista de todos os itens com identificadores válidos disponíveis.
     * 
     * @param codigo
     * @param nome
     * @param descricao
     * @param tipoSincroni
     * @param claseSincroni
     * @param inicio
     * @param quantidade
     * @throws Exception
     */
    public void getList(String codigo, String nome, String descricao, String tipoSincroni, String claseSincroni,
            int inicio, int quantidade) throws Exception;

    /**
     * Register IWsSincronizacaoListener instances here to receive results of the void operations
     * above.
     */
    public EventDelegatorFactory.IEventDelegator<IWsSincronizacaoListener> getEventDelegator();
}
