package com.dorrotec.sim3g.modulo.configuracao.api.sincronizacao.facade;

import com.dorrotec.sim3g.modulo.configuracao.api.sincronizacao.listener.IWsDvIdSequenceListener;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

/**
 * Facade for the tables counted by the identifier sequence. No method returns data, so listeners
 * registered on getEventDelegator() are the channel for results. add, remove and save act on the
 * given ids, while addAll and removeAll act on every table. getList lists items with valid
 * identifiers and getListN lists those without.
 */
public interface IWsDvIdSequenceFacade
{

    /**
     * Obtém a lista de todos os itens disponíveis.
     * 
     * @throws Exception
     */
    void list() throws Exception;

    /**
     * Adiciona uma tabela à lista de tabelas consideradas pela sequência de identificadores e prepara a interface
     * para a nova operação.
     * 
     * @param ids
     * @throws Exception
     */
    void add(Long[] ids) throws Exception;

    /**
     * Remove uma tabela da lista de tabelas consideradas pela sequência de identificadores e prepara a interface para a
     * nova operação.
     * 
     * @param ids
     * @throws Exception
     */
    void remove(Long[] ids) throws Exception;

    /**
     * Adiciona todas as tabelas da base de dados à lista de tabelas consideradas pela sequência de identificadores e
     * prepara a interface para a nova operação.
     * 
     * @throws Exception
     */
    void addAll() throws Exception;

    /**
     * Remove todas as tabelas da lista de tabelas consideradas pela sequência de identificadores e prepara a interface
     * para a nova operação.
     * 
     * @throws Exception
     */
    void removeAll() throws Exception;

    /**
     * Salva o ID de uma tabela no resultset.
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
     * @param inicio
     * @param quantidade
     * @throws Exception
     */
    void getList(String codigo, String nome, String descricao, int inicio, int quantidade) throws Exception;

    /**
     * Obtém a lista de todos os itens sem identificadores válidos disponíveis.
     * 
     * @param codigo
     * @param nome
     * @param descricao
     * @param inicio
     * @param quantidade
     * @throws Exception
     */
    void getListN(String codigo, String nome, String descricao, int inicio, int quantidade) throws Exception;

    /**
     * Register IWsDvIdSequenceListener instances here to receive the outcome of the void
     * operations above.
     */
    public EventDelegatorFactory.IEventDelegator<IWsDvIdSequenceListener> getEventDelegator();
}
