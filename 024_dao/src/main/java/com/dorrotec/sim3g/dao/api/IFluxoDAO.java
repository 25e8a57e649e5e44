package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

/**
 * Interface de metodos adicionais
 * de IFluxo
 * e/ou IFluxoDAO
 */

public interface IFluxoDAO extends IDAO {
	
	
	
	
	
}
