package com.dorrotec.sim3g.modulo.configuracao.api.integracao;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

/**
 * Fachada do módulo web de configuração das integrações do sistema.
 * 
 */
public interface IConfiguracaoIntegracaoFacade extends IService
{

    /**
     * Adiciona um novo registro.
     * 
     * @param itemTO
     *            o TO dos dados.
     * @throws Exception
     */
    void add(WsConfigIntegracaoTO itemTO) throws Exception;

    /**
     * Cancela as alterações.
     * 
     * @param itens
     *            a lista de registros.
     * @throws Exception
     */
    void cancelar(Long[] itens) throws Exception;

    /**
     * Obtém os dados.
     * 
     * @throws Exception
     */
    void getList() throws Exception;

    /**
     * Persiste as alterações.
     * 
     * @param itens
     *            a lista de registros.
     * @throws Exception
     */
    void save(Long[] itens) throws Exception;

    /**
     * Busca uma lista de uma entidade de acordo com parâmetros informados.
     * 
     * @param codigo
     *            o código do item.
     * @param nome
     *            o nome do item.
     * @param descricao
     *            a descrição do item.
     * @param situacao
     *            vigente ou em desenvolvimento.
     * @param tipo
     *            multicloud, integration ou api.
     * @param ambiente
     *            server, client ou outbound
     * @param status
     *            ativo ou inativo.
     * @param inicio
     *            a posição inicial do resultset
     * @param quantidade
     *            a quantidade máxima de elementos do resultset.
     * @throws Exception
     */
    void getList(String codigo, String nome, String descricao, String situacao, String tipo, String ambiente, Byte[] status, int inicio, int quantidade) throws Exception;

    /**
     * Recupera o gerenciador dos eventos do facade.
     * 
     * @return IEventDelegator
     */
    EventDelegatorFactory.IEventDelegator<IConfiguracaoIntegracaoListener> getEventDelegator();

}
