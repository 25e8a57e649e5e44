/*
 * Finds OcorrenciaDegenerativa entities in several ways. Some methods walk relations already held
 * in memory by a TipoOcorrencia or a Cultura. buscaAtivos filters the manager's full list on the
 * active flag. busca(Set) turns OcorrenciaIdentificada records into a LazyList of ids.
 * getOcorrenciaDegenerativaList runs a criteria Search and pages the result in memory. The
 * manager, execute and getEntityManager used here come from PocketDAO.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.util.api.comparator.ByteComparator;
import com.dorrotec.entity.util.api.engine.BuscaByte;
import com.dorrotec.entity.util.api.fieldreturn.ReturnIdnAtivo;
import com.dorrotec.persistence.api.LazyList;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IOcorrenciaDegenerativaDAO;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OcorrenciaIdentificadaLazy;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaCultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoOcorrencia;
import com.dorrotec.sim3g.validation.api.entity.OcorrenciaDegenerativaValidacao;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class OcorrenciaDegenerativaDAO extends PocketDAO implements IOcorrenciaDegenerativaDAO {

    public OcorrenciaDegenerativaDAO() throws DAOException {
        super();
    }

    public Class getAcessedClass() {
        return OcorrenciaDegenerativa.class;
    }

    public EntityValidator getValidador() {
        return new OcorrenciaDegenerativaValidacao();
    }

    @Override
    public List buscaOcorrenciaPorProduto(final Produto produto) throws DAOException {
        throw new DAOException("Nao implementado");
    }

    /**
     * Returns the list the TipoOcorrencia already holds instead of querying storage; a null tipo
     * raises NullPointerException.
     */
    @Override
    public List findByTipoOcorrencia(TipoOcorrencia tipo) throws DAOException {
        return tipo.getOcorrenciaDegenerativaList();
    }

    /**
     * Maps each OcorrenciaCultura of the cultura to its OcorrenciaDegenerativa in list order.
     * Nothing is deduplicated, so two links to the same ocorrência add it twice, and an empty link
     * list gives an empty result.
     */
    @Override
    public List buscaOcorrenciasPorCultura(Cultura cultura) throws DAOException {
        List ocorrencias = new ArrayList(0);
        List lista = cultura.getOcorrenciaCulturaList();
        Iterator it = lista.iterator();
        while (it.hasNext()) {
            OcorrenciaCultura oc = (OcorrenciaCultura) it.next();
            ocorrencias.add(oc.getOcorrenciaDegenerativa());
        }
        return ocorrencias;
    }

    /**
     * Walks the cultura's OcorrenciaCultura links and keeps an ocorrência only when both its
     * TipoOcorrencia key and its idnAtivo match the arguments. For example, with idnAtivo 1, an
     * ocorrência of the right type but with idnAtivo 0 is left out.
     */
    @Override
    public List busca(TipoOcorrencia tipoOcorrencia, Cultura cultura, byte idnAtivo) throws DAOException {
        List ocorrencias = new ArrayList(0);
        // The type's key is read once before the loop and cast to Long, so TipoOcorrencia keys
        // must be Long values here.
        long idTipoOcorrencia = ((Long) tipoOcorrencia.getPK()).longValue();
        List ocorrenciaCulturaList = cultura.getOcorrenciaCulturaList();
        Iterator it = ocorrenciaCulturaList.iterator();
        while (it.hasNext()) {
            OcorrenciaCultura oc = (OcorrenciaCultura) it.next();
            OcorrenciaDegenerativa ocorrenciaDegenerativa = oc.getOcorrenciaDegenerativa();
            if (ocorrenciaDegenerativa.getTipoOcorrencia().getPK() == idTipoOcorrencia && ocorrenciaDegenerativa.getIdnAtivo() == idnAtivo) {
                ocorrencias.add(ocorrenciaDegenerativa);
            }
        }
        return ocorrencias;
    }

    /**
     * Loads every entity through manager.getAll() and filters in memory with BuscaByte, comparing
     * the idnAtivo field, read by ReturnIdnAtivo, against 1. A PersistenceException is rethrown as
     * a DAOException carrying the "exception.dao" key and the cause.
     */
    public List buscaAtivos() throws DAOException {
        byte idnAtivo = new Byte("1");
        try {
            return BuscaByte.filtraPorCampo(manager.getAll(), idnAtivo, new ByteComparator(new ReturnIdnAtivo()));
        } catch (PersistenceException e) {
            throw new DAOException("exception.dao", "Ocorrencia Degenerativa", e);
        }
    }

    public List busca(List ids) throws DAOException {
        throw new DAOException("Não implementado...");
    }

    /**
     * Busca as ocorrencias degenerativas identificadas nas areas de projeto agricola informadas.
     */
    public List busca(Set<Long> idProjetoAgricolaArea) throws DAOException {
        // execute returns OcorrenciaIdentificadaLazy rows whose area id is in the given set. Their
        // OcorrenciaDegenerativa ids go into a HashSet, so three identifications of two
        // ocorrências give two ids. The LazyList is then built from the entity manager and those
        // ids.
        QueryObject query = new QueryObject(OcorrenciaIdentificada.class);
        query.getGroup().add(new Restriction(IRestriction.IN, "projetoAgricolaArea.idProjetoAgricolaArea", idProjetoAgricolaArea));
        List<OcorrenciaIdentificadaLazy> ocorrencias = execute(query);
        Set<Long> idsDegeneracao = new HashSet<>();
        for (OcorrenciaIdentificadaLazy ocorrencia : ocorrencias) {
            idsDegeneracao.add(ocorrencia.getIdOcorrenciaDegenerativa());
        }
        return new LazyList(getEntityManager(), idsDegeneracao);
    }

    public List<ComboTO> getListComboTO(final String term, Long cultura) {
        return null;
    }

  @Override
  public List getList(String term, String descricao, String expressoesComuns, Long[] cultura, Byte[] idnAtiva, int first, int rowsPg, Class classTO) {
    return null;
  }

  public int getCount(String term, String descricao, String expressoesComuns, Long[] cultura, Byte[] idnAtiva) {
    return 0;
  }

  public SearchReturn getOcorrenciaList(String term, String cultura, Byte[] idnAtiva, int first, int rowsPg, Class classTO){
    return null;
  }

  public SearchReturn getOcorrenciaList(String term, String cultura, Byte[] idnAtiva, int first, int rowsPg, Set<Long> ids, Class classTO){
    return null;
  }

  public SearchReturn getOcorrenciaDegenerativaList(String term, Long idCultura, Long idTipoOcorrencia, int first, int rowsPg) throws DAOException {
    try {
      // Optional cultura and type filters are expressed as entities that carry only a primary key.
      // The description must match term through ilike, and only rows with idnAtivo 1 qualify. The
      // whole match list is fetched first and then paged in memory.
      Search search = manager.createSearch();
      // A null idCultura or idTipoOcorrencia adds no criterion at all, so that filter is dropped
      // rather than matched against null.
      if (idCultura != null){
        Cultura cultura = new Cultura();
        cultura.setPK(idCultura);
        search.add(CriterionUtil.eq("cultura", cultura));
      }
      if (idTipoOcorrencia != null){
        TipoOcorrencia tipoOcorrencia = new TipoOcorrencia();
        tipoOcorrencia.setPK(idTipoOcorrencia);
        search.add(CriterionUtil.eq("tipoOcorrencia", tipoOcorrencia));
      }
      search.add(CriterionUtil.ilike("descricao", term, false));
      search.add(CriterionUtil.eq("idnAtivo", (byte)1));
      List retorno = search.list();
      // The total given to SearchReturn is the number of all matches, not of the page. For
      // example, 7 matches give a total of 7.
      int total = retorno.size();
      // from is clamped to 0..total, and to is from plus rowsPg capped at total; rowsPg of zero or
      // less takes the rest. With total 7, first 5 and rowsPg 5 the page holds rows 5 and 6. A
      // first past the end yields an empty page, not an exception.
      int from = Math.max(0, Math.min(first, total));
      int to = rowsPg > 0 ? Math.min(from + rowsPg, total) : total;
      // The sublist is copied into a new ArrayList so the page is not a view backed by retorno.
      return new SearchReturn(new ArrayList(retorno.subList(from, to)), (long) total);
    }
    catch (PersistenceException e) {
      throw new DAOException(e);
    }
  }

}
