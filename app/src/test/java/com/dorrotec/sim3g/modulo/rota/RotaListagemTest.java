/*
 * Writes the logged user and a second user, two clients, three locals, and three routes, two for
 * the logged user and one for the other. It then writes four stops spread over the logged user's
 * two routes. The test opens the route list from the main menu and checks each listed route's
 * description and count of distinct clients. Because the list fills after the screen opens, the
 * test keeps draining the main looper and re-reading the view tree until two routes appear or 200
 * rounds pass. rotas sorts the labels so the assertion does not depend on the order the screen
 * shows them in.
 */
package com.dorrotec.sim3g.modulo.rota;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalRotaService;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Rota;
import com.dorrotec.sim3g.entity.api.model.RotaLocal;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.atendimento.ProgramaComBaseSincronizada;
import com.dorrotec.sim3g.modulo.rota.android.api.RotaListagemActivity;
import com.dorrotec.sim3g.modulo.rota.android.api.service.MenuPrincipalRotaService;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.RotaTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Shadows;

/**
 * The routes: the main menu's route entry lists the user's routes, each with the number of
 * distinct clients it visits; another user's route stays out.
 */
public class RotaListagemTest extends ProgramaComBaseSincronizada {

	@Override
	protected String[] regrasDoPerfil() {
		// The profile gets only the route module's rule.
		return new String[] { Module.ROTA.regra };
	}

	@Override
	protected void gravarRegistrosDoModulo() throws Exception {
		Usuario joao = new Usuario();
		joao.setPK(8L);
		joao.setNome("João");
		// The logged user is written along with user 8, so that both route owners exist as
		// records.
		gravarDat(Usuario.class, usuario, joao);
		Parceiro mercado = cliente(50L, "Mercado Central");
		Parceiro padaria = cliente(51L, "Padaria Estrela");
		gravarDat(Parceiro.class, mercado, padaria);
		Local loja1 = local(60L, "Loja 1");
		Local loja2 = local(61L, "Loja 2");
		Local fabrica = local(62L, "Fábrica");
		gravarDat(Local.class, loja1, loja2, fabrica);
		// Routes 70 and 71 belong to the logged user, and route 72 belongs to user 8, which must
		// stay off the list.
		Rota segunda = rota(70L, "Segunda-feira", usuario);
		Rota terca = rota(71L, "Terça-feira", usuario);
		Rota doJoao = rota(72L, "Rota do João", joao);
		gravarDat(Rota.class, segunda, terca, doJoao);
		// Monday visits the market's two stores and the bakery: two clients
		gravarDat(RotaLocal.class, parada(80L, segunda, mercado, loja1), parada(81L, segunda, mercado, loja2), parada(82L, segunda, padaria, fabrica),
				parada(83L, terca, padaria, fabrica));
	}

	private static Parceiro cliente(long id, String nome) {
		Parceiro cliente = new Parceiro();
		cliente.setPK(id);
		cliente.setNomeParceiro(nome);
		return cliente;
	}

	private static Local local(long id, String descricao) {
		Local local = new Local();
		local.setPK(id);
		local.setDescricao(descricao);
		return local;
	}

	/**
	 * The given user is set both as the route's owner and as the user who generated it.
	 */
	private static Rota rota(long id, String descricao, Usuario usuario) {
		Rota rota = new Rota();
		rota.setPK(id);
		rota.setDescricao(descricao);
		rota.setUsuario(usuario);
		rota.setUsuarioGerador(usuario);
		return rota;
	}

	/**
	 * Builds a stop in week 1 of the cycle, setting no day or order.
	 */
	private static RotaLocal parada(long id, Rota rota, Parceiro cliente, Local local) {
		RotaLocal parada = new RotaLocal();
		parada.setPK(id);
		parada.setRota(rota);
		parada.setParceiro(cliente);
		parada.setLocal(local);
		// weekly: the first week of the cycle
		parada.setSemana(1L);
		return parada;
	}

	@Test
	public void listaAsRotasDaUsuariaComOsClientes() throws Exception {
		// behind the licence check: a licensed profile with the route module
		Profiles.actives.addProfile(false, "ENTERPRISE");
		RotaListagemActivity tela = abrirPeloMenu(IMenuPrincipalRotaService.class, RotaListagemActivity.class);
		List<String> rotas = new ArrayList<String>();
		// The loop stops once the list holds exactly two labels. On time-out, whatever the last
		// read returned is asserted, so the failure message shows the partial list.
		for (int i = 0; i < 200 && rotas.size() != 2; i++) {
			Thread.sleep(20);
			Shadows.shadowOf(Looper.getMainLooper()).idle();
			rotas = rotas(lista(tela.getWindow().getDecorView()));
		}
		// Monday's stops at two market stores count the market once, so Monday shows 2 clients
		// with the bakery. Tuesday shows 1, and route 72 is absent.
		assertEquals("[Segunda-feira: 2, Terça-feira: 1]", rotas.toString());
	}

	/**
	 * Builds one "description: client count" label per RotaTO and sorts them alphabetically. A
	 * null list gives an empty result rather than an exception, which the polling loop relies on
	 * before the screen fills.
	 */
	private static List<String> rotas(ListView lista) {
		List<String> rotas = new ArrayList<String>();
		for (int i = 0; lista != null && i < lista.getAdapter().getCount(); i++) {
			RotaTO rota = (RotaTO) lista.getAdapter().getItem(i);
			rotas.add(rota.getDescricao() + ": " + rota.getClientesNaRota());
		}
		Collections.sort(rotas);
		return rotas;
	}

	/**
	 * Searches depth-first for the first ListView whose adapter is non-empty and whose item 0 is a
	 * RotaTO. It returns null until the route list has at least one item.
	 */
	private static ListView lista(View view) {
		if (view instanceof ListView && ((ListView) view).getAdapter() != null && ((ListView) view).getAdapter().getCount() > 0
				&& ((ListView) view).getAdapter().getItem(0) instanceof RotaTO) {
			return (ListView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				ListView lista = lista(((ViewGroup) view).getChildAt(i));
				if (lista != null) {
					return lista;
				}
			}
		}
		return null;
	}
}
