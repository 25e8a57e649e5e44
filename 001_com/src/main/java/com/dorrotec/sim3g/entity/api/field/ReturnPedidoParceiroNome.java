/*
 * Returns the nomeParceiro of a Pedido's parceiro; a null getParceiro result throws
 * NullPointerException.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.Pedido;

public class ReturnPedidoParceiroNome implements IRetornaString {
	public String getString(Object objeto) {
		return ((Pedido)objeto).getParceiro().getNomeParceiro();
	}
}
