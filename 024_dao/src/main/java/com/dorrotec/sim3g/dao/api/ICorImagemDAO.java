/*
 * Declares a DAO that adds one lookup of a CorImagem by a boxed color id.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.CorImagem;

public interface ICorImagemDAO extends IDAO {
    public CorImagem findByCor(Long corId);
}
