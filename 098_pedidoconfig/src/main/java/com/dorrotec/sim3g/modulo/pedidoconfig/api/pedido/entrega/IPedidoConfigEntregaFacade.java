/*
 * Contract for editing the deliveries of an order being configured: adding, selecting, cloning,
 * removing and validating deliveries, moving products between them, and changing delivery header
 * fields such as dates, freight type, partners and money values. Several calls, such as
 * existeEntregaSelecionada, selecionarEntrega and clonarEntregaSelecionada, revolve around a
 * currently selected delivery. Results are pushed back through IPedidoConfigEntregaListener,
 * reachable either as a single listener or through the event delegator. Most changes declare
 * WSException, and those that can reject input also declare ValidationException.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.entrega;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.exception.QuantidadeMultiplaException;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EAtualizarTela;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigEntregaDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigEntregaProdutoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigEntregaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IPedidoConfigEntregaFacade {
    void adicionarEntrega() throws WSException;

    void adicionarPedidoProdutoEntrega(IPedidoConfigPedidoProdutoEntregaVO vo) throws WSException;

    void alterarDataCarregamento(Date dataCarregamento) throws WSException, ValidationException;

    void alterarDataColeta(Date dataColeta) throws WSException, ValidationException;

    void alterarDataEntrega(Date dataEntrega) throws WSException, ValidationException;

    /**
     * Takes the same argument and declares the same exceptions as alterarDataEntrega, so callers
     * must still handle ValidationException.
     */
    void alterarDataEntregaSemValidacao(Date dataEntrega) throws WSException, ValidationException;

    void alterarEntregaFutura(boolean entregaFutura) throws WSException;

    /**
     * Items are keyed here by a Long, not by Identity<PedidoProduto>. This is the only change
     * method in the facade that can raise QuantidadeMultiplaException, and it does not declare
     * WSException.
     */
    void alterarItemQuantidade(Long key, BigDecimal quantidade) throws QuantidadeMultiplaException, ValidationException;

    void alterarLocalEntrega(String localEntrega) throws WSException;

    void alterarNomeTransportador(String nomeTransportador) throws WSException;

    void alterarObservacaoEntrega(String observacao) throws WSException;

    void alterarParceiroEntrega(String parceiroEntrega) throws WSException;

    void alterarParceiroOperadorLogistico(String parceiroOperadorLogistico) throws WSException;

    void alterarParceiroRedespacho(String parceiroRedespacho) throws WSException;

    void alterarParceiroTransportador(String parceiroTransportador) throws WSException;

    void alterarTipoFrete(String idTipoFrete) throws WSException;

    /**
     * This overload adds an explicit flag for whether the freight value is recalculated when the
     * freight type changes.
     */
    void alterarTipoFrete(String idTipoFrete, boolean recalcularValorFrete) throws WSException;

    void alterarValorDespesa(BigDecimal valorDespesa) throws WSException;

    void alterarValorFrete(BigDecimal valorFrete) throws WSException;

    void alterarValorSeguro(BigDecimal valorSeguro) throws WSException;

    void atualizarEntrega() throws WSException;

    /**
     * The flag lets the caller request that the delivery be removed when it ends up empty.
     */
    void atualizarEntrega(boolean removerEntregaSeVazia) throws WSException;

    List<PedidoConfigEntregaProdutoTO> buscarEntregaProdutos(Long idEntrega) throws WSException;

    /**
     * Unlike buscarEntregaProdutos, this returns combo entries and declares no checked exception.
     */
    List<ComboTO> buscarEntregas();

    void clonarEntregaSelecionada() throws WSException, ValidationException;

    void confirmarEntrega() throws WSException;

    boolean existeEntregaSelecionada();

    Map<String, Double> getCampos();

    PedidoConfigEntregaDadosIniciaisTO getDadosIniciaisTO();

    Date getDataColeta();

    Date getDataEntrega();

    IPedidoConfigPedidoProdutoEntregaVO getEntregaPedidoProdutoVO(Identity<PedidoProduto> pedidoProduto);

    List<PedidoConfigEntregaTO> getEntregaTOList() throws WSException;

    /**
     * Listener callbacks can come through this delegator or through the single listener held by
     * setListener and getListener.
     */
    EventDelegatorFactory.IEventDelegator<IPedidoConfigEntregaListener> getEventDelegator();

    Long getIdLocalOperadorLogistico();

    Long getIdTipoFrete();

    PedidoConfigEntregaProdutoTO getItem(Identity<PedidoProduto> pedidoProduto);

    IPedidoConfigEntregaListener getListener();

    Long getLocalVendaIdUnidadeFederativa();

    String getObservacaoEntrega();

    BigDecimal getPercentualTipoFrete();

    List<PedidoConfigEntregaProdutoTO> getProdutoEntregaList();

    int getQuantidadeEntregas();

    String getSglTipoFrete();

    BigDecimal getValorFrete();

    /**
     * The answer depends on which screen tab, given as EAtualizarTela, is being checked.
     */
    boolean isNecessarioAtualizarEntrega(EAtualizarTela aba) throws WSException;

    /**
     * Both ids are boxed Longs; going by the parameter names, the first is the target delivery and
     * the second is the one items are moved from.
     */
    void moverItens(Long idEntrega, Long idEntregaFrom) throws WSException, ValidationException;

    void removerEntrega() throws WSException, ValidationException;

    void removerEntregaTemporaria();

    void removerPedidoProduto(Identity<PedidoProduto> idItemPedido) throws WSException;

    void selecionarEntrega(Long idEntrega) throws WSException;

    void setListener(IPedidoConfigEntregaListener listener);

    /**
     * The validator collects findings, while ValidationException lets a failure also propagate
     * directly.
     */
    void validaCabecalhoEntrega(EntityValidatorTemplate validator) throws ValidationException;

    void validaEntrega(EntityValidatorTemplate validator) throws ValidationException;

    void validaEntrega(EntityValidatorTemplate validator, Long idEntrega) throws ValidationException;

    /**
     * The overloads narrow step by step: no id, then a given delivery id, then that id plus
     * whether its items are validated as well.
     */
    void validaEntrega(EntityValidatorTemplate validator, Long idEntrega, boolean validateItens) throws ValidationException;

    /**
     * Takes no validator, so failures can only surface as ValidationException.
     */
    void validaEntregaSelecionada() throws ValidationException;
}
