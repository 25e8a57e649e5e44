/*
 * Declares a facade for listing entity configuration rows with filters and paging, adding a row,
 * and saving or cancelling rows by id. None of these methods returns data; getEventDelegator
 * exposes the delegator for listeners typed on WsConfigEntidadeTO.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.cadastro.wsconfigentidade.facade;

import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.wsconfigentidade.listener.IWsConfigEntidadeListener;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.wsconfigentidade.to.WsConfigEntidadeTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IWsConfigEntidadeFacade
{

    void getList() throws Exception;

    /**
     * Each permission filter is a Byte array, and firstResult with maxResults bound the page that
     * is requested.
     */
    void getList(String nomeEntidade, String descricaoEntidade, Byte[] idnPermiteVisualizar, Byte[] idnPermiteEditar,
            Byte[] idnPermiteCadastrar, Byte[] idnPermiteExcluir, int firstResult, int maxResults) throws Exception;

    void add(WsConfigEntidadeTO item) throws Exception;

    void save(Long[] ids) throws Exception;

    void cancelar(Long[] ids) throws Exception;

    EventDelegatorFactory.IEventDelegator<IWsConfigEntidadeListener> getEventDelegator();

}
