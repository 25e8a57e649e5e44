package com.dorrotec.sim3g.modulo.pedido.logic.impl.service;

import com.dorrotec.sim3g.modulo.pedido.api.service.ISafraBuscaPedidoService;

/**
 * <p>Classe utilizada como auxiliar na busca de pedidos feitos em safra.
 * 
 * 
 */
public class SafraBuscaPedidoService implements ISafraBuscaPedidoService {

}
