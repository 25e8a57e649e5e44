/*
 * Callback contract for receiving PesquisaTO updates, either as a single object or as a whole list
 * at once.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.listener;

import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaTO;

import java.util.List;

public interface IPesquisaListagemListener {

    void atualizarPesquisaLista(final PesquisaTO pesquisaTO);
    public void atualizarPesquisaLista(List<PesquisaTO> pesquisaTOList);
    
}
