/*
 * Declares a lookup that returns one ParceiroRota for a pair of rota id and parceiro id.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.ParceiroRota;

public interface IParceiroRotaDAO extends IDAO {

    public ParceiroRota findByParceiro(Long idRota, Long idParceiro) throws DAOException;
}
