/*
 * Declares one query that returns a raw List for a Parceiro, with no checked exception.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

import java.util.List;

public interface IParceiroTipoUsuServicoDAO extends IDAO {
    public List buscaTipoUsuario(Parceiro parceiro);
}
