/*
 * Writes one active legal-entity client of type CLI whose shop is also registered as a local of
 * the logged user. It also writes a weekly Monday route in force around the current date, a
 * visit-screen setting and a single stop at that shop. With the ENTERPRISE and PROMOTORES profiles
 * added, the test walks the route list, route and day screens and opens the stop, which must start
 * PromotorActivity. Pressing the clock button twice must create one Atendimento and then set its
 * end time. One RotaRealizada must also appear, pointing at route 70, local 60 and that visit.
 * Each step waits with esperarAte on a condition before acting.
 */
package com.dorrotec.sim3g.modulo.rota;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.dorrotec.R2;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalRotaService;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoConfig;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.entity.api.model.PessoaJuridica;
import com.dorrotec.sim3g.entity.api.model.Rota;
import com.dorrotec.sim3g.entity.api.model.RotaLocal;
import com.dorrotec.sim3g.entity.api.model.RotaRealizada;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.sim3g.modulo.atendimento.ProgramaComBaseSincronizada;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.PromotorActivity;
import com.dorrotec.sim3g.modulo.rota.android.api.RotaActivity;
import com.dorrotec.sim3g.modulo.rota.android.api.RotaListagemActivity;
import com.dorrotec.sim3g.modulo.rota.android.api.rotalocal.RotaLocalActivity;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaLocalTO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * A promoter's visit from the route: with the PROMOTORES profile, the day's stop opens the
 * promoter's screen; the clock checks the visit in and finishes it, and the route's record of the
 * stop is written with the visit.
 */
public class VisitaDoPromotorPelaRotaTest extends ProgramaComBaseSincronizada {

	@Override
	protected String[] regrasDoPerfil() {
		// The visit module's rule is added to the two route rules.
		return new String[] { Module.ROTA.regra, "mobile.regra.acesso.rota", Module.ATENDIMENTO.regra };
	}

	@Override
	protected void gravarRegistrosDoModulo() throws Exception {
		Parceiro mercado = new Parceiro();
		mercado.setPK(50L);
		mercado.setNomeParceiro("Mercado Central");
		mercado.setIdnAtivo((byte) 1);
		// The client is a legal entity. Its PessoaJuridica shares key 50, and the two records
		// refer to each other.
		mercado.setSglTipoPessoa(Parceiro.FisicaJuridica.PESSOA_JURIDICA);
		PessoaJuridica juridica = new PessoaJuridica();
		juridica.setPK(50L);
		juridica.setParceiro(mercado);
		mercado.setPessoaJuridica(juridica);
		TipoParceiro tipo = new TipoParceiro();
		tipo.setPK(2L);
		tipo.setSglTipoParceiro("CLI");
		// This link gives the client the partner type coded CLI.
		ParceiroTipoParceiro tipoDoCliente = new ParceiroTipoParceiro();
		tipoDoCliente.setPK(51L);
		tipoDoCliente.setParceiro(mercado);
		tipoDoCliente.setTipoParceiro(tipo);
		Local loja = new Local();
		loja.setPK(60L);
		loja.setDescricao("Loja 1");
		loja.setIdnAtivo((byte) 1);
		ParceiroLocal localDoCliente = new ParceiroLocal();
		localDoCliente.setPK(61L);
		localDoCliente.setParceiro(mercado);
		localDoCliente.setLocal(loja);
		// The logged user is tied to the market at this shop.
		UsuarioLocal localDaUsuaria = new UsuarioLocal();
		localDaUsuaria.setPK(62L);
		localDaUsuaria.setUsuario(usuario);
		localDaUsuaria.setParceiro(mercado);
		localDaUsuaria.setLocal(loja);
		// The writes follow the references: each record is written after every record it points
		// to.
		gravarDat(Parceiro.class, mercado);
		gravarDat(PessoaJuridica.class, juridica);
		gravarDat(TipoParceiro.class, tipo);
		gravarDat(ParceiroTipoParceiro.class, tipoDoCliente);
		gravarDat(Local.class, loja);
		gravarDat(ParceiroLocal.class, localDoCliente);
		gravarDat(UsuarioLocal.class, localDaUsuaria);
		// weekly, on Mondays, in force today
		Rota segunda = new Rota();
		segunda.setPK(70L);
		segunda.setDescricao("Centro");
		segunda.setUsuario(usuario);
		segunda.setUsuarioGerador(usuario);
		segunda.setTipoFrequencia("SEMANAL");
		segunda.setDiasTrabalhados("SEG");
		segunda.setIntervaloRecorrencia(BigDecimal.ONE);
		// 86400000 ms is one day, so the route is valid from 30 days before the test's clock to 30
		// days after.
		segunda.setDataInicioVigencia(new Date(System.currentTimeMillis() - 30L * 86400000L));
		segunda.setDataFimVigencia(new Date(System.currentTimeMillis() + 30L * 86400000L));
		gravarDat(Rota.class, segunda);
		AtendimentoConfig telas = new AtendimentoConfig();
		telas.setPK(75L);
		telas.setIdnAtivo((byte) 1);
		telas.setIdnPadraoGeral((byte) 1);
		telas.setOrdem("CLI");
		gravarDat(AtendimentoConfig.class, telas);
		// The single stop is route 70 at the market's shop, in week 1 on day SEG, with ordem 1.
		RotaLocal parada = new RotaLocal();
		parada.setPK(80L);
		parada.setRota(segunda);
		parada.setParceiro(mercado);
		parada.setLocal(loja);
		parada.setSemana(1L);
		parada.setDia("SEG");
		parada.setOrdem(1L);
		gravarDat(RotaLocal.class, parada);
	}

	@Test
	public void aParadaAbreAVisitaDoPromotorEAVisitaFinalizadaGravaARota() throws Exception {
		// behind the licence check: a licensed profile with the route module; the promoter's profile
		Profiles.actives.addProfile(false, "ENTERPRISE");
		Profiles.actives.addProfile(false, "PROMOTORES");
		RotaListagemActivity listagem = abrirPeloMenu(IMenuPrincipalRotaService.class, RotaListagemActivity.class);
		RotaActivity rota = Robolectric.buildActivity(RotaActivity.class, proximaTela(listagem)).setup().get();
		ListView dias = (ListView) rota.findViewById(R2.id.id_1);
		// Waits until the route screen has loaded its day rows before tapping the first one.
		esperarAte(() -> dias.getAdapter().getCount() > 0);
		dias.performItemClick(dias.getAdapter().getView(0, null, dias), 0, 0);
		RotaLocalActivity dia = Robolectric.buildActivity(RotaLocalActivity.class, proximaTela(rota)).setup().get();
		// A one-element array lets the lambda, which can only capture effectively final variables,
		// hand back the list it read.
		List<?>[] paradas = new List<?>[1];
		// Keeps re-reading rotaFragment.adapter.rotasFiltradas until it is non-empty, and keeps
		// the last list read.
		esperarAte(() -> !(paradas[0] = (List<?>) getField(getField(getField(dia, "rotaFragment"), "adapter"), "rotasFiltradas")).isEmpty());
		// the stop's tap
		dia.abrirRotaContexto((RotaLocalTO) paradas[0].get(0));
		Intent pedido = proximaTela(dia);
		assertEquals(PromotorActivity.class.getName(), pedido.getComponent().getClassName());
		PromotorActivity visita = Robolectric.buildActivity(PromotorActivity.class, pedido).setup().get();
		ImageButton[] relogio = new ImageButton[1];
		// Waits until an ImageButton with the start-visit drawable is on the promoter screen, and
		// stores it for the presses below.
		esperarAte(() -> (relogio[0] = botao(visita.getWindow().getDecorView(), R2.drawable.ic_atendimento_iniciar)) != null);

		// The first press must check the visit in, creating exactly one Atendimento.
		relogio[0].performClick();
		esperarAte(() -> todos(Atendimento.class).size() == 1);
		// The second press on the same button must finish the visit.
		relogio[0].performClick();
		// The wait covers both the end time and the route record, so neither assertion below runs
		// before both are written.
		esperarAte(() -> todos(Atendimento.class).get(0).getHoraFim() != null && !todos(RotaRealizada.class).isEmpty());
		assertNotNull(todos(Atendimento.class).get(0).getHoraFim());
		List<RotaRealizada> realizadas = todos(RotaRealizada.class);
		assertEquals(1, realizadas.size());
		// The route record must point at the stop's route 70 and local 60.
		assertEquals(70L, realizadas.get(0).getRota().getPK());
		assertEquals(60L, realizadas.get(0).getLocal().getPK());
		// The route record must also point at the visit just finished, matched by primary key.
		assertEquals(todos(Atendimento.class).get(0).getPK(), realizadas.get(0).getAtendimento().getPK());
	}
}
