/*
 * Data-access object for OcorrenciaIdentificada built on PocketDAO. persist marks a changed lazy
 * record as not yet exported to the ERP before the normal save. criaConsulta hands out a query
 * object bound to the inherited manager. busca(ProjetoAgricolaArea) lists the identifications of
 * one area through a Search obtained from the inherited factory.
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
import com.dorrotec.sim3g.dao.api.IOcorrenciaIdentificadaDAO;
import com.dorrotec.sim3g.dao.serialization.api.consulta.OcorrenciaIdentificadaConsulta;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.validation.api.entity.OcorrenciaIdentificadaValidacao;
import com.dorrotec.validation.api.EntityValidator;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OcorrenciaIdentificadaDAO extends PocketDAO implements IOcorrenciaIdentificadaDAO {

    /**
     * When the object is a lazy proxy that reports modificado(), idnExportadoERP is reset to 0 so
     * the change counts as not yet exported. Non-lazy or unmodified objects are passed on
     * untouched. The cast assumes any ILazy given here is an OcorrenciaIdentificada.
     */
    @Override
    public IPrimaryKey persist(IPrimaryKey object) throws DAOException, ValidationException {
        if ((object instanceof ILazy) && ((ILazy) object).modificado()) {
            ((OcorrenciaIdentificada) object).setIdnExportadoERP((byte) 0);
        }
        return super.persist(object);
    }

  public OcorrenciaIdentificadaDAO() throws DAOException {
        super();
    }

    public Class getAcessedClass() {
        return OcorrenciaIdentificada.class;
    }

    public EntityValidator getValidador() {
        return new OcorrenciaIdentificadaValidacao();
    }

    /**
     * Each call returns a new OcorrenciaIdentificadaConsulta tied to this DAO's manager.
     */
    public IConsulta criaConsulta() {
        return new OcorrenciaIdentificadaConsulta(this.manager);
    }

    public List busca(Atendimento atendimento) throws DAOException {
        throw new DAOException("não implementado");
    }

    public List busca(Usuario usuario, Byte idnEnviaClient) throws DAOException {
      throw new DAOException("não implementado");
    }

    /**
     * The Search comes from the factory's entity manager for getAcessedClass() and matches on
     * projetoAgricolaArea. A null list from the search is replaced by an empty one, so callers
     * always get a list, and a PersistenceException becomes a DAOException.
     */
    @Override
    public List busca(ProjetoAgricolaArea area) throws DAOException {
        try {
            Search srch = this.factory.getEntityManager(getAcessedClass()).createSearch();
            srch.add(CriterionUtil.eq("projetoAgricolaArea", area));
            List list = srch.list();
            if (list == null) {
                list = new ArrayList(0);
            }
            return list;
        } catch (PersistenceException e) {
            throw new DAOException();
        }
    }

  public List getListResumo(long idProjetoAgricola, Long[] idAreas, Class<?> classTO) {
    return null;
  }

  public SearchReturn getListByAgricola(String cultura, Long idProjetoAgricola, Date dataDe, Date dataAte, Long[] idOcorrencia, BigDecimal tamanho, Long[] idNivel, Long[] idEstagio, BigDecimal perda, String observacao, Long[] idPerfil, Long[] idAreas, int first, int rowsPg, Class classTO) {
    return null;
  }

  public Long getIdPontoGpsArea(Long idOcorrencia) {
    return null;
  }
}
