/*
 * Callback contract for receiving PesquisaResultadoTO values, either one at a time or as a full
 * list, through two separately named methods.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.listener;

import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaResultadoTO;

import java.util.List;

public interface IPesquisaListener {
    
    void atualizarPesquisaResultado(final PesquisaResultadoTO pesqResTO);
    
    void atualizarPesquisaResultadoLista(final List<PesquisaResultadoTO> pesqResultadoTOList);
    
}
