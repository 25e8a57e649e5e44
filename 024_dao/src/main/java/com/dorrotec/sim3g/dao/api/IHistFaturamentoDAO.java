package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

/**
 * Interface de metodos adicionais
 * de HistFaturamento
 * e/ou IHistFaturamentoDAO
 */

public interface IHistFaturamentoDAO extends IDAO {
	
	
	
	
	
}
