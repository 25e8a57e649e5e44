/*
 * Answers two kinds of ServicoImagem question: which images belong to a ServicoRealizado, and
 * whether an image id is referenced by ServicoImagem rows. The two imagemVinculadaNRegistros
 * overloads reach the store by different routes, one through a QueryBuilder on ServicoImagem and
 * one through a Search from the inherited manager. Both report a lookup failure as false. The
 * constructor declares the checked DAOException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IServicoImagemDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.sim3g.validation.api.entity.ServicoImagemValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ServicoImagemDAO extends PocketDAO implements IServicoImagemDAO {

    public ServicoImagemDAO() throws DAOException {
        super();
    }

    public Class getAcessedClass() {
        return ServicoImagem.class;
    }

    public EntityValidator getValidador() {
        return new ServicoImagemValidacao();
    }

    public List busca(Usuario usuario, Byte idnEnviaClient) throws DAOException {
        return null;
    }

    /**
     * Reads the list the ServicoRealizado already holds instead of querying the store. A null
     * argument throws NullPointerException, and whatever the entity holds, null included, is
     * returned as is.
     */
    public List busca(ServicoRealizado servicoRealizado) throws DAOException {
        return servicoRealizado.getServicoImagemList();
    }

    /**
     * Informa se uma imagem está vinculada a um ou mais registros que não sejam o servicoImagem passado como
     * argumento.
     *
     * @param idImagem a imagem a ser verificada.
     * @param idServicoImagem o servicoImagem que não será considerado na busca
     * @return boolean
     */
    public boolean imagemVinculadaNRegistros(Long idImagem, Long idServicoImagem) {
        // Starts false, so a DAOException from the query leaves the answer as not linked.
        boolean vinculada = false;

        try {
            // Matches rows whose idImagem equals idImagem and whose idServicoImagem differs from
            // the excluded id, projected to idServicoImagem and capped at one row, since one other
            // row is enough. Example: image 7 used by rows 10 and 11, excluding 10, finds 11 and
            // gives true; if only row 10 uses it, the set is empty and the answer is false.
            QueryBuilder<IQueryBuilder> qb = new QueryBuilder(ServicoImagem.class);
            qb.field("idImagem", idImagem);
            qb.fieldNE("idServicoImagem", idServicoImagem);
            qb.addProjection("idServicoImagem");
            qb.setMaxResults(1);
            Set<Long> listaServicoImg = qb.getIds();
            if (listaServicoImg.size() != 0) {
                vinculada = true;
            }
        } catch (DAOException dAOException) {
        }
        return vinculada;
    }

    /**
     * Informa se uma imagem está vinculada a um ou mais registros.
     *
     * @param idImagem a imagem a ser verificada.
     * @return boolean
     */
    public boolean imagemVinculadaNRegistros(Long idImagem) {
        Set<Long> setServicoImg;
        setServicoImg = new HashSet<Long>(0);
        // Starts false; a PersistenceException leaves it unchanged, reporting the image as not
        // linked.
        boolean vinculada = false;

        try {
            // Matches ServicoImagem rows with this idImagem and projects idServicoImagem. Only an
            // empty id set gives false, so a single linked row (size 1) already gives true,
            // despite the limit of two.
            Search srch = manager.createSearch();
            srch.add(CriterionUtil.eq("idImagem", idImagem));
            srch.setProjection("idServicoImagem", manager);
            srch.setMaxResults(2);
            if (srch.getIdSet().size() != 0) {
                vinculada = true;
            }
        } catch (PersistenceException ex) {
        }
        return vinculada;
    }

    public List<Long> getIdListByServico(Long idServico) {
        return null;
    }

}
