/*
 * Drives the trip module's screens and business objects under Robolectric on top of the inherited
 * logged-in-user program. Two overrides of the base class supply the profile rules and the
 * module's lookup rows, so every test here sees the same reason, expense type, pending status,
 * charge type and trip number range. The screen tests act on activities directly and idle the main
 * looper before reading the saved entities back with QueryBuilder, because the screens' saves and
 * dialogs run as posted work. The remaining tests call a business object, a transfer object and
 * the list adapter directly, with fixtures built by the two static helpers.
 */
package com.dorrotec.sim3g.modulo.viagem;

import static com.dorrotec.sim3g.modulo.controleacesso.ProgramaInstalado.parametro;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.dorrotec.R2;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsTimePicker;
import com.dorrotec.bo.api.Context;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalFilial;
import com.dorrotec.sim3g.entity.api.model.LocalTipoLocal;
import com.dorrotec.sim3g.entity.api.model.LocalTipologia;
import com.dorrotec.sim3g.entity.api.model.Motivo;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaKm;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoDespesa;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.entity.api.model.TipoPavimentacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoViagem;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioFilial;
import com.dorrotec.sim3g.entity.api.model.UsuarioHierarquia;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemAdiantamento;
import com.dorrotec.sim3g.entity.api.model.ViagemAnexo;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesa;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesaAnexo;
import com.dorrotec.sim3g.entity.api.model.ViagemMotivo;
import com.dorrotec.sim3g.entity.api.model.ViagemNotaFiscal;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;
import com.dorrotec.sim3g.entity.api.model.ViagemUsuario;
import com.dorrotec.sim3g.entity.api.model.ViagemVinculo;
import com.dorrotec.sim3g.entity.api.model.WSViagemId;
import com.dorrotec.sim3g.entity.api.model.WSViagemIdNext;
import com.dorrotec.sim3g.entity.api.model.WSViagemSequence;
import com.dorrotec.sim3g.modulo.menu.ProgramaComUsuarioLogado;
import com.dorrotec.sim3g.modulo.viagem.android.impl.service.MenuPrincipalViagemService;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagematendimento.ViagemAtendimentoActivity;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.activity.ViagemActivity;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.activity.ViagemDespesaActivity;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.activity.ViagemDetalhesActivity;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.activity.ViagemPesquisaActivity;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.listviewadapter.ViagemListViewAdapter;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.viewholder.ViagemViewHolder;
import com.dorrotec.sim3g.modulo.viagem.api.bo.viagem.DataInicioConsultaViagemBO;
import com.dorrotec.sim3g.modulo.viagem.api.bo.viagempercurso.CalculaValorParcialBO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemDespesaTO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemPesquisaTO;
import com.dorrotec.util.api.service.IGetParam;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/**
 * A trip from the trip list of the main menu: a new trip saved from its register; on it, an
 * expense with nothing filled in is refused and stays unsaved, a complete one is saved, and one
 * removed from the trip's details once confirmed is gone; the trip is shown in the list; closing
 * it is refused without the arrival time, and with it the trip is finished and pending approval.
 */
public class ViagemTest extends ProgramaComUsuarioLogado {

	/**
	 * Rules given to the user's profile: the trip module's own rule from Module.VIAGEM plus the
	 * view and add-or-edit rules, under which the flows below open and save trips.
	 */
	@Override
	protected String[] regrasDoPerfil() {
		return new String[] { Module.VIAGEM.regra, "mobile.regra.acesso.viagem.visualizar", "mobile.regra.acesso.viagem.adicionareditar" };
	}

	@Override
	protected void gravarDadosDoModulo() throws Exception {
		Motivo motivo = new Motivo();
		motivo.setPK(31L);
		motivo.setDescricao("Visita a cliente");
		gravarDat(Motivo.class, motivo);
		// As the only expense type written, it is the last entry of the expense screen's type
		// spinner, which is how the first test selects it and why it expects "Almoço" back;
		// idnAtivo 1 marks it active.
		TipoDespesa almoco = new TipoDespesa();
		almoco.setPK(41L);
		almoco.setDescricao("Almoço");
		almoco.setIdnAtivo((byte) 1);
		gravarDat(TipoDespesa.class, almoco);
		// Its "PD" code is the approval status that a closed trip is expected to carry.
		TipoSituacaoAprovacao pendente = new TipoSituacaoAprovacao();
		pendente.setPK(21L);
		pendente.setSglTipoSituacaoAprovacao("PD");
		pendente.setIdnAtivo((byte) 1);
		gravarDat(TipoSituacaoAprovacao.class, pendente);
		// Like the expense type, the only charge type, so the first test picks it as the last
		// entry of its spinner.
		TipoCobranca dinheiro = new TipoCobranca();
		dinheiro.setPK(51L);
		dinheiro.setDescricao("Dinheiro");
		dinheiro.setIdnAtivo((byte) 1);
		gravarDat(TipoCobranca.class, dinheiro);
		// the trip numbers that the server hands the device
		WSViagemId numeroViagem = new WSViagemId();
		// The id row and the range row reference each other before either is written; the range
		// belongs to the logged-in user and runs from 500 to 599, with 500 as the next id.
		numeroViagem.setPK(1L);
		numeroViagem.setNextId(500L);
		WSViagemSequence faixa = new WSViagemSequence();
		faixa.setPK(1L);
		faixa.setNextBegin(500L);
		faixa.setNextEnd(599L);
		faixa.setUsuario(usuario);
		faixa.setWsViagemId(numeroViagem);
		numeroViagem.setWsViagemSequence(faixa);
		gravarDat(WSViagemId.class, numeroViagem);
		gravarDat(WSViagemSequence.class, faixa);
		// Written with only the class and no rows, as are all the entities in the loop below; this
		// is why the first test's trip and expense counts start from none saved.
		gravarDat(WSViagemIdNext.class);
		for (Class<?> entidade : new Class<?>[] { UsuarioHierarquia.class, Parceiro.class, TipoParceiro.class, ParceiroTipoParceiro.class, ParceiroLocal.class,
				UsuarioLocal.class, LocalTipologia.class, Segmento.class, Local.class, UsuarioFilial.class, TipoLocal.class, LocalTipoLocal.class, LocalFilial.class, Viagem.class, ViagemAdiantamento.class, ViagemAnexo.class, ViagemDespesa.class, ViagemDespesaAnexo.class,
				ViagemMotivo.class, ViagemNotaFiscal.class, ViagemPercurso.class, ViagemUsuario.class, ViagemVinculo.class }) {
			gravarDat(entidade);
		}
	}

	/**
	 * Covers the whole trip flow in one sequence, because each step needs the trip, screen or
	 * expense that the step before it saved.
	 */
	@Test
	public void viagemComDespesa() throws Exception {
		// behind the licence check: a licensed profile with the trip module
		Profiles.actives.addProfile(false, "ENTERPRISE");
		// abrirPeloMenu goes through the main menu's trip service to the search screen.
		// showTelaCadastroViagem(0) then starts the register, whose intent is checked and reused
		// so the register screen is built with the same extras.
		ViagemPesquisaActivity pesquisa = abrirPeloMenu(MenuPrincipalViagemService.class, ViagemPesquisaActivity.class);
		pesquisa.showTelaCadastroViagem(0);
		Intent cadastro = proximaTela(pesquisa);
		assertEquals(ViagemActivity.class.getName(), cadastro.getComponent().getClassName());
		ViagemActivity tela = Robolectric.buildActivity(ViagemActivity.class, cadastro).setup().get();
		((EditText) tela.findViewById(R2.id.id_7)).setText("Curitiba");
		((EditText) tela.findViewById(R2.id.id_8)).setText("Londrina");
		// The activity fills a RoboMenu through its own onCreateOptionsMenu; clicking item 0 is
		// what saves the trip, as the assertions after it show.
		RoboMenu menu = new RoboMenu(tela);
		tela.onCreateOptionsMenu(menu);
		((RoboMenuItem) menu.findItem(0)).click();
		// Runs the work posted to the main thread, so the save has finished before the store is
		// queried.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		List<Viagem> viagens = new QueryBuilder(Viagem.class).getLista();
		assertEquals(1, viagens.size());
		assertEquals("Curitiba", viagens.get(0).getOrigem());
		assertEquals("Londrina", viagens.get(0).getDestino());

		// an expense on the trip, as its details open it
		Intent novaDespesa = new Intent(tela, ViagemDespesaActivity.class).putExtra("IDVIAGEM", viagens.get(0).getIdViagem()).putExtra("ISEDITAVEL", true)
				.putExtra("IDVIAGEMDESPESA", 0L);
		// IDVIAGEMDESPESA 0 opens the screen for a new expense on the trip just saved, with
		// ISEDITAVEL allowing edits.
		ViagemDespesaActivity despesa = Robolectric.buildActivity(ViagemDespesaActivity.class, novaDespesa).setup().get();
		// The spinners are found before the first save attempt but filled only after it, so that
		// attempt has no type, charge type, quantity or value.
		Spinner tipos = (Spinner) despesa.findViewById(R2.id.id_1);
		Spinner cobrancas = (Spinner) despesa.findViewById(R2.id.id_6);
		// nothing filled in: the expense is refused and the screen stays
		Shadows.shadowOf(despesa).clickMenuItem(1);
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, new QueryBuilder(ViagemDespesa.class).getLista().size());
		assertFalse(despesa.isFinishing());
		// The last entry of each spinner is the single active row written in gravarDadosDoModulo.
		tipos.setSelection(tipos.getAdapter().getCount() - 1);
		cobrancas.setSelection(cobrancas.getAdapter().getCount() - 1);
		((WsEditTextNumericoTeclado) despesa.findViewById(R2.id.id_9)).setValue(new BigDecimal("2"));
		((WsEditTextNumericoTeclado) despesa.findViewById(R2.id.id_10)).setValue(new BigDecimal("35.50"));
		// Second save through the same menu item 1, now with the type, the charge type, quantity 2
		// and value 35.50.
		Shadows.shadowOf(despesa).clickMenuItem(1);
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		List<ViagemDespesa> despesas = new QueryBuilder(ViagemDespesa.class).getLista();
		assertEquals(1, despesas.size());
		// The expense is tied to the trip by its key, and its type resolves to the row written for
		// the module.
		assertEquals(viagens.get(0).getPK(), despesas.get(0).getViagem().getPK());
		assertEquals("Almoço", despesas.get(0).getTipoDespesa().getDescricao());
		// compareTo is used rather than equals, which also compares scale: a stored 35.5 against
		// 35.50 gives 0 under compareTo but is unequal under equals.
		assertEquals(0, new BigDecimal("35.50").compareTo(despesas.get(0).getValor()));
		assertEquals(0, new BigDecimal("2").compareTo(despesas.get(0).getQuantidade()));

		// an expense removed from the trip's details, confirmed: it is gone
		ViagemDetalhesActivity detalhes = Robolectric.buildActivity(ViagemDetalhesActivity.class,
				new Intent(tela, ViagemDetalhesActivity.class).putExtra("IDVIAGEM", viagens.get(0).getIdViagem())).setup().get();
		// The removal asks first. The looper is idled so the confirmation dialog is shown, the
		// positive button is pressed, and the looper is idled again so the delete runs before the
		// count.
		detalhes.removerViagemDespesa(despesas.get(0).getPK());
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, new QueryBuilder(ViagemDespesa.class).getLista().size());

		// back on the list: the trip is shown
		ViagemPesquisaActivity lista = Robolectric.buildActivity(ViagemPesquisaActivity.class, new Intent(tela, ViagemPesquisaActivity.class)).setup().get();
		// the screen loads its list in the background
		assertTrue(esperarAte(() -> listaDeViagens(lista.getWindow().getDecorView()).getAdapter().getItemCount() == 1));

		// closed from its register (the "finish" sheet, confirmed): refused while the arrival time
		// is missing; with it, finished and pending approval (departure set, not the clock's time)
		((WsTimePicker) tela.findViewById(R2.id.id_4)).setValue("08:00");
		// Departure 08:00 is set but there is no arrival time yet, so this first close must leave
		// idnCadastroFinalizado at 0.
		tela.finalizarViagem();
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, ((Viagem) new QueryBuilder(Viagem.class).getLista().get(0)).getIdnCadastroFinalizado());
		((WsTimePicker) tela.findViewById(R2.id.id_6)).setValue("18:30");
		tela.finalizarViagem();
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		// Read back from the store, not from the screen, so the asserts see what the close saved.
		Viagem fechada = (Viagem) new QueryBuilder(Viagem.class).getLista().get(0);
		assertEquals(1, fechada.getIdnCadastroFinalizado());
		// Only the first five characters, HH:mm, are compared with the time entered.
		assertEquals("18:30", fechada.getHoraChegada().substring(0, 5));
		// The approval status is the pending row written with code "PD".
		assertEquals("PD", fechada.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao());
	}

	/**
	 * A route priced by the km bands (1-100 at 0.50, 101-500 at 0.40) after an earlier route of
	 * the period used 50 km: the 100 km take the band's other 50 km at 0.50, then 50 km at 0.40.
	 */
	@Test
	public void percursoUsaORestoDaFaixa() throws Exception {
		// Only keys are set on the trip type and paving; the bands and routes below share these
		// same objects.
		TipoViagem carro = new TipoViagem();
		carro.setPK(61L);
		TipoPavimentacao asfalto = new TipoPavimentacao();
		asfalto.setPK(71L);
		gravarDat(TipoViagem.class, carro);
		gravarDat(TipoPavimentacao.class, asfalto);
		// The trip's departure is set to this period start, and the bands cover 40 days either
		// side of it, so both bands are in force on the trip's date.
		Date inicio = new DataInicioConsultaViagemBO().getDataInicioPeriodo();
		// Two bands for the same trip type and paving: km 1 to 100 at 0.50 and km 101 to 500 at
		// 0.40.
		gravarDat(TabelaKm.class, faixa(81L, 1, 100, "0.50", carro, asfalto, inicio), faixa(82L, 101, 500, "0.40", carro, asfalto, inicio));
		// The earlier route, sequence 1, covers km 0 to 50 (50 km); the current one, sequence 2,
		// covers km 50 to 150 (100 km).
		ViagemPercurso anterior = percurso(91L, 1, 0, 50, carro, asfalto);
		ViagemPercurso atual = percurso(92L, 2, 50, 150, carro, asfalto);
		Viagem viagem = new Viagem();
		viagem.setDataSaida(inicio);
		viagem.setViagemPercursoList(Arrays.asList(anterior, atual));
		// The trip is listed under its professional and links back to him, and its route list
		// holds the earlier route and the current one.
		Usuario profissional = new Usuario();
		profissional.setViagemList(Arrays.asList(viagem));
		viagem.setUsuarioProfissional(profissional);
		// The Context carries the trip under "VIAGEM" and the route to price under
		// "VIAGEMPERCURSO"; the price lands in the route's valor.
		new CalculaValorParcialBO().execute(new Context().set("VIAGEM", viagem).set("VIAGEMPERCURSO", atual));
		// 45.00 is 50 km at 0.50 = 25.00 for the rest of the first band, plus 50 km at 0.40 =
		// 20.00 in the second; compareTo ignores scale.
		assertEquals(0, new BigDecimal("45.00").compareTo(atual.getValor()));
	}

	/** With two monetary decimals configured, an expense's limit and difference are kept to the cent. */
	@Test
	public void limiteDaDespesaComAsCasasDoParametro() throws Exception {
		// parametro builds the Parametro row from a key and a value; here the setting asks for two
		// monetary decimal places.
		gravarDat(Parametro.class, parametro(90L, "QTD_CASAS_DECIMAIS_MONETARIO", "2"));
		// The parameter service's caches are cleared so the row just written is read, not a value
		// cached earlier.
		ServiceManager.get(IGetParam.class).clearCaches();
		ViagemDespesaTO despesa = new ViagemDespesaTO();
		despesa.setValorLimite(new BigDecimal("50"));
		despesa.setValorDiferenca(new BigDecimal("14.5"));
		// assertEquals on BigDecimal uses equals, which checks scale, so 50 must come back as
		// 50.00 and 14.5 as 14.50, both with scale 2.
		assertEquals(new BigDecimal("50.00"), despesa.getValorLimite());
		assertEquals(new BigDecimal("14.50"), despesa.getValorDiferenca());
	}

	/**
	 * Builds a km band for the given type and paving; 86400000 ms is one day, so the band is in
	 * force from 40 days before vigente to 40 days after it.
	 */
	private static TabelaKm faixa(long id, long de, long ate, String valorKm, TipoViagem tipo, TipoPavimentacao pavimento, Date vigente) {
		TabelaKm faixa = new TabelaKm();
		faixa.setPK(id);
		faixa.setFaixaKmInicial(de);
		faixa.setFaixaKmFinal(ate);
		faixa.setValorKm(new BigDecimal(valorKm));
		faixa.setTipoViagem(tipo);
		faixa.setTipoPavimentacao(pavimento);
		faixa.setDataInicioVigencia(new Date(vigente.getTime() - 86400000L * 40));
		faixa.setDataFimVigencia(new Date(vigente.getTime() + 86400000L * 40));
		return faixa;
	}

	/**
	 * Builds a route whose kmPercurso is derived as kmFinal minus kmInicial; 50 to 150, for
	 * example, gives 100.
	 */
	private static ViagemPercurso percurso(long id, long sequencia, long kmInicial, long kmFinal, TipoViagem tipo, TipoPavimentacao pavimento) {
		ViagemPercurso percurso = new ViagemPercurso();
		percurso.setPK(id);
		percurso.setSequencia(sequencia);
		percurso.setKmInicial(kmInicial);
		percurso.setKmFinal(kmFinal);
		percurso.setKmPercurso(kmFinal - kmInicial);
		percurso.setTipoViagem(tipo);
		percurso.setTipoPavimentacao(pavimento);
		return percurso;
	}

	/**
	 * Binds one holder first to a row with departure and arrival dates and then to a row without
	 * them; the date text shown for the first row must not stay on the reused holder.
	 */
	@Test
	public void linhaDeViagemSemDataSaida() throws Exception {
		// a row of the trip list shown for a trip with its dates, then reused for one without
		Profiles.actives.addProfile(false, "ENTERPRISE");
		// The list screen only serves as the adapter's context; the rows come from
		// atualizarViagemList, not from the store.
		ViagemPesquisaActivity lista = Robolectric.buildActivity(ViagemPesquisaActivity.class).setup().get();
		ViagemPesquisaTO comDatas = new ViagemPesquisaTO();
		comDatas.setSglTipoSituacaoAprovacao("PD");
		comDatas.setDataSaida(new Date());
		comDatas.setDataChegada(new Date());
		ViagemPesquisaTO semData = new ViagemPesquisaTO();
		semData.setSglTipoSituacaoAprovacao("PD");
		ViagemListViewAdapter adapter = new ViagemListViewAdapter(lista);
		adapter.atualizarViagemList(Arrays.asList(comDatas, semData));
		// The holder is created with a null parent and view type 0, then bound to row 0 and row 1
		// in turn.
		ViagemViewHolder linha = adapter.onCreateViewHolder(null, 0);
		adapter.onBindViewHolder(linha, 0);
		assertFalse(linha.tvData.getText().toString().isEmpty());
		adapter.onBindViewHolder(linha, 1);
		assertEquals("", linha.tvData.getText().toString());
	}

	/**
	 * There is no assertion: the test passes when building the screen for trip 999, which no test
	 * writes, does not throw.
	 */
	@Test
	public void atendimentosDeViagemQueNaoCarrega() throws Exception {
		// the attendances screen opened for a trip that cannot be loaded: the error is shown and
		// the screen does not crash
		Profiles.actives.addProfile(false, "ENTERPRISE");
		Robolectric.buildActivity(ViagemAtendimentoActivity.class, new Intent().putExtra("idViagem", 999L)).setup();
	}

	/**
	 * Depth-first search of the view tree for the first RecyclerView, checking the view itself
	 * before each child in order; it returns null when the tree holds none.
	 */
	private static RecyclerView listaDeViagens(View view) {
		if (view instanceof RecyclerView) {
			return (RecyclerView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				RecyclerView lista = listaDeViagens(((ViewGroup) view).getChildAt(i));
				if (lista != null) {
					return lista;
				}
			}
		}
		return null;
	}
}
