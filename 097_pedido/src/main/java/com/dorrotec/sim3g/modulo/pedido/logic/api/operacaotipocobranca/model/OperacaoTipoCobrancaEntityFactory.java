/*
 * Converts a persisted OperacaoTipoCobranca into an OperacaoTipoCobrancaEntity, returning null for
 * null input.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.operacaotipocobranca.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.vo.OperacaoValorVO;
import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.sim3g.entity.api.model.OperacaoTipoCobranca;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.TipoCobrancaEntity;

public class OperacaoTipoCobrancaEntityFactory {

    public OperacaoTipoCobrancaEntity create(OperacaoTipoCobranca operacao) {
        OperacaoTipoCobrancaEntity entity;

        if (operacao == null) {
            entity = null;
        } else {

            // Dereferences getOperacao() with no null check, so the row must have a linked
            // operation before it reaches this line.
            String sglOperacao = operacao.getOperacao().getSglOperacao();

            // Bundles value, minimum, maximum and the calculation-base percentage, in that order,
            // into one value object.
            OperacaoValorVO valor = new OperacaoValorVO(operacao.getValor(), operacao.getValorMinimo(),
                    operacao.getValorMaximo(), operacao.getPercentualBaseCalculo());

            // The validity object is built from the start and end dates whether or not either date
            // is set.
            VigenciaVO vigencia = new VigenciaVO(operacao.getDataInicioVigencia(), operacao.getDataFimVigencia());

            Identity<TipoCobrancaEntity> tipoCobranca = Identity.createFrom(operacao.getTipoCobranca());

            entity = new OperacaoTipoCobrancaEntity(operacao.getPK(), sglOperacao, valor, vigencia, tipoCobranca);
        }

        return entity;
    }

}
