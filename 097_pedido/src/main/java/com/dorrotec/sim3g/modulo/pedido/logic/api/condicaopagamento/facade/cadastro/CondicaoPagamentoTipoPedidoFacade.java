/*
 * Links TipoPedido records to one payment condition in the same shape as the other link facades:
 * each call does its repository work and pushes results to the listener delegator that
 * getEventDelegator exposes. Unlike them, gravar saves only when the transfer object and both its
 * ids are present, and remover relists the links after deleting. The constructor's id is used by
 * exibeCondicaoPagamento and by that relist in remover; listing and saving take ids from their
 * arguments.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.facade.cadastro;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.facade.cadastro.ICondicaoPagamentoTipoPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.facade.cadastro.ICondicaoPagamentoTipoPedidoListener;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to.CondicaoPagamentoTO;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to.TipoPedCondPagamentoTO;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to.TipoPedidoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoQueryBuilder;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.Validator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CondicaoPagamentoTipoPedidoFacade implements ICondicaoPagamentoTipoPedidoFacade {

    /**
     * One delegator per facade, shared by every atualiza call below and returned by
     * getEventDelegator.
     */
    private ICondicaoPagamentoTipoPedidoListener listener = EventDelegatorFactory
            .createEventDelegator(ICondicaoPagamentoTipoPedidoListener.class);

    private Identity<CondicaoPagamentoEntity> condicaoPagamento;


    public CondicaoPagamentoTipoPedidoFacade(Identity<CondicaoPagamentoEntity> idCondicaoPagamento) {
        this.condicaoPagamento = idCondicaoPagamento;
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<ICondicaoPagamentoTipoPedidoListener> getEventDelegator() {
        return (EventDelegatorFactory.IEventDelegator) listener;
    }

    @Override
    public void exibeCondicaoPagamento() throws Exception {
        // Only the description of the loaded entity is copied into the new CondicaoPagamentoTO
        // sent to atualizaCondicaoPagamento.
        CondicaoPagamentoEntity condicaoPagamento = new CondicaoPagamentoEntityRepository().get(this.condicaoPagamento, true);
        CondicaoPagamentoTO to = new CondicaoPagamentoTO();
        to.setDescricao(condicaoPagamento.getDescricao());
        listener.atualizaCondicaoPagamento(to);
    }

    /**
     * When to is null or lacks idTipoPedido or idCondicaoPagamento, nothing is validated or saved,
     * and the listener still receives to unchanged, possibly null; for example, idTipoPedido 3
     * with a null idCondicaoPagamento skips straight to the notification.
     */
    @Override
    public void gravar(TipoPedCondPagamentoTO to) throws Exception {
        if(to != null && to.getIdTipoPedido() != null && to.getIdCondicaoPagamento() != null) {
            Validator.validate(TipoPedCondPagamentoTO.class, to);

            CondicaoPagamentoEntityRepository repository = new CondicaoPagamentoEntityRepository();
            Identity<CondicaoPagamentoEntity> idnt = Identity.createFrom(to.getIdCondicaoPagamento());
            List<TipoPedCondPagamentoTO> toList = repository.buscaTiposPedidoVinculados(idnt);
            validaGravar(to, toList);
            // to is replaced by the repository's result, so the listener sees the saved state
            // rather than the input.
            to = repository.gravarTipoPedCondicaoPagamento(to);
        }
        listener.atualizaItemGravado(to);
    }

    @Override
    public void validaGravar(TipoPedCondPagamentoTO to, List<TipoPedCondPagamentoTO> toList) throws LogicException {
    }


    @Override
    public void listaTipoPedidoCondPagamento(Long idCondicaoPagamento) throws Exception {
        CondicaoPagamentoEntityRepository repository = new CondicaoPagamentoEntityRepository();
        Identity<CondicaoPagamentoEntity> idnt = Identity.createFrom(idCondicaoPagamento);
        List<TipoPedCondPagamentoTO> toList = repository.buscaTiposPedidoVinculados(idnt);
        listener.atualizaTipoPedCondicaoPagamento(toList);
    }

    /**
     * termo must not be null; an empty string keeps only the active-only filter. Rows come from
     * buscaListComboTO as ComboTO, and their id and description are copied into TipoPedidoTO in
     * the order returned.
     */
    @Override
    public void pesquisaTiposPedido(String termo, String consulta) throws RepositoryException, IOException {
        List<TipoPedidoTO> tipoPedidoList = new ArrayList<TipoPedidoTO>();
        TipoPedidoQueryBuilder query = new TipoPedidoQueryBuilder();
        query.somenteAtivos();
        if (!termo.equals("")) {
            query.descricao(termo, false);
        }
        List<ComboTO> comboList = new ArrayList<ComboTO>();
        comboList = new TipoPedidoEntityRepository().buscaListComboTO(query);
        for (ComboTO comboTO : comboList) {
            TipoPedidoTO tc = new TipoPedidoTO();
            tc.setIdTipoPedido(comboTO.getIdLong());
            tc.setDescricao(comboTO.getDescricao());
            tipoPedidoList.add(tc);
        }


        listener.atualizaTipoPedido(tipoPedidoList);
    }

    @Override
    public void remover(Long idTipoPedCondPagto) throws Exception {
        CondicaoPagamentoEntityRepository repository = new CondicaoPagamentoEntityRepository();

        // Deletion must come first so the list read on the next step no longer holds the removed
        // link.
        repository.removerTipoPedidoCondicaoPagamento(idTipoPedCondPagto);
        // relists the links of this facade's payment condition
        listener.atualizaTipoPedCondicaoPagamento(repository.buscaTiposPedidoVinculados(condicaoPagamento));

    }
}
