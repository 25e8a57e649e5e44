/*
 * Declares the operations on the movements of one flex control: listing with or without filters,
 * adding, saving, cancelling and removing. save and cancelar take arrays of ids, while remover
 * takes a single id. None of the list methods return data; the event delegator exposes listeners
 * typed to the movement transfer object.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.controleflexmovimento.facade;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.controleflexmovimento.listener.IConfigControleFlexMovimentoListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.controleflexmovimento.to.ConfigControleFlexMovimentoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.math.BigDecimal;
import java.util.Date;

public interface IConfigControleFlexMovimentoFacade {
    EventDelegatorFactory.IEventDelegator<IConfigControleFlexMovimentoListener> getEventDelegator();

    void getList() throws Exception;

    void getList(String origem, BigDecimal valorInicial, BigDecimal valorFinal, Byte[] idnsProcessado, Byte[] idnsAtivo, Byte[] idnsLiberado, String observacao, Long[] idsUsuario, Date dataInicial, Date dataFinal, int inicio, int quantidade) throws Exception;

    void remover(long id) throws WSException;

    void save(Long[] ids) throws Exception;

    void cancelar(Long[] ids) throws WSException;

    void add(ConfigControleFlexMovimentoTO movimento) throws WSException;
}
