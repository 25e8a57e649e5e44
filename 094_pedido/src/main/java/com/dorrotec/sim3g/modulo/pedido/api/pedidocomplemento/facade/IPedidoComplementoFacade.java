/*
 * Declares what a caller uses to read the limits and initial data of an order complement, and to
 * change it either one field at a time or as a whole PedidoComplementoTO. Notifications go through
 * the delegator returned by getEventDelegatorPedidoComplemento, which is typed to
 * IPedidoComplementoFacadeListener. Most single-field setters pair the new value with a boolean
 * and declare only ValidationException. criarVOTemporario and confirmarAlteracoesVOTemporario
 * declare the broader Exception.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidocomplemento.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosCadastroTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidocomplemento.to.DadosIniciaisPedidoComplementoTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidocomplemento.to.PedidoComplementoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.Date;

public interface IPedidoComplementoFacade {
	public void criarVOTemporario(boolean deveRecarregarPedido) throws Exception;

	void confirmarAlteracoesVOTemporario() throws Exception;

	/**
	 *
	 * @return DadosCadastroTO - DadosCadastroTO - DadosCadastroTO
	 * @throws Exception
	 */
	public DadosCadastroTO getDadosCadastro() throws Exception;

	/**
	 *
	 * @return int
	 */
	public int getQtdeMaximaCaracteresNumeroPedidoCliente();


	public int getQtdeMaximaCaracteresNumeroPedido();

	public int getQtdeMaximaCaracteresObservacaoPedido();

	public int getQtdeMaximaCaracteresObservacaoNotaFiscal();

	public int getQtdeMaximaCaracteresObservacaoExpedicao();

	public int getQtdeMaximaCaracteresObservacaoCondicao();

	public int getDiasMaximoVencimentoPedido();

	public boolean isFinalizado();

	/**
	 * Returns a delegator whose type parameter is IPedidoComplementoFacadeListener, so only
	 * implementations of that interface fit it.
	 */
	public EventDelegatorFactory.IEventDelegator<IPedidoComplementoFacadeListener> getEventDelegatorPedidoComplemento();

	/**
	 * Each alterar method here takes a value and a boolean and declares only the checked
	 * ValidationException, so a caller handling a rejected value needs to catch just that type.
	 */
	public void alterarFilialRetirada(String idFilialRetirada, boolean deveValidar) throws ValidationException;

	public void alterarFilialFaturamento(String idFilialFaturamento, boolean deveValidar) throws ValidationException;

	public void alterarNumeroPedidoCliente(String numeroPedidoCliente, boolean deveValidar) throws ValidationException;

	public void alterarObservacaoPedido(String observacaoPedido, boolean deveValidar) throws ValidationException;

	public void alterarObservacaoNotaFiscal(String observacaoNotaFiscal, boolean deveValidar) throws ValidationException;

	public void alterarObservacaoExpedicao(String observacaoExpedicao, boolean deveValidar) throws ValidationException;

	public void alterarDataVencimentoPedido(Date dataVencimentoPedido, boolean deveValidar) throws ValidationException;

	/**
	 * Unlike the single-field setters, this takes no argument and declares the general Exception.
	 */
	public void alterarFilialRetiradaEFaturamentoList() throws Exception;

	public void alterarValidator(EntityValidatorTemplate validator);

	public void alterarComplemento(PedidoComplementoTO posAlterado) throws Exception ;

	/**
	 *
	 * @return DadosIniciaisPedidoComplementoTO
	 */
	public DadosIniciaisPedidoComplementoTO getDadosIniciaisPedidoComplementoTO()throws Exception;

	public String getSglOrigemPedido();


	public String getDataHoraFinalizacao() throws Exception;
	
	public int getQtdeMaximaCaracteresObservacaoSituacao();

	public void alterarObservacaoCondicao (String observacaoCondicao,boolean deveValidar) throws ValidationException;


	/**
	 * Has the same shape as the other single-field setters, but its boolean is named validar
	 * rather than deveValidar.
	 */
	void alterarObservacaoSituacao(String observacaoSituacao, boolean validar) throws ValidationException;
}
