/*
 * Tests of the lead edit screen, run through Robolectric. Each screen test opens the lead list
 * from the main menu and waits until its two seeded leads are loaded. It then asks the list to
 * open lead 501 and builds a LeadActivity from the intent that the list started. The fixture comes
 * from ProgramaComLeads, but lead 501 is written again with registration data, and the profile
 * rules are widened. The last test skips the screens and works on the lead facade directly.
 */
package com.dorrotec.sim3g.modulo.lead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.content.Intent;
import android.widget.EditText;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalLeadService;
import com.dorrotec.sim3g.entity.api.model.Lead;
import com.dorrotec.sim3g.modulo.lead.android.api.activity.LeadActivity;
import com.dorrotec.sim3g.modulo.lead.android.api.activity.LeadListagemActivity;
import com.dorrotec.sim3g.modulo.lead.api.lead.and.ILeadFacadeAnd;
import com.dorrotec.sim3g.modulo.lead.api.lead.and.ILeadFacadeFactoryAnd;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.parceiro.CadastroClienteActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * An existing lead: opened from the list, its name is changed and saved; opened again, the
 * conversion hands it to the client registration.
 */
public class EdicaoLeadTest extends ProgramaComLeads {

	@Override
	protected String[] regrasDoPerfil() {
		// This list replaces the base class's list rather than adding to it. The three lead rules
		// of ProgramaComLeads are therefore repeated here, before the conversion and client
		// add/edit rules.
		return new String[] { Module.LEAD.regra, "mobile.regra.acesso.lead.visualizar", "mobile.regra.acesso.lead.adicionareditar",
				"mobile.regra.acesso.lead.converteremcliente", "mobile.regra.acesso.cliente.adicionareditar" };
	}

	@Override
	protected void gravarDadosDoModulo() throws Exception {
		// The base class writes both leads first. The Lead records are then written again: 501 now
		// carries a registration date and hour, and 502 is unchanged.
		super.gravarDadosDoModulo();
		// as the sync brings it: registered a month ago
		Lead mariana = lead(501L, "Mariana Souza", null);
		// 30L * 86400000L is thirty days in milliseconds (2,592,000,000). The long literals keep
		// the product from overflowing an int.
		mariana.setDataCadastro(new java.util.Date(System.currentTimeMillis() - 30L * 86400000L));
		mariana.setHoraCadastro("09:30:00");
		gravarDat(Lead.class, mariana, lead(502L, "", "Padaria Central"));
	}

	@Test
	public void oLeadEditadoEGravadoEAConversaoAbreOCadastroDeClienteComEle() throws Exception {
		Profiles.actives.addProfile(false, "START_LEAD_OPORTUNIDADE");
		LeadListagemActivity listagem = abrirPeloMenu(IMenuPrincipalLeadService.class, LeadListagemActivity.class);
		esperar(lista(listagem.getWindow().getDecorView()), 2);
		// the lead's card opens it
		listagem.abrirTelaLead(501L);
		esperarTarefa();
		// The same request intent is kept and reused later to open lead 501 a second time for the
		// conversion.
		Intent pedido = proximaTela(listagem);
		LeadActivity tela = Robolectric.buildActivity(LeadActivity.class, pedido).setup().get();
		esperarTarefa();
		// The name field is reached by reflection: first the activity's private field "frame",
		// then that frame's "txtNome".
		EditText nome = (EditText) getField(getField(tela, "frame"), "txtNome");
		assertEquals("Mariana Souza", nome.getText().toString());
		nome.setText("Mariana Souza Lima");
		// After menu item 10 and the background task, the screen must be finishing. A query by
		// idLead 501 must also return the new name, so the edit has to reach the database and not
		// only the view.
		Shadows.shadowOf(tela).clickMenuItem(10);
		esperarTarefa();
		assertTrue(tela.isFinishing());
		assertEquals("Mariana Souza Lima", ((Lead) new QueryBuilder(Lead.class).field("idLead", 501L).getLista().get(0)).getNome());

		// opened again, it converts into a client: the client registration opens with the lead
		LeadActivity conversao = Robolectric.buildActivity(LeadActivity.class, pedido).setup().get();
		esperarTarefa();
		// Menu item 30 is clicked on a freshly built screen. The next started intent must target
		// CadastroClienteActivity and carry idLead 501 as a long extra.
		Shadows.shadowOf(conversao).clickMenuItem(30);
		esperarTarefa();
		Intent cadastro = proximaTela(conversao);
		assertEquals(CadastroClienteActivity.class.getName(), cadastro.getComponent().getClassName());
		assertEquals(501L, cadastro.getLongExtra("idLead", 0));
	}

	@Test
	public void oTelefoneDigitadoPedeConfirmacaoAoVoltarSemGravar() throws Exception {
		Profiles.actives.addProfile(false, "START_LEAD_OPORTUNIDADE");
		LeadListagemActivity listagem = abrirPeloMenu(IMenuPrincipalLeadService.class, LeadListagemActivity.class);
		esperar(lista(listagem.getWindow().getDecorView()), 2);
		listagem.abrirTelaLead(501L);
		esperarTarefa();
		LeadActivity tela = Robolectric.buildActivity(LeadActivity.class, proximaTela(listagem)).setup().get();
		esperarTarefa();
		EditText telefone = (EditText) getField(getField(tela, "frame"), "txtTelefone");
		// the field re-masks itself when it takes the focus, then the phone is typed
		telefone.requestFocus();
		telefone.setText("4133334444");
		// back without saving asks first, so the typed phone is not lost
		tela.onBackPressed();
		esperarTarefa();
		// The test passes only if the screen is still open after back is pressed.
		assertFalse(tela.isFinishing());
	}

	@Test
	public void outroLeadSelecionadoSubstituiOAnterior() throws Exception {
		// The facade is created with id 77 and the logged-in user's key. Lead 501 is selected,
		// then 502; the initial data must then hold 502, so the second selection has to replace
		// the first.
		ILeadFacadeAnd facade = ServiceManager.get(ILeadFacadeFactoryAnd.class).create(77L, usuario.getPK());
		facade.selecionarLead(501L);
		facade.selecionarLead(502L);
		assertEquals(Long.valueOf(502L), facade.getDadosIniciais().getLeadTO().getIdLead());
	}
}
