package com.dorrotec.sim3g.cliente.cda.pedido.api.facade;

import com.dorrotec.sim3g.cliente.cda.pedido.api.exception.CdaLimiteCreditoExceptionException;
import com.dorrotec.sim3g.cliente.cda.pedido.api.exception.CdaValorMinimoCondicaoException;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaContadoresTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaDadosFiltroTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaDadosIniciaisTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaProdutoGradeTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaProdutoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaRelatorioTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaTipoDescontoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.aprovacao.CdaAprovacaoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.produtohistorico.CdaHistoricoTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoWrapper;
import com.dorrotec.sim3g.modulo.pedido.api.facade.IPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.exception.QuantidadeMultiplaException;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.PedidoIdentificacaoVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.to.PedidoConfigCampoDinamicoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.entrega.IPedidoConfigEntregaFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.parcela.IPedidoConfigParcelaFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.sim3g.modulo.produto.api.produto.imagem.to.ProdutoImagemTO;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Facade para utilização da tela de pedidos do CDA
 * 
 */
public interface ICdaFacade extends IPedidoFacade {

	/**
	 * O pedido foi carregado corretamente a partir do listener
	 * 
	 * @return
	 */
	boolean isFinalizado();

	/**
	 * Realiza uma chamada do web service
	 * 
	 * @throws WSException 
	 */
	void callWebService() throws WSException;

	/**
	 * Busca os dados de flex do pedido
	 * 
	 * @throws WSException 
	 */
	void buscarFlexTO() throws WSException;

	/**
	 * Adiciona um tipo de desconto no pedido através do seu id do listener de tipos de desconto
	 * 
	 * @param idTipoDesconto
	 * @throws WSException 
	 */
	void adicionarTipoDesconto(Long idTipoDesconto) throws WSException;

	/**
	 * Remove um tipo de desconto através do seu id
	 * 
	 * @param codigo
	 * @throws WSException 
	 */
	void removerTipoDesconto(Long codigo) throws WSException;

	/**
	 * Altera o valor do tipo de desconto através do seu id
	 * 
	 * @param codigo
	 * @param percentual
	 */
	void alterarTipoDesconto(Long codigo, BigDecimal percentual) throws WSException;

	/**
	 * Adiciona um produto no pedido, realiza a pesquisa através do código, se não for achado acionará o listener de produto inexistente A quantidade e o preco são necessários, porém
	 * podem ser nulos, será usada a quantidade mínima e tabela de preço
	 * 
	 * @param codigo
	 * @param quantidade
	 * @param preco
	 * @throws ValidationException 
	 */
	void adicionarItem(String codigo, BigDecimal quantidade, BigDecimal preco) throws WSException, ValidationException;

	/**
	 * Altera a quantidade de um item do pedido
	 * 
	 * @param valor
	 * @throws ValidationException 
	 */
	void alterarItemQuantidade(BigDecimal valor) throws ValidationException, QuantidadeMultiplaException, WSException;

	/**
	 * Altera a quantidade da embalagem de um item do pedido
	 * 
	 * @param valor
	 * @throws ValidationException 
	 */
	void alterarItemQuantidadeEmbalagem(BigDecimal valor) throws ValidationException, WSException;

	/**
	 * Altera o preco de venda do item a ser adicionado
	 * 
	 * @param valor
	 * @throws ValidationException 
	 */
	void alterarItemPrecoVenda(BigDecimal valor) throws ValidationException;

	/**
	 * Altera o percentual de desconto do item a ser adicionado
	 * 
	 * @param valor
	 * @throws ValidationException 
	 */
	void alterarItemPercentualDesconto(BigDecimal valor) throws ValidationException;

	/**
	 * Altera o valor de desconto do item a ser adicionado
	 * 
	 * @param valor
	 * @throws ValidationException 
	 */
	void alterarItemValorDesconto(BigDecimal valor) throws ValidationException;

	/**
	 * Altera a data da previsão de faturamento do item a ser adicionado
	 * 
	 * @param valor
	 * @throws ValidationException 
	 */
	void alterarItemDataPrevisaoFaturamento(Date valor) throws ValidationException;

	/**
	 * Altera o item com uma embalagem a ser adicionado
	 * 
	 * @param idPedidoProdutoEmbalagem
	 * @throws ValidationException 
	 */
	void alterarItemEmbalagem(Long idPedidoProdutoEmbalagem) throws ValidationException, WSException;

	/**
	 * Confirma o item atual
	 * 
	 * @throws WSException 
	 * @throws ValidationException 
	 */
	void confirmarItem() throws WSException, ValidationException;

	/**
	 * Remove um pedido produto atrelado a um determinado produto através do seu codigo
	 * 
	 * @param codigos
	 * @throws WSException 
	 */
	void removerPedidoProduto(String codigos) throws WSException;

	/**
	 * Remove todos os pedido produtos atrelados a um determinado produtos através do seu codigo
	 * 
	 * @param codigos
	 * @throws WSException 
	 */
	void removerProdutos(List<String> codigos) throws WSException;

	/**
	 * Remove o item temporario
	 */
	void removerItemTemporario();

	/**
	 * Seleciona o produto pesquisado no dialog de produtos pelo seu codigo
	 * 
	 * @param codigo
	 * @return
	 * @throws ValidationException 
	 */
	boolean selecionarProduto(String codigo) throws WSException, ValidationException;

	/**
	 * Abre o dialog de produtos com o filtro informado
	 * 
	 * @param filtro
	 * @throws WSException 
	 */
	void dialogProdutos(CdaDadosFiltroTO filtro) throws WSException;

	/**
	 * Pesquisa os produtos de acordo com o filtro informado
	 * 
	 * @param filtro
	 * @throws WSException 
	 * @throws ValidationException 
	 */
	void pesquisarProdutos(CdaDadosFiltroTO filtro) throws WSException, ValidationException;

	/**
	 * Altera o parametro de calcular impostos
	 * 
	 * @param calcularImposto
	 */
	void setCalcularImposto(boolean calcularImposto);

	/**
	 * Busca as embalagens do produto em questão
	 * 
	 * @throws ValidationException 
	 */
	void buscaEmbalagensProduto(String codigo) throws WSException, ValidationException;

	/**
	 * Altera o controle flex do pedido através de seu id
	 * 
	 * @param id
	 * @throws ValidationException 
	 */
	void alterarControleFlex(String id) throws WSException, ValidationException;

	/**
	 * Altera o segmento (modo de avaliação) do pedido através de seu id
	 * 
	 * @param id
	 * @throws ValidationException 
	 */
	void alterarSegmento(String id) throws WSException, ValidationException;

	/**
	 * Altera o cliente do pedido através de seu id
	 * 
	 * @param id
	 * @throws ValidationException 
	 */
	void alterarCliente(String id) throws WSException, ValidationException;

	/**
	 * Altera o a operação do pedido através de seu id
	 * 
	 * @param id
	 * @throws ValidationException 
	 */
	void alterarOperacao(String id) throws WSException, ValidationException;

	/**
	 * Altera a filial de venda do pedido através de seu id
	 * 
	 * @param id
	 * @throws ValidationException 
	 */
	void alterarFilialVenda(String id) throws WSException, ValidationException;

	/**
	 * Altera a tabela de preço do pedido através de seu id
	 * 
	 * @param id
	 * @throws ValidationException 
	 */
	void alterarTabelaPreco(String id) throws WSException, ValidationException;

	/**
	 * Altera o tipo de pedido através de seu id
	 * 
	 * @param id
	 * @throws ValidationException 
	 */
	void alterarTipoPedido(String id) throws WSException, ValidationException;

	/**
	 * Altera o meio de cobrança através de seu id
	 * 
	 * @param id
	 * @throws ValidationException 
	 */
	void alterarTipoCobranca(String id) throws WSException, ValidationException;

	/**
	 * Altera a condição de pagamento através de seu id
	 * 
	 * @param id
	 * @throws ValidationException 
	 */
	void alterarCondicaoPagamento(String id) throws WSException, ValidationException;

	/**
	 * Altera o grupo de parceiro através de seu id
	 * 
	 * @param id
	 * @throws ValidationException 
	 */
	void alterarGrupoParceiro(String id) throws WSException, ValidationException;

	/**
	 * Altera o t– tipologia através de seu id
	 * 
	 * @param id
	 * @throws ValidationException 
	 */
	void alterarTipologia(String id) throws WSException, ValidationException;

	/**
	 * Altera o código do usuário profissional – vendedor através de seu id
	 * 
	 * @param id
	 * @throws ValidationException 
	 */
	void alterarUsuarioProfissional(String id) throws WSException, ValidationException;

	/**
	 * Altera o - tipo de produto através de seu id
	 * 
	 * @param id
	 * @throws ValidationException 
	 */
	void alterarTipoProduto(String id) throws WSException, ValidationException;

	/**
	 * Altera o local através de seu id
	 * 
	 * @param id
	 * @throws ValidationException 
	 */
	void alterarLocal(String id) throws WSException, ValidationException;

	/**
	 * Altera o local de cobrança através de seu id
	 * 
	 * @param id
	 * @throws ValidationException 
	 */
	void alterarLocalCobranca(String id) throws WSException, ValidationException;

	/**
	 * Altera o grupo de produto através de seu id
	 * 
	 * @param id
	 * @throws ValidationException 
	 */
	void alterarGrupoProduto(String id) throws WSException, ValidationException;

	/**
	 * Altera o catalogo de produtos através do wrapper
	 * 
	 * @param catalogo
	 */
	void alterarCatalogoProdutos(CatalogoWrapper catalogo);

	/**
	 * Altera a assinatura do cliente através de um bytearray
	 * 
	 * @param assinatura
	 */
	void alterarAssinatura(byte[] assinatura);

	/**
	 * Altera o numero do pedido cliente (PO)
	 * 
	 * @param numero
	 */
	void alterarNumeroPedidoCliente(String numero);

	/**
	 * Altera o numero do pedido ERP
	 * 
	 * @param numero
	 */
	void alterarNumeroPedidoErp(String numero);

	/**
	 * Altera o numero da nota fiscal de origem
	 * 
	 * @param numero
	 */
	void alterarNumeroNotaFiscalOrigem(String numero);

	/**
	 * Altera o numero do pedido do usuário
	 * 
	 * @param numero
	 */
	void alterarNumeroPedidoUsuario(String numero);

	/**
	 * Altera o numero do pedido original
	 * 
	 * @param numero
	 */
	void alterarNumeroPedidoOrigem(String numero);

	/**
	 * Retorna a assinatura do cliente
	 * 
	 * @return
	 */
	byte[] getAssinatura();

	/**
	 * Retorna os dados de filtro de pesquisa de produto casa o filtro particular não tenha sido definido
	 * 
	 * @return
	 * @throws WSException 
	 */
	CdaDadosFiltroTO getDadosFiltroProdutos() throws WSException;

	/**
	 * Retorna os dados de filtro de pesquisa de produto de determinada tabela de preço
	 * 
	 * @return
	 * @throws WSException 
	 */
	CdaDadosFiltroTO getDadosFiltroProdutos(String tabelaPreco) throws WSException;

	/**
	 * Valida os dados obrigatórios para finalizar o pedido
	 * 
	 * @throws ValidationException 
	 */
	void validaDadosObrigatoriosFinalizarPedido() throws ValidationException;
	
	/**
	 * Valida atributos obrigatorios no pedido
	 * 
	 * @throws ValidationException 
	 */
	void validaDadosObrigatoriosPedido() throws ValidationException;

	/**
	 * Retorna os dados iniciais do pedido
	 * 
	 * @return
	 * @throws ValidationException 
	 */
	CdaDadosIniciaisTO getDadosIniciaisPedidoTO() throws WSException, ValidationException;

	/**
	 * Retorna os tipos de descontos de acordo com o parâmetro de filtrar
	 * 
	 * @return
	 */
	List<CdaTipoDescontoTO> buscarTipoDescontoTOList(boolean filtrar, String tabelaPreco);

	/**
	 * Retorna a lista de cores da grade atual
	 * 
	 * @return
	 */
	List<ComboTO> getCorGradeList();

	/**
	 * Retorna a lista de itens no caso de sendo uma grade
	 * 
	 * @return
	 * @throws WSException 
	 */
	List<CdaProdutoGradeTO> getGradeList() throws WSException;

	/**
	 * Retorna a lista de tamanhos da grade atual
	 * 
	 * @return
	 */
	List<ComboTO> getTamanhoGradeList();

	/**
	 * Insere uma lista de grades na lista
	 * 
	 * @param gradeList
	 * @throws ValidationException 
	 */
	void confirmarItemGrade(List<CdaProdutoGradeTO> gradeList) throws WSException, ValidationException;

	/**
	 * Retorna o contadores da tela
	 * 
	 * @return
	 */
	CdaContadoresTO getContadores();

	/**
	 * Atualiza o resumo de valores da tela
	 */
	void atualizarValorLimiteCredito();

	/**
	 * Retorna o objeto de identificação do pedido
	 * 
	 * @return
	 */
	PedidoIdentificacaoVO getPedidoIdentificacao();

	/**
	 * Carrega o id do relatorio do pedido
	 * 
	 * @return
	 * @throws WSException 
	 */
	Long getIdRelatorioVenda() throws WSException;
	
	/**
	 * Retorna a lista de campos do cabeçalho
	 * 
	 * @return
	 * @throws WSException 
	 */
	List<PedidoConfigCampoDinamicoTO> getCabecalhoCampoList() throws WSException;
	
	/**
	 * Retorna a lista de campos do complemento
	 * 
	 * @return
	 * @throws WSException 
	 */
	List<PedidoConfigCampoDinamicoTO> getComplementoCampoList() throws WSException;
	
	/**
	 * Retorna a lista de campos de entrega
	 * 
	 * @return
	 * @throws WSException 
	 */
	List<PedidoConfigCampoDinamicoTO> getEntregaCampoList() throws WSException;
	
	/**
	 * Retorna a lista de campos do resumo
	 * 
	 * @return
	 * @throws WSException 
	 */
	List<PedidoConfigCampoDinamicoTO> getResumoCampoList() throws WSException;

	/**
	 * Retorna o fator de embalagem do item selecionado, caso ele seja uma embalagem
	 * 
	 * @return
	 */
	BigDecimal getItemSelecionadoFatorEmbalagem() throws WSException;

	/**
	 * Aciona o listener de imagens do produto
	 * 
	 * @param id
	 * @return
	 * @throws WSException 
	 */
	List<ProdutoImagemTO> getImagensProduto(Long id) throws WSException;

	/**
	 * Retorna a imagem do produto através do listener em bytearray
	 * 
	 * @param id
	 * @return
	 * @throws WSException 
	 */
	byte[] getImagemProduto(Long id) throws WSException;

	/**
	 * Retorna o dialog padrão das tabelas de preço
	 * 
	 * @param mensagemBloqueio
	 * @return
	 */
	String getDialogWeb(String mensagemBloqueio);

	/**
	 * Retorna o histórico de compra da determinado produto através de seu código
	 * 
	 * @param codigoProduto
	 * @return
	 * @throws WSException 
	 */
	CdaHistoricoTO buscarProdutoHistoricoTO(String codigoProduto) throws WSException;

	/**
	 * Retorna o pedido produto através do código do produto
	 * 
	 * @param codigoProduto
	 * @return
	 */
	CdaProdutoTO getPedidoProdutoTO(String codigoProduto);

	/**
	 * Retorna a lista de produtos no pedido exceto os inativos
	 * 
	 * @return
	 */
	List<CdaProdutoTO> getPedidoProdutoTOList();

	/**
	 * Retorna a facade interna para manipulação de campos
	 * 
	 * @return
	 */
	IPedidoConfigEntregaFacade getFacadeEntregaV2();

	/**
	 * Retorna a configuração do pedido
	 * 
	 * @return
	 */
	IPedidoConfigLogic getConfiguracao();

	/**
	 * Retorna o indexador do pedido na lista
	 * 
	 * @return
	 */
	String getIndexador();

	/**
	 * Atualiza um campo dinamico através do método set necessário passado na string
	 * 
	 * @param campo
	 * @param valor
	 * @throws WSException 
	 */
	void atualizaCampoDinamico(String campo, String valor) throws WSException;

	/**
	 * Passa todos os novos campos para o listener
	 * 
	 * @throws Exception 
	 */
	void alterarCampos(Map<Long, String> mapaParametros) throws Exception;

	/**
	 * Salva todos os campos (opcoes, resumo, cabecalho, complemento e entrega) no listener
	 * 
	 * @throws Exception
	 */
	void saveCampos() throws Exception;

	/**
	 * Altera os campos dinamicos do pedido de acordo com os parametros
	 * 
	 * @throws Exception
	 */
	void alterarCampos(IParams pedido) throws Exception;

	/**
	 * Retorna o controle de versionamento para cancelar as mudanças do produto
	 */
	void rollbackProduto();

	/**
	 * Adiciona produtos na lista de produtos sugeridos através de uma lista de produtos
	 * 
	 * @param produtoCodigoList
	 * @throws WSException 
	 */
	void adicionarProdutosSugestao(List<CdaProdutoTO> produtoCodigoList) throws WSException;

	/**
	 * Retorna a lista de produtos toml sem o valor de grade
	 * 
	 * @return
	 * @throws WSException 
	 */
	List<CdaProdutoTO> buscarProdutosSemGrade() throws WSException;

	/**
	 * Retorna a facade de parcelas interna
	 * 
	 * @return
	 */
	IPedidoConfigParcelaFacade getFacadePedidoParcela();

	/**
	 * Verifica se o produto existe no pedido
	 * 
	 * @param codigoProduto
	 * @return
	 */
	boolean isExisteNoPedido(String codigoProduto);

	/**
	 * Valida a data da entrega
	 * 
	 * @param valor
	 * @throws ValidationException 
	 */
	void validarEntrega(Long valor) throws ValidationException;

	/**
	 * Retorna o relatorio gerado pelo pedido
	 * 
	 * @return
	 * @throws Exception
	 */
	CdaRelatorioTO getPedidoRelatorioTO() throws Exception;

	/**
	 * Reports whether a flex control is set on the order. alterarControleFlex sets it by id, and
	 * buscarFlexTO loads the flex data.
	 */
	boolean isControleFlexSelecionado();

	/**
	 * Declares no checked exception, unlike isAssinaturaObrigatoria. It can be called where a
	 * WSException cannot be handled. It is read together with getAssinatura and alterarAssinatura.
	 */
	boolean possuiAssinatura();

	/**
	 * Declares WSException, so finding out whether a signature is required can fail on its own,
	 * apart from possuiAssinatura.
	 */
	boolean isAssinaturaObrigatoria() throws WSException;

	/**
	 * This flag and the three pairs below decide which values the order report shows. Each getter
	 * is read back from the same facade instance its setter changed.
	 */
	boolean isExibePrecoVendaRelatorio();

	/**
	 * Changing this flag does not throw, so it can be set before getPedidoRelatorioTO is called.
	 */
	void setExibePrecoVendaRelatorio(boolean exibePrecoVendaRelatorio);

	/**
	 * The original price flag is separate from the sale price flag, so both prices can be shown,
	 * or neither.
	 */
	boolean isExibePrecoOriginalRelatorio();

	void setExibePrecoOriginalRelatorio(boolean exibePrecoOriginalRelatorio);

	/**
	 * The line total flag is kept apart from the unit price flags above.
	 */
	boolean isExibePrecoTotalRelatorio();

	void setExibePrecoTotalRelatorio(boolean exibePrecoTotalRelatorio);

	/**
	 * This is the general values flag, kept apart from the three price flags above.
	 */
	boolean isExibeValoresRelatorio();

	void setExibeValoresRelatorio(boolean exibeValoresRelatorio);

	/**
	 * Registration point for order-level listeners. Their interface receives combo lists, dynamic
	 * fields, counters, totals and product list changes.
	 */
	EventDelegatorFactory.IEventDelegator<ICdaFacadeListener> getEventDelegatorPedido();

	/**
	 * Separate delegator for item-level listeners, which only receive packaging lists and single
	 * item updates. Registering on the order delegator does not deliver these events.
	 */
	EventDelegatorFactory.IEventDelegator<ICdaProdutoFacadeListener> getEventDelegatorPedidoProduto();

	/**
	 * Tied to finishing the order like validaDadosObrigatoriosFinalizarPedido. It returns a list
	 * of approvals instead of throwing ValidationException, and it can fail with WSException.
	 */
	List<CdaAprovacaoTO> validarAprovacaoFinalizarPedido() throws WSException;

	/**
	 * Quantity limits are BigDecimal. Use compareTo rather than equals when comparing them,
	 * because equals also checks scale, so 1.0 and 1.00 differ.
	 */
	BigDecimal getQuantidadeMinima();
	
	/**
	 * Same scale rule as the minimum quantity above.
	 */
	BigDecimal getQuantidadeMultipla();
	
	/**
	 * alterarItemQuantidade is the only method here that declares QuantidadeMultiplaException. It
	 * ties the multiple rule to quantity changes.
	 */
	boolean isRequerQtdeMultipla();

	/**
	 * CdaValorMinimoCondicaoException extends WSException, so a catch of WSException also takes
	 * it. Place the specific catch first.
	 */
	void validarValorMinimoCondicaoPagamento() throws CdaValorMinimoCondicaoException;

	/**
	 * CdaLimiteCreditoExceptionException also extends WSException, so the same catch ordering
	 * applies here.
	 */
	void validarLimiteCredito()throws CdaLimiteCreditoExceptionException;
	
	/**
	 * This flag is read through a call that can fail with WSException, unlike the quantity getters
	 * above.
	 */
	boolean isUtilizaVendaPorEmbalagem() throws WSException;

	/**
	 * Returns an SGL code as text. Compare it by string value, as with the constants in
	 * ESglPedidoCda.
	 */
	String getSglOrigemPedido();
	
	/**
	 * Utilizado para recuperar os Impostos referente ao Produto ou ao Pedido
     * 
	 * @param sglTipo SGL do produto (codigo) ou pedido (id)
	 */
	public List getImpostoProdutoOuPedido(String sglTipo);
	
	/**
	 * Independent of isCalcularImposto. Only that flag has a setter here, so this one cannot be
	 * changed through the facade.
	 */
	boolean isUtilizaImpostoOnline();
	
	/**
	 * This is the read side of setCalcularImposto.
	 */
	boolean isCalcularImposto();
	
	/**
	 * A yes/no check that declares no exception, unlike validaDadosObrigatoriosPedido, which
	 * throws ValidationException.
	 */
	boolean isDadosObrigatorisSelecionados();
	
}
