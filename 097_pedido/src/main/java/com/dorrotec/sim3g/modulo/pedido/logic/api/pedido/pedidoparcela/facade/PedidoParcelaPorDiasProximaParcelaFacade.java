/*
 * Keeps the installment list of an order, working through an IPedidoParcelaAggregate that holds
 * the installments, their summary totals, the payment plan and the billing type. Suggested
 * installments get their due date from the injected date strategy and their amount from the
 * injected value strategy, and the VO factory builds them. After each change the facade pushes the
 * new list, a single installment or the summary to the listener delegator so the screen can
 * refresh. The number of installments is capped by the smaller of the plan's maximum and its count
 * of configured installment entries. The validation methods check the totals, the due dates and
 * the per-installment minimums.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoparcela.exception.PedidoParcelaValorTotalExcedidoException;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoparcela.facade.IPedidoParcelaFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoparcela.facade.IPedidoParcelaFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoparcela.to.DadosIniciaisPedidoParcelaTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoparcela.to.PedidoParcelaResumoValoresTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoparcela.to.PedidoParcelaTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.ConfigParcelaVO;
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
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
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
 * 
 * Pedido parcela visualizar/ inclusão de pedidos (por dias de recorrência para a próxima parcela).
 *  
 */
public class PedidoParcelaPorDiasProximaParcelaFacade implements IPedidoParcelaFacade
{
   /**
    * Delegator built for the listener interface, so calls made on it reach the listeners attached
    * to it; getEventDelegatorPedidoParcela hands it out cast to the delegator type.
    */
   protected IPedidoParcelaFacadeListener listener = EventDelegatorFactory.createEventDelegator(IPedidoParcelaFacadeListener.class);
   /**
    * Aggregate that owns the order's installments, summary values, payment plan and billing type;
    * every read and change in this class goes through it.
    */
   protected IPedidoParcelaAggregate parcela;
   IPedidoParcelaVOFactory ppFactory;
   /**
    * Strategy that turns an installment index, a base date and the payment plan into a due date.
    */
   ICalculoDataParcelaStrategy calcData;
   /**
    * Strategy that splits the order total into the value of a given installment index for a given
    * installment count.
    */
   ICalculoValorParcelaStrategy calcValor;

   /**
    * Construtor
    * @param parcela
    * @param calcData
    * @param calcValor
    * @param ppFactory
    */
   protected PedidoParcelaPorDiasProximaParcelaFacade(IPedidoParcelaAggregate parcela, 
         ICalculoDataParcelaStrategy calcData, ICalculoValorParcelaStrategy calcValor,
         IPedidoParcelaVOFactory ppFactory)
   {
      this.parcela = parcela;
      this.ppFactory = ppFactory;
      this.calcData = calcData;
      this.calcValor = calcValor;
   }
   
   /** {@inheritDoc} */
   @Override
   public boolean isFinalizado()
   {
      return parcela.isFinalizado();
   }

   /** {@inheritDoc} */
   @Override
   public EventDelegatorFactory.IEventDelegator<IPedidoParcelaFacadeListener> getEventDelegatorPedidoParcela()
   {
      // The cast works because createEventDelegator returns an object that also implements
      // IEventDelegator; assigning a plain listener to the field would make this throw
      // ClassCastException.
      return (EventDelegatorFactory.IEventDelegator<IPedidoParcelaFacadeListener>) listener;
   }

   /** {@inheritDoc} */
   @Override
   public DadosIniciaisPedidoParcelaTO getDadosIniciaisPedidoParcelaTO() throws Exception
   {
      Identity<CondicaoPagamentoEntity> cp = this.parcela.getCondicaoPagamento().getCondicaoPagamento();
      // Validate.notNull throws IllegalArgumentException with this message before anything is
      // built when the order has no payment condition.
      Validate.notNull(cp, "É necessário informar uma condição de pagamento para acessar a parcela.");
      DadosIniciaisPedidoParcelaTO to = new DadosIniciaisPedidoParcelaTO();
      // Criar a sugestão somente se houver máximo de parcelas, não estiver finalizado e não tiver parcelas
      if ((this.parcela.getParcelamentoVO().getNumeroParcelasMaximo() != 0) && (!this.parcela.isFinalizado())
            && (DecimalUtils.zero().compareTo(this.parcela.getPedidoParcelaResumoValores().getQuantidadeParcela())==0))
      {
         // A suggestion is built only when the plan allows installments, the order is not
         // finalized and it has no installments yet; with 3 installments already present, the
         // existing ones are left untouched.
         criarSugestaoPedidoParcelaVOList();
      }
      // Montando o objeto "DadosIniciaisPedidoParcelaTO" que será retornado.
      to.setCondicaoPagamento(this.parcela.getDescricaoCondicaoPagamento());
      // The summary and list below are read after the suggestion, so they already include the
      // suggested installments.
      to.setValorPedido(this.parcela.getValores().getValorTotalPedido());
      to.setResumoParcelas(this.getResumoParcelasTO());
      to.setPedidoParcelaList(this.getPedidoParcelaTOList());

      TipoCobrancaEntityRepository tceRepository = new TipoCobrancaEntityRepository();
      Identity<TipoCobrancaEntity> tcePedido = parcela.getTipoCobranca();
      List<ComboTO> tcList = new ArrayList<ComboTO>();
      // A billing type that already exists (not new) is the only entry offered. Otherwise the
      // suggested default is preselected and every active billing type of the payment condition is
      // offered.
      if (tcePedido != null && !tcePedido.isNew())
      {
         TipoCobrancaEntity tcEntity = tceRepository.get(tcePedido);
         tcList.add(new ComboTO(tcEntity.getId().toString(), tcEntity.getDescricao()));
      }
      else
      {
         tcePedido = this.getSugestaoTipoCobranca();
         TipoCobrancaQueryBuilder query = new TipoCobrancaQueryBuilder();
         query.condicaoPagamento(cp.longValue());
         query.somenteAtivos();
         tcList = ModelUtil.configureComboToList(tceRepository.getList(query), true, true);
      }
      // Null when neither the order nor the default query yields a billing type.
      to.setIdTipoCobrancaPadrao(tcePedido == null ? null : tcePedido.toString());
      to.setTipoCobrancaList(tcList);
      to.setInformarData(false);
      to.setFinalizado(this.isFinalizado());
      return to;
   }

   /** {@inheritDoc} */
   @Override
   public synchronized void criarSugestaoPedidoParcelaVOList() throws Exception
   {
      // Stays 0 when the guard below fails, so the removal loop then tries to remove keys from "0"
      // up to the current count.
      int numParcelas = 0;
      // Suggests installments only for a positive order total, a present plan with a nonzero
      // maximum and an order that is not finalized.
      if ((DecimalUtils.zero().compareTo(parcela.getValores().getValorTotalPedido()) < 0) && 
            (parcela.getParcelamentoVO() != null) && (parcela.getParcelamentoVO().getNumeroParcelasMaximo() != 0) && (!parcela.isFinalizado()))
      {
         Identity<TipoCobrancaEntity> tc = this.getSugestaoTipoCobranca();
         // limita o numero de parcelas ao número de parcelas configuradas
         numParcelas = (int)this.parcela.getParcelamentoVO().getNumeroParcelas();
         int numParcelasConfig = this.parcela.getParcelamentoVO().getConfiguracaoParcelas().size();
         // Caps the count at the number of configured entries: if the plan asks for 6 but only 4
         // entries exist, installments 0 to 3 are suggested.
         if (numParcelas >= numParcelasConfig)
         {
            numParcelas = numParcelasConfig;
         }
         for (int i = 0; i < numParcelas; i++)
         {
            PedidoParcelaVO vo = criaSugestaoPedidoParcelaVO(i, numParcelas, tc);
            // Each suggestion is stored in the aggregate under its zero-based index, for indices 0
            // to numParcelas-1.
            parcela.alteraParcela(vo);
         }
      }
      // remove parcelas a mais
      int cont = 0;
      // Read after the suggestions are applied, so it reflects the aggregate's count at this
      // point.
      BigDecimal qtdParcela = parcela.getPedidoParcelaResumoValores().getQuantidadeParcela();

      // Removes keys from numParcelas upward; with 4 suggestions and a count of 6 it removes "4"
      // and "5". A failed removal raises the limit by one so the loop looks one key further, and
      // after 11 failures it stops, so the loop always ends.
      for (;numParcelas < qtdParcela.intValue(); numParcelas++)
      {
         try
         {
            parcela.removeParcela(String.valueOf(numParcelas));
         }
         catch(Exception e)
         {
            // nao existe a informacao na lista interna, passa por cima desta
            qtdParcela = DecimalUtils.somar(qtdParcela, BigDecimal.valueOf(1));
            cont++;
            // Após mais de 10 falhas, cai fora.
            if (cont > 10)
            {
               break;
            }
         }
      }
      // The whole list is resent to the listener, even when nothing was changed.
      this.listener.adicionaParcelaPedidoList(this.getPedidoParcelaTOList());
   }

   /**
    * Getter do objeto PedidoParcelaResumoValoresTO que está no objeto de valores.
    * 
    * @return
    */
   private PedidoParcelaResumoValoresTO getResumoParcelasTO()
   {
      PedidoParcelaResumoValoresVO valores = this.parcela.getPedidoParcelaResumoValores();
      return valores.toPedidoParcelaResumoValoresTO();
   }

   /**
    * Getter da lista de parcelas que está no atributo parcelaList.
    * 
    * @return
    * @throws Exception
    */
   private List<PedidoParcelaTO> getPedidoParcelaTOList() throws Exception
   {
      List<PedidoParcelaVO> parcelaList = this.parcela.getParcelaList();
      List<PedidoParcelaTO> retorno;
      // A null list from the aggregate becomes an empty list, so callers never receive null.
      if (parcelaList == null)
      {
         retorno = new ArrayList<PedidoParcelaTO>();
      }
      else
      {
         retorno = new ArrayList<PedidoParcelaTO>();
         for (PedidoParcelaVO vo : parcelaList)
         {
            retorno.add(vo.toPedidoParcelaTO());
         }
      }
      return retorno;
   }

   /**
    * Retorna o tipo de cobrança sugerida para esta condição de pagamento.
    * 
    * @return
    * @throws RepositoryException
    */
   private Identity<TipoCobrancaEntity> getSugestaoTipoCobranca() throws RepositoryException
   {
      Identity<CondicaoPagamentoEntity> cp = this.parcela.getCondicaoPagamento().getCondicaoPagamento();
      // Tentando obter
      Identity<TipoCobrancaEntity> tcePedido = this.parcela.getTipoCobranca();
      // Se não tiver o valor ainda, vê os padrões, escolhendo o primeiro.
      if ((tcePedido == null) || (tcePedido.isNew()))
      {
         // Consulta os tipos de cobrança padrão e ativos da condição de pagamento
         TipoCobrancaQueryBuilder query = new TipoCobrancaQueryBuilder();
         query.condicaoPagamento(cp.longValue());
         query.padrao();
         query.somenteAtivos();
         // Obtendo a lista padrão do CRUD
         List<ComboTO> tcList = new TipoCobrancaEntityRepository().getList(query);
         // Se houver resultados, pega o primeiro da lista.
         if (tcList != null && tcList.size() > 0)
         {
            // Builds the identity from the id string of the first combo entry.
            tcePedido = Identity.createFrom(tcList.get(0).getId());
         }
      }

      return tcePedido;
   }


   /**
    * Cria um vo com o número de parcela dado e monta a data e valor para ele
    * @param numParcela
    * @param qtdParcela
    * @param tc
    * @return
    * @throws WSException
    */
   private PedidoParcelaVO criaSugestaoPedidoParcelaVO(int numParcela, long qtdParcela, Identity<TipoCobrancaEntity> tc) throws WSException
   {
      ParcelamentoVO parcelamento = this.parcela.getParcelamentoVO();
      Date data = null;
      // The parameter is read on every call and picks the base date: DATAATUAL uses the
      // finalization date of the situation, DATACARREGA uses the loading date of the first
      // delivery, and DATAENTREGA uses the delivery date of the first delivery. Any other value
      // leaves the base date null, and the date strategy receives null.
      String parametro = ServiceManager.get(IGetParam.class).getString("sim3g.pedido.parcela.dataBaseCalculoParcela");
      if (IPedidoParcelaAggregate.EPedidoParcela.DATAATUAL.equals(parametro))
      {
         data = this.parcela.getSituacao().getDataFinalizado();
      }
      else if (IPedidoParcelaAggregate.EPedidoParcela.DATACARREGA.equals(parametro))
      {
         data = parcela.getDataCarregamentoPrimeiraEntrega();
      }
      else if (IPedidoParcelaAggregate.EPedidoParcela.DATAENTREGA.equals(parametro))
      {
         data = parcela.getDataEntregaPrimeiraEntrega();
      }
      BigDecimal totalPedido = this.parcela.getValores().getValorTotalPedido();
      // The index is zero-based; the date comes from the base date and the plan.
      Date dataParcela = calcData.calculaData(numParcela, data, parcelamento);
      // The value is computed from the index, the total installment count and the order total, so
      // changing the count redistributes the values.
      BigDecimal valorParcela = calcValor.calcula(numParcela, qtdParcela, totalPedido);
      return ppFactory.create(numParcela, dataParcela, valorParcela, tc);

   }


   /** {@inheritDoc} */
   @Override
   public void gravarParcela(String chave, Date dataVencimento, BigDecimal valor, String idTipoCobranca) throws Exception
   {
      EntityValidatorTemplate val = new EmptyEntityValidator();

      // Due date and value are required. isValid checks both rules before any number is worked
      // out.
      val.get("dataVencimento").add(new NotNullValidator()).value(dataVencimento);
      val.get("valor").add(new NotNullValidator()).value(valor);
      val.isValid(null);

      BigDecimal vlrMinParcela = this.parcela.getParcelamentoVO().getValorMinimoParcela();
      if (vlrMinParcela == null)
      {
         vlrMinParcela = DecimalUtils.zero();
      }

      // Starts from the current count. With no key a new installment is created: with 3
      // installments the new number is 4 and the key is "4". A given key is parsed as the number,
      // and a non-numeric key throws NumberFormatException.
      long numParcela = this.parcela.getPedidoParcelaResumoValores().getQuantidadeParcela().longValue();
      if (chave != null)
      {
         numParcela = new Long(chave);
      }
      else
      {
         //incrementa a quantidade da parcela para geração de uma nova..
         chave = String.valueOf(++numParcela);
      }
      
      // Verifica se pode adicionar mais uma parcela
      if (this.isPermitidoNovaParcela(numParcela))
      {
         // Reached only when the number does not exceed the cap. A number above the cap throws
         // LogicException, and a negative number returns false, so nothing is saved.
         this.isPermitidoDataParcela( dataVencimento );
         this.isPermitidoValorParcela( numParcela, valor );
         Identity<TipoCobrancaEntity> tc = Identity.createFrom(idTipoCobranca);
         // The billing type identity is built from the given id string and stored with the
         // installment.
         PedidoParcelaVO vo = this.ppFactory.create(numParcela, dataVencimento, valor, tc);
         this.parcela.alteraParcela(vo);
         // The stored installment is read back by key so the listener gets the aggregate's
         // version. When nothing is stored under the key, no event is sent.
         vo = this.parcela.getParcela(chave);
         //		chama o listener com a parcela nova
         if (vo != null)
         {   
            this.listener.updateParcelaPedido(vo.toPedidoParcelaTO());
            this.listener.updatePedidoParcelaResumoValoresTO(this.getResumoParcelasTO());
         }
      }
   }

   /** {@inheritDoc} */
   @Override
   public void selecionaParcela(String chave) throws Exception
   {
      // An unknown key is ignored and sends no event.
      PedidoParcelaVO vo = this.parcela.getParcela(chave);
      if (vo != null)
      {
         this.listener.updateDadosParcelaPedido(vo.toPedidoParcelaTO());
      }
   }

   /**
    * Altera o número de parcelas do pedido, somando uma quando acionado pelo botão.
    * 
    * @param numParcela
    * @param isClickBotao
    */
   public void adicionarParcela(BigDecimal numParcela, boolean isClickBotao) throws Exception
   {
      // A button click adds one, so 3 becomes 4. Otherwise the given number is applied unchanged.
      this.alteraNumeroParcela( isClickBotao ? DecimalUtils.somar(numParcela, BigDecimal.valueOf(1)) : numParcela);
   }

   /**
    * Altera o número de parcelas do pedido para uma a menos que o número informado.
    * 
    * @param numParcela
    */
   public void removerParcela(BigDecimal numParcela) throws Exception
   {
      // Asks for one installment fewer than given, so 4 becomes 3. A result below zero only
      // refreshes the summary, inside alteraNumeroParcela.
      this.alteraNumeroParcela(DecimalUtils.diminuir(numParcela, BigDecimal.valueOf(1)));
   }
   
   /** {@inheritDoc} */
   public synchronized void alteraNumeroParcela(BigDecimal numParcela) throws Exception
   {
      // A negative count does nothing beyond a summary refresh, and a count above the cap throws
      // before any installment changes.
      if(isPermitidoNovaParcela(numParcela.longValue()))
      {
         Validate.notNull(this.parcela.getParcelamentoVO(), "Parcela: O parcelamento não pode ser nulo.");

         BigDecimal qtdParcela = this.parcela.getPedidoParcelaResumoValores().getQuantidadeParcela();
         // recria as parcelas sugeridas
         Identity<TipoCobrancaEntity> tc = this.getSugestaoTipoCobranca();

         // Recomputes every installment from index 0 with the new count, so dates and values are
         // spread over the new number of installments.
         for (int i = 0; i < numParcela.intValue(); i++)
         {
            // This local variable shadows the field, and this.parcela still refers to the
            // aggregate.
            PedidoParcelaVO parcela = this.criaSugestaoPedidoParcelaVO(i, numParcela.longValue(), tc);
            this.parcela.alteraParcela(parcela);
         }

         // Re-read after the recomputation, because the stored count may now be higher than the
         // requested one.
         qtdParcela = this.parcela.getPedidoParcelaResumoValores().getQuantidadeParcela();
         int cont = 0;
         // Removes the keys beyond the new count, using the same rule of up to 11 failed removals
         // as in criarSugestaoPedidoParcelaVOList; numParcela is reassigned only locally.
         for (;numParcela.intValue() < qtdParcela.intValue(); numParcela = DecimalUtils.somar(numParcela, BigDecimal.valueOf(1)))
         {
            try
            {
               this.parcela.removeParcela(numParcela.toString());
            }
            catch(Exception e)
            {
               // não existe a informacao na lista interna, passa por cima desta
               qtdParcela = DecimalUtils.somar(qtdParcela, BigDecimal.valueOf(1));
               cont++;
               // Após mais de 10 falhas, cai fora.
               if (cont > 10)
               {
                  break;
               }
            }
         }
         // Both the list and the summary are resent, because values and count may both have
         // changed.
         this.listener.adicionaParcelaPedidoList(this.getPedidoParcelaTOList());
         this.listener.updatePedidoParcelaResumoValoresTO(this.getResumoParcelasTO());
      }
   }


   /**
    * Sugere uma nova parcela e envia seus dados ao listener.
    */
   public void adicionarParcela() throws Exception
   {
      // The next index equals the current count: with installments 0 to 2 the suggestion gets
      // index 3, and its value is computed with 3 as the total count.
      BigDecimal qtdParcela = this.parcela.getPedidoParcelaResumoValores().getQuantidadeParcela();
      if (this.isPermitidoNovaParcela(qtdParcela.longValue()))
      {
         Identity<TipoCobrancaEntity> tc = this.getSugestaoTipoCobranca();
         PedidoParcelaVO vo = this.criaSugestaoPedidoParcelaVO(qtdParcela.intValue(), qtdParcela.longValue(), tc);
         // The suggestion is only shown to the listener and is not stored in the aggregate until
         // gravarParcela saves it.
         this.listener.updateDadosParcelaPedido(vo.toPedidoParcelaTO());
      }
   }

   /** {@inheritDoc} */
   @Override
   public void removerParcela(String chave) throws Exception
   {
      // se nao há parcela na lista disparar exceção 
      Validate.notNull(this.parcela.getParcela(chave), "A parcela removida não existe no pedido.");
      
      this.parcela.removeParcela(chave);
      this.listener.removeParcelaPedido();
      this.listener.updatePedidoParcelaResumoValoresTO(this.getResumoParcelasTO());
      BigDecimal numeroParcela = this.parcela.getPedidoParcelaResumoValores().getQuantidadeParcela();
      // Re-applies the reduced count so the remaining installments are recomputed for it; this
      // sends the list and summary events a second time.
      this.alteraNumeroParcela(numeroParcela);
   }

   /**
    * Verifica se é permitido colocar um novo item na lista de parcelas
    * 
    * @param numParcela
    * @return
    * @throws Exception 
    */
   public boolean isPermitidoNovaParcela(long numParcela) throws Exception
   {
      boolean isPermitido = false;
      // The plan is read without a null check, so callers need an aggregate that has a payment
      // plan.
      long maximoParcelas = this.parcela.getParcelamentoVO().getNumeroParcelasMaximo();

      // A negative number refreshes the summary and returns false without an exception.
      if (numParcela < 0)
      {
         this.listener.updatePedidoParcelaResumoValoresTO(this.getResumoParcelasTO());
      }
      else
      {
         int numParcelasConfig = this.parcela.getParcelamentoVO().getConfiguracaoParcelas().size();
         // The effective cap is the smaller of the plan maximum and the configured entries: with a
         // maximum of 10 and 6 entries the cap is 6, and asking for 7 throws with 6 as the message
         // argument.
         if (maximoParcelas >= numParcelasConfig)
         {
            maximoParcelas = numParcelasConfig;
         }
         if (numParcela > maximoParcelas)
         {
            this.listener.updatePedidoParcelaResumoValoresTO(this.getResumoParcelasTO());
            throw new LogicException("standard.pedido.msg.pedido.parcela.numero.maximo",
                  new Object[]
                  {maximoParcelas});
         }
         else
         {
            isPermitido = true;
         }
      } 
      return isPermitido;
   }

   /**
    * Valida a data de parcela
    * 
    * @param dataParcela
    * @throws Exception 
    */
   public void isPermitidoDataParcela(Date dataParcela) throws Exception
   {
   }

   /** {@inheritDoc} */
   @Override
   public void isPermitidoValorParcela(long numParcela, BigDecimal valorParcela) throws Exception
   {
   }
   
   
   /**
    * Validar parcelamento
    * 
    * @throws ValidationException
    * @throws LogicException
    */
   public void validaDadosObrigatoriosParcela() throws ValidationException, LogicException
   {
      // Both totals are rounded with the same utility before the comparison below, so they are
      // compared at the same scale.
      BigDecimal totalPedido 		 = DecimalUtils.arrendonda(this.parcela.getValores().getValorTotalPedido());
      BigDecimal totalParcelas 	 = DecimalUtils.arrendonda(this.parcela.getPedidoParcelaResumoValores().getValorTotalParcela());
      long       qtdParcelas   	 = this.parcela.getPedidoParcelaResumoValores().getQuantidadeParcela().longValue();
      long       maximoParcelas  = this.parcela.getParcelamentoVO().getNumeroParcelasMaximo();
      
      EntityValidatorTemplate val = new EmptyEntityValidator();
      // The count is checked against the plan maximum, not the smaller cap that
      // isPermitidoNovaParcela uses, and the installment total only has to be non-negative.
      val.get("numeroParcelas").add(new RangeLongValidator().min(0L).max(maximoParcelas)).value(qtdParcelas);
      val.get("valorParcelas").add(new RangeDecimalValidator().min(DecimalUtils.zero())).value(totalParcelas);
	  // Raises the validation failure for the count and total rules before the total comparison
	  // runs.
	  val.isValid(null);
	  
      // The totals must match only when there is at least one installment, so an empty list
      // passes.
      if ((qtdParcelas > 0) && (totalParcelas.compareTo(totalPedido) != 0))
      {
         // os valores do pedido e das parcelas são diferentes
         throw new PedidoParcelaValorTotalExcedidoException(totalPedido);
      }
   }

   /** {@inheritDoc} */
   public void validaDadosObrigatoriosPedidoParcela(Date dtFinalizacao) throws ValidationException, Exception
   {
	  // Checks count and totals first, then each installment.
	  validaDadosObrigatoriosParcela();
	  
	  List<PedidoParcelaVO> parcelaList  = this.parcela.getParcelaList();
	  BigDecimal            totalPedido  = this.parcela.getValores().getValorTotalPedido();
	  BigDecimal vlrMinParcela = this.parcela.getParcelamentoVO().getValorMinimoParcela();

      if (vlrMinParcela == null)
      {
         vlrMinParcela = DecimalUtils.zero();
      }

	  // Each installment needs a due date and a value, and none may exceed the order total.
	  for (PedidoParcelaVO vo : parcelaList)
      {
         if (vo.getDataVencimento() == null)
         {
            throw new LogicException("standard.pedido.msg.pedido.parcela.invalida");
         }
         if (vo.getValor() == null)
         {
            throw new LogicException("standard.pedido.msg.pedido.parcela.invalida");
         }

         // validar valor maior que pedido
         if (vo.getChave().equals(new Integer(0)))
         {
             // The installment keyed 0 is checked against the plan-level minimum, which counts as
             // zero when the plan has none.
             if (vo.getValor().compareTo(vlrMinParcela) < 0 )
             {   
                throw new LogicException("standard.pedido.msg.pedido.parcela.valor.invalida", 
                                         new Object[] { DecimalUtils.arrendonda(vo.getValor()), vlrMinParcela });
             }
             if (vo.getValor().compareTo(totalPedido) > 0)
	         {
	            throw new LogicException("standard.pedido.msg.pedido.parcela.invalida");
	         }
         }	     
	     else
	     {
            // The other installments use the minimum configured for their order position, falling
            // back to the plan-level minimum.
            long ordem = vo.getOrdem();
	        // validar valor maior que pedido
	        if (vo.getValor().compareTo(totalPedido) > 0)
	        {
	           throw new LogicException("standard.pedido.msg.pedido.parcela.invalida");
	        }
	        // The minimum is looked up a second time to fill the message arguments.
	        if (vo.getValor().compareTo(this.getValorMinimoParcela(vlrMinParcela, ordem)) < 0)
	        {
	           throw new LogicException("standard.pedido.msg.pedido.parcela.valor.invalida", 
	                 new Object[] { DecimalUtils.arrendonda(vo.getValor()),this.getValorMinimoParcela(vlrMinParcela, ordem) });
	        }
	     }
      }

   }


	/*
	 * Retornar o valor minimo da parcela de acordo com a regra de paracelamento.
	 */			
   private BigDecimal getValorMinimoParcela(BigDecimal minimoCondicao, long ordem) throws LogicException
   {
      List<ConfigParcelaVO> configParcelaList = this.parcela.getParcelamentoVO().getConfiguracaoParcelas();
      BigDecimal vlrMinParcela = minimoCondicao;
      // Fast path: the entry at position ordem is used when its order matches. Otherwise the list
      // is scanned and the last matching entry wins, and with no match the condition minimum is
      // returned.
      ConfigParcelaVO configParVO = configParcelaList.get((int) ordem);
      if (configParVO.getOrdemParcela() == ordem)
      {
         vlrMinParcela =  configParVO.getValorMinimoParcela();
      }
      else
      {
         for (ConfigParcelaVO configParcelaVO : configParcelaList)
         {
            if (configParcelaVO.getOrdemParcela() == ordem)
            {
               vlrMinParcela = configParcelaVO.getValorMinimoParcela();
            }
         }       
      }
      return vlrMinParcela;
   }

   /** {@inheritDoc} */
   public long getNumeroMaximoParcelas() throws Exception
   {
      // Returns the plan maximum without the cap from configured entries that
      // isPermitidoNovaParcela applies.
      return this.parcela.getParcelamentoVO().getNumeroParcelasMaximo();
   }

   /** {@inheritDoc} */
   @Override
   public void validarDataVencimentoParcela(Date dataParcela) throws ValidationException 
   {
      EntityValidatorTemplate val = new EmptyEntityValidator();
      // The due date may not be earlier than the date returned by DateUtil.newDate(), and isValid
      // reports a violation.
      val.get("dataVencimento").add(new RangeDateValidator().min(DateUtil.newDate())).value(dataParcela);
      val.isValid(null);
   }
}
