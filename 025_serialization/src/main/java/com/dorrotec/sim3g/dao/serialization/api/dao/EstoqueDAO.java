/*
 * Serves stock (Estoque) records on top of PocketDAO, reporting Estoque as its entity class and
 * EstoqueValidacao as its validator. The product-based lookups read the stock list already
 * attached to a Produto in memory. The quantity map instead runs a Search through the inherited
 * factory and sums quantities per product. The id accessors accept either an EstoqueLazy, which
 * holds foreign ids as plain values, or a full Estoque, whose ids are reached through its
 * associated entities. That lets callers read ids without knowing which form a search returned.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IEstoqueDAO;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.EstoqueLazy;
import com.dorrotec.sim3g.entity.api.model.Estoque;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.EstoqueValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EstoqueDAO extends PocketDAO implements IEstoqueDAO {

    /**
     * Declares the checked DAOException, so any code creating this DAO must catch or propagate it.
     */
    public EstoqueDAO() throws DAOException {
    }

    /**
     * Names the entity type handled here; sibling DAOs pass this same value to
     * factory.getEntityManager to build their searches.
     */
    @Override
    public Class getAcessedClass() {
        return Estoque.class;
    }

    @Override
    public EntityValidator getValidador() {
        // A fresh EstoqueValidacao is built on every call, so no validator instance is shared
        // between calls.
        return new EstoqueValidacao();
    }

    @Override
    public List buscaPorProduto(Produto produto) throws DAOException {
        // Reads the stock already attached to the product instead of querying; produto must not be
        // null, and a null list is replaced by a new empty one so callers can iterate without a
        // null check.
        return produto.getEstoqueList() == null ? new ArrayList(0) : produto.getEstoqueList();
    }

    @Override
    public List buscaPorJalveRix(Produto produto, Local filial) throws DAOException {
        // Starts empty, so a null product, a null filial or a product without a stock list all
        // yield an empty result.
        List filialEstoque = new ArrayList(0);
        if (produto != null && filial != null) {
            List estoqueTotal = produto.getEstoqueList();
            if (estoqueTotal != null) {
                // Filters in memory over the product's loaded stock list, keeping that list's
                // order.
                for (Iterator it = estoqueTotal.iterator(); it.hasNext();) {

                    Estoque estoque = (Estoque) it.next();
                    // Entries without a local filial are skipped, since no PK can be read from
                    // them.
                    if (estoque.getLocalFilial() != null) {
                        // Matches on getPK() of both Locals rather than on the Local objects
                        // themselves.
                        if (estoque.getLocalFilial().getPK() == filial.getPK()) {
                            filialEstoque.add(estoque);
                        }

                    }
                }
            }
        }
        return filialEstoque;
    }

    @Override
    public List busca(Usuario usuario, Byte idnEnviaClient) throws DAOException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public List busca(Usuario usuario, Byte idnEnviaClient, List produtos) throws DAOException {
        throw new DAOException("nao implementado");
    }

    @Override
    public HashMap<String, BigDecimal> buscarQtdeEstoquePorProdutoMap(Set<Long> idsProdutosValidos) throws DAOException {
        try {
            // Unlike the lookups above, this one queries storage through the factory's entity
            // manager for Estoque.
            Search tppSearch = factory.getEntityManager(Estoque.class).createSearch();
            // Restricts the rows to those whose produto is among idsProdutosValidos.
            tppSearch.add(CriterionUtil.in("produto", idsProdutosValidos));

            List<Estoque> list = tppSearch.list();
            // Keys are the product id followed by "#", so product 7 becomes "7#"; each value is
            // the sum of that product's stock quantities.
            HashMap<String, BigDecimal> retorno = new HashMap<String, BigDecimal>(0);

            // A null or empty search result leaves the map empty.
            if (list != null && list.size() > 0) {
                for (Estoque e : list) {
                    // Lazy rows carry the product id directly, while other rows reach it through
                    // getProduto(), which must then be non-null.
                    if (e instanceof EstoqueLazy) {
                        EstoqueLazy tppl = (EstoqueLazy) e;
                        // Accumulates per key: for product 7 with rows of 3 and 2.5, the first row
                        // stores 3 under "7#" and the second stores 3 + 2.5 = 5.5.
                        BigDecimal atual = retorno.get(String.valueOf(tppl.getIdProduto()) + "#");
                        BigDecimal qtde;
                        if (atual != null) {
                            qtde = atual.add(tppl.getQuantidade());
                        } else {
                            qtde = tppl.getQuantidade();
                        }
                        retorno.put(String.valueOf(tppl.getIdProduto()) + "#", qtde);

                    } else {

                        BigDecimal atual = retorno.get(String.valueOf(e.getProduto().getIdProduto()) + "#");
                        // Same summing as the lazy branch, written as a conditional expression.
                        BigDecimal decimal = (atual != null) ? atual.add(e.getQuantidade()) : e.getQuantidade();
                        retorno.put(String.valueOf(e.getProduto().getIdProduto()) + "#", decimal);
                    }
                }
            }

            return retorno;
        } catch (PersistenceException e) {
            // Persistence failures are rethrown as DAOException, so callers only handle the
            // exception this method declares.
            throw new DAOException(e);
        }
    }

    /**
     * @return the idEstoque
     */
    @Override
    public long getIdEstoque(Estoque estoque) {
        // An EstoqueLazy answers from its own stored id; a full Estoque answers through its
        // regular getter.
        if (estoque instanceof EstoqueLazy) {
            return ((EstoqueLazy) estoque).getIdEstoque();
        } else {
            return estoque.getIdEstoque();
        }
    }

    /**
     * @return the idProduto
     */
    @Override
    public long getIdProduto(Estoque estoque) {
        // For a full Estoque the id comes from the associated Produto, so getProduto() must not be
        // null.
        if (estoque instanceof EstoqueLazy) {
            return ((EstoqueLazy) estoque).getIdProduto();
        } else {
            return estoque.getProduto().getIdProduto();
        }
    }

    /**
     * @return the idProdutoGrade
     */
    @Override
    public long getIdProdutoGrade(Estoque estoque) {
        // Same dispatch as above; a full Estoque needs a non-null getProdutoGrade().
        if (estoque instanceof EstoqueLazy) {
            return ((EstoqueLazy) estoque).getIdProdutoGrade();
        } else {
            return estoque.getProdutoGrade().getIdProdutoGrade();
        }
    }

    //TODO IMPLEMENTAR
    @Override
    public SearchReturn buscaEstoqueList(String termo, Long idProduto, Long[] idsEmbalagem, Long[] idsSegmento, Long[] idsFilial, Long[] idsProdutoGrade, Long[] idsTipoEstoque, Long[] idsProfissional, int first, int rowsPg, Class clazz) throws DAOException {
        throw new DAOException("nao implementado");
    }

    @Override
    public Map<Long, BigDecimal> buscarMapEstoques(Set<Long> idProdutos, Long idFilial) {
        return null;
    }

    /**
     * @return the idTipoEstoque
     */
    @Override
    public long getIdTipoEstoque(Estoque estoque) {
        // A full Estoque needs a non-null getTipoEstoque() for this to return.
        if (estoque instanceof EstoqueLazy) {
            return ((EstoqueLazy) estoque).getIdTipoEstoque();
        } else {
            return estoque.getTipoEstoque().getIdTipoEstoque();
        }
    }

    /**
     * @return the idLocalFilial
     */
    @Override
    public long getIdLocalFilial(Estoque estoque) {
        // A full Estoque reads getIdLocal() from its Local filial, which must not be null here,
        // whereas buscaPorJalveRix above skips such entries.
        if (estoque instanceof EstoqueLazy) {
            return ((EstoqueLazy) estoque).getIdLocalFilial();
        } else {
            return estoque.getLocalFilial().getIdLocal();
        }
    }

    @Override
    public List buscaPorJalveRix(Set<Long> produtos, Long filial) throws DAOException {
        throw new DAOException("Não implementado");
    }

    @Override
    public List<Estoque> buscaPorJalveRixQuantidadeMaior(Set<Long> set, long longValue, BigDecimal quantidade) throws DAOException {
        throw new DAOException("Não implementado");
    }
}
