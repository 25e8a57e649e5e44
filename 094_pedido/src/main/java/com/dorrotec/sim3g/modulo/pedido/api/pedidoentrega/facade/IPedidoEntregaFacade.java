package com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.facade;

import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.to.DadosIniciaisPedidoEntregaTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.to.PedidoEntregaTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Facade for the delivery of an order. Each alterarEntregaXxx method takes a forcarAlteracao flag
 * whose effect is left to the implementation. Per the method docs, confirmarAlteracoesVOTemporario
 * confirms the changes made to the auxiliary object, and alterarPedidoProduto sets the
 * pedidoentrega those changes apply to. Unlike the per-order facade, getEntrega here also takes
 * sglOrigemPedido.
 */
public interface IPedidoEntregaFacade {
	
    /**
     * Altera uma Entrega.
     * @param pedidoEntrega Objeto contendo dados da entrega
     * @throws Exception
     */
    public abstract void alterarEntrega(PedidoEntregaTO pedidoEntrega) throws Exception;
    
    /**
     * Altera a data carregamento da entrega.
     * 
     * @param dataCarregamento Data carregamento da entrega
     * @throws Exception
     */
    public void alterarEntregaData(Date dataCarregamento, boolean forcarAlteracao) throws Exception;
    
    /**
     * Altera o local de entrega do pedido.
     * 
     * @param idParceiroLocalEntrega idParceiroLocalEntrega
     * @throws Exception
     */
    public abstract void alterarEntregaLocal(String idParceiroLocalEntrega, boolean forcarAlteracao) throws Exception;
    
    /**
     * Altera o valor do frete do parceiro
     * @param valorFrete Valor do frete na entrega
     * @throws Exception
     */
    public abstract void alterarEntregaValorFrete(BigDecimal valorFrete, boolean forcarAlteracao) throws Exception;

    
    /**
     * Altera o operador logistico do frete do parceiro
     * @param operadorLogistico OperadorLogistico na entrega
     * @throws Exception
     */
    public abstract void alterarEntregaOperadorLogistico(String operadorLogistico, boolean forcarAlteracao) throws Exception;
    
    /**
     * Altera o tipo de transporte do parceiro
     * @param tipoTransporte Tipo de transporte na entrega
     * @throws Exception
     */
    public abstract void alterarEntregaTipoTransporte(String tipoTransporte, boolean forcarAlteracao) throws Exception;
    
    /**
     * Altera a transportadora de entrega
     * @param idParceiroTransportador Parceiro Transportador
     * @throws Exception
     */
    public abstract void alterarEntregaTransportadora(String idParceiroTransportador, boolean forcarAlteracao) throws Exception;
    
    /**
     * Seleciona a entrega em edicao, visualizacao ou remocao
     * @param idEntrega  Chave unica da entrega
     * @throws Exception
     */
    public abstract void selecionarEntrega(String idEntrega) throws Exception;
    
    /**
     * Remove a entrega na base de dados
     * 
     * @param idEntrega Chave unica da entrega
     * @throws Exception
     */
    public abstract void removerEntrega(String idEntrega) throws Exception;
    
    /**
     * Retorna a entrega
     * @throws Exception
     */
    public PedidoEntregaTO getEntrega(String sglOrigemPedido, String idEntrega) throws Exception;
    
    /**
     * Seta o observacao da entrega do pedido.
     * 
     * @param observacao Instrucao para entrega 
     */
    public void alterarEntregaObservacao(String observacao, boolean forcarAlteracao) throws Exception;
    
    /**
     * Seta o pedidoentrega do pedidoentregavo temporario.
     * 
     * @param pedidoEntrega PedidoEntregaTO utilizado para os métodos de alterarEntregaXxx 
     */
    public void alterarPedidoProduto(String pedidoEntrega);
    
    /**
     * Carrega a List com todos os locais de retiradas referente a um parceiro
     * sendo utilizado para popular combo
     * 
     * @param sglOrigemPedido Siggla de configuracao da origem do pedido
     * @throws Exception
     */
    public void alterarLocalEntregaList(String sglOrigemPedido) throws Exception;
    
    /**
     * Confirma as alteracoes efetuadas no objeto auxiliar 
     * 
     */
    public void confirmarAlteracoesVOTemporario() throws Exception;    
    
    /**
     * Retorna a lista dos dados iniciais para carregar os dados das entregas do pedido.
     * 
     * @return DadosIniciaisPedidoEntregaTO
     */
    public DadosIniciaisPedidoEntregaTO getDadosIniciaisPedidoEntregaTO() throws Exception;
 
    /**
     * Retorna a sigla da entidade de configuracao do pedido.
     * 
     * @return String
     */
    public String getSglOrigemPedido();
    
    /**
     * Retorna a quantidade maxima de caracteres da observacao de entrega
     * 
     * @return int
     */
    public int getQtdeMaxCaracteresObservacaoEntrega();
    
    /**
     * Indica se o pedido esta finalizado.
     * @return boolean
     */
    public boolean isFinalizado();
    
    /**
     * Returns the delegator through which IPedidoEntregaFacadeListener instances are registered
     * and notified of delivery changes.
     */
    public EventDelegatorFactory.IEventDelegator<IPedidoEntregaFacadeListener> 
    	getEventDelegatorPedidoEntrega();
}
