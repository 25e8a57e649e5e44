package com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosCadastroTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.to.DadosIniciaisPedidoEntregaPorPedidoTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.to.PedidoEntregaTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.validation.api.EntityValidatorTemplate;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import com.dorrotec.util.api.to.CamposTO;

/**
 * Facade for deliveries at the whole-order level. Most alterarEntregaXxx methods take a
 * confirmarAlteracao flag whose effect is left to the implementation. Methods declared with throws
 * Exception may fail on any change, so callers must handle it.
 */
public interface IPedidoEntregaPorPedidoFacade {

    /**
     * Altera uma Entrega.
     * @param pedidoEntrega Objeto contendo dados da entrega
     * @throws Exception
     */
    public abstract void alterarEntrega(PedidoEntregaTO pedidoEntrega) throws Exception;
    
    /**
     * Overload of alterarEntrega that takes an explicit confirmarAlteracao flag. The one-argument
     * form leaves that choice to the implementation.
     */
    public abstract void alterarEntrega(PedidoEntregaTO pedidoEntrega, boolean confirmarAlteracao) throws Exception;
    
    /**
     * Altera a data carregamento da entrega.
     * 
     * @param dataCarregamento Data carregamento da entrega
     * @throws Exception
     */
    public void alterarEntregaData(Date dataCarregamento, boolean confirmarAlteracao) throws Exception;
    
    /**
     * Has the same parameters as alterarEntregaData but is a separate operation in this contract.
     * Neither one may be assumed to delegate to the other.
     */
    public void alterarEntregaDataCarregamento(Date dataCarregamento, boolean confirmarAlteracao) throws Exception;
    
    /**
     * Altera o local de entrega do pedido.
     * 
     * @param idParceiroLocalEntrega idParceiroLocalEntrega
     * @throws Exception
     */
    public abstract void alterarEntregaLocal(String idParceiroLocalEntrega, boolean confirmarAlteracao) throws Exception;
    
    /**
     * Altera o valor do frete do parceiro
     * @param valorFrete Valor do frete na entrega
     * @throws Exception
     */
    public abstract void alterarEntregaValorFrete(BigDecimal valorFrete, boolean confirmarAlteracao) throws Exception;

    
    /**
     * Altera o operador logistico do frete do parceiro
     * @param operadorLogistico OperadorLogistico na entrega
     * @throws Exception
     */
    public abstract void alterarEntregaOperadorLogistico(String operadorLogistico, boolean confirmarAlteracao) throws Exception;
    
    /**
     * Altera o tipo de transporte do parceiro
     * @param tipoTransporte Tipo de transporte na entrega
     * @throws Exception
     */
    public abstract void alterarEntregaTipoTransporte(String tipoTransporte, boolean confirmarAlteracao) throws Exception;
    
    /**
     * Altera a transportadora de entrega
     * @param idParceiroTransportador Parceiro Transportador
     * @throws Exception
     */
    public abstract void alterarEntregaTransportadora(String idParceiroTransportador, boolean confirmarAlteracao) throws Exception;
    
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
    public PedidoEntregaTO getEntrega(String idEntrega) throws Exception;
    
    /**
     * Seta o observacao da entrega do pedido.
     * 
     * @param observacao Instrucao para entrega 
     */
    public void alterarEntregaObservacao(String observacao, boolean confirmarAlteracao) throws Exception;
    
    /**
     * Carrega a List com todos os locais de retiradas referente a um parceiro
     * sendo utilizado para popular combo
     * 
     * @throws Exception
     */
    public void alterarLocalEntregaList() throws Exception;
    
    /**
     * Confirma as alteracoes efetuadas no objeto auxiliar 
     * 
     */
    public void confirmarAlteracoesVOTemporario() throws Exception;
    
    /**
     * Confirma as alteracoes efetuadas no objeto auxiliar 
     * 
     */
    public void confirmarAlteracoesVOTemporario(boolean validar) throws Exception;

    /**
     * Retorna a lista dos dados iniciais para carregar os dados das entregas do pedido.
     * 
     * @return DadosIniciaisPedidoEntregaTO
     */
    public DadosIniciaisPedidoEntregaPorPedidoTO getDadosIniciaisPedidoEntregaTO() throws Exception;
 
    /**
     * Retorna a sigla da entidade de configuracao do pedido.
     * 
     * @return String
     */
    public String getSglOrigemPedido();
    
    /**
     * Indica se o pedido esta finalizado.
     * @return boolean
     */
    public boolean isFinalizado();
    
    /**
     * Seta o valor do isseEntregaFutura do pedidoentrega dentro do pedidoentregavo temporario.
     * 
     * @param isseEntregaFutura Valor
     */
    public abstract void alterarEntregaFutura(byte isseEntregaFutura);
    
    /**
     * Returns the delegator through which IPedidoEntregaPorPedidoFacadeListener instances are
     * registered and notified.
     */
    public EventDelegatorFactory.IEventDelegator<IPedidoEntregaPorPedidoFacadeListener> getEventDelegatorPedidoEntrega();
    
    /**
     * Atualiza campos da tela de acordo com a necessidade.
     * @param isEdicao
     */
    public void atualizarCampos(boolean isEdicao);
    
    /**
     * Indica se deve ser ignorada a configuracao para informar o parceiro destino e por padrao pegar o rateio.
     * @return boolean
     */
    public boolean isPermiteCadastrarConfigEntity();
    
    /**
     * Indica se deve ser ignorada a configuracao para informar o parceiro destino e por padrao pegar o rateio.
     * @return boolean
     */
    public boolean isPermiteEditarConfigEntity();
    
    /**
     * Indica se o pedido permite cadastrar/editar entregas
     * @return
     */
    public boolean isPermiteCadastrar();
    
    /**
     * Indicates whether deleting a delivery is allowed. It is checked separately from
     * isPermiteCadastrar.
     */
    public boolean isPermiteExcluir();
    
    /**
     * Retorna a lista de entregas do dataBinding.
     * @return List<PedidoEntregaTO>
     * @throws Exception Excessao.
     */
    public List<PedidoEntregaTO> getEntregas() throws Exception;
    
    /**
     * Atualiza a lista de Transportadora conforme rateioId selecionado
     * 
     * @throws Exception
     */
    public void alterarTransportadoraList() throws Exception;
    
    /**
     * Retorna os dados do parceiro cliente da Negociacao
     * @return
     */
    public DadosCadastroTO getDadosCadastro() throws Exception;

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
    
    /**
     * Permite adicionar uma nova entrega 
     * 
     * @return
     * @throws Exception
     */
    public boolean isPermitidoAdicionarEntrega() throws Exception;

	/**
	 * Supplies the EntityValidatorTemplate the implementation uses. The parameter is final only
	 * inside the implementing method.
	 */
	public void setValidator(final EntityValidatorTemplate validator);


	boolean isCampoValidoParaTela(CamposTO to);

	boolean isCampoValidoParaCadastrar(CamposTO to);

	boolean isCampoEditavel(CamposTO to);

	void confirmarAlteracoesVOTemporario(boolean validarCampos, boolean emptyEntrega) throws Exception;

}
