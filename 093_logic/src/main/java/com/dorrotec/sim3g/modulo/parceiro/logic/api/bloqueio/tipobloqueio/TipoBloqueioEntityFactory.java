/*
 * Builds lock type entities from three sources: the persistence model, the transfer object, or a
 * bare id. The model and transfer object overloads return null for null input, so a lookup that
 * finds nothing stays null all the way to the caller.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio.tipobloqueio;

import com.dorrotec.sim3g.entity.api.model.TipoBloqueio;
import com.dorrotec.sim3g.modulo.parceiro.api.tipobloqueio.to.TipoBloqueioTO;

public class TipoBloqueioEntityFactory {

    public TipoBloqueioEntity create(TipoBloqueio tipoBloqueio) {
        return tipoBloqueio == null ? null : new TipoBloqueioEntity(tipoBloqueio.getIdTipoBloqueio(),
                tipoBloqueio.getDescricao(), tipoBloqueio.getSglTipoBloqueio(),
                tipoBloqueio.getSglTipoSemaforo(), tipoBloqueio.getCodigo(),
                tipoBloqueio.getIdnAtivo(), tipoBloqueio.getIdnRequerAprovacao(),
                tipoBloqueio.getIdnRequerAutorizacao(), tipoBloqueio.getIdnPermiteIniciarPedido(),
                tipoBloqueio.getIdnPermiteFinalizaPedido());
    }

	public TipoBloqueioEntity create(TipoBloqueioTO to) {
		return to == null ? null : new TipoBloqueioEntity(to.getId(), to.getDescricao(), to.getSglTipoBloqueio(),
				to.getSglTipoSemaforo(), to.getCodigo(), to.getIdnAtivo(), to.getIdnRequerAprovacao(),
				to.getIdnRequerAutorizacao(), to.getIdnPermiteIniciarPedido(), to.getIdnPermiteFinalizaPedido());
	}

	/**
	 * Gives an entity that holds only the id: the strings are null and the flags are 0. A null id
	 * throws NullPointerException from longValue().
	 */
	public TipoBloqueioEntity create(Long id) {
		return new TipoBloqueioEntity(id.longValue(),null,null,null,null);
	}

}
