/*
 * Persists and looks up ProdutoAplicacao records on top of PocketDAO. Saving a modified lazy
 * record first clears its ERP export flag, then hands the record to the inherited persist. Lookups
 * by recommended product and by identified occurrence walk association lists already held by the
 * given entity. The lookup by area runs a Search through the entity manager for this class. Query
 * objects come from ProdutoAplicacaoConsulta bound to the inherited manager.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IProdutoAplicacaoDAO;
import com.dorrotec.sim3g.dao.serialization.api.consulta.ProdutoAplicacaoConsulta;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIPrAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecProAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.validation.api.entity.ProdutoAplicacaoValidacao;
import com.dorrotec.validation.api.EntityValidator;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ProdutoAplicacaoDAO extends PocketDAO implements IProdutoAplicacaoDAO {

    @Override
    public IPrimaryKey persist(IPrimaryKey element) throws DAOException, ValidationException {
        // registro alterado precisa ser exportado novamente ao ERP
        if (element instanceof ILazy && ((ILazy) element).modificado()) {
            ((ProdutoAplicacao) element).setIdnExportadoERP((byte) 0);
        }
        return super.persist(element);
    }

    public ProdutoAplicacaoDAO() throws DAOException {
        super();
    }

    @Override
    public Class getAcessedClass() {
        return ProdutoAplicacao.class;
    }

    @Override
    public IConsulta criaConsulta() {
        // Built on the inherited manager field, so the query works against this DAO's entity
        // manager.
        return new ProdutoAplicacaoConsulta(manager);
    }

    @Override
    public EntityValidator getValidador() {
        return new ProdutoAplicacaoValidacao();
    }

    @Override
    public List findByProdutoRecomendado(ProdutoRecomendado prd) throws DAOException {
        // Runs no database query. The result mirrors the recommended product's link list in order,
        // one entry per link, so an application linked twice appears twice.
        List<ProdutoAplicacao> produtos = new ArrayList<ProdutoAplicacao>();
        List<ProdutoRecProAplicacao> prpas = prd.getProdutoRecProAplicacaoList();
        for (ProdutoRecProAplicacao prpa : prpas) {
            produtos.add(prpa.getProdutoAplicacao());
        }
        return produtos;
    }

    @Override
    public List busca(Usuario usuario, Byte idnEnviaClient) throws DAOException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public List busca(OcorrenciaIdentificada ocorrencia) throws DAOException {
        // pks holds the keys already added, so each application appears once, in first-seen order.
        // For example, links to applications 5, 7 and 5 yield [5, 7].
        Set<Long> pks = new HashSet<Long>();
        List<ProdutoAplicacao> aplicacoes = new ArrayList<ProdutoAplicacao>();
        List<OcorrenciaIPrAplicacao> oipas = ocorrencia.getOcorrenciaIPrAplicacaoList();
        for (OcorrenciaIPrAplicacao oipa : oipas) {
            ProdutoAplicacao aplicacao = oipa.getProdutoAplicacao();
            if (!pks.contains(aplicacao.getPK())) {
                aplicacoes.add(aplicacao);
                pks.add(aplicacao.getPK());
            }
        }
        return aplicacoes;
    }

    @Override
    public List busca(ProjetoAgricolaArea area) throws DAOException {
        try {
            // The entity manager is obtained from the factory for ProdutoAplicacao instead of
            // using the manager field.
            Search srch = factory.getEntityManager(getAcessedClass()).createSearch();
            srch.add(CriterionUtil.eq("projetoAgricolaArea", area));
            List list = srch.list();
            // A null search result becomes an empty list, so callers can iterate without a null
            // check. A PersistenceException surfaces as a DAOException.
            return list != null ? list : new ArrayList(0);
        } catch (PersistenceException e) {
            throw new DAOException();
        }
    }

    @Override
    public List getListResumo(Long idProjetoAgricola, Long[] idAreas, Class<?> classTO) {
        //não implementado
        return null;
    }

    public SearchReturn getListByAgricola(String termo, Long idProjetoAgricola, Date datade, Date dataate, Long[] produto, Long[] produtoCompendio, BigDecimal tamanhoArea, BigDecimal dosagem, Long[] unidadeMedida, BigDecimal capacidadePulverizador, BigDecimal vazao, BigDecimal doseBomba, Date dataAplicacaode, Date dataAplicacaoate, BigDecimal percentualAcertoAplicacao, String modoAplicacao, String resultadoAplicacao, Long[] usuario, Long[] projetoAgricolaArea, Long[] produtoCarencia, int first, int rowsPg, Class clazz) {
        //não implementado
        return null;
    }

    @Override
    public Long getIdPontoGpsArea(long id) {
        //não implementado
        return null;
    }

}
