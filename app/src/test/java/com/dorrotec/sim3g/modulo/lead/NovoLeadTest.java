package com.dorrotec.sim3g.modulo.lead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.support.v7.widget.RecyclerView;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalLeadService;
import com.dorrotec.sim3g.entity.api.model.Lead;
import com.dorrotec.sim3g.modulo.lead.android.api.activity.LeadActivity;
import com.dorrotec.sim3g.modulo.lead.android.api.activity.LeadListagemActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * A new lead from the list's floating button: saving without the required name is refused and
 * writes nothing; with the name it is saved and the list shows it.
 */
public class NovoLeadTest extends ProgramaComLeads {

	@Test
	public void novoLeadSemNomeERecusadoEComNomeEGravado() throws Exception {
		Profiles.actives.addProfile(false, "START_LEAD_OPORTUNIDADE");
		LeadListagemActivity listagem = abrirPeloMenu(IMenuPrincipalLeadService.class, LeadListagemActivity.class);
		RecyclerView lista = lista(listagem.getWindow().getDecorView());
		esperar(lista, 2);
		// the floating button opens the lead form
		botaoFlutuante(listagem.getWindow().getDecorView()).performClick();
		// the list starts it from a background task
		Intent pedido = proximaTela(listagem);
		assertEquals(LeadActivity.class.getName(), pedido.getComponent().getClassName());
		LeadActivity tela = Robolectric.buildActivity(LeadActivity.class, pedido).setup().get();
		Object frame = getField(tela, "frame");
		for (int i = 0; i < 200 && ((RadioGroup) getField(frame, "rgTipoPessoa")).getCheckedRadioButtonId() < 0; i++) {
			Thread.sleep(20);
			Shadows.shadowOf(Looper.getMainLooper()).idle();
		}
		((RadioGroup) getField(frame, "rgTipoPessoa")).check(1);

		// saved without a name: refused, nothing written
		Shadows.shadowOf(tela).clickMenuItem(10);
		esperarTarefa();
		assertFalse(tela.isFinishing());
		assertEquals(2, new QueryBuilder(Lead.class).getLista().size());

		((EditText) getField(frame, "txtNome")).setText("Joana Prado");
		Shadows.shadowOf(tela).clickMenuItem(10);
		esperarTarefa();
		assertTrue(tela.isFinishing());
		// back on the list, which reloads the leads
		Shadows.shadowOf(listagem).receiveResult(pedido, Activity.RESULT_OK, null);
		esperar(lista, 3);
		assertEquals("[Joana Prado, Mariana Souza, Padaria Central]", nomes(lista).toString());
	}

}
