/*
 * Extends IDAO without any additional methods.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public interface IOperacaoLoteDAO extends IDAO {
	
}
