/*
 * Data-access object for OcorrenciaIdentImagem, the link between an OcorrenciaIdentificada and an
 * image, built on PocketDAO. Besides the entity class and validator, it returns an ocorrência's
 * own image list. Two overloads check whether an image id is referenced by link records, one by a
 * Search on the inherited manager and one by a QueryBuilder. Both ask only for ids and stop after
 * the few rows needed to decide.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IOcorrenciaIdentImagemDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.validation.api.entity.OcorrenciaIdentImagemValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OcorrenciaIdentImagemDAO extends PocketDAO implements IOcorrenciaIdentImagemDAO {

    public OcorrenciaIdentImagemDAO() throws DAOException {
        super();
    }

    public Class getAcessedClass() {
        return OcorrenciaIdentImagem.class;
    }

    public EntityValidator getValidador() {
        return new OcorrenciaIdentImagemValidacao();
    }

    /**
     * Reads the list already held by the OcorrenciaIdentificada instead of querying storage.
     */
    public List busca(OcorrenciaIdentificada ocorrencia) {
        return ocorrencia.getOcorrenciaIdentImagemList();
    }

    @Override
    public List busca(Usuario usuario, Byte idnEnviaClient) throws DAOException {
        throw new RuntimeException("Not implemented. Yet!");
    }

    @Override
    public List<Long> getIdListByOcorrencia(Long idOcorrenciaIdentificada) {
        return null;
    }

    /**
     * True when at least one OcorrenciaIdentImagem refers to idImagem. The search projects only
     * idOcorrenciaIdentImagem, and only whether the returned id set is empty decides the answer.
     */
    public boolean imagemVinculadaNRegistros(Long idImagem) {
        boolean isVinculada = false;
        Set<Long> ids = new HashSet<Long>(0);
        try {
            Search search = manager.createSearch();
            search.add(CriterionUtil.eq("idImagem", idImagem));
            search.setProjection("idOcorrenciaIdentImagem", manager);
            // Two rows are enough to decide, since any non-empty result already means the image is
            // referenced.
            search.setMaxResults(2);
            ids = (Set) search.getIdSet();
            isVinculada = !(ids.size() == 0);
        } catch (PersistenceException ex) {
        }
        return isVinculada;
    }

    /**
     * True only when some other link record, whose idOcorrenciaIdentImagem differs from the one
     * given, uses the same image. For example, if image 10 is used only by record 5, excluding 5
     * leaves no rows and the answer is false.
     */
    public boolean imagemVinculadaNRegistros(Long idImagem, Long idOcorrenciaIdentImagem) {
        boolean isVinculada = false;
        try {
            QueryBuilder query = new QueryBuilder<IQueryBuilder>(OcorrenciaIdentImagem.class);
            query.field("idImagem", idImagem);
            query.fieldNE("idOcorrenciaIdentImagem", idOcorrenciaIdentImagem);
            query.addProjection("idOcorrenciaIdentImagem");
            // One id is enough to prove a second reference, so the query stops after the first
            // match.
            query.setMaxResults(1);

            isVinculada = !(query.getIds().size() == 0);
        } catch (DAOException ex) {
        }
        return isVinculada;
    }
}
