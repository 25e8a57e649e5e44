/*
 * Tests the client-selection screen reached from the attendance main menu, against the synced base
 * that gravarRegistrosDoModulo fills. The fixture writes three clients of the same client type,
 * each on its own local, but links the logged-in user to only two of them, so the list should hold
 * exactly two names. Each test opens the screen through the menu, polls with esperar until the
 * expected number of groups appears, and reads the names from the expandable list's adapter
 * through nomes. The advanced-search tests open the WsDialogNovo dialog from the menu item, type
 * into its first text field found by campoDeTexto, confirm, and poll until the list shows the
 * expected result.
 */
package com.dorrotec.sim3g.modulo.parceiro;

import static com.dorrotec.sim3g.modulo.controleacesso.ProgramaInstalado.parametro;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;

import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalAtendimentoService;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.entity.api.model.UsuarioHierarquia;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidade;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidadeCampo;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.MenuPrincipalAtendimentoService;
import com.dorrotec.sim3g.modulo.atendimento.ProgramaComBaseSincronizada;
import com.dorrotec.sim3g.modulo.parceiro.android.api.SelecionaClienteNovoActivity;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirov2.ParceiroTO;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Shadows;

/**
 * The client list: the main menu's client entry opens the clients whose locals the user serves,
 * and the search filters them by name; the advanced search finds a name typed in any case.
 */
public class SelecionaClienteNovoTest extends ProgramaComBaseSincronizada {

	@Override
	protected String[] regrasDoPerfil() {
		// The profile carries just the attendance module's rule, which matches the menu service
		// that abrirPeloMenu goes through in every test.
		return new String[] { Module.ATENDIMENTO.regra };
	}

	@Override
	protected void gravarRegistrosDoModulo() throws Exception {
		Parceiro mercado = cliente(50L, "Mercado Central");
		Parceiro padaria = cliente(51L, "Padaria Estrela");
		// The third client gets a type and a local like the others but no UsuarioLocal row, so it
		// is the one the list must leave out.
		Parceiro outro = cliente(52L, "Farmácia de outro vendedor");
		gravarDat(Parceiro.class, mercado, padaria, outro);
		TipoParceiro tipoCliente = new TipoParceiro();
		tipoCliente.setPK(2L);
		tipoCliente.setSglTipoParceiro("CLI");
		gravarDat(TipoParceiro.class, tipoCliente);
		// All three clients share the same CLI type, so the type alone cannot account for the
		// third client's absence from the list.
		gravarDat(ParceiroTipoParceiro.class, tipo(53L, mercado, tipoCliente), tipo(54L, padaria, tipoCliente), tipo(55L, outro, tipoCliente));
		Local loja = local(60L, "Loja 1");
		Local fabrica = local(61L, "Fábrica");
		Local farmacia = local(62L, "Farmácia");
		gravarDat(Local.class, loja, fabrica, farmacia);
		// Each client sits on a different local, so the user's locals can tell the clients apart.
		gravarDat(ParceiroLocal.class, parceiroLocal(70L, mercado, loja), parceiroLocal(71L, padaria, fabrica), parceiroLocal(72L, outro, farmacia));
		// maria serves the locals of the market and of the bakery
		gravarDat(UsuarioLocal.class, usuarioLocal(80L, mercado, loja), usuarioLocal(81L, padaria, fabrica));
		// The user is recorded as their own superior, the only hierarchy row in the base.
		UsuarioHierarquia hierarquia = new UsuarioHierarquia();
		hierarquia.setPK(1L);
		hierarquia.setUsuario(usuario);
		hierarquia.setUsuarioSuperior(usuario);
		gravarDat(UsuarioHierarquia.class, hierarquia);
		// the kinds of local that are branches (the advanced search's branch list)
		Parametro unidades = parametro(90L, "sim3g.selecionacliente.filtro.unidade", "FIL");
		gravarDat(Parametro.class, unidades);
		// the client form's fields, as the server configures them (the advanced search reads them)
		WsConfigEntidade parceiro = new WsConfigEntidade();
		parceiro.setPK(900L);
		parceiro.setNomeEntidade("parceiro");
		WsConfigEntidadeCampo nome = new WsConfigEntidadeCampo();
		nome.setPK(1000L);
		nome.setWsConfigEntidade(parceiro);
		// The single configured field, nomeparceiro, is the one the advanced-search tests fill by
		// typing into the dialog's first text field.
		nome.setNomeCampo("nomeparceiro");
		gravarDat(WsConfigEntidade.class, parceiro);
		gravarDat(WsConfigEntidadeCampo.class, nome);
	}

	/**
	 * Builds an unsaved client with just its key and name; the caller persists it with gravarDat.
	 */
	private static Parceiro cliente(long id, String nome) {
		Parceiro cliente = new Parceiro();
		cliente.setPK(id);
		cliente.setNomeParceiro(nome);
		return cliente;
	}

	private static ParceiroTipoParceiro tipo(long id, Parceiro cliente, TipoParceiro tipo) {
		ParceiroTipoParceiro tipoDoCliente = new ParceiroTipoParceiro();
		tipoDoCliente.setPK(id);
		tipoDoCliente.setParceiro(cliente);
		tipoDoCliente.setTipoParceiro(tipo);
		return tipoDoCliente;
	}

	private static Local local(long id, String descricao) {
		Local local = new Local();
		local.setPK(id);
		local.setDescricao(descricao);
		return local;
	}

	private static ParceiroLocal parceiroLocal(long id, Parceiro cliente, Local local) {
		ParceiroLocal parceiroLocal = new ParceiroLocal();
		parceiroLocal.setPK(id);
		parceiroLocal.setParceiro(cliente);
		parceiroLocal.setLocal(local);
		return parceiroLocal;
	}

	/**
	 * Not static because it reads the inherited usuario field, so every link belongs to the
	 * logged-in user.
	 */
	private UsuarioLocal usuarioLocal(long id, Parceiro cliente, Local local) {
		UsuarioLocal usuarioLocal = new UsuarioLocal();
		usuarioLocal.setPK(id);
		usuarioLocal.setUsuario(usuario);
		usuarioLocal.setParceiro(cliente);
		usuarioLocal.setLocal(local);
		return usuarioLocal;
	}

	@Test
	public void listaOsClientesDaUsuariaEFiltraPeloNome() throws Exception {
		SelecionaClienteNovoActivity tela = abrirPeloMenu(IMenuPrincipalAtendimentoService.class, SelecionaClienteNovoActivity.class);
		// The list loads asynchronously, so the test polls until two groups appear before
		// asserting.
		esperar(tela, 2);
		// nomes sorts the names, so this comparison does not depend on the adapter's order.
		assertEquals("[Mercado Central, Padaria Estrela]", nomes(tela).toString());

		// the search view hands each text change to the list's filter
		((android.widget.Filterable) tela.getListView().getExpandableListAdapter()).getFilter().filter("padaria");
		// The filter runs asynchronously, so the test polls again, this time for one group. The
		// lowercase "padaria" is expected to match "Padaria Estrela".
		esperar(tela, 1);
		assertEquals("[Padaria Estrela]", nomes(tela).toString());
	}

	@Test
	public void pesquisaAvancadaAchaONomeEmQualquerCaixa() throws Exception {
		SelecionaClienteNovoActivity tela = abrirPeloMenu(IMenuPrincipalAtendimentoService.class, SelecionaClienteNovoActivity.class);
		esperar(tela, 2);
		// The menu item opens a dialog that WsDialogNovo keeps in its static dialog field, which
		// the next line polls for until it is showing.
		Shadows.shadowOf(tela).clickMenuItem(SelecionaClienteNovoActivity.PESQUISA_AVANCADA);
		esperarAte(() -> WsDialogNovo.dialog != null && WsDialogNovo.dialog.isShowing());
		// The lowercase "central" must still find "Mercado Central", so this asserts a search that
		// ignores case.
		campoDeTexto(WsDialogNovo.dialog.getWindow().getDecorView()).setText("central");
		WsDialogNovo.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// esperarAte returns whether the condition came true in time. On failure, the message
		// shows the names the list held.
		assertTrue(nomes(tela).toString(), esperarAte(() -> nomes(tela).toString().equals("[Mercado Central]")));
	}

	@Test
	public void pesquisaAvancadaNaoTomaDigitoPorLetra() throws Exception {
		SelecionaClienteNovoActivity tela = abrirPeloMenu(IMenuPrincipalAtendimentoService.class, SelecionaClienteNovoActivity.class);
		esperar(tela, 2);
		Shadows.shadowOf(tela).clickMenuItem(SelecionaClienteNovoActivity.PESQUISA_AVANCADA);
		esperarAte(() -> WsDialogNovo.dialog != null && WsDialogNovo.dialog.isShowing());
		// no name holds a 0 (the P of Padaria is no case of it)
		campoDeTexto(WsDialogNovo.dialog.getWindow().getDecorView()).setText("0");
		WsDialogNovo.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The pass condition is an empty list. If the search ignored the text, the list would keep
		// its two names and the wait would time out with them in the message.
		assertTrue(nomes(tela).toString(), esperarAte(() -> nomes(tela).isEmpty()));
	}

	/** The first text field (the advanced search's name). */
	private static EditText campoDeTexto(View view) {
		// Searches depth-first and checks children before the view itself. A view that is not a
		// ViewGroup skips the loop because of the instanceof test in its condition.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			EditText campo = campoDeTexto(((ViewGroup) view).getChildAt(i));
			if (campo != null) {
				return campo;
			}
		}
		// Reached only when no descendant is an EditText, so the result is the view itself or
		// null.
		return view instanceof EditText ? (EditText) view : null;
	}

	private static void esperar(SelecionaClienteNovoActivity tela, int clientes) throws InterruptedException {
		// Runs at most 200 rounds of 20 ms, about 4 s. Each round idles the main looper so posted
		// UI work runs. On timeout it returns silently and leaves the caller's assertion to report
		// the state.
		for (int i = 0; i < 200 && nomes(tela).size() != clientes; i++) {
			Thread.sleep(20);
			Shadows.shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static List<String> nomes(SelecionaClienteNovoActivity tela) {
		List<String> nomes = new ArrayList<String>();
		// A missing list view or adapter yields an empty list rather than an exception, so polling
		// can begin before the list exists.
		ExpandableListAdapter adapter = tela.getListView() == null ? null : tela.getListView().getExpandableListAdapter();
		for (int i = 0; adapter != null && i < adapter.getGroupCount(); i++) {
			// Each group is read as a ParceiroTO, whose client name is collected.
			nomes.add(((ParceiroTO) adapter.getGroup(i)).getNomeParceiro());
		}
		java.util.Collections.sort(nomes);
		return nomes;
	}
}
