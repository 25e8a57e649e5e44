/*
 * Binds the PocketDAO base to UsuarioHorarioLaboral records, naming that entity class for the
 * inherited persistence logic and supplying a new UsuarioHorarioLaboralValidacao from
 * getValidador.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioHorarioLaboralDAO;
import com.dorrotec.sim3g.entity.api.model.HorarioLaboral;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioHorarioLaboral;
import com.dorrotec.sim3g.validation.api.entity.UsuarioHorarioLaboralValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Set;

public class UsuarioHorarioLaboralDAO extends PocketDAO implements IUsuarioHorarioLaboralDAO {

  public UsuarioHorarioLaboralDAO() {

  }

  /**
   * The class returned here is the entity type the inherited PocketDAO operations use.
   */
  public Class getAcessedClass() {
    return UsuarioHorarioLaboral.class;
  }

  /**
   * A fresh validator on each call means callers never share validation state.
   */
  public EntityValidator getValidador() {
    return new UsuarioHorarioLaboralValidacao();
  }

  public List findUsuarioHorarioLaboralEHorarioLaboral(Usuario idUsuario, HorarioLaboral idHorarioLaboral) {
    return null;
  }

  public Set<Long> getIdsUsuarioVinculado(long idHorarioLaboral) {
    throw new RuntimeException("ainda não foi implementado!");
  }

}
