/*
 * Declares two lookups for user working-hour links: the records for a user and HorarioLaboral
 * pair, and the set of user ids bound to one working-hour id.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.HorarioLaboral;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;
import java.util.Set;

public interface IUsuarioHorarioLaboralDAO extends IDAO {

    public List findUsuarioHorarioLaboralEHorarioLaboral(Usuario usuario, HorarioLaboral horarioLaboral);

    public Set<Long> getIdsUsuarioVinculado(long idHorarioLaboral);
}
