/*
 * Base class for the agricultural UI tests. gravarRegistrosDoModulo writes a client (50) of type
 * CLI and its local (60) of rural type PRU, which is linked to both the client and the logged
 * user. It also writes a visit type (70), a screen configuration (75), an open harvest (84) and
 * soy (85), keeping four of these in fields. Subclasses call it first and then add their own
 * records; each test then starts its visit with visitaIniciada, which relies on these ids. The
 * spinner shadow in the Config annotation applies to every subclass.
 */
package com.dorrotec.sim3g.modulo.agricola;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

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
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.modulo.atendimento.ProgramaComBaseSincronizada;
import com.dorrotec.sim3g.modulo.atendimento.ShadowSpinnerComoNoAparelho;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.util.api.date.DateUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A client on a rural property (its local "Sede" of type PRU, the user's), the visit (v3) whose
 * screens are the client's and the AGRICOLA tab, the current harvest and soy: what the agricultural
 * tests' visits are started on.
 */
@Config(shadows = ShadowSpinnerComoNoAparelho.class)
public abstract class ProgramaComPropriedadeRural extends ProgramaComBaseSincronizada {

	/**
	 * These fields are set only by gravarRegistrosDoModulo and are null before it runs; subclasses
	 * point their projects and plots at them.
	 */
	protected Parceiro cliente;
	protected Local sede;
	protected Safra safra;
	protected Cultura soja;

	@Override
	protected void gravarRegistrosDoModulo() throws Exception {
		cliente = new Parceiro();
		cliente.setPK(50L);
		cliente.setNomeParceiro("Fazenda Boa Vista");
		cliente.setIdnAtivo((byte) 1);
		TipoParceiro tipo = new TipoParceiro();
		tipo.setPK(2L);
		tipo.setSglTipoParceiro("CLI");
		// The link that gives client 50 the CLI partner type.
		ParceiroTipoParceiro tipoDoCliente = new ParceiroTipoParceiro();
		tipoDoCliente.setPK(51L);
		tipoDoCliente.setParceiro(cliente);
		tipoDoCliente.setTipoParceiro(tipo);
		sede = new Local();
		sede.setPK(60L);
		sede.setDescricao("Sede");
		sede.setIdnAtivo((byte) 1);
		TipoLocal rural = new TipoLocal();
		rural.setPK(65L);
		rural.setSglTipoLocal("PRU");
		rural.setIdnAtivo((byte) 1);
		// Marks the local as rural by linking it to type PRU.
		LocalTipoLocal sedeRural = new LocalTipoLocal();
		sedeRural.setPK(66L);
		sedeRural.setLocal(sede);
		sedeRural.setTipoLocal(rural);
		sedeRural.setIdnAtivo((byte) 1);
		ParceiroLocal localDoCliente = new ParceiroLocal();
		localDoCliente.setPK(61L);
		localDoCliente.setParceiro(cliente);
		localDoCliente.setLocal(sede);
		// Ties the logged user to the client at the local the visit is opened on.
		UsuarioLocal localDaUsuaria = new UsuarioLocal();
		localDaUsuaria.setPK(62L);
		localDaUsuaria.setUsuario(usuario);
		localDaUsuaria.setParceiro(cliente);
		localDaUsuaria.setLocal(sede);
		TipoAtendimento visita = new TipoAtendimento();
		visita.setPK(70L);
		visita.setDescricao("Visita");
		visita.setIdnAtivo((byte) 1);
		// The general default configuration, with the start button shown; its order string puts
		// the client screen first and AGRICOLA second, which is why the tab is pager page 1.
		AtendimentoConfig telas = new AtendimentoConfig();
		telas.setPK(75L);
		telas.setIdnAtivo((byte) 1);
		telas.setIdnPadraoGeral((byte) 1);
		telas.setIdnExibeBtnIniciar((byte) 1);
		telas.setOrdem("CLI#AGR");
		safra = new Safra();
		safra.setPK(84L);
		safra.setDescricao("2026/2027");
		// The harvest runs from 30 days before to 300 days after the current date, so it is
		// current whenever the tests run; it is also marked not closed.
		safra.setDataInicio(DateUtil.add(DateUtil.newDate(), -30));
		safra.setDataFim(DateUtil.add(DateUtil.newDate(), 300));
		safra.setIdnSafraEncerrada((byte) 0);
		soja = new Cultura();
		soja.setPK(85L);
		soja.setDescricao("Soja");
		soja.setIdnAtivo((byte) 1);
		// Records that are referred to are written earlier in this sequence than the records that
		// refer to them.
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
	}

	/** The client's visit at the property, opened and started. */
	protected AtendimentoActivity visitaIniciada() throws Exception {
		// the licensed profile whose modules include AGRICOLA
		Profiles.actives.addProfile(false, "AGRICOLA_ATENDIMENTO");
		// The visit is opened for the logged user, client 50 and local 60.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtendimentoActivity.class).putExtra(AtendimentoActivity.ID_USUARIO, usuario.getIdUsuario())
				.putExtra(AtendimentoActivity.ID_CLIENTE, 50L).putExtra(AtendimentoActivity.ID_LOCAL, 60L);
		// setup drives the activity through its lifecycle up to visible.
		AtendimentoActivity visita = Robolectric.buildActivity(AtendimentoActivity.class, intent).setup().get();
		// Waits for the pager; unlike the wait below, this result is not asserted.
		esperarAte(() -> visita.getPager() != null);
		// Local 60 and visit type 70 are set before iniciarAtendimento starts the visit.
		visita.setIdLocal(60L);
		visita.setIdTipoAtendimento(70L);
		visita.iniciarAtendimento();
		// Polls until the visit reports itself started and fails the test if it never does.
		assertTrue(esperarAte(visita::isAtendimentoIniciado));
		return visita;
	}
}
