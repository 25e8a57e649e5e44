package com.dorrotec.sim3g.modulo.agricola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.modulo.agricolav2.android.api.activity.NovoProjetoAgricolaActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * A new agricultural project (v2) from the visit (v3) of a client on a rural property: the
 * AGRICOLA tab's button opens the new project screen for the visit's local, whose project, saved
 * through the agricultural facade, is the client's and is listed in the tab on return; a second
 * project of the same harvest and crop on that local is refused with the facade's message.
 */
public class NovoProjetoAgricolaTest extends ProgramaComPropriedadeRural {

	@Override
	protected String[] regrasDoPerfil() {
		return new String[] { Module.ATENDIMENTO.regra, "mobile.regra.acesso.cliente.atendimento" };
	}

	@Override
	protected void gravarRegistrosDoModulo() throws Exception {
		super.gravarRegistrosDoModulo();
		// no project yet
		gravarDat(ProjetoAgricola.class);
	}

	@Test
	public void oProjetoNovoEDoClienteNoLocalEApareceNaAbaAgricola() throws Exception {
		AtendimentoActivity visita = visitaIniciada();
		View aba = abaAgricola(visita);
		NovoProjetoAgricolaActivity novo = novoProjeto(visita, aba);
		Shadows.shadowOf(novo).clickMenuItem(0);
		assertTrue(textosDoDialogo(), esperarAte(novo::isFinishing));

		List<ProjetoAgricola> projetos = todos(ProjetoAgricola.class);
		assertEquals(1, projetos.size());
		assertEquals(50L, projetos.get(0).getParceiro().getPK());
		assertEquals(60L, projetos.get(0).getLocal().getPK());
		assertEquals(84L, projetos.get(0).getSafra().getPK());
		assertEquals(85L, projetos.get(0).getCultura().getPK());
		assertEquals(visita.getIdAtendimento(), projetos.get(0).getAtendimento().getPK());

		// back in the visit, the tab lists it
		Shadows.shadowOf(visita).receiveResult(novo.getIntent(), Shadows.shadowOf(novo).getResultCode(), Shadows.shadowOf(novo).getResultIntent());
		assertTrue(esperarAte(() -> acharTexto(aba, "2026/2027") != null));
	}

	@Test
	public void oSegundoProjetoDaMesmaSafraECulturaNoLocalERecusado() throws Exception {
		ProjetoAgricola existente = new ProjetoAgricola();
		existente.setPK(90L);
		existente.setParceiro(cliente);
		existente.setLocal(sede);
		existente.setSafra(safra);
		existente.setCultura(soja);
		existente.setUsuario(usuario);
		existente.setData(DateUtil.newDate());
		gravarDat(ProjetoAgricola.class, existente);

		AtendimentoActivity visita = visitaIniciada();
		NovoProjetoAgricolaActivity novo = novoProjeto(visita, abaAgricola(visita));
		Shadows.shadowOf(novo).clickMenuItem(0);
		assertTrue(esperarAte(() -> textosDoDialogo().contains(AppMessages.get("standard.agricola.mensagem.gerar.projeto.agricola.safra.cultura.duplicado"))));
		assertFalse(novo.isFinishing());
		assertEquals(1, todos(ProjetoAgricola.class).size());
	}

	/** The AGRICOLA tab, second in the settings' order, shown with its add button. */
	private static View abaAgricola(AtendimentoActivity visita) throws Exception {
		visita.getPager().setCurrentItem(1);
		String adicionar = AppMessages.get("adicionar.projeto.agricola").toUpperCase();
		assertTrue(esperarAte(() -> botao(visita.getPager(), adicionar) != null));
		return visita.getPager();
	}

	/** The tab's add button pressed, the visit's rural local confirmed: the new project screen. */
	private static NovoProjetoAgricolaActivity novoProjeto(AtendimentoActivity visita, View aba) throws Exception {
		botao(aba, AppMessages.get("adicionar.projeto.agricola").toUpperCase()).performClick();
		assertTrue(esperarAte(() -> WsDialogNovo.dialog != null && WsDialogNovo.dialog.isShowing()));
		WsDialogNovo.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Intent paraONovo = proximaTela(visita);
		assertEquals(NovoProjetoAgricolaActivity.class.getName(), paraONovo.getComponent().getClassName());
		assertEquals(60L, paraONovo.getLongExtra("IDLOCAL", 0L));
		return Robolectric.buildActivity(NovoProjetoAgricolaActivity.class, paraONovo).setup().get();
	}
}
