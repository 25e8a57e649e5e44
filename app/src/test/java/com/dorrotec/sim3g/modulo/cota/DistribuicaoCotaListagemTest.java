/*
 * Tests the quota listing screen against a local quota server. The gravarDadosDoPedido hook fills
 * the server with two quotas and stores its base URL as a parameter row. Each test opens the
 * screen with the logged user's id and waits for background work. It then checks either the texts
 * the screen renders or how many quotas the server still holds after two swipes. pararServidor
 * stops the server after every test.
 */
package com.dorrotec.sim3g.modulo.cota;

import static com.dorrotec.sim3g.modulo.controleacesso.ProgramaInstalado.parametro;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.modulo.pedido.ProgramaComPedido;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.distribuicaocota.DistribuicaoCotaListagemActivity;
import com.dorrotec.stubs.cota.ServidorDistribuicaoCota;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The distributed quotas, as the consultation's quota entry opens them: the screen asks the
 * server's quota web service (the stand-in on this machine, where the setting
 * sim3gm.webservice.base.url points) and lists the quotas it holds.
 */
public class DistribuicaoCotaListagemTest extends ProgramaComPedido {

	/**
	 * Created in gravarDadosDoPedido and stopped in pararServidor, whose null check covers a setup
	 * that failed before creating it.
	 */
	private ServidorDistribuicaoCota servidor;

	@Override
	protected String[] regrasDoPerfil() {
		// The only access rule granted to the profile.
		return new String[] { "mobile.regra.acesso.consulta.distribuicaocota" };
	}

	@Override
	protected void gravarDadosDoPedido() throws Exception {
		servidor = new ServidorDistribuicaoCota();
		// The listing test looks for these two descriptions; the swipe test expects the server's
		// count to drop from 2 to 0.
		servidor.adicionarCota(1L, 1L, "PAO01", "Pão francês", "KG", new BigDecimal("120.5"));
		servidor.adicionarCota(2L, 2L, "BOL01", "Bolo de fubá", "UN", new BigDecimal("30"));
		// Points the app's web-service base URL at the local server, so the screen's requests
		// reach it; stored as Parametro row 90.
		Parametro url = parametro(90L, "sim3gm.webservice.base.url", servidor.getUrlBase());
		gravarDat(Parametro.class, url);
	}

	@After
	public void pararServidor() {
		if (servidor != null) {
			servidor.parar();
		}
	}

	@Test
	public void listaAsCotasDoServidor() throws Exception {
		Intent consulta = new Intent(RuntimeEnvironment.getApplication(), DistribuicaoCotaListagemActivity.class);
		consulta.putExtra("IDUSUARIO", usuario.getIdUsuario());
		// setup() takes the activity through create, start and resume; esperarTarefas then lets
		// the request finish and its result reach the main thread before the texts are read.
		DistribuicaoCotaListagemActivity tela = Robolectric.buildActivity(DistribuicaoCotaListagemActivity.class, consulta).setup().get();
		esperarTarefas();

		String textos = textos(tela.getWindow().getDecorView());
		// The failure message adds the dialog texts, so an error dialog shown in place of the list
		// explains the failure.
		assertTrue(textos + " / " + textosDoDialogo(), textos.contains("Pão francês"));
		assertTrue(textos, textos.contains("Bolo de fubá"));
	}

	/** Two rows swiped away one after the other, undo not pressed: both quotas leave the server. */
	@Test
	public void removeAsDuasCotasArrastadasEmSeguida() throws Exception {
		Intent consulta = new Intent(RuntimeEnvironment.getApplication(), DistribuicaoCotaListagemActivity.class);
		consulta.putExtra("IDUSUARIO", usuario.getIdUsuario());
		DistribuicaoCotaListagemActivity tela = Robolectric.buildActivity(DistribuicaoCotaListagemActivity.class, consulta).setup().get();
		esperarTarefas();
		RecyclerView lista = primeira(tela.getWindow().getDecorView(), RecyclerView.class);
		ItemTouchHelper arrasto = null;
		// If more than one ItemTouchHelper decoration is present, the last one found is used.
		for (int i = 0; i < lista.getItemDecorationCount(); i++) {
			if (lista.getItemDecorationAt(i) instanceof ItemTouchHelper) {
				arrasto = (ItemTouchHelper) lista.getItemDecorationAt(i);
			}
		}
		// The callback sits in a private field read by reflection, so the test can call onSwiped
		// directly instead of simulating touch gestures.
		Field campo = ItemTouchHelper.class.getDeclaredField("mCallback");
		campo.setAccessible(true);
		ItemTouchHelper.Callback aoArrastar = (ItemTouchHelper.Callback) campo.get(arrasto);

		// Both swipes target position 0: once the first row leaves the adapter, the second quota
		// moves up to position 0.
		aoArrastar.onSwiped(lista.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
		// Advancing the main looper's clock by half a second runs work posted by the first swipe
		// before the second; the later five seconds run any delayed work queued after both.
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		aoArrastar.onSwiped(lista.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

		// Polls instead of checking once, since the deletions may reach the server after the
		// looper work returns; the message shows how many quotas were left.
		assertTrue("cotas no servidor: " + servidor.quantidade(), esperarAte(() -> servidor.quantidade() == 0));
	}
}
