/*
 * Rejects an approval observation value that is below the response value by throwing
 * PesquisaObservacaoAprovacaoInvalidaException with a localized message. A null response skips
 * every check.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisav2.validador;

import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.exception.PesquisaObservacaoAprovacaoInvalidaException;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisa.model.IPesquisaObservacaoAprovacaoValidador;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class PesquisaObservacaoAprovacaoMaiorIgualValidador implements IPesquisaObservacaoAprovacaoValidador {

    @Override
    public void validar(BigDecimal valorObservacao, BigDecimal valorResposta) {
        if (valorResposta != null) {
            // This null test runs before compareTo, which would otherwise throw a
            // NullPointerException instead of the localized error.
            if (valorObservacao == null) {
                throw new PesquisaObservacaoAprovacaoInvalidaException(AppMessages.get("pesquisav2.msg.obversavao.aprovacao.valor.nao.informado"));
            }
            // compareTo ignores scale, so 10.0 against a response of 10.00 passes. Against a
            // response of 10, 9.99 gives -1 and throws, with the response formatted into the
            // message.
            if (valorObservacao.compareTo(valorResposta) < 0) {
                throw new PesquisaObservacaoAprovacaoInvalidaException(AppMessages.get("pesquisav2.msg.obversavao.aprovacao.valor.invalido.maior.ou.igual", DecimalUtils.formatar(valorResposta)));
            }
        }
    }
}
