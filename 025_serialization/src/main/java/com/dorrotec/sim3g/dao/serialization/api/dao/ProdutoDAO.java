/*
 * Serves Produto lookups for the serialization layer by combining persistence searches with
 * in-memory filtering of entity lists. Text searches build a Search from the inherited manager
 * with one ilike criterion, and the descricao and codigo searches feed private filters that narrow
 * the result by fabricante, grupo or linha. Other lookups walk the product lists held by related
 * entities, read id sets from ILazyList instances, or run QueryObject queries through execute and
 * wrap the collected ids in a LazyList. Lazy Produto subclasses are read through their stored ids
 * instead of navigating associations.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.api.ICodigo;
import com.dorrotec.entity.util.api.comparator.ByteComparator;
import com.dorrotec.entity.util.api.engine.BuscaByte;
import com.dorrotec.entity.util.api.fieldreturn.ReturnIdnAtivo;
import com.dorrotec.persistence.api.ILazyList;
import com.dorrotec.persistence.api.LazyList;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.persistence.api.util.LongSetUtils;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.dao.api.IProdutoGradeDAO;
import com.dorrotec.sim3g.dao.serialization.api.consulta.ProdutoConsulta;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoAplicacaoLazy;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoLazy;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoRecomendadoLazy;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.validation.api.entity.ProdutoValidacao;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Interface de persistência para a entidade Produto.
 */
public class ProdutoDAO extends PocketDAO implements IProdutoDAO {

    /**
     * Construtor padrão.
     */
    public ProdutoDAO() throws DAOException {
        super();
    }

    /**
     * Names Produto as the entity class handled by this DAO.
     */
    @Override
    public Class getAcessedClass() {
        return Produto.class;
    }

    /**
     * Each call creates a new ProdutoValidacao.
     */
    @Override
    public EntityValidator getValidador() {
        return new ProdutoValidacao();
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.dao.api.IProdutoDAO#buscaPorDescricao(java.lang.String, boolean)
     */
    @Override
    public List buscaPorDescricao(String txt, boolean caseSensitive) throws DAOException {
        List lista = new ArrayList(0);
        try {
            // A null, empty or whitespace-only term skips the search and returns getList() as is;
            // e.g. "  " trims to length 0 and takes this branch.
            if (txt == null || (txt != null && txt.trim().length() == 0)) {
                return getList();
            }
            // Otherwise one Search is built with a single ilike criterion on descricao, passing
            // caseSensitive through to CriterionUtil.
            Search srch = manager.createSearch();
            srch.add(CriterionUtil.ilike("descricao", txt, caseSensitive));
            return srch.list();
        } catch (PersistenceException e) {
            // A PersistenceException is rethrown as a DAOException with the key exception.dao and
            // the entity name as its argument, keeping the original as cause.
            throw new DAOException("exception.dao", new Object[]{new String("Prduto")}, e);
        }
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.dao.api.IProdutoDAO#buscaPorCodigo(java.lang.String, boolean)
     */
    @Override
    public List buscaPorCodigo(String txt, boolean caseSensitive) throws DAOException {
        List lista = new ArrayList(0);
        try {
            // Same blank-term rule as the descricao search: null or blank text returns getList(),
            // and any other text is matched with ilike on codigo.
            if (txt == null || (txt != null && txt.trim().length() == 0)) {
                return getList();
            }
            Search srch = manager.createSearch();
            srch.add(CriterionUtil.ilike("codigo", txt, caseSensitive));
            return srch.list();
        } catch (PersistenceException e) {
            throw new DAOException("exception.dao", new Object[]{new String("Prduto")}, e);
        }
    }

    @Override
    public List buscaPorProdutoGradeCodigoBarra(String txt, boolean caseSensitive) throws DAOException {
        List produtos = new ArrayList(0);

        // Delegates the barcode match to the ProdutoGrade DAO from DAOFactory, then climbs from
        // each grade through getWVesProduto() to its Produto.
        IProdutoGradeDAO produtoGradeDao = (IProdutoGradeDAO) DAOFactory.getDao(ProdutoGrade.class);
        List produtoGradeList = produtoGradeDao.buscaPorCodigoBarra(txt, caseSensitive);

        // Holds the product ids already added, so each product appears once, in the order of its
        // first matching grade; e.g. grades of products 5, 5 and 7 yield [5, 7].
        Set set = new HashSet();

        for (Iterator it = produtoGradeList.iterator(); it.hasNext(); ) {
            ProdutoGrade pg = (ProdutoGrade) it.next();
            Produto produto = pg.getWVesProduto().getProduto();
            Long idProduto = new Long(produto.getIdProduto());
            if (!set.contains(idProduto)) {
                produtos.add(produto);
                set.add(idProduto);
            }
        }

        return produtos;
    }

    /**
     * Runs the descricao search first, then keeps only products of the given fabricante, so a
     * blank descricao filters the whole getList() result.
     */
    public List buscaProdutoDescricaoPorFabricante(String descricao, boolean caseSensiteve, Parceiro fabricante) throws DAOException {
        return filtraPorFabricante(buscaPorDescricao(descricao, caseSensiteve), fabricante);
    }

    /**
     * Runs the descricao search, then narrows it to the given GrupoProduto in memory.
     */
    public List buscaProdutoDescricaoPorGrupo(String descricao, boolean caseSensiteve, GrupoProduto grupo) throws DAOException {
        return filtraPorGrupo(buscaPorDescricao(descricao, caseSensiteve), grupo);
    }

    /**
     * Runs the descricao search, then keeps products listed under the given Linha.
     */
    public List buscaProdutoDescricaoPorLinha(String descricao, boolean caseSensiteve, Linha linha) throws DAOException {
        return filtraPorLinha(buscaPorDescricao(descricao, caseSensiteve), linha);
    }

    /**
     * Runs the codigo search, then narrows it to the given GrupoProduto.
     */
    public List buscaProdutoCodigoPorGrupo(String codigo, boolean caseSensiteve, GrupoProduto grupo) throws DAOException {
        return filtraPorGrupo(buscaPorCodigo(codigo, caseSensiteve), grupo);
    }

    /**
     * Runs the codigo search, then keeps products of the given fabricante.
     */
    public List buscaProdutoCodigoPorFabricante(String codigo, boolean caseSensiteve, Parceiro fabricante) throws DAOException {
        return filtraPorFabricante(buscaPorCodigo(codigo, caseSensiteve), fabricante);
    }

    /**
     * Runs the codigo search, then keeps products listed under the given Linha.
     */
    public List buscaProdutoCodigoPorLinha(String codigo, boolean caseSensiteve, Linha linha) throws DAOException {
        return filtraPorLinha(buscaPorCodigo(codigo, caseSensiteve), linha);
    }

    /**
     * Keeps products whose fabricante PK equals the given one; a product without fabricante is
     * dropped before the argument is read, but the argument must be non-null once any product has
     * one.
     */
    private List filtraPorFabricante(List lista, Parceiro fabricante) {
        List produtosFiltrados = new ArrayList(0);
        for (Iterator it = lista.iterator(); it.hasNext(); ) {
            Produto produto = (Produto) it.next();
            if (produto.getParceiroFabricante() != null && produto.getParceiroFabricante().getPK() == fabricante.getPK()) {
                produtosFiltrados.add(produto);
            }
        }
        return produtosFiltrados;
    }

    /**
     * Compares every Linha of each product and adds the product on each PK match, so a product
     * whose line list holds the target twice is added twice; getLinhaList must not return null.
     */
    private List filtraPorLinha(List lista, Linha linha) {
        List produtoLinha = new ArrayList(0);
        List fils = new ArrayList(0);
        for (Iterator it = lista.iterator(); it.hasNext(); ) {
            Produto produto = (Produto) it.next();
            for (Iterator i = produto.getLinhaList().iterator(); i.hasNext(); ) {
                Linha l = (Linha) i.next();
                if (l.getPK() == linha.getPK()) {
                    produtoLinha.add(produto);
                }
            }
        }
        return produtoLinha;
    }

    /**
     * Keeps products whose GrupoProduto PK matches the given group; products with no group are
     * skipped.
     */
    private List filtraPorGrupo(List lista, GrupoProduto grupo) {
        List produtosGrupo = new ArrayList(0);

        for (Iterator it = lista.iterator(); it.hasNext(); ) {
            Produto produto = (Produto) it.next();
            if (produto.getGrupoProduto() != null && produto.getGrupoProduto().getPK() == grupo.getPK()) {
                produtosGrupo.add(produto);
            }
        }

        return produtosGrupo;
    }

    public ICodigo busca(String codigo) throws DAOException {
        throw new DAOException("Não implementado...");
    }

    public List busca(GrupoProduto grupo, byte idnAtivo) throws DAOException {
        List produtoList = grupo.getProdutoList();

        // An idnAtivo of -1 returns the group's list unfiltered; any other value filters it on the
        // idnAtivo field through BuscaByte with a ByteComparator over ReturnIdnAtivo.
        if (produtoList != null && idnAtivo != -1) {
            produtoList = BuscaByte.filtraPorCampo(produtoList.iterator(), idnAtivo, new ByteComparator(new ReturnIdnAtivo()));
        }

        // A group whose product list is null yields a new empty list instead of null.
        return produtoList == null ? new ArrayList(0) : produtoList;
    }

    public List busca(Local filial, byte idnAtivo) throws DAOException {
        // Concatenates the product lists of every Linha of the filial, so a product found in two
        // lines appears twice in the result.
        List linhas = filial.getLinhaList();
        List retorno = new ArrayList(0);
        Linha lp = null;
        for (Iterator i = linhas.iterator(); i.hasNext(); ) {
            lp = (Linha) i.next();
            retorno.addAll(lp.getProdutoList());
        }
        // The same rule as the group lookup applies: -1 means no idnAtivo filtering.
        if (idnAtivo != -1) {
            retorno = BuscaByte.filtraPorCampo(retorno.iterator(), idnAtivo, new ByteComparator(new ReturnIdnAtivo()));
        }
        return retorno;
    }

    public List busca(Linha linha) throws DAOException {
        // Returns the line's own product list, or a new empty list when it is null.
        return linha.getProdutoList() == null ? new ArrayList(0) : linha.getProdutoList();
    }

    public List busca(Parceiro fabricante) throws DAOException {
        // Returns the fabricante's product list, or a new empty list when it is null.
        return fabricante.getProdutoList() == null ? new ArrayList(0) : fabricante.getProdutoList();
    }

    public List busca(String txt, boolean caseSensiteve, boolean forVenda) throws DAOException {
        List lista = new ArrayList(0);
        try {
            // Searches on descricao with the same blank-term rule and error wrapping as
            // buscaPorDescricao.
            if (txt == null || (txt != null && txt.trim().length() == 0)) {
                return getList();
            }
            Search srch = manager.createSearch();
            srch.add(CriterionUtil.ilike("descricao", txt, caseSensiteve));
            return srch.list();
        } catch (PersistenceException e) {
            throw new DAOException("exception.dao", new Object[]{new String("Prduto")}, e);
        }
    }

    public boolean verificaTemPreco(Produto produto, TabelaPreco tabela) {
        // Answers from the id set of the table's product list without walking the products; that
        // list must be an ILazyList or the cast throws ClassCastException, and the long PK is
        // boxed to Long for contains.
        long idProduto = produto.getPK();
        Set ids = ((ILazyList) tabela.getProdutoList()).getIdSet();
        return ids.contains(idProduto);

    }

    public List buscaNaoVinculados(TabelaPreco tp, String percapina, GrupoProduto grupo) throws DAOException {
        throw new DAOException("Não implementado");
    }

    @Override
    public List busca(TipoProduto tipo, Byte idnAtivo) throws DAOException {
        // Returns the type's product list, or a new empty list when it is null.
        return tipo.getProdutoList() == null ? new ArrayList(0) : tipo.getProdutoList();
    }

    @Override
    public List buscaContemPreco(List produtoList, CondicaoPagamento condicaoPagamento) {
        List retorno = new ArrayList();
        // Union of the TabelaPrecoProduto ids of every price table of the condition; each table's
        // list must be an ILazyList for the cast to succeed.
        Set idsTPP = new HashSet();
        for (Iterator it = condicaoPagamento.getTabelaPrecoList().iterator(); it.hasNext(); ) {
            TabelaPreco tp = (TabelaPreco) it.next();
            Set ids = ((ILazyList) tp.getTabelaPrecoProdutoList()).getIdSet();
            idsTPP.addAll(ids);
        }
        // A product is kept when its own TabelaPrecoProduto ids intersect that union; e.g. a union
        // of {10, 11} keeps a product with {11, 20} and drops one with {30}.
        for (Iterator it = produtoList.iterator(); it.hasNext(); ) {
            Produto p = (Produto) it.next();
            Set ids = ((ILazyList) p.getTabelaPrecoProdutoList()).getIdSet();
            // A product whose id set is null is left out of the result.
            if (ids != null) {
                if (LongSetUtils.intersects(idsTPP, ids)) {
                    retorno.add(p);
                }
            }
        }
        return retorno;
    }

    @Override
    public IConsulta criaConsulta() throws DAOException {
        // Builds a ProdutoConsulta over the manager and factory inherited from PocketDAO.
        return new ProdutoConsulta(manager, factory);
    }

    public List busca(Usuario usuario) throws DAOException {
        throw new DAOException("Não implementado");
    }

    @Override
    public List busca(TabelaPreco tabelaPreco) throws DAOException {
        // Returns the table's product list, or a new empty list when it is null.
        return tabelaPreco.getProdutoList() == null ? new ArrayList(0) : tabelaPreco.getProdutoList();
    }

    @Override
    public List buscaPorCodigoOuDescricao(String descricao, TabelaPreco tabelaPreco) throws DAOException {
        throw new DAOException("Não implementado");
    }

    @Override
    public List buscaPorProjetoAgricolaArea(Set<Long> ids) throws DAOException {
        Set<Long> idsProduto = new HashSet<Long>();
        // First query: ProdutoRecomendado rows whose area id is in ids and whose produto is set,
        // read as ProdutoRecomendadoLazy to get the product id without reaching the Produto.
        QueryObject query = new QueryObject(ProdutoRecomendado.class);
        query.getGroup().add(
            new Restriction(IRestriction.IN, "projetoAgricolaArea.idProjetoAgricolaArea", ids));
        query.getGroup().add(new Restriction(IRestriction.IS_NOT_NULL, "produto", null));
        List<ProdutoRecomendadoLazy> recomendados = execute(query);
        for (ProdutoRecomendadoLazy recomendado : recomendados) {
            // A product id of 0 is not added to the set.
            if (recomendado.getIdProduto() != 0)
                idsProduto.add(recomendado.getIdProduto());
        }
        // Second query applies the same restrictions to ProdutoAplicacao; the HashSet merges both,
        // e.g. recommended {3, 4} and applied {4, 9} give {3, 4, 9}.
        QueryObject query1 = new QueryObject(ProdutoAplicacao.class);
        query1.getGroup().add(
            new Restriction(IRestriction.IN, "projetoAgricolaArea.idProjetoAgricolaArea", ids));
        query1.getGroup().add(new Restriction(IRestriction.IS_NOT_NULL, "produto", null));
        List<ProdutoAplicacaoLazy> aplicados = execute(query1);
        for (ProdutoAplicacaoLazy aplicado : aplicados) {
            if (aplicado.getIdProduto() != 0)
                idsProduto.add(aplicado.getIdProduto());
        }

        // Wraps the collected ids in a LazyList bound to the entity manager; since they come from
        // a HashSet, their order is not defined.
        return new LazyList(getEntityManager(), idsProduto);
    }

    @Override
    public List getList(final String term, final String codigo, final String descricao, final Byte[] idnAtivo, final Byte[] tipo, int first, int pageSize, final Class classReturn) {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }

    @Override
    public int getCountProduto(final String term, final String codigo, final String descricao, final Byte[] idnAtivo, final Byte[] tipo) {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }

    @Override
    public List getProdutoListVinculadosCatalogo(final String term, final List<Long> notInId, int first, int pageSize,
            final long idCatalog) {
        throw new RuntimeException("Não implementado ainda");
    }

    @Override
    public SearchReturn getList(final String term, final String descricao, final Byte[] idnAtivo, final Long idCatalog,
            final int first, int pageSize,
            final Set<Long> setExclude, final Class classReturn) {
        throw new RuntimeException("Não implementado ainda");
    }

    public long getIdImagemPadrao(Produto produto) {
        // A ProdutoLazy gives its stored image id; any other Produto reads the PK of its
        // ImagemPadrao, which must then be non-null.
        return produto instanceof ProdutoLazy ? ((ProdutoLazy) produto).getIdImagemPadrao() : produto.getImagemPadrao().getPK();
    }

    public long getIdGrupoProduto(Produto produto) {
        // A ProdutoLazy gives its stored group id; any other Produto reads the PK of its
        // GrupoProduto, which must then be non-null.
        return produto instanceof ProdutoLazy ? ((ProdutoLazy) produto).getIdGrupoProduto() : produto.getGrupoProduto().getPK();
    }

    @Override
    public List<ComboTO> getListComboTO(String term) {
        return null;
    }

    @Override
    public List getListComGrupoProduto(final String term, final String descricao, final String codigoProduto, final Long[] grupoProduto, final Set<Long> setExclude,
            final Class classReturn) {
        return null;
    }

    @Override
    public SearchReturn getList(final String term, final String descricao, int first, int pageSize, final Set<Long> setExclude, Class clazz) {
        return null;
    }

    @Override
    public List getListProdutos(final String term, final String descricao, final String codigoProduto, final Set<Long> setExclude, final Class classReturn) {
        return null;
    }
    
    public SearchReturn getListComboTO(String term, int first, int pageSize) {
        return null;
    }
    
    @Override
    public SearchReturn getProdutosListPorTermoEFilialESegmentoEGrupo(long idSegmento, long idFilial, long idGrupoProduto, long idSubGrupo,
        long idProduto, String termo, Class classReturn) {
        return null;
    }

    @Override
    public List buscarPorTabelaPreco(long idTabelaPreco, Class classReturn) throws DAOException {
        throw new DAOException("Não implementado");
    }
    
    @Override
    public List buscarPorProdutos(Set<Long> idProdutos, Class classReturn) throws DAOException {
        throw new DAOException("Não implementado");
    }

}
