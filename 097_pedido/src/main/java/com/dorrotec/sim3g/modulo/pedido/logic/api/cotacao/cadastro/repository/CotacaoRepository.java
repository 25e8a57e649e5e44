/*
 * Wraps the ICotacaoRepository service, obtained from ServiceManager, with quotation lookups that
 * mostly pass straight through after turning Identity values into longs. Option lists for
 * dependent fields are queried only once their parent selections on the CotacaoAggregate pass the
 * ModelUtil checks; otherwise an empty list is returned without a service call. Single-item
 * lookups return null for an unset id. pesquisarProdutos is the one multi-step flow: it clears the
 * aggregate's CotacaoCache, searches products, preloads image flags and price-table entries into
 * that cache, and builds item transfer objects through a CotacaoVOFactory that receives this
 * repository. On Android the logged-in user is pushed into the service at construction.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.repository;

import com.dorrotec.model.api.Identity;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.aprovacao.to.CotacaoAprovacaoTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.ControleCotaTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotaTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoFiltrosTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoItemTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.movimento.to.CotacaoMovimentoTO;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoProdutoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.ControleCotaAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model.CotaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.CotacaoCache;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.aggregate.CotacaoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.aggregate.controlecota.CotacaoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.aggregate.controlecota.CotacaoVOFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.produto.api.produto.geral.to.ProdutoTO;
import com.dorrotec.sim3g.modulo.produto.api.produto.imagem.to.ProdutoImagemTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model.GrupoProdutoEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.dorrotec.model.api.util.ModelUtil.isEmptyAndIsNew;
import static com.dorrotec.model.api.util.ModelUtil.isNotEmptyAndNotNew;
import static com.dorrotec.model.api.util.ModelUtil.listIsEmpty;

public class CotacaoRepository {

    /**
     * Backing service that the lookups below delegate to.
     */
    private ICotacaoRepository repository;
    /**
     * The user is set on the service only when IAmbienteService reports Android; on other
     * environments the service is left as obtained.
     */
    public CotacaoRepository (Usuario usuarioLogado) {
        repository = ServiceManager.get(ICotacaoRepository.class);
        IAmbienteService service = ServiceManager.get(IAmbienteService.class);
        if (service.isAndroid()) {
            repository.setUsuarioLogado(usuarioLogado);
        }
    }

    /**
     * Not a singleton: each call builds a new wrapper and reruns the Android user setup in the
     * constructor.
     */
    public static CotacaoRepository getInstance(Usuario usuarioLogado) {
        return new CotacaoRepository(usuarioLogado);
    }

    public List<ComboTO> buscarUsuarioList(CotacaoAggregate aggregate) throws Exception {
        return repository.buscarUsuarioList(aggregate.getIdUsuarioLogado().longValue());
    }

    public List<ComboTO> buscarSegmentoList() throws Exception {
        return repository.buscarSegmentoList();
    }
    
    /**
     * Filial options need both the professional and the segment; for example, with a professional
     * set but no segment the result is an empty list and the service is not called.
     */
    public List<ComboTO> buscarFilialList(CotacaoAggregate cotacaoAggregate) throws Exception {
        List<ComboTO> filialList = new ArrayList<>();
        if (!isEmptyAndIsNew(cotacaoAggregate.getIdProfissional()) && !isEmptyAndIsNew(cotacaoAggregate.getIdSegmento())){
            Long idProfissional = cotacaoAggregate.getIdProfissional().longValue();
            Long idSegmento = cotacaoAggregate.getIdSegmento().longValue();
            filialList = repository.buscarFilialList(idProfissional, idSegmento);
        }
        return filialList;
    }

    /**
     * Price tables need the professional and the filial. The client and the local are sent only as
     * a pair, so a client chosen without a local is sent as null for both.
     */
    public List<ComboTO> buscarTabelaPrecoList(CotacaoAggregate cotacaoAggregate) throws Exception {
        List<ComboTO> tabelaPrecoList = new ArrayList<>();
        if (!isEmptyAndIsNew(cotacaoAggregate.getIdProfissional()) && !isEmptyAndIsNew(cotacaoAggregate.getIdFilial())){
            Long idProfissional = cotacaoAggregate.getIdProfissional().longValue();
            Long idFilial = cotacaoAggregate.getIdFilial().longValue();
            Long idCliente = null;
            Long idLocal = null;
            if (isNotEmptyAndNotNew(cotacaoAggregate.getIdCliente()) && isNotEmptyAndNotNew(cotacaoAggregate.getIdLocal())){
                idCliente = cotacaoAggregate.getIdCliente().longValue();
                idLocal = cotacaoAggregate.getIdLocal().longValue();
            }
            tabelaPrecoList = repository.buscarTabelaPrecoList(idProfissional, idFilial, idCliente, idLocal);
        }
        return tabelaPrecoList;
    }

    /**
     * Client options depend on the professional alone.
     */
    public List<ComboTO> buscarClienteList(CotacaoAggregate cotacaoAggregate) throws Exception {
        List<ComboTO> clienteList = new ArrayList<>();
        if (!isEmptyAndIsNew(cotacaoAggregate.getIdProfissional())){
            Long idProfissional = cotacaoAggregate.getIdProfissional().longValue();
            clienteList = repository.buscarClienteList(idProfissional);
        }
        return clienteList;
    }

    /**
     * Local options depend on the chosen client.
     */
    public List<ComboTO> buscarLocalList(CotacaoAggregate cotacaoAggregate) throws Exception {
        List<ComboTO> localList = new ArrayList<>();
        if (!isEmptyAndIsNew(cotacaoAggregate.getIdCliente())){
            Long idCliente = cotacaoAggregate.getIdCliente().longValue();
            localList = repository.buscarLocalList(idCliente);
        }
        return localList;
    }

    public List<ComboTO> buscarGrupoProdutoList() throws Exception {
        return repository.buscarGrupoProdutoList();
    }

    /**
     * An unset parent group yields an empty list instead of a query.
     */
    public List<ComboTO> buscarSubGrupoProdutoList(Identity<GrupoProdutoEntity> grupoSuperior) throws Exception {
        return isEmptyAndIsNew(grupoSuperior) ? new ArrayList<>() : repository.buscarSubGrupoProdutoList(grupoSuperior.longValue());
    }

    public List<CotacaoItemTO> pesquisarProdutos(CotacaoAggregate cotacaoAggregate, CotacaoFiltrosTO filtrosTO) throws Exception {
        List<CotacaoItemTO> retorno = new ArrayList<>();
        CotacaoCache cotacaoCache = cotacaoAggregate.getCotacaoCache();
        // The cache is cleared before searching, so the previous search's images, prices and items
        // are dropped even when this search finds nothing.
        cotacaoCache.limparCache();
        List<ProdutoTO> produtoList = repository.pesquisarProdutos(filtrosTO);
        if (!listIsEmpty(produtoList)) {
            // Duplicate product ids collapse in the set, so images and prices are fetched once per
            // distinct product.
            Set<Long> idProdutos = new HashSet<>();
            for (ProdutoTO produtoTO : produtoList) {
                idProdutos.add(produtoTO.getId());
            }
            // Images and prices are loaded into the cache before the VO factory is created over
            // that same cache.
            cotacaoCache.setImagemSet(buscarImagemProdutos(idProdutos));
            cotacaoCache.setMapPreco(buscarTabelaPrecoProdutoList(cotacaoAggregate.getIdTabelaPreco(), idProdutos));
            CotacaoVOFactory voFactory = new CotacaoVOFactory(this, cotacaoAggregate.getCotacaoCache());
            for (ProdutoTO produto : produtoList) {
                long idProduto = produto.getId();
                CotacaoVO cotacaoVO = voFactory.createNew(produto);
                // Each VO is stored under its product id; if a product appears twice in the search
                // result, the later VO replaces the earlier one in the cache, while both items
                // still go into the returned list.
                cotacaoCache.atualizarItemCache(idProduto, cotacaoVO);
                CotacaoItemTO to = cotacaoVO.toCotacaoTO();
                // Marks whether the aggregate already holds this product.
                to.setAdicionado(cotacaoAggregate.isAdicionado(idProduto));
                retorno.add(to);
            }
        }
        return retorno;
    }

    /**
     * Keys price entries by product id. Without a valid price table the map stays empty and no
     * query is made; if two entries share a product id, the later one wins.
     */
    private Map<Long, TabelaPrecoProdutoTO> buscarTabelaPrecoProdutoList(Identity<TabelaPrecoEntity> idTabelaPreco, Set<Long> idsProduto) throws Exception {
        Map<Long, TabelaPrecoProdutoTO> mapPreco = new HashMap<>();
        if (isNotEmptyAndNotNew(idTabelaPreco)) {
            List<TabelaPrecoProdutoTO> tppList = repository.buscarTabelaPrecoProdutoList(idTabelaPreco.longValue(), new ArrayList<>(idsProduto));
            for (TabelaPrecoProdutoTO tpp : tppList) {
                mapPreco.put(tpp.getProduto().getIdLong(), tpp);
            }
        }
        return mapPreco;
    }

    /**
     * The ids go to the service as a list, and the reply is collected back into a set.
     * pesquisarProdutos stores that set as the cache's image set.
     */
    public Set<Long> buscarImagemProdutos(Set<Long> idProdutos) throws Exception {
        List<Long> imagemProdutos = repository.buscarImagemProdutos(new ArrayList<>(idProdutos));
        return new HashSet<>(imagemProdutos);
    }

    public List<ProdutoImagemTO> buscarImagensProduto(Long idProduto) throws Exception {
        return repository.buscarImagensProduto(idProduto);
    }

    public CotaTO buscarCota(Long idCota) throws Exception {
        return repository.buscarCota(idCota);
    }

    public ControleCotaTO buscarLimiteCotaProduto(Long idProduto) throws Exception {
        return repository.buscarLimiteCotaProduto(idProduto);
    }

    public ControleCotaTO buscarLimiteCota(Long idProduto, Long idCota) throws Exception {
        return repository.buscarLimiteCota(idProduto, idCota);
    }

    public ControleCotaTO buscarControleCota(Long idControleCota) throws Exception { return repository.buscarControleCota(idControleCota); }

    public List<CotacaoMovimentoTO> buscarMovimentoList(Long idControleCota) throws Exception { return repository.buscarMovimentoList(idControleCota); }

    public ProdutoTO buscarProduto(Long idProduto) throws Exception { return repository.buscarProduto(idProduto); }

    public List<CotacaoAprovacaoTO> buscarAprovacoes(Long idCota) throws Exception { return repository.buscarAprovacoes(idCota); }

    /**
     * This and the other single-item lookups below return null, not a query result, when the id is
     * unset.
     */
    public ComboTO buscarUsuarioTO(Identity<UsuarioEntity> id) throws Exception {
        return isEmptyAndIsNew(id) ? null : repository.buscarUsuarioTO(id.longValue());
    }

    public ComboTO buscarFilialTO(Identity<FilialEntity> id) throws Exception {
        return isEmptyAndIsNew(id) ? null : repository.buscarFilialTO(id.longValue());
    }

    public ComboTO buscarSegmentoTO(Identity<SegmentoEntity> id) throws Exception {
        return isEmptyAndIsNew(id) ? null : repository.buscarSegmentoTO(id.longValue());
    }

    public ComboTO buscarTabelaPrecoTO(Identity<TabelaPrecoEntity> id) throws Exception {
        return isEmptyAndIsNew(id) ? null : repository.buscarTabelaPrecoTO(id.longValue());
    }

    public ComboTO buscarClienteTO(Identity<ClienteEntity> id) throws Exception {
        return isEmptyAndIsNew(id) ? null : repository.buscarClienteTO(id.longValue());
    }

    public ComboTO buscarLocalTO(Identity<LocalAggregate> id) throws Exception {
        return isEmptyAndIsNew(id) ? null : repository.buscarLocalTO(id.longValue());
    }

    public String gerarNumeroCotacao(Long usuarioLogado) throws Exception {
        return repository.gerarNumeroCotacao(usuarioLogado);
    }

    /**
     * Wraps the raw generated value in an Identity; gerarIdControleCota does the same for control
     * quotas.
     */
    public Identity<CotaEntity> gerarIdCota() throws Exception {
        return Identity.createFrom(repository.gerarIdCota());
    }

    public Identity<ControleCotaAggregate> gerarIdControleCota() throws Exception {
        return Identity.createFrom(repository.gerarIdControleCota());
    }

    /**
     * Hands the whole aggregate to the service and returns the CotacaoTO it produces;
     * finalizarCotacao follows the same pattern.
     */
    public CotacaoTO gravarCotacao(CotacaoAggregate aggregate) throws Exception {
        return repository.gravarCotacao(aggregate);
    }

    public CotacaoTO finalizarCotacao(CotacaoAggregate aggregate) throws Exception {
        return repository.finalizarCotacao(aggregate);
    }

    public String getHorarioLimite() throws Exception {
        return repository.getHorarioLimite();
    }
}
