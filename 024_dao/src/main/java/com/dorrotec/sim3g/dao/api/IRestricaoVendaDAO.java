package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

/**
 * Interface DAO para objetos <code>RestricaoVenda</code>.
 * 
 */
public interface IRestricaoVendaDAO extends IDAO {

}
