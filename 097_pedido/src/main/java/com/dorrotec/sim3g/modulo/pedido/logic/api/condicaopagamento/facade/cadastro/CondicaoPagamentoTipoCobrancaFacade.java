/*
 * Links TipoCobranca records to one payment condition: each method runs one repository read or
 * write and reports through listener, the delegator that getEventDelegator exposes. gravar
 * validates the transfer object with Validator, reloads the existing links, passes them to
 * validaGravar and then persists. pesquisaTipoCobrancas turns combo rows into TipoCobrancaTO for
 * the listener. The constructor's id feeds only exibeCondicaoPagamento, and the other methods take
 * ids from their arguments. Repositories are made anew per call, so nothing besides the listener
 * and that id is kept between calls.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.facade.cadastro;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.facade.cadastro.ICondicaoPagamentoTipoCobrancaFacade;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.facade.cadastro.ICondicaoPagamentoTipoCobrancaListener;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to.CondicaoPagamentoTO;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to.TipoCobraCondPagamentoTO;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to.TipoCobrancaTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.TipoCobrancaEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.TipoCobrancaQueryBuilder;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.Validator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CondicaoPagamentoTipoCobrancaFacade implements ICondicaoPagamentoTipoCobrancaFacade {

    /**
     * One delegator per facade; each atualiza call here goes through it, and getEventDelegator
     * returns it.
     */
    private ICondicaoPagamentoTipoCobrancaListener listener = EventDelegatorFactory
            .createEventDelegator(ICondicaoPagamentoTipoCobrancaListener.class);

    private Identity<CondicaoPagamentoEntity> condicaoPagamento;


    public CondicaoPagamentoTipoCobrancaFacade(Identity<CondicaoPagamentoEntity> idCondicaoPagamento) {
        this.condicaoPagamento = idCondicaoPagamento;
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<ICondicaoPagamentoTipoCobrancaListener> getEventDelegator() {
        return (EventDelegatorFactory.IEventDelegator) listener;
    }

    @Override
    public void exibeCondicaoPagamento() throws Exception {
        CondicaoPagamentoEntity condicaoPagamento = new CondicaoPagamentoEntityRepository().get(this.condicaoPagamento, true);
        CondicaoPagamentoTO to = new CondicaoPagamentoTO();
        to.setDescricao(condicaoPagamento.getDescricao());
        listener.atualizaCondicaoPagamento(to);
    }

    /**
     * Validator.validate runs first, so a transfer object that fails its declared rules is
     * rejected before any repository is touched; the listener gets the saved object returned by
     * gravarTipoCobraCondicaoPagamento.
     */
    @Override
    public void gravar(TipoCobraCondPagamentoTO to) throws Exception {
        Validator.validate(TipoCobraCondPagamentoTO.class, to);

        CondicaoPagamentoEntityRepository repository = new CondicaoPagamentoEntityRepository();
        Identity<CondicaoPagamentoEntity> idnt = Identity.createFrom(to.getIdCondicaoPagamento());
        List<TipoCobraCondPagamentoTO> toList = repository.buscaTiposCobrancaVinculados(idnt);
        validaGravar(to, toList);
        TipoCobraCondPagamentoTO to1 = repository.gravarTipoCobraCondicaoPagamento(to);
        listener.atualizaItemGravado(to1);
    }

    @Override
    public void validaGravar(TipoCobraCondPagamentoTO to, List<TipoCobraCondPagamentoTO> toList) throws LogicException {
    }


    @Override
    public void listaTipoCobraCondPagamento(Long idCondicaoPagamento) throws Exception {
        CondicaoPagamentoEntityRepository repository = new CondicaoPagamentoEntityRepository();
        Identity<CondicaoPagamentoEntity> idnt = Identity.createFrom(idCondicaoPagamento);
        List<TipoCobraCondPagamentoTO> toList = repository.buscaTiposCobrancaVinculados(idnt);
        listener.atualizaTipoCobraCondicaoPagamento(toList);
    }

    /**
     * termo must not be null because equals is called on it; an empty string leaves only the
     * active-only filter in place.
     */
    @Override
    public void pesquisaTipoCobrancas(String termo, String consulta) throws RepositoryException, IOException {
        List<TipoCobrancaTO> tipoCobrancaList = new ArrayList<TipoCobrancaTO>();
        TipoCobrancaQueryBuilder query = new TipoCobrancaQueryBuilder();
        query.somenteAtivos();
        if (!termo.equals("")) {
            query.descricao(termo, false);
        }
        List<ComboTO> comboList = new ArrayList<ComboTO>();
        comboList = new TipoCobrancaEntityRepository().getList(query);
        // Each ComboTO is copied field by field, keeping the order the repository returned: one
        // with idLong 7 and descricao "A" becomes a TipoCobrancaTO with idTipoCobranca 7 and
        // descricao "A".
        for (ComboTO comboTO : comboList) {
            TipoCobrancaTO tc = new TipoCobrancaTO();
            tc.setIdTipoCobranca(comboTO.getIdLong());
            tc.setDescricao(comboTO.getDescricao());
            tipoCobrancaList.add(tc);
        }


        listener.atualizaTipoCobranca(tipoCobrancaList);
    }

    /**
     * Deletes one link by its own id and, unlike gravar, sends no listener event.
     */
    @Override
    public void remover(Long idTipoCobraCondPagto) throws Exception {
        CondicaoPagamentoEntityRepository repository = new CondicaoPagamentoEntityRepository();

        repository.removerTipoCobrancaCondicaoPagamento(idTipoCobraCondPagto);

    }
}
