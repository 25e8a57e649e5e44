package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

/**
 * Interface de metodos adicionais
 * de IFluxoEtapaRegistro
 * e/ou IFluxoEtapaRegistroDAO
 */

public interface IFluxoEtapaRegistroDAO extends IDAO {
	
	
	
	
	
}
