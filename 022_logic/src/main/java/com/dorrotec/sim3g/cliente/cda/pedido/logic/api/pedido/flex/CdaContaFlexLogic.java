/*
 * Keeps the flex account of one order: a ControleFlex holding the balances, and the flex movements
 * keyed by order-product id. validar checks a product's flex value against the maximum percentage
 * and the available balance, and processarMovimento then creates, updates or removes that
 * product's movement. The balance getters combine the ControleFlex figures with the movements:
 * unprocessed debits lower the available balance, and unprocessed non-negative values count as
 * balance to release. getFlexTO copies these figures into the TO on each call, and toPedido passes
 * the movements on for persistence.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.flex;

import com.google.gson.GsonBuilder;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaFlexTO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.ICdaProdutoVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.servcicelogic.CdaAggregateServiceLogic;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento;
import com.dorrotec.sim3g.entity.api.model.Flex;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.WsComponentItens;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ToPersist;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * Controle das contas do Flex.
 */
public class CdaContaFlexLogic {
	
	/**
	 * Copied into each new movement that getControlFlexMovimento creates.
	 */
	private final long idUsuario;
	private final long idPedido;
	private final String sglOrigem;
	
	private final ControleFlex controleFlex;
	/**
	 * Movements keyed by order-product PK. The factory fills this map from the stored movements.
	 */
	private final transient WsComponentItens<CdaControleFlexMovimentoVO, ControleFlexMovimento> movimentos;

	/**
	 * TO do Flex, com os saldos atualizados em getFlexTO().
	 */
	private CdaFlexTO flexTO;

	/**
	 * @return long
	 */
	public long getIdControlFlex(){
		return controleFlex.getIdControleFlex();
	}

	/**
	 * @param idUsuario
	 * @param idPedido
	 * @param sglOrigem
	 * @param flex
	 * @param controleFlex
	 * @param movimentos
	 * @return CdaContaFlexLogic
	 */
	public static CdaContaFlexLogic createNew(final long idUsuario, final long idPedido, final String sglOrigem,
			final Flex flex, final ControleFlex controleFlex, 
			final WsComponentItens<CdaControleFlexMovimentoVO, ControleFlexMovimento> movimentos){
		return new CdaContaFlexLogic(idUsuario, idPedido, sglOrigem, flex, controleFlex, movimentos);
	}

	/**
	 * @param idUsuario
	 * @param idPedido
	 * @param sglOrigem
	 * @param flex
	 * @param controleFlex
	 * @param movimentos
	 */
	private CdaContaFlexLogic(final long idUsuario, final long idPedido, final String sglOrigem,
			final Flex flex, final ControleFlex controleFlex,
			final WsComponentItens<CdaControleFlexMovimentoVO, ControleFlexMovimento> movimentos){
		this.idUsuario = idUsuario;
		this.idPedido = idPedido;
		this.sglOrigem = sglOrigem;
		this.controleFlex = controleFlex;
		this.movimentos = movimentos;
		// Built once. getFlexTO overwrites its balance fields every time it is read.
		this.flexTO = new CdaFlexTO(flex, controleFlex);
	}

	/**
	 * @param iCdaProdutoVO
	 * @param iCdaProdutoVOAntigo
	 */
	public void validar(final ICdaProdutoVO iCdaProdutoVO, final ICdaProdutoVO iCdaProdutoVOAntigo) {
		/* VALIDAR O PERCENTUAL MAXIMO */
		validarPercentualMaximoFlex(iCdaProdutoVO);
		/* VALIDAR O SALDO NEGATIVO */
		validarSaldoFlexNegativo(iCdaProdutoVO, iCdaProdutoVOAntigo);
	}

	/**
	 * @param iCdaProdutoVO
	 */
	private void validarPercentualMaximoFlex(final ICdaProdutoVO iCdaProdutoVO) {
		/* VALIDAR O PERCENTUAL MAXIMO */
		final BigDecimal percentualMaximo = controleFlex.getPercentualMaximo();
		// Together with the nested conditions, the check runs only when a negative balance is not
		// allowed, the maximum is above zero and the item's flex is negative. For example, flex
		// -15 on a gross total of 100 gives -15%, whose absolute value 15 exceeds a maximum of 10,
		// so the call throws.
		if (!(CdaAggregateServiceLogic.isPermiteSaldoNegativo() 
				&& DecimalUtils.menorQueZero(iCdaProdutoVO.getValorFlexTotal()) 
				&& DecimalUtils.maiorQueZero(percentualMaximo))) {
			if(DecimalUtils.maiorQueZero(percentualMaximo)){
				if(DecimalUtils.menorQueZero(iCdaProdutoVO.getValorFlexTotal())){
					final BigDecimal percentualFlex = 
					DecimalUtils.dividir(
							DecimalUtils.multiplicar(
									iCdaProdutoVO.getValorFlexTotal(), 
									DecimalUtils.cem()),
									iCdaProdutoVO.getValorTotalBruto());
					/* PERCENTUAL CALCULADO COM TOMANDO COMO POSITIVO*/
					if(percentualFlex.abs().compareTo(percentualMaximo) > 0){
						throw new WSRuntimeException("cda.pedido.msg.pedido.flex.excedido");
					}
				}
			}
		}
	}

	/**
	 * @param iCdaProdutoVO
	 * @param iCdaProdutoVOAntigo
	 */
	private void validarSaldoFlexNegativo(final ICdaProdutoVO iCdaProdutoVO, final ICdaProdutoVO iCdaProdutoVOAntigo) {
		/* VALIDAÇÃO DE SALDO NEGATIVO */
		if (!CdaAggregateServiceLogic.isPermiteSaldoNegativo()) {
			/* SE NÃO PERMITE SALDO NEGATIVO */
			if(DecimalUtils.menorQueZero(iCdaProdutoVO.getValorFlexTotal())){
				// The sum of unprocessed debits is zero or negative, so it lowers the balance. For
				// example, 100 available with -30 unprocessed gives 70.
				final BigDecimal valorTotalFlexConsumidoNaoProcessado = getValorTotalMovimentosNegativos();
				/*UTILIZAR COM SINAL*/

				/* O SALDO DISPONIVEL SEM CONSIDERAR O PEDIDO*/
				BigDecimal saldoAtual = DecimalUtils.somar(
						getSaldoDiponivel(),
						valorTotalFlexConsumidoNaoProcessado);

				/* O SALDO INICIAL ERA O MESMO */
				BigDecimal saldoInicialPedido = DecimalUtils.somar(
						getSaldoDiponivel(),						
						valorTotalFlexConsumidoNaoProcessado);

				/* SE O ANTIGO JÁ TINHA IMPACTADO, TIRAR DA ROTINA.*/
				if(iCdaProdutoVOAntigo != null){
					// When this product already has a movement, its old negative value is taken
					// back out of both figures, so the new value replaces it instead of adding to
					// it. For example, 70 minus an old -20 gives 90, and a new value of -95 then
					// leaves -5, which throws.
					if(movimentos.containsKey(iCdaProdutoVO.getPK())){
						if(iCdaProdutoVOAntigo.getValorFlexTotal().compareTo(BigDecimal.ZERO) < 0){
							saldoInicialPedido = DecimalUtils.diminuir(saldoInicialPedido, iCdaProdutoVOAntigo.getValorFlexTotal());
							saldoAtual = DecimalUtils.diminuir(saldoAtual, iCdaProdutoVOAntigo.getValorFlexTotal());
						}
					}
				}

				/* CALCULAR O SALDO PREVISTO */
				final BigDecimal saldoPrevisto = DecimalUtils.somar(
						saldoAtual, 
						iCdaProdutoVO.getValorFlexTotal());

				/* VALIDAR O SALDO INSUFICIENTE */
				if (DecimalUtils.menorQueZero(saldoPrevisto) ) {
					// The message arguments are the starting balance, the absolute flex requested
					// and the literal "warning".
					throw new WSRuntimeException("pedidoflex.validacao.saldoinsuficiente", 
							new Object[]{
								DecimalUtils.formatar(saldoInicialPedido,1),
								DecimalUtils.formatar(iCdaProdutoVO.getValorFlexTotal().abs(),1), 
								"warning"});					
				}
			}
		}
	}

	/**
	 * @return BigDecimal
	 */
	private BigDecimal getSaldoDiponivel(){
		// A null ControleFlex counts as a zero balance.
		return controleFlex == null ? BigDecimal.ZERO : controleFlex.getSaldoDisponivel();
	}

	/**
	 * @return BigDecimal
	 */
	private BigDecimal getSaldoInicial(){
		return controleFlex == null ? BigDecimal.ZERO : controleFlex.getSaldoFlex();
	}

	/**
	 * @param iCdaProdutoVO 
	 * @return ICdaProdutoVO
	 * @throws LogicException
	 */
	public ICdaProdutoVO processarMovimento(ICdaProdutoVO iCdaProdutoVO) throws LogicException {
		// A null argument raises IllegalArgumentException with this message.
		Validate.notNull(iCdaProdutoVO, 
				"O ControleFlexMovimento a ser adicionado não existe");
		final BigDecimal valorFlexTotal = iCdaProdutoVO.getValorFlexTotal();
		// A nonzero value creates or updates the movement and stamps its id on the VO. Zero
		// removes the movement and clears the id. Callers must use the returned VO, because
		// alterarIdControleFlexMovimento produces the replacement.
		if(DecimalUtils.diferenteDeZero(valorFlexTotal)){
			final CdaControleFlexMovimentoVO cfmVO = getControlFlexMovimento(iCdaProdutoVO);
			if(cfmVO != null){
				movimentos.adicionar(iCdaProdutoVO.getPK(), cfmVO);
				/* ALTERAR O VO DE RESPOSTA */
				iCdaProdutoVO = iCdaProdutoVO.alterarIdControleFlexMovimento(cfmVO.getIdControleFlexMovimento());
			}
		}else{
			movimentos.remover(iCdaProdutoVO.getPK());
			/* ALTERAR O VO DE RESPOSTA */
			iCdaProdutoVO = iCdaProdutoVO.alterarIdControleFlexMovimento(null);
		}
		return iCdaProdutoVO;
	}

	/**
	 * @param iCdaProdutoVO
	 * @return CdaControleFlexMovimentoVO
	 * @throws LogicException
	 */
	private CdaControleFlexMovimentoVO getControlFlexMovimento(final ICdaProdutoVO iCdaProdutoVO) throws LogicException {
		final long idPedidoProduto = iCdaProdutoVO.getPK();
		final BigDecimal valor = iCdaProdutoVO.getValorFlexTotal();
		final CdaControleFlexMovimentoVO controleFlexMovimentoVO = movimentos.getItem(idPedidoProduto);
		final CdaControleFlexMovimentoVO resultado;
		// A product with no movement yet gets a new one, and its observation text follows the sign
		// of the value. A zero value would leave the text empty, but processarMovimento never
		// sends zero here.
		if(controleFlexMovimentoVO == null){
			String observacao = "";
			if (DecimalUtils.maiorQueZero(valor)) {
				observacao = "Crédito gerado pela aplicação";
			} else if (DecimalUtils.menorQueZero(valor)) {
				observacao = "Débito gerado pela aplicação";
			}
			resultado = CdaControleFlexMovimentoVO.createNew(idUsuario,
					getIdControlFlex(), idPedido, 
					idPedidoProduto, valor, sglOrigem, observacao);
		}else{
			// An existing movement is kept, and only its value is changed.
			resultado = controleFlexMovimentoVO.alterarValor(valor);
		}
		return resultado;
	}

	/**
	 * @return BigDecimal
	 */
	public BigDecimal getSaldoAtual() {
		/* INICIALIZAR O RESULTADO */
		BigDecimal saldoMovimentos = BigDecimal.ZERO;
		/* PERCORRER OS MOVIMENTOS */
		final List<CdaControleFlexMovimentoVO> itens = movimentos.getItens();
		for (final CdaControleFlexMovimentoVO cfmVO : itens) {
			// Sums active movements of this order only, of either sign and whether processed or
			// not. For example, +10 and -25 give -15.
			if(idPedido == cfmVO.getIdPedido()){
				if(cfmVO.isAtivo()){
					saldoMovimentos = DecimalUtils.somar(
							saldoMovimentos, cfmVO.getValor());
				}
			}
		}
		return saldoMovimentos;
	}

	/**
	 * @return BigDecimal
	 */
	public BigDecimal getSaldoDisponivelAtual() {
		final BigDecimal saldoDiponivel = getSaldoDiponivel();
		final BigDecimal valorTotalMovimentosNegativos = getValorTotalMovimentosNegativos();
		// Available balance plus the unprocessed debits, for example 100 + (-30) = 70.
		return DecimalUtils.somar(saldoDiponivel, valorTotalMovimentosNegativos);
	}

	/**
	 * @return BigDecimal
	 */
	private BigDecimal getValorTotalMovimentosNegativos(){
		/* INICIALIZAR O RESULTADO */
		BigDecimal saldoMovimentos = BigDecimal.ZERO;
		/* PERCORRER OS MOVIMENTOS */
		final List<CdaControleFlexMovimentoVO> itens = movimentos.getItens();
		for (final CdaControleFlexMovimentoVO cfmVO : itens) {
			final boolean idnProcessado = cfmVO.isIdnProcessado();
			final BigDecimal valor = cfmVO.getValor();
			// Zero values pass this test but add nothing.
			if(!DecimalUtils.maiorQueZero(valor)){
				if(!idnProcessado){
					/**
					 * SOMA DOS DÉBITOS NÃO PROCESSADOS
					 */
					saldoMovimentos = DecimalUtils.somar(saldoMovimentos, valor);
				}
			}
		}
		return saldoMovimentos;
	}
	
	/**
	 * @return BigDecimal
	 */
	public BigDecimal getSaldoALiberar() {
		/* INICIALIZAR O RESULTADO */
		BigDecimal saldoMovimentos = BigDecimal.ZERO;
		/* PERCORRER OS MOVIMENTOS */
		final List<CdaControleFlexMovimentoVO> itens = movimentos.getItens();
		for (final CdaControleFlexMovimentoVO cfmVO : itens) {
			final boolean idnProcessado = cfmVO.isIdnProcessado();
			final BigDecimal valor = cfmVO.getValor();
			// Counts zero and positive unprocessed values, the mirror of
			// getValorTotalMovimentosNegativos.
			if(!DecimalUtils.menorQueZero(valor)){
				if(!idnProcessado){
					/**
					 * LIBERADO SE NÃO NEGATIVO E NÃO PROCESSADO
					 */
					saldoMovimentos = DecimalUtils.somar(saldoMovimentos, valor);
				}
			}
		}
		return saldoMovimentos;
	}

	/**
	 * @param anteriores
	 * @return ToPersist<ControleFlexMovimento>
	 */
	public ToPersist<ControleFlexMovimento> toPedido(final List<ControleFlexMovimento> anteriores){
		// anteriores are the previously stored movements that the current items are compared
		// against.
		return movimentos.toPedido(anteriores);
	}

	/**
	 * @param idPedidoProduto
	 */
	public void removerMovimento(final long idPedidoProduto){
		movimentos.remover(idPedidoProduto);
	}

	public void removerMovimentos(){
		movimentos.clear();
	}

	/**
	 * @return CdaFlexTO
	 */
	public CdaFlexTO getFlexTO() {
		flexTO.setSaldoInicial(getSaldoInicial());
		flexTO.setSaldoDisponivel(getSaldoDisponivelAtual());
		flexTO.setSaldoALiberar(getSaldoALiberar());
		return flexTO;
	}

	@Override
	public String toString() {
		// Pretty JSON through Gson only when the system property sim3g.debug is set. Gson skips
		// transient fields such as movimentos by default.
		return System.getProperty("sim3g.debug") == null ? super.toString()
				: new GsonBuilder()
		.enableComplexMapKeySerialization().setPrettyPrinting()
		.serializeNulls().serializeSpecialFloatingPointValues().create()
		.toJson(this);
	}

}
