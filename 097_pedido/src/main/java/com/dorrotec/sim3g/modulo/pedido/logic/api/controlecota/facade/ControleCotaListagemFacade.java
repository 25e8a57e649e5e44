/*
 * Loads the data for a quota-control listing screen and runs its searches for one user, fixed at
 * construction. It hands back most results by calling the listener instead of returning them.
 * getDadosIniciais fills the branch, user and level-1 product group combos. setProduto keeps a
 * selected product in this instance, and later pesquisarCota calls read it as a filter.
 * atualizaUnidade reloads the branch list for another professional. Product and quota filtering go
 * through the query builders and repositories of the product, partner, user and order modules.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.api.controlecota.facade.IControleCotaListagemFacade;
import com.dorrotec.sim3g.modulo.pedido.api.controlecota.facade.IControleCotaListagemFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.controlecota.to.ControleCotaTO;
import com.dorrotec.sim3g.modulo.pedido.api.controlecota.to.DadosIniciaisControleCotaTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.ControleCotaAggregateRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.ControleCotaQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model.CotaQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ProdutoResumoTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model.GrupoProdutoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model.GrupoProdutoEntityRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.query.GrupoProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregateRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;
import java.util.List;

@SuppressWarnings("synthetic-access")
public class ControleCotaListagemFacade implements IControleCotaListagemFacade {

    /**
     * Object built by EventDelegatorFactory for the listener interface. Each result method calls
     * it, and getEventDelegator exposes the same object so callers can attach to it.
     */
    private IControleCotaListagemFacadeListener listener;

    /**
     * Product chosen through setProduto, or null when none is chosen. It persists between calls
     * and adds a product criterion to every later pesquisarCota until it is changed or cleared.
     */
    private ProdutoResumoTO produto;

    private Identity<UsuarioEntity> idUsuario;

    public
    ControleCotaListagemFacade(Identity<UsuarioEntity> idUsuario) {
        this.idUsuario = idUsuario;
        // The delegator has to exist before any method runs, because every result path calls
        // this.listener directly.
        this.listener = EventDelegatorFactory
                .createEventDelegator(IControleCotaListagemFacadeListener.class);
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<IControleCotaListagemFacadeListener>
    getEventDelegator() {
        // Returns the same listener object, cast, not a separate delegator.
        return (EventDelegatorFactory.IEventDelegator) this.listener;
    }

    @Override
    public DadosIniciaisControleCotaTO
    getDadosIniciais() throws Exception {
        // Unit and product group lists pass through configureComboToList with the same flags,
        // while the user list goes in as the repository returned it. The current user id is
        // preselected as the professional.
        DadosIniciaisControleCotaTO to = new DadosIniciaisControleCotaTO();

        List<ComboTO> filialList = this.getFilialList(this.idUsuario);
        List<ComboTO> usuarioList = this.getUsuarioList(this.idUsuario);
        List<ComboTO> grupoProdutoList = this.getGrupoProdutoList();

        to.setUnidadeList(ModelUtil.configureComboToList(filialList, true, true));
        to.setProfissionalList(usuarioList);
        to.setGrupoProdutoList(ModelUtil.configureComboToList(grupoProdutoList, true, true));
        to.setIdProfissional(idUsuario.toString());
        return to;
    }

    private List<ComboTO> getFilialList(Identity<UsuarioEntity> idUsuario) throws Exception {
        // Branches linked to the given user, restricted to active ones.
        FilialQueryBuilder query = FilialQueryBuilder.and()
                                                     .usuario(idUsuario, true)
                                                     .somenteAtivos();
        return new FilialEntityRepository().getListPorQueryBuilder(query);
    }

    private List<ComboTO> getUsuarioList(Identity<UsuarioEntity> idUsuario) throws Exception {
        // Active users in the given user's hierarchy.
        UsuarioQueryBuilder query = UsuarioQueryBuilder.and().hierarquia(idUsuario).somenteAtivos();
        return new UsuarioEntityRepository().getList(query);
    }

    private List<ComboTO> getGrupoProdutoList() throws Exception {
        // Only active product groups at level 1.
        GrupoProdutoQueryBuilder query = GrupoProdutoQueryBuilder.and().nivel(1L).somenteAtivos();
        return new GrupoProdutoEntityRepository().busca(query);
    }

    @Override
    public void setProduto(String idProduto) throws Exception {
        // A null or empty id clears the selection instead of failing in Identity.createFrom.
        Identity<ProdutoAggregate> produto = null;
        if (idProduto != null && idProduto.length() > 0)
            produto = Identity.createFrom(idProduto);
        setProduto(produto);
    }

    private void setProduto(Identity<ProdutoAggregate> idProduto) throws Exception {
        // The listener always gets a description, the empty string when cleared, so the screen
        // field is reset too.
        String descricao = "";
        if (idProduto != null) {
            // Loads the full product aggregate but keeps only id, code and description.
            ProdutoAggregate produto = new ProdutoAggregateRepository().get(idProduto);
            this.produto = new ProdutoResumoTO(produto.getId().longValue(), produto.getCodigo(), produto.getDescricao());
            descricao = this.produto.getDescricao();
        }
        else
            this.produto = null;
        this.listener.atualizaProduto(descricao);
    }

    @Override
    public void pesquisarCota(String idUnidade, String idProfissional, String idGrupoProduto, Date vigencia) throws Exception {
        // Each non-null argument adds one criterion to the same builder. With every argument null
        // and no product selected, the query carries no filters.
        ControleCotaQueryBuilder query = ControleCotaQueryBuilder.and();

        if (idProfissional != null) {
            Identity<UsuarioEntity> usuario = Identity.createFrom(idProfissional);
            query.usuario(usuario);
        }

        if (idUnidade != null) {
            Identity<FilialEntity> filial = Identity.createFrom(idUnidade);
            query.filial(filial);
        }

        if (idGrupoProduto != null) {
            Identity<GrupoProdutoEntity> grupo = Identity.createFrom(idGrupoProduto);
            query.grupoProduto(grupo);
        }

        // The product filter comes from instance state, not from the arguments, so setProduto must
        // run before this call to affect it.
        if (this.produto != null) {
            Identity<ProdutoAggregate> produto = Identity.createFrom(this.produto.getId());
            query.produto(produto);
        }

        // A date restricts results to controls whose quota is active and in force on that date,
        // through a subquery on quotas.
        if (vigencia != null) {
            CotaQueryBuilder cotaQuery = CotaQueryBuilder.and().somenteVigentes(vigencia).somenteAtivas();
            query.contaIN(cotaQuery);
        }

        // Results go to the listener through atualizaItems; the method returns nothing.
        List<ControleCotaTO> resultado = new ControleCotaAggregateRepository().buscaTOList(query);
        this.listener.atualizaItems(resultado);
    }

    @Override
    public void atualizaUnidade(String idProfissional) throws Exception {
        // Rebuilds the branch combo for the chosen professional, formatted like the initial unit
        // list, and pushes it through atualizaFiliais.
        Identity<UsuarioEntity> idUsuario = Identity.createFrom(idProfissional);
        List<ComboTO> filialList = getFilialList(idUsuario);
        this.listener.atualizaFiliais(ModelUtil.configureComboToList(filialList, true, true));
    }

}
