/*
 * Chain that stamps the result's start time first, then runs
 * BuscaPesquisaPerguntaCabecalhoPorPesquisaBO and BuscaPesquisaPerguntaNormaisPorPesquisaBO in
 * that order.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.ACommandChain;

public class InicializaFormPesquisasBOChain extends ACommandChain {

    protected void prepare() {
		add(new InicializaDataHoraPesquisaResultadoBO());
		add(new BuscaPesquisaPerguntaCabecalhoPorPesquisaBO());
		add(new BuscaPesquisaPerguntaNormaisPorPesquisaBO());
    }
}
