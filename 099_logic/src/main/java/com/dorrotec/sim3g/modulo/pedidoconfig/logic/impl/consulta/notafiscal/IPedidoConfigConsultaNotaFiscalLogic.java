/*
 * Declares the contract for building a nota fiscal query's field configuration from a platform
 * flag (android or not) and a field context.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.consulta.notafiscal;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.consulta.notafiscal.PedidoConfigConsultaNotaFiscalTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigContextoCampo;

public interface IPedidoConfigConsultaNotaFiscalLogic {
	public PedidoConfigConsultaNotaFiscalTO getConfiguracaoConsultaTO( boolean android, EPedidoConfigContextoCampo contexto );
}
