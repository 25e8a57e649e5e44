/*
 * Manages the installments (parcelas) of an order. Payment terms, totals and the installments
 * themselves come from an IPedidoParcelaAggregate. The class suggests installments spaced by the
 * average term, lets the user add, edit and remove them, and validates their count, values and
 * average term. Each change is written to the aggregate first and then pushed to the screen
 * through the listener delegator, usually as the refreshed list and the value summary.
 * alteraNumeroParcela does most of the work behind the add and remove variants: it rewrites
 * positions 0 to n-1 with suggestions and then deletes the keys beyond n.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoparcela.exception.PedidoParcelaPrazoMedioExcedidoException;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoparcela.exception.PedidoParcelaValorTotalExcedidoException;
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
import com.dorrotec.util.api.date.MathDate;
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
 * Classe responsável pela facade do serviço de parcela de pedido:
 * 
 * - Criação das parcelas sugeridas
 * - Adição/Subtração do número de parcelas
 * - Alteração dos dados de parcelas
 * - Validação das alterações das parcelas
 * 
 * As datas das parcelas sugeridas são calculadas com base no número de parcelas e no prazo médio
 * do parcelamento da condição de pagamento escolhida:
 * 
 * intervalo = prazoMedio / (numeroParcelas / 2 + 1)
 * n-ésima parcela (a partir de zero): data atual + n * intervalo + intervalo
 */
public class PedidoParcelaPorPrazoMedioParcelaFacade implements IPedidoParcelaFacade {

   /**
    * Event delegator created for IPedidoParcelaFacadeListener. Each call on it is a screen
    * notification, and getEventDelegatorPedidoParcela exposes the same object so that listeners
    * can be registered on it.
    */
   protected IPedidoParcelaFacadeListener listener = EventDelegatorFactory
         .createEventDelegator(IPedidoParcelaFacadeListener.class);

   ICalculoDataParcelaStrategy  calcData;
   /**
    * Computes the value of each suggested installment from its position, the installment count and
    * the order total.
    */
   ICalculoValorParcelaStrategy calcValor;
   /**
    * Builds the PedidoParcelaVO objects, both for suggestions and for installments the user
    * enters.
    */
   IPedidoParcelaVOFactory      ppFactory;
   /**
    * Aggregate that holds all state this facade reads and changes: payment terms, totals, the
    * installment list and its summary.
    */
   protected IPedidoParcelaAggregate          parcela;

   public PedidoParcelaPorPrazoMedioParcelaFacade(ICalculoDataParcelaStrategy calcData,
         ICalculoValorParcelaStrategy calcValor, IPedidoParcelaVOFactory ppFactory, IPedidoParcelaAggregate parcela) {
      super();
      this.calcData = calcData;
      this.calcValor = calcValor;
      this.ppFactory = ppFactory;
      this.parcela = parcela;
   }

   public boolean isFinalizado(){
	   return this.parcela.isFinalizado();
   }

   @SuppressWarnings("unchecked")
   public EventDelegatorFactory.IEventDelegator<IPedidoParcelaFacadeListener> getEventDelegatorPedidoParcela() {
      // The cast is needed because the field is typed as the plain listener interface, even though
      // EventDelegatorFactory created it as a delegator.
      return (EventDelegatorFactory.IEventDelegator<IPedidoParcelaFacadeListener>) listener;
   }

   /**
    * [UC - Visualiza parcelas padrão] Obtem uma lista de sugestões para criação de parcelas
    * 
    * @return DadosIniciaisPedidoParcelaTO
    */
   public DadosIniciaisPedidoParcelaTO getDadosIniciaisPedidoParcelaTO() throws Exception {
      // The payment condition is required. Validate.notNull throws IllegalArgumentException with
      // this message when it is missing.
      Identity<CondicaoPagamentoEntity> cp = parcela.getCondicaoPagamento().getCondicaoPagamento();
      Validate.notNull(cp, "É necessário informar uma condição de pagamento para acessar a parcela.");

      DadosIniciaisPedidoParcelaTO to = new DadosIniciaisPedidoParcelaTO();

      // Suggestions are generated only on first access. That means the terms allow at least one
      // installment, the order is not finalized, and the summary still counts zero installments.
      // Otherwise the installments already stored are shown unchanged.
      if (parcela.getParcelamentoVO().getNumeroParcelasMaximo() != 0 && !parcela.isFinalizado() && 
                      DecimalUtils.zero().compareTo(parcela.getPedidoParcelaResumoValores().getQuantidadeParcela()) == 0) {
         criarSugestaoPedidoParcelaVOList();
      }

      to.setCondicaoPagamento(parcela.getDescricaoCondicaoPagamento());
      to.setValorPedido(parcela.getValores().getValorTotalPedido());
      to.setResumoParcelas(this.getResumoParcelasTO());
      to.setPedidoParcelaList(getPedidoParcelaTOList());

      TipoCobrancaEntityRepository tceRepository = new TipoCobrancaEntityRepository();
      Identity<TipoCobrancaEntity> tcePedido = parcela.getTipoCobranca();
      List<ComboTO> tcList = new ArrayList<ComboTO>();
      // If a persisted billing type is already set on the order, the combo offers only that type.
      // If not, the default suggestion is selected and the combo lists every active type linked to
      // the payment condition.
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

      // Sent as null when no billing type is set on the order and no default could be found.
      to.setIdTipoCobrancaPadrao(tcePedido == null ? null : tcePedido.toString());
      to.setTipoCobrancaList(tcList);
      to.setInformarData(true);
      to.setFinalizado(parcela.isFinalizado());

      return to;
   }

   /**
    * Cria as parcelas sugeridas
    */
   public void criarSugestaoPedidoParcelaVOList() throws Exception {
      // Nothing is generated without both terms and a suggested billing type, but the listener at
      // the end is still sent the current list.
      Identity<TipoCobrancaEntity> tc = getSugestaoTipoCobranca();
      if (parcela.getParcelamentoVO() != null && tc != null) {
         int numParcelas = (int) parcela.getParcelamentoVO().getNumeroParcelas();
         PedidoParcelaVO vo;
         // The installment count is read before the loop so the trimming step below knows how many
         // installments existed before.
         BigDecimal qtdParcela = parcela.getPedidoParcelaResumoValores().getQuantidadeParcela();
      		
         for (int i = 0; i < numParcelas; i++) {
            // Positions 0 to numParcelas-1 are overwritten through alteraParcela. Dates and values
            // come from criaPedidoParcelaVO.
            vo = criaPedidoParcelaVO(i, numParcelas, tc);
            parcela.alteraParcela(vo);
         }
         // Deletes keys from numParcelas up to the previous count. For example, going from 5
         // stored installments to 3 removes keys "3" and "4". When a removal throws, the bound
         // grows by one so the next key is also tried, and this loop has no cap on such retries.
         while (numParcelas < qtdParcela.intValue()) {
        	try {
           	   parcela.removeParcela(String.valueOf(numParcelas));
        	}
        	catch (Exception e) {
        		qtdParcela = DecimalUtils.somar(qtdParcela, BigDecimal.valueOf(1L));
        	}
      	  
      	  	numParcelas++;
        }
      }
      listener.adicionaParcelaPedidoList(getPedidoParcelaTOList());
   }

   /**
    * Returns the order's billing type when it is set and persisted. Otherwise it returns the first
    * active type flagged as default for the payment condition. It returns null when there is no
    * payment condition or no default type exists.
    */
   private Identity<TipoCobrancaEntity> getSugestaoTipoCobranca() throws RepositoryException {
      Identity<CondicaoPagamentoEntity> cp = parcela.getCondicaoPagamento().getCondicaoPagamento();
      Identity<TipoCobrancaEntity> tcePedido = null;
      if (cp != null) {
         tcePedido = parcela.getTipoCobranca();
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
      }
      return tcePedido;
   }

   /**
    * Objetivo: criar uma parcela padrão (sugerida pelo parcelamento selecionado)
    * @param numParcela Numero da parcela à ser criada
    * @param qtdParcela Número total de parcelas
    * @param tc Tipo de cobrança escolhido
    */
   private PedidoParcelaVO criaPedidoParcelaVO(int numParcela, long qtdParcela, Identity<TipoCobrancaEntity> tc)
         throws LogicException {
      ParcelamentoVO parcelamento = parcela.getParcelamentoVO();
      BigDecimal totalPedido = parcela.getValores().getValorTotalPedido();
      Date dataParcela = new Date();
      // intervalo = prazoMedio / (qtdParcela/2 + 1), where a null average term counts as zero.
      // Example: prazoMedio 30 and 4 installments give 4/2 + 1 = 3, so intervalo = 10.
      int intervalo = DecimalUtils.div(BigDecimal.valueOf(parcelamento.getPrazoMedio() != null ? parcelamento
            .getPrazoMedio().longValue() : 0), DecimalUtils.somar(
            BigDecimal.valueOf(DecimalUtils.div(BigDecimal.valueOf(qtdParcela), new BigDecimal(2)).intValue()),
            new BigDecimal(1))).intValue();
      // The due date is today plus (numParcela + 1) * intervalo days. With intervalo 10, positions
      // 0 to 3 fall 10, 20, 30 and 40 days from now.
      int dias = DecimalUtils.mul(new BigDecimal(intervalo), new BigDecimal(numParcela)).intValue();
      Date proximaDataValida = new MathDate(dataParcela).addDay(DecimalUtils.somar(new BigDecimal(dias),
            new BigDecimal(intervalo)).intValue());

      BigDecimal valorParcela = calcValor.calcula(numParcela, qtdParcela, totalPedido);

      return ppFactory.create(numParcela, proximaDataValida, valorParcela, tc);
   }

   /**
    * Objetivo: transformar lista de PedidoParcelaVO em lista de PedidoParcelaTO
    */
   private List<PedidoParcelaTO> getPedidoParcelaTOList() throws Exception {
      // A null list from the aggregate yields an empty list, so listeners always get a non-null
      // result.
      List<PedidoParcelaVO> parcelaList = parcela.getParcelaList();
      List<PedidoParcelaTO> retorno;
      if (parcelaList == null) {
         retorno = new ArrayList<PedidoParcelaTO>();
      }
      else {
         retorno = new ArrayList<PedidoParcelaTO>();
         for (PedidoParcelaVO vo : parcelaList) {
            retorno.add(vo.toPedidoParcelaTO());
         }
      }
      return retorno;
   }

   /**
    * [UC - Grava Parcela]
    * 
    * @param chave               String com a chave da parcela a ser gravada
    * @param dataVencimento      Date data selecionada para a parcela
    * @param valor               BigDecimal valor da parcela
    * @param idTipoCobranca      String com o id do tipo de cobrança da parcela
    * @throws Exception {
    *    - standard.pedido.msg.pedido.parcela.numero.maximo
    *    - standard.pedido.msg.pedido.parcela.valor.invalida
    * }
    */
   public void gravarParcela(String chave, Date dataVencimento, BigDecimal valor, String idTipoCobranca)
         throws Exception {
      // Date and value must not be null. Any validation failure surfaces from isValid before the
      // aggregate is touched.
      EntityValidatorTemplate val = new EmptyEntityValidator();
      val.get("dataVencimento").add(new NotNullValidator()).value(dataVencimento);
      val.get("valor").add(new NotNullValidator()).value(valor);
      val.isValid(null);

      BigDecimal vlrMinParcela = parcela.getParcelamentoVO().getValorMinimoParcela();
      if (vlrMinParcela == null) {
         vlrMinParcela = DecimalUtils.zero();
      }

      // With no key, a new installment is appended as the current count + 1, and that number also
      // becomes its key. With a key, that installment is replaced.
      long numParcela = parcela.getPedidoParcelaResumoValores().getQuantidadeParcela().longValue();
      if (chave != null) {
         numParcela = new Long(chave);
      }
      else {
         numParcela++;
         chave = String.valueOf(numParcela);
      }

      // isPermitidoNovaParcela throws above the maximum and returns false for a negative number,
      // in which case nothing is stored.
      if (isPermitidoNovaParcela(numParcela)) {
    	 isPermitidoDataParcela(dataVencimento);  
    	 // Throws LogicException when the value is below the minimum installment value, so values
    	 // below the minimum are never stored.
    	 isPermitidoValorParcela(numParcela, valor);
    	 Identity<TipoCobrancaEntity> tc = Identity.createFrom(idTipoCobranca);
    	 PedidoParcelaVO vo = ppFactory.create(numParcela, dataVencimento, valor, tc);
	     parcela.alteraParcela(vo);
	     // The installment is read back from the aggregate by key, so the listener gets the stored
	     // state rather than the VO built here.
	     vo = parcela.getParcela(chave);
	     if (vo != null) {
	        listener.updateParcelaPedido(vo.toPedidoParcelaTO());
	        listener.updatePedidoParcelaResumoValoresTO(getResumoParcelasTO());
	     }
      }
   }

   /**
    * Ao clicar na linha de uma parcela, prepara os dados e popula a edição de parcela
    * 
    * @param idParcela       String com a chave da parcela
    */
   public void selecionaParcela(String idParcela) throws Exception {
      // An unknown key is ignored without notifying the listener.
      PedidoParcelaVO vo = parcela.getParcela(idParcela);
      if (vo != null) {
         listener.updateDadosParcelaPedido(vo.toPedidoParcelaTO());
      }
   }

   /**
    * Altera o número de parcelas, somando uma quando acionado pelo botão
    */
   public void adicionarParcela(BigDecimal numParcela, boolean isClickBotao) throws Exception {
      // A button click requests one more than the current number, while any other call uses the
      // number as given. Both paths regenerate every suggestion through alteraNumeroParcela.
      alteraNumeroParcela(isClickBotao ? DecimalUtils.somar(numParcela, BigDecimal.valueOf(1L)) : numParcela);
   }
   
   /**
    * Remove uma parcela, ajustando número e valores das parcelas sugeridas
    */
   public void removerParcela(BigDecimal numParcela) throws Exception {
	  // Regenerates the suggestions for one installment fewer than the number given.
	  alteraNumeroParcela(DecimalUtils.diminuir(numParcela, BigDecimal.valueOf(1L)));
   }
   
   /**
    * Recria as parcelas sugeridas para o número de parcelas informado,
    * removendo as parcelas excedentes
    */
   public void alteraNumeroParcela(BigDecimal numParcela) throws Exception {
       // Returns without changes for a negative number and throws above the maximum. Suggestions
       // are regenerated only from zero up to the maximum.
       if (isPermitidoNovaParcela(numParcela.longValue())) {
           // Fails early with IllegalArgumentException when the order has no due date or no terms.
           Validate.notNull(this.parcela.getComplemento().getDataVencimento(),
                   "Pedido: A dataVencimento não pode ser nula.");
           Validate.notNull(this.parcela.getParcelamentoVO(), "Parcela: O parcelamento não pode ser nulo.");

           PedidoParcelaVO parcela;
           BigDecimal qtdParcela;
           qtdParcela = this.parcela.getPedidoParcelaResumoValores().getQuantidadeParcela();
           Identity<TipoCobrancaEntity> tc = getSugestaoTipoCobranca();
           // Every position below the new count is overwritten with a suggestion, so any manual
           // edits at those positions are replaced.
           for (int i = 0; i < numParcela.intValue(); i++) {
              parcela = criaPedidoParcelaVO(i, numParcela.longValue(), tc);
              this.parcela.alteraParcela(parcela);
           }
           // The count is read again after the overwrite so the trimming loop compares against
           // what the aggregate now holds.
           qtdParcela = this.parcela.getPedidoParcelaResumoValores().getQuantidadeParcela();
           int cont = 0;
           // Removes keys from the new count upward until the old count is reached. A failed
           // removal extends the range by one. The cont check stops the loop after 11 failures so
           // it cannot keep extending forever.
           while (numParcela.intValue() < qtdParcela.intValue()) {
        	   try {
        		       this.parcela.removeParcela(numParcela.toString());
        	   }
        	   catch (Exception e) {
        		   qtdParcela = DecimalUtils.somar(qtdParcela, BigDecimal.valueOf(1L));
        		   cont++;
        		   // Após mais de 10 falhas, cai fora.
        		   if (cont > 10) {
        			   break;
        		   }
        	   }
        	   numParcela = DecimalUtils.somar(numParcela, BigDecimal.valueOf(1L));
           }
           // The listener gets the full list and the summary only after the trimming step, so the
           // screen never shows a partly trimmed list.
           listener.adicionaParcelaPedidoList(this.getPedidoParcelaTOList());
           listener.updatePedidoParcelaResumoValoresTO(this.getResumoParcelasTO());
      }
   }
   
   /**
    * Prepara os dados de uma nova parcela sugerida para edição
    */
   public void adicionarParcela() throws Exception {
	   // Builds a suggestion for the next position, which is the current count, and spaces it
	   // using the current count as the total. The result only fills the edit form. Nothing is
	   // stored until gravarParcela is called.
	   BigDecimal qtdParcela = parcela.getPedidoParcelaResumoValores().getQuantidadeParcela();
	   if (isPermitidoNovaParcela(qtdParcela.longValue())) {
		   PedidoParcelaVO vo = criaPedidoParcelaVO(qtdParcela.intValue(), qtdParcela.longValue(), getSugestaoTipoCobranca());
		   listener.updateDadosParcelaPedido(vo.toPedidoParcelaTO());
	   }
   }

   /**
    * Remove uma parcela, ajustando número e valores das parcelas sugeridas
    */
   public void removerParcela(String chave) throws Exception {
	  // An unknown key fails here with IllegalArgumentException before anything is removed.
	  Validate.notNull(parcela.getParcela(chave), "A parcela removida não existe no pedido.");
	  parcela.removeParcela(chave);
      listener.removeParcelaPedido();
      listener.updatePedidoParcelaResumoValoresTO(this.getResumoParcelasTO());
      listener.updatePedidoParcelas(this.getPedidoParcelaTOList());
      // After the removal, the remaining installments are regenerated as suggestions for the
      // reduced count. Manual dates and values on the other installments are therefore replaced.
      BigDecimal numeroParcela = this.parcela.getPedidoParcelaResumoValores().getQuantidadeParcela();
      this.alteraNumeroParcela(numeroParcela);
   }

   /**
    * Valida se a quantidade de parcelas não extrapola o maxímo permitido
    * 
    * @param numParcela long
    * @return boolean
    * @throws Exception{ "standard.pedido.msg.pedido.parcela.numero.maximo"}
    */
   public boolean isPermitidoNovaParcela(long numParcela) throws Exception {
	  // Three outcomes. A negative number refreshes the summary and returns false. A number above
	  // the maximum refreshes the summary and throws. Any number from zero to the maximum returns
	  // true. Example: with a maximum of 6, 7 throws and 6 is allowed.
	  boolean z = false;
	  long maximoParcelas = parcela.getParcelamentoVO().getNumeroParcelasMaximo();
	  if (numParcela < 0) {
		  this.listener.updatePedidoParcelaResumoValoresTO(this.getResumoParcelasTO());
	  }
	  else {
		  if (numParcela > maximoParcelas) {
			  this.listener.updatePedidoParcelaResumoValoresTO(this.getResumoParcelasTO());
			  throw new LogicException("standard.pedido.msg.pedido.parcela.numero.maximo",
			                                                                                                                              new Object[] { maximoParcelas });
		  }
	      z = true;
	  }
	  return z;
   }

   public void isPermitidoDataParcela(Date dataParcela) throws Exception{
   }

   /**
    * Valida se o valor atribuido a parcela não é menor que o 
    * valor mínimo de parcela do parcelamento
    *     
    * @param numParcela   long com a posicão da parcela no list de parcelas
    * @param valorParcela BigDecimal com o valor da parcela da operação de edição
    * @throws Exception {
    *   - standard.pedido.msg.pedido.parcela.valor.invalida
    * }
    */
   public void isPermitidoValorParcela(long numParcela, BigDecimal valorParcela) throws Exception {
	  // A null minimum counts as zero. Only a value strictly below the minimum is rejected, so a
	  // value equal to the minimum passes.
	  BigDecimal vlrMinParcela = parcela.getParcelamentoVO().getValorMinimoParcela();
	  if (vlrMinParcela == null) {
		  vlrMinParcela = DecimalUtils.zero();
	  }
	  if (valorParcela.compareTo(vlrMinParcela) < 0) {
	      throw new LogicException("standard.pedido.msg.pedido.parcela.valor.invalida", 
	                                                                                                                               new Object[] {valorParcela, vlrMinParcela});
	  }
   }

   /**
    * Valida a data da parcela, que não pode ser anterior à data atual
    * 
    * @param dataParcela
    */
   public void validarDataVencimentoParcela(Date dataParcela) throws ValidationException {
      EntityValidatorTemplate val = new EmptyEntityValidator();
      // The minimum date is DateUtil.newDate(), so a due date earlier than that fails validation.
      val.get("dataVencimento").add(new RangeDateValidator().min(DateUtil.newDate())).value(dataParcela);
      val.isValid(null);
   }      

   /**
    * Valida o objeto parcela
    */
   public void validaDadosObrigatoriosParcela() throws ValidationException, LogicException {
      // Both totals are rounded with DecimalUtils.arrendonda before they are compared, so small
      // differences that rounding removes do not trigger the excess error.
      BigDecimal totalPedido = DecimalUtils.arrendonda(parcela.getValores().getValorTotalPedido());
      BigDecimal totalParcelas = DecimalUtils.arrendonda(parcela.getPedidoParcelaResumoValores().getValorTotalParcela());
      long qtdParcelas = parcela.getPedidoParcelaResumoValores().getQuantidadeParcela().longValue();
      long maximoParcelas = parcela.getParcelamentoVO().getNumeroParcelasMaximo();

      EntityValidatorTemplate val = new EmptyEntityValidator();
      // The count must lie between zero and the maximum for the terms, and the installment total
      // must not be negative.
      val.get("numeroParcelas").add(new RangeLongValidator().min(0L).max(maximoParcelas)).value(qtdParcelas);
      val.get("valorParcelas").add(new RangeDecimalValidator().min(DecimalUtils.zero())).value(totalParcelas);
      val.isValid(null);

      // Valida a soma de valores das parcelas
      if (totalParcelas.compareTo(totalPedido) > 0) {
         throw new PedidoParcelaValorTotalExcedidoException(totalPedido);
      }
      
   }

   /**
    * Objetivo: valida os dados obrigatórios de PedidoParcelaVO. Conferindo também
    * o prazo médio
    *
    * @param dtFinalizacao Date
    * @throws ValidationException se algum dado obrigatório das parcelas for inválido
    * @throws Exception se o prazo médio das parcelas exceder o do parcelamento
    */
   public void validaDadosObrigatoriosPedidoParcela(Date dtFinalizacao) throws ValidationException, Exception {
      // Runs the count and total checks first, so a failure there stops the method before any
      // per-installment checks run.
      this.validaDadosObrigatoriosParcela();

      List<PedidoParcelaVO> parcelaList = parcela.getParcelaList();
      long numeroDiasPriParcela = parcela.getParcelamentoVO().getNumeroDiasPrimeiraParcela();
      long diff;
      int dias = 0;
      DateUtil.add(dtFinalizacao, (int) numeroDiasPriParcela);
      Date vencPedido = parcela.getComplemento().getDataVencimento();

      BigDecimal totalPedido = parcela.getValores().getValorTotalPedido();
      BigDecimal vlrMinParcela = parcela.getParcelamentoVO().getValorMinimoParcela();
      if (vlrMinParcela == null) {
         vlrMinParcela = DecimalUtils.zero();
      }
      // Each installment needs a date and a value, and the value must lie between the minimum
      // installment value and the order total. The loop also adds up the day differences DateUtil
      // reports between each due date and the order's due date.
      for (PedidoParcelaVO vo : parcelaList) {
    	 EntityValidatorTemplate val = new EmptyEntityValidator();
	     val.get("dataVencimento").add(new NotNullValidator()).value(vo.getDataVencimento());
	     val.get("valor").add(new NotNullValidator()).value(vo.getValor());
	     val.get("valor").add(new RangeDecimalValidator().min(vlrMinParcela).maxNoFormat(totalPedido)).value(vo.getValor());
	     val.isValid(null);
         diff = DateUtil.calculaDiferencaEntreDatas(vo.getDataVencimento(), vencPedido);
    	 dias = (int) (dias + diff);
      }

      // The average is the summed days divided by the installment count, rounded up to whole days.
      // For example, a quotient of 20.33 becomes 21.
      BigDecimal prazoMedioFinal = DecimalUtils.div(new BigDecimal(dias), 
                                                                                            new BigDecimal(parcela.getPedidoParcelaResumoValores().getQuantidadeParcela().longValue()))
                                                                                            .setScale(0, BigDecimal.ROUND_CEILING);
      BigDecimal prazoMedio;
      if (parcela.getParcelamentoVO().getPrazoMedio() != null) {
         prazoMedio = parcela.getParcelamentoVO().getPrazoMedio();
      }
      else {
         prazoMedio = DecimalUtils.zero();
      }
	  
      // Valida o prazo médio das parcelas
      if (prazoMedioFinal.compareTo(prazoMedio) > 0) {
         throw new PedidoParcelaPrazoMedioExcedidoException(prazoMedio);
      }
   }

   /**
    * Obtem o número máximo de parcelas da condicao de pagamento
    */
   public long getNumeroMaximoParcelas() throws Exception{
      return parcela.getParcelamentoVO().getNumeroParcelasMaximo();
   }
   
   /**
    * Transforma PedidoParcelaResumoValoresVO em PedidoParcelaResumoValoresTO
    * @return PedidoParcelaResumoValoresTO 
    */
   private PedidoParcelaResumoValoresTO getResumoParcelasTO() {
      // Reads the aggregate's current summary on each call, so callers always get the latest count
      // and totals.
      PedidoParcelaResumoValoresVO valores = parcela.getPedidoParcelaResumoValores();
      return valores.toPedidoParcelaResumoValoresTO();
   }

}
