package com.dorrotec.sim3g.cliente.cda.pedido.api.facade;

import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaContadoresTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaFlexTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaProdutoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaResumoValoresTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaTipoDescontoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.produtohistorico.CdaHistoricoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.to.PedidoConfigCampoDinamicoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigDesempenhoTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

/**
 * Facade para manipular dados vindo via listener
 * 
 */
public interface ICdaFacadeListener {
	
	/**
	 * Atualiza os tipos de descontos da tabela de preço atual
	 * 
	 * @param tipoDescontoTOList
	 */
	void atualizarTipoDescontoList(List<CdaTipoDescontoTO> tipoDescontoTOList);
	
	/**
	 * Atualiza o histórico de compras no caso de venda por peso
	 * 
	 * @param cdaHistoricoTO
	 */
	void atualizarProdutoHistorico(CdaHistoricoTO cdaHistoricoTO);
	
	/**
	 * Atualiza o controle flex do pedido
	 * 
	 * @param controleFlex
	 */
	void atualizarControleFlex(String controleFlex);

	/**
	 * Atualiza o segmento (modo de avaliação do pedido)
	 * 
	 * @param segmento
	 */
	void atualizarSegmento(String segmento);

	/**
	 * Atualiza o cliente do pedido através da mudança de cliente
	 * 
	 * @param cliente
	 */
	void atualizarCliente(String cliente);

	/**
	 * Atualiza o código da operação do pedido
	 * 
	 * @param operacao
	 */
	void atualizarOperacao(String operacao);

	/**
	 * Atualiza o código da filial de venda do pedido
	 * 
	 * @param codigo
	 */
	void atualizarFilial(String codigo);

	/**
	 * Atualiza o código da tabela de preço do pedido
	 * 
	 * @param codigo
	 */
	void atualizarTabelaPreco(String codigo);

	/**
	 * Atualiza o tipo de pedido
	 * 
	 * @param codigo
	 */
	void atualizarTipoPedido(String codigo);

	/**
	 * Atualiza o tipo de cobranca
	 * 
	 * @param codigo
	 */
	void atualizarTipoCobranca(String codigo);

	/**
	 * Atualiza a condição de pagamento
	 * 
	 * @param codigo
	 */
	void atualizarCondicaoPagamento(String codigo);

	/**
	 * Atualiza o grupo de parceiro
	 * 
	 * @param codigo
	 */
	void atualizarGrupoParceiro(String codigo);

	/**
	 * Atualiza a tipologia
	 * 
	 * @param codigo
	 */
	void atualizarTipologia(String codigo);

	/**
	 * Atualiza o numero do pedido cliente (PO)
	 * 
	 * @param numero
	 */
	void atualizarNumeroPedidoCliente(String numero);

	/**
	 * Atualiza o usuário profissional
	 * 
	 * @param codigo
	 */
	void atualizarProfissional(String codigo);

	/**
	 * Atualiza o numero do pedido ERP
	 * 
	 * @param numero
	 */
	void atualizarNumeroPedidoErp(String numero);

	/**
	 * Atualiza o tipo do produto do pedido
	 * 
	 * @param codigo
	 */
	void atualizarTipoProduto(String codigo);

	/**
	 * Atualiza o local
	 * 
	 * @param codigo
	 */
	void atualizarLocal(String codigo);

	/**
	 * Atualiza o local da cobranca
	 * 
	 * @param codigo
	 */
	void atualizarLocalCobranca(String codigo);

	/**
	 * Atualiza o grupo de produto
	 * 
	 * @param codigo
	 */
	void atualizarGrupoProduto(String codigo);

	/**
	 * Atualiza a nota fiscal de origem
	 * 
	 * @param numero
	 */
	void atualizarNumeroNotaFiscalOrigem(String numero);

	/**
	 * Atualiza o numero do pedido do usuario
	 * 
	 * @param numero
	 */
	void atualizarNumeroPedidoUsuario(String numero);

	/**
	 * Atualiza o numero do pedido original no caso do retorno
	 * 
	 * @param numero
	 */
	void atualizarNumeroPedidoOrigem(String numero);

	

	/**
	 * Atualiza a lista de produtos do pedido
	 * 
	 * @param pedidoProdutoTOList
	 */
	void atualizarPedidoProdutoList(List<CdaProdutoTO> pedidoProdutoTOList);

	/**
	 * Atualiza a lista de produtos do pedido que foram removidos
	 * 
	 * @param pedidoProdutoTOList
	 */
	void atualizarPedidoProdutoRemovidoList(List<String> pedidoProdutoTOList);

	/**
	 * Atualiza a lista de campos
	 * 
	 * @param valor
	 */
	void atualizarCampos(List<PedidoConfigCampoDinamicoTO> valor);

	/**
	 * Atualiza os contadores de produto, bonificação, parcela e total da tela de pedido
	 * 
	 * @param contadoresTO
	 */
	void atualizarContadores(CdaContadoresTO contadoresTO);

	/**
	 * Atualiza o flextO
	 * 
	 * @param flexTO
	 */
	void atualizarFlexTO(CdaFlexTO flexTO);

	/**
	 * Insere o produto em questão no painel de resumo
	 * 
	 * @param pedidoProdutoTO
	 */
	void atualizarProduto(CdaProdutoTO pedidoProdutoTO);

	/**
	 * Atualiza o resumo de valores
	 * 
	 * @param resumoValores
	 */
	void atualizarPedidoResumoValores(CdaResumoValoresTO resumoValores);

	/**
	 * Atualiza os itens no cliente que são validados na validação de inexistentes
	 * 
	 * @param produtosSemInsercao
	 * @param produtosSemGrade
	 * @param produtosBloqueados
	 * @param produtosSemPreco
	 * @param produtosInvisiveis
	 */
	void atualizarItensNaoInseridos(List<String> produtosSemInsercao, List<String> produtosSemGrade, List<String> produtosBloqueados, List<String> produtosSemPreco, List<String> produtosInvisiveis);

	/**
	 * Atualiza o desempenho da venda
	 * 
	 * @param desempehoVenda
	 */
	void atualizarDesempenhoVenda(PedidoConfigDesempenhoTO desempehoVenda);

	/**
	 * Atualiza a lista de produtos do dialog do pedido
	 * 
	 * @param produtoTOList
	 * @param clear
	 */
	void atualizarDialogProdutoList(List<CdaProdutoTO> produtoTOList, boolean clear);

	/**
	 * Carrega a lista de filial
	 * 
	 * @param filialList
	 */
	void atualizarFilialList(List<ComboTO> filialList);

	/**
	 * Carrega a lista de local
	 * 
	 * @param localList
	 */
	void atualizarLocalList(List<ComboTO> localList);

	/**
	 * Carrega a lista de local cobranca
	 * 
	 * @param localCobrancaList
	 */
	void atualizarLocalCobrancaList(List<ComboTO> localCobrancaList);

	/**
	 * Carrega a lista de grupo produto
	 * 
	 * @param grupoProdutoList
	 */
	void atualizarGrupoProdutoList(List<ComboTO> grupoProdutoList);

	/**
	 * Carrega a lista de tabela de preço
	 * 
	 * @param tabelaPrecoList
	 */
	void atualizarTabelaPrecoList(List<ComboTO> tabelaPrecoList);

	/**
	 * Carrega a lista de tipo de pedido
	 * 
	 * @param tipoPedidoList
	 */
	void atualizarTipoPedidoList(List<ComboTO> tipoPedidoList);

	/**
	 * Carrega a lista de tipo de cobrança
	 * 
	 * @param tipoCobrancaList
	 */
	void atualizarTipoCobrancaList(List<ComboTO> tipoCobrancaList);

	/**
	 * Carrega a lista de condição de pagamento
	 * 
	 * @param condicaoPagamentoList
	 */
	void atualizarCondicaoPagamentoList(List<ComboTO> condicaoPagamentoList);

	/**
	 * Carrega a lista de grupo de parceiro
	 * 
	 * @param grupoParceiroList
	 */
	void atualizarGrupoParceiroList(List<ComboTO> grupoParceiroList);

	/**
	 * Carrega a lista de tipologia
	 * 
	 * @param tipologiaList
	 */
	void atualizarTipologiaList(List<ComboTO> tipologiaList);

	/**
	 * Carrega a lista de profissional
	 * 
	 * @param profissionalList
	 */
	void atualizarProfissionalList(List<ComboTO> profissionalList);

	/**
	 * Carrega a lista de tipo de produto
	 * 
	 * @param tipoProdutoList
	 */
	void atualizarTipoProdutoList(List<ComboTO> tipoProdutoList);

	/**
	 * Carrega a lista de controle flex
	 * 
	 * @param controleFlexList
	 */
	void atualizarControleFlexList(List<ComboTO> controleFlexList);

	/**
	 * Atualiza a lista de operações do pedido
	 * 
	 * @param operacaoList
	 */
	void atualizarOperacaoList(List<ComboTO> operacaoList);

	/**
	 * Atualiza a lista de segmento
	 * 
	 * @param segmentoList
	 */
	void atualizarSegmentoList(List<ComboTO> segmentoList);

	/**
	 * Carrega a lista de embalagems do produto sendo adicionado
	 * 
	 * @param embalagemProdutoList
	 * @param fator
	 */
	void atualizarEmbalagensProdutoList(List<ComboTO> embalagemProdutoList, Long fator);

	/**
	 * Atualiza a lista de produtos
	 * 
	 * @param produtoList
	 * @param limpar
	 */
	void atualizarProdutoList(List<CdaProdutoTO> produtoList, boolean limpar);
	
	/**
	 * Remove o produto da lista de itens inseridos no pedido
	 */
	void removerProduto(CdaProdutoTO item);
	
	/**
	 * Remove o pedido produto da lista de itens inseridos no pedido
	 */
	void removerPedidoProduto(CdaProdutoTO item);
}
