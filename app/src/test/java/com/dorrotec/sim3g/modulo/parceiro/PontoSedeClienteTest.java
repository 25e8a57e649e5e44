/*
 * Tests capturing and using the headquarters GPS point of a client's local. The setup saves client
 * 50 as a CLI-type partner with local 60, both linked to the logged-in user, so the client list
 * shows one group with one local, and loja polls for that child. The first test enables the GPS
 * provider, captures a simulated fix in the capture dialog and saves it. It then checks the
 * PontoGps and LocalArea rows and the navigation intent offered for the stored point. The second
 * test hands a point back as if the GPS screen had returned it, and checks that the reloaded list
 * shows it.
 */
package com.dorrotec.sim3g.modulo.parceiro;

import static com.dorrotec.sim3g.modulo.controleacesso.ProgramaInstalado.parametro;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalAtendimentoService;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.entity.api.model.UsuarioHierarquia;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.sim3g.modulo.atendimento.ProgramaComBaseSincronizada;
import com.dorrotec.sim3g.modulo.gps.android.api.DadosTelaGPSSingleton;
import com.dorrotec.sim3g.modulo.gps.android.api.PontoGPSTOParcelable;
import com.dorrotec.sim3g.modulo.parceiro.android.api.SelecionaClienteNovoActivity;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.LocalTO;
import com.dorrotec.util.api.AppMessages;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * The location of a client's local: from the client list, the local without a point opens the
 * capture of its headquarters point; the device's fix is taken and saved as the local's point, and
 * the list then offers to navigate to it on the map.
 */
public class PontoSedeClienteTest extends ProgramaComBaseSincronizada {

	@Override
	protected String[] regrasDoPerfil() {
		// The profile has only the module's access rule and the rule for adding and editing a
		// local's headquarters point.
		return new String[] { Module.ATENDIMENTO.regra, "mobile.regra.acesso.cliente.local.pontosede.adicionareditar" };
	}

	@Override
	protected void gravarRegistrosDoModulo() throws Exception {
		Parceiro mercado = new Parceiro();
		mercado.setPK(50L);
		mercado.setNomeParceiro("Mercado Central");
		gravarDat(Parceiro.class, mercado);
		TipoParceiro tipoCliente = new TipoParceiro();
		tipoCliente.setPK(2L);
		tipoCliente.setSglTipoParceiro("CLI");
		gravarDat(TipoParceiro.class, tipoCliente);
		ParceiroTipoParceiro tipo = new ParceiroTipoParceiro();
		tipo.setPK(53L);
		tipo.setParceiro(mercado);
		tipo.setTipoParceiro(tipoCliente);
		gravarDat(ParceiroTipoParceiro.class, tipo);
		Local loja = new Local();
		loja.setPK(60L);
		loja.setDescricao("Loja 1");
		gravarDat(Local.class, loja);
		ParceiroLocal parceiroLocal = new ParceiroLocal();
		parceiroLocal.setPK(70L);
		parceiroLocal.setParceiro(mercado);
		parceiroLocal.setLocal(loja);
		gravarDat(ParceiroLocal.class, parceiroLocal);
		UsuarioLocal usuarioLocal = new UsuarioLocal();
		usuarioLocal.setPK(80L);
		usuarioLocal.setUsuario(usuario);
		usuarioLocal.setParceiro(mercado);
		usuarioLocal.setLocal(loja);
		// Ties the logged-in user to both the client and its local.
		gravarDat(UsuarioLocal.class, usuarioLocal);
		UsuarioHierarquia hierarquia = new UsuarioHierarquia();
		hierarquia.setPK(1L);
		hierarquia.setUsuario(usuario);
		hierarquia.setUsuarioSuperior(usuario);
		gravarDat(UsuarioHierarquia.class, hierarquia);
		// the kinds of local that are branches (the advanced search's branch list)
		Parametro unidades = parametro(90L, "sim3g.selecionacliente.filtro.unidade", "FIL");
		gravarDat(Parametro.class, unidades);
	}

	@Test
	public void capturaOPontoSedeDoLocalEOfereceNavegarAteEle() throws Exception {
		// The provider is enabled before the capture starts, and the same shadow later delivers
		// the simulated fix.
		ShadowLocationManager gps = Shadows.shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
		gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		SelecionaClienteNovoActivity tela = abrirPeloMenu(IMenuPrincipalAtendimentoService.class, SelecionaClienteNovoActivity.class);
		LocalTO loja = loja(tela);

		// the local's GPS icon, with no point yet: the capture of the headquarters point
		tela.abrirTelaMapearPontoSede(loja);
		View captura = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		// Buttons in the dialog are found by their text, and the start label is compared in upper
		// case.
		botao(captura, AppMessages.get("sync.btn.iniciar").toUpperCase()).performClick();
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(-23.4);
		fix.setLongitude(-51.9);
		fix.setTime(System.currentTimeMillis());
		// The fix carries the current time, then five looper rounds let the capture receive it
		// before saving.
		gps.simulateLocation(fix);
		esperar(5);
		botao(captura, AppMessages.get("button.gravar")).performClick();
		esperar(25);

		PontoGps ponto = (PontoGps) new QueryBuilder(PontoGps.class).getLista().get(0);
		// A tolerance of 1e-9 accepts the coordinates after they have been stored as numbers and
		// read back.
		assertEquals(-23.4, ponto.getLatitude().doubleValue(), 1e-9);
		assertEquals(-51.9, ponto.getLongitude().doubleValue(), 1e-9);
		LocalArea area = (LocalArea) new QueryBuilder(LocalArea.class).getLista().get(0);
		assertEquals(60L, area.getLocal().getPK());
		// The local's headquarters area must be the very area the saved point belongs to.
		assertEquals(ponto.getPontoGpsArea().getPK(), area.getPontoGpsAreaSede().getPK());

		// the list, reloaded, has the local's point: its icon offers the navigation to it
		loja = loja(tela);
		assertNotNull(loja.getPontoGps());
		tela.abrirOpcoesPontoGPS(loja);
		// Item 0 of the point options dialog is the navigation. It starts an activity whose URI is
		// built from the stored coordinates, for example google.navigation:q=-23.4,-51.9.
		Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent mapa = Shadows.shadowOf(tela).getNextStartedActivity();
		assertEquals("google.navigation:q=" + ponto.getLatitude() + "," + ponto.getLongitude(), mapa.getDataString());
	}

	@Test
	public void oPontoSedeMapeadoNaTelaGPSJaApareceNaListaAoVoltar() throws Exception {
		SelecionaClienteNovoActivity tela = abrirPeloMenu(IMenuPrincipalAtendimentoService.class, SelecionaClienteNovoActivity.class);
		loja(tela);
		// the client's group expanded, then its local's point mapped on the GPS screen, which hands
		// it back
		tela.setGroupPosition(0);
		tela.setExpandido(true);
		// "60" is the local's PK as text.
		tela.iniciaMapeamentoPontoSedeService("60");
		Intent gpsTela = Shadows.shadowOf(tela).getNextStartedActivity();
		ArrayList<PontoGPSTOParcelable> pontos = new ArrayList<PontoGPSTOParcelable>();
		pontos.add(new PontoGPSTOParcelable("0", -23.4, -51.9, 0, 1));
		// The point list and the removed-ids list are set before the result is delivered, so the
		// screen sees one mapped point and no removals.
		DadosTelaGPSSingleton.getInstance().setPontosGPSLista(pontos);
		DadosTelaGPSSingleton.getInstance().setIdsPontosGPSRemovidosLista(new ArrayList<String>());
		// Delivers RESULT_OK with no data for the GPS screen's intent, as if that screen had
		// finished.
		Shadows.shadowOf(tela).receiveResult(gpsTela, Activity.RESULT_OK, null);

		// the reloaded list's local, as the row drawn next shows it
		assertNotNull(((LocalTO) tela.getListView().getExpandableListAdapter().getChild(0, 0)).getPontoGps());
	}

	/**
	 * Polls for at most 200 rounds until the list has exactly one group with at least one local,
	 * then returns that group's first local. Otherwise it throws an AssertionError giving the
	 * group count, or null when no adapter exists.
	 */
	private static LocalTO loja(SelecionaClienteNovoActivity tela) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			esperar(1);
			ExpandableListAdapter adapter = tela.getListView() == null ? null : tela.getListView().getExpandableListAdapter();
			if (adapter != null && adapter.getGroupCount() == 1 && adapter.getChildrenCount(0) > 0) {
				return (LocalTO) adapter.getChild(0, 0);
			}
		}
		ExpandableListAdapter adapter = tela.getListView() == null ? null : tela.getListView().getExpandableListAdapter();
		throw new AssertionError("the client's local is not listed " + (adapter == null ? null : adapter.getGroupCount()));
	}

	/**
	 * Same polling step as the other tests: a 20 ms sleep, then the main looper drained, repeated
	 * vezes times.
	 */
	private static void esperar(int vezes) throws InterruptedException {
		for (int i = 0; i < vezes; i++) {
			Thread.sleep(20);
			Shadows.shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
