/*
 * Links a product to product lines: it lists the saved links, saves new ones, searches active
 * lines and removes links. Results go to the view through the listener's dadosIniciais or
 * atualizaPesquisaLinhas rather than being returned. Each operation creates its own repositories,
 * and gravar checks the whole list for duplicates before writing any entry.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produto.facade.linha;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.modulo.produto.api.produto.linha.IProdutoLinhaFacade;
import com.dorrotec.sim3g.modulo.produto.api.produto.linha.IProdutoLinhaListener;
import com.dorrotec.sim3g.modulo.produto.api.produto.linha.to.LinhaTO;
import com.dorrotec.sim3g.modulo.produto.api.produto.to.LinhaProdutoTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.linha.model.LinhaEntityRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.linhaproduto.LinhaProdutoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.linhaproduto.LinhaProdutoEntityFactory;
import com.dorrotec.sim3g.modulo.produto.logic.api.linhaproduto.LinhaProdutoEntityRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.facade.linha.validacao.ProdutoLinhaValidacaoLogica;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Facade de vínculo entre produto e linhas.
 * 
 */
public class ProdutoLinhaFacade implements IProdutoLinhaFacade {

    /** Identificação do produto */
    private Identity<ProdutoAggregate> idProduto;

    /** Identificação do usuário */
    private Identity<UsuarioEntity> idUsuario;

    /** Objeto de notificação da view */
    private IProdutoLinhaListener listener;

    @SuppressWarnings("unchecked")
    public EventDelegatorFactory.IEventDelegator<IProdutoLinhaListener> getEventDelegator() {
        // Relies on the delegator built by createEventDelegator in the constructor also
        // implementing IEventDelegator; otherwise this cast throws ClassCastException.
        return (EventDelegatorFactory.IEventDelegator<IProdutoLinhaListener>) this.listener;
    }

    public ProdutoLinhaFacade(final Long idUsuario, final Long idProduto) {

        this.idProduto = new Identity<ProdutoAggregate>(idProduto);
        this.idUsuario = new Identity<UsuarioEntity>(idUsuario);
        this.listener = EventDelegatorFactory.createEventDelegator(IProdutoLinhaListener.class);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorrotec.sim3g.modulo.produto.api.produto.linha.IProdutoLinhaFacade#produtosLinhaVinculados(java.lang.Long)
     */
    public void produtosLinhaVinculados(Long idProduto) throws Exception {

        // Builds the product identity from the argument, not from the idProduto field.
        Identity<ProdutoAggregate> id = Identity.createFrom(idProduto);
        LinhaProdutoEntityRepository repository = new LinhaProdutoEntityRepository();
        List<LinhaProdutoEntity> lista = repository.buscaLinhaProduto(id);

        LinhaProdutoTO to;
        ComboTO combo;
        List<LinhaProdutoTO> listaTo = new ArrayList<LinhaProdutoTO>(0);
        // Each saved link becomes a TO whose ComboTO pairs the line id with its description,
        // alongside the link id and the line code.
        for (LinhaProdutoEntity lpe : lista) {
            combo = new ComboTO(lpe.getLinha().longValue(), lpe.getDescricaoLinha());
            to = new LinhaProdutoTO(Long.valueOf(lpe.getId().longValue()), idProduto, combo, lpe.getCodigoLinha());
            listaTo.add(to);
        }
        // An empty result from the repository reaches the view as an empty list.
        this.listener.dadosIniciais(listaTo);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorrotec.sim3g.modulo.produto.api.produto.linha.IProdutoLinhaFacade#gravar(java.util.List, java.lang.Long)
     */
    public void gravar(List<LinhaProdutoTO> toList, Long idProduto) throws Exception {

        ProdutoLinhaValidacaoLogica validador = new ProdutoLinhaValidacaoLogica();
        // VALIDAÇÂO DA Lista
        validador.isValid(toList);

        // Existing links are loaded once, before any entry of the list is saved.
        Identity<ProdutoAggregate> produto = Identity.createFrom(idProduto);
        LinhaProdutoEntityRepository repository = new LinhaProdutoEntityRepository();
        List<LinhaProdutoEntity> lista = repository.buscaLinhaProduto(produto);

        // Verifica se já existe na lista salva
        for (LinhaProdutoTO toTela : toList) {
            // A pk of 0 marks an entry not yet saved, and only those entries are checked; a null
            // pk throws NullPointerException here.
            if (toTela.getPk().longValue() == 0L) {
                for (LinhaProdutoEntity entity : lista) {
                    if (toTela.getProduto().longValue() == entity.getProduto().longValue()
                        && toTela.getLinha().getIdLong() == entity.getLinha().longValue()) {
                        // This loop finishes before the save loop starts, so one duplicate rejects
                        // the whole list and nothing is written.
                        throw new BusinessObjectException(AppMessages.get("standard.pacote.produtolinha.validacao"));
                    }
                }
            }
        }

        // Salva e Envia para a view novamente
        List<LinhaProdutoTO> toListRetorno = new ArrayList<LinhaProdutoTO>(0);
        // Every entry is saved, including those with a nonzero pk that the duplicate check
        // skipped.
        for (LinhaProdutoTO toTela : toList) {
            // cria e salva entity
            LinhaProdutoEntityFactory factory = new LinhaProdutoEntityFactory();
            LinhaProdutoEntity entityNovo = factory.create(toTela);
            repository = new LinhaProdutoEntityRepository();
            // The return TO below is read from the entity after add, not from the incoming TO.
            repository.add(entityNovo);

            // cria to de retorno
            LinhaProdutoTO toRetorno = new LinhaProdutoTO(Long.valueOf(entityNovo.getId().longValue()),
                Long.valueOf(entityNovo.getProduto().longValue()), new ComboTO(entityNovo.getLinha().longValue(), entityNovo
                    .getDescricaoLinha()), entityNovo.getCodigoLinha());
            toListRetorno.add(toRetorno);
        }
        // The view receives only the entries just saved, not the links that already existed.
        this.listener.dadosIniciais(toListRetorno);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorrotec.sim3g.modulo.produto.api.produto.linha.IProdutoLinhaFacade#pesquisaLinhas(java.lang.Long, java.lang.String, java.lang.String)
     */
    public void pesquisaLinhas(Long idProduto, String consulta, String termo) throws Exception {

        IQueryBuilder qb = new QueryBuilder(Linha.class);
        qb.somenteAtivos();

        // Filtra apenas se o termo não for vazio
        if (!termo.equals("")) {
            // With a non-empty term, consulta chooses the filter: CODIGO filters by code,
            // DESCRICAO by description, and any other value leaves only the active filter; a null
            // term throws NullPointerException at the emptiness check.
            if (consulta.equals("CODIGO")) {
                qb.codigo(termo, true);
            }
            if (consulta.equals("DESCRICAO")) {
                qb.descricao(termo, true);
            }
        }
        LinhaEntityRepository repository = new LinhaEntityRepository();
        // Search results go to the view through atualizaPesquisaLinhas, not through the
        // dadosIniciais used for saved links.
        List<LinhaTO> toList = repository.buscaLinhas(qb);
        this.listener.atualizaPesquisaLinhas(toList);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorrotec.sim3g.modulo.produto.api.produto.linha.IProdutoLinhaFacade#remover(java.lang.Long)
     */
    public void remover(Long idLinhaProduto) throws Exception {

        // A TO holding only the pk is enough to build the entity passed to remove; no other field
        // is set.
        LinhaProdutoTO to = new LinhaProdutoTO();
        to.setPk(idLinhaProduto);
        LinhaProdutoEntityFactory factory = new LinhaProdutoEntityFactory();
        LinhaProdutoEntity entity = factory.create(to);
        LinhaProdutoEntityRepository repository = new LinhaProdutoEntityRepository();
        repository.remove(entity);
    }

}
