package com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosCadastroTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.to.DadosIniciaisPedidoEntregaPorPedidoProdutoTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.to.PedidoEntregaTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Facade for deliveries of a single order item. Operations are keyed by idPedidoProduto or
 * idEntrega, and most alterarEntregaXxx methods take a validar flag whose effect is left to the
 * implementation. Per the method docs, alterarPedidoProduto selects the item these changes apply
 * to, and confirmarAlteracoesVOTemporario confirms them. Unlike the whole-order facade,
 * getDadosCadastro here declares no exception.
 */
public interface IPedidoEntregaPorPedidoProdutoFacade {

    /**
     * Altera uma Entrega.
     * @param pedidoEntregaTO Objeto contendo dados da entrega
     * @throws Exception
     */
    public abstract void alterarEntrega(PedidoEntregaTO pedidoEntregaTO) throws Exception;
    
    /**
     * Altera a data carregamento da entrega.
     * 
     * @param dataCarregamento Data carregamento da entrega
     * @throws Exception
     */
    public void alterarEntregaData(Date dataCarregamento, boolean validar) throws Exception;
    
    /**
     * Has the same parameters as alterarEntregaData but is a separate operation in this contract.
     * Neither one may be assumed to delegate to the other.
     */
    public void alterarEntregaDataCarregamento(Date dataCarregamento, boolean validar) throws Exception;
    
    /**
     * Altera o local de entrega do negociacao.
     * @param idParceiroLocalEntrega idParceiroLocalEntrega
     * @throws Exception
     */
    public abstract void alterarEntregaLocal(String idParceiroLocalEntrega, boolean validar) throws Exception;
    
    /**
     * Altera o valor do frete do parceiro
     * @param valorFrete Valor do frete na entrega
     * @throws Exception
     */
    public abstract void alterarEntregaValorFrete(BigDecimal valorFrete, boolean validar) throws Exception;
    
    /**
     * Altera o operador logistico do frete do parceiro
     * @param operadorLogistico OperadorLogistico na entrega
     * @throws Exception
     */
    public abstract void alterarEntregaOperadorLogistico(String operadorLogistico, boolean validar) throws Exception;
    
    /**
     * Altera o tipo de transporte do parceiro
     * @param tipoTransporte Tipo de transporte na entrega
     * @throws Exception
     */
    public abstract void alterarEntregaTipoTransporte(String tipoTransporte, boolean validar) throws Exception;
    
    /**
     * Altera a transportadora de entrega
     * @param idParceiroTransportador Parceiro Transportador
     * @throws Exception
     */
    public abstract void alterarEntregaTransportadora(String idParceiroTransportador, boolean validar) throws Exception;
    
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
    public PedidoEntregaTO getEntregaPorItem(String idPedidoProduto, String idEntrega) throws Exception;
    
    /**
     * Seta o observacao da entrega do negociacao.
     * 
     * @param observacao Instrucao para entrega 
     */
    public void alterarEntregaObservacao(String observacao, boolean validar) throws Exception;
    
    /**
     * Seta o pedidoprodutoentrega do entregaTO.
     * 
     * @param idPedidoProduto PedidoProdutoProdutoEntregaTO utilizado para os métodos de alterarEntregaXxx
     */
    public void alterarPedidoProduto(String idPedidoProduto);
    
    /**
     * Carrega objeto AlterarLocalEntregaListPorItem
     * @throws Exception
     */
    public void alterarLocalEntregaListPorItem(String idPedidoProduto) throws Exception;
    
    /**
     * Carrega a List com as transportadoras referentes ao item do pedido
     * sendo utilizado para popular combo
     * 
     * @param idPedidoProduto Chave unica do item do pedido
     * @throws Exception
     */
    public void alterarTransportadoraListPorItem(String idPedidoProduto) throws Exception;
    
    /**
     * Confirma as alteracoes efetuadas no objeto auxiliar 
     * 
     */
    public void confirmarAlteracoesVOTemporario() throws Exception;    
    
    /**
     * Retorna a lista dos dados iniciais para carregar os dados das entregas do negociacao.
     * 
     * @return DadosIniciaisPedidoEntregaTO
     */
    public DadosIniciaisPedidoEntregaPorPedidoProdutoTO getDadosIniciaisPedidoEntregaTO() throws Exception;
    
    /**
     * Retorna a sigla da entidade de configuracao do negociacao.
     * 
     * @return String
     */
    public String getSglOrigemPedido();
    
    /**
     * Indica se o negociacao esta finalizado.
     * @return boolean
     */
    public boolean isFinalizado();
    
    /**
     * Returns the delegator through which IPedidoEntregaPorPedidoProdutoFacadeListener instances
     * are registered and notified.
     */
    public EventDelegatorFactory.IEventDelegator<IPedidoEntregaPorPedidoProdutoFacadeListener> getEventDelegatorPedidoEntrega();
    
    /**
     * Atualiza campos da tela de acordo com a necessidade.
     * @param atualizar
     */
    public void atualizarCampos(boolean atualizar);
    
    /**
     * Indica se deve permitir editar a configEntity para informar o parceiro proprio ou considerar o rateio como proprio.
     * @return boolean
     */
    public boolean isPermiteEditarConfigEntity();
    
    /**
     * Indica se deve permitir cadastrar a configEntity para informar o parceiro proprio ou considerar o rateio como proprio.
     * @return boolean
     */
    public boolean isPermiteCadastrarConfigEntity();
    
    /**
     * Indica se o pedido permite cadastrar/editar entregas.
     * @return
     */
    public boolean isPermiteCadastrar();
    
    /**
     * Retorna os dados do parceiro cliente da Negociacao
     * @return
     */
    public DadosCadastroTO getDadosCadastro();

    /**
     * Seta o idEntregaVo para a entrega
     * @param idEntregaVo
     */
    public void setIdEntregaVo(Long idEntregaVo);

    /**
     * Retorna o idEntregaVo referenciado para se utilizar na configuracao do campo
     * @return
     */
    public Long getIdEntregaVo();
    
    /**
     * 
     * Indica se os campos estao editaveis
     * @return
     */
    public boolean isCamposEditaveis();

    /**
     * Indica se todos os campos de entrega estao validos no contexto da tela de pedido
     * 
     * @return
     */
    public boolean isCamposValidosParaTela();
    
    //TODO rever necessidade
    /**
     * Valida os dados do item do pedido.
     * 
     * @param pedidoEntregaTO
     * @param lancarExcessao
     * @throws Exception
     */
    public void validarDadosPedidoEntrega(PedidoEntregaTO pedidoEntregaTO, boolean lancarExcessao) throws Exception;
    
    /**
     * Permite adicionar uma nova entrega para o item 
     * 
     * @param idPedidoProduto
     * @return
     * @throws Exception
     */
    public boolean isPermitidoAdicionarEntrega(String idPedidoProduto)throws Exception;
    
    /**
     * 
     * @return Indica se é permitido excluir
     */
    public boolean isPermitidoExcluir();
    
}
