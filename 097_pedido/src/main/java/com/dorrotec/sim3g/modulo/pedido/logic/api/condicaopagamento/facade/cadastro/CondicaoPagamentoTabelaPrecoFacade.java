/*
 * Serves a screen that links price tables to one payment condition. Each public method does one
 * repository read or write and pushes the result to listener, which getEventDelegator also returns
 * to callers. The id given to the constructor is used only by exibeCondicaoPagamento; listing and
 * saving take their ids from arguments or from the transfer object. Every call creates its own
 * repository, so between calls the facade keeps only the listener and that id.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.facade.cadastro;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.facade.cadastro.ICondicaoPagamentoTabelaPrecoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.facade.cadastro.ICondicaoPagamentoTabelaPrecoListener;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to.CondicaoPagamentoTO;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to.TabelaPrecoCondicaoPagamentoTO;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoQueryBuilder;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CondicaoPagamentoTabelaPrecoFacade implements
        ICondicaoPagamentoTabelaPrecoFacade {

    /**
     * Built once per facade; every atualiza call below goes through this object, and
     * getEventDelegator returns this same instance.
     */
    private ICondicaoPagamentoTabelaPrecoListener listener = EventDelegatorFactory
            .createEventDelegator(ICondicaoPagamentoTabelaPrecoListener.class);
    private Identity<CondicaoPagamentoEntity> condicaoPagamento;

    public CondicaoPagamentoTabelaPrecoFacade(
            Identity<CondicaoPagamentoEntity> idCondicaoPagamento) {
        this.condicaoPagamento = idCondicaoPagamento;
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<ICondicaoPagamentoTabelaPrecoListener> getEventDelegator() {
        // The raw cast relies on createEventDelegator returning an object that also implements
        // IEventDelegator.
        return (EventDelegatorFactory.IEventDelegator) listener;
    }

    /**
     * Reads the links for the id passed in, not the constructor's id, and sends the whole list to
     * atualizaTabelaPrecoCondicaoPagamento.
     */
    @Override
    public void listaTabelaPrecos(Long idCondicaoPagamento) throws Exception {
        CondicaoPagamentoEntityRepository repository = new CondicaoPagamentoEntityRepository();
        Identity<CondicaoPagamentoEntity> idnt = Identity.createFrom(idCondicaoPagamento);
        List<TabelaPrecoCondicaoPagamentoTO> toList = repository.buscaTabelasVinculados(idnt);
        listener.atualizaTabelaPrecoCondicaoPagamento(toList);
    }

    /**
     * termo must not be null, since equals is called on it; an empty string searches all active
     * price tables, and any other value also filters by description.
     */
    @Override
    public void pesquisaTabelaPrecos(String termo) throws RepositoryException, IOException {
        List<TabelaPrecoTO> userResumoList = new ArrayList<TabelaPrecoTO>();
        TabelaPrecoQueryBuilder query = new TabelaPrecoQueryBuilder();
        query.somenteAtivos();
        if (!termo.equals("")) {
            query.descricao(termo);
            userResumoList = new TabelaPrecoEntityRepository().busca(query);
        } else {
            userResumoList = new TabelaPrecoEntityRepository().busca(query);
        }
        listener.atualizaTabelaPrecos(userResumoList);
    }

    /**
     * Loads the links already saved for the condition named in to and passes them to validaGravar
     * before persisting, so a LogicException there stops the save; the listener receives the
     * object the repository returns, not the one passed in.
     */
    @Override
    public void gravar(TabelaPrecoCondicaoPagamentoTO to) throws Exception {
        CondicaoPagamentoEntityRepository repository = new CondicaoPagamentoEntityRepository();
        Identity<CondicaoPagamentoEntity> idnt = Identity.createFrom(to.getIdCondicaoPagamento());
        List<TabelaPrecoCondicaoPagamentoTO> toList = repository.buscaTabelasVinculados(idnt);
        validaGravar(to, toList);
        TabelaPrecoCondicaoPagamentoTO to1 = repository.gravarTabelaPrecoCondicaoPagamento(to);
        listener.atualizaItemGravado(to1);
    }
    /**
     * Deletes one link by its own id; no listener event follows, so the list is refreshed only by
     * another listaTabelaPrecos call.
     */
    @Override
    public void remover(Long idTabelaPrecoCondicaoPagamento) throws Exception {
        CondicaoPagamentoEntityRepository repository = new CondicaoPagamentoEntityRepository();
        repository.removerTabelaPrecoCondicaoPagamento(idTabelaPrecoCondicaoPagamento);
    }

    @Override
    public void validaGravar(TabelaPrecoCondicaoPagamentoTO to,
                             List<TabelaPrecoCondicaoPagamentoTO> toList) throws LogicException {
           }

    @Override
    public void exibeCondicaoPagamento() throws Exception {
        // Only the description of the loaded entity is copied into a fresh CondicaoPagamentoTO
        // before atualizaCondicaoPagamento.
        CondicaoPagamentoEntity condicaoPagamento = new CondicaoPagamentoEntityRepository().get(this.condicaoPagamento, true);
        CondicaoPagamentoTO to = new CondicaoPagamentoTO();
        to.setDescricao(condicaoPagamento.getDescricao());
        listener.atualizaCondicaoPagamento(to);

    }
}
