/*
 * Callbacks for local lists: two get ClienteLocalTO lists, and one gets MixParceiroLocalTO lists,
 * the same type the mix-local facade stores.
 */
package com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixlocal;

import com.dorrotec.sim3g.modulo.parceiro.api.clientelocal.to.ClienteLocalTO;
import com.dorrotec.sim3g.modulo.produto.api.mix.to.MixParceiroLocalTO;

import java.util.List;

public interface IMixLocalListener {

	void atualizaLocalParceiro(List<ClienteLocalTO> local);

	void atualizaLocalGravado(List<MixParceiroLocalTO> locaisTO);

	void atualizaLocaisMixJSON(List<ClienteLocalTO> local);

}
