/*
 * Declares an empty DAO interface with nothing added beyond IDAO.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public interface IPedidoProdutoOperacaoDAO extends IDAO {

}
