package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

/**
 * Interface de metodos adicionais
 * de IFrete
 * e/ou IFreteDAO
 */

public interface IFreteDAO extends IDAO {
	
	
	
	
	
}
