/*
 * Empty implementation of the price-search aggregate marker type, built with or without a record
 * transfer object that it ignores.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.pesquisaPreco;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.RegistroPontoTO;

public class PesquisaPrecoProdutosAggregate implements IPesquisaPrecoProdutosAggregate {
	
	/**
	 * The argument is accepted but not read or stored.
	 */
	public PesquisaPrecoProdutosAggregate(RegistroPontoTO rp) {}
	
	public PesquisaPrecoProdutosAggregate() {}
	
}
