/*
 * Backs the Visão360 bloqueio listing. It filters bloqueios for a user, loads combo data for the
 * form, saves and removes single bloqueios, and looks up tipos and filiais by a search term.
 * pesquisar and gravar return nothing: they hand their results to the listener delegator made in
 * the constructor, which is the facade's only state, so listeners must be registered through
 * getEventDelegator to receive them. The other methods return their lists directly. Repositories
 * and query builders are created fresh on each call, and an id of 0 in the search filters means no
 * filter.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.impl.visao360.bloqueio.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TipoBloqueio;
import com.dorrotec.sim3g.modulo.parceiro.api.to.BloqueioTO;
import com.dorrotec.sim3g.modulo.parceiro.api.validacao.BloqueioValidacaoLogica;
import com.dorrotec.sim3g.modulo.parceiro.api.visao360.bloqueio.facade.IVisao360BloqueioListagemFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.visao360.bloqueio.facade.IVisao360BloqueioListagemFacadeListener;
import com.dorrotec.sim3g.modulo.parceiro.impl.visao360.bloqueio.to.DadosIniciaisBloqueioListagemTO;
import com.dorrotec.sim3g.modulo.parceiro.impl.visao360.bloqueio.to.ParametroPesquisaListagemBloqueioTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio.BloqueioEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio.BloqueioEntityFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio.BloqueioEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio.BloqueioQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio.tipobloqueio.TipoBloqueioEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio.tipobloqueio.TipoBloqueioEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio.tipobloqueio.TipoBloqueioQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.UsuarioFilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregateRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.query.UsuarioLocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.Validator;

import java.util.List;

public class Visao360BloqueioListagemFacade implements
        IVisao360BloqueioListagemFacade {

    /**
     * Created once per facade; pesquisar and gravar pass their results to it.
     */
    private IVisao360BloqueioListagemFacadeListener listener;

    public Visao360BloqueioListagemFacade() {
        listener = EventDelegatorFactory
                .createEventDelegator(IVisao360BloqueioListagemFacadeListener.class);
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<IVisao360BloqueioListagemFacadeListener> getEventDelegator() {
        // The cast relies on the object from createEventDelegator also implementing
        // IEventDelegator; if it does not, a ClassCastException is thrown here.
        return (EventDelegatorFactory.IEventDelegator<IVisao360BloqueioListagemFacadeListener>) listener;
    }

    @Override
    public void pesquisar(ParametroPesquisaListagemBloqueioTO pesquisaTO)
            throws Exception {

        // Root AND query: every filter below is added to it, so a bloqueio must match all of them.
        BloqueioQueryBuilder qbAnd = BloqueioQueryBuilder.and();

        long usuarioLogado = pesquisaTO.getUsuario();
        long cliente = pesquisaTO.getCliente();
        long tipoBloqueio = pesquisaTO.getTipoBloqueio();
        long local = pesquisaTO.getLocal();
        long localFilial = pesquisaTO.getLocalFilial();
        // Built even when usuarioLogado is 0, because both subqueries below use it.
        Identity<UsuarioEntity> usuario = Identity.createFrom(usuarioLogado);
        
        // An id of 0 means the field was not chosen and adds no condition; the same holds for
        // tipoBloqueio, local and localFilial.
        if(cliente != 0){
            qbAnd.cliente(cliente);
        }
        
        if (tipoBloqueio != 0){
            qbAnd.tipoBloqueio(Identity.createFrom(tipoBloqueio));
        }        
        
        // Local: locais vinculados ao usuário ou sem usuário vinculado
        LocalQueryBuilder lqb = LocalQueryBuilder.or();
         
        // Subquery that selects the locals linked to the user; lqb accepts a bloqueio whose local
        // is among them.
        UsuarioLocalQueryBuilder usuarioLocalQuery = UsuarioLocalQueryBuilder.and();
        usuarioLocalQuery.usuario(usuario, true);
        usuarioLocalQuery.addProjection("local");
        lqb.in("local.idLocal", usuarioLocalQuery);
        
        // With local=0 the condition is "local in the user's locals OR no user linked to the
        // local". With local=7 it becomes "local is 7 AND local in the user's locals", because
        // usuarioLocalIsNull is not added.
        if(local != 0){
            qbAnd.local(Identity.createFrom(local));
        }else{
            lqb.usuarioLocalIsNull();
        }
        qbAnd.addQuery(lqb);
        
        
        // Filial: filiais vinculadas ao usuário ou sem usuário vinculado
        FilialQueryBuilder fqb = FilialQueryBuilder.or();
         
        UsuarioFilialQueryBuilder usuarioFilialQueryBuilder = UsuarioFilialQueryBuilder.and();
        usuarioFilialQueryBuilder.usuario(usuario, true);
        usuarioFilialQueryBuilder.addProjection("localFilial");
        fqb.in("localFilial.idLocal", usuarioFilialQueryBuilder);
        
        // Same pattern as for local: a chosen filial must also be among the user's filiais, while
        // 0 also admits filiais that have no linked user.
        if (localFilial != 0){
            qbAnd.filial(Identity.createFrom(localFilial)); 
        }else{
            fqb.usuarioFilialIsNull();
        }
        qbAnd.addQuery(fqb);
        
        boolean considerarHierarquia = pesquisaTO.getConsiderarHierarquia();
        // With usuarioLogado=0 no user condition is added. Otherwise a bloqueio must belong to
        // that user, following the hierarchy when considerarHierarquia is set, or have no user at
        // all.
        if (usuarioLogado != 0) {
            BloqueioQueryBuilder qbOrUser = BloqueioQueryBuilder.or();
            qbOrUser.usuario(usuarioLogado, considerarHierarquia);
            qbOrUser.usuarioNull();
            qbAnd.addQuery(qbOrUser);
        }
        
        List<BloqueioTO> bloqueios = 
                new BloqueioEntityRepository().pesquisar (qbAnd);
        
        // The list is delivered only here; nothing is returned to the caller.
        listener.atualizaResultadoPesquisa(bloqueios);
        
    }
    
    @Override
    public DadosIniciaisBloqueioListagemTO getDadosIniciais(Long idCliente, Long idUsuario) throws RepositoryException {
    
        // idCliente must be non-null, since longValue is called on it; only the active locals of
        // that client are offered.
        LocalQueryBuilder qbLocal = LocalQueryBuilder.and().somenteAtivos();
        qbLocal.cliente(idCliente.longValue());
        
        TipoBloqueioQueryBuilder tbqb = new TipoBloqueioQueryBuilder();
        tbqb.somenteAtivos();
        
        FilialQueryBuilder fqb = new FilialQueryBuilder();
        Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
        fqb.usuario(usuario, false);
        
        List<ComboTO> localList = new LocalAggregateRepository().buscaComboTo(qbLocal);
        // Active tipos, with no term filter.
        List<ComboTO> tipoBloqueioList = new TipoBloqueioEntityRepository().getComboTOList(tbqb);
        
        
        // Filiais of the client only, with no user or active-only condition.
        FilialQueryBuilder filialQb = new FilialQueryBuilder();
        filialQb.cliente(idCliente);
        List<ComboTO> localFilialList = new FilialEntityRepository().getListPorQueryBuilder(filialQb);

        // The constructor arguments go in the order locals, tipos, filiais.
        DadosIniciaisBloqueioListagemTO retorno = new DadosIniciaisBloqueioListagemTO(localList,
                tipoBloqueioList, localFilialList);
        
        return retorno;
    }
    
    @Override
    public void gravar(BloqueioTO to, long idCliente, long idUsuario)  throws Exception {
            
        // Annotation-based validation runs first, then the logic validation, and both run before
        // anything is loaded or written.
        Validator.validate(BloqueioTO.class, to);
        new BloqueioValidacaoLogica().isValid(to);
        

        BloqueioEntityRepository repository = new BloqueioEntityRepository();

        String id = to.getId();
        BloqueioEntity bloqueioEntity;

        // A null or empty id creates a new bloqueio owned by idUsuario. Otherwise the id must
        // parse as a long, and the stored bloqueio keeps its existing owner.
        if (id == null || id.length() == 0) {
            bloqueioEntity = new BloqueioEntityFactory().createNew();
            
            Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
            bloqueioEntity.setUsuario(usuario);
        } else {
            bloqueioEntity = repository.getByPk(Long.valueOf(id));
        }
               
        ComboTO local = to.getLocal();
        ComboTO tipoBloqueio = to.getTipoBloqueio();
        ComboTO localFilial = to.getLocalFilial();
        String observacao = to.getObservacao();

        Identity<ClienteEntity> identityParceiro = null;
        
        // An idCliente of 0, a null local combo or a null localFilial combo each leave the
        // matching identity null, and that null is passed on below.
        if (idCliente != 0){
            identityParceiro = Identity.createFrom(idCliente);
        }
        
        Identity<LocalAggregate> identityLocal = null;
        
        if  (local != null){
            identityLocal = Identity.createFrom(local.getId());
        }
        
        Identity<FilialEntity> identityFilial = null;
        
        if  (localFilial != null){
            identityFilial = Identity.createFrom(localFilial.getId());
        }
        
        // Each alteraX result is written back through setClienteVO before the next getClienteVO
        // call, so the local change builds on the client change.
        bloqueioEntity.setClienteVO(bloqueioEntity.getClienteVO().alteraCliente(identityParceiro));
        bloqueioEntity.setClienteVO(bloqueioEntity.getClienteVO().alteraLocal(identityLocal));
        
        
        // The TO must carry a tipo, and the entity must already hold a tipo object; that object's
        // pk is overwritten rather than the object being replaced.
        bloqueioEntity.getTipoBloqueio().setPk(tipoBloqueio.getId());
        bloqueioEntity.setFilial(identityFilial);
        bloqueioEntity.setObservacao(observacao);
        
        
        // Used for new and existing bloqueios alike; the id read at the end is taken from the
        // entity after this call.
        repository.add(bloqueioEntity);
        
        
        
        //Preenchendo o TO para retornar ao fragmento:
        // tipo de bloqueio
        if (bloqueioEntity.getTipoBloqueio() != null) {
            // The tipo is reloaded by its pk so that the TO goes back with its description and
            // semaphore sigla as well as the id.
            String pk = bloqueioEntity.getTipoBloqueio().getPk();
            
            TipoBloqueioEntity byPk = new TipoBloqueioEntityRepository().getByPk(Long.valueOf(pk));
            String descricao = byPk.getDescricao();
            String siglaSemaforo = byPk.getSglTipoSemaforo();
            
            to.setTipoBloqueio(new ComboTO(pk, descricao));
            to.setSglSemaforo(siglaSemaforo);
        }

        // Local (Cliente)
        if (bloqueioEntity.getClienteVO() != null) {
            // The local combo is rebuilt from the stored local, so the caller's text is replaced
            // by the stored description.
            Identity<LocalAggregate> identityLocalCliente = bloqueioEntity.getClienteVO().getLocal();

            if(identityLocalCliente != null){
                LocalAggregate byPk = new LocalAggregateRepository().getByPk(identityLocalCliente.longValue());
                String descricao = byPk.getDescricao();

                to.setLocal(new ComboTO(identityLocalCliente.longValue(), descricao));
            }
            
        }

        // Local (Filial)
        localFilial = to.getLocalFilial();
        // Read from the TO, not from the entity; a combo with an empty id is left as it was sent.
        if (localFilial != null && localFilial.getId().length() != 0) {
            Long pk = Long.valueOf(localFilial.getId());
            
            FilialEntity byPk = new FilialEntityRepository().getByPk(pk);
            String descricao = byPk.getDescricao();

            to.setLocalFilial(new ComboTO(pk.longValue(), descricao));
        }


        // The TO leaves with the stored id, so a new bloqueio has its id filled in before
        // atualizaItem receives it.
        to.setId(String.valueOf(bloqueioEntity.getId().longValue()));

        listener.atualizaItem(to);
        
    }

    @Override
    public List<TipoBloqueio> buscaTipoBloqueio(String termo) throws Exception {
    
        TipoBloqueioQueryBuilder tbqb = new TipoBloqueioQueryBuilder();
        tbqb.somenteAtivos();
        
        // A null or empty termo returns every active tipo.
        if (termo!=null && termo.length()>0) {
            tbqb.descricao(termo, false);
        }
        
        
        TipoBloqueioEntityRepository tipoBloqueioEntityRepository = new TipoBloqueioEntityRepository();
        List<TipoBloqueio> list = tipoBloqueioEntityRepository.getListTipoBloqueioPorQueryBuilder(tbqb);
        return list;
    }
    
    @Override
    public List<Local> buscaLocalFilial(String termo, long idParceiro) throws Exception {
    
        FilialQueryBuilder fqb = new FilialQueryBuilder();
        fqb.somenteAtivos();
        // Only active filiais of idParceiro; when a term is given, it narrows them by description.
        fqb.cliente(idParceiro);
        
        if (termo!=null && termo.length()>0) {
            fqb.descricao(termo, false);
        }
        
        
        FilialEntityRepository filialEntityRepository = new FilialEntityRepository();
        List<Local> list = filialEntityRepository.getListLocalPorQueryBuilder(fqb);
        return list;
    }

    @Override
    public void remover(long id) throws RepositoryException {
        BloqueioEntityRepository bloqueioEntityRepository = new BloqueioEntityRepository();

        // Loaded first because remove takes the entity, not its id.
        BloqueioEntity byPk = bloqueioEntityRepository.getByPk(id);

        bloqueioEntityRepository.remove(byPk);
    }
}
