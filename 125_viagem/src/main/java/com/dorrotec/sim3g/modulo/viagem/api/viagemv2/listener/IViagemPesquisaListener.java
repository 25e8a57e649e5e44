/*
 * Search callbacks that do not extend the grid listener. One method delivers the ViagemPesquisaTO
 * result list, and one removes an entry by its long id.
 */
package com.dorrotec.sim3g.modulo.viagem.api.viagemv2.listener;

import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemPesquisaTO;

import java.util.List;

public interface IViagemPesquisaListener {

	public void atualizarViagemList(final List<ViagemPesquisaTO> viagemList);

	public void removerViagem(long idViagem);
}
