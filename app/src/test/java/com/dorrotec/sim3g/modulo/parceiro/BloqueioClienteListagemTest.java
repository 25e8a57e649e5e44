/*
 * Checks blocks on the client selection screen and in the block repository. The data hook saves
 * two clients of type CLI, each tied to its own local for the logged-in user, and a block type
 * with background #FF8080. It adds a block of that type on client 50 only, a hierarchy of the user
 * over herself and a branch-filter parameter. One test opens client selection from the attendance
 * menu and expects each name with its background colour, white for the client without a block. The
 * other adds back a block read by key and expects its branch local to still be set.
 */
package com.dorrotec.sim3g.modulo.parceiro;

import static com.dorrotec.sim3g.modulo.controleacesso.ProgramaInstalado.parametro;
import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.widget.ExpandableListAdapter;

import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalAtendimentoService;
import com.dorrotec.sim3g.entity.api.model.Bloqueio;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.entity.api.model.TipoBloqueio;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.entity.api.model.UsuarioHierarquia;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.sim3g.modulo.atendimento.ProgramaComBaseSincronizada;
import com.dorrotec.sim3g.modulo.parceiro.android.api.SelecionaClienteNovoActivity;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirov2.ParceiroTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio.BloqueioEntityRepository;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Shadows;

/**
 * The blocks in the client list: a client blocked by the server shows with its block type's
 * background colour, one without a block with white.
 */
public class BloqueioClienteListagemTest extends ProgramaComBaseSincronizada {

	@Override
	protected String[] regrasDoPerfil() {
		return new String[] { Module.ATENDIMENTO.regra };
	}

	@Override
	protected void gravarRegistrosDoModulo() throws Exception {
		Parceiro mercado = cliente(50L, "Mercado Central");
		Parceiro padaria = cliente(51L, "Padaria Estrela");
		gravarDat(Parceiro.class, mercado, padaria);
		// the market is blocked for being overdue
		TipoBloqueio inadimplencia = new TipoBloqueio();
		inadimplencia.setPK(40L);
		inadimplencia.setDescricao("Inadimplência");
		inadimplencia.setCorFundo("#FF8080");
		gravarDat(TipoBloqueio.class, inadimplencia);
		Bloqueio bloqueio = new Bloqueio();
		bloqueio.setPK(41L);
		bloqueio.setTipoBloqueio(inadimplencia);
		bloqueio.setParceiro(mercado);
		gravarDat(Bloqueio.class, bloqueio);
		TipoParceiro tipoCliente = new TipoParceiro();
		tipoCliente.setPK(2L);
		tipoCliente.setSglTipoParceiro("CLI");
		gravarDat(TipoParceiro.class, tipoCliente);
		// Both clients get the client type row, a ParceiroLocal and a UsuarioLocal with their own
		// local, and the listing test expects both to appear.
		gravarDat(ParceiroTipoParceiro.class, tipo(53L, mercado, tipoCliente), tipo(54L, padaria, tipoCliente));
		Local loja = local(60L, "Loja 1");
		Local fabrica = local(61L, "Fábrica");
		gravarDat(Local.class, loja, fabrica);
		gravarDat(ParceiroLocal.class, parceiroLocal(70L, mercado, loja), parceiroLocal(71L, padaria, fabrica));
		gravarDat(UsuarioLocal.class, usuarioLocal(80L, mercado, loja), usuarioLocal(81L, padaria, fabrica));
		UsuarioHierarquia hierarquia = new UsuarioHierarquia();
		hierarquia.setPK(1L);
		hierarquia.setUsuario(usuario);
		hierarquia.setUsuarioSuperior(usuario);
		gravarDat(UsuarioHierarquia.class, hierarquia);
		// the kinds of local that are branches (the advanced search's branch list)
		Parametro unidades = parametro(90L, "sim3g.selecionacliente.filtro.unidade", "FIL");
		gravarDat(Parametro.class, unidades);
	}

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
	 * Not static, because it reads the inherited usuario field to tie each local to the logged-in
	 * user.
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
	public void oClienteBloqueadoTemACorDoTipoDeBloqueio() throws Exception {
		SelecionaClienteNovoActivity tela = abrirPeloMenu(IMenuPrincipalAtendimentoService.class, SelecionaClienteNovoActivity.class);
		esperar(tela, 2);
		// nomes sorts its strings, so the order here is alphabetical. #FFFFFF is the colour
		// expected for the client with no block.
		assertEquals("[Mercado Central: #FF8080, Padaria Estrela: #FFFFFF]", nomes(tela).toString());
	}

	@Test
	public void regravarOBloqueioGuardaSuaFilial() throws Exception {
		// Block 42 carries only a branch local, built again with id 61, and no type or client.
		Bloqueio bloqueio = new Bloqueio();
		bloqueio.setPK(42L);
		bloqueio.setLocalFilial(local(61L, "Fábrica"));
		gravarDat(Bloqueio.class, bloqueio);
		BloqueioEntityRepository repositorio = new BloqueioEntityRepository();

		// The block read by key 42 is passed back to add. The first Bloqueio row read afterwards
		// must still carry local 61, so add has to keep the branch.
		repositorio.add(repositorio.getByPk(42L));

		assertEquals(61L, todos(Bloqueio.class).get(0).getLocalFilial().getPK());
	}

	/**
	 * Same 200-round, 20 ms polling as in the other tests, here until nomes returns the expected
	 * number of clients. It returns quietly on timeout.
	 */
	private static void esperar(SelecionaClienteNovoActivity tela, int clientes) throws InterruptedException {
		for (int i = 0; i < 200 && nomes(tela).size() != clientes; i++) {
			Thread.sleep(20);
			Shadows.shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * Returns an empty list while the screen has no list view or adapter yet, so the polling can
	 * call it early. Each group is cast to ParceiroTO and shown as "name: colour", and the list is
	 * sorted.
	 */
	private static List<String> nomes(SelecionaClienteNovoActivity tela) {
		List<String> nomes = new ArrayList<String>();
		ExpandableListAdapter adapter = tela.getListView() == null ? null : tela.getListView().getExpandableListAdapter();
		for (int i = 0; adapter != null && i < adapter.getGroupCount(); i++) {
			ParceiroTO cliente = (ParceiroTO) adapter.getGroup(i);
			nomes.add(cliente.getNomeParceiro() + ": " + cliente.getCorFundo());
		}
		java.util.Collections.sort(nomes);
		return nomes;
	}
}
