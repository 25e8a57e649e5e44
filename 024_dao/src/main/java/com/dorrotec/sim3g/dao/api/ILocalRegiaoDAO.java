/*
 * Declares one query returning a typed Local list for a boxed region id.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Local;

import java.util.List;

public interface ILocalRegiaoDAO extends IDAO {

    public List<Local> locais(final Long idRegiao);
}
