package com.dorrotec.sim3g.modulo.agricola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.entity.api.model.AtendimentoConfig;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTipoLocal;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.modulo.agricolav2.android.api.activity.NovoProjetoAgricolaActivity;
import com.dorrotec.sim3g.modulo.atendimento.ProgramaComBaseSincronizada;
import com.dorrotec.sim3g.modulo.atendimento.ShadowSpinnerComoNoAparelho;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * A new agricultural project (v2) from the visit (v3) of a client on a rural property: the
 * AGRICOLA tab's button opens the new project screen for the visit's local, whose project, saved
 * through the agricultural facade, is the client's and is listed in the tab on return; a second
 * project of the same harvest and crop on that local is refused with the facade's message.
 */
@Config(shadows = ShadowSpinnerComoNoAparelho.class)
public class NovoProjetoAgricolaTest extends ProgramaComBaseSincronizada {

	private Safra safra;
	private Cultura soja;

	@Override
	protected String[] regrasDoPerfil() {
		return new String[] { Module.ATENDIMENTO.regra, "mobile.regra.acesso.cliente.atendimento" };
	}

	@Override
	protected void gravarRegistrosDoModulo() throws Exception {
		Parceiro cliente = new Parceiro();
		cliente.setPK(50L);
		cliente.setNomeParceiro("Fazenda Boa Vista");
		cliente.setIdnAtivo((byte) 1);
		TipoParceiro tipo = new TipoParceiro();
		tipo.setPK(2L);
		tipo.setSglTipoParceiro("CLI");
		ParceiroTipoParceiro tipoDoCliente = new ParceiroTipoParceiro();
		tipoDoCliente.setPK(51L);
		tipoDoCliente.setParceiro(cliente);
		tipoDoCliente.setTipoParceiro(tipo);
		Local sede = new Local();
		sede.setPK(60L);
		sede.setDescricao("Sede");
		sede.setIdnAtivo((byte) 1);
		TipoLocal rural = new TipoLocal();
		rural.setPK(65L);
		rural.setSglTipoLocal("PRU");
		rural.setIdnAtivo((byte) 1);
		LocalTipoLocal sedeRural = new LocalTipoLocal();
		sedeRural.setPK(66L);
		sedeRural.setLocal(sede);
		sedeRural.setTipoLocal(rural);
		sedeRural.setIdnAtivo((byte) 1);
		ParceiroLocal localDoCliente = new ParceiroLocal();
		localDoCliente.setPK(61L);
		localDoCliente.setParceiro(cliente);
		localDoCliente.setLocal(sede);
		UsuarioLocal localDaUsuaria = new UsuarioLocal();
		localDaUsuaria.setPK(62L);
		localDaUsuaria.setUsuario(usuario);
		localDaUsuaria.setParceiro(cliente);
		localDaUsuaria.setLocal(sede);
		TipoAtendimento visita = new TipoAtendimento();
		visita.setPK(70L);
		visita.setDescricao("Visita");
		visita.setIdnAtivo((byte) 1);
		AtendimentoConfig telas = new AtendimentoConfig();
		telas.setPK(75L);
		telas.setIdnAtivo((byte) 1);
		telas.setIdnPadraoGeral((byte) 1);
		telas.setIdnExibeBtnIniciar((byte) 1);
		telas.setOrdem("CLI#AGR");
		safra = new Safra();
		safra.setPK(84L);
		safra.setDescricao("2026/2027");
		safra.setDataInicio(DateUtil.add(DateUtil.newDate(), -30));
		safra.setDataFim(DateUtil.add(DateUtil.newDate(), 300));
		safra.setIdnSafraEncerrada((byte) 0);
		soja = new Cultura();
		soja.setPK(85L);
		soja.setDescricao("Soja");
		soja.setIdnAtivo((byte) 1);
		gravarDat(Parceiro.class, cliente);
		gravarDat(TipoParceiro.class, tipo);
		gravarDat(ParceiroTipoParceiro.class, tipoDoCliente);
		gravarDat(Local.class, sede);
		gravarDat(TipoLocal.class, rural);
		gravarDat(LocalTipoLocal.class, sedeRural);
		gravarDat(ParceiroLocal.class, localDoCliente);
		gravarDat(UsuarioLocal.class, localDaUsuaria);
		gravarDat(TipoAtendimento.class, visita);
		gravarDat(AtendimentoConfig.class, telas);
		gravarDat(Safra.class, safra);
		gravarDat(Cultura.class, soja);
		// no project yet
		gravarDat(ProjetoAgricola.class);
	}

	@Test
	public void oProjetoNovoEDoClienteNoLocalEApareceNaAbaAgricola() throws Exception {
		AtendimentoActivity visita = visitaIniciada();
		View aba = abaAgricola(visita);
		NovoProjetoAgricolaActivity novo = novoProjeto(visita, aba);
		Shadows.shadowOf(novo).clickMenuItem(0);
		assertTrue(textosDoDialogo(), esperarAte(novo::isFinishing));

		List<ProjetoAgricola> projetos = todos(ProjetoAgricola.class);
		assertEquals(1, projetos.size());
		assertEquals(50L, projetos.get(0).getParceiro().getPK());
		assertEquals(60L, projetos.get(0).getLocal().getPK());
		assertEquals(84L, projetos.get(0).getSafra().getPK());
		assertEquals(85L, projetos.get(0).getCultura().getPK());
		assertEquals(visita.getIdAtendimento(), projetos.get(0).getAtendimento().getPK());

		// back in the visit, the tab lists it
		Shadows.shadowOf(visita).receiveResult(novo.getIntent(), Shadows.shadowOf(novo).getResultCode(), Shadows.shadowOf(novo).getResultIntent());
		assertTrue(esperarAte(() -> temTexto(aba, "2026/2027")));
	}

	@Test
	public void oSegundoProjetoDaMesmaSafraECulturaNoLocalERecusado() throws Exception {
		ProjetoAgricola existente = new ProjetoAgricola();
		existente.setPK(90L);
		Parceiro cliente = new Parceiro();
		cliente.setPK(50L);
		Local sede = new Local();
		sede.setPK(60L);
		existente.setParceiro(cliente);
		existente.setLocal(sede);
		existente.setSafra(safra);
		existente.setCultura(soja);
		existente.setUsuario(usuario);
		existente.setData(DateUtil.newDate());
		gravarDat(ProjetoAgricola.class, existente);

		AtendimentoActivity visita = visitaIniciada();
		NovoProjetoAgricolaActivity novo = novoProjeto(visita, abaAgricola(visita));
		Shadows.shadowOf(novo).clickMenuItem(0);
		assertTrue(esperarAte(() -> textosDoDialogo().contains(AppMessages.get("standard.agricola.mensagem.gerar.projeto.agricola.safra.cultura.duplicado"))));
		assertFalse(novo.isFinishing());
		assertEquals(1, todos(ProjetoAgricola.class).size());
	}

	private AtendimentoActivity visitaIniciada() throws Exception {
		// the licensed profile whose modules include AGRICOLA
		Profiles.actives.addProfile(false, "AGRICOLA_ATENDIMENTO");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtendimentoActivity.class).putExtra(AtendimentoActivity.ID_USUARIO, usuario.getIdUsuario())
				.putExtra(AtendimentoActivity.ID_CLIENTE, 50L).putExtra(AtendimentoActivity.ID_LOCAL, 60L);
		AtendimentoActivity visita = Robolectric.buildActivity(AtendimentoActivity.class, intent).setup().get();
		esperarAte(() -> visita.getPager() != null);
		visita.setIdLocal(60L);
		visita.setIdTipoAtendimento(70L);
		visita.iniciarAtendimento();
		assertTrue(esperarAte(visita::isAtendimentoIniciado));
		return visita;
	}

	/** The AGRICOLA tab, second in the settings' order, shown with its add button. */
	private static View abaAgricola(AtendimentoActivity visita) throws Exception {
		visita.getPager().setCurrentItem(1);
		String adicionar = AppMessages.get("adicionar.projeto.agricola").toUpperCase();
		assertTrue(esperarAte(() -> botao(visita.getPager(), adicionar) != null));
		return visita.getPager();
	}

	/** The tab's add button pressed, the visit's rural local confirmed: the new project screen. */
	private static NovoProjetoAgricolaActivity novoProjeto(AtendimentoActivity visita, View aba) throws Exception {
		botao(aba, AppMessages.get("adicionar.projeto.agricola").toUpperCase()).performClick();
		assertTrue(esperarAte(() -> WsDialogNovo.dialog != null && WsDialogNovo.dialog.isShowing()));
		WsDialogNovo.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Intent paraONovo = proximaTela(visita);
		assertEquals(NovoProjetoAgricolaActivity.class.getName(), paraONovo.getComponent().getClassName());
		assertEquals(60L, paraONovo.getLongExtra("IDLOCAL", 0L));
		return Robolectric.buildActivity(NovoProjetoAgricolaActivity.class, paraONovo).setup().get();
	}
}
