package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoparcela;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.PedidoParcela;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.TipoCobrancaEntity;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.geral.ConfigPedidoGeralTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.parcela.IPedidoConfigParcelaFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.parcela.IPedidoConfigParcelaFacadeListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.parcela.PedidoConfigParcelaDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.parcela.PedidoConfigParcelaTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.WsComponentItens;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.condicaopagamento.IPedidoConfigCondicaoPagamentoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.aggregate.IPedidoConfigAggregate;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoparcela.aggregate.PedidoConfigParcelaAggregate;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoparcela.aggregate.PedidoConfigParcelaAggregateFactory;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotListEmpityValidator;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Facade over an order's installments. Confirmed installments live in parcelaComponent, keyed by
 * their ordem (1, 2, 3 …). parcelaSelecionada may hold an installment that is not in the component
 * yet.
 */
public class PedidoConfigPedidoParcelaFacade implements IPedidoConfigParcelaFacade
{
	/**
	 * Null when nothing is selected. An installment built by adicionaParcela stays here after it
	 * is confirmed, so edits reach the same object.
	 */
	private PedidoConfigParcelaAggregate parcelaSelecionada;

	private final transient IPedidoConfigAggregate pedidoAggregate;

	private final transient IPedidoConfigCondicaoPagamentoLogic condicaoPagamentoLogic;

	private final transient PedidoConfigParcelaAggregateFactory factoryParcela;

	private final transient WsComponentItens<PedidoConfigParcelaAggregate, PedidoParcela> parcelaComponent;

	private final transient IPedidoConfigParcelaFacadeListener listener;

	private final transient IPedidoConfigLogic configuracao;

	private ConfigPedidoGeralTO.ConfigPedidoGeralItemTO pluginParcela;

	private ConfigPedidoGeralTO.ConfigPedidoGeralItemTO parcelaPorCondicaoPagamento;

	/**
	 * Construtor da facade
	 * 
	 * @param pedidoAggregate
	 * @param factoryParcela
	 */
	public PedidoConfigPedidoParcelaFacade( final IPedidoConfigAggregate pedidoAggregate, final PedidoConfigParcelaAggregateFactory factoryParcela )
	{
		this.pedidoAggregate = pedidoAggregate;
		this.condicaoPagamentoLogic = pedidoAggregate.getCondicaoPagamentoLogic();
		this.factoryParcela = factoryParcela;
		this.parcelaComponent = pedidoAggregate.getParcelaComponent();
		// The listener is an event delegator created from the interface. Callers register real
		// listeners through getEventDelegator, and every call on this field is passed on to them.
		this.listener = EventDelegatorFactory.createEventDelegator( IPedidoConfigParcelaFacadeListener.class );
		this.configuracao = ServiceManager.get( IPedidoConfigLogic.class );
		// Both general settings are read once, here; later changes to the configuration are not
		// seen by this instance.
		this.pluginParcela = this.configuracao.getConfigGeralLogic().getPluginParcela();
		this.parcelaPorCondicaoPagamento = this.configuracao.getConfigGeralLogic().getParcelaPorCondicaoPagamento();
	}

	/**
	 * Adiciona nova parcela
	 * 
	 * @param validarValorMinimo Rrealiza a verificação se o valor mínimo é menor do que o valor da parcela
	 */
	public void adicionaParcela( final boolean validarValorMinimo ) throws WSException
	{
		Date dataParcela = null;
		PedidoConfigParcelaAggregate ultimaParcela = null;

		// Não é possível adicionar uma parcela quando não houverem itens no
		// pedido
		if ( this.pedidoAggregate.getItens( ).isEmpty( ) )
		{
			throw new WSRuntimeException( "standard.pedidoconfig.parcelas.adicione.item.para.alterar.parcelas" );
		}

		// Pega a data de vencimento da última parcela (Caso exista uma parcela
		// criada)
		if ( this.parcelaComponent.count( ) > 0 )
		{
			// Pega dados da última parcela
			for ( final PedidoConfigParcelaAggregate parcela : this.parcelaComponent.getItens( ) )
			{
				// Picks the highest ordem rather than trusting list order. count() > 0 guarantees
				// ultimaParcela is set before its date is read below.
				if ( ultimaParcela == null || ultimaParcela.getOrdem( ) < parcela.getOrdem( ) )
				{
					ultimaParcela = parcela;
				}
			}

			dataParcela = ultimaParcela.getDataVencimento( );
		}

		// Caso não tenha parcela cadastrada, recebe a data atual
		if ( dataParcela == null )
		{
			dataParcela = DateUtil.newDate( );
		}
		// Recebe a parcela que vai ser criada (através da última parcela)
		this.parcelaSelecionada = this.createParcela( dataParcela, true, this.parcelaComponent.count( ) + 1 );

		// Gera erro caso a condição de pagamento não possua número de parcelas
		this.validarNumeroParcelas( );

		// Gera erro caso o valor mínimo da parcela não seja atingido
		validarValorTotalPedidoSeAtingiuValorMinimoParcela( );

		// Se a parcela que vai ser criada for fixa, a última parcela sai da
		// fixa(default)
		if ( this.parcelaSelecionada != null && ultimaParcela != null )
		{
			ultimaParcela.setIdnParcelaFixa( false );
		}

		// Confirma a parcela criada
		confirmarParcela( );

		// Recalcula o valor da parcela
		this.recalcularValorParcelas( true, true );
	}

	/**
	 * Cria uma parcela conforme a data e quantidade informada
	 * 
	 * @param dataParcelaAnterior
	 * @param numNovaParcela
	 * @return
	 */
	private PedidoConfigParcelaAggregate createParcela( final Date dataParcelaAnterior, final boolean isParcelaFixa, final long numNovaParcela ) throws WSException
	{
		PedidoConfigParcelaAggregate aggregate;
		if ( this.parcelaPorCondicaoPagamento.isAtivo( ) && this.condicaoPagamentoLogic.hasValue( ) )
		{
			final long numeroParcelasMaximo = this.condicaoPagamentoLogic.getNumeroParcelasMaximo( );
			// Example: a maximum of 6 with numNovaParcela 7 throws this warning before anything is
			// created.
			if ( numeroParcelasMaximo < numNovaParcela )
			{
				throw new WSRuntimeException( AppMessages.get( "standard.pedidoconfig.parcelas.msg.numero.parcelas.maximo.condicao", numeroParcelasMaximo ), "warning" );
			}

			// caso o controle de parcela por condição de pagamento esteja ativo e existir uma condição de pagamento, cria
			// parcelas conforme a condição de pagamento selecionada
			aggregate = this.factoryParcela.createFromCondicaoPagamento( this.pedidoAggregate, this.condicaoPagamentoLogic, dataParcelaAnterior, this.getProximaOrdem( ),
																		 BigDecimal.ZERO, isParcelaFixa );
		}
		else
		{
			// caso contrário, cria parcelas conforme a data e quantidade informadas
			aggregate = this.factoryParcela.createNew( this.pedidoAggregate, this.getProximaOrdem( ), dataParcelaAnterior, isParcelaFixa );
		}
		return aggregate;

	}

	/**
	 * Ao selecionar uma condição de pagamento, executa a criação automatica das parcelas
	 */
	@Override
	public void alterarCondicaoPagamento( ) throws WSException
	{
		if ( this.condicaoPagamentoLogic.hasValue( ) )
		{
			// Pega a quantidade de parcelas e a quantidade máxima de parcelas
			// da condição de pagamento
			final long numeroParcelas = this.condicaoPagamentoLogic.getNumeroParcelas( );
			final long numeroParcelasMaximo = this.condicaoPagamentoLogic.getNumeroParcelasMaximo( );

			// Habilita a edição de parcelas
			this.listener.habilitarEdicaoParcelasPorCondicaoPagamento( numeroParcelas > 0 && numeroParcelasMaximo > 0 && numeroParcelas < numeroParcelasMaximo );

			// Criar parcelas de acordo com a condição de pagamento
			this.criarParcelasPorCondicaoPagamento( this.condicaoPagamentoLogic );
		}
	}

	/**
	 * Modifica data vencimento da parcela
	 * 
	 * @param dataVencimento
	 */
	public void alterarDataVencimento( final Date dataVencimento ) throws WSException
	{
		if ( this.parcelaSelecionada != null )
		{
			final long ordem = this.parcelaSelecionada.getOrdem( );

			// Pega a parcela anterior e a parcela posterior
			final PedidoConfigParcelaAggregate parcelaAnterior = this.getParcelaPelaOrdem( ordem - 1 );
			final PedidoConfigParcelaAggregate parcelaPosterior = this.getParcelaPelaOrdem( ordem + 1 );

			if ( dataVencimento == null )
			{
				throw new WSRuntimeException( "standard.pedidoconfig.parcelas.data.invalida" );
			}

			// Verifica se a nova data da parcela esta anterior á data atual
			if ( dataVencimento != null && dataVencimento.before( new Date( ) ) )
			{
				throw new WSRuntimeException( "standard.pedidoconfig.parcelas.data.anterior.ao.dia.de.hoje" );
			}

			// Verifica se a nova data da parcela vencimento está anterior á data
			// da parcela anterior e fora do período de das parcelas
			if ( parcelaAnterior != null && parcelaAnterior.getDataVencimento( ).after( dataVencimento ) )
			{
				throw new WSRuntimeException( "standard.pedidoconfig.parcelas.data.anterior.a.parcela.anterior" );
			}

			if ( parcelaPosterior != null && parcelaPosterior.getDataVencimento( ).before( dataVencimento ) )
			{
				throw new WSRuntimeException( "standard.pedidoconfig.parcelas.data.posterior.a.proxima.parcela" );
			}

			// alterarDataVencimento returns the aggregate to keep as the selection; the component
			// entry is not re-added here.
			this.parcelaSelecionada = this.parcelaSelecionada.alterarDataVencimento( dataVencimento );
		}
	}

	public void alterarOrdem( final long ordem ) throws WSException
	{
		if ( this.parcelaSelecionada != null )
		{
			this.parcelaSelecionada = this.parcelaSelecionada.alterarOrdem( ordem );
			this.notifyParcela( );
		}
	}

	/**
	 * Modifica a quantidade de parcelas e atualiza automaticamente os valores conforme o total do pedido
	 * 
	 * @param quantidadeParcelas
	 */
	public void alterarQuantidadeParcelas( final BigDecimal quantidadeParcelas ) throws WSException
	{
		// Zero, negative and null quantities are all rejected.
		if ( DecimalUtils.igualNullOuZero( quantidadeParcelas ) || DecimalUtils.menorOuIgualZero( quantidadeParcelas ) )
		{
			throw new WSRuntimeException( AppMessages.get( "standard.pedidoconfig.parcelas.pedido.deve.possuir.uma.parcela" ), "warning" );
		}

		final long numeroParcelas = this.condicaoPagamentoLogic.getNumeroParcelas( );
		// longValueExact runs only when the condition-based control is active. It throws
		// ArithmeticException for a fraction such as 2.5.
		if ( this.parcelaPorCondicaoPagamento.isAtivo( ) && numeroParcelas > quantidadeParcelas.longValueExact( ) )
		{
			throw new WSRuntimeException( AppMessages.get( "standard.pedidoconfig.parcelas.msg.numero.parcelas.minimo.condicao", numeroParcelas ), "warning" );
		}

		int quantidadeParcelasExistentes = this.parcelaComponent.count( );
		// intValue truncates, so 2.9 is treated as 2.
		if ( quantidadeParcelasExistentes < quantidadeParcelas.intValue( ) )
		{
			// Adiciona parcelas caso quantidade nova seja maior do que a
			// existente
			while ( quantidadeParcelasExistentes < quantidadeParcelas.intValue( ) )
			{
				// Each call recalculates values and can throw a minimum-value warning partway
				// through. Installments added before that point remain.
				this.adicionaParcela( true );
				this.confirmarParcela( );
				quantidadeParcelasExistentes++ ;
			}
		}
		else
		{
			// Remove parcelas caso quantidade nova seja menor do que a
			// existente
			while ( quantidadeParcelasExistentes > quantidadeParcelas.intValue( ) )
			{
				// Removal always takes the highest ordem, so the remaining ordens stay 1..n.
				final PedidoConfigParcelaAggregate parcelaARemover = this.getUltimaParcela( );
				if ( parcelaARemover != null )
				{
					this.parcelaComponent.remover( parcelaARemover.getOrdem( ) );
				}
				quantidadeParcelasExistentes-- ;
			}
		}

		// Pega última parcela e a marca como fixa para poder calcular o valor
		final PedidoConfigParcelaAggregate ultimaParcela = this.getUltimaParcela( );
		// Marks the last installment fixed and clears its manual flag, so it takes a share in the
		// recalculation below.
		if ( ultimaParcela.getOrdem( ) > 1 )
		{
			final PedidoConfigParcelaAggregate parcelaPelaOrdem = this.getParcelaPelaOrdem( ultimaParcela.getOrdem( ) );
			parcelaPelaOrdem.setIdnParcelaFixa( true );
			parcelaPelaOrdem.setIdnValorAlterado( false );
		}

		this.recalcularValorParcelas( false, true );
	}

	public List<ComboTO> buscarTipoCobranca( ) throws WSException
	{
		return this.pedidoAggregate != null && this.pedidoAggregate.getTipoCobrancaLogic( ).isAtivo( )
				? ModelUtil.configureComboToList( this.pedidoAggregate.getTipoCobrancaLogic( ).buscarList( ), true, true )
				: ModelUtil.configureComboToList( null, false, true );
	}

	/**
	 * Modifica o tipo de cobrança da parcela
	 * 
	 * @param tipoCobranca
	 */
	public void alterarTipoCobranca( final String tipoCobranca ) throws WSException
	{
		if ( this.parcelaSelecionada != null && this.pedidoAggregate.getTipoCobrancaLogic( ).isAtivo( ) )
		{
			final Identity<TipoCobrancaEntity> idTipoCobranca = Identity.createFrom( tipoCobranca );
			this.parcelaSelecionada = this.parcelaSelecionada.alterarTipoCobranca( idTipoCobranca );
			this.notifyParcela( );
		}
	}

	/**
	 * Modifica o valor da parcela, sendo necessário redistribuir o valor nas demais parcelas, verificando o total do parcelamento
	 * 
	 * @param valorParcelaAlterada
	 */
	public void alterarValor( final BigDecimal valorParcelaAlterada ) throws WSException
	{
		if ( this.parcelaSelecionada != null )
		{
			final int count = this.parcelaComponent.count( );
			// não é possivel mexer nas parcelas quando houver somente uma
			// parcela em adição
			if ( count <= 1 )
			{
				throw new WSRuntimeException( "standard.pedidoconfig.parcelas.nao.possivel.alterar.parcelamento.somente.com.uma.parcela" );
			}

			// não pode ultrapassar o total do pedido
			final BigDecimal valorTotalPedido = this.pedidoAggregate.getValorTotalPedido( );
			// A value equal to the order total passes; the other installments then share zero.
			if ( valorTotalPedido.compareTo( valorParcelaAlterada ) < 0 )
			{
				throw new WSRuntimeException( "standard.pedidoconfig.parcelas.valor.parcela.nao.pode.ser.maior.que.total.pedido" );
			}

			// The remaining shares are computed from every installment except the selected one.
			final List<BigDecimal> valorParcelasRestantes = this.getValorParcelasRestantes( valorParcelaAlterada, count - 1 );

			// Both checks run before any value is changed. A remaining share below the minimum
			// removes the last installment and then throws (see validarValorMinimoParcela).
			this.validarValorMinimoParcela( valorParcelaAlterada, false );
			this.validarValorMinimoParcelaList( valorParcelasRestantes );

			// Altera o valor da parcela e sua situação
			this.parcelaSelecionada.alterarValorParcelaExistente( valorParcelaAlterada );
			this.parcelaSelecionada.setIdnValorAlterado( true );

			// Redistribui o valor entre as parcelas não alteradas
			this.redistribuirValorParcelasNaoAlteradas( valorParcelasRestantes, false );

			// Atualiza o grid de parcelas
			this.atualizarParcelas( );
		}
	}

	/**
	 * Retornam os valores das parcelas restantes, depois de retirada a parcela que sofre alteração
	 */
	private List<BigDecimal> getValorParcelasRestantes( final BigDecimal valor, final int qtdParcelasRestantes )
	{
		// valorAlterado starts as the selected installment's new value. Values changed by hand on
		// other installments are added to it below.
		BigDecimal valorAlterado = valor.add( BigDecimal.ZERO );
		int numeroParcelasRestantes = qtdParcelasRestantes;
		final BigDecimal valorTotalPedido = this.pedidoAggregate.getValorTotalPedido( );
		List parcelaList = null;

		// Se for a primeira parcela porém não houver mais parcelas existentes a serem distribuidas deve-se copiar o valor total do Pedido
		if ( this.parcelaComponent.count( ) == 1 && this.isParcelaSelecionadaJaConfirmada( ) )
		{
			parcelaList = DecimalUtils.parcelarValor( valorTotalPedido, 1 );
		}
		else
		{
			// Soma o valor das parcelas alteradas manualmente
			for ( final PedidoConfigParcelaAggregate parcela : this.parcelaComponent.getItens( ) )
			{
				// Example: total 1000 with 4 installments, the selected one set to 400 and another
				// fixed by hand at 100. valorAlterado becomes 500 and 3−1 = 2 shares are split
				// from the remaining 500.
				if ( ( this.parcelaSelecionada == null || !parcela.getIdPedidoParcela( ).equals( this.parcelaSelecionada.getIdPedidoParcela( ) ) ) && parcela.isIdnValorAlterado( ) )
				{
					valorAlterado = valorAlterado.add( parcela.getValor( ) );
					numeroParcelasRestantes-- ;
				}
			}

			// Retira o valor das parcelas alteradas manualmente do
			// valor total do pedido
			parcelaList = DecimalUtils.parcelaValorFracionado( valorTotalPedido.subtract( valorAlterado ), numeroParcelasRestantes );
			// Reversing changes which installments, taken in component order, receive which
			// fractional shares.
			Collections.reverse( parcelaList );
		}
		return parcelaList;
	}

	/**
	 * Verifica se a parcela selecionada já foi adicionada à lista principal de parcelas confirmadas
	 * 
	 * @return
	 */
	private boolean isParcelaSelecionadaJaConfirmada( )
	{
		// A null selection counts as confirmed. Otherwise it is confirmed only when its ordem is
		// already a key in the component.
		return this.parcelaSelecionada == null || this.parcelaComponent.containsKey( this.parcelaSelecionada.getOrdem( ) );
	}

	/**
	 * Verifica se a lista de parcelas que sofreram redistribuição do valor está respeitando a regra do valor mínimo da parcela
	 * 
	 * @param valoresParcelasRestantes
	 * @throws WSException
	 */
	private void validarValorMinimoParcelaList( final List<BigDecimal> valoresParcelasRestantes ) throws WSException
	{
		if ( valoresParcelasRestantes != null )
		{
			for ( final BigDecimal valor : valoresParcelasRestantes )
			{
				this.validarValorMinimoParcela( valor, true );
			}
		}
	}

	// Verifica se o total do pedido atingiu o valor mínimo para parcelamento
	public void validarValorTotalPedidoSeAtingiuValorMinimoParcela( ) throws WSException
	{
		// Caso o controle de parcela por condição de pagamento
		// esteja ativo e existir uma condição de pagamento
		if ( this.parcelaPorCondicaoPagamento.isAtivo( ) && this.condicaoPagamentoLogic.hasValue( ) )
		{
			final BigDecimal valorTotalPedido = this.pedidoAggregate.getValorTotalPedido( );
			BigDecimal valorMinimoParcela;

			if ( this.condicaoPagamentoLogic.getValorMinimoParcela( ) == null )
			{
				valorMinimoParcela = BigDecimal.ZERO;
			}
			else
			{
				valorMinimoParcela = this.condicaoPagamentoLogic.getValorMinimoParcela( );
			}

			final long numeroParcelas = this.condicaoPagamentoLogic.getNumeroParcelas( );

			// Valor de cada parcela
			final BigDecimal valorTotalParcela = valorTotalPedido.divide( new BigDecimal( numeroParcelas ), 0 );

			// validar se o valor do pedido não atingiu o valor mínimo de
			// parcelamento
			if ( valorMinimoParcela == null || valorMinimoParcela.compareTo( valorTotalParcela ) > 0 )
			{
				throw new WSRuntimeException( "standard.pedidoconfig.parcelas.valor.total.pedido.nao.atingiu.minimo.parcela", "warning" );
			}
		}

	}

	/**
	 * Verifica se o valor mínimo da parcela foi respeitado
	 * 
	 * @param valor
	 */
	private void validarValorMinimoParcela( final BigDecimal valor, final boolean removerUltima ) throws WSException
	{
		// Caso o controle de parcela por condição de pagamento
		// esteja ativo e existir uma condição de pagamento
		if ( this.parcelaPorCondicaoPagamento.isAtivo( ) && this.condicaoPagamentoLogic.hasValue( ) )
		{
			BigDecimal valorMinimoParcela;

			if ( this.condicaoPagamentoLogic.getValorMinimoParcela( ) == null )
			{
				valorMinimoParcela = BigDecimal.ZERO;
			}
			else
			{
				valorMinimoParcela = this.condicaoPagamentoLogic.getValorMinimoParcela( );
			}

			// validar se o valor do pedido não atingiu o valor mínimo de
			// parcelamento
			if ( valorMinimoParcela == null || valorMinimoParcela.compareTo( valor ) > 0 )
			{
				// The last installment is removed first. That removal recalculates without minimum
				// validation, so it cannot come back here, and the warning is thrown afterwards.
				if ( removerUltima )
				{
					this.removerUltimaParcela( );
				}
				throw new WSRuntimeException( AppMessages.get( "standard.pedidoconfig.parcelas.valor.minimo.parcela", DecimalUtils.formatar( valorMinimoParcela, 1 ) ), "warning" );
			}
		}
	}

	/**
	 * Redistribui o valor total da parcela
	 * 
	 * @param valorParcelasRestantes
	 */
	private void redistribuirValorParcelasNaoAlteradas( final List<BigDecimal> valorParcelasRestantes, final boolean parcelaAdicionada )
	{
		// Shares are used in component order, one per installment that was not changed by hand.
		// Installments left over after the shares run out get zero.
		final Iterator<BigDecimal> it = valorParcelasRestantes.iterator( );

		for ( final PedidoConfigParcelaAggregate parcela : this.parcelaComponent.getItens( ) )
		{
			// Se o valor total do pedido for zerado, todas as parcelas seram
			// consideradas em branco
			if ( this.pedidoAggregate.getValorTotalPedido( ).compareTo( BigDecimal.ZERO ) == 0 )
			{
				parcela.alterarValorParcelaExistente( BigDecimal.ZERO );
				parcela.setIdnValorAlterado( false );
			}
			else
			{
				// somente parcelas sem valor alterado ou para parcela criada
				// (Situação do valor == false)
				if ( this.parcelaSelecionada == null || parcelaAdicionada || parcela.getIdPedidoParcela( ) != this.parcelaSelecionada.getIdPedidoParcela( ) )
				{
					// Installments changed by hand keep their value and consume no share.
					if ( !parcela.isIdnValorAlterado( ) )
					{
						if ( it.hasNext( ) )
						{
							parcela.alterarValorParcelaExistente( it.next( ) );
						}
						else
						{
							parcela.alterarValorParcelaExistente( BigDecimal.ZERO );
						}
					}
				}
			}
		}
	}

	/**
	 * Envia ao listener sobre as alterações realizadas na lista de parcelas
	 */
	public void atualizarParcelas( ) throws WSException
	{
		this.listener.atualizarParcelaList( this.getParcelaTOList( ) );
	}

	/**
	 * Método que confirma a parcela e a insere na lista de parcelas
	 */
	public void confirmarParcela( )
	{
		if ( this.parcelaSelecionada != null )
		{
			// Adds or re-adds the selection under its current ordem.
			this.parcelaComponent.adicionar( this.parcelaSelecionada.getOrdem( ), this.parcelaSelecionada );
		}
	}

	/**
	 * Cria as Parcelas conforme a condição de pagamento, as data vencimento serão preenchidas automaticamente
	 * 
	 * @param condicaoPagamento
	 */
	private void criarParcelasPorCondicaoPagamento( final IPedidoConfigCondicaoPagamentoLogic condicaoPagamento ) throws WSException, LogicException
	{
		// caso plugins parcela e controle parcela por condição de pagamento
		// Estejam ativos e existir um condição de pagamento
		if ( this.pluginParcela.isAtivo( ) && this.parcelaPorCondicaoPagamento.isAtivo( ) && this.condicaoPagamentoLogic.hasValue( ) )
		{
			// All previous installments, including manual values, are discarded before the
			// condition's installments are built.
			this.parcelaComponent.clear( );

			// Cria parcelas de acordo com a condição de pagamento
			final List<PedidoConfigParcelaAggregate> parcelaList = this.factoryParcela.criarParcelasPorCondicaoPagamento( this.pedidoAggregate, condicaoPagamento );

			// Percorre a lista de parcelas e adiciona
			for ( final PedidoConfigParcelaAggregate parcela : parcelaList )
			{
				this.parcelaComponent.adicionar( parcela.getOrdem( ), parcela );
			}

			// Atualiza o grid de parcelas
			this.atualizarParcelas( );
		}
	}

	/**
	 * Verifica se a condição de pagamento possui número de parcelas especificado
	 */
	private void validarNumeroParcelas( )
	{
		final long numeroParcelas = this.condicaoPagamentoLogic.getNumeroParcelas( );

		// Caso plugins parcela e controle parcela por condição de pagamento
		// Estejam ativos e existir um condição de pagamento
		if ( this.pluginParcela.isAtivo( ) && this.parcelaPorCondicaoPagamento.isAtivo( ) && this.condicaoPagamentoLogic.hasValue( ) && numeroParcelas == 0 )
		{

			// A condition with zero installments is treated as invalid.
			throw new WSRuntimeException( "standard.pedidoconfig.parcelas.numero.parcelas.condicao.pagamento.invalida", "warning" );
		}
	}

	/**
	 * Pega as configurações iniciais da parcela para criação dos campos
	 */
	public PedidoConfigParcelaDadosIniciaisTO getDadosIniciaisParcela( )
	{
		final PedidoConfigParcelaDadosIniciaisTO configuracaoParcela = new PedidoConfigParcelaDadosIniciaisTO( );
		configuracaoParcela.setPluginParcela( this.pluginParcela );
		configuracaoParcela.setParcelaPorCondicaoPagamento( this.parcelaPorCondicaoPagamento );
		return configuracaoParcela;
	}

	public EventDelegatorFactory.IEventDelegator<IPedidoConfigParcelaFacadeListener> getEventDelegator( )
	{
		// The delegator object created in the constructor is also the listener, so the cast
		// exposes its registration side.
		return (EventDelegatorFactory.IEventDelegator)this.listener;
	}

	/**
	 * Id da parcela atualmente selecionada
	 */
	public String getIdParcelaSelecionada( )
	{
		return this.parcelaSelecionada != null ? this.parcelaSelecionada.getIdPedidoParcela( ).toString( ) : null;
	}

	/**
	 * Pega uma parcela a partir da sua ordem
	 * 
	 * @param ordem
	 * @return
	 */
	private PedidoConfigParcelaAggregate getParcelaPelaOrdem( final long ordem )
	{
		return this.parcelaComponent.getItem( ordem );
	}

	public List<PedidoConfigParcelaTO> getParcelaTOList( ) throws WSException
	{
		final List<PedidoConfigParcelaTO> retorno = new LinkedList<PedidoConfigParcelaTO>( );

		for ( final PedidoConfigParcelaAggregate parcela : this.parcelaComponent.getItens( ) )
		{
			retorno.add( parcela.getParcelaTO( ) );
		}

		return retorno;
	}

	/**
	 * Retorna a última parcela
	 * 
	 * @return
	 */
	private PedidoConfigParcelaAggregate getUltimaParcela( )
	{
		return this.getParcelaAnterior( Long.MAX_VALUE );
	}

	private int getProximaOrdem( )
	{
		final PedidoConfigParcelaAggregate ultimaParcela = this.getUltimaParcela( );
		return ultimaParcela != null ? (int)( ultimaParcela.getOrdem( ) + 1 ) : 1;
	}

	private PedidoConfigParcelaAggregate getParcelaAnterior( final long ordem )
	{
		PedidoConfigParcelaAggregate anterior = null;
		for ( final PedidoConfigParcelaAggregate parcela : this.parcelaComponent.getItens( ) )
		{
			if ( parcela.getOrdem( ) < ordem && ( anterior == null || anterior.getOrdem( ) < parcela.getOrdem( ) ) )
			{
				anterior = parcela;
			}
		}
		return anterior;
	}

	/**
	 * Verifica se a parcela existe através da ordem
	 * 
	 * @param id
	 * @return Verdadeiro se existe parcela com aquela ordem, falso se não Utilizado para verificar o registro de novas parcelas
	 */
	public boolean isParcelaExistente( final String id )
	{
		// The id must parse as a long; otherwise Long.valueOf throws NumberFormatException.
		return this.parcelaComponent.containsKey( Long.valueOf( id ) );
	}

	/**
	 * Notifica o listener sobre a parcela selecionada
	 * 
	 * @throws WSException
	 */
	private void notifyParcela( ) throws WSException
	{
		if ( this.parcelaSelecionada != null )
		{
			final PedidoConfigParcelaTO to = this.parcelaSelecionada.getParcelaTO( );
			this.listener.atualizarParcela( to );
		}
	}

	/**
	 * Reajusta o valor das parcelas de acordo com a nova parcela
	 * 
	 * @param parcelaAdicionada Informa a etapa do distribuição Basicamente usado com informação informando se pode mandar ou não
	 *            mensagem de warning
	 * @param validarValorMinimo Realiza a verificação se o valor mínimo é menor do que o valor da parcela
	 * @throws WSException
	 */
	public void recalcularValorParcelas( final boolean parcelaAdicionada, final boolean validarValorMinimo ) throws WSException
	{
		final int quantidadeParcelas = this.parcelaComponent.count( );

		// With no installments and an active payment condition, installments are built from the
		// condition and then valued with no manual amounts.
		if ( quantidadeParcelas == 0 && this.parcelaPorCondicaoPagamento.isAtivo( ) && this.condicaoPagamentoLogic.hasValue( ) )
		{// Caso o sistema tenha definido pelo usuario que as parcelas serão
			// baseadas nos dados da condicao de pagamento.

			this.criarParcelasPorCondicaoPagamento( this.condicaoPagamentoLogic );

			final List<BigDecimal> valorParcelasRestantes = this.getValorParcelasRestantes( BigDecimal.ZERO, this.parcelaComponent.count( ) );

			// Calculo principal de redistribuição
			this.redistribuirValorParcelasNaoAlteradas( valorParcelasRestantes, false );
		}
		else if ( quantidadeParcelas > 0 )
		{// Caso exista ao menos uma parcela a ser calculada

			List<BigDecimal> valorParcelasRestantes;

			int qtdParcelas;

			if ( !this.parcelaPorCondicaoPagamento.isAtivo( ) && !this.isParcelaSelecionadaJaConfirmada( ) )
			{

				final BigDecimal valorAlterado = BigDecimal.ZERO;
				qtdParcelas = quantidadeParcelas;

				if ( this.isParcelaSelecionadaJaConfirmada( ) )
				{
					qtdParcelas++ ;
				}

				valorParcelasRestantes = this.getValorParcelasRestantes( valorAlterado, qtdParcelas );
			}
			else if ( this.parcelaPorCondicaoPagamento.isAtivo( ) && !this.isParcelaSelecionadaJaConfirmada( ) )
			{
				final BigDecimal valorAlterado = BigDecimal.ZERO;

				qtdParcelas = quantidadeParcelas;

				if ( this.isParcelaSelecionadaJaConfirmada( ) )
				{
					qtdParcelas++ ;
				}

				valorParcelasRestantes = this.getValorParcelasRestantes( valorAlterado, qtdParcelas );
			}
			else
			{
				final BigDecimal valorAlterado = BigDecimal.ZERO;
				qtdParcelas = quantidadeParcelas;
				if ( !this.isParcelaSelecionadaJaConfirmada( ) )
				{
					qtdParcelas++ ;
				}

				valorParcelasRestantes = this.getValorParcelasRestantes( valorAlterado, qtdParcelas );
			}

			// A failing share removes the last installment before throwing (removerUltima = true).
			if ( validarValorMinimo )
			{
				this.validarValorMinimoParcelaList( valorParcelasRestantes );
			}

			// Calculo principal de redistribuição
			this.redistribuirValorParcelasNaoAlteradas( valorParcelasRestantes, parcelaAdicionada );
		}

		// The listener is refreshed on every path, including when there are no installments.
		this.atualizarParcelas( );
	}

	/**
	 * Remove uma parcela pela sua ordem
	 * 
	 * @param ordem
	 */
	public void removerParcela( final String ordem ) throws WSException
	{
		// Throws NumberFormatException for a non-numeric ordem.
		final Long idOrdem = Long.valueOf( ordem );
		final PedidoConfigParcelaAggregate parcela = this.parcelaComponent.getItem( idOrdem );

		if ( parcela == null )
		{
			throw new WSRuntimeException( "standard.pedidoconfig.parcelas.parcela.removida.nao.existe" );
		}

		// Não é possivel remover a parcela principal
		if ( parcela.getOrdem( ) == 1 )
		{
			throw new WSRuntimeException( "standard.pedidoconfig.parcelas.nao.possivel.remover.parcela.principal", "warning" );
		}

		this.parcelaComponent.remover( idOrdem );

		// The selection is cleared after every removal, whatever was selected.
		this.removerParcelaTemporaria( );
	}

	/**
	 * Remove parcela não confirmada do agregado
	 */
	public void removerParcelaTemporaria( )
	{
		this.parcelaSelecionada = null;
	}

	/**
	 * Remove última parcela ativa através do seu tipo (temporária ou parcela realmente) Garante que sempre será removido a última
	 * parcela
	 */
	public void removerUltimaParcela( ) throws WSException
	{
		// Garante que ao menos existe uma parcela para ser excluida e que ela
		// esteja ativa
		if ( this.parcelaComponent.count( ) > 0 )
		{
			final PedidoConfigParcelaAggregate ultimaParcela = this.getUltimaParcela( );
			if ( ultimaParcela != null )
			{
				if ( this.parcelaPorCondicaoPagamento.isAtivo( ) && this.condicaoPagamentoLogic.hasValue( ) )
				{
					final long numeroParcelas = this.condicaoPagamentoLogic.getNumeroParcelas( );
					final long numeroParcelasMaximo = this.condicaoPagamentoLogic.getNumeroParcelasMaximo( );

					// Applies only when the condition allows a range (maximum > minimum). Example:
					// minimum 3, maximum 6 and 3 installments gives 3 > 2, so removal is refused.
					if ( numeroParcelas > 0 && numeroParcelasMaximo > numeroParcelas && numeroParcelas > ( this.parcelaComponent.count( ) - 1 ) )
					{
						throw new WSRuntimeException( AppMessages.get( "standard.pedidoconfig.parcelas.msg.numero.parcelas.minimo.condicao", numeroParcelas ), "warning" );
					}
				}

				// Marca a penúltima parcela como fixa para poder calcular o
				// valor
				if ( ultimaParcela.getOrdem( ) > 1 )
				{
					// The installment before the last becomes fixed and its manual flag is
					// cleared, so it absorbs the removed value on recalculation.
					final PedidoConfigParcelaAggregate parcelaPelaOrdem = this.getParcelaAnterior( ultimaParcela.getOrdem( ) );
					parcelaPelaOrdem.setIdnParcelaFixa( true );
					parcelaPelaOrdem.setIdnValorAlterado( false );
				}

				this.removerParcela( String.valueOf( ultimaParcela.getOrdem( ) ) );
			}
		}
		// Runs without minimum validation. validarValorMinimoParcela calls this method, and
		// validation here could loop back into it.
		this.recalcularValorParcelas( false, false );
	}

	/**
	 * Seleciona parcela do agregado, caso não exista cria nova parcela associada ao agregado
	 * 
	 * @param id
	 * @return Caso criou nova parcela, retorna verdadeiro
	 */
	public boolean selecionarParcela( final String id ) throws WSException
	{
		boolean isNew;
		try
		{
			isNew = false;
			// An empty or non-numeric id always creates a new installment. A numeric id with no
			// match also creates one.
			if ( StringUtils.isNotEmpty( id ) && NumberUtils.isNumber( id ) )
			{
				final long idOrdem = Long.parseLong( id );
				this.parcelaSelecionada = this.parcelaComponent.getItem( idOrdem );

				if ( this.parcelaSelecionada == null )
				{
					this.adicionaParcela( true );
					isNew = true;
				}
			}
			else
			{
				this.adicionaParcela( true );
				isNew = true;
			}
		}
		finally
		{
			// The listener is notified even when creation throws, with whatever selection exists
			// at that moment.
			this.notifyParcela( );
		}
		return isNew;
	}

	@Override
	public void validarParcelamento( final EntityValidatorTemplate val ) throws ValidationException
	{
		// Valida a lista de parcelas, o total das parcelas e a quantidade
		// de parcelas da condição de pagamento
		if ( !this.pluginParcela.isAtivo( ) )
		{

			val.get( "tblParcelasPedido" ).add( new NotListEmpityValidator( ) ).value( this.parcelaComponent.getItens( ) );

			// verifica valor total do pedido
			final BigDecimal valorTotalParcelas = this.getValorTotalParcelas( );
			val.get( "tblParcelasPedido" ).add( new TrueValidator( "standard.pedidoconfig.parcelas.msg.numero.parcelas.minimo.condicao" ) )
					.value( valorTotalParcelas.compareTo( this.pedidoAggregate.getValorTotalPedido( ) ) == 0 );

			if ( this.parcelaPorCondicaoPagamento.isAtivo( ) && this.condicaoPagamentoLogic.hasValue( ) )
			{
				final long numeroParcelas = this.condicaoPagamentoLogic.getNumeroParcelas( );
				final long numeroParcelasMaximo = this.condicaoPagamentoLogic.getNumeroParcelasMaximo( );

				val.get( "tblParcelasPedido" ).add( new TrueValidator( "standard.pedidoconfig.parcelas.msg.numero.parcelas.minimo.condicao" ) )
						.value( this.parcelaComponent.count( ) >= numeroParcelas );
				val.get( "tblParcelasPedido" ).add( new TrueValidator( "standard.pedidoconfig.parcelas.msg.numero.parcelas.maximo.condicao" ) )
						.value( this.parcelaComponent.count( ) <= numeroParcelasMaximo );
			}
		}

	}

	/**
	 * A null value fails with a generic not-null message and false fails with keyMessage. Any
	 * non-Boolean value passes.
	 */
	class TrueValidator implements FieldValidator
	{
		private String keyMessage;

		public TrueValidator( final String keyMessage )
		{
			this.keyMessage = keyMessage;
		}

		public void isValid( final Object value ) throws FieldValidationException
		{
			if ( value == null )
				throw new FieldValidationException( "validation.object.notnull", value );

			if ( value instanceof Boolean )
			{
				final boolean valor = (Boolean)value;
				if ( !valor )
				{
					throw new FieldValidationException( this.keyMessage, value );
				}
			}
		}
	}

	private BigDecimal getValorTotalParcelas( )
	{
		BigDecimal valorTotalParcelas = BigDecimal.ZERO;
		for ( final PedidoConfigParcelaAggregate parcela : this.parcelaComponent.getItens( ) )
		{
			valorTotalParcelas = valorTotalParcelas.add( parcela.getValor( ) );
		}
		return valorTotalParcelas;
	}

	public int getNumeroParcelas( )
	{
		return this.parcelaComponent.count( );
	}

	/**
	 * Desmarca o valor alterado de todas as parcelas e recalcula seus valores
	 */
	public void redistribuirParcelas( ) throws WSException
	{
		if ( this.getNumeroParcelas( ) > 0 )
		{

			for ( final PedidoConfigParcelaAggregate parcela : this.parcelaComponent.getItens( ) )
			{
				parcela.setIdnValorAlterado( false );
			}
			this.recalcularValorParcelas( false, false );
		}
	}

	public boolean isParcelamentoEditavel( ) throws WSException
	{
		// Editable unless the payment condition fixes the count (minimum ≥ maximum) while the
		// condition-based control is active.
		return !this.parcelaPorCondicaoPagamento.isAtivo( ) || !this.condicaoPagamentoLogic.hasValue( ) || this.condicaoPagamentoLogic.getNumeroParcelas( ) < this.condicaoPagamentoLogic.getNumeroParcelasMaximo( );
	}

	/**
	 * Remove todas as parcelas existentes
	 */
	public void removerTodasParcelas( )
	{

		// Nothing is cleared unless the condition-based control is active and a condition is set.
		// The map is cleared directly, and parcelaSelecionada is left as it is.
		if ( this.parcelaPorCondicaoPagamento.isAtivo( ) && this.condicaoPagamentoLogic.hasValue( ) )
		{
			this.parcelaComponent.getMap( ).clear( );
		}
	}

}
