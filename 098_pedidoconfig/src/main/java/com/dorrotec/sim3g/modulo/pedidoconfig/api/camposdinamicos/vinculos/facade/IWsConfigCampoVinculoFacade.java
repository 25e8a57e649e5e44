package com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.vinculos.facade;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.vinculos.listener.IWsConfigCampoVinculoListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.vinculos.to.WsConfigCampoVinculoTO;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

/**
 * Declaração da Fachada com todos os métodos para gerenciamento de vinculos WsConfigCampoVinculo.
 */
public interface IWsConfigCampoVinculoFacade {

    /**
     * Método que retorna uma lista de vinculos.
     *
     * @param params parâmetro de pesquisa
     * @throws Exception Exceção
     */
    void getList(IParams params) throws Exception;

    /**
     * Método para retornar lista de combos para o vinculo.
     *
     * @param filtro
     * @throws WSException
     */
    void getTipoPedidoList(final String filtro) throws WSException;

    /**
     * Método para retornar lista de combos para o vinculo.
     *
     * @param inicio
     * @param limite
     * @throws Exception
     */
    void getParceiroList(final String filtro, final int inicio, final int limite) throws Exception;

    /**
     * Método para retornar lista de combos para o vinculo.
     *
     * @param inicio
     * @param limite
     * @throws Exception
     */
    void getProfissionalList(final String filtro, final int inicio, final int limite) throws Exception;

    /**
     * Método para retornar lista de combos para o vinculo.
     *
     * @param inicio
     * @param limite
     * @throws Exception
     */
    void getComboTOList(final String className, final String filtro, final int inicio, final int limite) throws Exception;

    /**
     * Método para retornar lista de combos para o vinculo.
     *
     * @param inicio
     * @param limite
     * @throws WSException
     */
    void getLocalList(final String filtro, final Long idFilial, final int inicio, final int limite) throws WSException;

    /**
     * Método para retornar lista de combos para o vinculo.
     *
     * @param inicio
     * @param limite
     * @throws WSException
     */
    void getFilialList(final String filtro, final int inicio, final int limite) throws WSException;


    /**
     * Método que adiciona un vinculo.
     *
     * @param to
     * @throws WSException
     */
    void add(WsConfigCampoVinculoTO to) throws WSException;

    /**
     * Método que realiza a inativação de vinculos de um WsConfigCampo.
     *
     * @param ids
     * @throws WSException
     */
    void cancelar(Long[] ids) throws WSException;

    /**
     * Método que salva os vinculos de um WsConfigCampo.
     *
     * @param ids
     * @throws Exception
     */
    void save(Long[] ids) throws Exception;

    /**
     * Método que remove um vinculo.
     *
     * @param id
     * @throws WSException
     */
    void remove(long id) throws WSException;

    /**
     * Listener
     *
     * @return delegador de eventos
     */
    public EventDelegatorFactory.IEventDelegator<IWsConfigCampoVinculoListener> getEventDelegator();
}
