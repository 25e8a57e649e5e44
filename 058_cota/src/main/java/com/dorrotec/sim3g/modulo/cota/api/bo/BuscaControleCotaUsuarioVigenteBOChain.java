/*
 * Chains, in order, the lookup that sets CONTROLECOTA, which throws when it is missing or
 * inactive, and then BuscaControleCotaUsuarioPorUsuarioPorCotaBO.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.ACommandChain;

public class BuscaControleCotaUsuarioVigenteBOChain extends ACommandChain {

	protected void prepare() {

		add(new BuscaControleCotaVigentePorProdutoELocalFilialBO());

		add(new BuscaControleCotaUsuarioPorUsuarioPorCotaBO());

	}

}
