/*
 * Runs the signature screen end to end. The message box is opened from the main menu with empty
 * message tables, and menu item 200 must start AssinaturaActivity. The screen is built, its check
 * box and text are filled, and its R2.id.id_2 view is clicked. The stored signature is then read
 * back through the signature facade for the logged-in user.
 */
package com.dorrotec.sim3g.modulo.mensagem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dorrotec.R2;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Mensagem;
import com.dorrotec.sim3g.entity.api.model.MensagemDestinatario;
import com.dorrotec.sim3g.entity.api.model.MensagemGrupoPermissao;
import com.dorrotec.sim3g.entity.api.model.MensagemUsuarioAssinatura;
import com.dorrotec.sim3g.entity.api.model.MensagemUsuarioPermissao;
import com.dorrotec.sim3g.modulo.menu.ProgramaComUsuarioLogado;
import com.dorrotec.sim3g.modulo.mensagem.android.api.MensagemMainActivity;
import com.dorrotec.sim3g.modulo.mensagem.android.api.assinatura.AssinaturaActivity;
import com.dorrotec.sim3g.modulo.mensagem.android.api.service.MenuPrincipalMensagemService;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IAssinaturaFacadeFactory;
import com.dorrotec.sim3g.modulo.mensagem.api.to.MensagemUsuarioAssinaturaTO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * The message box's signature option: the user writes her signature, asks for it in her
 * messages and saves; it is hers when the screen opens again.
 */
public class AssinaturaTest extends ProgramaComUsuarioLogado {

	@Override
	protected void gravarDadosDoModulo() throws Exception {
		// Each message entity is written with no records, so the signature read back can only come
		// from this test's save.
		gravarDat(Mensagem.class);
		gravarDat(MensagemDestinatario.class);
		gravarDat(MensagemUsuarioPermissao.class);
		gravarDat(MensagemGrupoPermissao.class);
		gravarDat(MensagemUsuarioAssinatura.class);
	}

	@Test
	public void gravaAAssinaturaDaUsuaria() throws Exception {
		MensagemMainActivity caixa = abrirPeloMenu(MenuPrincipalMensagemService.class, MensagemMainActivity.class);
		// ShadowActivity.clickMenuItem returns whether the item was handled, so the assertion
		// fails if the box does not handle item 200.
		assertTrue(Shadows.shadowOf(caixa).clickMenuItem(200));
		Intent aberta = Shadows.shadowOf(caixa).getNextStartedActivity();
		assertEquals(AssinaturaActivity.class.getName(), aberta.getComponent().getClassName());
		AssinaturaActivity tela = Robolectric.buildActivity(AssinaturaActivity.class, aberta).setup().get();

		((CheckBox) tela.findViewById(R2.id.id_0)).setChecked(true);
		((EditText) tela.findViewById(R2.id.id_1)).setText("Att, Maria");
		// The screen must be finishing after the click before the stored values are checked.
		tela.findViewById(R2.id.id_2).performClick();
		assertTrue(tela.isFinishing());

		// The checked box must come back as isIncluirMensagemResposta true, and the typed text as
		// the description.
		MensagemUsuarioAssinaturaTO gravada = ServiceManager.get(IAssinaturaFacadeFactory.class).create(usuario.getIdUsuario()).getDadosIniciaisAssinatura();
		assertEquals("Att, Maria", gravada.getDescricao());
		assertTrue(gravada.isIncluirMensagemResposta());
	}
}
