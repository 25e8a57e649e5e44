/*
 * Checks the opportunities listing. The data hook saves the logged-in user, user 8, a hierarchy of
 * the user over herself, client 50 and three opportunities with privacy flag 1. The test adds the
 * licensed profile, opens the listing from the main menu and waits until two items show. It
 * compares their sorted descriptions, then filters the adapter by "mercado" and expects only the
 * opportunity linked to client 50.
 */
package com.dorrotec.sim3g.modulo.oportunidade;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dorrotec.android.view.adapter.WsRecyclerAdapter;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalOportunidadeService;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.OportunidadeUsuario;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioHierarquia;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.sim3g.modulo.menu.ProgramaComUsuarioLogado;
import com.dorrotec.sim3g.modulo.oportunidade.android.api.activity.OportunidadeListagemActivity;
import com.dorrotec.sim3g.modulo.oportunidade.android.impl.service.MenuPrincipalOportunidadeService;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.to.OportunidadeListagemTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Shadows;

/**
 * The opportunities: the main menu's entry opens the list of those that the user registered or is
 * responsible for (another user's private one stays out), and the search filters them by client,
 * description, lead, type or value.
 */
public class OportunidadeListagemTest extends ProgramaComUsuarioLogado {

	@Override
	protected String[] regrasDoPerfil() {
		return new String[] { Module.OPORTUNIDADE.regra, "mobile.regra.acesso.oportunidade.visualizar" };
	}

	@Override
	protected void gravarDadosDoModulo() throws Exception {
		Usuario joao = new Usuario();
		joao.setPK(8L);
		joao.setNome("João");
		gravarDat(Usuario.class, usuario, joao);
		// each user stands in her own hierarchy
		UsuarioHierarquia hierarquia = new UsuarioHierarquia();
		hierarquia.setPK(1L);
		hierarquia.setUsuario(usuario);
		hierarquia.setUsuarioSuperior(usuario);
		gravarDat(UsuarioHierarquia.class, hierarquia);
		Parceiro cliente = new Parceiro();
		cliente.setPK(50L);
		cliente.setNomeParceiro("Mercado Central");
		gravarDat(Parceiro.class, cliente);
		// 602 has no client and 603 belongs to user 8. So the listing expects to leave out 603,
		// and the client filter expects to keep only 601.
		gravarDat(Oportunidade.class, oportunidade(601L, "Renovação do contrato", usuario, cliente), oportunidade(602L, "Venda de balanças", usuario, null),
				oportunidade(603L, "Proposta do João", joao, cliente));
		gravarDat(OportunidadeUsuario.class);
		gravarDat(UsuarioLocal.class);
	}

	private static Oportunidade oportunidade(long id, String descricao, Usuario usuario, Parceiro cliente) {
		Oportunidade oportunidade = new Oportunidade();
		oportunidade.setPK(id);
		oportunidade.setDescricao(descricao);
		oportunidade.setUsuarioCadastro(usuario);
		oportunidade.setUsuarioResponsavel(usuario);
		oportunidade.setParceiro(cliente);
		// Every opportunity gets the same privacy flag, so 603 must stay out of the listing by
		// owner alone.
		oportunidade.setIdnPrivacidade((byte) 1);
		return oportunidade;
	}

	@Test
	public void listaAsOportunidadesDaUsuariaEFiltraPeloCliente() throws Exception {
		// behind the licence check: a licensed profile with the opportunity module
		Profiles.actives.addProfile(false, "START_LEAD_OPORTUNIDADE");
		OportunidadeListagemActivity tela = abrirPeloMenu(IMenuPrincipalOportunidadeService.class, OportunidadeListagemActivity.class);
		RecyclerView lista = lista(tela.getWindow().getDecorView());
		// Two items are awaited: 601 and 602, where the logged-in user is both the registering and
		// the responsible user.
		esperar(lista, 2);
		assertEquals("[Renovação do contrato, Venda de balanças]", descricoes(lista).toString());

		((WsRecyclerAdapter<?, ?, ?>) lista.getAdapter()).filtrar("mercado");
		esperar(lista, 1);
		assertEquals("[Renovação do contrato]", descricoes(lista).toString());
	}

	/**
	 * Polls in 20 ms rounds, idling the main looper each time, until the count matches or 200
	 * rounds pass. It never fails by itself, so a timeout shows up as a wrong list in the next
	 * assertEquals.
	 */
	private static void esperar(RecyclerView lista, int itens) throws InterruptedException {
		for (int i = 0; i < 200 && lista.getAdapter().getItemCount() != itens; i++) {
			Thread.sleep(20);
			Shadows.shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@SuppressWarnings("unchecked")
	private static List<String> descricoes(RecyclerView lista) {
		List<String> descricoes = new ArrayList<String>();
		for (OportunidadeListagemTO to : ((WsRecyclerAdapter<Long, ?, OportunidadeListagemTO>) lista.getAdapter()).mItens) {
			descricoes.add(to.getDescricao());
		}
		Collections.sort(descricoes);
		return descricoes;
	}

	/**
	 * Depth-first search that returns the first RecyclerView, the view itself before its children,
	 * or null when there is none.
	 */
	private static RecyclerView lista(View view) {
		if (view instanceof RecyclerView) {
			return (RecyclerView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				RecyclerView lista = lista(((ViewGroup) view).getChildAt(i));
				if (lista != null) {
					return lista;
				}
			}
		}
		return null;
	}
}
