/*
 * Declares one lookup that takes two raw Lists, areasVenda and locais, and returns a raw List.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface ILocalTabPrecoAreaVendaDAO extends IDAO {

    List busca(List areasVenda, List locais) throws DAOException;

}
