/*
 * One search parameter whose toString yields the field "numeroPedido".
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum EParamsPedidoSearch {

  NUMEROPEDIDO {
	public String toString() {
	  return "numeroPedido";
	}
  };

}
