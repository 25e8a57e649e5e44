/*
 * Keeps one product line of an order together with its price, quantity, weight, commission,
 * packaging, tax, quota and grade data, and derives gross, net, discount, flex and margin totals
 * from them. Each alterar/atualizar method returns either this instance or a new CdaProdutoVO made
 * with the long constructor, and that constructor re-runs the commission calculation from
 * getVariaveis(). The Builder path sets fields without that step. The grade component is passed by
 * reference from an instance to its copies, and the grade methods mutate it in place, so grade
 * changes show through old and new instances alike. toPedidoProduto writes the state into a
 * PedidoProduto entity, toPedidoProdutoTO into a transfer object, and toPedidoEntregaVO into a
 * delivery value object.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto;

import com.google.gson.GsonBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaProdutoEmbalagemTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaProdutoGradeTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaProdutoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaTipoSituacaoProdutoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.ICdaAggregate;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.desempenhovenda.CdaDesempenhoVendaVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoprodutograde.ICdaProdutoGradeVO;
import com.dorrotec.sim3g.entity.api.model.Comissao;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.ControleCotaMovimento;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.PedidoImposto;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.exception.ProdutoSemPrecoException;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.exception.QuantidadeMultiplaException;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.pedidoprodutogradev2.PedidoProdutoGradeV2ComTabelaPrecoComponent;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.variaveis.EPedidoProdutoCampos;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.entrega.IPedidoConfigPedidoProdutoEntregaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigDesempenhoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigSugestaoVendaTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoentrega.aggregate.produto.PedidoConfigPedidoProdutoEntregaFactory;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.Validate;

/**
 * Package-private, and both constructors are private, so code outside this class creates instances
 * only through the nested Builder.
 */
class CdaProdutoVO implements ICdaProdutoVO {

	/**
	 * pk and ordem have default access and are not final; every copy method passes both on
	 * unchanged.
	 */
	long pk;
	long ordem;
	// -------------------------------------
	// Pedido
	// -------------------------------------
	private final long idPedido;
	/**
	 * May be null when set through the long constructor; copies pass it on as they received it.
	 */
	private final Long idControleFlexMovimento;
	// -------------------------------------
	// Produto
	// -------------------------------------
	private final Identity<ProdutoAggregate> idProduto;
	/**
	 * toPedidoProdutoTO parses this with Long.valueOf to fill idProduto, so it must hold a decimal
	 * long there or that call throws NumberFormatException.
	 */
	private final String chave;
	/**
	 * Dereferenced with longValue() in toPedidoProduto, so it must be non-null before persisting.
	 */
	private final Identity<TabelaPrecoEntity> idTabelaPreco;
	private final String codigo;
	private final String descricao;
	private final long idImagemPadrao;
	private ComboTO grupoProdutoTO;
	// -------------------------------------
	// VO
	// -------------------------------------
	private final transient CdaPrecoVO precoVO;
	/**
	 * The quantity getters, the totals and toPedidoProduto dereference this without a null check;
	 * only the two ...Excedida checks test it for null.
	 */
	private final transient CdaQuantidadeVO quantidadeVO;
	/**
	 * Optional. When it is null, the weight total is zero, toPedidoProduto skips the average
	 * weight, and getVariaveis and the transfer object leave weight out.
	 */
	private final transient CdaPesoVO pesoVO;
	/**
	 * Optional. When present, toPedidoProduto writes its four flags into the entity as bytes, and
	 * it is handed to the transfer object unchanged.
	 */
	private final transient PedidoConfigSugestaoVendaTO sugestaoTO;
	// -------------------------------------
	// Flags
	// -------------------------------------
	private final boolean isTemImagem;
	/**
	 * Gates the flex amounts: when it is false, both flex getters return zero and
	 * toPedidoProdutoTO does not set them.
	 */
	private final boolean isMovimentaFlex;
	// -------------------------------------
	// Outros
	// -------------------------------------
	private final transient CdaDesempenhoVendaVO desempenhoVendaVO;
	private final transient CdaTipoSituacaoProdutoTO tipoSituacaoTO;
	/**
	 * Taken as given and never recomputed from impostos; it changes only through
	 * alterarValorTotalImpostos, independently of alterarImpostos.
	 */
	private final BigDecimal valorTotalComImposto;
	/**
	 * Full tax list: toPedidoProduto persists every entry, while getImpostos filters two codes
	 * out.
	 */
	private final List<CdaImpostoVO> impostos;
	//---------------------------------------
	//Pedido por grade
	//---------------------------------------
	private PedidoProdutoGradeV2ComTabelaPrecoComponent<ICdaProdutoGradeVO> produtoGradeComponent;
	/**
	 * Set independently of whether produtoGradeComponent exists. It turns packaging off in the
	 * quantity methods and selects the grade branches in the price-base and discount methods.
	 */
	private final boolean isProdutoComGrade;
	
	private final Date dataPrevisaoFaturamento;

	/**
	 * The currently selected packaging, or null; when it is null, alterarQuantidade and
	 * alterarQuandidadeEmbalagem ignore packaging and no Embalagem is persisted.
	 */
	private final CdaProdutoEmbalagemVO produtoEmbalagem;
	/**
	 * Candidate packagings for alterarEmbalagem; toPedidoProdutoTO sizes and iterates this list,
	 * so it must be non-null there.
	 */
	private final List<CdaProdutoEmbalagemVO> produtoEmbalagemList;
	
	private final CdaUnidadeMedidaVO unidadeMedidaVO;
	
	/**
	 * Its presence alone decides isUtilizaCota and whether toPedidoProduto records a quota
	 * movement.
	 */
	private final CdaControleCotaVO controleCotaVO;
	
	/**
	 * Not final because the long constructor assigns it only as the result of the commission
	 * calculation; it stays null when either the given commission or the price object is null.
	 */
	private transient CdaComissaoVO comissaoVO;

	/**
	 * Used by every copy method. All fields are assigned first and the commission is computed
	 * last, because getVariaveis reads precoVO, quantidadeVO and pesoVO through the fields;
	 * computing it earlier would see null fields. A commission passed with a null precoVO is
	 * dropped, so the copy reports isTemComissao() as false.
	 */
	private CdaProdutoVO(long pk, long ordem, long idPedido, Long idControleFlexMovimento, Identity<ProdutoAggregate> idProduto,
			String chave, Identity<TabelaPrecoEntity> idTabelaPreco, String codigoProduto, String descricaoProduto,
			long idImagemPadrao, ComboTO grupoProdutoTO, CdaPrecoVO precoVO, CdaQuantidadeVO quantidadeVO, 
			CdaPesoVO pesoVO, CdaComissaoVO comissaoVO, PedidoConfigSugestaoVendaTO sugestaoTO, boolean isTemImagem, boolean isMovimentaFlex, 
			CdaDesempenhoVendaVO desempenhoVendaVO, CdaTipoSituacaoProdutoTO tipoSituacaoTO, BigDecimal valorTotalComImposto, List<CdaImpostoVO> impostos, 
			PedidoProdutoGradeV2ComTabelaPrecoComponent<ICdaProdutoGradeVO> produtoGradeComponent, boolean isProdutoComGrade,
			Date dataPrevisaoFaturamento, CdaProdutoEmbalagemVO produtoEmbalagem, List<CdaProdutoEmbalagemVO> produtoEmbalagemList,
			CdaUnidadeMedidaVO unidadeMedidaVO, CdaControleCotaVO controleCotaVO) {
		this.pk = pk;
		this.ordem = ordem;
		this.idPedido = idPedido;
		this.idControleFlexMovimento = idControleFlexMovimento;
		this.idProduto = idProduto;
		this.chave = chave;
		this.idTabelaPreco = idTabelaPreco;
		this.codigo = codigoProduto;
		this.descricao = descricaoProduto;
		this.idImagemPadrao = idImagemPadrao;
		this.grupoProdutoTO = grupoProdutoTO;
		this.precoVO = precoVO;
		this.quantidadeVO = quantidadeVO;
		this.pesoVO = pesoVO;
		this.sugestaoTO = sugestaoTO;
		this.isTemImagem = isTemImagem;
		this.isMovimentaFlex = isMovimentaFlex;
		this.desempenhoVendaVO = desempenhoVendaVO;
		this.tipoSituacaoTO = tipoSituacaoTO;
		this.valorTotalComImposto = valorTotalComImposto;
		this.impostos = impostos;
		this.produtoGradeComponent = produtoGradeComponent;
		this.isProdutoComGrade = isProdutoComGrade;
		this.dataPrevisaoFaturamento = dataPrevisaoFaturamento;
		
		this.produtoEmbalagem = produtoEmbalagem;
		this.produtoEmbalagemList = produtoEmbalagemList;
		
		this.unidadeMedidaVO = unidadeMedidaVO;
		
		this.controleCotaVO = controleCotaVO;
		
		// Each copy recomputes the commission from its own variables and its own discount
		// percentage, so a change to price or quantity feeds into the commission of the new
		// instance.
		if (comissaoVO != null && precoVO != null) {
			this.comissaoVO = comissaoVO.calcularComissao(getVariaveis(), precoVO.getPercentualDesconto());
		}
	}

	@Override
	public long getPK() {
		return pk;
	}

	@Override
	public Long getIdControleFlexMovimento() {
		return idControleFlexMovimento;
	}

	@Override
	public long getOrdem() {
		return ordem;
	}

	@Override
	public String getChave() {
		return chave;
	}

	@Override
	public Identity<ProdutoAggregate> getProduto() {
		return idProduto;
	}

	@Override
	public String getCodigo() {
		return codigo;
	}

	@Override
	public String getDescricao() {
		return descricao;
	}

	@Override
	public BigDecimal getQuantidade() {
		return quantidadeVO.getQuantidade();
	}

	/**
	 * Zero without weight data; otherwise the weight object computes the total for the current
	 * quantity.
	 */
	@Override
	public BigDecimal getPesoTotal() {
		return pesoVO == null ? BigDecimal.ZERO : pesoVO.getPesoTotal(quantidadeVO.getQuantidade());
	}
		
	@Override
	public boolean isRequerQtdeMultipla() {
		return quantidadeVO.isRequerQtdeMultipla();
	}

	@Override
	public BigDecimal getQuantidadeEstoque() {
		return quantidadeVO.getQuantidadeEstoque();
	}

	@Override
	public BigDecimal getQuantidadeMultipla() {
		return quantidadeVO.getQuantidadeMultipla();
	}
	
	@Override
	public BigDecimal getQuantidadeMinima() {
		return quantidadeVO.getQuantidadeMinima();
	}
	
	@Override
	public BigDecimal getQuantidadeMaxima() {
		return quantidadeVO.getQuantidadeMaxima();
	}
	
	/**
	 * Guard for the price getters below: both a price object and its own price flag are required,
	 * and each guarded getter falls back to BigDecimal.ZERO otherwise.
	 */
	@Override
	public boolean isTemPreco() {
		return precoVO != null && precoVO.isTemPreco();
	}
	
	/**
	 * True only when the constructor kept a commission object; see the rule about a null price
	 * there.
	 */
	@Override
	public boolean isTemComissao() {
		return comissaoVO != null;
	}
	
	@Override
	public boolean isPrecoMinimoExcedido() {
		return isTemPreco() ? precoVO.isPrecoMinimoExcedido() : false;
	}

	@Override
	public boolean isPrecoMaximoExcedido() {
		return isTemPreco() ? precoVO.isPrecoMaximoExcedido() : false;
	}

	@Override
	public boolean isQuantidadeMinimaExcedida() {
		return quantidadeVO != null ? quantidadeVO.isQuantidadeMinimaExcedida() : false;
	}
	
	@Override
	public boolean isQuantidadeMaximaExcedida() {
		return quantidadeVO != null ? quantidadeVO.isQuantidadeMaximaExcedida() : false;
	}
	
	@Override
	public BigDecimal getPrecoOriginal() {
		return isTemPreco() ? precoVO.getPrecoOriginal() : BigDecimal.ZERO;
	}
	
	@Override
	public BigDecimal getPrecoBase() {
		return isTemPreco() ? precoVO.getPrecoBase() : BigDecimal.ZERO;
	}
	
	@Override
	public BigDecimal getPrecoMinimo() {
		return isTemPreco() ? precoVO.getPrecoMinimo() : BigDecimal.ZERO;
	}
	
	@Override
	public BigDecimal getPrecoMaximo() {
		return isTemPreco() ? precoVO.getPrecoMaximo() : BigDecimal.ZERO;
	}
	
	@Override
	public BigDecimal getPrecoVenda() {
		return isTemPreco() ? precoVO.getPrecoVenda() : BigDecimal.ZERO;
	}
	
	@Override
	public BigDecimal getPrecoOferta() {
		return isTemPreco() ? precoVO.getPrecoOferta() : BigDecimal.ZERO;
	}
	
	public BigDecimal getPercentualDescontoOferta() {
		return isTemPreco() ? precoVO.getPercentualDescontoOferta() : BigDecimal.ZERO;
	}
	
	@Override
	public BigDecimal getPrecoFlex() {
		return isTemPreco() ? precoVO.getPrecoFlex() : BigDecimal.ZERO;
	}
	
	// O preço total é o valor total líquido (preço de venda * Qtde)
	@Override
	public BigDecimal getPrecoTotal() {
		return getValorTotalLiquido();
	}
	
	/**
	 * Sale price times quantity, for example 9.50 for 4 units gives 38.00. getPrecoTotal,
	 * getValorTotalDesconto, the margin methods and getVariaveis all build on this value.
	 */
	@Override
	public BigDecimal getValorTotalLiquido() {
		return isTemPreco() ? DecimalUtils.mul(precoVO.getPrecoVenda(), quantidadeVO.getQuantidade()) : BigDecimal.ZERO;
	}
	
	/**
	 * Takes the per-unit gap between sale price and flex price, computed by DecimalUtils.diminuir,
	 * and multiplies it by the quantity. Zero without a price or when the line does not move flex.
	 * The body repeats the formula of getValorFlexUnitario, so a change to one needs the same
	 * change in the other.
	 */
	@Override
	public BigDecimal getValorFlexTotal() {
		BigDecimal decimal;
		if(isTemPreco() && isMovimentaFlex) {
			BigDecimal precoFlexUnitario = DecimalUtils.diminuir(getPrecoVenda(), getPrecoFlex());
			decimal = DecimalUtils.mul(precoFlexUnitario, getQuantidade());
		} else {
			decimal = BigDecimal.ZERO;
		}
		return decimal;
	}
	
	public BigDecimal getValorFlexUnitario() {
		return isTemPreco() && isMovimentaFlex ? DecimalUtils.diminuir(getPrecoVenda(), getPrecoFlex()) : BigDecimal.ZERO;
	}

	/**
	 * Uses the base price rather than the sale price: with base 10.00, sale 9.50 and 4 units, the
	 * gross total is 40.00 against a net of 38.00.
	 */
	@Override
	public BigDecimal getValorTotalBruto() {
		return isTemPreco() ? DecimalUtils.mul(precoVO.getPrecoBase(), quantidadeVO.getQuantidade()) : BigDecimal.ZERO;
	}
	
	/**
	 * Gap between the gross and the net totals; in the example above, 40.00 and 38.00 give 2.00.
	 * Without a price, both sides are zero.
	 */
	@Override
	public BigDecimal getValorTotalDesconto() {
		return(DecimalUtils.diminuir(getValorTotalBruto(),getPrecoTotal())); 
		
	}

	@Override
	public BigDecimal getPercentualDesconto() {
		return isTemPreco() ? precoVO.getPercentualDesconto() : BigDecimal.ZERO;
	}

	public BigDecimal getValorDesconto() {
		return isTemPreco() ? precoVO.getValorDesconto() : BigDecimal.ZERO;
	}
	
	@Override
	public BigDecimal getPercentualDescontoMinimo() {
		return isTemPreco() ? precoVO.getPercentualDescontoMinimo() : BigDecimal.ZERO;
	}
	
	@Override
	public BigDecimal getPercentualDescontoMaximo() {
		return isTemPreco() ? precoVO.getPercentualDescontoMaximo() : BigDecimal.ZERO;
	}
	
	/**
	 * Null without performance data; otherwise the performance object builds the TO from the
	 * margin value and the net total computed here.
	 */
	private PedidoConfigDesempenhoTO getDesempenhoTO() {
		return desempenhoVendaVO == null 
				? null 
				: desempenhoVendaVO.toDesempenhoTO(
						getValorDesempenhoVenda(), 
						getPrecoTotal()
						);
	}

	/**
	 * Net total minus total cost, or zero when either one is null or zero. For example, net 200.00
	 * and cost 150.00 give 50.00, and a zero cost gives zero rather than the whole net total.
	 */
	@Override
	public BigDecimal getValorDesempenhoVenda() {
		return (!DecimalUtils.igualNullOuZero(getPrecoTotal())
				&& !DecimalUtils.igualNullOuZero(getPrecoCustoTotal())
				? DecimalUtils.diminuir(getPrecoTotal(), getPrecoCustoTotal()) : BigDecimal.ZERO);
	}

	/**
	 * Margin divided by the net total and scaled by DecimalUtils.cem(); with the figures above,
	 * 50.00 / 200.00 is 0.25 before scaling. The null-or-zero checks run first, which keeps a zero
	 * net total out of the divisor.
	 */
	@Override
	public BigDecimal getPercentualDesempenhoVenda() {
		BigDecimal precoVendaTotal = getPrecoTotal();
		BigDecimal precoCustoTotal = getPrecoCustoTotal();
		return (!DecimalUtils.igualNullOuZero(precoVendaTotal) && !DecimalUtils.igualNullOuZero(precoCustoTotal)
				? DecimalUtils.mul(
							DecimalUtils.div(
								DecimalUtils.diminuir(precoVendaTotal, precoCustoTotal), 
								precoVendaTotal
								), 
							DecimalUtils.cem()
						) 
				: BigDecimal.ZERO);
	}
	
	/**
	 * Cost price times quantity, zero without a price; only the two margin methods call it.
	 */
	private BigDecimal getPrecoCustoTotal() {
		return isTemPreco() ? DecimalUtils.mul(precoVO.getPrecoCusto(), getQuantidade()) : BigDecimal.ZERO;
	}

	private Long getIdComissao() {
		return isTemComissao() ? comissaoVO.getIdComissao() : null;
	}

	@Override
	public BigDecimal getValorComissao() {
		return isTemComissao() ? DecimalUtils.parseObject(comissaoVO.getValorComissao()) : BigDecimal.ZERO;
	}

	@Override
	public BigDecimal getPercentualComissao() {
		return isTemComissao() ? DecimalUtils.parseObject(comissaoVO.getPercentualComissao()) : BigDecimal.ZERO;
	}
	
	@Override
	public CdaProdutoEmbalagemVO getEmbalagem() {
		return produtoEmbalagem;
	}
	
	/**
	 * Finds the packaging by id in produtoEmbalagemList and keeps the current one when no id
	 * matches, then rescales the quantity object with the chosen packaging factor. The packaging
	 * quantity carries over, or becomes 1 when it is zero, so a switch from an empty state starts
	 * at one package.
	 */
	@Override
	public CdaProdutoVO alterarEmbalagem(Long idProdutoEmbalagem)
			throws QuantidadeMultiplaException, ValidationException {
		
		CdaProdutoEmbalagemVO embalagemAtualizada = produtoEmbalagem;
		
		// The first match wins. compareTo compares the values, so equal Long ids match even when
		// they are different objects.
		for (CdaProdutoEmbalagemVO epTO : produtoEmbalagemList) {
			if (idProdutoEmbalagem.compareTo(epTO.getIdProdutoEmbalagem()) == 0) {
				embalagemAtualizada = epTO;
				break;
			}
		}
		
		CdaQuantidadeVO qtdVO = quantidadeVO.alterarQuantidadeEmbalagem(DecimalUtils.diferenteDeZero(quantidadeVO.getQuantidadeEmbalagem()) ? quantidadeVO.getQuantidadeEmbalagem(): BigDecimal.ONE, embalagemAtualizada.getFatorEmbalagem());

		return new CdaProdutoVO(pk, ordem, idPedido, idControleFlexMovimento, idProduto, chave, idTabelaPreco, codigo,
				descricao, idImagemPadrao, grupoProdutoTO, precoVO, qtdVO, pesoVO, comissaoVO, sugestaoTO,
				isTemImagem, isMovimentaFlex, desempenhoVendaVO, tipoSituacaoTO, valorTotalComImposto, impostos,
				produtoGradeComponent, isProdutoComGrade, dataPrevisaoFaturamento, embalagemAtualizada, produtoEmbalagemList, unidadeMedidaVO, controleCotaVO);
	}
	
	/**
	 * Applies only to a line without grade that has a packaging; otherwise this same instance is
	 * returned unchanged.
	 */
	@Override
	public CdaProdutoVO alterarQuandidadeEmbalagem(BigDecimal quantidadeEmbalagem)
			throws QuantidadeMultiplaException, ValidationException {
	
		CdaProdutoVO vo = this;
				
		if(produtoEmbalagem != null && !isProdutoComGrade) {
			CdaQuantidadeVO qtdVO = quantidadeVO.alterarQuantidadeEmbalagem(
					quantidadeEmbalagem, 
					produtoEmbalagem.getFatorEmbalagem());
			
			vo = new CdaProdutoVO(pk, ordem, idPedido, idControleFlexMovimento, idProduto, chave, idTabelaPreco, codigo,
				descricao, idImagemPadrao, grupoProdutoTO, precoVO, qtdVO, pesoVO, comissaoVO, sugestaoTO,
				isTemImagem, isMovimentaFlex, desempenhoVendaVO, tipoSituacaoTO, valorTotalComImposto, impostos,
				produtoGradeComponent, isProdutoComGrade, dataPrevisaoFaturamento, produtoEmbalagem, produtoEmbalagemList, unidadeMedidaVO, controleCotaVO);
		}

		return vo;
	}

	/**
	 * Replaces only the candidate list; the current packaging stays selected even when it is not
	 * in the new list.
	 */
	@Override
	public CdaProdutoVO alterarEmbalagemList(List<CdaProdutoEmbalagemVO> embalagemList) {
		return new CdaProdutoVO(pk, ordem, idPedido, idControleFlexMovimento, idProduto, chave, idTabelaPreco, codigo,
				descricao, idImagemPadrao, grupoProdutoTO, precoVO, quantidadeVO, pesoVO, comissaoVO, sugestaoTO,
				isTemImagem, isMovimentaFlex, desempenhoVendaVO, tipoSituacaoTO, valorTotalComImposto, impostos,
				produtoGradeComponent, isProdutoComGrade, dataPrevisaoFaturamento, produtoEmbalagem, embalagemList, unidadeMedidaVO,
				controleCotaVO);
	}
	
	/**
	 * The parameter shadows the field, so the copy gets the new flag, and the flex getters of the
	 * copy follow it.
	 */
	@Override
	public ICdaProdutoVO atualizarIsMovimentaFlex(boolean isMovimentaFlex) {
		return new CdaProdutoVO(pk, ordem, idPedido, idControleFlexMovimento, idProduto, chave, idTabelaPreco, codigo,
				descricao, idImagemPadrao, grupoProdutoTO, precoVO, quantidadeVO, pesoVO, comissaoVO, sugestaoTO,
				isTemImagem, isMovimentaFlex, desempenhoVendaVO, tipoSituacaoTO, valorTotalComImposto, impostos,
				produtoGradeComponent, isProdutoComGrade, dataPrevisaoFaturamento, produtoEmbalagem, produtoEmbalagemList, unidadeMedidaVO,
				controleCotaVO);
	}
	
	/**
	 * Swaps the price object only when one side is null or the two refer to different price-table
	 * entries. With the same idTabelaPrecoProduto, this instance is kept as it is, even if the new
	 * object carries other values.
	 */
	@Override
	public ICdaProdutoVO atualizarPrecoVO(CdaPrecoVO precoVOAtualizado)
			throws ValidationException {
		CdaProdutoVO vo;
		if(precoVOAtualizado==null || precoVO==null || precoVOAtualizado.getIdTabelaPrecoProduto()!= precoVO.getIdTabelaPrecoProduto()) {
			vo = new CdaProdutoVO(pk, ordem, idPedido, idControleFlexMovimento, idProduto, chave, idTabelaPreco, codigo,
					descricao, idImagemPadrao, grupoProdutoTO, precoVOAtualizado, quantidadeVO, pesoVO, comissaoVO, sugestaoTO,
					isTemImagem, isMovimentaFlex, desempenhoVendaVO, tipoSituacaoTO, valorTotalComImposto, impostos,
					produtoGradeComponent, isProdutoComGrade, dataPrevisaoFaturamento, produtoEmbalagem, produtoEmbalagemList, unidadeMedidaVO,
					controleCotaVO);
		} else {
			vo = this;//Não recalcula preço.
		}
		return vo;
	}

	/**
	 * Without a price, nothing changes and this instance is returned; otherwise the price object
	 * applies the discount data, and the constructor of the copy recomputes the commission.
	 */
	@Override
	public ICdaProdutoVO atualizarDescontoVO(CdaDescontoVO descontoVOAtualizado)
			throws ValidationException {
		CdaProdutoVO vo;
		if(isTemPreco()) {
			CdaPrecoVO precoVOAtualizado = precoVO.atualizarDescontoVO(descontoVOAtualizado);
			vo = new CdaProdutoVO(pk, ordem, idPedido, idControleFlexMovimento, idProduto, chave, idTabelaPreco, codigo,
					descricao, idImagemPadrao, grupoProdutoTO, precoVOAtualizado, quantidadeVO, pesoVO, comissaoVO, sugestaoTO,
					isTemImagem, isMovimentaFlex, desempenhoVendaVO, tipoSituacaoTO, valorTotalComImposto, impostos,
					produtoGradeComponent, isProdutoComGrade, dataPrevisaoFaturamento, produtoEmbalagem, produtoEmbalagemList, unidadeMedidaVO,
					controleCotaVO);
		} else {
			vo = this;
		}
		return vo;
	}

	/**
	 * Recomputes the base price from the payment-condition surcharge and discount and from the
	 * list of discount percentages. For a grade line, each priced grade entry is updated too,
	 * given the discount percentage of the updated line price, and stored back into the shared
	 * component. The base price of the line is then replaced by the quantity-weighted average of
	 * the base prices of the entries.
	 */
	@Override
	public ICdaProdutoVO atualizarPrecoBase(BigDecimal percentualAcrescimoCondicaoPagamento, 
			BigDecimal percentualDescontoCondicaoPagamento,
			List<BigDecimal> percentualTipoDescontoList
			)
			throws ValidationException {
		CdaPrecoVO precoVOAtualizado = precoVO.atualizarPrecoBase(
				percentualDescontoCondicaoPagamento,
				percentualAcrescimoCondicaoPagamento,
				percentualTipoDescontoList);
		//Produto é por grade?
		if(isProdutoComGrade) {
			//Preço médio da grade.
			BigDecimal quantidadeTotal = getQuantidadeTotalGrade();
			BigDecimal total;
			BigDecimal mediaGrade = BigDecimal.ZERO;
			for (ICdaProdutoGradeVO gradeVO : getItensGrade()) {
				if (gradeVO.isTemPreco()) {
					gradeVO = gradeVO.atualizarPrecoBase(
							percentualAcrescimoCondicaoPagamento,
							percentualDescontoCondicaoPagamento,
							percentualTipoDescontoList
							);
					// Each entry takes the discount percentage of the updated line price, not its
					// own.
					gradeVO = gradeVO.alterarPercentualDesconto(precoVOAtualizado.getPercentualDesconto());
					try {
						// The total below reads the local gradeVO, so the entry counts towards the
						// average even when storing it fails and the exception is only printed.
						alterarItemGrade(gradeVO);
					} catch (LogicException e) {
						e.printStackTrace();
					}
					total = DecimalUtils.multiplicar(gradeVO.getPrecoBase(), gradeVO.getQuantidade());
					mediaGrade = DecimalUtils.somar(mediaGrade, total);
				}
			}
			// Weighted average rounded to four decimals, half up; for example, 2 units at 10.00
			// and 3 at 12.00 give (20.00 + 36.00) / 5 = 11.2000.
			mediaGrade = DecimalUtils.dividir(mediaGrade, quantidadeTotal).setScale(4, RoundingMode.HALF_UP);
			// A zero average, as when no entry has a price, leaves the base price from the first
			// update in place.
			if(DecimalUtils.diferenteDeZero(mediaGrade)) {
				precoVOAtualizado = precoVOAtualizado.alterarPrecoBase(mediaGrade);
			}
		} else {
			precoVOAtualizado = precoVOAtualizado.atualizarPrecoBase(
					percentualDescontoCondicaoPagamento,
					percentualAcrescimoCondicaoPagamento,
					percentualTipoDescontoList
					);	
		}
		
		return new CdaProdutoVO(pk, ordem, idPedido, idControleFlexMovimento, idProduto, chave, 
				idTabelaPreco, codigo, descricao, idImagemPadrao, grupoProdutoTO, precoVOAtualizado, 
				quantidadeVO, pesoVO, comissaoVO, sugestaoTO, isTemImagem, isMovimentaFlex, desempenhoVendaVO, 
				tipoSituacaoTO, valorTotalComImposto, impostos, produtoGradeComponent, isProdutoComGrade, 
				dataPrevisaoFaturamento, produtoEmbalagem, produtoEmbalagemList, unidadeMedidaVO, controleCotaVO);
	}

	/**
	 * The packaging factor is used only when the caller asks for it, a packaging is selected and
	 * the line has no grade; in every other case the quantity object takes the number as plain
	 * units.
	 */
	@Override
	public CdaProdutoVO alterarQuantidade(BigDecimal quantidadeNova, boolean utilizaEmbalagem)
			throws ValidationException, QuantidadeMultiplaException {
		CdaQuantidadeVO quantidadeVOAtualizado;
		if(utilizaEmbalagem && produtoEmbalagem != null && !isProdutoComGrade()) {
			quantidadeVOAtualizado = quantidadeVO.alterarQuantidade(quantidadeNova, produtoEmbalagem.getFatorEmbalagem());
		} else {
			quantidadeVOAtualizado = quantidadeVO.alterarQuantidade(quantidadeNova);
		}
		
		return new CdaProdutoVO(pk, ordem, idPedido, idControleFlexMovimento, idProduto, chave, idTabelaPreco, codigo,
				descricao, idImagemPadrao, grupoProdutoTO, precoVO, quantidadeVOAtualizado, pesoVO, comissaoVO,
				sugestaoTO, isTemImagem, isMovimentaFlex, desempenhoVendaVO, tipoSituacaoTO, valorTotalComImposto, impostos,
				produtoGradeComponent, isProdutoComGrade, dataPrevisaoFaturamento, produtoEmbalagem, produtoEmbalagemList, unidadeMedidaVO,
				controleCotaVO);
	}
	
	/**
	 * Plain-unit variant that always ignores packaging.
	 */
	@Override
	public CdaProdutoVO alterarQuantidade(BigDecimal quantidadeNova)
			throws ValidationException, QuantidadeMultiplaException {
		return alterarQuantidade(quantidadeNova, false);
	}

	/**
	 * The calcularComissao call here uses the current price of this instance, not the new one; the
	 * constructor of the copy then recalculates from the new price object, and the copy keeps that
	 * second result.
	 */
	@Override
	public CdaProdutoVO alterarPrecoVenda(BigDecimal precoVendaNovo)
			throws ValidationException {
		CdaPrecoVO precoVOAtualizado = precoVO.alterarPrecoVenda(precoVendaNovo);
		//Só vai alterar comissão se tiver... O cálculo é feito no construtor.
		CdaComissaoVO comissaoVOAtualizado = calcularComissao();
		return new CdaProdutoVO(pk, ordem, idPedido, idControleFlexMovimento, idProduto, chave, idTabelaPreco,
				codigo, descricao, idImagemPadrao, grupoProdutoTO, precoVOAtualizado, quantidadeVO, 
				pesoVO, comissaoVOAtualizado, sugestaoTO,
				isTemImagem, isMovimentaFlex, desempenhoVendaVO, tipoSituacaoTO, valorTotalComImposto, impostos,
				produtoGradeComponent, isProdutoComGrade, dataPrevisaoFaturamento, produtoEmbalagem, produtoEmbalagemList, unidadeMedidaVO,
				controleCotaVO);
	}
	
	/**
	 * For a grade line, every priced entry receives the percentage that the price object derived
	 * from the new discount amount, so the amount is spread as one percentage over the entries.
	 * The entries change in the shared component before the copy exists.
	 */
	@Override
	public CdaProdutoVO alterarValorDesconto(BigDecimal valorDescontoNovo)
			throws ValidationException {
		CdaPrecoVO precoVOAtualizado = precoVO.alterarValorDesconto(valorDescontoNovo);
		//Só vai alterar comissão se tiver... O cálculo é feito no construtor.
		CdaComissaoVO comissaoVOAtualizado = calcularComissao();
		if(isProdutoComGrade) {
			atualizarPercentualDescontoGrade(precoVOAtualizado.getPercentualDesconto());
		}
		
		return new CdaProdutoVO(pk, ordem, idPedido, idControleFlexMovimento, idProduto, chave, idTabelaPreco,
				codigo, descricao, idImagemPadrao, grupoProdutoTO, precoVOAtualizado, quantidadeVO, 
				pesoVO, comissaoVOAtualizado, sugestaoTO,
				isTemImagem, isMovimentaFlex, desempenhoVendaVO, tipoSituacaoTO, valorTotalComImposto, impostos,
				produtoGradeComponent, isProdutoComGrade, dataPrevisaoFaturamento, produtoEmbalagem, produtoEmbalagemList, unidadeMedidaVO,
				controleCotaVO);
	}
	
	@Override
	public CdaProdutoVO alterarDataPrevisaoFaturamento(
			Date dataPrevisaoFaturamentoNovo) throws ValidationException {
		return new CdaProdutoVO(pk, ordem, idPedido, idControleFlexMovimento, idProduto, chave, idTabelaPreco, codigo,
				descricao, idImagemPadrao, grupoProdutoTO, precoVO, quantidadeVO, pesoVO, comissaoVO, sugestaoTO,
				isTemImagem, isMovimentaFlex, desempenhoVendaVO, tipoSituacaoTO, valorTotalComImposto, impostos,
				produtoGradeComponent, isProdutoComGrade, dataPrevisaoFaturamentoNovo, produtoEmbalagem, produtoEmbalagemList,
				unidadeMedidaVO, controleCotaVO);
		
	}

	/**
	 * Unlike alterarValorDesconto, this gives grade entries the requested percentage directly
	 * instead of the percentage read back from the updated price object.
	 */
	@Override
	public CdaProdutoVO alterarPercentualDesconto(BigDecimal percentualDescontoNovo)
			throws ValidationException {
		CdaPrecoVO precoVOAtualizado = precoVO.alterarPercentualDesconto(percentualDescontoNovo);
		//Só vai alterar comissão se tiver... O cálculo é feito no construtor.
		CdaComissaoVO comissaoVOAtualizado = calcularComissao();
		if(isProdutoComGrade) {
			atualizarPercentualDescontoGrade(percentualDescontoNovo);
		}
		return new CdaProdutoVO(pk, ordem, idPedido, idControleFlexMovimento, idProduto, chave, idTabelaPreco,
				codigo, descricao, idImagemPadrao, grupoProdutoTO, precoVOAtualizado, quantidadeVO, 
				pesoVO, comissaoVOAtualizado, sugestaoTO, isTemImagem, isMovimentaFlex, 
				desempenhoVendaVO, tipoSituacaoTO, valorTotalComImposto, impostos,
				produtoGradeComponent, isProdutoComGrade, dataPrevisaoFaturamento, produtoEmbalagem, produtoEmbalagemList,
				unidadeMedidaVO, controleCotaVO);
	}

	/**
	 * Returns the existing commission unchanged when the commission or the price is missing;
	 * otherwise it recalculates from getVariaveis and the current discount percentage, the same
	 * step the long constructor runs.
	 */
	private CdaComissaoVO calcularComissao() {
		CdaComissaoVO comissaoVOAtualizado = comissaoVO;
		if (comissaoVO != null && precoVO != null) {
			comissaoVOAtualizado = comissaoVO.calcularComissao(getVariaveis(), 
					precoVO.getPercentualDesconto());
		}
		return comissaoVOAtualizado;
	}

	/**
	 * The parameter shadows the field, so the copy carries the new id; null is accepted.
	 */
	@Override
	public CdaProdutoVO alterarIdControleFlexMovimento(Long idControleFlexMovimento) {
		return new CdaProdutoVO(pk, ordem, idPedido, idControleFlexMovimento, idProduto, chave, idTabelaPreco,
				codigo, descricao, idImagemPadrao, grupoProdutoTO, precoVO, quantidadeVO, 
				pesoVO, comissaoVO, sugestaoTO, isTemImagem, isMovimentaFlex, 
				desempenhoVendaVO, tipoSituacaoTO, valorTotalComImposto, impostos,
				produtoGradeComponent, isProdutoComGrade, dataPrevisaoFaturamento,  produtoEmbalagem, produtoEmbalagemList,
				unidadeMedidaVO, controleCotaVO);
	}

	/**
	 * Writes this line into a PedidoProduto entity. The related price table, product, commission,
	 * packaging and quota are new objects that carry only their id and serve as references. The
	 * price object writes its own fields first, and some of them are overwritten afterwards.
	 */
	public void toPedidoProduto(PedidoProduto pp) {
		pp.setPK(pk);
		TabelaPreco tabelaPreco = new TabelaPreco();
		tabelaPreco.setIdTabelaPreco(idTabelaPreco.longValue());
		pp.setTabelaPreco(tabelaPreco);
		Produto produto = new Produto();
		produto.setIdProduto(getProduto().longValue());
		pp.setProduto(produto);
		pp.setOrdem(ordem);
		// Produtos com venda fracionada gravam a quantidade com 6 casas decimais
		if (quantidadeVO.isVendaFracionada()) {
			pp.setQuantidade(DecimalUtils.arrendonda(quantidadeVO.getQuantidade(), 6));
		} else {
			// Quantities of other products keep two decimal places.
			pp.setQuantidade(DecimalUtils.arrendonda(quantidadeVO.getQuantidade(), 2));
		}
		if (pesoVO != null) {
			pp.setPesoMedio(DecimalUtils.arrendonda(pesoVO.getPesoMedio(), 5));
		}
		if (isTemPreco()) {
			precoVO.toPedidoProduto(pp);
			// Must come after precoVO.toPedidoProduto, which writes the original price itself and
			// would otherwise replace this value.
			if(isProdutoComGrade && precoVO.getIdTabelaPrecoProduto()==0L) {
				//Grava o preço original se foi utilizado o preço da grade
				//para fazer o cálculo do preço original do pedido atual.
				pp.setPrecoOriginal(DecimalUtils.arrendonda(precoVO.getPrecoBase(), 1));
			}
		}
		if (desempenhoVendaVO != null) {
			pp.setValorDesempVenda(DecimalUtils.arrendonda(getValorDesempenhoVenda(), 1));
			pp.setPercentualDesempVenda(DecimalUtils.arrendonda(getPercentualDesempenhoVenda(), 4));
		}
		if (sugestaoTO != null) {
			// Booleans are stored as byte flags, 1 for true and 0 for false.
			pp.setIdnLancamento(sugestaoTO.isLancamento() ? (byte) 1 : (byte) 0);
			pp.setIdnOferta(sugestaoTO.isOferta() ? (byte) 1 : (byte) 0);
			pp.setIdnSugestao(sugestaoTO.isSugestao() ? (byte) 1 : (byte) 0);
			pp.setIdnSugestaoHistorico(sugestaoTO.isSugestaoHistorico() ? (byte) 1 : (byte) 0);
		}
		if (isTemComissao()) {
			Long idComissao = getIdComissao();
			// The commission reference is linked only when the commission object has an id, while
			// the value and the percentage are written in either case.
			if (idComissao != null) {
				Comissao comissao = new Comissao();
				comissao.setIdComissao(idComissao);
				pp.setComissao(comissao);
			}
			pp.setValorComissao(DecimalUtils.arrendonda(getValorComissao(), 1));
			pp.setPercentualComissao(DecimalUtils.arrendonda(getPercentualComissao(), 4));
		}
		// Unlike getImpostos, this persists every tax, including the two codes that getImpostos
		// filters out.
		pp.setPedidoImpostoList(getPedidoImpostos());
		pp.setValorTotalComImpostos(valorTotalComImposto);
		pp.setDataPrevisaoFaturamento(dataPrevisaoFaturamento);
		
		if(produtoEmbalagem != null) {
			Embalagem embalagem = new Embalagem();
			embalagem.setPK(produtoEmbalagem.getIdEmbalagem());
			pp.setEmbalagem(embalagem);
			// The packaging quantity is written only together with the packaging reference.
			pp.setQuantidadeEmbalagem(quantidadeVO.getQuantidadeEmbalagem());
		}
		
		// With quota control, a single movement is created whose quantity is the negated line
		// quantity, so 5 units become -5. It is flagged active (1) and not processed (0), and it
		// is linked both to the quota and back to this entity.
		if (isUtilizaCota()) {
			ControleCota controleCota = new ControleCota();
			controleCota.setPK(controleCotaVO.getIdControleCota());
			ControleCotaMovimento ccm = new ControleCotaMovimento();
			ccm.setControleCota(controleCota);
			ccm.setQuantidade(quantidadeVO.getQuantidade().negate());
			ccm.setPedidoProduto(pp);
			ccm.setIdnAtivo((byte) 1);
			ccm.setIdnProcessado((byte) 0);
			List<ControleCotaMovimento> ccmList = new ArrayList<>();
			ccmList.add(ccm);
			pp.setControleCota(controleCota);
			pp.setControleCotaMovimentoList(ccmList);
		}
	}

	@Override
	public PedidoConfigSugestaoVendaTO getSugestaoTO() {
		return sugestaoTO;
	}

	/**
	 * Builds the transfer object in two stages: fields set in every case go through the fluent
	 * setters, then flex, weight, price and commission fields are set only when their data exist,
	 * so absent data leave those TO fields untouched. getGradeList runs three times here: once
	 * directly and once inside each of getCorGradeList and getTamanhoGradeList.
	 */
	@Override
	public CdaProdutoTO toPedidoProdutoTO() {
		
		// Stays null; it is only the fallback when no packaging is selected.
		CdaProdutoEmbalagemTO to = null;
		List<CdaProdutoEmbalagemTO> embalagemTOList = new ArrayList<>(produtoEmbalagemList.size());
		for(CdaProdutoEmbalagemVO vo: produtoEmbalagemList) {
			embalagemTOList.add(vo.toCdaProdutoEmbalagemTO());
		}
		
		// idProduto is parsed from chave rather than read from the idProduto identity.
		CdaProdutoTO produtoTO = new CdaProdutoTO()
			.idPedidoProduto(getPK())
			.chave(chave)
			.idProduto(Long.valueOf(chave))
			.ordem(ordem)
			.codigoProduto(codigo)
			.descricaoProduto(descricao)
			.grupoProduto(grupoProdutoTO)
			.idImagemPadrao(idImagemPadrao)

			.isTemPreco(isTemPreco())
			.isTemEstoque(quantidadeVO.isTemEstoque())
			.isTemCota(quantidadeVO.isTemCota())
			.quantidadeEstoque(quantidadeVO.getQuantidadeEstoque())
			.quantidade(getQuantidade())
			.quantidadeMultipla(quantidadeVO.getQuantidadeMultipla())
			.quantidadeSugerida(quantidadeVO.getQuantidadeSugerida())
			.isVendaFracionada(quantidadeVO.isVendaFracionada())

			.valorTotalDescontos(getValorTotalDesconto())
			.valorTotalBruto(getValorTotalBruto())
			.valorTotalLiquido(getPrecoTotal())
			.valorTotalComImposto(valorTotalComImposto)
			
			.sugestaoTO(sugestaoTO)
			.unidadeMedidaTO(unidadeMedidaVO != null ? unidadeMedidaVO.toCdaUnidadeMedidaTO(): null)
			.quantidadeDisponivelCota(quantidadeVO.getQuantidadeDisponivelCota())
			.quantidadeEmbalagem(quantidadeVO.getQuantidadeEmbalagem())
			.produtoEmbalagemTO(produtoEmbalagem != null ? produtoEmbalagem.toCdaProdutoEmbalagemTO(): to)
			.produtoEmbalagemTOList(embalagemTOList)
			
			.isTemImagem(isTemImagem)
			.isProdutoComGrade(isProdutoComGrade)
			.desempenhoTO(getDesempenhoTO())
			.tipoSituacaoTO(tipoSituacaoTO)
			.gradeList(getGradeList())
			.corList(getCorGradeList())
			.tamanhoList(getTamanhoGradeList())
			.dataPrevisaoFaturamento(dataPrevisaoFaturamento);
		if(isMovimentaFlex) {
			produtoTO.setValorFlex(getValorFlexTotal());
			produtoTO.setValorFlexUnitario(getValorFlexUnitario());
		}
		if(pesoVO != null) {
			produtoTO.pesoUnitario(pesoVO.getPesoMedio());
			produtoTO.pesoTotal(pesoVO.getPesoTotal(quantidadeVO.getQuantidade()));
		}
		// Price fields are set only with a price, so a line without one leaves them at the
		// defaults of CdaProdutoTO.
		if (isTemPreco()) {
			produtoTO.setPrecoOriginal(getPrecoOriginal());
			
			produtoTO.setPrecoBase(getPrecoBase());
			produtoTO.setPrecoVenda(getPrecoVenda());
			produtoTO.setPrecoOferta(getPrecoOferta());
			produtoTO.setPercentualDescontoOferta(getPercentualDescontoOferta());
			produtoTO.setValorDesconto(getValorDesconto());
			produtoTO.setPercentualDesconto(getPercentualDesconto());
		}
		if (isTemComissao()) {
			produtoTO.setValorComissao(getValorComissao());
			produtoTO.setPercentualComissao(getPercentualComissao());
		}
		return produtoTO;
	}

	/**
	 * Quantity checks are collected in the validator first. A missing price then throws
	 * ProdutoSemPrecoException before val.isValid runs, so collected quantity problems go
	 * unreported in that case. With a price, the price checks join the same validator, and isValid
	 * evaluates both sets together.
	 */
	@Override
	public void validarDadosItem() throws ValidationException, ProdutoSemPrecoException {
		EntityValidatorTemplate val = new EmptyEntityValidator();
		quantidadeVO.validar(val, getQuantidade());
		if(!isTemPreco()) {
			throw new ProdutoSemPrecoException();
		} else {
			precoVO.validar(val);
		}
		val.isValid(null);
	}

	/**
	 * Creates the delivery value object through the factory singleton from the order id, an
	 * identity built from pk, code and description, and the quantity rules: current quantity,
	 * fractional sale, the multiple requirement and the multiple itself.
	 */
	@Override
	public IPedidoConfigPedidoProdutoEntregaVO toPedidoEntregaVO()
			throws WSException {
		PedidoConfigPedidoProdutoEntregaFactory factory = PedidoConfigPedidoProdutoEntregaFactory.getInstance();
		Identity<PedidoProduto> pedidoProduto = Identity.createFrom(pk);
		BigDecimal quantidadeAtual = quantidadeVO.getQuantidade();
		return factory.createNew(
				idPedido,
				0L,
				pedidoProduto,
				codigo,
				descricao,
				quantidadeAtual,
				quantidadeVO.isVendaFracionada(),
				quantidadeVO.isRequerQtdeMultipla(),
				quantidadeVO.getQuantidadeMultipla()
				);
	}

	/**
	 * Returns a new list on each call, empty when there is no grade component, so callers may
	 * change it without affecting the grade.
	 */
	@Override
	public List<CdaProdutoGradeTO> getGradeList() {
		List<CdaProdutoGradeTO> retorno;
		if (produtoGradeComponent == null) {
			retorno = new ArrayList<>();
		} else {
			retorno = new ArrayList<>();
			for (ICdaProdutoGradeVO gradeVO:produtoGradeComponent.getItens()) {
				retorno.add(gradeVO.toPedidoProdutoGradeTO());
			}
		}
		
		return retorno;
	}

	@Override
	public PedidoProdutoGradeV2ComTabelaPrecoComponent<ICdaProdutoGradeVO> getPedidoProdutoGrade() {
		return produtoGradeComponent;
	}

	@Override
	public CdaProdutoVO alterarProdutoGradeComponent(
			PedidoProdutoGradeV2ComTabelaPrecoComponent<ICdaProdutoGradeVO> produtoGradeComponentNovo) {
		return new CdaProdutoVO(pk, ordem, idPedido, idControleFlexMovimento, idProduto, chave, idTabelaPreco, codigo,
				descricao, idImagemPadrao, grupoProdutoTO, precoVO, quantidadeVO, pesoVO, comissaoVO, sugestaoTO,
				isTemImagem, isMovimentaFlex, desempenhoVendaVO, tipoSituacaoTO, valorTotalComImposto, impostos,
				produtoGradeComponentNovo, isProdutoComGrade, dataPrevisaoFaturamento, produtoEmbalagem, produtoEmbalagemList,
				unidadeMedidaVO, controleCotaVO);
	}

	
	//---------------------------------------------------------------------------------//
	//Produto por grade
	//---------------------------------------------------------------------------------//
	/**
	 * Item da grade pela chave, ou null se o produto não tiver grade.
	 * @param chave chave do item da grade
	 */
	public final ICdaProdutoGradeVO getItemGrade(String chave) {
		// Items are read as ICdaProdutoGradeVO, so every item stored in the component must be of that type.
		return produtoGradeComponent == null ? null : produtoGradeComponent.getItem(chave);
	}

	/**
	 * Collects the distinct size entries of the grade, keeping the first entry seen for each id,
	 * then sorts them by ordem in ascending order. Collections.sort is stable, so entries with the
	 * same ordem keep their grade order.
	 */
	@Override
	public List<ComboTO> getTamanhoGradeList() {
		List<CdaProdutoGradeTO> gradeList = ModelUtil.isEmpty(getGradeList());
		//GradeList deixa de ser null neste ponto.
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		for (CdaProdutoGradeTO gradeTO:gradeList) {
			Long id = gradeTO.getTamanho().getIdLong();
			if (!ModelUtil.containsId(retorno, id) ) {
				retorno.add(gradeTO.getTamanho());
			}
		}
		Collections.sort(retorno, new Comparator<ComboTO>() {
			@Override
			public int compare(ComboTO o1, ComboTO o2) {
				return Long.compare(o1.getOrdem(), o2.getOrdem());
			}
		});
		return retorno;
	}

	/**
	 * Same algorithm as getTamanhoGradeList, applied to getCor(); keep the two in step when
	 * changing either one.
	 */
	@Override
	public List<ComboTO> getCorGradeList() {
		List<CdaProdutoGradeTO> gradeList = ModelUtil.isEmpty(getGradeList());
		//GradeList deixa de ser null neste ponto.
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		for (CdaProdutoGradeTO gradeTO:gradeList) {
			Long id = gradeTO.getCor().getIdLong();
			if (!ModelUtil.containsId(retorno, id) ) {
				retorno.add(gradeTO.getCor());
			}
		}
		Collections.sort(retorno, new Comparator<ComboTO>() {
			@Override
			public int compare(ComboTO o1, ComboTO o2) {
				return Long.compare(o1.getOrdem(), o2.getOrdem());
			}
		});
		return retorno;
	}

	/**
	 * Applies the quantity of each given TO to the grade entry with the same chave; a null list,
	 * or a chave with no entry, changes nothing. The entries change in the shared component, and
	 * the returned copy otherwise holds the same state as this instance.
	 */
	@Override
	public ICdaProdutoVO confirmarGrade(
			List<CdaProdutoGradeTO> itensAlteradosTO,
			ICdaAggregate pedidoAggregate) throws WSException, ValidationException {
		
		ICdaProdutoGradeVO gradeVO;
		if(itensAlteradosTO != null) {
			for (CdaProdutoGradeTO to: itensAlteradosTO) {
				gradeVO = getItemGrade(to.getChave());
				if(gradeVO != null) {
					gradeVO = gradeVO.alterarQuantidade(to.getQuantidade());
					alterarItemGrade(gradeVO);
				}
			}
		}
		
		return new CdaProdutoVO(pk, ordem, idPedido, idControleFlexMovimento, idProduto, chave, idTabelaPreco, codigo,
				descricao, idImagemPadrao, grupoProdutoTO, precoVO, quantidadeVO, pesoVO, comissaoVO, sugestaoTO,
				isTemImagem, isMovimentaFlex, desempenhoVendaVO, tipoSituacaoTO, valorTotalComImposto, impostos,
				produtoGradeComponent, isProdutoComGrade, dataPrevisaoFaturamento, produtoEmbalagem, produtoEmbalagemList,
				unidadeMedidaVO, controleCotaVO);
	}

	/**
	 * Resets every grade entry to zero quantity and zero discount in place and returns nothing, so
	 * the caller keeps using the same instance. If either change throws ValidationException, the
	 * stack trace is printed and the version reached so far is still stored.
	 */
	@Override
	public void removerGrade() throws WSException {		
		List<ICdaProdutoGradeVO> produtoGradeRemocaoList = produtoGradeComponent.getItens();
		
		if (produtoGradeRemocaoList != null) {
			for (ICdaProdutoGradeVO produtoGradeRemocao:produtoGradeRemocaoList) {
				try {
					produtoGradeRemocao = produtoGradeRemocao.alterarQuantidade(BigDecimal.ZERO);
					produtoGradeRemocao = produtoGradeRemocao.alterarPercentualDesconto(BigDecimal.ZERO);
				} catch (ValidationException e) {
					e.printStackTrace();
				}
				alterarItemGrade(produtoGradeRemocao);
			}
		}
	}

	/**
	 * Rejects null with an IllegalArgumentException that carries the message key, then hands the
	 * entry to the altera method of the component with a null second argument; the component
	 * object itself is not replaced.
	 */
	private void alterarItemGrade(ICdaProdutoGradeVO vo) throws LogicException {
		Validate.notNull(vo, "standard.pedido.msg.item.nao.existe");
		produtoGradeComponent.altera(vo, null);
	}

	/**
	 * Returns an empty list when there is no component, so loops over grade entries need no null
	 * check.
	 */
	private final List<ICdaProdutoGradeVO> getItensGrade() {
		return produtoGradeComponent == null ? new ArrayList<ICdaProdutoGradeVO>() : produtoGradeComponent.getItens();
	}

	/**
	 * Sum over all entries, priced or not; zero when there are no entries.
	 */
	@Override
	public BigDecimal getQuantidadeTotalGrade() {
		BigDecimal retorno = BigDecimal.ZERO;
		for (ICdaProdutoGradeVO produtoGradeVO:getItensGrade()) {
			retorno = DecimalUtils.somar(retorno, produtoGradeVO.getQuantidade());
		}
		return retorno;
	}

	@Override
	public boolean isProdutoComGrade() {
		return isProdutoComGrade;
	}

	public CdaUnidadeMedidaVO getUnidadeMedidaVO() {
		return unidadeMedidaVO;
	}
	
	/**
	 * Builds the variable map used here for the commission calculation, keyed by
	 * EPedidoProdutoCampos names with double values. Price fields and quantity appear only with a
	 * price object, and weight fields only with a weight object. The three totals are always
	 * present and are zero without a price. Values go through doubleValue, so they are not exact
	 * BigDecimal figures.
	 */
	public Map<String, Double> getVariaveis() {
		Map<String, Double> retorno = new HashMap<String, Double>();
		
		if (precoVO != null) {
			retorno.put(EPedidoProdutoCampos.PROD_PERCENTUAL_DESCONTO.name(), DecimalUtils.parseObject(precoVO.getPercentualDesconto()).doubleValue());
			retorno.put(EPedidoProdutoCampos.PROD_PRECO_BASE.name(), DecimalUtils.parseObject(precoVO.getPrecoBase()).doubleValue());
			retorno.put(EPedidoProdutoCampos.PROD_PRECO_CUSTO.name(), DecimalUtils.parseObject(precoVO.getPrecoCusto()).doubleValue());
			retorno.put(EPedidoProdutoCampos.PROD_PRECO_OFERTA.name(), DecimalUtils.parseObject(precoVO.getPrecoOferta()).doubleValue());
			retorno.put(EPedidoProdutoCampos.PROD_PRECO_ORIGINAL.name(), DecimalUtils.parseObject(precoVO.getPrecoOriginal()).doubleValue());
			retorno.put(EPedidoProdutoCampos.PROD_QUANTIDADE.name(), DecimalUtils.parseObject(quantidadeVO.getQuantidade()).doubleValue());
			retorno.put(EPedidoProdutoCampos.PROD_VALOR_DESCONTO.name(), DecimalUtils.parseObject(precoVO.getValorDesconto()).doubleValue());
			retorno.put(EPedidoProdutoCampos.PROD_PRECO_VENDA.name(), DecimalUtils.parseObject(precoVO.getPrecoVenda()).doubleValue());
		}
				
		if (pesoVO != null) {
			retorno.put(EPedidoProdutoCampos.PROD_PESOMEDIO.name(), DecimalUtils.parseObject(pesoVO.getPesoMedio()).doubleValue());
			retorno.put(EPedidoProdutoCampos.PROD_PESO_TOTAL.name(), DecimalUtils.parseObject(pesoVO.getPesoTotal(getQuantidade())).doubleValue());
		}
		
		retorno.put(EPedidoProdutoCampos.PROD_VALOR_DESCONTO_TOTAL.name(), DecimalUtils.parseObject(getValorTotalDesconto()).doubleValue());
		retorno.put(EPedidoProdutoCampos.PROD_VALOR_TOTAL_BRUTO.name(), DecimalUtils.parseObject(getValorTotalBruto()).doubleValue());
		retorno.put(EPedidoProdutoCampos.PROD_VALOR_TOTAL_LIQUIDO.name(), DecimalUtils.parseObject(getValorTotalLiquido()).doubleValue());
		
		return retorno;
	}
	
	/**
	 * Copies the builder fields directly. Unlike the other constructor, it does not recalculate
	 * the commission, and it keeps comissaoVO even when precoVO is null.
	 */
	private CdaProdutoVO(Builder builder) {
		pk = builder.pk;
		ordem = builder.ordem;
		idPedido = builder.idPedido;
		idControleFlexMovimento = builder.idControleFlexMovimento;
		idProduto = builder.idProduto;
		chave = builder.chave;
		idTabelaPreco = builder.idTabelaPreco;
		codigo = builder.codigoProduto;
		descricao = builder.descricaoProduto;
		idImagemPadrao = builder.idImagemPadrao;
		grupoProdutoTO = builder.grupoProdutoTO;
		precoVO = builder.precoVO;
		quantidadeVO = builder.quantidadeVO;
		pesoVO = builder.pesoVO;
		comissaoVO = builder.comissaoVO;
		sugestaoTO = builder.sugestaoTO;
		isTemImagem = builder.isTemImagem;
		isMovimentaFlex = builder.isMovimentaFlex;
		desempenhoVendaVO = builder.desempenhoVendaVO;
		tipoSituacaoTO = builder.tipoSituacaoTO;
		valorTotalComImposto = builder.valorTotalComImposto;
		impostos = builder.impostos;
		produtoGradeComponent = builder.pedidoProdutoGrade;
		isProdutoComGrade = builder.isProdutoComGrade;
		dataPrevisaoFaturamento = builder.dataPrevisaoFaturamento;
		produtoEmbalagem = builder.produtoEmbalagem;
		produtoEmbalagemList = builder.produtoEmbalagemList;
		
		unidadeMedidaVO = builder.unidadeMedidaVO;
		
		controleCotaVO = builder.controleCotaVO;
	}

	/**
	 * Returns the default Object form unless the sim3g.debug system property is set; in that case
	 * Gson pretty-prints the instance, nulls included, while transient fields are still left out.
	 */
	@Override
	public String toString() {
		return System.getProperty("sim3g.debug") == null
				? super.toString()
				: new GsonBuilder()
				.enableComplexMapKeySerialization()
				.setPrettyPrinting()
				.serializeNulls()
				.serializeSpecialFloatingPointValues()
				.create()
				.toJson(this);
	}

	/**
	 * Returns a new list on each call with the entries whose code is neither of the two constants.
	 * A null code is kept, because equals is called on the constant. Null or empty input gives an
	 * empty list.
	 */
	@Override
	public List<CdaImpostoVO> getImpostos() {
		//Remove o PIS e COFINS antigos.
		//Esses impostos não devem ser apresentados na WebService do CDA.
		List<CdaImpostoVO> impostoList = new ArrayList<>(0);
		if (ModelUtil.listNotEmpty(impostos)) {
			for (CdaImpostoVO impostoVO:impostos) {
				if (!"CS2".equals(impostoVO.getSglImposto()) && !"PS2".equals(impostoVO.getSglImposto())) {
					impostoList.add(impostoVO);
				}
			}
		}
		return impostoList;
	}
	
	@Override
	public BigDecimal getValorTotalComImposto() {
		return valorTotalComImposto;
	}

	/**
	 * Converts every tax, without filtering, into a PedidoImposto for persistence; the list is
	 * empty when there are no taxes.
	 */
	private List<PedidoImposto> getPedidoImpostos() {
		List<PedidoImposto> retorno = new ArrayList<PedidoImposto>();
		if ( ModelUtil.listNotEmpty(impostos)) {
			for(CdaImpostoVO vo: impostos) {
				retorno.add(vo.toImpostoPedido());
			}
		}
		return retorno;
	}

	/**
	 * The parameter shadows the field, so the copy gets the new list; valorTotalComImposto is left
	 * as it was.
	 */
	@Override
	public CdaProdutoVO alterarImpostos(List<CdaImpostoVO> impostos) {
		return new CdaProdutoVO(pk, ordem, idPedido, idControleFlexMovimento, idProduto, chave, idTabelaPreco, codigo,
				descricao, idImagemPadrao, grupoProdutoTO, precoVO, quantidadeVO, pesoVO, comissaoVO, sugestaoTO,
				isTemImagem, isMovimentaFlex, desempenhoVendaVO, tipoSituacaoTO, valorTotalComImposto, impostos,
				produtoGradeComponent, isProdutoComGrade, dataPrevisaoFaturamento, produtoEmbalagem, produtoEmbalagemList,
				unidadeMedidaVO, controleCotaVO);
	}

	/**
	 * The parameter shadows the field, so the copy gets the new total; the tax list is left as it
	 * was.
	 */
	@Override
	public CdaProdutoVO alterarValorTotalImpostos(
			BigDecimal valorTotalComImposto) {
		return new CdaProdutoVO(pk, ordem, idPedido, idControleFlexMovimento, idProduto, chave, idTabelaPreco, codigo,
				descricao, idImagemPadrao, grupoProdutoTO, precoVO, quantidadeVO, pesoVO, comissaoVO, sugestaoTO,
				isTemImagem, isMovimentaFlex, desempenhoVendaVO, tipoSituacaoTO, valorTotalComImposto, impostos,
				produtoGradeComponent, isProdutoComGrade, dataPrevisaoFaturamento, produtoEmbalagem, produtoEmbalagemList,
				unidadeMedidaVO, controleCotaVO);
	}

	/**
	 * Sets the percentage on each priced entry in place and skips entries without a price. A
	 * LogicException while storing one entry is printed without stopping the rest.
	 */
	private void atualizarPercentualDescontoGrade(
			BigDecimal percentualDescontoNovo)
			throws ValidationException {
		List<ICdaProdutoGradeVO> list = getItensGrade();
		for (ICdaProdutoGradeVO gradeVO:list) {
			if (gradeVO.isTemPreco()) {
				gradeVO = gradeVO.alterarPercentualDesconto(percentualDescontoNovo);
				try {
					alterarItemGrade(gradeVO);
				} catch (LogicException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public boolean isUtilizaCota() {
		return controleCotaVO != null;
	}

	@Override
	public BigDecimal getQuantidadeDisponivelCota() {
		return quantidadeVO.getQuantidadeDisponivelCota();
	}
	
	/**
	 * Fluent builder: every setter returns the same builder, unset fields keep the Java defaults
	 * (0, false, null), and build() may be called without any setter.
	 */
	public static class Builder {
		private long pk;
		private long ordem;
		private long idPedido;
		private long idControleFlexMovimento;
		private Identity<ProdutoAggregate> idProduto;
		private String chave;
		private Identity<TabelaPrecoEntity> idTabelaPreco;
		private String codigoProduto;
		private String descricaoProduto;
		private long idImagemPadrao;
		private ComboTO grupoProdutoTO;
		private CdaPrecoVO precoVO;
		private CdaQuantidadeVO quantidadeVO;
		private CdaPesoVO pesoVO;
		private CdaComissaoVO comissaoVO;
		private PedidoConfigSugestaoVendaTO sugestaoTO;
		private boolean isTemImagem;
		private boolean isMovimentaFlex;
		private CdaDesempenhoVendaVO desempenhoVendaVO;
		private CdaTipoSituacaoProdutoTO tipoSituacaoTO;
		private BigDecimal valorTotalComImposto;
		private List<CdaImpostoVO> impostos;
		private PedidoProdutoGradeV2ComTabelaPrecoComponent<ICdaProdutoGradeVO> pedidoProdutoGrade;
		private boolean isProdutoComGrade;
		private Date dataPrevisaoFaturamento;
		private CdaProdutoEmbalagemVO produtoEmbalagem;
		private List<CdaProdutoEmbalagemVO> produtoEmbalagemList;
		
		private CdaUnidadeMedidaVO unidadeMedidaVO;
		
		private CdaControleCotaVO controleCotaVO;
		
		public Builder pk(long pk) {
			this.pk = pk;
			return this;
		}
		
		public Builder ordem(long ordem) {
			this.ordem = ordem;
			return this;
		}

		public Builder idPedido(long idPedido) {
			this.idPedido = idPedido;
			return this;
		}
		
		/**
		 * Takes a primitive, so an instance built here always gets a non-null flex movement id, 0
		 * when never set, unlike the long constructor.
		 */
		public Builder idControleFlexMovimento(long idControleFlexMovimento) {
			this.idControleFlexMovimento = idControleFlexMovimento;
			return this;
		}

		public Builder idProduto(Identity<ProdutoAggregate> idProduto) {
			this.idProduto = idProduto;
			return this;
		}

		public Builder chave(String chave) {
			this.chave = chave;
			return this;
		}

		public Builder idTabelaPreco(Identity<TabelaPrecoEntity> idTabelaPreco) {
			this.idTabelaPreco = idTabelaPreco;
			return this;
		}

		public Builder codigoProduto(String codigoProduto) {
			this.codigoProduto = codigoProduto;
			return this;
		}

		public Builder descricaoProduto(String descricaoProduto) {
			this.descricaoProduto = descricaoProduto;
			return this;
		}

		public Builder idImagemPadrao(long idImagemPadrao) {
			this.idImagemPadrao = idImagemPadrao;
			return this;
		}

		public Builder grupoProdutoTO(ComboTO grupoProduto) {
			this.grupoProdutoTO = grupoProduto;
			return this;
		}

		public Builder precoVO(CdaPrecoVO precoVO) {
			this.precoVO = precoVO;
			return this;
		}

		public Builder quantidadeVO(CdaQuantidadeVO quantidadeVO) {
			this.quantidadeVO = quantidadeVO;
			return this;
		}

		public Builder pesoVO(CdaPesoVO pesoVO) {
			this.pesoVO = pesoVO;
			return this;
		}

		public Builder comissaoVO(CdaComissaoVO comissaoVO) {
			this.comissaoVO = comissaoVO;
			return this;
		}

		public Builder sugestaoTO(PedidoConfigSugestaoVendaTO sugestaoTO) {
			this.sugestaoTO = sugestaoTO;
			return this;
		}

		public Builder isTemImagem(boolean isTemImagem) {
			this.isTemImagem = isTemImagem;
			return this;
		}

		public Builder isMovimentaFlex(boolean isMovimentaFlex) {
			this.isMovimentaFlex = isMovimentaFlex;
			return this;
		}

		public Builder desempenhoVendaVO(
				CdaDesempenhoVendaVO desempenhoVendaVO) {
			this.desempenhoVendaVO = desempenhoVendaVO;
			return this;
		}

		public Builder tipoSituacaoTO(
				CdaTipoSituacaoProdutoTO tipoSituacaoTO) {
			this.tipoSituacaoTO = tipoSituacaoTO;
			return this;
		}

		public Builder valorTotalComImposto(BigDecimal valorTotalComImposto) {
			this.valorTotalComImposto = valorTotalComImposto;
			return this;
		}
		
		public Builder impostos(List<CdaImpostoVO> impostos) {
			this.impostos = impostos;
			return this;
		}

		public Builder pedidoProdutoGrade(
				PedidoProdutoGradeV2ComTabelaPrecoComponent<ICdaProdutoGradeVO> pedidoProdutoGrade) {
			this.pedidoProdutoGrade = pedidoProdutoGrade;
			return this;
		}

		public Builder isProdutoComGrade(boolean isProdutoComGrade) {
			this.isProdutoComGrade = isProdutoComGrade;
			return this;
		}
		

		public Builder dataPrevisaoFaturamento(Date dataPrevisaoFaturamento) {
			this.dataPrevisaoFaturamento = dataPrevisaoFaturamento;
			return this;
		}

		public Builder produtoEmbalagem(CdaProdutoEmbalagemVO produtoEmbalagem) {
			this.produtoEmbalagem = produtoEmbalagem;
			return this;
		}

		public Builder produtoEmbalagemList(List<CdaProdutoEmbalagemVO> produtoEmbalagemList) {
			this.produtoEmbalagemList = produtoEmbalagemList;
			return this;
		}
		
		public Builder unidadeMedidaVO(CdaUnidadeMedidaVO unidadeMedidaVO) {
			this.unidadeMedidaVO = unidadeMedidaVO;
			return this;
		}
		
		public Builder controleCotaVO(CdaControleCotaVO controleCotaVO) {
			this.controleCotaVO = controleCotaVO;
			return this;
		}

		/**
		 * Each call creates a new CdaProdutoVO from the current builder values, so the builder can
		 * be reused.
		 */
		public CdaProdutoVO build() {
			return new CdaProdutoVO(this);
		}

	}
	
}
