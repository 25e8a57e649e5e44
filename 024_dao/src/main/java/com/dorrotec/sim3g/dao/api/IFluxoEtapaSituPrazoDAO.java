package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

/**
 * Interface de metodos adicionais
 * de IFluxoEtapaSituPrazo
 * e/ou IFluxoEtapaSituPrazoDAO
 */

public interface IFluxoEtapaSituPrazoDAO extends IDAO {
	
	
	
	
	
}
