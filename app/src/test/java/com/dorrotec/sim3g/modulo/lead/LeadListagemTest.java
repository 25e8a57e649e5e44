package com.dorrotec.sim3g.modulo.lead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.FloatingActionButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalLeadService;
import com.dorrotec.sim3g.entity.api.model.Lead;
import com.dorrotec.sim3g.entity.api.model.LeadAnexo;
import com.dorrotec.sim3g.entity.api.model.LeadHistorico;
import com.dorrotec.sim3g.entity.api.model.UsuarioHierarquia;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidade;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidadeCampo;
import com.dorrotec.sim3g.modulo.lead.android.api.activity.LeadActivity;
import com.dorrotec.sim3g.modulo.lead.android.api.activity.LeadListagemActivity;
import com.dorrotec.sim3g.modulo.lead.android.impl.service.MenuPrincipalLeadService;
import com.dorrotec.sim3g.modulo.lead.api.lead.LeadTO;
import com.dorrotec.sim3g.modulo.menu.ProgramaComUsuarioLogado;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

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
		for (int i = 0; i < 200 && lista.getAdapter().getItemCount() == 0; i++) {
			Thread.sleep(20);
			Shadows.shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("[Mariana Souza, Padaria Central]", nomes(lista).toString());

		// the search view hands each text change to the frame's filter (a Filter: its own thread)
		((com.dorrotec.android.view.adapter.WsRecyclerAdapter<?, ?, ?>) lista.getAdapter()).filtrar("pada");
		for (int i = 0; i < 100 && lista.getAdapter().getItemCount() != 1; i++) {
			Thread.sleep(20);
			Shadows.shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("[Padaria Central]", nomes(lista).toString());
	}

}
