/*
 * Contract for the surcharged value of one installment, from its due date and the base date.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.calculo.acrescimo;

import java.math.BigDecimal;
import java.util.Date;

public interface ICalculoAcrescimoParcelaStrategy {
	
	public BigDecimal calcula(BigDecimal valorDaParcela, Date dataVencimento, Date dataBase);

}
