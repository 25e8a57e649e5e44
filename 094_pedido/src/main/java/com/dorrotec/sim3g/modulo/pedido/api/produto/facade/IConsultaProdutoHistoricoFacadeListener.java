/*
 * Receives product history results grouped in a map from a long key to the list of history entries
 * for that key.
 */
package com.dorrotec.sim3g.modulo.pedido.api.produto.facade;

import com.dorrotec.sim3g.modulo.pedido.api.produto.to.ConsultaProdutoHistoricoTO;

import java.util.List;
import java.util.Map;

public interface IConsultaProdutoHistoricoFacadeListener {

    void atualizarListaProdutos(Map<Long, List<ConsultaProdutoHistoricoTO>> produtoHistoricoLista);
}
