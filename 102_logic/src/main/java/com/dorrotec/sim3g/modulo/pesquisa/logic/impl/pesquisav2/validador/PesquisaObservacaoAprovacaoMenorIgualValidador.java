/*
 * Rejects an approval observation value that is above the response value by throwing
 * PesquisaObservacaoAprovacaoInvalidaException with a localized message. A null response skips
 * every check.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisav2.validador;

import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.exception.PesquisaObservacaoAprovacaoInvalidaException;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisa.model.IPesquisaObservacaoAprovacaoValidador;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class PesquisaObservacaoAprovacaoMenorIgualValidador implements IPesquisaObservacaoAprovacaoValidador {

    @Override
    public void validar(BigDecimal valorObservacao, BigDecimal valorResposta) {
        if (valorResposta != null) {
            // A present response requires an observation, and this test must come first, because
            // compareTo on a null receiver throws a NullPointerException.
            if (valorObservacao == null) {
                throw new PesquisaObservacaoAprovacaoInvalidaException(AppMessages.get("pesquisav2.msg.obversavao.aprovacao.valor.nao.informado"));
            }
            // Only a strictly larger observation fails: with a response of 10, an observation of
            // 10 gives 0 and passes, while 10.5 gives 1 and throws.
            if (valorObservacao.compareTo(valorResposta) > 0) {
                throw new PesquisaObservacaoAprovacaoInvalidaException(AppMessages.get("pesquisav2.msg.obversavao.aprovacao.valor.invalido.menor.ou.igual", DecimalUtils.formatar(valorResposta)));
            }
        }
    }
}
