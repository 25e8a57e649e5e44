package com.dorrotec.sim3g.modulo.pedido.api.facade.imposto.to;

/**
 * Item of a request to the tax web service.
 */
public class ImpostoWebServiceItemTO {
}
