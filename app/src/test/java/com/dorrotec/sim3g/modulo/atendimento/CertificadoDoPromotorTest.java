/*
 * Walks a promoter visit whose type requires a GPS certification to start. It uses Robolectric's
 * location manager with the GPS provider enabled and simulated fixes pushed in. The promoter
 * screen's clock button first raises a dialog, and accepting it starts the certificate screen.
 * That screen's result is delivered back by hand before the clock is pressed again. Each step
 * waits on a condition through esperarAte rather than a fixed delay, and views are found by
 * drawable or text through botao and textos.
 */
package com.dorrotec.sim3g.modulo.atendimento;

import static com.dorrotec.sim3g.modulo.controleacesso.ProgramaInstalado.parametro;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.dorrotec.R2;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.entity.api.model.PessoaJuridica;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.activity.AtendimentoCertificadoActivity;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.PromotorActivity;

import com.dorrotec.util.api.AppMessages;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * A promoter's visit whose type asks for a certified position to start: the clock offers the
 * certificate, whose screen takes the device's fix (saved as the local's headquarters point, which
 * it lacked) and comes back certified; the clock then starts the visit.
 */
public class CertificadoDoPromotorTest extends ProgramaComBaseSincronizada {

	@Override
	protected String[] regrasDoPerfil() {
		return new String[] { Module.ATENDIMENTO.regra };
	}

	@Override
	protected void gravarRegistrosDoModulo() throws Exception {
		// Client 50 and local 60 carry registration and update dates, the local also city 22, and
		// the user's local row names both client and local.
		Parceiro cliente = new Parceiro();
		cliente.setPK(50L);
		cliente.setNomeParceiro("Mercado Central");
		cliente.setIdnAtivo((byte) 1);
		cliente.setSglTipoPessoa(Parceiro.FisicaJuridica.PESSOA_JURIDICA);
		cliente.setDataCadastro(new Date());
		cliente.setDataUltimaAtualizacao(new Date());
		PessoaJuridica juridica = new PessoaJuridica();
		juridica.setPK(50L);
		juridica.setParceiro(cliente);
		cliente.setPessoaJuridica(juridica);
		TipoParceiro tipo = new TipoParceiro();
		tipo.setPK(2L);
		tipo.setSglTipoParceiro("CLI");
		ParceiroTipoParceiro tipoDoCliente = new ParceiroTipoParceiro();
		tipoDoCliente.setPK(51L);
		tipoDoCliente.setParceiro(cliente);
		tipoDoCliente.setTipoParceiro(tipo);
		Local local = new Local();
		local.setPK(60L);
		local.setDescricao("Loja 1");
		local.setIdnAtivo((byte) 1);
		Cidade cidade = new Cidade();
		cidade.setPK(22L);
		cidade.setDescricao("Maringá");
		local.setCidade(cidade);
		local.setDataCadastro(new Date());
		local.setDataUltimaAtualizacao(new Date());
		ParceiroLocal localDoCliente = new ParceiroLocal();
		localDoCliente.setPK(61L);
		localDoCliente.setParceiro(cliente);
		localDoCliente.setLocal(local);
		UsuarioLocal localDaUsuaria = new UsuarioLocal();
		localDaUsuaria.setPK(62L);
		localDaUsuaria.setUsuario(usuario);
		localDaUsuaria.setParceiro(cliente);
		localDaUsuaria.setLocal(local);
		// the promoter's default visit type: started only at a certified position
		TipoAtendimento presencial = new TipoAtendimento();
		presencial.setPK(70L);
		presencial.setDescricao("Visita presencial");
		presencial.setIdnAtivo((byte) 1);
		presencial.setIdnPadrao((byte) 1);
		presencial.setProfile("PROMOTOR");
		// Certification at the start is switched on, and the allowed GPS distance is set to 100.
		presencial.setIdnCertificacaoGPSInicial((byte) 1);
		presencial.setDistanciaPermitidaGps(new BigDecimal(100));
		gravarDat(Parceiro.class, cliente);
		gravarDat(PessoaJuridica.class, juridica);
		gravarDat(TipoParceiro.class, tipo);
		gravarDat(ParceiroTipoParceiro.class, tipoDoCliente);
		gravarDat(Cidade.class, cidade);
		gravarDat(Local.class, local);
		gravarDat(ParceiroLocal.class, localDoCliente);
		gravarDat(UsuarioLocal.class, localDaUsuaria);
		gravarDat(TipoAtendimento.class, presencial);
		// the branch types that the visit's header lists
		Parametro unidades = parametro(90L, "sim3g.selecionacliente.filtro.unidade", "FIL");
		gravarDat(Parametro.class, unidades);
	}

	@Test
	public void aVisitaQuePedeOCertificadoORecebeEInicia() throws Exception {
		// The shadow location manager lets the test enable the GPS provider and later push fixes
		// to the screens listening to it.
		ShadowLocationManager gps = Shadows.shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
		gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Profiles.actives.addProfile(false, "PROMOTORES");
		// as the route's local hands them on
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PromotorActivity.class).putExtra("IDUSUARIO", usuario.getIdUsuario())
				.putExtra("IDCLIENTE", 50L).putExtra("IDLOCAL", 60L).putExtra("IDUNIDADE", 0L);
		PromotorActivity visita = Robolectric.buildActivity(PromotorActivity.class, intent).setup().get();
		// One-element arrays let the lambdas given to esperarAte keep the view they find, since a
		// lambda cannot assign a local variable.
		ImageButton[] relogio = new ImageButton[1];
		// The clock is the image button showing the start drawable; the wait ends once the screen
		// has built it.
		esperarAte(() -> (relogio[0] = botao(visita.getWindow().getDecorView(), R2.drawable.ic_atendimento_iniciar)) != null);

		// the clock: the type asks for the certificate, which the promoter accepts
		relogio[0].performClick();
		esperarAte(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// The dialog's positive button starts the certificate screen, read back as the visit
		// screen's next started intent.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Intent pedido = proximaTela(visita);
		assertEquals(AtendimentoCertificadoActivity.class.getName(), pedido.getComponent().getClassName());

		// the certificate's screen: the fix, kept as the local's headquarters point
		ActivityController<AtendimentoCertificadoActivity> certificado = Robolectric.buildActivity(AtendimentoCertificadoActivity.class, pedido).setup();
		// A fix at latitude -25, longitude -50, stamped with the current time.
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(-25.0);
		fix.setLongitude(-50.0);
		fix.setTime(System.currentTimeMillis());
		gps.simulateLocation(fix);
		Button[] sim = new Button[1];
		// The certificate screen's dialog is confirmed through its yes button, found by the text
		// AppMessages gives for button.sim.
		esperarAte(() -> (sim[0] = botao(ShadowDialog.getLatestDialog().getWindow().getDecorView(), AppMessages.get("button.sim"))) != null);
		sim[0].performClick();
		// isCertificado is read from the certificate screen by reflection; the wait ends once it
		// is true.
		esperarAte(() -> Boolean.TRUE.equals(getField(certificado.get(), "isCertificado")));
		// Going back ends the certificate screen with a result whose GPS_CERTIFICACAO_STATUS extra
		// must be true.
		certificado.get().onBackPressed();
		assertTrue(Shadows.shadowOf(certificado.get()).getResultIntent().getBooleanExtra("GPS_CERTIFICACAO_STATUS", false));
		// The certificate's result code and intent are handed to the visit screen by hand, against
		// the request intent.
		Shadows.shadowOf(visita).receiveResult(pedido, Shadows.shadowOf(certificado.get()).getResultCode(), Shadows.shadowOf(certificado.get()).getResultIntent());

		// certified, the clock starts the visit
		relogio[0].performClick();
		// One visit row with a start time must appear once the second click's work has run.
		esperarAte(() -> todos(Atendimento.class).size() == 1);
		assertEquals(1, todos(Atendimento.class).size());
		assertNotNull(todos(Atendimento.class).get(0).getHoraInicio());
	}

	@Test
	public void logoAoSulDoEquadorOCertificadoMostraLatitudeSul() throws Exception {
		ShadowLocationManager gps = Shadows.shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
		gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Profiles.actives.addProfile(false, "PROMOTORES");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PromotorActivity.class).putExtra("IDUSUARIO", usuario.getIdUsuario())
				.putExtra("IDCLIENTE", 50L).putExtra("IDLOCAL", 60L).putExtra("IDUNIDADE", 0L);
		PromotorActivity visita = Robolectric.buildActivity(PromotorActivity.class, intent).setup().get();
		ImageButton[] relogio = new ImageButton[1];
		esperarAte(() -> (relogio[0] = botao(visita.getWindow().getDecorView(), R2.drawable.ic_atendimento_iniciar)) != null);
		relogio[0].performClick();
		esperarAte(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The certificate screen is reached as in the first test, but no fix is confirmed here.
		AtendimentoCertificadoActivity certificado = Robolectric.buildActivity(AtendimentoCertificadoActivity.class, proximaTela(visita)).setup().get();

		// half a degree south of the equator, as in Amapa
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		// Latitude -0.5 is 0 degrees and 30 minutes south, since 0.5 × 60 = 30.
		fix.setLatitude(-0.5);
		fix.setLongitude(-51.0);
		fix.setTime(System.currentTimeMillis());
		gps.simulateLocation(fix);
		esperarAte(() -> textos(certificado.getWindow().getDecorView()).contains("0\u00ba30'"));
		String tela = textos(certificado.getWindow().getDecorView());
		// The pattern wants 0 degrees 30 minutes, then a seconds part without spaces ending in two
		// apostrophes, then S; (?s) lets .* match across line breaks between texts.
		assertTrue(tela, tela.matches("(?s).*0\u00ba30'[^ ]*''S.*"));
	}
}
