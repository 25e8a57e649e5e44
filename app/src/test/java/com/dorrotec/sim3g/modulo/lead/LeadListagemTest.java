package com.dorrotec.sim3g.modulo.lead;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalLeadService;
import com.dorrotec.sim3g.modulo.lead.android.api.activity.LeadListagemActivity;

import org.junit.Test;

/**
 * The leads of the logged-in user: the main menu's entry opens their list, which the search
 * filters by name, trade name or description.
 */
public class LeadListagemTest extends ProgramaComLeads {

	@Test
	public void listaOsLeadsDaUsuariaEFiltraPeloNome() throws Exception {
		// behind the licence check: a licensed profile with the lead module
		Profiles.actives.addProfile(false, "START_LEAD_OPORTUNIDADE");
		LeadListagemActivity tela = abrirPeloMenu(IMenuPrincipalLeadService.class, LeadListagemActivity.class);
		RecyclerView lista = lista(tela.getWindow().getDecorView());
		// the list loads in a background task (WsViewTask)
		esperar(lista, 2);
		assertEquals("[Mariana Souza, Padaria Central]", nomes(lista).toString());

		// the search view hands each text change to the frame's filter (a Filter: its own thread)
		((com.dorrotec.android.view.adapter.WsRecyclerAdapter<?, ?, ?>) lista.getAdapter()).filtrar("pada");
		esperar(lista, 1);
		assertEquals("[Padaria Central]", nomes(lista).toString());
	}
}
