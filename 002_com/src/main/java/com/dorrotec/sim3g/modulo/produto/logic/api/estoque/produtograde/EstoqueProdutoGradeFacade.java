/*
 * Builds stock views for one product. It loads the product, reads its active stock records and
 * splits their quantities into four separate buckets: branch plus segment, branch only, segment
 * only, and neither. Each bucket then becomes sorted transfer objects. There are two parallel
 * pipelines: one sums by stock type for records without a grade item, and the other sums by grade
 * size, with colour totals nested under each size, for records that have one. The grouping helpers
 * remove the records they consume from a shared list, so the three removing passes run before the
 * final pass that takes the leftovers. The product, user and stock-type map live in fields between
 * calls, so a product must be set before any stock query runs.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.estoque.produtograde;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.query.SegmentoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.api.estoque.facade.IEstoqueFacade;
import com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.facade.IEstoqueProdutoGradeFacade;
import com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.facade.IEstoqueProdutoGradeFacadeListener;
import com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.to.DadosIniciaisEstoqueGradeTO;
import com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.to.DadosIniciaisEstoqueProdutoGradeTO;
import com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.to.EstoqueGradeFilialTO;
import com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.to.EstoqueGradeSegmentoTO;
import com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.to.EstoqueGradeTO;
import com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.to.EstoqueGradeTipoEstoqueTO;
import com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.to.EstoqueProdutoGradeCorTO;
import com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.to.EstoqueProdutoGradeFilialTO;
import com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.to.EstoqueProdutoGradeSegmentoTO;
import com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.to.EstoqueProdutoGradeTO;
import com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.to.EstoqueProdutoGradeTamanhoTO;
import com.dorrotec.sim3g.modulo.produto.api.estoque.to.LoteTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.estoque.model.EstoqueEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.estoque.model.EstoqueEntityRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.estoque.model.LoteVO;
import com.dorrotec.sim3g.modulo.produto.logic.api.estoque.model.TipoEstoqueVO;
import com.dorrotec.sim3g.modulo.produto.logic.api.estoque.query.EstoqueQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregateRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtograde.model.CorVO;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtograde.model.ProdutoGradeAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtograde.model.ProdutoGradeAggregateRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtograde.model.TamanhoVO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.sequence.ISequenceGenerator;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.Validate;

public class EstoqueProdutoGradeFacade implements IEstoqueProdutoGradeFacade {
    /**
     * Known stock types keyed by getCodigo, while the per-group maps built below are keyed by
     * getSglTipoEstoque. atualizarTipoEstoqueSemEstoque walks these values to add a zero row for
     * every type a group lacks. With the public constructor this stays null until
     * getDadosIniciaisEstoqueTO loads it.
     */
    Map<String, TipoEstoqueVO> tipoEstoqueMap;
    /**
     * Product whose stock is read. It is set by the public constructor or alterarProduto, and
     * getEstoqueEntity, getEstoqueEntityProdutoGrade and getChaveEstoque all need it.
     */
    ProdutoAggregate produto;

    /**
     * Event delegator created in both constructors. pesquisaEstoque and pesquisaLote push their
     * results through it instead of returning them.
     */
    IEstoqueProdutoGradeFacadeListener listener;

    /**
     * Assigned only by the package-private constructor. Every stock query validates that it is
     * present and not new, so an instance built with the public constructor fails those checks.
     */
    Identity<UsuarioEntity> idUsuario;

    /**
     * Stored and exposed through getTipoControleEstoque; nothing else in this class reads it.
     */
    IEstoqueFacade.TipoControleEstoque tipoControleEstoque;

    /**
     * Loads the stock-type map eagerly, so a repository failure here makes construction throw. No
     * product is set, so alterarProduto or getDadosIniciaisEstoqueTO must run before any stock
     * query.
     */
    EstoqueProdutoGradeFacade(Identity<UsuarioEntity> idUsuario, IEstoqueFacade.TipoControleEstoque tipoControleEstoque) throws Exception {
        this.idUsuario = idUsuario;
        this.tipoControleEstoque = tipoControleEstoque;
        this.listener = EventDelegatorFactory.createEventDelegator(IEstoqueProdutoGradeFacadeListener.class);
        this.getTipoEstoqueMap();
    }

    /**
     * Loads the product only when the id is non-zero. A RepositoryException is printed and
     * swallowed, which leaves produto null. The user, control type and stock-type map are not set
     * here.
     */
    public EstoqueProdutoGradeFacade(long idProduto) {
        if (idProduto != 0) {
            Identity<ProdutoAggregate> produtoIdenty = Identity.createFrom(idProduto);
            try {
                this.produto = new ProdutoAggregateRepository().get(produtoIdenty);
            } catch (RepositoryException e) {
                e.printStackTrace();
            }
        }
        this.listener = EventDelegatorFactory.createEventDelegator(IEstoqueProdutoGradeFacadeListener.class);
    }

    /**
     * Returns the listener field, which both constructors fill from
     * EventDelegatorFactory.createEventDelegator, cast to the delegator type so callers can reach
     * it as such.
     */
    public EventDelegatorFactory.IEventDelegator<IEstoqueProdutoGradeFacadeListener> getEventDelegatorEstoque() {
        return (EventDelegatorFactory.IEventDelegator<IEstoqueProdutoGradeFacadeListener>) listener;
    }

    public IEstoqueFacade.TipoControleEstoque getTipoControleEstoque() {
        return tipoControleEstoque;
    }

    /**
     * Replaces the cached product; a null id leaves the current one unchanged. The id string
     * becomes an Identity and the product is reloaded from the repository on every call, and any
     * repository exception is passed on to the caller.
     */
    public void alterarProduto(String idProduto) throws Exception {
        if (idProduto != null) {
            Identity<ProdutoAggregate> produto = Identity.createFrom(idProduto);
            this.produto = new ProdutoAggregateRepository().get(produto);
        }
    }

    /**
     * Entry point for the stock screen. It switches to the given product and returns its code and
     * description, the user's branch and segment combos, the stock-type combo and the grouped
     * stock list.
     */
    public DadosIniciaisEstoqueGradeTO getDadosIniciaisEstoqueTO(String produto) throws Exception {
        // Blank ids such as "   " are rejected with this message key before any lookup.
        if (produto == null || (produto != null && produto.trim().length() == 0)) {
            throw new WSException("standard.pedido.itens.selecione.produto");
        }
        // Must run before the code and description are read below, since this.produto is what they
        // use.
        this.alterarProduto(produto);

        DadosIniciaisEstoqueGradeTO to = new DadosIniciaisEstoqueGradeTO();

        to.setCodigoProduto(this.produto.getCodigo());
        to.setDescricaoProduto(this.produto.getDescricao());

        // Both helpers validate the idUsuario field; the argument passed here is that same field.
        to.setFilialList(this.getFilialList(idUsuario));
        to.setSegmentoList(this.getSegmentoList(idUsuario));

        // Only records without a grade item are read here (isLote false), with no branch, segment
        // or type filter.
        List<EstoqueEntity> estoqueEntityList = getEstoqueEntity(idUsuario, null, null, null, false);

        // Loads the type map lazily for instances built without it, so the zero-fill and the type
        // combo below have data.
        if (tipoEstoqueMap == null) {
            this.getTipoEstoqueMap();
        }

        // Obtendo varios estoques por filial e segmento
        Map<Long, Map<Long, Map<String, EstoqueGradeTipoEstoqueTO>>> estoquePorFilialESegmento = getEstoquePorFilialESegmento(estoqueEntityList);
        // This call and the one before it, and the next one, must keep their order. Each removes
        // the records it grouped from estoqueEntityList, so getEstoquePorTipoEstoque then sees
        // only records with neither a branch nor a segment. Any of them returns null when no
        // record matched.
        Map<Long, Map<String, EstoqueGradeTipoEstoqueTO>> estoquePorFilial = getEstoquePorFilial(estoqueEntityList);
        Map<Long, Map<String, EstoqueGradeTipoEstoqueTO>> estoquePorSegmento = getEstoquePorSegmento(estoqueEntityList);

        Map<String, EstoqueGradeTipoEstoqueTO> estoquePorTipoEstoque = getEstoquePorTipoEstoque(estoqueEntityList);

        // The combo follows each type's ordem; for example, types with ordem 3, 1 and 2 are listed
        // as 1, 2, 3.
        List<TipoEstoqueVO> tipoEstoqueOrdenadoList = ordenaTipoEstoque(this.tipoEstoqueMap);
        to.setTipoEstoqueList(getTipoEstoqueComboTOList(tipoEstoqueOrdenadoList));

        // criaEstoqueTO skips null buckets, so a product with no matching stock yields an empty
        // list.
        to.setEstoqueList(criaEstoqueTO(estoquePorFilialESegmento, estoquePorFilial, estoquePorSegmento, estoquePorTipoEstoque));

        return to;
    }

    /**
     * Groups records that have both a saved branch and a saved segment as branch id -> segment id
     * -> stock-type sigla -> summed quantity. Records counted here are removed through the
     * iterator, so the list passed in must support Iterator.remove. Returns null rather than an
     * empty map when none qualify.
     */
    private Map<Long, Map<Long, Map<String, EstoqueGradeTipoEstoqueTO>>> getEstoquePorFilialESegmento(List<EstoqueEntity> estoqueEntityList) {
        Map<Long, Map<Long, Map<String, EstoqueGradeTipoEstoqueTO>>> map = null;

        if (estoqueEntityList != null) {
            Iterator<EstoqueEntity> it = estoqueEntityList.iterator();
            while (it.hasNext()) {
                EstoqueEntity estoque = it.next();
                Identity<FilialEntity> filial = estoque.getFilial();
                Identity<SegmentoEntity> segmento = estoque.getSegmento();

                // A branch or segment identity that is null or reports isNew is treated as absent
                // throughout these groupings.
                if (filial != null && !filial.isNew()) {
                    if (segmento != null && !segmento.isNew()) {
                        if (map == null) {
                            map = new HashMap<Long, Map<Long, Map<String, EstoqueGradeTipoEstoqueTO>>>(0);
                        }

                        // Inner maps are created on first use. For example, records for branch 4
                        // with segment 9 and branch 4 with segment 2 share one branch entry that
                        // holds two segment maps.
                        if (!map.containsKey(filial.longValue())) {
                            map.put(filial.longValue(), new HashMap<Long, Map<String, EstoqueGradeTipoEstoqueTO>>(0));
                        }

                        Map<Long, Map<String, EstoqueGradeTipoEstoqueTO>> segmentoMap = map.get(filial.longValue());

                        if (!segmentoMap.containsKey(segmento.longValue())) {
                            segmentoMap.put(segmento.longValue(), new HashMap<String, EstoqueGradeTipoEstoqueTO>(0));
                        }

                        Map<String, EstoqueGradeTipoEstoqueTO> tipoEstoqueMap = segmentoMap.get(segmento.longValue());

                        atualizaEstoqueTipoEstoque(tipoEstoqueMap, estoque);

                        // Removing the record keeps later passes from seeing it. The four bucket
                        // conditions are disjoint anyway, so the removal only shrinks the work
                        // those passes do.
                        it.remove();
                    }
                }
            }
        }

        return map;
    }

    /**
     * Same pattern for records with a saved branch but no saved segment, keyed branch id -> sigla.
     * Consumed records are removed, and null is returned when none match.
     */
    private Map<Long, Map<String, EstoqueGradeTipoEstoqueTO>> getEstoquePorFilial(List<EstoqueEntity> estoqueEntityList) {
        Map<Long, Map<String, EstoqueGradeTipoEstoqueTO>> map = null;

        if (estoqueEntityList != null) {
            Iterator<EstoqueEntity> it = estoqueEntityList.iterator();
            while (it.hasNext()) {
                EstoqueEntity estoque = it.next();
                Identity<FilialEntity> filial = estoque.getFilial();
                Identity<SegmentoEntity> segmento = estoque.getSegmento();

                if (filial != null && !filial.isNew()) {
                    if (segmento == null || segmento.isNew()) {
                        if (map == null) {
                            map = new HashMap<Long, Map<String, EstoqueGradeTipoEstoqueTO>>(0);
                        }

                        if (!map.containsKey(filial.longValue())) {
                            map.put(filial.longValue(), new HashMap<String, EstoqueGradeTipoEstoqueTO>(0));
                        }

                        Map<String, EstoqueGradeTipoEstoqueTO> tipoEstoqueMap = map.get(filial.longValue());

                        atualizaEstoqueTipoEstoque(tipoEstoqueMap, estoque);

                        it.remove();
                    }
                }
            }
        }

        return map;
    }

    /**
     * Segment-only records, meaning a saved segment and no saved branch, keyed segment id ->
     * sigla. Consumed records are removed, and null is returned when none match.
     */
    private Map<Long, Map<String, EstoqueGradeTipoEstoqueTO>> getEstoquePorSegmento(List<EstoqueEntity> estoqueEntityList) {
        Map<Long, Map<String, EstoqueGradeTipoEstoqueTO>> map = null;

        if (estoqueEntityList != null) {
            Iterator<EstoqueEntity> it = estoqueEntityList.iterator();
            while (it.hasNext()) {
                EstoqueEntity estoque = it.next();
                Identity<SegmentoEntity> segmento = estoque.getSegmento();
                Identity<FilialEntity> filial = estoque.getFilial();

                if (segmento != null && !segmento.isNew()) {
                    if (filial == null || filial.isNew()) {
                        if (map == null) {
                            map = new HashMap<Long, Map<String, EstoqueGradeTipoEstoqueTO>>(0);
                        }

                        if (!map.containsKey(segmento.longValue())) {
                            map.put(segmento.longValue(), new HashMap<String, EstoqueGradeTipoEstoqueTO>(0));
                        }

                        Map<String, EstoqueGradeTipoEstoqueTO> tipoEstoqueMap = map.get(segmento.longValue());

                        atualizaEstoqueTipoEstoque(tipoEstoqueMap, estoque);

                        it.remove();
                    }
                }
            }
        }

        return map;
    }

    /**
     * Collects records with neither a saved branch nor a saved segment into one sigla -> quantity
     * map. Unlike the other passes it removes nothing; after them, the list holds only such
     * records anyway.
     */
    private Map<String, EstoqueGradeTipoEstoqueTO> getEstoquePorTipoEstoque(List<EstoqueEntity> estoqueEntityList) {
        HashMap<String, EstoqueGradeTipoEstoqueTO> map = null;

        if (estoqueEntityList != null) {
            Iterator<EstoqueEntity> it = estoqueEntityList.iterator();
            while (it.hasNext()) {
                EstoqueEntity estoque = it.next();
                Identity<SegmentoEntity> segmento = estoque.getSegmento();
                Identity<FilialEntity> filial = estoque.getFilial();

                if ((filial == null || filial.isNew()) && (segmento == null || segmento.isNew())) {
                    if (map == null) {
                        map = new HashMap<String, EstoqueGradeTipoEstoqueTO>(0);
                    }

                    atualizaEstoqueTipoEstoque(map, estoque);
                }
            }
        }

        return map;
    }

    /**
     * Adds a record's quantity into the map under its stock type's sigla, so the record must carry
     * a TipoEstoqueVO. The first record for a sigla creates the TO, passing the sigla as both of
     * its first two arguments plus the type's description and ordem. Later records are summed with
     * DecimalUtils.somar; for example, 5 and 3 under the same sigla give 8.
     */
    private void atualizaEstoqueTipoEstoque(Map<String, EstoqueGradeTipoEstoqueTO> tipoEstoqueMap, EstoqueEntity estoque) {
        TipoEstoqueVO tipoEstoqueVO = estoque.getTipoEstoqueVO();
        if (!tipoEstoqueMap.containsKey(tipoEstoqueVO.getSglTipoEstoque())) {
            EstoqueGradeTipoEstoqueTO to = new EstoqueGradeTipoEstoqueTO(tipoEstoqueVO.getSglTipoEstoque(),
                    tipoEstoqueVO.getSglTipoEstoque(), tipoEstoqueVO.getDescricao(), estoque.getQuantidade(), tipoEstoqueVO.getOrdem());
            tipoEstoqueMap.put(tipoEstoqueVO.getSglTipoEstoque(), to);
        } else {
            EstoqueGradeTipoEstoqueTO to = tipoEstoqueMap.get(tipoEstoqueVO.getSglTipoEstoque());
            BigDecimal quantidade = DecimalUtils.somar(to.getQuantidadeEstoque(), estoque.getQuantidade());
            to.setQuantidadeEstoque(quantidade);
        }
    }

    /**
     * Lists active branches linked to the user as combo entries. Validation checks the idUsuario
     * field while the query uses the argument; the only caller passes that same field.
     */
    private List<ComboTO> getFilialList(Identity<UsuarioEntity> usuario) throws Exception {
        Validate.notNull(idUsuario, "Usuario: é necessário informar um usuário para pesquisar as filiais.");
        Validate.isTrue(!idUsuario.isNew(), "Usuario: é necessário informar um usuário para pesquisar as filiais.");
        FilialQueryBuilder query = FilialQueryBuilder.and();
        query.usuario(usuario, true);
        query.somenteAtivos();
        FilialEntityRepository repository = new FilialEntityRepository();
        List<ComboTO> filiais = repository.getListPorQueryBuilder(query);
        return ModelUtil.configureComboToList(filiais, true, true);
    }

    /**
     * Lists active segments for the user. Here both the validation and the query use the idUsuario
     * field, and the argument is not read.
     */
    private List<ComboTO> getSegmentoList(Identity<UsuarioEntity> usuario) throws Exception {
        Validate.notNull(idUsuario, "Usuario: é necessário informar um usuário para pesquisar as filiais.");
        Validate.isTrue(!idUsuario.isNew(), "Usuario: é necessário informar um usuário para pesquisar as filiais.");
        SegmentoQueryBuilder query = SegmentoQueryBuilder.and();
        query.usuario(idUsuario, true);
        query.somenteAtivos();

        List<ComboTO> segmentos = new SegmentoEntityRepository().getComboTOList(query);

        return ModelUtil.configureComboToList(segmentos, true, true);
    }

    /**
     * Re-runs the four-way grouping with optional branch and segment filters, and sends the list
     * to listeners via atualizarEstoqueList instead of returning it. Null or blank ids mean no
     * filter. The type map is not reloaded here, so if it is null no zero rows are added.
     */
    public void pesquisaEstoque(String idFilial, String idSegmento) throws Exception {
        List<EstoqueEntity> estoqueEntityList = getEstoqueEntity(idUsuario, idFilial, idSegmento, null, false);

        // Same required order as in getDadosIniciaisEstoqueTO: the three removing passes come
        // before getEstoquePorTipoEstoque.
        Map<Long, Map<Long, Map<String, EstoqueGradeTipoEstoqueTO>>> estoquePorFilialESegmento = getEstoquePorFilialESegmento(estoqueEntityList);
        Map<Long, Map<String, EstoqueGradeTipoEstoqueTO>> estoquePorFilial = getEstoquePorFilial(estoqueEntityList);
        Map<Long, Map<String, EstoqueGradeTipoEstoqueTO>> estoquePorSegmento = getEstoquePorSegmento(estoqueEntityList);
        Map<String, EstoqueGradeTipoEstoqueTO> estoquePorTipoEstoque = getEstoquePorTipoEstoque(estoqueEntityList);

        List<EstoqueGradeTO> estoques = criaEstoqueTO(estoquePorFilialESegmento, estoquePorFilial, estoquePorSegmento, estoquePorTipoEstoque);

        this.listener.atualizarEstoqueList(estoques);
    }

    /**
     * Reads records including those with a grade item (isLote true), filtered by branch, segment
     * and stock type, and sends their flattened lots to listeners. idTipoEstoque must be null or a
     * numeric string; anything else makes new Long throw NumberFormatException.
     */
    public void pesquisaLote(String idFilial, String idSegmento, String idTipoEstoque) throws Exception {
        List<EstoqueEntity> estoqueEntityList = getEstoqueEntity(idUsuario, idFilial, idSegmento, idTipoEstoque, true);
        List<LoteTO> loteTOList = criaLoteListPorEstoqueEntity(estoqueEntityList);
        this.listener.atualizarLoteList(loteTOList);
    }

    /**
     * Rebuilds the stock-type field from the repository, keyed by getCodigo. If two types share a
     * code, the later one replaces the earlier.
     */
    private void getTipoEstoqueMap() throws Exception {
        List<TipoEstoqueVO> tipoEstoqueVOList = new EstoqueEntityRepository().getTipoEstoqueVOList();
        this.tipoEstoqueMap = new HashMap<String, TipoEstoqueVO>();
        for (TipoEstoqueVO tpVO : tipoEstoqueVOList) {
            tipoEstoqueMap.put(tpVO.getCodigo(), tpVO);
        }
    }

    /**
     * Turns the types into combo entries of code and description, keeping the order given, before
     * handing them to configureComboToList.
     */
    private List<ComboTO> getTipoEstoqueComboTOList(List<TipoEstoqueVO> tipoPedidoVOList) {
        List<ComboTO> retorno = new ArrayList<ComboTO>();
        for (TipoEstoqueVO tipoEstoqueVO : tipoPedidoVOList) {
            retorno.add(new ComboTO(tipoEstoqueVO.getCodigo(), tipoEstoqueVO.getDescricao()));
        }
        return ModelUtil.configureComboToList(retorno, false, true);
    }

    /**
     * Builds the stock query shared by getDadosIniciaisEstoqueTO, pesquisaEstoque and
     * pesquisaLote, and requires a loaded product. The usuario argument never enters the query;
     * only the idUsuario field is validated.
     */
    private List<EstoqueEntity> getEstoqueEntity(Identity<UsuarioEntity> usuario, String idFilial, String idSegmento, String idTipoEstoque,
            boolean isLote) throws Exception {
        Validate.notNull(idUsuario, "Usuario: é necessário informar um usuário para pesquisar as filiais.");
        Validate.notNull(produto, "Produto: é necessário informar um produto para carregar o estoque.");
        Validate.isTrue(!idUsuario.isNew(), "Usuario: é necessário informar um usuário para pesquisar as filiais.");

        EstoqueQueryBuilder query = new EstoqueQueryBuilder();
        query.produto(produto.getId());

        // Outside lot searches, only records without a grade item are read; with isLote true, both
        // kinds come back.
        if (!isLote) {
            query.possuiProdutoGrade(false);
        }

        // Whitespace-only ids are ignored like null, so " " means all branches; the same holds for
        // segments below.
        if (idFilial != null && !idFilial.trim().equals("")) {
            Identity<FilialEntity> filial = Identity.createFrom(idFilial);
            query.filial(filial);
        }

        if (idSegmento != null && !idSegmento.trim().equals("")) {
            Identity<SegmentoEntity> segmento = Identity.createFrom(idSegmento);
            query.segmento(segmento);
        }

        // Only null skips this filter; an empty string reaches new Long and fails.
        if (idTipoEstoque != null) {
            query.tipoEstoque(new Long(idTipoEstoque));
        }

        query.somenteAtivos();
        List<EstoqueEntity> estoqueList = new EstoqueEntityRepository().getList(query);

        return estoqueList;
    }

    /**
     * Queries records that do have a grade item, for the branch in filialTO and for either the
     * segments listed inside filialTO or the single segmentoTO. When filialTO carries segments,
     * segmentoTO is not used.
     */
    private List<EstoqueEntity> getEstoqueEntityProdutoGrade(Identity<UsuarioEntity> usuario, EstoqueGradeFilialTO filialTO,
            EstoqueGradeSegmentoTO segmentoTO) throws Exception {
        Validate.notNull(idUsuario, "Usuario: é necessário informar um usuário para pesquisar as filiais.");
        Validate.notNull(produto, "Produto: é necessário informar um produto para carregar o estoque.");
        Validate.isTrue(!idUsuario.isNew(), "Usuario: é necessário informar um usuário para pesquisar as filiais.");

        Identity<FilialEntity> filial = Identity.createFrom(filialTO != null ? filialTO.getChave() : null);
        Identity<SegmentoEntity> segmento = Identity.createFrom(segmentoTO != null ? segmentoTO.getChave() : null);

        Set<Long> segmentos = null;

        // Each segment key must be a numeric string, since Long.parseLong throws otherwise; for
        // example, segments "3" and "5" give the set {3, 5}.
        if (filialTO != null && filialTO.getSegmentos() != null && filialTO.getSegmentos().size() > 0) {
            Iterator it = filialTO.getSegmentos().iterator();
            while (it.hasNext()) {
                EstoqueGradeSegmentoTO to = (EstoqueGradeSegmentoTO) it.next();
                if (segmentos == null) {
                    segmentos = new HashSet<Long>(0);
                }
                segmentos.add(Long.parseLong(to.getChave()));
            }
        }

        EstoqueQueryBuilder query = new EstoqueQueryBuilder();
        query.produto(produto.getId());
        query.possuiProdutoGrade(true);
        query.filial(filial);

        // The segment set, when built, wins over the single segment identity; only one of the two
        // filters is applied.
        if (segmentos != null) {
            query.segmentos(segmentos);
        } else {
            query.segmento(segmento);
        }

        query.somenteAtivos();
        List<EstoqueEntity> estoqueList = new EstoqueEntityRepository().getList(query);

        return estoqueList;
    }

    /**
     * Turns the four buckets into one list in a fixed order: branch+segment entries, branch-only
     * entries, segment-only entries, then at most one entry for totals with no branch or segment.
     * Each entry gets a fresh key from getChaveEstoque, and a null bucket adds nothing. Each
     * group's types are zero-filled from the type map, then sorted by the natural order of
     * EstoqueGradeTipoEstoqueTO.
     */
    private List<EstoqueGradeTO> criaEstoqueTO(Map<Long, Map<Long, Map<String, EstoqueGradeTipoEstoqueTO>>> estoquePorFilialESegmento,
            Map<Long, Map<String, EstoqueGradeTipoEstoqueTO>> estoquePorFilial,
            Map<Long, Map<String, EstoqueGradeTipoEstoqueTO>> estoquePorSegmento, Map<String, EstoqueGradeTipoEstoqueTO> estoquePorTipoEstoque)
                    throws Exception {
        FilialEntityRepository filialEntityRepository = new FilialEntityRepository();
        SegmentoEntityRepository segmentoEntityRepository = new SegmentoEntityRepository();

        List<EstoqueGradeTO> estoqueTOList = new ArrayList<EstoqueGradeTO>(0);
        if (estoquePorFilialESegmento != null) {
            List<EstoqueGradeTO> list = new ArrayList<EstoqueGradeTO>(0);
            for (Map.Entry<Long, Map<Long, Map<String, EstoqueGradeTipoEstoqueTO>>> entryFilial : estoquePorFilialESegmento.entrySet()) {

                Identity<FilialEntity> idFilial = Identity.createFrom(entryFilial.getKey());

                // One repository lookup per branch, and below per segment, fetches the combo whose
                // id and description fill the TOs.
                ComboTO filialComboTO = filialEntityRepository.getFilialComboTO(idFilial);
                List<EstoqueGradeSegmentoTO> estoqueSegmentos = new ArrayList<EstoqueGradeSegmentoTO>(0);

                // Segments inside a branch keep HashMap iteration order; only the branch entries
                // themselves are sorted afterwards.
                for (Map.Entry<Long, Map<String, EstoqueGradeTipoEstoqueTO>> entrySegmento : entryFilial.getValue().entrySet()) {

                    Identity<SegmentoEntity> idSegmento = Identity.createFrom(entrySegmento.getKey());

                    ComboTO segmentoComboTO = segmentoEntityRepository.getComboTO(idSegmento);
                    Map<String, EstoqueGradeTipoEstoqueTO> tipoEstoqueMap = entrySegmento.getValue();
                    // Adds zero rows so each segment shows every known type. For example, with
                    // types A and B known but only A stocked, the result is A with its sum and B
                    // with zero.
                    atualizarTipoEstoqueSemEstoque(tipoEstoqueMap);

                    List<EstoqueGradeTipoEstoqueTO> estoqueTipoEstoqueList = new ArrayList<EstoqueGradeTipoEstoqueTO>(0);
                    estoqueTipoEstoqueList.addAll(new ArrayList(tipoEstoqueMap.values()));
                    Collections.sort(estoqueTipoEstoqueList);

                    EstoqueGradeSegmentoTO segmentoTO = new EstoqueGradeSegmentoTO(segmentoComboTO.getId(), segmentoComboTO.getDescricao(),
                            estoqueTipoEstoqueList);

                    estoqueSegmentos.add(segmentoTO);
                }

                // The branch TO gets the segment list and null for its own type list, the reverse
                // of the branch-only case below.
                EstoqueGradeFilialTO filialTO = new EstoqueGradeFilialTO(filialComboTO.getId(), filialComboTO.getDescricao(), estoqueSegmentos,
                        null);

                EstoqueGradeTO estoqueTO = new EstoqueGradeTO();
                // Each entry draws one value from the product's sequence, so building this list
                // advances that sequence once per entry.
                estoqueTO.setChave(getChaveEstoque());
                estoqueTO.setFilial(filialTO);
                list.add(estoqueTO);
            }
            // Orders the branch entries by comparing getFilial() of their branch TOs with
            // compareTo.
            Collections.sort(list, new Comparator<EstoqueGradeTO>() {
                public int compare(EstoqueGradeTO o1, EstoqueGradeTO o2) {
                    return o1.getFilial().getFilial().compareTo(o2.getFilial().getFilial());
                }
            });
            estoqueTOList.addAll(list);
        }
        if (estoquePorFilial != null) {
            List<EstoqueGradeTO> list = new ArrayList<EstoqueGradeTO>(0);
            for (Map.Entry<Long, Map<String, EstoqueGradeTipoEstoqueTO>> entryFilial : estoquePorFilial.entrySet()) {

                Identity<FilialEntity> idFilial = Identity.createFrom(entryFilial.getKey());
                ComboTO filialComboTO = filialEntityRepository.getFilialComboTO(idFilial);

                Map<String, EstoqueGradeTipoEstoqueTO> tipoEstoqueMap = entryFilial.getValue();
                atualizarTipoEstoqueSemEstoque(tipoEstoqueMap);

                List<EstoqueGradeTipoEstoqueTO> estoqueTipoEstoqueList = new ArrayList<EstoqueGradeTipoEstoqueTO>(0);
                estoqueTipoEstoqueList.addAll(tipoEstoqueMap.values());
                Collections.sort(estoqueTipoEstoqueList);

                // Branch-only entries carry the type list directly and no segments.
                EstoqueGradeFilialTO filialTO = new EstoqueGradeFilialTO(filialComboTO.getId(), filialComboTO.getDescricao(), null,
                        estoqueTipoEstoqueList);

                EstoqueGradeTO estoqueTO = new EstoqueGradeTO();
                estoqueTO.setChave(getChaveEstoque());
                estoqueTO.setFilial(filialTO);
                list.add(estoqueTO);
            }
            Collections.sort(list, new Comparator<EstoqueGradeTO>() {
                public int compare(EstoqueGradeTO o1, EstoqueGradeTO o2) {
                    return o1.getFilial().getFilial().compareTo(o2.getFilial().getFilial());
                }
            });
            estoqueTOList.addAll(list);
        }
        if (estoquePorSegmento != null) {
            List<EstoqueGradeTO> list = new ArrayList<EstoqueGradeTO>(0);
            for (Map.Entry<Long, Map<String, EstoqueGradeTipoEstoqueTO>> entrySegmento : estoquePorSegmento.entrySet()) {

                Identity<SegmentoEntity> idSegmento = Identity.createFrom(entrySegmento.getKey());
                ComboTO segmentoComboTO = segmentoEntityRepository.getComboTO(idSegmento);

                Map<String, EstoqueGradeTipoEstoqueTO> tipoEstoqueMap = entrySegmento.getValue();
                atualizarTipoEstoqueSemEstoque(tipoEstoqueMap);

                List<EstoqueGradeTipoEstoqueTO> estoqueTipoEstoqueList = new ArrayList<EstoqueGradeTipoEstoqueTO>(0);
                estoqueTipoEstoqueList.addAll(tipoEstoqueMap.values());
                Collections.sort(estoqueTipoEstoqueList);

                EstoqueGradeSegmentoTO segmentoTO = new EstoqueGradeSegmentoTO(segmentoComboTO.getId(), segmentoComboTO.getDescricao(),
                        estoqueTipoEstoqueList);
                EstoqueGradeTO estoqueTO = new EstoqueGradeTO();
                estoqueTO.setChave(getChaveEstoque());
                estoqueTO.setSegmento(segmentoTO);
                list.add(estoqueTO);
            }
            // Segment-only entries are ordered by comparing getSegmento() of their segment TOs.
            Collections.sort(list, new Comparator<EstoqueGradeTO>() {
                public int compare(EstoqueGradeTO o1, EstoqueGradeTO o2) {
                    return o1.getSegmento().getSegmento().compareTo(o2.getSegmento().getSegmento());
                }
            });
            estoqueTOList.addAll(list);
        }
        // The leftover records form a single entry that has only the type list, with no branch or
        // segment.
        if (estoquePorTipoEstoque != null) {
            atualizarTipoEstoqueSemEstoque(estoquePorTipoEstoque);
            List<EstoqueGradeTipoEstoqueTO> estoqueTipoEstoqueList = new ArrayList<EstoqueGradeTipoEstoqueTO>(0);
            estoqueTipoEstoqueList.addAll(estoquePorTipoEstoque.values());
            Collections.sort(estoqueTipoEstoqueList);

            EstoqueGradeTO estoqueTO = new EstoqueGradeTO();
            estoqueTO.setChave(getChaveEstoque());
            estoqueTO.setEstoqueTipoEstoque(estoqueTipoEstoqueList);
            estoqueTOList.add(estoqueTO);
        }
        return estoqueTOList;
    }

    /**
     * For each type in the field map whose sigla is missing from the given map, inserts a
     * zero-quantity TO with the type's description and ordem; existing entries are left as they
     * are. Does nothing when the field map is null.
     */
    private void atualizarTipoEstoqueSemEstoque(Map<String, EstoqueGradeTipoEstoqueTO> tipoEstoqueMap) {
        if (this.tipoEstoqueMap != null) {
            Iterator<TipoEstoqueVO> it = this.tipoEstoqueMap.values().iterator();
            while (it.hasNext()) {
                TipoEstoqueVO vo = it.next();

                if (!tipoEstoqueMap.containsKey(vo.getSglTipoEstoque())) {

                    EstoqueGradeTipoEstoqueTO to = new EstoqueGradeTipoEstoqueTO(vo.getSglTipoEstoque(), vo.getSglTipoEstoque(),
                            vo.getDescricao(), DecimalUtils.zero(), vo.getOrdem());

                    tipoEstoqueMap.put(vo.getSglTipoEstoque(), to);
                }
            }
        }
    }

    /**
     * Keys come from the ISequenceGenerator service under a per-product sequence name; for
     * example, product id 42 draws from "p42". A loaded product is required.
     */
    private String getChaveEstoque() throws Exception {
        ISequenceGenerator sequenceGenerator = ServiceManager.get(ISequenceGenerator.class);
        return sequenceGenerator.next("p" + this.produto.getId().toString());
    }

    /**
     * Flattens every lot of every record into a LoteTO labelled with its record's stock-type
     * description; records without lots add nothing. The lot id, as a string, becomes the key.
     */
    private List<LoteTO> criaLoteListPorEstoqueEntity(List<EstoqueEntity> estoqueList) {
        List<LoteTO> retorno = new ArrayList<LoteTO>();
        for (EstoqueEntity estoqueEntity : estoqueList) {
            String tipoEstoque = estoqueEntity.getTipoEstoqueVO().getDescricao();
            for (LoteVO vo : estoqueEntity.getLoteList()) {
                LoteTO lote = new LoteTO();
                lote.setChave(String.valueOf(vo.getIdLote()));
                lote.setCodigo(vo.getCodigo());
                lote.setDescricao(vo.getDescricao());
                lote.setQuantidade(vo.getQuantidade());
                lote.setDescricaoTipoEstoque(tipoEstoque);
                retorno.add(lote);
            }
        }
        return retorno;
    }

    /**
     * Copies the map's values and sorts the copy in ascending ordem; the map itself is not
     * changed.
     */
    private List<TipoEstoqueVO> ordenaTipoEstoque(Map<String, TipoEstoqueVO> mapTipoEstoqueList) {
        List<TipoEstoqueVO> retorno = new ArrayList<TipoEstoqueVO>(mapTipoEstoqueList.values());
        // ordena por ordem
        Collections.sort(retorno, new Comparator<TipoEstoqueVO>() {
            public int compare(TipoEstoqueVO vo1, TipoEstoqueVO vo2) {
                // Only the sign of the difference matters; for example, ordem 2 against 5 gives
                // -3, which puts 2 first.
                return (int) (vo1.getOrdem() - vo2.getOrdem());
            }
        });
        return retorno;
    }

    /**
     * Grade view of the current product. It reads records with a grade item for the selected
     * branch and segments, groups them four ways by size with per-colour totals, and returns them
     * with the product's code and description. The product is not reloaded here, so it must
     * already be set.
     */
    public DadosIniciaisEstoqueProdutoGradeTO getDadosIniciaisEstoqueProdutoGradeTO(EstoqueGradeFilialTO filialTO,
            EstoqueGradeSegmentoTO segmentoTO) throws Exception {
        List<EstoqueEntity> estoqueEntityList = getEstoqueEntityProdutoGrade(idUsuario, filialTO, segmentoTO);

        // Obtendo varios estoques por filial e segmento
        Map<Long, Map<Long, Map<Long, EstoqueProdutoGradeTamanhoTO>>> estoqueGradePorFilialESegmento = getEstoqueGradePorFilialESegmento(
                estoqueEntityList);
        // As in getDadosIniciaisEstoqueTO, the first three grouping calls remove what they consume
        // from estoqueEntityList. This order must hold so that getEstoqueGradePorTamanho sees only
        // records with no branch and no segment.
        Map<Long, Map<Long, EstoqueProdutoGradeTamanhoTO>> estoqueGradePorFilial = getEstoqueGradePorFilial(estoqueEntityList);
        Map<Long, Map<Long, EstoqueProdutoGradeTamanhoTO>> estoqueGradePorSegmento = getEstoqueGradePorSegmento(estoqueEntityList);

        Map<Long, EstoqueProdutoGradeTamanhoTO> estoquePorTamanho = getEstoqueGradePorTamanho(estoqueEntityList);

        List<EstoqueProdutoGradeTO> produtoGradeList = criaEstoqueProdutoGrade(estoqueGradePorFilialESegmento, estoqueGradePorFilial,
                estoqueGradePorSegmento, estoquePorTamanho);

        DadosIniciaisEstoqueProdutoGradeTO to = new DadosIniciaisEstoqueProdutoGradeTO();
        to.setCodigoProduto(this.produto.getCodigo());
        to.setDescricaoProduto(this.produto.getDescricao());
        to.setGrades(produtoGradeList);

        return to;
    }

    /**
     * Groups records with both a saved branch and a saved segment as branch id -> segment id ->
     * size pk -> size TO. A parallel colour map, local to this call and keyed by the string
     * "branch-segment" (for example "7-3" for branch 7 and segment 3), holds size pk -> colour pk
     * -> colour TO for each group. Consumed records are removed, and null is returned when none
     * match.
     */
    private Map<Long, Map<Long, Map<Long, EstoqueProdutoGradeTamanhoTO>>> getEstoqueGradePorFilialESegmento(
            List<EstoqueEntity> estoqueEntityList) throws Exception {
        Map<Long, Map<Long, Map<Long, EstoqueProdutoGradeTamanhoTO>>> map = null;

        if (estoqueEntityList != null) {
            Map<String, Map<Long, Map<Long, EstoqueProdutoGradeCorTO>>> corGradeMap = null;

            Iterator<EstoqueEntity> it = estoqueEntityList.iterator();
            while (it.hasNext()) {
                EstoqueEntity estoque = it.next();
                Identity<FilialEntity> filial = estoque.getFilial();
                Identity<SegmentoEntity> segmento = estoque.getSegmento();

                if (filial != null && !filial.isNew()) {
                    if (segmento != null && !segmento.isNew()) {
                        if (map == null) {
                            map = new HashMap<Long, Map<Long, Map<Long, EstoqueProdutoGradeTamanhoTO>>>(0);
                        }

                        if (corGradeMap == null) {
                            corGradeMap = new HashMap<String, Map<Long, Map<Long, EstoqueProdutoGradeCorTO>>>(0);
                        }

                        if (!map.containsKey(filial.longValue())) {
                            map.put(filial.longValue(), new HashMap<Long, Map<Long, EstoqueProdutoGradeTamanhoTO>>(0));
                        }

                        Map<Long, Map<Long, EstoqueProdutoGradeTamanhoTO>> segmentoMap = map.get(filial.longValue());

                        // The colour map for a group is created together with its segment entry,
                        // so the lookup below always finds it for that group.
                        if (!segmentoMap.containsKey(segmento.longValue())) {
                            segmentoMap.put(segmento.longValue(), new HashMap<Long, EstoqueProdutoGradeTamanhoTO>(0));
                            corGradeMap.put(filial.longValue() + "-" + segmento.longValue(), new HashMap<Long, Map<Long, EstoqueProdutoGradeCorTO>>(0));
                        }

                        Map<Long, EstoqueProdutoGradeTamanhoTO> tamanhoGradeMap = segmentoMap.get(segmento.longValue());

                        atualizaEstoqueGrade(tamanhoGradeMap, corGradeMap.get(filial.longValue() + "-" + segmento.longValue()), estoque);

                        it.remove();
                    }
                }
            }
        }

        return map;
    }

    /**
     * Branch-only records grouped as branch id -> size pk. The colour map here is keyed by branch
     * id alone and is created along with each branch entry. Consumed records are removed, and null
     * is returned when none match.
     */
    private Map<Long, Map<Long, EstoqueProdutoGradeTamanhoTO>> getEstoqueGradePorFilial(List<EstoqueEntity> estoqueEntityList)
            throws Exception {
        Map<Long, Map<Long, EstoqueProdutoGradeTamanhoTO>> map = null;

        if (estoqueEntityList != null) {
            Map<Long, Map<Long, Map<Long, EstoqueProdutoGradeCorTO>>> corGradeMap = null;

            Iterator<EstoqueEntity> it = estoqueEntityList.iterator();
            while (it.hasNext()) {
                EstoqueEntity estoque = it.next();
                Identity<FilialEntity> filial = estoque.getFilial();
                Identity<SegmentoEntity> segmento = estoque.getSegmento();

                if (filial != null && !filial.isNew()) {
                    if (segmento == null || segmento.isNew()) {
                        if (map == null) {
                            map = new HashMap<Long, Map<Long, EstoqueProdutoGradeTamanhoTO>>(0);
                        }

                        if (corGradeMap == null) {
                            corGradeMap = new HashMap<Long, Map<Long, Map<Long, EstoqueProdutoGradeCorTO>>>(0);
                        }

                        if (!map.containsKey(filial.longValue())) {
                            map.put(filial.longValue(), new HashMap<Long, EstoqueProdutoGradeTamanhoTO>(0));
                            corGradeMap.put(filial.longValue(), new HashMap<Long, Map<Long, EstoqueProdutoGradeCorTO>>(0));
                        }

                        Map<Long, EstoqueProdutoGradeTamanhoTO> tamanhoGradeMap = map.get(filial.longValue());

                        atualizaEstoqueGrade(tamanhoGradeMap, corGradeMap.get(filial.longValue()), estoque);

                        it.remove();
                    }
                }
            }
        }

        return map;
    }

    /**
     * Segment-only records grouped as segment id -> size pk, with a colour map keyed by segment
     * id. Consumed records are removed, and null is returned when none match.
     */
    private Map<Long, Map<Long, EstoqueProdutoGradeTamanhoTO>> getEstoqueGradePorSegmento(List<EstoqueEntity> estoqueEntityList)
            throws Exception {
        Map<Long, Map<Long, EstoqueProdutoGradeTamanhoTO>> map = null;

        if (estoqueEntityList != null) {

            Map<Long, Map<Long, Map<Long, EstoqueProdutoGradeCorTO>>> corGradeMap = null;

            Iterator<EstoqueEntity> it = estoqueEntityList.iterator();
            while (it.hasNext()) {
                EstoqueEntity estoque = it.next();
                Identity<SegmentoEntity> segmento = estoque.getSegmento();
                Identity<FilialEntity> filial = estoque.getFilial();

                if (segmento != null && !segmento.isNew()) {
                    if (filial == null || filial.isNew()) {
                        if (map == null) {
                            map = new HashMap<Long, Map<Long, EstoqueProdutoGradeTamanhoTO>>(0);
                        }

                        if (corGradeMap == null) {
                            corGradeMap = new HashMap<Long, Map<Long, Map<Long, EstoqueProdutoGradeCorTO>>>(0);
                        }

                        if (!map.containsKey(segmento.longValue())) {
                            map.put(segmento.longValue(), new HashMap<Long, EstoqueProdutoGradeTamanhoTO>(0));
                            corGradeMap.put(segmento.longValue(), new HashMap<Long, Map<Long, EstoqueProdutoGradeCorTO>>(0));
                        }

                        Map<Long, EstoqueProdutoGradeTamanhoTO> tamanhoGradeMap = map.get(segmento.longValue());

                        atualizaEstoqueGrade(tamanhoGradeMap, corGradeMap.get(segmento.longValue()), estoque);

                        it.remove();
                    }
                }
            }
        }

        return map;
    }

    /**
     * Records with neither a saved branch nor a saved segment go into one size map that shares one
     * colour map; nothing is removed.
     */
    private Map<Long, EstoqueProdutoGradeTamanhoTO> getEstoqueGradePorTamanho(List<EstoqueEntity> estoqueEntityList) throws Exception {
        HashMap<Long, EstoqueProdutoGradeTamanhoTO> map = null;

        if (estoqueEntityList != null) {

            Map<Long, Map<Long, EstoqueProdutoGradeCorTO>> corGradeMap = null;

            Iterator<EstoqueEntity> it = estoqueEntityList.iterator();
            while (it.hasNext()) {
                EstoqueEntity estoque = it.next();
                Identity<SegmentoEntity> segmento = estoque.getSegmento();
                Identity<FilialEntity> filial = estoque.getFilial();

                if ((filial == null || filial.isNew()) && (segmento == null || segmento.isNew())) {
                    if (map == null) {
                        map = new HashMap<Long, EstoqueProdutoGradeTamanhoTO>(0);
                    }

                    if (corGradeMap == null) {
                        corGradeMap = new HashMap<Long, Map<Long, EstoqueProdutoGradeCorTO>>(0);
                    }

                    atualizaEstoqueGrade(map, corGradeMap, estoque);
                }
            }
        }

        return map;
    }

    /**
     * Folds one record into its group's size map and size -> colour map. It loads the record's
     * ProdutoGradeAggregate from the repository on every call to learn the size and colour.
     * Records whose colour is null or has pk 0 count only toward the size total. For example,
     * records for size M with blue 2, red 1 and blue 4 leave M at 7 with colours blue 6 and red 1.
     */
    private void atualizaEstoqueGrade(Map<Long, EstoqueProdutoGradeTamanhoTO> tamanhoMap,
            Map<Long, Map<Long, EstoqueProdutoGradeCorTO>> tamanhoCorMap, EstoqueEntity estoque) throws Exception {

        ProdutoGradeAggregate produtoGrade = new ProdutoGradeAggregateRepository().get(estoque.getProdutoGrade());
        TamanhoVO tamanho = produtoGrade.getTamanho();

        CorVO cor = produtoGrade.getCor();

        if (cor != null && cor.getPk() != 0) {
            // Colour totals are kept per size, so the same colour under two sizes is summed
            // separately.
            if (!tamanhoCorMap.containsKey(tamanho.getPk())) {
                tamanhoCorMap.put(tamanho.getPk(), new HashMap<Long, EstoqueProdutoGradeCorTO>(0));
            }
            Map<Long, EstoqueProdutoGradeCorTO> corMap = tamanhoCorMap.get(tamanho.getPk());
            if (!corMap.containsKey(cor.getPk())) {
                EstoqueProdutoGradeCorTO to = new EstoqueProdutoGradeCorTO();
                to.setChave(String.valueOf(cor.getPk()));
                to.setCor(cor.getDescricao());
                to.setQuantidadeEstoque(estoque.getQuantidade());
                corMap.put(cor.getPk(), to);
            } else {
                EstoqueProdutoGradeCorTO to = corMap.get(cor.getPk());
                BigDecimal quantidade = DecimalUtils.somar(to.getQuantidadeEstoque(), estoque.getQuantidade());
                to.setQuantidadeEstoque(quantidade);
            }
        }
        // The size total is summed for every record, coloured or not; the first record for a size
        // also sets its key, description and ordem.
        if (!tamanhoMap.containsKey(tamanho.getPk())) {
            EstoqueProdutoGradeTamanhoTO to = new EstoqueProdutoGradeTamanhoTO();
            to.setChave(String.valueOf(tamanho.getPk()));
            to.setTamanho(tamanho.getDescricao());
            to.setQuantidadeEstoque(estoque.getQuantidade());
            to.setOrdem(tamanho.getOrdem());
            tamanhoMap.put(tamanho.getPk(), to);
        } else {
            EstoqueProdutoGradeTamanhoTO to = tamanhoMap.get(tamanho.getPk());
            BigDecimal quantidade = DecimalUtils.somar(to.getQuantidadeEstoque(), estoque.getQuantidade());
            to.setQuantidadeEstoque(quantidade);
        }

        // The size TO's colour list is rebuilt and sorted after every coloured record, so once the
        // last record is folded in, it holds all of that size's colours. A size that never had a
        // colour gets no list here.
        if (tamanhoCorMap.containsKey(tamanho.getPk())) {
            EstoqueProdutoGradeTamanhoTO to = tamanhoMap.get(tamanho.getPk());
            List<EstoqueProdutoGradeCorTO> cores = new ArrayList<EstoqueProdutoGradeCorTO>(
                    tamanhoCorMap.get(tamanho.getPk()).values());
            Collections.sort(cores);
            to.setCores(cores);
        }
    }

    /**
     * Builds the grade list in the same order as criaEstoqueTO: branch+segment entries,
     * branch-only entries, segment-only entries, then one entry of sizes with no branch or
     * segment. Unlike criaEstoqueTO, it assigns no keys and adds no zero rows, so only sizes that
     * have records appear. Sizes are sorted by the natural order of EstoqueProdutoGradeTamanhoTO.
     */
    private List<EstoqueProdutoGradeTO> criaEstoqueProdutoGrade(Map<Long, Map<Long, Map<Long, EstoqueProdutoGradeTamanhoTO>>> estoqueGradePorFilialESegmento,
            Map<Long, Map<Long, EstoqueProdutoGradeTamanhoTO>> estoqueGradePorFilial,
            Map<Long, Map<Long, EstoqueProdutoGradeTamanhoTO>> estoqueGradePorSegmento, Map<Long, EstoqueProdutoGradeTamanhoTO> estoquePorTamanho)
                    throws Exception {
        FilialEntityRepository filialEntityRepository = new FilialEntityRepository();
        SegmentoEntityRepository segmentoEntityRepository = new SegmentoEntityRepository();

        List<EstoqueProdutoGradeTO> estoqueTOList = new ArrayList<EstoqueProdutoGradeTO>(0);
        if (estoqueGradePorFilialESegmento != null) {
            List<EstoqueProdutoGradeTO> list = new ArrayList<EstoqueProdutoGradeTO>(0);
            for (Map.Entry<Long, Map<Long, Map<Long, EstoqueProdutoGradeTamanhoTO>>> entryFilial : estoqueGradePorFilialESegmento.entrySet()) {

                Identity<FilialEntity> idFilial = Identity.createFrom(entryFilial.getKey());

                ComboTO filialComboTO = filialEntityRepository.getFilialComboTO(idFilial);
                List<EstoqueProdutoGradeSegmentoTO> estoqueSegmentos = new ArrayList<EstoqueProdutoGradeSegmentoTO>(0);

                // Segments within a branch stay in HashMap order; only branch entries are sorted
                // afterwards.
                for (Map.Entry<Long, Map<Long, EstoqueProdutoGradeTamanhoTO>> entrySegmento : entryFilial.getValue().entrySet()) {

                    Identity<SegmentoEntity> idSegmento = Identity.createFrom(entrySegmento.getKey());

                    ComboTO segmentoComboTO = segmentoEntityRepository.getComboTO(idSegmento);
                    Map<Long, EstoqueProdutoGradeTamanhoTO> tamnahoMap = entrySegmento.getValue();

                    List<EstoqueProdutoGradeTamanhoTO> estoqueTamanhoList = new ArrayList<EstoqueProdutoGradeTamanhoTO>(0);
                    estoqueTamanhoList.addAll(new ArrayList(tamnahoMap.values()));
                    Collections.sort(estoqueTamanhoList);

                    EstoqueProdutoGradeSegmentoTO segmentoTO = new EstoqueProdutoGradeSegmentoTO();
                    segmentoTO.setChave(segmentoComboTO.getId());
                    segmentoTO.setSegmento(segmentoComboTO.getDescricao());
                    segmentoTO.setTamanhos(estoqueTamanhoList);

                    estoqueSegmentos.add(segmentoTO);
                }

                // Branch TOs here get segments but no sizes, while branch-only entries below get
                // sizes and no segments.
                EstoqueProdutoGradeFilialTO filialTO = new EstoqueProdutoGradeFilialTO();
                filialTO.setChave(filialComboTO.getId());
                filialTO.setFilial(filialComboTO.getDescricao());
                filialTO.setSegmentos(estoqueSegmentos);
                EstoqueProdutoGradeTO estoqueTO = new EstoqueProdutoGradeTO();
                estoqueTO.setFilial(filialTO);
                list.add(estoqueTO);
            }
            // Orders branch entries by comparing getFilial() of their branch TOs with compareTo.
            Collections.sort(list, new Comparator<EstoqueProdutoGradeTO>() {
                public int compare(EstoqueProdutoGradeTO o1, EstoqueProdutoGradeTO o2) {
                    return o1.getFilial().getFilial().compareTo(o2.getFilial().getFilial());
                }
            });
            estoqueTOList.addAll(list);
        }
        if (estoqueGradePorFilial != null) {
            List<EstoqueProdutoGradeTO> list = new ArrayList<EstoqueProdutoGradeTO>(0);
            for (Map.Entry<Long, Map<Long, EstoqueProdutoGradeTamanhoTO>> entryFilial : estoqueGradePorFilial.entrySet()) {

                Identity<FilialEntity> idFilial = Identity.createFrom(entryFilial.getKey());
                ComboTO filialComboTO = filialEntityRepository.getFilialComboTO(idFilial);

                Map<Long, EstoqueProdutoGradeTamanhoTO> tamanhoMap = entryFilial.getValue();

                List<EstoqueProdutoGradeTamanhoTO> estoqueTamanhoList = new ArrayList<EstoqueProdutoGradeTamanhoTO>(0);
                estoqueTamanhoList.addAll(tamanhoMap.values());
                Collections.sort(estoqueTamanhoList);

                EstoqueProdutoGradeFilialTO filialTO = new EstoqueProdutoGradeFilialTO();
                filialTO.setChave(filialComboTO.getId());
                filialTO.setFilial(filialComboTO.getDescricao());
                filialTO.setTamanhos(estoqueTamanhoList);
                EstoqueProdutoGradeTO estoqueTO = new EstoqueProdutoGradeTO();
                estoqueTO.setFilial(filialTO);
                list.add(estoqueTO);
            }
            Collections.sort(list, new Comparator<EstoqueProdutoGradeTO>() {
                public int compare(EstoqueProdutoGradeTO o1, EstoqueProdutoGradeTO o2) {
                    return o1.getFilial().getFilial().compareTo(o2.getFilial().getFilial());
                }
            });
            estoqueTOList.addAll(list);
        }
        if (estoqueGradePorSegmento != null) {
            List<EstoqueProdutoGradeTO> list = new ArrayList<EstoqueProdutoGradeTO>(0);
            for (Map.Entry<Long, Map<Long, EstoqueProdutoGradeTamanhoTO>> entrySegmento : estoqueGradePorSegmento.entrySet()) {

                Identity<SegmentoEntity> idSegmento = Identity.createFrom(entrySegmento.getKey());
                ComboTO segmentoComboTO = segmentoEntityRepository.getComboTO(idSegmento);

                Map<Long, EstoqueProdutoGradeTamanhoTO> tamanhoMap = entrySegmento.getValue();

                List<EstoqueProdutoGradeTamanhoTO> estoqueTamanhoList = new ArrayList<EstoqueProdutoGradeTamanhoTO>(0);
                estoqueTamanhoList.addAll(tamanhoMap.values());
                Collections.sort(estoqueTamanhoList);

                EstoqueProdutoGradeSegmentoTO segmentoTO = new EstoqueProdutoGradeSegmentoTO();
                segmentoTO.setChave(segmentoComboTO.getId());
                segmentoTO.setSegmento(segmentoComboTO.getDescricao());
                segmentoTO.setTamanhos(estoqueTamanhoList);

                EstoqueProdutoGradeTO estoqueTO = new EstoqueProdutoGradeTO();
                estoqueTO.setSegmento(segmentoTO);
                list.add(estoqueTO);
            }
            // Segment-only entries are ordered by comparing getSegmento() of their segment TOs.
            Collections.sort(list, new Comparator<EstoqueProdutoGradeTO>() {
                public int compare(EstoqueProdutoGradeTO o1, EstoqueProdutoGradeTO o2) {
                    return o1.getSegmento().getSegmento().compareTo(o2.getSegmento().getSegmento());
                }
            });
            estoqueTOList.addAll(list);
        }
        // The leftover sizes form one entry that has no branch or segment.
        if (estoquePorTamanho != null) {
            List<EstoqueProdutoGradeTamanhoTO> estoqueTamanhoList = new ArrayList<EstoqueProdutoGradeTamanhoTO>(0);
            estoqueTamanhoList.addAll(estoquePorTamanho.values());
            Collections.sort(estoqueTamanhoList);

            EstoqueProdutoGradeTO estoqueTO = new EstoqueProdutoGradeTO();
            estoqueTO.setTamanhos(estoqueTamanhoList);
            estoqueTOList.add(estoqueTO);
        }
        return estoqueTOList;
    }
}
