/*
 * Tests the block check that runs when a new order starts for a blocked client. The fixture writes
 * a block type that forbids starting orders and a Bloqueio that ties it to the inherited client.
 * The test launches PedidoBloqueioActivity with the user, client and local extras and lets its
 * background tasks run. It expects the message saying the client is totally blocked in a dialog,
 * no next activity, and the screen finishing after the dialog's first visible button is clicked.
 */
package com.dorrotec.sim3g.modulo.pedido;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.content.Intent;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Bloqueio;
import com.dorrotec.sim3g.entity.api.model.TipoBloqueio;
import com.dorrotec.sim3g.modulo.atendimentov3.api.service.IRetornaActivityPedidoClienteService;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio.TipoPermissaoVO;
import com.dorrotec.sim3g.modulo.pedido.android.impl.pedido.bloqueio.PedidoBloqueioActivity;
import com.dorrotec.util.api.AppMessages;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * A new order for a client whose block forbids starting orders and asks for neither approval nor
 * authorization: the block check warns that the client is blocked, opens no order screen, and the
 * warning's button closes it.
 */
public class PedidoBloqueioTotalTest extends ProgramaComPedido {

	@Override
	protected String[] regrasDoPerfil() {
		// The only rule granted is client order access.
		return new String[] { "mobile.regra.acesso.cliente.pedido" };
	}

	@Override
	protected void gravarDadosDoPedido() throws Exception {
		TipoBloqueio tipo = new TipoBloqueio();
		tipo.setPK(40L);
		tipo.setDescricao("Inadimplente");
		tipo.setSglTipoBloqueio("INA");
		tipo.setIdnAtivo((byte) 1);
		// With the start-order flag at 0, the block forbids starting an order.
		tipo.setIdnPermiteIniciarPedido((byte) 0);
		gravarDat(TipoBloqueio.class, tipo);
		Bloqueio bloqueio = new Bloqueio();
		bloqueio.setPK(41L);
		// The block binds the type to the inherited cliente fixture.
		bloqueio.setParceiro(cliente);
		bloqueio.setTipoBloqueio(tipo);
		gravarDat(Bloqueio.class, bloqueio);
	}

	@Test
	public void clienteBloqueadoNaoAbreOPedido() throws Exception {
		Intent novoPedido = new Intent(RuntimeEnvironment.getApplication(), PedidoBloqueioActivity.class);
		novoPedido.putExtra("IDUSUARIO", usuario.getIdUsuario());
		novoPedido.putExtra("IDCLIENTE", ID_CLIENTE);
		novoPedido.putExtra("IDLOCAL", ID_LOCAL);
		PedidoBloqueioActivity tela = Robolectric.buildActivity(PedidoBloqueioActivity.class, novoPedido).setup().get();
		// Lets the screen's block check finish before anything is asserted.
		esperarTarefas();

		// The expected text is the blocked-client message, formatted with the INICIAR permission
		// name in lower case.
		String aviso = AppMessages.get("standard.cliente.clientebloqueadototalmente", TipoPermissaoVO.INICIAR.toLowerCase());
		assertTrue(textosDoDialogo(), textosDoDialogo().contains(aviso));
		// No started activity means no order screen was opened.
		assertNull(Shadows.shadowOf(tela).getNextStartedActivity());
		// Clicks the first visible Button in the latest dialog's view tree.
		botaoVisivel(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performClick();
		esperarTarefas();
		// After the click and its tasks, the screen must be finishing.
		assertTrue(tela.isFinishing());
	}

	/**
	 * Depth-first search that checks the view itself before its children. A Button that is not
	 * VISIBLE is passed over, and null comes back when none qualifies.
	 */
	private static View botaoVisivel(View view) {
		if (view instanceof Button && view.getVisibility() == View.VISIBLE) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View botao = botaoVisivel(((ViewGroup) view).getChildAt(i));
				if (botao != null) {
					return botao;
				}
			}
		}
		return null;
	}
}
