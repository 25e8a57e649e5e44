package com.dorrotec.sim3g.modulo.configuracao.api.parametro;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.modulo.configuracao.api.to.ParametroTO;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

/**
 * Fachada do módulo web de configuração de parâmetros do sistema.
 * 
 */
public interface IConfiguracaoParametroFacade extends IService
{

    /**
     * Adiciona um novo parâmetro.
     * 
     * @param parametroTO
     *            o TO do parâmetro.
     * @throws Exception
     */
    void add(ParametroTO parametroTO) throws Exception;

    /**
     * Cancela as alterações.
     * 
     * @param ids
     *            a lista de parâmetros.
     * @throws Exception
     */
    void cancelar(Long[] ids) throws Exception;

    /**
     * Obtém os parâmetros do sistema.
     * 
     * @throws Exception
     */
    void getList() throws Exception;

    /**
     * Persiste as alterações nos parâmetros.
     * 
     * @param ids
     *            a lista de parâmetros.
     * @throws Exception
     */
    void save(Long[] ids) throws Exception;

    /**
     * Seta os ids dos contextos no parâmetros.
     * 
     * @param params
     *            parâmetros com ids dos contextos.
     * @throws Exception
     */
    void searchContexto(IParams params) throws Exception;

    /**
     * Seta os ids dos ambientes no parâmetros.
     * 
     * @param params
     *            parâmetros com ids dos ambientes.
     * @throws Exception
     */
    void searchAmbiente(IParams params) throws Exception;

    /**
     * Seta os ids dos módulos no parâmetros.
     * 
     * @param params
     *            parâmetros com ids dos módulos.
     * @throws Exception
     */
    void searchModulos(IParams params) throws Exception;

    /**
     * Busca uma lista de uma entidade de acordo com parâmetros informados.
     * 
     * @param codigo
     *            o código do parâmetro.
     * @param nome
     *            o nome do parâmetro.
     * @param descricao
     *            a descrição do parâmetro.
     * @param situacao
     *            a situação do parâmetro.
     * @param valor
     *            o valor do parâmetro.
     * @param idAmbiente
     *            o ID do ambiente.
     * @param idContexto
     *            o ID do contexto.
     * @param idModulo
     *            o ID do módulo.
     * @param inicio
     *            a posição inicial do resultset
     * @param quantidade
     *            a quantidade máxima de parâmetros do resultset.
     * @throws Exception
     */
    void getList(String codigo, String nome, String descricao, String situacao, String valor, Long[] idAmbiente, Long[] idContexto, Long[] idModulo, int inicio, int quantidade)
            throws Exception;

    /**
     * Recupera o gerenciador dos eventos do facade.
     * 
     * @return IEventDelegator
     */
    EventDelegatorFactory.IEventDelegator<IConfiguracaoParametroListener> getEventDelegator();

}
