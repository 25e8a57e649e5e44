/*
 * Builds installment aggregates (PedidoConfigParcelaAggregate) for an order configuration, either
 * as new installments with ids from ModelUtil.generateId or rebuilt from a stored PedidoParcela.
 * Each builder gives the installment its own payment-condition and charge-type logic objects,
 * built on the order's header logic and loaded through onValueChanged.
 * criarParcelasPorCondicaoPagamento splits the order total by the condition's installment count
 * and calls createFromCondicaoPagamento once per value. Each installment's due date is chained
 * from the previous one through the private date helpers, which handle offsets in days or a fixed
 * day of the month.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoparcela.aggregate;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.PedidoParcela;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.TipoCobrancaEntity;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.condicaopagamento.IPedidoConfigCondicaoPagamentoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.condicaopagamento.PedidoConfigCondicaoPagamentoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipocobranca.PedidoConfigTipoCobrancaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.aggregate.IPedidoConfigAggregate;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PedidoConfigParcelaAggregateFactory {

	
	public PedidoConfigParcelaAggregateFactory() {
	}
	
	/**
	 * Creates one new installment whose value is the order total divided by numParcela, and which
	 * also takes numParcela as its order number. The due date is one unit after
	 * dataParcelaAnterior, or after the current date when it is null, added with DateUtil.add.
	 */
	public PedidoConfigParcelaAggregate createNew(IPedidoConfigAggregate pedidoConfiguradorAggregate, long numParcela, Date dataParcelaAnterior, boolean isFixa) throws WSException { // Em Caso de parcelas automativas pede o numero 

		long idPedidoParcela = ModelUtil.generateId(PedidoParcela.class);
		
		Date dataAtual = DateUtil.newDate();
		Date dataParcela = DateUtil.add(dataParcelaAnterior == null ? DateUtil.newDate() : dataParcelaAnterior, 1);
		
		BigDecimal valorParcela = BigDecimal.ZERO;
		BigDecimal valorTotalPedido = pedidoConfiguradorAggregate.getValorTotalPedido();
		// When the total is zero or negative the value stays zero and nothing is divided.
		// Otherwise numParcela must not be zero, or BigDecimal.divide throws ArithmeticException.
		if (valorTotalPedido.compareTo(BigDecimal.ZERO) > 0) {
			valorParcela = valorTotalPedido.divide(new BigDecimal(numParcela), 18, RoundingMode.HALF_UP);
			// Rejects counts that make an installment worth less than one. With a total of 10 and
			// numParcela 4 the value is 2.5 and passes; with a total of 3 and numParcela 5 it is
			// 0.6 and throws.
			if (valorParcela.compareTo(BigDecimal.ONE) < 0) {
				throw new WSRuntimeException("standard.pedidoconfig.parcelas.msg.qtde.parcelas.maior.que.valor.pedido");
			}
		}

		IPedidoConfigCabecalhoLogic cabecalhoLogic = pedidoConfiguradorAggregate.getCabecalhoLogic();
		
		PedidoConfigCondicaoPagamentoLogic condicaoPagamentoLogic = new PedidoConfigCondicaoPagamentoLogic(cabecalhoLogic);
		// Condition and charge type come from the order header aggregate, not from any earlier
		// installment.
		condicaoPagamentoLogic.onValueChanged(pedidoConfiguradorAggregate.getIdCondicaoPagamento()); 

		PedidoConfigTipoCobrancaLogic tipoCobrancaLogic = new PedidoConfigTipoCobrancaLogic(cabecalhoLogic);
		tipoCobrancaLogic.onValueChanged(pedidoConfiguradorAggregate.getIdTipoCobranca());

		PedidoConfigParcelaAggregate retorno = new PedidoConfigParcelaAggregate(idPedidoParcela, pedidoConfiguradorAggregate.getId().longValue(),
				valorParcela, dataParcela, numParcela, condicaoPagamentoLogic, tipoCobrancaLogic, isFixa, false);
		
		return retorno;
	}
	
	/**
	 * Rebuilds an installment from a stored PedidoParcela, keeping its id, value, due date and
	 * order number. Its condition and charge type come from the stored row, and the two flags are
	 * true only when the stored field equals 1.
	 */
	public PedidoConfigParcelaAggregate create(IPedidoConfigAggregate pedidoConfiguradorAggregate, PedidoParcela pedidoParcela) throws WSException {
		
		Identity<CondicaoPagamentoEntity> idCondicaoPagamento = Identity.createFrom(pedidoParcela.getCondicaoPagamento());
		Identity<TipoCobrancaEntity> idTipoCobranca = Identity.createFrom(pedidoParcela.getTipoCobranca());
		
		IPedidoConfigCabecalhoLogic cabecalhoLogic = pedidoConfiguradorAggregate.getCabecalhoLogic();
		
		PedidoConfigCondicaoPagamentoLogic condicaoPagamentoLogic = new PedidoConfigCondicaoPagamentoLogic(cabecalhoLogic);
		condicaoPagamentoLogic.onValueChanged(idCondicaoPagamento);

		PedidoConfigTipoCobrancaLogic tipoCobrancaLogic = new PedidoConfigTipoCobrancaLogic(cabecalhoLogic);
		tipoCobrancaLogic.onValueChanged(idTipoCobranca);

		PedidoConfigParcelaAggregate retorno = new PedidoConfigParcelaAggregate(pedidoParcela.getIdPedidoParcela(), pedidoConfiguradorAggregate.getId().longValue(),
				pedidoParcela.getValor(), pedidoParcela.getDataVencimento(), pedidoParcela.getOrdem(), condicaoPagamentoLogic, tipoCobrancaLogic, 
				pedidoParcela.getIdnParcelaFixa() == 1, pedidoParcela.getIdnValorAlterado() == 1);

		return retorno;
	}

	/**
	 * Has the same body as create: it rebuilds the aggregate from the stored row's own condition,
	 * charge type and flags.
	 */
	public PedidoConfigParcelaAggregate createFrom(IPedidoConfigAggregate pedidoConfiguradorAggregate, PedidoParcela pedidoParcela) throws WSException {
		
		Identity<CondicaoPagamentoEntity> idCondicaoPagamento = Identity.createFrom(pedidoParcela.getCondicaoPagamento());
		Identity<TipoCobrancaEntity> idTipoCobranca = Identity.createFrom(pedidoParcela.getTipoCobranca());
		
		IPedidoConfigCabecalhoLogic cabecalhoLogic = pedidoConfiguradorAggregate.getCabecalhoLogic();
		
		PedidoConfigCondicaoPagamentoLogic condicaoPagamentoLogic = new PedidoConfigCondicaoPagamentoLogic(cabecalhoLogic);
		condicaoPagamentoLogic.onValueChanged(idCondicaoPagamento);

		PedidoConfigTipoCobrancaLogic tipoCobrancaLogic = new PedidoConfigTipoCobrancaLogic(cabecalhoLogic);
		tipoCobrancaLogic.onValueChanged(idTipoCobranca);

		PedidoConfigParcelaAggregate retorno = new PedidoConfigParcelaAggregate(pedidoParcela.getIdPedidoParcela(), pedidoConfiguradorAggregate.getId().longValue(),
				pedidoParcela.getValor(), pedidoParcela.getDataVencimento(), pedidoParcela.getOrdem(), condicaoPagamentoLogic, tipoCobrancaLogic,
				pedidoParcela.getIdnParcelaFixa() == 1, pedidoParcela.getIdnValorAlterado() == 1);

		return retorno;
	}

	/**
	 * The due date comes from the timing fields of condicaoPagamentoPedidoLogic. The condition and
	 * charge type stored on the installment are still loaded from the order aggregate's ids. The
	 * value is taken as given, and the isValorAlterado flag starts false.
	 */
	public PedidoConfigParcelaAggregate createFromCondicaoPagamento(IPedidoConfigAggregate pedidoConfiguradorAggregate,
			IPedidoConfigCondicaoPagamentoLogic condicaoPagamentoPedidoLogic, Date dataParcelaAnterior, long numParcela, BigDecimal valorParcela, boolean isParcelaFixa)
					throws WSException { // Em Caso de parcelas automativas pede o numero

		long idPedidoParcela = ModelUtil.generateId(PedidoParcela.class);

		long numeroDiasEntreParcelas = condicaoPagamentoPedidoLogic.getNumeroDiasEntreParcelas();
		long diaFixoParcela = condicaoPagamentoPedidoLogic.getDiaFixoParcela();
		long numeroDiasPrimeiraParcela = condicaoPagamentoPedidoLogic.getNumeroDiasPriParcela();

		Date dataVencimento = calcularDataProximaParcela(dataParcelaAnterior, numParcela, diaFixoParcela, numeroDiasEntreParcelas,
				numeroDiasPrimeiraParcela);

		IPedidoConfigCabecalhoLogic cabecalhoLogic = pedidoConfiguradorAggregate.getCabecalhoLogic();

		PedidoConfigCondicaoPagamentoLogic condicaoPagamentoParcelaLogic = new PedidoConfigCondicaoPagamentoLogic(cabecalhoLogic);
		condicaoPagamentoParcelaLogic.onValueChanged(pedidoConfiguradorAggregate.getIdCondicaoPagamento());

		PedidoConfigTipoCobrancaLogic tipoCobrancaParcelaLogic = new PedidoConfigTipoCobrancaLogic(cabecalhoLogic);
		tipoCobrancaParcelaLogic.onValueChanged(pedidoConfiguradorAggregate.getIdTipoCobranca());

		PedidoConfigParcelaAggregate retorno = new PedidoConfigParcelaAggregate(idPedidoParcela, pedidoConfiguradorAggregate.getId().longValue(),
				valorParcela, dataVencimento, numParcela, condicaoPagamentoParcelaLogic, tipoCobrancaParcelaLogic, isParcelaFixa,
				false);

		return retorno;
	}

	/**
	 * Returns an empty list unless the condition has a value, a non-zero installment count and a
	 * minimum installment value that passes both checks below. Otherwise it returns one
	 * installment per value from DecimalUtils.parcelarValor, in order.
	 */
	public List<PedidoConfigParcelaAggregate> criarParcelasPorCondicaoPagamento(IPedidoConfigAggregate pedidoConfiguradorAggregate, IPedidoConfigCondicaoPagamentoLogic condicaoPagamentoLogic) throws WSException, LogicException {

		List<PedidoConfigParcelaAggregate> retorno = new ArrayList<>();

		if (condicaoPagamentoLogic.hasValue()) {			
			
			BigDecimal valorMinimoParcela = condicaoPagamentoLogic.getValorMinimoParcela();
			BigDecimal valorTotalPedido = pedidoConfiguradorAggregate.getValorTotalPedido();
			
			long numeroParcelas = condicaoPagamentoLogic.getNumeroParcelas();
			
			if (numeroParcelas != 0) {
				
				// The int overload of divide keeps the total's scale and uses rounding mode 0
				// (ROUND_UP). A total of 100.00 over 3 installments gives 33.34.
				BigDecimal valorTotalParcela = valorTotalPedido.divide(new BigDecimal(numeroParcelas), 0);

				// The minimum must be below the whole total and no greater than the rounded
				// per-installment value. With a total of 100.00, 3 installments and a minimum of
				// 30, both hold, since 30 is below 100.00 and 30 is at most 33.34.
				if (valorMinimoParcela != null && valorMinimoParcela.compareTo(valorTotalPedido) < 0 && valorMinimoParcela.compareTo(valorTotalParcela) <= 0) {

					Date dataParcelaAnterior = null;
					int countParcelas = 1;
					
					// A negative count falls back to a single installment.
					int qtdeParcelas = numeroParcelas > 0 ? (int)numeroParcelas : countParcelas;

					List<BigDecimal> valoresParcelas = DecimalUtils.parcelarValor(valorTotalPedido, qtdeParcelas);

					PedidoConfigParcelaAggregate parcela = null;
					for (BigDecimal valorParcela : valoresParcelas) {
						int countParcelas1 = countParcelas + 1;

						// countParcelas runs 1, 2, 3 and so on. Passing the previous due date
						// chains each date from the one before; the first call gets null, so its
						// date starts from the current date.
						parcela = createFromCondicaoPagamento(pedidoConfiguradorAggregate, condicaoPagamentoLogic, dataParcelaAnterior, countParcelas, valorParcela, false);

						dataParcelaAnterior = parcela.getDataVencimento();

						retorno.add(parcela);
						countParcelas = countParcelas1;
					}

					// Only the last installment created is flagged as fixed.
					if (parcela != null) {
						parcela.setIdnParcelaFixa(true);
					}
				}
			}
		}

		return retorno;
	}
	
	/**
	 * Define a data da proxima parcela debitada
	 * 
	 * @param dataParcelaAnterior
	 * @param numParcela
	 * @param diaFixoParcela
	 * @param numeroDiasEntreParcelas
	 * @param numeroDiasPriParcela
	 * @return data de vencimento da parcela
	 */
	private Date calcularDataProximaParcela(Date dataParcelaAnterior, long numParcela, long diaFixoParcela, long numeroDiasEntreParcelas,
			long numeroDiasPriParcela) {

		// A positive fixed day takes priority over both day offsets. Otherwise the first
		// installment is the current date plus the first-installment days. Each later one is the
		// previous date plus the between-installments days, falling back to the first-installment
		// days when that is not positive. With 30 and 15 days, the first is today plus 30 and the
		// second is that date plus 15.
		Date date;
		
		if (diaFixoParcela > 0) {
			
			date = calcularDataFixaParcela(dataParcelaAnterior, diaFixoParcela, numeroDiasPriParcela);
			
		} else if (dataParcelaAnterior != null){ // Demais parcelas
			
			int diasProximaParcela;
			
			if (numeroDiasEntreParcelas > 0) {
				diasProximaParcela = (int) numeroDiasEntreParcelas;
			} else {
				diasProximaParcela = (int) numeroDiasPriParcela;
			}
			
			date = calcularDataProximaParcela(dataParcelaAnterior, diasProximaParcela);
			
		} else { // Primeira parcela
			
			// Stays 0 unless first-installment days is positive, so the first due date can be the
			// current date itself.
			int diasPrimeiraParcela = 0;
			
			if (numeroDiasPriParcela > 0) {
				diasPrimeiraParcela = (int) numeroDiasPriParcela;
			} else if (numeroDiasEntreParcelas > 0) {
				diasPrimeiraParcela = 0;
			}
			
			date = calcularDataProximaParcela(DateUtil.newDate(), diasPrimeiraParcela);
		}

		return date;
	}

	/**
	 * The base is the previous due date, or the current date for the first installment. For later
	 * installments the first-installment days are also measured from the previous date; the
	 * between-installments days are not used here.
	 */
	private Date calcularDataFixaParcela(Date dataParcelaAnterior, long diaFixoParcela, long numeroDiasPriParcela) {
		
		Date dataVencimento = dataParcelaAnterior == null? DateUtil.newDate() : dataParcelaAnterior;
		
		Calendar c = Calendar.getInstance();
		c.setTime(dataVencimento);
		// Sets the day of the month on the base date, keeping its month and time of day. Calendar
		// is lenient by default, so a day past the month's end rolls over into the following
		// month.
		c.set(Calendar.DATE, (int) diaFixoParcela);
		
		Date prazoPriParcela = calcularDataProximaParcela(dataVencimento, (int) numeroDiasPriParcela);
		
		// Base on day 10 with a fixed day 20: with 5 first-installment days the deadline is day
		// 15, earlier than day 20, so day 20 of the same month is used. With 15 days the deadline
		// is day 25, so the date moves to day 20 of the next month.
		if (prazoPriParcela.compareTo(c.getTime()) >= 0) {
			
			// Se a primeira de parcela é maior que  o dia fixo informado, calcula dali a um mes
			dataVencimento = calcularDataProximaParcelaMensal(c.getTime(), 1);
			
			// O dia fixo pode ser maior que prazo da primeira parcela em alguns meses, entao
			// vamos avançar mês a mês para descobrir a primeira data que respeite os dois critérios
			// (ser fixa e maior que o prazo da primeira parcela)
			while(prazoPriParcela.compareTo(dataVencimento) > 0) {
				// Loops until the candidate is on or after the deadline. Because the candidate
				// moves one month per pass, the loop always ends for a finite deadline.
				dataVencimento = calcularDataProximaParcelaMensal(dataVencimento, 1);
			} 
		} else { // Se o primeiro prazo esta antes deste dia no mesmo mês pode ser o dia fixo mesmo
			dataVencimento = c.getTime();
		}
		
		return dataVencimento;
		
	}

	/**
	 * Delegates the offset in days to DateUtil.add; a zero offset keeps the given date.
	 */
	private Date calcularDataProximaParcela(Date dataParcelaAnterior, int numDias) {
		Date dataProximaParcela = DateUtil.add(dataParcelaAnterior, numDias);
		return dataProximaParcela;
	}

	/**
	 * Delegates to DateUtil.addMonthToDate, used only by the fixed-day logic to move whole months.
	 */
	private Date calcularDataProximaParcelaMensal(Date dataParcelaAnterior, int meses) {
		Date dataProximaParcela = DateUtil.addMonthToDate(dataParcelaAnterior, meses);
		return dataProximaParcela;
	}

}
