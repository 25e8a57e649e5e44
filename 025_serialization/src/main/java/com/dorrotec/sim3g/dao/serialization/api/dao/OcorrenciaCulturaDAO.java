/*
 * Data-access object for OcorrenciaCultura, the entity that ties an OcorrenciaDegenerativa to a
 * Cultura, built on PocketDAO. Storage work comes from PocketDAO, while this class tells it which
 * entity class it handles and which validator checks those entities. Construction only runs the
 * PocketDAO constructor, and any DAOException thrown there reaches the caller.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IOcorrenciaCulturaDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaCultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.sim3g.validation.api.entity.OcorrenciaCulturaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Set;

public class OcorrenciaCulturaDAO extends PocketDAO implements IOcorrenciaCulturaDAO {

    public OcorrenciaCulturaDAO() throws DAOException {
        super();
    }

    /**
     * Names the entity type PocketDAO handles for this DAO, so it must stay OcorrenciaCultura for
     * the inherited operations to target the right records.
     */
    public Class getAcessedClass() {
        return OcorrenciaCultura.class;
    }

    /**
     * A new OcorrenciaCulturaValidacao is built on each call, so no validator state carries over
     * between calls.
     */
    public EntityValidator getValidador() {
        return new OcorrenciaCulturaValidacao();
    }

    @Override
    public OcorrenciaCultura busca( OcorrenciaDegenerativa ocorrencia, Cultura cultura) throws DAOException {
        throw new DAOException("Não implementado...");
    }

    @Override
    public List<OcorrenciaCultura> buscaPorOcorrenciaDegenerativa(OcorrenciaDegenerativa ocorrencia, Usuario usuario) throws DAOException {
        throw new DAOException("Não implementado...");
    }

    @Override
    public List getOcorrenciaDegenerativaCulturaList(String term, String descricao, Byte[] idnAtiva, int first, int rowsPg, Class classTO) {
        return null;
    }

  @Override
  public List getOcorrenciaDegenerativaCulturaList(String term, String descricao, Byte[] idnAtiva, int first, int rowsPg, Set<Long> idsNotIn, Class classTO) {
    return null;
  }

  public SearchReturn getList(String term, String cultura, Byte[] idnAtiva, long idOcorrenciaDegenerativa, int first, int rowsPg, Class classTO, Set<Long> idsNotIn){
    return null;
  }


  public List getListCulturas(long idOcorrenciaDegenerativa, Class classTO){
    return null;
  }

  public SearchReturn getListOcorrencia(String term, String ocorrenciaDegenerativa, Byte[] idnAtiva, long idCultura, int first, int rowsPg, Class classTO, Set<Long> idsNotIn){
    return null;
  }


  public List getListOcorrencias(long idCultura, Class classTO){
    return null;
  }
}
