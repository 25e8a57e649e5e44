package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

/**
 * Interface de metodos adicionais
 * de IFinanceiroTitMovimento
 * e/ou IFinanceiroTitMovimentoDAO
 */

public interface IFinanceiroTitMovimentoDAO extends IDAO {
	
	
	
	
	
}
