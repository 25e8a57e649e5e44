/*
 * Declares the contract of an order line item for this client. It extends the generic order item
 * interface with itself as the type argument, so inherited operations are typed to this interface.
 * It pairs read-only accessors for price, discount, commission, quota, stock, weight, packaging
 * and grade data with alterar/atualizar/confirmar operations that return an item VO. Validation
 * failures surface as checked exceptions on those operations. Grade data is reachable both as
 * transfer-object lists (getGradeList, confirmarGrade) and as a grade component
 * (getPedidoProdutoGrade, alterarProdutoGradeComponent), so a change made through one route must
 * be reflected in the other.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto;

import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaProdutoGradeTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaProdutoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.ICdaAggregate;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoprodutograde.ICdaProdutoGradeVO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.exception.ProdutoSemPrecoException;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.exception.QuantidadeMultiplaException;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.IPedidoProdutoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.pedidoprodutogradev2.PedidoProdutoGradeV2ComTabelaPrecoComponent;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.entrega.IPedidoConfigPedidoProdutoEntregaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigSugestaoVendaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * The self-referencing type argument lets operations declared in IPedidoProdutoVO return
 * ICdaProdutoVO without casts at the call site.
 */
public interface ICdaProdutoVO extends IPedidoProdutoVO<ICdaProdutoVO>{

	List<CdaProdutoGradeTO> getGradeList();

	/**
	 * Paired with alterarIdControleFlexMovimento and atualizarIsMovimentaFlex, which set the
	 * flex-related state this getter and getValorFlexTotal/getPrecoFlex expose.
	 */
	Long getIdControleFlexMovimento();

	BigDecimal getValorFlexTotal();

	BigDecimal getPrecoFlex();

	boolean isPrecoMaximoExcedido();

	boolean isProdutoComGrade();

	boolean isUtilizaCota();

	BigDecimal getQuantidadeDisponivelCota();

	String getDescricao();

	PedidoConfigSugestaoVendaTO getSugestaoTO();

	BigDecimal getValorComissao();

	boolean isTemComissao();

	BigDecimal getQuantidadeEstoque();

	String getCodigo();

	BigDecimal getPercentualComissao();

	/**
	 * Every alterar/atualizar operation returns an item VO, so callers should keep working with
	 * the returned reference rather than the receiver.
	 */
	ICdaProdutoVO alterarIdControleFlexMovimento(Long idControleFlexMovimento);

	/**
	 * QuantidadeMultiplaException in the signature means a quantity can be rejected for not
	 * matching a required multiple, alongside ordinary ValidationException; see
	 * isRequerQtdeMultipla and getQuantidadeMultipla.
	 */
	ICdaProdutoVO alterarQuantidade(BigDecimal quantidade) throws ValidationException, QuantidadeMultiplaException;

	ICdaProdutoVO atualizarIsMovimentaFlex(boolean isMovimentaFlex);

	/**
	 * The selected price table id is passed as a BigDecimal; the escalated maximum discount and
	 * the list of permitted discount bands arrive together with it.
	 */
	ICdaProdutoVO atualizarPrecoBase(BigDecimal idTabelaPrecoSelecionada, BigDecimal percentualDescontoMaximoEscalonado,
			List<BigDecimal> faixaDescontoPermitidaEscalonado) throws ValidationException;

	PedidoProdutoGradeV2ComTabelaPrecoComponent<ICdaProdutoGradeVO> getPedidoProdutoGrade();

	CdaProdutoTO toPedidoProdutoTO();

	/**
	 * Unlike the operations above, this and the following alterar methods are declared to return
	 * the concrete CdaProdutoVO, so callers using them depend on that class, not only on this
	 * interface.
	 */
	CdaProdutoVO alterarProdutoGradeComponent(PedidoProdutoGradeV2ComTabelaPrecoComponent<ICdaProdutoGradeVO> grade);

	CdaProdutoVO alterarValorTotalImpostos(BigDecimal valorTotalImpostos);

	CdaProdutoVO alterarImpostos(List<CdaImpostoVO> impostos);

	CdaProdutoVO alterarDataPrevisaoFaturamento(Date dataPrevisaoFaturamento) throws ValidationException;

	/**
	 * The boolean chooses whether data validation runs during the quantity change; the
	 * single-argument overload above does not expose that choice.
	 */
	CdaProdutoVO alterarQuantidade(BigDecimal quantidade, boolean isValidarDados)
			throws ValidationException, QuantidadeMultiplaException;

	CdaProdutoVO alterarEmbalagem(Long idProdutoEmbalagem) throws QuantidadeMultiplaException, ValidationException;

	/**
	 * Declared to throw WSException, so removing the grade can fail on a remote or service call
	 * and callers must handle it.
	 */
	void removerGrade() throws WSException;

	CdaProdutoVO alterarQuandidadeEmbalagem(BigDecimal quantidade)
			throws QuantidadeMultiplaException, ValidationException;

	CdaProdutoVO alterarEmbalagemList(List<CdaProdutoEmbalagemVO> embalagemList);

	BigDecimal getQuantidadeMultipla();

	CdaProdutoEmbalagemVO getEmbalagem();

	IPedidoConfigPedidoProdutoEntregaVO toPedidoEntregaVO() throws WSException;

	List<ComboTO> getCorGradeList();

	List<ComboTO> getTamanhoGradeList();

	/**
	 * Throws ProdutoSemPrecoException in addition to ValidationException, so an item without a
	 * price is reported as its own failure type; isTemPreco reads the same condition without
	 * throwing.
	 */
	void validarDadosItem() throws ValidationException, ProdutoSemPrecoException;

	BigDecimal getQuantidadeMaxima();

	BigDecimal getQuantidadeMinima();

	BigDecimal getQuantidadeTotalGrade();

	/**
	 * Receives the aggregate together with the edited grade rows, and can fail with WSException as
	 * well as ValidationException.
	 */
	ICdaProdutoVO confirmarGrade(List<CdaProdutoGradeTO> gradeList, ICdaAggregate aggregate)
			throws WSException, ValidationException;

	ICdaProdutoVO atualizarPrecoVO(CdaPrecoVO cdaPrecoVO) throws ValidationException;

	BigDecimal getPercentualDesconto();

	ICdaProdutoVO atualizarDescontoVO(CdaDescontoVO cdaDescontoVO) throws ValidationException;

	BigDecimal getValorDesempenhoVenda();

	BigDecimal getPercentualDesempenhoVenda();

	BigDecimal getPrecoMinimo();

	BigDecimal getPrecoMaximo();

	boolean isPrecoMinimoExcedido();

	BigDecimal getPrecoBase();

	BigDecimal getPrecoOferta();

	BigDecimal getPesoTotal();

	boolean isRequerQtdeMultipla();

	BigDecimal getValorTotalComImposto();

	BigDecimal getPercentualDescontoMinimo();

	BigDecimal getPercentualDescontoMaximo();

	ICdaProdutoVO alterarPercentualDesconto(BigDecimal percentualDesconto) throws ValidationException;

	ICdaProdutoVO alterarPrecoVenda(BigDecimal precoVenda) throws ValidationException;

	ICdaProdutoVO alterarValorDesconto(BigDecimal valorDesconto) throws ValidationException;

	BigDecimal getValorTotalDesconto();

	List<CdaImpostoVO> getImpostos();

	boolean isQuantidadeMaximaExcedida();

	boolean isQuantidadeMinimaExcedida();

	BigDecimal getValorTotalLiquido();

	BigDecimal getValorTotalBruto();

	boolean isTemPreco();

}
