package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

/**
 * Interface de metodos adicionais
 * de IFluxoDocumento
 * e/ou IFluxoDocumentoDAO
 */

public interface IFluxoDocumentoDAO extends IDAO {
	
	
	
	
	
}
