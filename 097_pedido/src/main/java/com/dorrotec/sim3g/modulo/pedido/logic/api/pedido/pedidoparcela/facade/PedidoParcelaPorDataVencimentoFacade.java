package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoparcela.facade.IPedidoParcelaFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoparcela.facade.IPedidoParcelaFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoparcela.to.DadosIniciaisPedidoParcelaTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoparcela.to.PedidoParcelaResumoValoresTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoparcela.to.PedidoParcelaTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.ParcelamentoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.IPedidoParcelaAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.calculo.data.ICalculoDataParcelaStrategy;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.calculo.valor.ICalculoValorParcelaStrategy;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.model.IPedidoParcelaVOFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.model.PedidoParcelaResumoValoresVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.model.PedidoParcelaVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.TipoCobrancaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.TipoCobrancaEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.TipoCobrancaQueryBuilder;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;
import com.dorrotec.validation.api.type.RangeDecimalValidator;
import com.dorrotec.validation.api.type.RangeLongValidator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * Regras de negócio para o cálculo da data de vencimento da parcela,
 * tendo como referência a data de vencimento do pedido  
 */
public class PedidoParcelaPorDataVencimentoFacade implements IPedidoParcelaFacade {

	/**
	 * Screen notifications from this facade all go through this delegator, which
	 * getEventDelegatorPedidoParcela exposes.
	 */
	IPedidoParcelaFacadeListener listener = EventDelegatorFactory.createEventDelegator(IPedidoParcelaFacadeListener.class);

	IPedidoParcelaAggregate parcela;
	
	IPedidoParcelaVOFactory ppFactory;

	ICalculoDataParcelaStrategy calcData;

	ICalculoValorParcelaStrategy calcValor;
		
	protected PedidoParcelaPorDataVencimentoFacade(	IPedidoParcelaAggregate parcela,
													ICalculoDataParcelaStrategy calcData,
													ICalculoValorParcelaStrategy calcValor,
													IPedidoParcelaVOFactory ppFactory) {
		super();
		this.parcela 	= parcela;
		this.ppFactory 	= ppFactory;
		this.calcData 	= calcData;
		this.calcValor 	= calcValor;
	}

	/**
	 * @return TRUE:  quando o pedido está FINALIZADO. 
	 *         FALSE: quando o pedido não está FINALIZADO.
	 */
	public boolean isFinalizado() {
		return parcela.isFinalizado();
	}

	public EventDelegatorFactory.IEventDelegator<IPedidoParcelaFacadeListener> getEventDelegatorPedidoParcela() {
		return (EventDelegatorFactory.IEventDelegator) listener;
	}
	
	/**
	 * @return Objeto com dados iniciais para carregar a aba parcela
	 * 	<br>1) Se o pedido tem origem SIM3GAND, sugere parcelas com base na quantidade de parcelas do parcelamento.
	 * 	<br>2) O Tipo de cobrança é sugerido, considerando o TIPO pré-definido na CONDIÇÃO DE PAGAMENTO padrão
	 * @throws Exception
	 */
	public DadosIniciaisPedidoParcelaTO getDadosIniciaisPedidoParcelaTO() throws Exception {

		// Regra 1: Condição de PAGAMENTO é obrigatório
		Identity<CondicaoPagamentoEntity> cp = parcela.getCondicaoPagamento().getCondicaoPagamento();
		// The payment condition is read again later through cp.longValue(), so a missing condition
		// is rejected here with IllegalArgumentException.
		Validate.notNull(cp, "É necessário informar uma condição de pagamento para acessar a parcela.");

		DadosIniciaisPedidoParcelaTO to = new DadosIniciaisPedidoParcelaTO();
		
		// Regra 2: Se o pedido tem origem SIM3GAND E a quantidade máxima de parcelas NÃO está Zerada E
		//          o pedido NÃO está FINALIZADO E
		//          não foi informado nenhuma quantidade de parcela
		if ("SIM3GAND".equals(parcela.getIdentificacao().getSglOrigem()) &&
			parcela.getParcelamentoVO().getNumeroParcelasMaximo() != 0x0 && 
			!parcela.isFinalizado() && 
			// tem que fazer assim, por que a quantidade de parcela é BigDecimal
			DecimalUtils.zero().compareTo(parcela.getPedidoParcelaResumoValores().getQuantidadeParcela()) == 0){
			// Suggestions must be stored before the summary and the list below are read, or the
			// screen would open without them.
			criarSugestaoPedidoParcelaVOList();
		}

		// Informações para carregar a TELA
		to.setCondicaoPagamento(parcela.getDescricaoCondicaoPagamento());
		to.setValorPedido(parcela.getValores().getValorTotalPedido());
		to.setResumoParcelas(getResumoParcelasTO());
		to.setPedidoParcelaList(getPedidoParcelaTOList());
		
		// Regra 4: Combo Tipo de Cobrança 
		// Parcela pode já existir, mas não possui um Tipo de cobrança padrão (antigo), sugere o padrão da condição de pagamento
		// Parcela nunca foi criada, então sugere Tipo de cobrança padrão da condição de pagamento
		// Tipo de cobrança padrão inexistente/inativo, então não sugere nenhuma opção
		TipoCobrancaEntityRepository tceRepository = new TipoCobrancaEntityRepository();
		Identity<TipoCobrancaEntity> tcePedido = parcela.getTipoCobranca(); 
		List<ComboTO> tcList = new ArrayList<ComboTO>();
		// A type already saved on the order is the only option offered. Otherwise every active
		// type of the payment condition is listed, with the suggested default preselected.
		if (tcePedido != null && !tcePedido.isNew()) {
			TipoCobrancaEntity tcEntity = tceRepository.get(tcePedido);
			tcList.add(new ComboTO(tcEntity.getId().toString(), tcEntity.getDescricao()));
		}
		else {
			tcePedido = getSugestaoTipoCobranca();

			TipoCobrancaQueryBuilder query = new TipoCobrancaQueryBuilder();
			query.condicaoPagamento(cp.longValue());
			query.somenteAtivos();

			tcList = ModelUtil.configureComboToList(tceRepository.getList(query), true, true);
		}
		// This stays null when the condition has no active default type.
		to.setIdTipoCobrancaPadrao(tcePedido == null ? null : tcePedido.toString());
		to.setTipoCobrancaList(tcList);
		
		// TRUE: Informa a data de vencimento da parcela.
		to.setInformarData(true);					
		to.setFinalizado(parcela.isFinalizado());
		
		return to;
	}

	/**
	 * Gera a sugestão de parcelas com base na QUANTIDADE DE PARCELAS e NÃO na QUANTIDADE MÁXIMA
	 */
	public void criarSugestaoPedidoParcelaVOList() throws Exception {

		// tipo cobrança SUGERIDO
		Identity<TipoCobrancaEntity> tc = getSugestaoTipoCobranca();
		
		// The count comes from numeroParcelas, not the maximum, and is cast to int.
		int numParcelas = (int)parcela.getParcelamentoVO().getNumeroParcelas();

		// Critério: as sugestões (tipo cobraça, data vencimento e valor) são geradas com base na Quantidade de Parcelas
		for (int i = 0; i < numParcelas; i++ ) {
			// Installments are suggested in order from index 0, and each one is passed to
			// alteraParcela.
			PedidoParcelaVO vo = criaSugestaoPedidoParcelaVO(i, numParcelas, tc);
			parcela.alteraParcela(vo);
		}
	}
	
	protected PedidoParcelaResumoValoresTO getResumoParcelasTO(){
		PedidoParcelaResumoValoresVO valores = parcela.getPedidoParcelaResumoValores();
		return valores.toPedidoParcelaResumoValoresTO();
	}

	private List<PedidoParcelaTO> getPedidoParcelaTOList() throws Exception {
		List<PedidoParcelaVO> parcelaList = parcela.getParcelaList();
		List<PedidoParcelaTO> retorno;

		if (parcelaList == null){
			retorno = new ArrayList<PedidoParcelaTO>();
		}
		else {
			retorno = new ArrayList<PedidoParcelaTO>(parcelaList.size());
			for (PedidoParcelaVO vo : parcelaList) {
				retorno.add(vo.toPedidoParcelaTO());
			}
		}
		
		return retorno;
	}

 	/**
 	 * Returns the order's own type when it is set and not new. Otherwise it returns the first
 	 * active default type of the payment condition, or the original value if the query finds none.
 	 */
 	protected Identity<TipoCobrancaEntity> getSugestaoTipoCobranca() throws RepositoryException{
		
		Identity<CondicaoPagamentoEntity> cp = parcela.getCondicaoPagamento().getCondicaoPagamento();
		Identity<TipoCobrancaEntity> tcePedido = parcela.getTipoCobranca(); 
		
		// Se não informado um tipo de cobrança (Parcela nunca foi criada), então 
		// sugere o Tipo de cobrança padrão e ativo da condição de pagamento.
		if (tcePedido == null || tcePedido.isNew()) {
			TipoCobrancaQueryBuilder query = new TipoCobrancaQueryBuilder();
			query.condicaoPagamento(cp.longValue());
			query.padrao();
			query.somenteAtivos();
			
			List<ComboTO> tcList = new TipoCobrancaEntityRepository().getList(query);
			if (tcList != null && tcList.size() > 0) {
				tcePedido = Identity.createFrom(tcList.get(0).getId());
			}
		}
		return tcePedido;
	}
	 	 
	/**
	 * Cria a sugestão de parcela com data e valor calculados pelas estratégias de cálculo
	 */
	protected PedidoParcelaVO criaSugestaoPedidoParcelaVO(int numParcela, long qtdParcela, Identity<TipoCobrancaEntity> tc) throws LogicException{
		ParcelamentoVO parcelamento 	= parcela.getParcelamentoVO();
		Date vencimentoPedido 			= parcela.getComplemento().getDataVencimento();
		BigDecimal totalPedido 	 		= parcela.getValores().getValorTotalPedido();
		// The same zero-based index feeds the date strategy, the value strategy and the factory.
		Date dataParcela 		 		= calcData.calculaData(numParcela, vencimentoPedido, parcelamento);
		BigDecimal valorParcela  		= calcValor.calcula(numParcela, qtdParcela, totalPedido);

		return ppFactory.create(numParcela, dataParcela, valorParcela, tc);
	}

	/**
	 * Grava a parcela informada pela TELA. Sem chave, cria uma nova parcela.
	 */
	public void gravarParcela(String chave, Date dataVencimento, BigDecimal valor, String idTipoCobranca) throws Exception {
		
		// A null due date or value is rejected before any numbering or range checks run.
		EntityValidatorTemplate val = new EmptyEntityValidator();
		val.get("dataVencimento").add(new NotNullValidator()).value(dataVencimento);
		val.get("valor").add(new NotNullValidator()).value(valor);
		val.isValid(null);
		
		BigDecimal vlrMinParcela = parcela.getParcelamentoVO().getValorMinimoParcela();
		if (vlrMinParcela == null)
			vlrMinParcela = DecimalUtils.zero();
		
		// Without a key, the new installment takes the current count + 1 as both its number and
		// its key. For example, 3 installments give number 4 and key "4". A given key must parse
		// as a long, or new Long throws NumberFormatException.
		long numParcela = parcela.getPedidoParcelaResumoValores().getQuantidadeParcela().longValue();
		if (chave != null)
			numParcela = new Long(chave);
		else
			chave = String.valueOf(++numParcela);
		
		// A negative number returns false and the method silently does nothing. A number above the
		// maximum throws instead.
		if (isPermitidoNovaParcela(numParcela)){
			// The date and value checks throw before the aggregate is touched.
			isPermitidoDataParcela(dataVencimento);
			isPermitidoValorParcela(numParcela, valor);
			Identity<TipoCobrancaEntity> tc = Identity.createFrom(idTipoCobranca);
			PedidoParcelaVO vo = ppFactory.create(numParcela, dataVencimento, valor, tc);
			parcela.alteraParcela(vo);
			// The installment is read back by key so the screen receives what the aggregate
			// actually holds. Nothing is sent if it is not found.
			vo = parcela.getParcela(chave); 
			if(vo != null){
				listener.updateParcelaPedido(vo.toPedidoParcelaTO());
				listener.updatePedidoParcelaResumoValoresTO(getResumoParcelasTO());
			} 
		}
	}

	public void selecionaParcela(String chave) throws Exception {
		PedidoParcelaVO vo = parcela.getParcela(chave); 
		if (vo != null)
			listener.updateDadosParcelaPedido(vo.toPedidoParcelaTO());
	}

	/*
	 * Alterar a quantidade de parcelas manualmente (através do SPINER): altera a quantidade de parcelas e os dados das parcelas
	 * são recalculados ou removidos de acordo com a quantidade informada.
	 */
	public void adicionarParcela(BigDecimal numParcela, boolean isClickBotao) throws Exception {
		// numero parcelas + 1 para garantir que seja uma NOVA parcela
		alteraNumeroParcela(isClickBotao ? DecimalUtils.somar(numParcela, BigDecimal.valueOf(1)) : numParcela);
	}

	/*
	 * Todas as regras de adicionarParcela são válidos para removerParcela.
	 */
	public void removerParcela(BigDecimal numParcela) throws Exception {
		// numero parcelas - 1 para garantir que seja uma parcela existe
		alteraNumeroParcela(DecimalUtils.diminuir(numParcela,  BigDecimal.valueOf(1)));
	}

	/**
	 * Altera o número de parcels existente do pedido.
	 * O aumento ou descremento do número de parcelas: altera UMA a UMA do PRIMEIRO ao ULTIMO.
	 */
	public void alteraNumeroParcela(BigDecimal numParcela) throws Exception {

		// Negative counts are ignored, and counts above the maximum throw before any installment
		// changes.
		if (isPermitidoNovaParcela(numParcela.longValue())){
			
			// Both values are required by the date strategy through criaSugestaoPedidoParcelaVO. A
			// null throws IllegalArgumentException.
			Validate.notNull(parcela.getComplemento().getDataVencimento(), "Pedido: A dataVencimento não pode ser nula.");
			Validate.notNull(parcela.getParcelamentoVO(), "Parcela: O parcelamento não pode ser nulo.");
			
			parcela.getPedidoParcelaResumoValores().getQuantidadeParcela();
			
			Identity<TipoCobrancaEntity> tc = getSugestaoTipoCobranca();
			
			// Incrementa o número (maior) de parcelas, ALTERANDO os dados de cada parcela do PRIMEIRO ao ÚLTIMO 
			for(int i = 0 ; i < numParcela.intValue() ; i++){
				// This local variable shadows the field, which is why the aggregate is reached
				// through this.parcela.
				PedidoParcelaVO parcela = criaSugestaoPedidoParcelaVO(i, numParcela.longValue(), tc);
				this.parcela.alteraParcela(parcela);
			}
			
			// Decrementa o (menor) número de parcelas, removendo as parcelas excedentes
			BigDecimal qtdParcela = this.parcela.getPedidoParcelaResumoValores().getQuantidadeParcela();
			
			// Keys from the new count upward are removed until the count taken before the loop is
			// reached. A failed removal raises the limit by one so a gap does not shorten the
			// sweep. For example, going from 5 to 3 removes "3" and "4". If "3" is missing, "5" is
			// also tried.
			int cont = 0;
			while(numParcela.intValue() < qtdParcela.intValue()){
				try {
					this.parcela.removeParcela(numParcela.toString());
				}
				catch(Exception e) {
					// a parcela não existe, tente com a próxima
					qtdParcela = DecimalUtils.somar(qtdParcela, BigDecimal.valueOf(1));
					cont++;
					// Após mais de 10 falhas, cai fora.
					if (cont > 10) {
						break;
					}
				}
				numParcela = DecimalUtils.somar(numParcela, BigDecimal.valueOf(1));
			}
			
			// The full list is sent before the summary, so the screen shows the rebuilt
			// installments together with their totals.
			listener.adicionaParcelaPedidoList(getPedidoParcelaTOList());
			// resumo das parcelas
			
			listener.updatePedidoParcelaResumoValoresTO(getResumoParcelasTO());
		}
	}
	
	public void adicionarParcela() throws Exception{
		
		BigDecimal qtdParcela = parcela.getPedidoParcelaResumoValores().getQuantidadeParcela();

		if (isPermitidoNovaParcela(qtdParcela.longValue())){
			// The next index equals the current count. The suggestion only fills the edit fields
			// and is not stored in the aggregate.
			PedidoParcelaVO vo = criaSugestaoPedidoParcelaVO(qtdParcela.intValue(), qtdParcela.longValue(), getSugestaoTipoCobranca());
			listener.updateDadosParcelaPedido(vo.toPedidoParcelaTO());
		}
	}

	/**
	 * Após a retirada de uma parcela, as parcelas são recalculadas a partir do zero com a nova quantidade de parcelas.
	 */
	public void removerParcela(String chave) throws Exception {
		// objeto deve existir
		Validate.notNull(parcela.getParcela(chave), "A parcela removida não existe no pedido.");

		// A missing key has already been rejected by Validate.notNull with
		// IllegalArgumentException.
		parcela.removeParcela(chave);

		listener.removeParcelaPedido();
		//Atualizar a numeração
		listener.updatePedidoParcelaResumoValoresTO(getResumoParcelasTO());
		BigDecimal numeroParcela = parcela.getPedidoParcelaResumoValores().getQuantidadeParcela();
		// The remaining installments are renumbered and recalculated from index 0 with the reduced
		// count.
		alteraNumeroParcela(numeroParcela);
	}

	/**
	 * Condições:
	 * <br>1: Número da parcela não pode ser NEGATIVO
	 * <br>2: Número da parcela não pode ser MAIOR que a QUANTIDADE MAXIMA de parcelas 
	 */
	public boolean isPermitidoNovaParcela(long numParcela) throws Exception {
		boolean canShow = false;
		long maximoParcelas = parcela.getParcelamentoVO().getNumeroParcelasMaximo();

		// A number equal to the maximum is accepted. Only numbers greater than the maximum throw,
		// and the maximum is passed as the message argument.
		if (numParcela < 0){
			listener.updatePedidoParcelaResumoValoresTO(getResumoParcelasTO());
		}
		else if (numParcela > maximoParcelas){
			listener.updatePedidoParcelaResumoValoresTO(getResumoParcelasTO());
			throw new LogicException("standard.pedido.msg.pedido.parcela.numero.maximo", new Object[]{maximoParcelas});
		}
		else {
			canShow = true;
		}
		return canShow;
	}

	public void isPermitidoDataParcela(Date dataParcela) throws Exception {
		
		long mumeroDiasPriParcela = parcela.getParcelamentoVO().getNumeroDiasPrimeiraParcela();
		Date dataPedido =  parcela.getIdentificacao().getDataPedido();
		// The earliest allowed date is the order date plus the days to the first installment. The
		// latest is the order's due date.
		dataPedido =  DateUtil.add(dataPedido, (int)mumeroDiasPriParcela);
		Date vencimentoPedido = parcela.getComplemento().getDataVencimento();

		if(!DateUtil.isVigente(dataParcela, dataPedido, vencimentoPedido)){
			throw new LogicException("standard.pedido.msg.pedido.parcela.data.invalida",
					 new Object[]{	DateUtil.dateToString(dataParcela),
									DateUtil.dateToString(dataPedido),
									DateUtil.dateToString(vencimentoPedido) });
		}
	}

	public void isPermitidoValorParcela(long numParcela, BigDecimal valorParcela) throws Exception {
		BigDecimal vlrMinParcela = parcela.getParcelamentoVO().getValorMinimoParcela();
		// A null minimum counts as zero. This check only enforces a lower bound, while the final
		// validation also caps each value at the order total.
		if (vlrMinParcela == null)
			vlrMinParcela = DecimalUtils.zero();
		if (valorParcela.compareTo(vlrMinParcela) < 0){
			throw new LogicException("standard.pedido.msg.pedido.parcela.valor.invalida", new Object[]{valorParcela, vlrMinParcela});
		}
	}

	/**
	 * Regras:
	 * 2: Quantidade de parcelas NÃO pode ser MAIOR que a QUANTIDADE MÁXIMA de parcelas
	 * 3: Valor do Pedido deve ser igual ao total de parcelas
	 */
	public void validaDadosObrigatoriosParcela() throws ValidationException, LogicException{

		// Arredondar devido ao cálculo do valor da parcela pela quantidade de parcelas
		BigDecimal totalPedido 	  = DecimalUtils.arrendonda(parcela.getValores().getValorTotalPedido());
		// Both sides are rounded the same way, because installment values are truncated to cents
		// and could otherwise differ from an unrounded total.
		BigDecimal totalParcelas  = DecimalUtils.arrendonda(parcela.getPedidoParcelaResumoValores().getValorTotalParcela());
		
		long qtdParcelas 		  = parcela.getPedidoParcelaResumoValores().getQuantidadeParcela().longValue();
		long maximoParcelas		  = parcela.getParcelamentoVO().getNumeroParcelasMaximo();

		EntityValidatorTemplate val = new EmptyEntityValidator();

		val.get("numeroParcelas").add(new RangeLongValidator().min(0L).max(maximoParcelas)).value(qtdParcelas);

		// Regra 3: Se obrigatória parcela, então total das parcelas deve ser igual ao valor total do pedido  
		// Quando quantidade de parcela igual a zero significa que a condição de pagamento permite valor de parcela zero por exemplo: amostra.
		if(qtdParcelas>0) {
			// Setting min and max to the same value requires the installment total to equal the
			// order total exactly.
			val.get("valorParcelas").add(new RangeDecimalValidator().min(totalPedido).max(totalPedido)).value(totalParcelas);
		}
		
		// A violation in either field throws ValidationException here.
		val.isValid(null);
	}

	/**
	 * Regras:
	 * 1: Data de cada parcela entre a data de finalização + dias mínimos da primeira parcela e o vencimento do pedido,
	 *    e valor de cada parcela entre o valor mínimo da parcela e o valor total do pedido
	 * 
	 * Regras 2 e 3 são delegadas à validaDadosObrigatoriosParcela
	 */
	public void validaDadosObrigatoriosPedidoParcela(Date dtFinalizacao) throws ValidationException, Exception {
		
		// The count and total rules run first, so a wrong total fails before any single
		// installment is checked.
		validaDadosObrigatoriosParcela();
		
		// R1: 
		List<PedidoParcelaVO> parcelaList = parcela.getParcelaList();
    	long mumeroDaiasPriParcela  	  = parcela.getParcelamentoVO().getNumeroDiasPrimeiraParcela();
		// The earliest allowed date here starts from the finalization date, not the order date
		// used in isPermitidoDataParcela.
		Date date 						  = DateUtil.add(dtFinalizacao, (int)mumeroDaiasPriParcela);
	    Date vencPedido 				  = parcela.getComplemento().getDataVencimento();
		BigDecimal totalPedido            = parcela.getValores().getValorTotalPedido();
		BigDecimal vlrMinParcela 		  = parcela.getParcelamentoVO().getValorMinimoParcela();

		if (vlrMinParcela == null)
			vlrMinParcela  = DecimalUtils.zero();
		
		for (PedidoParcelaVO vo : parcelaList) {
			EntityValidatorTemplate val  = new EmptyEntityValidator();
			val.get("dataVencimento").add(new NotNullValidator()).value(vo.getDataVencimento());
			val.get("valor").add(new NotNullValidator()).value(vo.getValor());
			val.get("dataVencimento").add(new RangeDateValidator().min(date).max(vencPedido)).value(vo.getDataVencimento());
			val.get("valor").add(new RangeDecimalValidator().min(vlrMinParcela).max(totalPedido)).value(vo.getValor());
			// Each installment is validated on its own, and the first one that fails throws.
			val.isValid(null);
		}
    }
	
	/**
	 * @return Número máximo de parcelas permitida no PEDIDO.
	 */
	public long getNumeroMaximoParcelas() throws Exception{
		return parcela.getParcelamentoVO().getNumeroParcelasMaximo();
	}
	
    public void validarDataVencimentoParcela(Date dataParcela) throws ValidationException {
    	EntityValidatorTemplate val = new EmptyEntityValidator();
		// Only a lower bound applies: the due date cannot be before the current date, and there is
		// no upper limit.
		val.get("dataVencimento").add(new RangeDateValidator().min(DateUtil.newDate())).value(dataParcela);
		val.isValid(null);
    }
}
