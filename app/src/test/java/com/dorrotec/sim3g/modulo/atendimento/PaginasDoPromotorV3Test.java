/*
 * Drives the v3 visit activity under Robolectric, with the ShadowSpinnerComoNoAparelho shadow. It
 * checks the shortage, expiry and suggestion tabs, the shortage grid facade and the catalog
 * launch. The seed step writes an active client linked to a local and to the test user, plus a
 * visit type, tab settings, a unit, two products and one shortage type. abrirVisita builds the
 * activity from the client and local ids and sets the local and visit type on it; visitaIniciada
 * also checks the visit in. pagina moves the pager to a tab and waits for its add button, and
 * escolher picks a row in the search dialog that the button opens.
 */
package com.dorrotec.sim3g.modulo.atendimento;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dorrotec.R2;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoConfig;
import com.dorrotec.sim3g.entity.api.model.AtendimentoRuptura;
import com.dorrotec.sim3g.entity.api.model.AtendimentoRupturaImg;
import com.dorrotec.sim3g.entity.api.model.AtendimentoTipoRuptura;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.entity.api.model.PedidoSugestao;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoValidade;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.entity.api.model.TipoProdutoRuptura;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter.RupturaViewHolder;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoRupturaFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoRupturaFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoRupturaTO;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoselecao.CatalogoSelecaoActivity;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The promoter's pages of a visit (v3), as the visit settings order its tabs: shortage, expiry and
 * order suggestion. On a checked-in visit each page's add button records its entry for a product
 * chosen in its dialog (a shortage's type is added and removed on the product's row); before the
 * check-in the button asks for it, and an expiry date in the past is refused. The shortage grid
 * saves the rows it is given, with the photos of the removals among them, and keeps the photos of a removal left out of them. The visit's catalog
 * opens for a client whatever the place of its client type in its list of types.
 */
@Config(shadows = ShadowSpinnerComoNoAparelho.class)
public class PaginasDoPromotorV3Test extends ProgramaComBaseSincronizada {

	@Override
	protected String[] regrasDoPerfil() {
		// Besides the visit module's rule, the profile gets the client-visit access rule.
		return new String[] { Module.ATENDIMENTO.regra, "mobile.regra.acesso.cliente.atendimento" };
	}

	@Override
	protected void gravarRegistrosDoModulo() throws Exception {
		Parceiro cliente = new Parceiro();
		cliente.setPK(50L);
		cliente.setNomeParceiro("Mercado Central");
		cliente.setIdnAtivo((byte) 1);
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
		ParceiroLocal localDoCliente = new ParceiroLocal();
		localDoCliente.setPK(61L);
		localDoCliente.setParceiro(cliente);
		localDoCliente.setLocal(local);
		UsuarioLocal localDaUsuaria = new UsuarioLocal();
		localDaUsuaria.setPK(62L);
		localDaUsuaria.setUsuario(usuario);
		localDaUsuaria.setParceiro(cliente);
		localDaUsuaria.setLocal(local);
		TipoAtendimento visita = new TipoAtendimento();
		visita.setPK(70L);
		visita.setDescricao("Visita");
		visita.setIdnAtivo((byte) 1);
		// Settings 75 are active, marked as the general default and set to show the start button.
		AtendimentoConfig telas = new AtendimentoConfig();
		telas.setPK(75L);
		telas.setIdnAtivo((byte) 1);
		telas.setIdnPadraoGeral((byte) 1);
		telas.setIdnExibeBtnIniciar((byte) 1);
		// The order string puts CLI at tab 0, RUP at 1, VAL at 2 and SUG at 3, the positions the
		// tests pass to pagina.
		telas.setOrdem("CLI#RUP#VAL#SUG");
		UnidadeMedida caixa = new UnidadeMedida();
		caixa.setPK(90L);
		caixa.setDescricao("Caixa");
		caixa.setSglUnidadeMedida("CX");
		caixa.setIdnAtivo((byte) 1);
		Produto arroz = produto(91L, "Arroz", caixa);
		Produto feijao = produto(92L, "Feijao", caixa);
		// Type 95 is what the row's type choice offers as "Sem estoque", and the grid test refers
		// to it by key.
		TipoProdutoRuptura semEstoque = new TipoProdutoRuptura();
		semEstoque.setPK(95L);
		semEstoque.setDescricao("Sem estoque");
		semEstoque.setIdnAtivo((byte) 1);
		gravarDat(Parceiro.class, cliente);
		gravarDat(TipoParceiro.class, tipo);
		gravarDat(ParceiroTipoParceiro.class, tipoDoCliente);
		gravarDat(Local.class, local);
		gravarDat(ParceiroLocal.class, localDoCliente);
		gravarDat(UsuarioLocal.class, localDaUsuaria);
		gravarDat(TipoAtendimento.class, visita);
		gravarDat(AtendimentoConfig.class, telas);
		gravarDat(UnidadeMedida.class, caixa);
		gravarDat(Produto.class, arroz, feijao);
		gravarDat(TipoProdutoRuptura.class, semEstoque);
	}

	/**
	 * Builds an active product whose code is "P" plus the id, so 91 gives "P91"; the unit may be
	 * null, as the grid test passes it.
	 */
	private static Produto produto(long id, String descricao, UnidadeMedida unidade) {
		Produto produto = new Produto();
		produto.setPK(id);
		produto.setDescricao(descricao);
		produto.setCodigo("P" + id);
		produto.setIdnAtivo((byte) 1);
		produto.setUnidadeMedidaPadrao(unidade);
		return produto;
	}

	@Test
	public void aRupturaDoProdutoEscolhidoFicaNaVisita() throws Exception {
		AtendimentoActivity visita = visitaIniciada();
		View pagina = pagina(visita, 1, R2.id.atendimento_tab_ruptura);
		// id_0 is the tab's add button, the view pagina waits for.
		pagina.findViewById(R2.id.id_0).performClick();
		escolher("Arroz");
		// The result of this wait is not asserted; the size check below fails instead.
		esperarAte(() -> todos(AtendimentoRuptura.class).size() == 1);
		List<AtendimentoRuptura> rupturas = todos(AtendimentoRuptura.class);
		assertEquals(1, rupturas.size());
		assertEquals(91L, rupturas.get(0).getProduto().getPK());
		assertEquals(visita.getIdAtendimento(), rupturas.get(0).getAtendimento().getPK());

		// the product's row: its shortage type
		esperarAte(() -> pagina.findViewById(R2.id.id_1).findViewById(RupturaViewHolder.IMAGE_ADD) != null);
		// The product's row is the view with id_1 in the tab, and its add image opens the type
		// choice.
		pagina.findViewById(R2.id.id_1).findViewById(RupturaViewHolder.IMAGE_ADD).performClick();
		escolher("Sem estoque");
		esperarAte(() -> todos(AtendimentoTipoRuptura.class).size() == 1);
		// the type is a row under the product's shortage, as the visit's reload and summary read it
		List<AtendimentoTipoRuptura> tipos = todos(AtendimentoTipoRuptura.class);
		assertEquals(1, tipos.size());
		assertEquals(95L, tipos.get(0).getTipoProdutoRuptura().getPK());
		// The type row points to the shortage row created for Arroz.
		assertEquals(rupturas.get(0).getPK(), tipos.get(0).getAtendimentoRuptura().getPK());

		// the type removed, once confirmed
		esperarAte(() -> pagina.findViewById(R2.id.id_1).findViewById(RupturaViewHolder.IMAGE_REMOVER) != null);
		pagina.findViewById(R2.id.id_1).findViewById(RupturaViewHolder.IMAGE_REMOVER).performClick();
		// The remove image asks for confirmation before anything is deleted.
		assertTrue(esperarAte(() -> acharTexto(ShadowDialog.getLatestDialog().getWindow().getDecorView(), AppMessages.get("msg.confirma.remover.ruptura")) != null));
		// The confirmation is reached through WsDialogNovo's static dialog field, and its positive
		// button confirms.
		WsDialogNovo.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		esperarAte(() -> todos(AtendimentoTipoRuptura.class).isEmpty());
		assertEquals(0, todos(AtendimentoTipoRuptura.class).size());
		// Removing the type leaves the product's shortage row in place.
		assertEquals(1, todos(AtendimentoRuptura.class).size());
	}

	@Test
	public void aGradeDeRupturasGravaOsEscolhidosEMantemAsFotosDeUmaRemocaoForaDeles() throws Exception {
		// Visit 96, shortage 97 for Arroz with type 95, and photo 98 of that shortage are written
		// straight to storage, with no activity involved.
		Atendimento atendimento = new Atendimento();
		atendimento.setPK(96L);
		AtendimentoRuptura arroz = new AtendimentoRuptura();
		arroz.setPK(97L);
		arroz.setIdAtendimentoRuptura(97L);
		arroz.setAtendimento(atendimento);
		arroz.setProduto(produto(91L, "Arroz", null));
		arroz.setTipoProdutoRuptura(new TipoProdutoRuptura());
		arroz.getTipoProdutoRuptura().setPK(95L);
		AtendimentoRupturaImg foto = new AtendimentoRupturaImg();
		foto.setPK(98L);
		foto.setAtendimentoRuptura(arroz);
		foto.setImagem(new byte[] { 1, 2, 3 });
		gravarDat(Atendimento.class, atendimento);
		gravarDat(AtendimentoRuptura.class, arroz);
		gravarDat(AtendimentoRupturaImg.class, foto);
		// One facade instance serves every step, so what remove and addRuptura queue is still held
		// for both saves.
		IAtendimentoRupturaFacade grade = ServiceManager.get(IAtendimentoRupturaFacadeFactory.class).create();
		// Marks shortage 97 for removal; the checks after the first save show that nothing is
		// deleted yet.
		grade.remove(97L);
		AtendimentoRupturaTO feijao = new AtendimentoRupturaTO();
		feijao.setIdAtendimento(96L);
		// Only the keys matter here: product 92 and type 95, with empty descriptions.
		feijao.setProduto(new ComboTO(92L, ""));
		feijao.setRuptura(new ComboTO(95L, ""));
		grade.addRuptura(feijao);
		// The first save gets only Feijao's id, so the pending removal of 97 falls outside it:
		// Feijao is stored and photo 98 is kept.
		grade.save(new Long[] { feijao.getId() });
		assertNotNull(DAOFactory.getDao(AtendimentoRuptura.class).findByPk(feijao.getId()));
		assertNotNull(DAOFactory.getDao(AtendimentoRupturaImg.class).findByPk(98L));
		// Passing 97 carries out its removal, and its photo is deleted with it.
		grade.save(new Long[] { 97L });
		assertNull(DAOFactory.getDao(AtendimentoRuptura.class).findByPk(97L));
		assertNull(DAOFactory.getDao(AtendimentoRupturaImg.class).findByPk(98L));
	}

	@Test
	public void antesDoInicioOBotaoDaPaginaPedeOInicioDaVisita() throws Exception {
		// The visit is opened but not checked in.
		AtendimentoActivity visita = abrirVisita();
		View pagina = pagina(visita, 1, R2.id.atendimento_tab_ruptura);
		// Counted before the click, so the check afterwards shows the click added nothing.
		int antes = todos(AtendimentoRuptura.class).size();
		pagina.findViewById(R2.id.id_0).performClick();
		// Instead of the product search, the add button brings up the message asking to start the
		// visit.
		assertTrue(esperarAte(() -> acharTexto(ShadowDialog.getLatestDialog().getWindow().getDecorView(), AppMessages.get("atendimento.obrigatorio.iniciar.atendimento")) != null));
		assertEquals(antes, todos(AtendimentoRuptura.class).size());
	}

	@Test
	public void aValidadeGravaProdutoQuantidadeEDataNoClienteEAPassadaERecusada() throws Exception {
		AtendimentoActivity visita = visitaIniciada();
		View pagina = pagina(visita, 2, R2.id.atendimento_tab_validade);

		// a date in the past: warned, nothing saved
		pagina.findViewById(R2.id.id_0).performClick();
		// The expiry dialog is the one held in WsDialogNovo.dialog, ready once its date picker
		// (id_4) exists; id_3 is its quantity field.
		assertTrue(esperarAte(() -> WsDialogNovo.dialog != null && WsDialogNovo.dialog.isShowing() && WsDialogNovo.dialog.findViewById(R2.id.id_4) != null));
		AlertDialog cadastro = WsDialogNovo.dialog;
		((WsEditTextNumericoTeclado) cadastro.findViewById(R2.id.id_3)).setValue(new BigDecimal("5"));
		((WsDatePicker) cadastro.findViewById(R2.id.id_4)).setDate(DateUtil.add(DateUtil.newDate(), -2));
		cadastro.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The warning is matched in the latest dialog by the text AppMessages gives for its key.
		assertTrue(esperarAte(() -> acharTexto(ShadowDialog.getLatestDialog().getWindow().getDecorView(), AppMessages.get("atendimento.validacao.datavalidade")) != null));
		assertEquals(0, todos(ProdutoValidade.class).size());

		((WsDatePicker) cadastro.findViewById(R2.id.id_4)).setDate(DateUtil.add(DateUtil.newDate(), 30));
		cadastro.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		esperarAte(() -> todos(ProdutoValidade.class).size() == 1);
		List<ProdutoValidade> validades = todos(ProdutoValidade.class);
		assertEquals(1, validades.size());
		assertEquals(91L, validades.get(0).getProduto().getPK());
		// Client 50 and local 60 come from how the visit was opened, not from the dialog.
		assertEquals(50L, validades.get(0).getParceiro().getPK());
		assertEquals(60L, validades.get(0).getLocal().getPK());
		// compareTo is used because BigDecimal.equals also compares scale.
		assertEquals(0, new BigDecimal("5").compareTo(validades.get(0).getQuantidade()));
		assertEquals(0, DateUtil.calculaDiferencaEntreDatas(DateUtil.add(DateUtil.newDate(), 30), validades.get(0).getDataValidade()));
	}

	@Test
	public void aQuantidadeSugeridaDoProdutoFicaNaVisita() throws Exception {
		AtendimentoActivity visita = visitaIniciada();
		View pagina = pagina(visita, 3, R2.id.atendimento_tab_sugpedido);
		pagina.findViewById(R2.id.id_0).performClick();
		escolher("Feijao");
		// the product's unit shows with its quantity; the plus button adds one
		assertTrue(esperarAte(() -> pagina.findViewById(R2.id.id_1).findViewById(R2.id.id_4) != null));
		// id_4 inside the product's row (id_1) is the plus button.
		View mais = pagina.findViewById(R2.id.id_1).findViewById(R2.id.id_4);
		mais.performClick();
		// Two clicks from zero give the 2 checked below.
		mais.performClick();
		// The wait covers both the row and its quantity.
		esperarAte(() -> todos(PedidoSugestao.class).size() == 1 && new BigDecimal("2").compareTo(todos(PedidoSugestao.class).get(0).getQuantidadeSugerida()) == 0);
		List<PedidoSugestao> sugestoes = todos(PedidoSugestao.class);
		assertEquals(1, sugestoes.size());
		assertEquals(92L, sugestoes.get(0).getProduto().getPK());
		// Unit 90 is Feijao's default unit.
		assertEquals(90L, sugestoes.get(0).getUnidadeMedida().getPK());
		assertEquals(visita.getIdAtendimento(), sugestoes.get(0).getAtendimento().getPK());
		assertEquals(0, new BigDecimal("2").compareTo(sugestoes.get(0).getQuantidadeSugerida()));
	}

	@Test
	public void oCatalogoAbreParaOClienteCujoPrimeiroTipoNaoEoDeCliente() throws Exception {
		// the client is also a supplier, and that type comes first in its list
		Parceiro cliente = new Parceiro();
		// Only the key is set; the object just names client 50 in the two link rows.
		cliente.setPK(50L);
		TipoParceiro fornecedor = new TipoParceiro();
		fornecedor.setPK(1L);
		fornecedor.setSglTipoParceiro("FOR");
		TipoParceiro tipo = new TipoParceiro();
		tipo.setPK(2L);
		tipo.setSglTipoParceiro("CLI");
		ParceiroTipoParceiro comoFornecedor = new ParceiroTipoParceiro();
		// The supplier link takes key 49, below the client link's 51.
		comoFornecedor.setPK(49L);
		comoFornecedor.setParceiro(cliente);
		comoFornecedor.setTipoParceiro(fornecedor);
		ParceiroTipoParceiro comoCliente = new ParceiroTipoParceiro();
		// Key 51 and type 2 ("CLI") match the client link written by the seed step.
		comoCliente.setPK(51L);
		comoCliente.setParceiro(cliente);
		comoCliente.setTipoParceiro(tipo);
		gravarDat(TipoParceiro.class, fornecedor, tipo);
		gravarDat(ParceiroTipoParceiro.class, comoFornecedor, comoCliente);
		AtendimentoActivity visita = visitaIniciada();

		// iniciarCatalogo is called directly, and proximaTela then reads the intent it started.
		visita.iniciarCatalogo();
		Intent catalogo = proximaTela(visita);
		assertNotNull(catalogo);
		assertEquals(CatalogoSelecaoActivity.class.getName(), catalogo.getComponent().getClassName());
	}

	private AtendimentoActivity abrirVisita() throws Exception {
		// The extras use the activity's own key constants for the user, client 50 and local 60.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtendimentoActivity.class).putExtra(AtendimentoActivity.ID_USUARIO, usuario.getIdUsuario())
				.putExtra(AtendimentoActivity.ID_CLIENTE, 50L).putExtra(AtendimentoActivity.ID_LOCAL, 60L);
		AtendimentoActivity visita = Robolectric.buildActivity(AtendimentoActivity.class, intent).setup().get();
		// Here the wait is 40 rounds.
		esperar();
		// The local and the visit type (70, the one seeded) are set on the built activity after
		// the wait.
		visita.setIdLocal(60L);
		visita.setIdTipoAtendimento(70L);
		return visita;
	}

	private AtendimentoActivity visitaIniciada() throws Exception {
		AtendimentoActivity visita = abrirVisita();
		// Check-in is started by calling the activity, not by clicking a button, and the wait on
		// isAtendimentoIniciado is asserted.
		visita.iniciarAtendimento();
		assertTrue(esperarAte(visita::isAtendimentoIniciado));
		return visita;
	}

	/** The tab at the position the settings' order gives it, shown. */
	private static View pagina(AtendimentoActivity visita, int aba, int id) throws Exception {
		// setCurrentItem selects the tab by its position.
		visita.getPager().setCurrentItem(aba);
		// the page is built once its products are read
		assertTrue(esperarAte(() -> visita.findViewById(id) != null && visita.findViewById(id).findViewById(R2.id.id_0) != null));
		return visita.findViewById(id);
	}

	/** Picks the row of the search dialog's list that shows the product, once it is open. */
	private static void escolher(String descricao) throws Exception {
		// Waits until the latest dialog is showing and lista finds a ListView in it.
		assertTrue(esperarAte(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& lista(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null));
		ListView lista = lista(ShadowDialog.getLatestDialog().getWindow().getDecorView());
		for (int i = 0; i < lista.getCount(); i++) {
			// Each item is a ComboTO, matched on its description exactly.
			if (descricao.equals(((ComboTO) lista.getItemAtPosition(i)).getDescricao())) {
				lista.performItemClick(null, i, i);
				return;
			}
		}
		// Reached only when no row carries the description.
		throw new AssertionError(descricao + " not offered");
	}

	/**
	 * Depth-first search from view, the view itself first, for the first ListView; returns null if
	 * there is none.
	 */
	private static ListView lista(View view) {
		if (view instanceof ListView) {
			return (ListView) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			ListView lista = lista(((ViewGroup) view).getChildAt(i));
			if (lista != null) {
				return lista;
			}
		}
		return null;
	}

	private static void esperar() throws InterruptedException {
		// Forty rounds of a 20 ms sleep followed by running the tasks queued on the main looper,
		// about 0.8 s in all.
		for (int i = 0; i < 40; i++) {
			Thread.sleep(20);
			Shadows.shadowOf(Looper.getMainLooper()).idle();
		}
	}

}
