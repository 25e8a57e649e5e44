/*
 * Drives the v2 promoter activity under Robolectric to check what its shortage, expiry and
 * suggestion pages write. The seed step stores one active legal-person client tied to a local and
 * to the test user, and two products that share one unit. Each page test starts from
 * visitaIniciada, which opens the activity with the client and local ids, clicks the clock to
 * check in and keeps that button in relogio for the finish. adicionarNaPagina then finds the page
 * by its fragment class in the pager and clicks the first menu entry. Results are read back from
 * storage with the superclass helpers once the waits have let the work finish.
 */
package com.dorrotec.sim3g.modulo.atendimento;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.dorrotec.R2;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.entity.api.model.AtendimentoRuptura;
import com.dorrotec.sim3g.entity.api.model.AtendimentoRupturaImg;
import com.dorrotec.sim3g.entity.api.model.AtendimentoTipoRuptura;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.entity.api.model.PedidoSugestao;
import com.dorrotec.sim3g.entity.api.model.PessoaJuridica;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoValidade;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.entity.api.model.TipoProdutoRuptura;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.PromotorActivity;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.fragment.RupturaFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.fragment.SugestaoFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.fragment.ValidadeFragment;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.RupturaImagemTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.PromotorProdutoRupturaTO;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor.PromotorAtendimentoRupturaLogic;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The promoter's pages of a visit (v2): on a checked-in visit, the add entry of the shortage,
 * expiry and suggestion pages records the shortage of a product, its expiry date and quantity at
 * the client's local, and the suggested quantity, of which the visit's finish keeps only those above
 * zero; a zero expiry quantity is refused.
 */
public class PaginasDoPromotorV2Test extends ProgramaComBaseSincronizada {

	/** The clock button of the visit open: checks it in, then finishes it. */
	private ImageButton relogio;

	@Override
	protected String[] regrasDoPerfil() {
		// Only the visit module's rule is granted here; the promoter profile is added separately
		// when the activity is opened.
		return new String[] { Module.ATENDIMENTO.regra };
	}

	@Override
	protected void gravarRegistrosDoModulo() throws Exception {
		Parceiro cliente = new Parceiro();
		cliente.setPK(50L);
		cliente.setNomeParceiro("Mercado Central");
		cliente.setIdnAtivo((byte) 1);
		cliente.setSglTipoPessoa(Parceiro.FisicaJuridica.PESSOA_JURIDICA);
		PessoaJuridica juridica = new PessoaJuridica();
		// The legal-person record shares key 50 with the client, and each side holds the link to
		// the other.
		juridica.setPK(50L);
		juridica.setParceiro(cliente);
		cliente.setPessoaJuridica(juridica);
		TipoParceiro tipo = new TipoParceiro();
		tipo.setPK(2L);
		// The client's partner type is the one coded "CLI", tied to client 50 by link row 51.
		tipo.setSglTipoParceiro("CLI");
		ParceiroTipoParceiro tipoDoCliente = new ParceiroTipoParceiro();
		tipoDoCliente.setPK(51L);
		tipoDoCliente.setParceiro(cliente);
		tipoDoCliente.setTipoParceiro(tipo);
		Local local = new Local();
		local.setPK(60L);
		local.setDescricao("Loja 1");
		local.setIdnAtivo((byte) 1);
		ParceiroLocal localDoCliente = new ParceiroLocal();
		localDoCliente.setPK(61L);
		localDoCliente.setParceiro(cliente);
		localDoCliente.setLocal(local);
		// Ties the test user to client 50 at local 60, the same pair the intent passes as
		// IDCLIENTE and IDLOCAL.
		UsuarioLocal localDaUsuaria = new UsuarioLocal();
		localDaUsuaria.setPK(62L);
		localDaUsuaria.setUsuario(usuario);
		localDaUsuaria.setParceiro(cliente);
		localDaUsuaria.setLocal(local);
		UnidadeMedida caixa = new UnidadeMedida();
		caixa.setPK(90L);
		caixa.setDescricao("Caixa");
		caixa.setSglUnidadeMedida("CX");
		caixa.setIdnAtivo((byte) 1);
		Produto arroz = new Produto();
		arroz.setPK(91L);
		arroz.setDescricao("Arroz");
		arroz.setCodigo("P91");
		arroz.setIdnAtivo((byte) 1);
		// Unit 90 ("CX") is the default unit of both products, and the suggestion test expects it
		// on the suggested row.
		arroz.setUnidadeMedidaPadrao(caixa);
		gravarDat(Parceiro.class, cliente);
		gravarDat(PessoaJuridica.class, juridica);
		gravarDat(TipoParceiro.class, tipo);
		gravarDat(ParceiroTipoParceiro.class, tipoDoCliente);
		gravarDat(Local.class, local);
		gravarDat(ParceiroLocal.class, localDoCliente);
		gravarDat(UsuarioLocal.class, localDaUsuaria);
		Produto feijao = new Produto();
		feijao.setPK(92L);
		feijao.setDescricao("Feijao");
		feijao.setCodigo("P92");
		feijao.setIdnAtivo((byte) 1);
		feijao.setUnidadeMedidaPadrao(caixa);
		gravarDat(UnidadeMedida.class, caixa);
		// Arroz (91) and Feijao (92) go in one call; escolher matches the search list on these
		// descriptions.
		gravarDat(Produto.class, arroz, feijao);
	}

	@Test
	public void aRupturaDoProdutoEscolhidoFicaNaVisita() throws Exception {
		PromotorActivity visita = visitaIniciada();
		adicionarNaPagina(visita, RupturaFragment.class);
		escolher("Arroz");
		// The result of this wait is not asserted; if the row never appears, the size check that
		// follows fails instead.
		esperarAte(() -> todos(AtendimentoRuptura.class).size() == 1);
		List<AtendimentoRuptura> rupturas = todos(AtendimentoRuptura.class);
		assertEquals(1, rupturas.size());
		// The row names product 91, the one picked by description, and the visit id produced by
		// the check-in.
		assertEquals(91L, rupturas.get(0).getProduto().getPK());
		assertEquals(visita.getIdAtendimento(), rupturas.get(0).getAtendimento().getPK());
	}

	@Test
	public void aFotoDoTipoDeRupturaSaiComOTipoRemovido() throws Exception {
		// Shortage type 95 exists only in this test's data.
		TipoProdutoRuptura semEstoque = new TipoProdutoRuptura();
		semEstoque.setPK(95L);
		semEstoque.setDescricao("Sem estoque");
		semEstoque.setIdnAtivo((byte) 1);
		gravarDat(TipoProdutoRuptura.class, semEstoque);
		PromotorActivity visita = visitaIniciada();

		// the shortage page's steps on its logic: the product, its type, a photo of the type (as the
		// photo screen saves it) and the type's row removed
		PromotorAtendimentoRupturaLogic rupturas = new PromotorAtendimentoRupturaLogic(visita.getIdAtendimento());
		// The type list for product 91 in this visit goes straight back into
		// gravarAtendimentoRuptura, which returns the product's shortage entry used by the next
		// steps.
		PromotorProdutoRupturaTO arroz = rupturas.gravarAtendimentoRuptura(rupturas.getTipoRupturaProdutoList(91L, visita.getIdAtendimento()));
		rupturas.gravarAtendimentoTipoRuptura(arroz, new ComboTO(95L, "Sem estoque"));
		RupturaImagemTO foto = new RupturaImagemTO();
		foto.setImagem(new byte[] { 1, 2, 3 });
		// The photo is bound to the id of the first type row the entry holds, the one just
		// recorded for type 95.
		foto.setIdAtenTipoRuptura(arroz.getAtTipoRuptura().get(0).getIdAtendimentoTipoRuptura());
		rupturas.gravarRupturaImagem(foto);
		assertEquals(1, todos(AtendimentoRupturaImg.class).size());
		rupturas.removerAtendimentoTipoRuptura(0, 0);
		// After the type is removed, both the type rows and the photo rows are empty, so the photo
		// goes with its type.
		assertEquals(0, todos(AtendimentoTipoRuptura.class).size());
		assertEquals(0, todos(AtendimentoRupturaImg.class).size());
		// and the product's row, so the visit keeps no shortage
		rupturas.removerProduto(arroz);
	}

	@Test
	public void aValidadeGravaQuantidadeEDataNoLocalDoClienteEAQuantidadeZeroERecusada() throws Exception {
		PromotorActivity visita = visitaIniciada();
		adicionarNaPagina(visita, ValidadeFragment.class);
		// The expiry entry opens a dialog, not the product search; dialogoCom finds it as the
		// shown dialog that holds a date picker.
		assertTrue(esperarAte(() -> dialogoCom(WsDatePicker.class) != null));
		View cadastro = dialogoCom(WsDatePicker.class);
		WsEditTextNumericoTeclado quantidade = primeira(cadastro, WsEditTextNumericoTeclado.class);
		Button confirmar = botao(cadastro, AppMessages.get("button.confirmar"));
		// The date, 30 days ahead, is set once and serves both confirm clicks below.
		primeira(cadastro, WsDatePicker.class).setDate(DateUtil.add(DateUtil.newDate(), 30));

		quantidade.setValue(BigDecimal.ZERO);
		confirmar.performClick();
		// A zero quantity brings up the "msg.campo.valor.zero" text in the latest dialog and
		// writes no expiry row.
		assertTrue(esperarAte(() -> acharTexto(ShadowDialog.getLatestDialog().getWindow().getDecorView(), AppMessages.get("msg.campo.valor.zero")) != null));
		assertEquals(0, todos(ProdutoValidade.class).size());

		quantidade.setValue(new BigDecimal("4"));
		confirmar.performClick();
		esperarAte(() -> todos(ProdutoValidade.class).size() == 1);
		List<ProdutoValidade> validades = todos(ProdutoValidade.class);
		assertEquals(1, validades.size());
		assertEquals(91L, validades.get(0).getProduto().getPK());
		// Client 50 and local 60 are not chosen on the page; they come from the intent the
		// activity was opened with.
		assertEquals(50L, validades.get(0).getParceiro().getPK());
		assertEquals(60L, validades.get(0).getLocal().getPK());
		// compareTo is used instead of equals, since BigDecimal.equals also compares scale and 4
		// would not equal 4.00.
		assertEquals(0, new BigDecimal("4").compareTo(validades.get(0).getQuantidade()));
		// Zero days between the date that was set and the date stored.
		assertEquals(0, DateUtil.calculaDiferencaEntreDatas(DateUtil.add(DateUtil.newDate(), 30), validades.get(0).getDataValidade()));
	}

	@Test
	public void aQuantidadeSugeridaDoProdutoFicaNaVisita() throws Exception {
		PromotorActivity visita = visitaIniciada();
		View pagina = adicionarNaPagina(visita, SugestaoFragment.class);
		escolher("Arroz");
		// The add button is found, inside the page's view, by the drawable it was built from.
		assertTrue(esperarAte(() -> botaoComImagem(pagina, R2.drawable.ic_promotor_adicionar) != null));
		botaoComImagem(pagina, R2.drawable.ic_promotor_adicionar).performClick();
		// The wait covers both the row and its quantity of one from the single click, since the
		// row can exist before its quantity is written.
		esperarAte(() -> todos(PedidoSugestao.class).size() == 1 && BigDecimal.ONE.compareTo(todos(PedidoSugestao.class).get(0).getQuantidadeSugerida()) == 0);
		List<PedidoSugestao> sugestoes = todos(PedidoSugestao.class);
		assertEquals(1, sugestoes.size());
		assertEquals(91L, sugestoes.get(0).getProduto().getPK());
		// Unit 90 is Arroz's default unit in the seed data.
		assertEquals(90L, sugestoes.get(0).getUnidadeMedida().getPK());
		assertEquals(visita.getIdAtendimento(), sugestoes.get(0).getAtendimento().getPK());
		assertEquals(0, BigDecimal.ONE.compareTo(sugestoes.get(0).getQuantidadeSugerida()));

		// a product left at zero: finishing the visit drops it, the suggested one stays
		Shadows.shadowOf(visita).clickMenuItem(0);
		escolher("Feijao");
		// Feijao gets a row at once with no quantity added, as the count of two shows.
		assertTrue(esperarAte(() -> todos(PedidoSugestao.class).size() == 2));
		// The second click of the clock finishes the visit.
		relogio.performClick();
		esperarAte(() -> todos(PedidoSugestao.class).size() == 1);
		sugestoes = todos(PedidoSugestao.class);
		assertEquals(1, sugestoes.size());
		// The row kept is Arroz's, the only one with a quantity above zero.
		assertEquals(91L, sugestoes.get(0).getProduto().getPK());
	}

	@Test
	public void giraOAparelhoEMantemAsPaginas() throws Exception {
		// Same profile and extras as visitaIniciada, but the clock is never clicked, so the visit
		// is not checked in.
		Profiles.actives.addProfile(false, "PROMOTORES");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PromotorActivity.class).putExtra("IDUSUARIO", usuario.getIdUsuario())
				.putExtra("IDCLIENTE", 50L).putExtra("IDLOCAL", 60L).putExtra("IDUNIDADE", 0L);
		ActivityController<PromotorActivity> tela = Robolectric.buildActivity(PromotorActivity.class, intent).setup();
		// 4096 is the id adicionarNaPagina reads as the ViewPager; this test only checks that the
		// view is found.
		assertTrue(esperarAte(() -> tela.get().findViewById(4096) != null));

		// recreate tears the activity down and builds a new one, as a configuration change would.
		// tela.get() then returns the new instance, so the lookup below runs on the rebuilt views.
		tela.recreate();

		assertTrue(esperarAte(() -> tela.get().findViewById(4096) != null));
	}

	private PromotorActivity visitaIniciada() throws Exception {
		// The promoter profile is added before the activity is built.
		Profiles.actives.addProfile(false, "PROMOTORES");
		// as the route's local hands them on
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PromotorActivity.class).putExtra("IDUSUARIO", usuario.getIdUsuario())
				.putExtra("IDCLIENTE", 50L).putExtra("IDLOCAL", 60L).putExtra("IDUNIDADE", 0L);
		// setup takes the activity through create, start and resume; the fixed wait then lets its
		// loading finish.
		PromotorActivity visita = Robolectric.buildActivity(PromotorActivity.class, intent).setup().get();
		esperar();
		// Kept in the field so the suggestion test can click it a second time to finish the visit.
		relogio = botaoComImagem(visita.getWindow().getDecorView(), R2.drawable.ic_atendimento_iniciar);
		relogio.performClick();
		// The activity's visit id stays 0 until the check-in has stored the visit.
		assertTrue(esperarAte(() -> visita.getIdAtendimento() != 0));
		return visita;
	}

	/** Swipes to the page of the given kind and chooses its add entry; the page's view. */
	private static View adicionarNaPagina(PromotorActivity visita, Class<?> tipo) throws Exception {
		ViewPager paginas = (ViewPager) visita.findViewById(4096);
		FragmentStatePagerAdapter adapter = (FragmentStatePagerAdapter) paginas.getAdapter();
		int pagina = 0;
		// Walks the adapter's items from position 0 until one is an instance of tipo; that
		// position is the page to show.
		while (!tipo.isInstance(adapter.getItem(pagina))) {
			pagina++;
		}
		Fragment fragment = adapter.getItem(pagina);
		paginas.setCurrentItem(pagina);
		// the page shown offers its entries in the menu
		assertTrue(esperarAte(() -> fragment.getView() != null && fragment.isMenuVisible()));
		// The first menu item is the page's add entry.
		Shadows.shadowOf(visita).clickMenuItem(0);
		return fragment.getView();
	}

	/** Picks the row of the search dialog's list that shows the product, once it is open. */
	private static void escolher(String descricao) throws Exception {
		// Waits until the latest dialog is showing and holds a ListView, the product search.
		assertTrue(esperarAte(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& primeira(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class) != null));
		ListView lista = primeira(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
		for (int i = 0; i < lista.getCount(); i++) {
			// Each list item is a ComboTO, matched on its description exactly, including case.
			if (descricao.equals(((ComboTO) lista.getItemAtPosition(i)).getDescricao())) {
				// Clicked by position with no row view; the position is also passed as the id.
				lista.performItemClick(null, i, i);
				return;
			}
		}
		// Reached only when no row carries the description.
		throw new AssertionError(descricao + " not offered");
	}

	private static View dialogoCom(Class<? extends View> tipo) {
		// Scans every dialog shown so far, not just the latest. Returns the decor view of the
		// first one still showing that holds a view of the given type, or null when none does.
		for (Dialog dialogo : ShadowDialog.getShownDialogs()) {
			if (dialogo.isShowing() && primeira(dialogo.getWindow().getDecorView(), tipo) != null) {
				return dialogo.getWindow().getDecorView();
			}
		}
		return null;
	}

	/**
	 * Depth-first search from view, the view itself before its children, for an ImageButton whose
	 * drawable the Robolectric shadow reports as created from the given resource id. The first
	 * match wins, and null means there is none.
	 */
	private static ImageButton botaoComImagem(View view, int imagem) {
		if (view instanceof ImageButton && ((ImageButton) view).getDrawable() != null
				&& Shadows.shadowOf(((ImageButton) view).getDrawable()).getCreatedFromResId() == imagem) {
			return (ImageButton) view;
		}
		// Leaves are not ViewGroups, so the loop is skipped for them.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			ImageButton botao = botaoComImagem(((ViewGroup) view).getChildAt(i), imagem);
			if (botao != null) {
				return botao;
			}
		}
		return null;
	}

	private static void esperar() throws InterruptedException {
		// Sixty rounds of a 20 ms sleep followed by running the tasks queued on the main looper,
		// about 1.2 s in all.
		for (int i = 0; i < 60; i++) {
			Thread.sleep(20);
			Shadows.shadowOf(Looper.getMainLooper()).idle();
		}
	}

}
