/*
 * Looks up ProdutoCompendio records on top of PocketDAO. Searches by description or code reuse the
 * inherited busca methods, then keep only the products whose manufacturer matches the given
 * partner. The area lookup gathers compendium ids from two QueryObject runs, over recommended and
 * over applied products in the given areas. It returns those ids as a LazyList bound to the entity
 * manager.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.LazyList;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IProdutoCompendioDAO;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoAplicacaoLazy;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoRecomendadoLazy;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.validation.api.entity.ProdutoCompendioValidacao;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ProdutoCompendioDAO extends PocketDAO implements IProdutoCompendioDAO {

    public ProdutoCompendioDAO() throws DAOException {
        super();
    }

    @Override
    public Class getAcessedClass() {
        return ProdutoCompendio.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new ProdutoCompendioValidacao();
    }

    @Override
    public List buscaProdutoDescricaoPorFabricante(String descricao, boolean iniciaCom, Parceiro fabricante) throws DAOException {
        // The flag is passed as a Boolean to the inherited busca, and that unfiltered result is
        // then narrowed by manufacturer.
        return filtraPorFabricante(busca(descricao, new Boolean(iniciaCom)), fabricante);
    }

    @Override
    public List buscaProdutoCodigoPorFabricante(String codigo, boolean iniciaCom, Parceiro fabricante) throws DAOException {
        return filtraPorFabricante(buscaPorCodigo(codigo, new Boolean(iniciaCom)), fabricante);
    }

    /**
     * Each element is cast to Produto, so the list must hold only Produto instances. Products
     * without a manufacturer are dropped, and fabricante must be non-null once any product has
     * one.
     */
    private List filtraPorFabricante(List lista, Parceiro fabricante) {
        List produtosFiltrados = new ArrayList(0);
        Iterator it = lista.iterator();
        while (it.hasNext()) {
            Produto produto = (Produto) it.next();
            if (produto.getParceiroFabricante() != null && produto.getParceiroFabricante().getPK() == fabricante.getPK()) {
                produtosFiltrados.add(produto);
            }
        }
        return produtosFiltrados;
    }

    @Override
    public List buscaPorProjetoAgricolaArea(Set<Long> ids) throws DAOException {
        Set<Long> idsCompendio = new HashSet<Long>();
        // compêndios dos produtos recomendados nas áreas
        QueryObject query = new QueryObject(ProdutoRecomendado.class);
        // Selects recommendations placed in any of the given area ids that also reference a
        // produtoCompendio.
        query.getGroup().add(new Restriction(IRestriction.IN, "projetoAgricolaArea.idProjetoAgricolaArea", ids));
        query.getGroup().add(new Restriction(IRestriction.IS_NOT_NULL, "produtoCompendio", null));
        List<ProdutoRecomendadoLazy> recomendados = execute(query);
        for (ProdutoRecomendadoLazy recomendado : recomendados) {
            // An id of 0 is treated as no compendium and skipped, and the set merges repeats.
            // Recommendations with compendia 3, 0, 3 and 4 add only 3 and 4.
            if (recomendado.getIdProdutoCompendio() != 0L) {
                idsCompendio.add(recomendado.getIdProdutoCompendio());
            }
        }
        // compêndios dos produtos aplicados nas áreas
        QueryObject query1 = new QueryObject(ProdutoAplicacao.class);
        // The same restrictions are applied to ProdutoAplicacao, so compendia that were only
        // applied in these areas, never recommended, are found too.
        query1.getGroup().add(new Restriction(IRestriction.IN, "projetoAgricolaArea.idProjetoAgricolaArea", ids));
        query1.getGroup().add(new Restriction(IRestriction.IS_NOT_NULL, "produtoCompendio", null));
        List<ProdutoAplicacaoLazy> aplicados = execute(query1);
        for (ProdutoAplicacaoLazy aplicado : aplicados) {
            // Ids already taken from recommendations are not duplicated. With 3 and 4 from above
            // and applications using 4 and 9, the set ends as 3, 4 and 9, in HashSet order.
            if (aplicado.getIdProdutoCompendio() != 0L) {
                idsCompendio.add(aplicado.getIdProdutoCompendio());
            }
        }
        // The LazyList receives ids rather than loaded entities, paired with this DAO's entity
        // manager.
        return new LazyList(getEntityManager(), idsCompendio);
    }

    @Override
    public List<ComboTO> getListComboTO(String term) {
        //não implementado
        return null;
    }

    @Override
    public List getList(String termo, String descricao, String codigo, Set<Long> idsNotIn, Class<?> class1) {
        //não implementado
        return null;
    }

    @Override
    public SearchReturn getListComboTO(String term, int first, int rowsPg) {
        //não implementado
        return null;
    }

}
