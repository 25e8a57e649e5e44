/*
 * Describes the payment condition chosen in an order configuration. The getters report its code,
 * description, instalment counts and intervals, day counts, percentages, minimum values and price
 * column. onValueChanged receives the identity of the newly chosen condition.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.condicaopagamento;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntity;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigBusca;
import com.dorrotec.util.api.exception.WSException;

import java.math.BigDecimal;

/**
 * Interface do serviço para buscar dados de uma condição de pagamento de acordo com as regras e filtros da configuração
 * de pedido
 *
 */
public interface IPedidoConfigCondicaoPagamentoLogic extends IPedidoConfigBusca
{
    String getCodigo();

    BigDecimal getColunaPreco();

    String getDescricao();

    long getDiaFixoParcela();

    Identity<CondicaoPagamentoEntity> getIdCondicaoPagamento();

    long getIntervaloMaxParcela();

    long getIntervaloMinParcela();

    long getNumeroDiasEntreParcelas();

    long getNumeroDiasPriParcela();

    long getNumeroParcelas();

    long getNumeroParcelasMaximo();

    BigDecimal getPercentualAcrescimo();

    BigDecimal getPercentualDesconto();

    BigDecimal getPercentualJuros();

    BigDecimal getPrazoMedio();

    BigDecimal getPrazoSugerido();

    BigDecimal getQuantidadeMinima();

    String getSglTipoCondicao();

    BigDecimal getValorMinimo();

    BigDecimal getValorMinimoParcela();

    /**
     * Selecting a condition goes through this method. The getters above only report what the
     * implementation stored here, so call it before reading them.
     */
    void onValueChanged(Identity<CondicaoPagamentoEntity> identity) throws WSException;
}
