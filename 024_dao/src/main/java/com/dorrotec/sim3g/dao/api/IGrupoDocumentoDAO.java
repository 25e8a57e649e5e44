package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

/**
 * Interface de metodos adicionais
 * de IGrupoDocumento
 * e/ou IGrupoDocumentoDAO
 */

public interface IGrupoDocumentoDAO extends IDAO {
	
	
	
	
	
}
