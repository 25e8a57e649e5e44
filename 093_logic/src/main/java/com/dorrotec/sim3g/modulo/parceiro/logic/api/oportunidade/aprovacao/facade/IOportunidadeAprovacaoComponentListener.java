/*
 * Callback contract for components that must be told when one opportunity approval row has been
 * updated.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.facade;

import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.query.OportunidadeAprovacaoVO;

public interface IOportunidadeAprovacaoComponentListener {
    void aprovacaoAtualizada(OportunidadeAprovacaoVO oportunidadeAprovacao);
}
