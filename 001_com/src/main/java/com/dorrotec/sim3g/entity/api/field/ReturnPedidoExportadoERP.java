/*
 * Maps the Pedido's getIdnExportadoErp flag to "sim" when it equals 1 and to "nao" for every other
 * value.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.Pedido;

public class ReturnPedidoExportadoERP implements IRetornaString {
	
	public String getString(Object objeto) {
		return ((Pedido)objeto).getIdnExportadoErp() == 1 ? "sim" : "nao";
	}
}
