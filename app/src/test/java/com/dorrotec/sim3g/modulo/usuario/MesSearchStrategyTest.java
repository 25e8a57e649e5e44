/*
 * Fetches the registered month search strategy from the service registry, as the search component
 * does, and checks that a call with no search term returns twelve rows. The logged-in user whose
 * id is passed comes from the inherited base class.
 */
package com.dorrotec.sim3g.modulo.usuario;

import static org.junit.Assert.assertEquals;

import com.dorrotec.android.util.DynamicParams;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.menu.ProgramaComUsuarioLogado;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.IMesSearchStrategy;
import com.dorrotec.util.api.to.TableTO;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The month search, as the search component asks the registered strategy for it.
 */
public class MesSearchStrategyTest extends ProgramaComUsuarioLogado {

	@Test
	public void semTermoListaOsDozeMeses() throws Exception {
		IMesSearchStrategy strategy = ServiceManager.get(IMesSearchStrategy.class);
		List<String> campos = Arrays.asList("descricao");
		// The same one-field list is passed for both field arguments, and the user's id is taken
		// from the inherited logged-in user.
		List<TableTO> meses = strategy.getResult(false, campos, campos, new DynamicParams(), -1L, usuario.getIdUsuario());
		assertEquals(12, meses.size());
	}
}
