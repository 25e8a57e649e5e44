/*
 * Backs the product package screen. Each public method creates a new repository or query builder
 * for the call, runs one lookup or write, and passes the result to the listener. The listener is
 * an event delegator created once in the constructor and returned by getEventDelegator, so results
 * reach whoever registers through that delegator. removerItem only writes and sends no listener
 * call.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produto.facade.pacote;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ProdutoResumoTO;
import com.dorrotec.sim3g.modulo.produto.api.produto.pacote.IProdutoPacoteFacade;
import com.dorrotec.sim3g.modulo.produto.api.produto.pacote.IProdutoPacoteListener;
import com.dorrotec.sim3g.modulo.produto.api.produto.to.ProdutoPacoteTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.model.MixAggregateRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.facade.pacote.validacao.ProdutoPacoteValidacaoLogica;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregateRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.query.ProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.List;

public class ProdutoPacoteFacade implements IProdutoPacoteFacade {

    private Identity<ProdutoAggregate> idProduto;
    private Identity<UsuarioEntity> idUsuario;
    private IProdutoPacoteListener listener;

    @Override
    public EventDelegatorFactory.IEventDelegator<IProdutoPacoteListener> getEventDelegator() {
        // Returns the object created in the constructor, cast to its delegator type, so callers
        // get the same object the facade calls with results.
        return (EventDelegatorFactory.IEventDelegator<IProdutoPacoteListener>) this.listener;
    }

    public ProdutoPacoteFacade(final long id, long idUsuario) {
        this.idProduto = new Identity<ProdutoAggregate>(id);
        this.idUsuario = new Identity<UsuarioEntity>(idUsuario);

        // Created once per facade instance; every listener call in this class goes through this
        // one object.
        this.listener = EventDelegatorFactory.createEventDelegator(IProdutoPacoteListener.class);
    }

    @Override
    public void pesquisaTabelaPreco(long idMix, String term) throws Exception {
        // If buscaTabelaPreco throws DAOException, the stack trace is printed and the listener
        // gets no call. Any other exception reaches the caller.
        MixAggregateRepository mixRep = new MixAggregateRepository();
        try {
            this.listener.atualizaTabelaPreco(mixRep.buscaTabelaPreco(term));
        }
        catch (DAOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pesquisaProdutos(String termoPdt, String consultaPdt) throws Exception {
        // Starts empty, so a search type other than CODIGO or DESCRICAO with a non-empty term
        // sends an empty list to the listener. For example, term "10" with type "NOME" gives an
        // empty list.
        List<ProdutoResumoTO> toList = new ArrayList();
        ProdutoQueryBuilder query = new ProdutoQueryBuilder();

        // Every path keeps this filter, so inactive products are never returned. An empty term
        // returns all active products.
        query.somenteAtivos();

        // A null termoPdt throws NullPointerException here, and so does a null consultaPdt when
        // the term is not empty.
        if (!termoPdt.equals("")) {
            if (!termoPdt.equals("") && (consultaPdt.equals("CODIGO"))) {
                query.codigo(termoPdt, true);
                toList = new ProdutoAggregateRepository().busca(query);
            }
            else if (!termoPdt.equals("") && (consultaPdt.equals("DESCRICAO"))) {
                query.descricao(termoPdt, true);
                toList = new ProdutoAggregateRepository().busca(query);
            }
        }
        else
            toList = new ProdutoAggregateRepository().busca(query);

        this.listener.atualizaProdutos(toList);
    }

    @Override
    public void gravarProdutoPacote(Long idProduto, List<ProdutoPacoteTO> toList) throws Exception {
        (new ProdutoPacoteValidacaoLogica()).isValid(toList);
        List<ProdutoPacoteTO> list = new ProdutoAggregateRepository().gravarPacoteProdutoWeb(idProduto, toList);
        this.listener.atualizaItemGravado(list);
    }

    @Override
    public void pesquisaProdutosPacote(Long idProduto) throws Exception {
        // The listener receives whatever the repository returns for this product, including an
        // empty list.
        List<ProdutoPacoteTO> toList = new ProdutoAggregateRepository().buscaProdutosPacoteWeb(idProduto);
        this.listener.atualizarItemsPacoteProduto(toList);
    }

    @Override
    public void removerItem(Long idPacoteProduto, Long idPacote, Long idProduto, Long idTabelaPrecoProduto) throws Exception {
        // The listener gets no call after removal, so the caller must refresh the items itself if
        // needed.
        new ProdutoAggregateRepository().removerPacoteProdutoWeb(idPacoteProduto, idPacote, idProduto, idTabelaPrecoProduto);
    }
}
