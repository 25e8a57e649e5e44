package com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixtipologia;

import com.dorrotec.sim3g.modulo.parceiro.api.local.to.TipologiaTO;
import com.dorrotec.sim3g.modulo.produto.api.mix.to.MixTipologiaTO;

import java.util.List;

/**
 * Callbacks carrying MixTipologiaTO lists and TipologiaTO lists from the parceiro module.
 */
public interface IMixTipologiaListener {
	void atualizaMixTipologiasJSON(List<MixTipologiaTO> mixTipologias);

	void atualizaTipologias(List<TipologiaTO> tipologias);

	public void atualizaItemGravado(List<MixTipologiaTO> mixPremiacaoTO);
}
