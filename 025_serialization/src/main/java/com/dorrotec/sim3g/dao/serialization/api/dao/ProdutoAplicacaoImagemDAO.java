/*
 * Accesses ProdutoAplicacaoImagem records through PocketDAO and answers whether an image id is
 * used by any record. The images of one application come straight from that application's own
 * list. The two usage checks filter on idImagem: one goes through the inherited manager's Search,
 * the other through a QueryBuilder that also excludes one given record.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IProdutoAplicacaoImagemDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem;
import com.dorrotec.sim3g.validation.api.entity.ProdutoAplicacaoImagemValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ProdutoAplicacaoImagemDAO extends PocketDAO implements IProdutoAplicacaoImagemDAO {

    @Override
    public EntityValidator getValidador() {
        return new ProdutoAplicacaoImagemValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return ProdutoAplicacaoImagem.class;
    }

    @Override
    public List busca(ProdutoAplicacao produtoAplicacao) throws DAOException {
        // Returns the application's own image list directly, with no query.
        return produtoAplicacao.getProdutoAplicacaoImagemList();
    }

    @Override
    public List busca(Usuario usuario, Byte idnEnviaClient) throws DAOException {
        return null;
    }

    @Override
    public List<Long> getIdListByAplicacao(Long idAplicacao) {
        return null;
    }

    public boolean imagemVinculadaNRegistros(Long idImagem) {
        boolean is = false;
        Set<Long> ids = new HashSet<Long>(0);
        try {
            Search search = manager.createSearch();
            search.add(CriterionUtil.eq("idImagem", idImagem));
            search.setProjection("idProdutoAplicacaoImagem", manager);
            // Only presence matters, so at most two keys are fetched. Any nonzero count gives
            // true; an image used by three records still reads just two ids.
            search.setMaxResults(2);
            ids = search.getIdSet();
            if (ids.size() != 0) {
                is = true;
            }
        } catch (PersistenceException p) {
        }
        return is;
    }

    public boolean imagemVinculadaNRegistros(Long idImagem, Long idNot) {
        boolean is = false;
        try {
            QueryBuilder<IQueryBuilder> query = new QueryBuilder(ProdutoAplicacaoImagem.class);
            query.field("idImagem", idImagem);
            // Excluding idNot lets a caller ask whether any other record uses the image. One match
            // is enough, so results stop at one. A DAOException leaves the answer false.
            query.fieldNE("idProdutoAplicacaoImagem", idNot);
            query.addProjection("idProdutoAplicacaoImagem");
            query.setMaxResults(1);
            Set<Long> ids = query.getIds();
            if (ids.size() != 0) {
                is = true;
            }
        } catch (DAOException ex) {
        }
        return is;
    }

}
