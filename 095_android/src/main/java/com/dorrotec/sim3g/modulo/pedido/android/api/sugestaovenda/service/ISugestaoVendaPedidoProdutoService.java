/*
 * Declares a deprecated service contract used from a sales-suggestion screen to work on an order:
 * opening the order's product screen for a client, filial and local, adding or removing a product
 * by id, listing the products already on an order, and building a priced list from suggestions
 * keyed by Long plus a map of search filters.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.sugestaovenda.service;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.modulo.pedido.android.api.sugestaovenda.SugestaoVendaActivity;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.ProdutoSugeridoTO;

import java.util.List;
import java.util.Map;

@Deprecated
public interface ISugestaoVendaPedidoProdutoService extends IService {

  void abrirTelaPedidoProdutoCliente(SugestaoVendaActivity sugestaoVendaActivity, Long idPedido, Long idCliente, Long idFilial, Long idLocal);

  void adicionaProdutoAoPedido(SugestaoVendaActivity sugestaoVendaActivity, Long idProduto, Long idPedido, Long idFilial) throws Exception;

  void removeProdutoDoPedido(SugestaoVendaActivity sugestaoVendaActivity, Long idProduto, Long idPedido) throws Exception;

  List<ProdutoSugeridoTO> buscaProdutosAdicionados(Long idPedido);

  List<ProdutoSugeridoTO> adicionaPrecoAosProdutosSugeridos(Map<Long, ProdutoSugeridoTO> produtos, Map<String, Object> filtrosBusca) throws Exception;

}
