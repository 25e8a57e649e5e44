/*
 * Extends IDAO with busca by moduloSigla, declared to throw any checked Exception.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface ITipoObservacaoPedidoDAO extends IDAO {

	public List busca(String moduloSigla) throws Exception;

}
