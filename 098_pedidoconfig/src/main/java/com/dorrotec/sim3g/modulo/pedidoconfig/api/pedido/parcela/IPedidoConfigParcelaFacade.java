/*
 * Covers the installments of the order being configured: adding, removing, reordering and
 * selecting installments, changing due date, value, count, charge type and payment condition, and
 * then recalculating, redistributing or validating them. Installments are identified by String
 * ids, unlike the Long ids of the delivery facade, and changes are reported through
 * IPedidoConfigParcelaFacadeListener via the event delegator.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.parcela;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.parcela.PedidoConfigParcelaDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.parcela.PedidoConfigParcelaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Interface de comunicação entre o controller e a camada de negócio de parcelamento do pedido.
 *
 */
public interface IPedidoConfigParcelaFacade {

    /**
     * The flag lets the caller choose whether installment values are recalculated after the new
     * installment is added.
     */
    void adicionaParcela(boolean recalcularParcelas) throws WSException;

    void alterarCondicaoPagamento() throws WSException;

    void alterarDataVencimento(Date dataVencimento) throws WSException;

    void alterarOrdem(long novaPosicao) throws WSException;

    /**
     * The installment count is passed as a BigDecimal, not an int, even though getNumeroParcelas
     * returns an int.
     */
    void alterarQuantidadeParcelas(BigDecimal qtde) throws WSException;

    void alterarTipoCobranca(String idListaPrecoCobranca) throws WSException;

    void alterarValor(BigDecimal valor) throws WSException;

    void atualizarParcelas() throws WSException;

    List<ComboTO> buscarTipoCobranca() throws WSException;

    void confirmarParcela();

    PedidoConfigParcelaDadosIniciaisTO getDadosIniciaisParcela();

    EventDelegatorFactory.IEventDelegator<IPedidoConfigParcelaFacadeListener> getEventDelegator();

    String getIdParcelaSelecionada();

    int getNumeroParcelas();

    List<PedidoConfigParcelaTO> getParcelaTOList() throws WSException;

    boolean isParcelaExistente(String idParcela);

    boolean isParcelamentoEditavel() throws WSException;

    void recalcularValorParcelas(boolean other, boolean force) throws WSException;

    void redistribuirParcelas() throws WSException;

    /**
     * Only removal by id declares ValidationException; the temporary and remove-all variants
     * declare no checked exception.
     */
    void removerParcela(String idParcela) throws WSException, ValidationException;

    void removerParcelaTemporaria();

    void removerTodasParcelas();

    void removerUltimaParcela() throws WSException;

    /**
     * Returns a boolean result, unlike the void selecionarEntrega of the delivery facade.
     */
    boolean selecionarParcela(String idParcela) throws WSException;

    /**
     * Findings go to the supplied validator, and ValidationException lets a failure also propagate
     * directly.
     */
    void validarParcelamento(EntityValidatorTemplate validator) throws ValidationException;

    void validarValorTotalPedidoSeAtingiuValorMinimoParcela() throws WSException;
}
