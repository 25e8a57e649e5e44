/*
 * Adapts PocketDAO to GrupoUsuHorLaboral entities with the accessed class and a
 * GrupoUsuHorLaboralValidacao validator; getIdsGrupoUsuarioVinculado performs no lookup and throws
 * instead.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IGrupoUsuHorLaboralDAO;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuHorLaboral;
import com.dorrotec.sim3g.validation.api.entity.GrupoUsuHorLaboralValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Set;

public class GrupoUsuHorLaboralDAO extends PocketDAO implements IGrupoUsuHorLaboralDAO {

  /* (non-Javadoc)
   * @see com.dorrotec.dao.serialization.api.PocketDAO#getValidador()
   */
  public EntityValidator getValidador() {
    // Returns a new validator per call rather than a shared one.
    return new GrupoUsuHorLaboralValidacao();
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.dao.PersistenceDAO#getAcessedClass()
   */
  public Class getAcessedClass() {
    return GrupoUsuHorLaboral.class;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.sim3g.dao.api.IGrupoUsuHorLaboralDAO#getIdsGrupoUsuarioVinculado(long)
   */
  public Set<Long> getIdsGrupoUsuarioVinculado(long idGrupoUsuHorLaboralDesconsiderado) {
    // Throws a plain unchecked RuntimeException whatever id is passed, so callers get no Set and
    // no DAOException.
    throw new RuntimeException("Not implemented yet!");
  }

}
