/*
 * Declares the operations for building, editing, validating, numbering and removing an order's
 * installments. It also exposes an event delegator typed to IPedidoParcelaFacadeListener, which
 * links this facade to the callbacks declared there. Apart from getDadosIniciaisPedidoParcelaTO,
 * no method returns installment data; the rest return void, boolean or a long. Nearly every method
 * declares throws Exception, so callers must handle checked failures broadly.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidoparcela.facade;

import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoparcela.to.DadosIniciaisPedidoParcelaTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.Date;

public interface IPedidoParcelaFacade {

	public void criarSugestaoPedidoParcelaVOList() throws Exception;
	
	public DadosIniciaisPedidoParcelaTO getDadosIniciaisPedidoParcelaTO()
			throws Exception;

	public void gravarParcela(String chave, Date dataVencimento,
			BigDecimal valorParcela, String idTipoCobranca) throws Exception;
	
	public void adicionarParcela(BigDecimal valorParcela,boolean dataValcimento) throws Exception;
	
	public void adicionarParcela()throws Exception;

	/**
	 * removerParcela is overloaded on a String and a BigDecimal, so a call with a bare null
	 * literal is ambiguous and will not compile without a cast.
	 */
	public void removerParcela(String chave)throws Exception;
	
	public void removerParcela(BigDecimal idClassePreco) throws Exception;
	
	public void alteraNumeroParcela(BigDecimal numeroParcela)throws Exception;

	/**
	 * The delegator's type parameter is the listener interface, so anything registered through it
	 * must implement IPedidoParcelaFacadeListener.
	 */
	public EventDelegatorFactory.IEventDelegator<IPedidoParcelaFacadeListener> getEventDelegatorPedidoParcela();

	public void isPermitidoDataParcela(Date dataParcela) throws Exception;
	
	public boolean isFinalizado();
	
	public void validaDadosObrigatoriosParcela() throws ValidationException, LogicException;

	public void selecionaParcela(String idRegistro) throws Exception;

	public void validarDataVencimentoParcela(Date dataParcela) throws ValidationException;
	
	public void validaDadosObrigatoriosPedidoParcela(Date dataVencimento) throws ValidationException, Exception;
	
	/**
	 * index is a primitive long and cannot be null, unlike the BigDecimal value passed with it.
	 */
	public void isPermitidoValorParcela(long index, BigDecimal valor) throws Exception;
	
	public long getNumeroMaximoParcelas()  throws Exception;
	
	public boolean isPermitidoNovaParcela(long index) throws Exception;

}
