package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

/**
 * Interface de metodos adicionais
 * de IFreteAdicional
 * e/ou IFreteAdicionalDAO
 */

public interface IFreteAdicionalDAO extends IDAO {
	
	
	
	
	
}
