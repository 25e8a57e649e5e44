package com.dorrotec.sim3g.cliente.cda.pedido;

import android.content.Intent;
import android.os.Looper;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.CdaActivity;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.modulo.atendimentov3.api.service.IRetornaActivityPedidoClienteService;
import com.dorrotec.sim3g.modulo.menu.ProgramaComUsuarioLogado;
import com.dorrotec.sim3g.modulo.pedido.android.impl.pedido.bloqueio.PedidoBloqueioActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

public class CdaPedidoSondaTest extends ProgramaComUsuarioLogado {

	@Override
	protected void gravarDadosDoModulo() throws Exception {
		Parceiro cliente = new Parceiro();
		cliente.setPK(50L);
		Local local = new Local();
		local.setPK(60L);
		gravarDat(Parceiro.class, cliente);
		gravarDat(Local.class, local);
	}

	@Override
	protected String[] regrasDoPerfil() {
		return new String[] { "mobile.regra.acesso.cliente.pedido" };
	}

	static String dlg() {
		android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		if (d == null) return "none";
		return d.isShowing() + " " + textos(d.getWindow().getDecorView());
	}

	static String textos(android.view.View view) {
		if (view instanceof android.widget.TextView) {
			return ((android.widget.TextView) view).getText().toString();
		}
		StringBuilder t = new StringBuilder();
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				t.append(textos(((android.view.ViewGroup) view).getChildAt(i))).append(' ');
			}
		}
		return t.toString().trim();
	}

	@Test
	public void sonda() throws Exception {
		ServiceManager.getInstance().registerService(IRetornaActivityPedidoClienteService.class, new IRetornaActivityPedidoClienteService() {
			public String getActivityPedidoCliente() {
				return CdaActivity.class.getName();
			}
		});
		try {
			ServiceManager.get(com.dorrotec.sim3g.modulo.pedido.api.pedidobloqueio.facade.IPedidoBloqueioFacadeFactory.class).create(0L, 50L, 60L).getBloqueioResumoTO();
		} catch (Throwable t) { System.out.println("SONDA direto"); t.printStackTrace(System.out); }
		try {
			ServiceManager.get(com.dorrotec.sim3g.cliente.cda.pedido.api.facade.ICdaFacadeFactory.class).create("A", 50L, 60L, 0L, usuario.getIdUsuario());
		} catch (Throwable t) { System.out.println("SONDA direto2"); t.printStackTrace(System.out); }
		Intent i = new Intent(RuntimeEnvironment.getApplication(), PedidoBloqueioActivity.class);
		i.putExtra("IDUSUARIO", usuario.getIdUsuario());
		i.putExtra("IDUNIDADE", 0L);
		i.putExtra("IDCLIENTE", 50L);
		i.putExtra("IDLOCAL", 60L);
		PedidoBloqueioActivity bloqueio = Robolectric.buildActivity(PedidoBloqueioActivity.class, i).setup().get();
		for (int k = 0; k < 20; k++) { Shadows.shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100); }
		Intent prox = Shadows.shadowOf(bloqueio).getNextStartedActivity();
		System.out.println("SONDA prox=" + prox + " fin=" + bloqueio.isFinishing() + " dlg=" + dlg());
		if (prox == null) return;
		CdaActivity cda = Robolectric.buildActivity(CdaActivity.class, prox).setup().get();
		for (int k = 0; k < 50; k++) { Shadows.shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100); }
		System.out.println("SONDA cda dialog=" + dlg());
	}
}
