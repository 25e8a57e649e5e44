/*
 * Base class for the chat tests. In the parent's data hook it saves user 8 locally and starts a
 * ServidorConversa holding users 7 and 8, one conversation from 8 to 7 with one encrypted message.
 * It also saves the parameters that point the app at that server, and an @After method stops the
 * server. The static helpers step the main looper with pauses, find views of a type in a view tree
 * and join their texts. abrirConversa and enviar use these helpers to open the chat through the
 * listing and to tap send.
 */
package com.dorrotec.sim3g.modulo.notificacao;

import static com.dorrotec.sim3g.modulo.controleacesso.ProgramaInstalado.parametro;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrotec.android.view.widget.WsFloatingActionButton;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.menu.ProgramaComUsuarioLogado;
import com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.ConversaListagemActivity;
import com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.chat.usuario.ConversaChatUsuarioActivity;
import com.dorrotec.sim3g.modulo.notificacao.android.impl.service.MenuPrincipalNotificacaoService;
import com.dorrotec.stubs.conversa.ServidorConversa;
import com.dorrotec.util.api.WsMessageEncrypt;

import java.util.List;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * The chat between users, on the chat server (the stand-in on this machine, where the setting
 * sim3gm.webservice.base.url points), which holds Maria's conversation with João and his message
 * to her; the setting of notifications is on, polling every second. Subclasses open the
 * conversation as Maria does: from the conversations page of the notifications screen.
 */
public abstract class ProgramaComConversa extends ProgramaComUsuarioLogado {

	/**
	 * Created in gravarDadosDoModulo and read by the subclasses for message counts and notified
	 * state.
	 */
	protected ServidorConversa servidor;
	/**
	 * Id returned by the server for the saved conversation. Subclasses count messages under it,
	 * compare new conversation ids against it and, cast to int, use it as the notification id.
	 */
	protected long idConversa;

	@Override
	protected void gravarDadosDoModulo() throws Exception {
		Usuario joao = new Usuario();
		joao.setPK(8L);
		joao.setLogin("joao");
		joao.setNome("João");
		joao.setPerfilAcesso(usuario.getPerfilAcesso());
		gravarDat(Usuario.class, usuario, joao);
		servidor = new ServidorConversa();
		servidor.adicionarUsuario(7L, "Maria");
		servidor.adicionarUsuario(8L, "João");
		idConversa = servidor.adicionarConversa(8L, 7L);
		// The message body is passed through WsMessageEncrypt.encryptString with the conversation
		// id's text as key before the server stores it.
		servidor.adicionarMensagem(8L, idConversa, WsMessageEncrypt.encryptString(String.valueOf(idConversa), "Bom dia, Maria"));
		// Parameters 90 to 92 set the web service base URL to this server's address and the two
		// notification settings to "1", all saved in one gravarDat call.
		Parametro url = parametro(90L, "sim3gm.webservice.base.url", servidor.getUrlBase());
		Parametro notificar = parametro(91L, "sim3gm.notificacao.idnutilizarnotificacao", "1");
		Parametro intervalo = parametro(92L, "sim3gm.notificacao.intervalobuscaregistro", "1");
		gravarDat(Parametro.class, url, notificar, intervalo);
	}

	@After
	public void pararServidor() {
		// servidor stays null if the data hook failed before creating it, and the null check keeps
		// this teardown from throwing a second exception.
		if (servidor != null) {
			servidor.parar();
		}
	}

	/** Opens the notifications screen from the menu, turns to the conversations page and taps the chat. */
	protected ConversaChatUsuarioActivity abrirConversa() throws Exception {
		ConversaListagemActivity listagem = abrirPeloMenu(MenuPrincipalNotificacaoService.class, ConversaListagemActivity.class);
		esperar();
		achar(listagem.getWindow().getDecorView(), ViewPager.class).setCurrentItem(1);
		esperar();
		// The last RecyclerView in tree order is taken as the conversation list, and it must hold
		// exactly the one saved conversation.
		List<RecyclerView> listas = todas(listagem.getWindow().getDecorView(), RecyclerView.class);
		RecyclerView conversas = listas.get(listas.size() - 1);
		assertEquals(1, conversas.getAdapter().getItemCount());
		// The list is measured and laid out by hand at 480 by 800 so that its first item has a
		// child view to click.
		conversas.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		conversas.layout(0, 0, 480, 800);
		conversas.getChildAt(0).performClick();
		// proximaTela gives the intent the click started. The intent must name the chat activity,
		// which is then built with setup so the test gets a running screen.
		Intent proxima = proximaTela(listagem);
		assertEquals(ConversaChatUsuarioActivity.class.getName(), proxima.getComponent().getClassName());
		ConversaChatUsuarioActivity chat = Robolectric.buildActivity(ConversaChatUsuarioActivity.class, proxima).setup().get();
		esperar();
		return chat;
	}

	protected static void enviar(ConversaChatUsuarioActivity chat) throws Exception {
		achar(chat.getWindow().getDecorView(), WsFloatingActionButton.class).performClick();
		esperar();
	}

	/**
	 * Thirty rounds of idling the main looper and sleeping 50 ms, about 1.5 s in all, let
	 * background work post its results. The last idle runs whatever arrived during the final
	 * sleep.
	 */
	protected static void esperar() throws InterruptedException {
		for (int i = 0; i < 30; i++) {
			Shadows.shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		Shadows.shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Returns the first match in depth-first order. With no match, get(0) throws
	 * IndexOutOfBoundsException.
	 */
	protected static <T extends View> T achar(View view, Class<T> tipo) {
		return todas(view, tipo).get(0);
	}

	/**
	 * Adds the view itself when it is of the type, then recurses into each child in index order,
	 * so a parent always comes before its descendants.
	 */
	protected static <T extends View> List<T> todas(View view, Class<T> tipo) {
		List<T> achadas = new java.util.ArrayList<T>();
		if (tipo.isInstance(view)) {
			achadas.add(tipo.cast(view));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				achadas.addAll(todas(((ViewGroup) view).getChildAt(i), tipo));
			}
		}
		return achadas;
	}

	/**
	 * Appends every TextView's text in tree order, each followed by " | ". For example, texts "A"
	 * and "B" give "A | B | ", which callers search with contains.
	 */
	protected static String textos(View view) {
		StringBuilder textos = new StringBuilder();
		for (TextView texto : todas(view, TextView.class)) {
			textos.append(texto.getText()).append(" | ");
		}
		return textos.toString();
	}
}
