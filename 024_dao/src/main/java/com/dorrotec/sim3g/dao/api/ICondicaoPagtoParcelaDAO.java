/*
 * Extends IDAO with one lookup keyed by a single primitive byte.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface ICondicaoPagtoParcelaDAO extends IDAO {

    List findByAtivo(byte code) throws DAOException;

}
