/*
 * Calls getQueryPadrao twice on the same PedidoConfigMoedaQuery: first with a direct filter on
 * IDNPADRAO, expecting a query, then with no direct filters, expecting null. The second call
 * checks that the instance carries nothing over from the first.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoNivelTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.moeda.PedidoConfigMoedaQuery;

import java.util.Arrays;
import java.util.List;
import java.util.SortedSet;

import org.junit.Test;

/**
 * The currency's default search, run twice on the one query service: the second setup has no
 * default filter, so it gives no default query.
 */
public class PedidoConfigMoedaQueryTest {

	@Test
	public void buscaPadraoSemFiltroPadraoNaoHerdaABuscaAnterior() {
		WsConfigPedidoFiltro padrao = new WsConfigPedidoFiltro();
		padrao.setFieldName("IDNPADRAO");
		padrao.setOperador(3L);
		PedidoConfigMoedaQuery query = new PedidoConfigMoedaQuery();

		// Both calls pass the same arguments except the filters, so the filter list alone explains
		// the different results.
		assertNotNull(query.getQueryPadrao(filtros(padrao), null, false, 0));
		assertNull(query.getQueryPadrao(filtros(), null, false, 0));
	}

	/**
	 * Only getFiltrosDiretosList returns data, namely the given filters as a fixed-size list;
	 * every other method returns null.
	 */
	private static IConfigPedidoFiltroBuscaVO filtros(final WsConfigPedidoFiltro... diretos) {
		return new IConfigPedidoFiltroBuscaVO() {
			public SortedSet<Long> getNiveis() { return null; }
			public WsConfigPedidoNivelTO getNivel(long ordem) { return null; }
			public List<WsConfigPedidoFiltro> getFiltrosDiretosList() { return Arrays.asList(diretos); }
			public WsConfigPedidoFiltro getFiltroDireto(long ordem) { return null; }
			public List<WsConfigPedidoFiltro> getFiltroNiveisList() { return null; }
		};
	}
}
