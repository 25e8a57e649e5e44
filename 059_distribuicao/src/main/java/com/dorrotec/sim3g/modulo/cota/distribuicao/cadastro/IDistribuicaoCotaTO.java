/*
 * A shared view of a quota row's percentage and balances. Of these, only the percentage and the
 * available balance can be written through it.
 */
package com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro;

import java.math.BigDecimal;

public interface IDistribuicaoCotaTO {

	BigDecimal getPercentualCota();

	BigDecimal getSaldoInicio();

	BigDecimal getSaldoDisponivel();

	void setPercentualCota(BigDecimal percentual);

	void setSaldoDisponivel(BigDecimal saldo);

}
