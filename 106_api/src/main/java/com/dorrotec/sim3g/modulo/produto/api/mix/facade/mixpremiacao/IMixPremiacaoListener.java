package com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixpremiacao;

import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ProdutoResumoTO;
import com.dorrotec.sim3g.modulo.produto.api.mix.to.MixPremiacaoTO;
import com.dorrotec.sim3g.modulo.produto.api.mix.to.MixTO;

import java.util.List;

/**
 * Callbacks carrying MixPremiacaoTO, MixTO and ProdutoResumoTO lists. None of them declares a
 * checked exception, so implementations cannot throw one.
 */
public interface IMixPremiacaoListener {

	public void atualizaItensPremiacao(final List<MixPremiacaoTO> premiacao);

	public void atualizaMix(final List<MixTO> mix);

	public void atualizaItemGravado(List<MixPremiacaoTO> mixPremiacaoTO);

	public void atualizaProdutos(List<ProdutoResumoTO> locaisTO);


}
