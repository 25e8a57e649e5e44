/*
 * Prepares the new-advance screen: it puts the currency symbol text under SIMBOLOMONETARIO and
 * runs BuscaViagemPorPKBO ahead of InicializaTelaAdiantamentoBO, which reads VIAGEM.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.adiantamento;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.util.entidade.CSetBO;
import com.dorrotec.sim3g.modulo.viagem.api.bo.viagem.BuscaViagemPorPKBO;
import com.dorrotec.util.api.AppMessages;

/**
 * Cria um adiantamento novo para ser exibido na tela.
 */
public class InicializaTelaAdiantamentoBOChain extends ACommandChain {

    protected void prepare() {
        add(new CSetBO("SIMBOLOMONETARIO", AppMessages.get("simbolo.monetario")));
        add(new BuscaViagemPorPKBO());
        add(new InicializaTelaAdiantamentoBO());
    }
}
