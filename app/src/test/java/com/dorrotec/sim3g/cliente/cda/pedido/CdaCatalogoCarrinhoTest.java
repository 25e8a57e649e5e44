package com.dorrotec.sim3g.cliente.cda.pedido;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.CdaActivity;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaProdutoTO;
import com.dorrotec.sim3g.modulo.catalogo.android.api.CatalogoConfiguracaoTO;
import com.dorrotec.sim3g.modulo.catalogo.android.api.utils.CatalogoParams;
import com.dorrotec.sim3g.entity.api.model.Catalogo;
import com.dorrotec.sim3g.entity.api.model.AtendimentoConfig;
import com.dorrotec.sim3g.entity.api.model.CatalogoPermissao;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoCampo;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.ProdutoCatalogo;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagem;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagemFile;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogo.CatalogoActivity;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoedicao.produto.CatalogoProdutoActivity;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoselecao.CatalogoSelecaoActivity;
import com.dorrotec.sim3g.modulo.atendimento.ShadowSpinnerComoNoAparelho;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.pedido.android.impl.pedido.bloqueio.PedidoBloqueioActivity;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.util.api.AppMessages;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The catalogue's cart to the order: from the new order (its products searched), the menu
 * "catalogue" opens the catalogues for the order; in the catalogue Verão, 4 Pão francês go to the
 * cart and "add to the order" hands the cart back, through each screen, to the order, which gets
 * the item at the table's price. From a checked-in visit (v3), the visit's catalogue action leads
 * through the same cart to a new order that opens with the item and saves it.
 */
@Config(shadows = ShadowSpinnerComoNoAparelho.class)
public class CdaCatalogoCarrinhoTest extends ProgramaComPedidoCda {

	@Override
	protected String[] regrasDoPerfil() {
		return new String[] { "mobile.regra.acesso.cliente.pedido", Module.CATALOGO.regra, Module.ATENDIMENTO.regra, "mobile.regra.acesso.cliente.atendimento" };
	}

	private static final long DIA = 24L * 60 * 60 * 1000;

	@Override
	protected void gravarDadosDoPedidoCda() throws Exception {
		Catalogo verao = new Catalogo();
		verao.setPK(40L);
		verao.setCodigo("C40");
		verao.setTitulo("Verão");
		verao.setDescricao("Verão");
		verao.setDataInicio(new Date(System.currentTimeMillis() - DIA));
		verao.setDataFim(new Date(System.currentTimeMillis() + 30 * DIA));
		verao.setIdnAtivo((byte) 1);
		gravarDat(Catalogo.class, verao);
		CatalogoPermissao permissao = new CatalogoPermissao();
		permissao.setPK(41L);
		permissao.setCatalogo(verao);
		permissao.setUsuario(usuario);
		gravarDat(CatalogoPermissao.class, permissao);
		ProdutoCatalogo noCatalogo = new ProdutoCatalogo();
		noCatalogo.setPK(42L);
		noCatalogo.setCatalogo(verao);
		noCatalogo.setProduto(pao);
		gravarDat(ProdutoCatalogo.class, noCatalogo);
		ProdutoImagemFile arquivo = new ProdutoImagemFile();
		arquivo.setPK(43L);
		arquivo.setImagem(new byte[] { 1, 2, 3 });
		ProdutoImagem imagem = new ProdutoImagem();
		imagem.setPK(44L);
		imagem.setProduto(pao);
		imagem.setImagem(arquivo);
		arquivo.setProdutoImagem(imagem);
		gravarDat(ProdutoImagemFile.class, arquivo);
		UnidadeMedida unidade = new UnidadeMedida();
		unidade.setPK(45L);
		unidade.setSglUnidadeMedida("UN");
		unidade.setDescricao("Unidade");
		unidade.setIdnAtivo((byte) 1);
		gravarDat(UnidadeMedida.class, unidade);
		pao.setUnidadeMedidaVenda(unidade);
		pao.setImagemPadrao(arquivo);
		gravarDat(Produto.class, pao);
		gravarDat(ProdutoImagem.class, imagem);
		// the visit's records: the client's type, maria's place at the client, a visit type and the visit's pages
		TipoParceiro tipo = new TipoParceiro();
		tipo.setPK(2L);
		tipo.setSglTipoParceiro("CLI");
		gravarDat(TipoParceiro.class, tipo);
		ParceiroTipoParceiro tipoDoCliente = new ParceiroTipoParceiro();
		tipoDoCliente.setPK(51L);
		tipoDoCliente.setParceiro(cliente);
		tipoDoCliente.setTipoParceiro(tipo);
		gravarDat(ParceiroTipoParceiro.class, tipoDoCliente);
		UsuarioLocal localDaUsuaria = new UsuarioLocal();
		localDaUsuaria.setPK(62L);
		localDaUsuaria.setUsuario(usuario);
		localDaUsuaria.setParceiro(cliente);
		localDaUsuaria.setLocal(local);
		gravarDat(UsuarioLocal.class, localDaUsuaria);
		TipoAtendimento visita = new TipoAtendimento();
		visita.setPK(73L);
		visita.setDescricao("Visita");
		visita.setIdnAtivo((byte) 1);
		gravarDat(TipoAtendimento.class, visita);
		AtendimentoConfig telas = new AtendimentoConfig();
		telas.setPK(75L);
		telas.setIdnAtivo((byte) 1);
		telas.setIdnPadraoGeral((byte) 1);
		telas.setIdnExibeBtnIniciar((byte) 1);
		telas.setOrdem("CLI");
		gravarDat(AtendimentoConfig.class, telas);
		// the order's price table is required, so its only table comes chosen in an order that the catalogue opens
		List<WsConfigPedidoCampo> campos = new QueryBuilder(WsConfigPedidoCampo.class).getLista();
		for (WsConfigPedidoCampo campo : campos) {
			campo.setIdnObrigatorio((byte) (EPedidoConfigPedidoEntidade.TABELA_PRECO.name().equals(campo.getNomeEntidade()) ? 1 : 0));
		}
		gravarDat(WsConfigPedidoCampo.class, campos.toArray());
	}

	@Test
	public void produtoDoCarrinhoDoCatalogoVaiParaOPedido() throws Exception {
		// behind the licence check: the licensed profile that holds the catalogue
		Profiles.actives.addProfile(false, "BUSINESS");
		CdaActivity pedido = abrirNovoPedido();
		irParaProdutos(pedido);

		// the order's menu "catalogue" opens the catalogues for the order's result
		MenuItem catalogo = primeira(pedido.getWindow().getDecorView(), Toolbar.class).getMenu().findItem(CdaActivity.OpcaoMenu.CATALOGO);
		pedido.onOptionsItemSelected(catalogo);
		esperarTarefas();
		ShadowActivity.IntentForResult paraSelecao = Shadows.shadowOf(pedido).getNextStartedActivityForResult();
		assertEquals(CatalogoParams.CATALOGO_REQUEST, paraSelecao.requestCode);
		CatalogoSelecaoActivity selecao = Robolectric.buildActivity(CatalogoSelecaoActivity.class, paraSelecao.intent).setup().get();
		esperarTarefas();

		paraOCarrinho(selecao);
		devolver(selecao, pedido, paraSelecao);

		List<CdaProdutoTO> itens = pedido.getPedidoProdutoTOList();
		assertEquals(1, itens.size());
		assertEquals("PAO01", itens.get(0).getCodigoProduto());
		assertEquals(0, new BigDecimal("4").compareTo(itens.get(0).getQuantidade()));
		assertEquals(0, new BigDecimal("2.50").compareTo(itens.get(0).getPrecoVenda()));
	}

	@Test
	public void produtoDoCarrinhoDoCatalogoDoAtendimentoAbreOPedidoEEGravado() throws Exception {
		Profiles.actives.addProfile(false, "BUSINESS");
		Intent paraVisita = new Intent(RuntimeEnvironment.getApplication(), AtendimentoActivity.class).putExtra(AtendimentoActivity.ID_USUARIO, usuario.getIdUsuario())
				.putExtra(AtendimentoActivity.ID_CLIENTE, ID_CLIENTE).putExtra(AtendimentoActivity.ID_LOCAL, ID_LOCAL);
		AtendimentoActivity visita = Robolectric.buildActivity(AtendimentoActivity.class, paraVisita).setup().get();
		esperarTarefas();
		visita.setIdLocal(ID_LOCAL);
		visita.setIdTipoAtendimento(73L);
		visita.iniciarAtendimento();
		esperarTarefas();

		// the visit's catalogue action, the cart, then the block check hands the cart on to the new order
		visita.iniciarCatalogo();
		CatalogoSelecaoActivity selecao = Robolectric.buildActivity(CatalogoSelecaoActivity.class, proximaTela(visita)).setup().get();
		esperarTarefas();
		paraOCarrinho(selecao);
		PedidoBloqueioActivity bloqueio = Robolectric.buildActivity(PedidoBloqueioActivity.class, proximaTela(selecao)).setup().get();
		esperarTarefas();
		CdaActivity pedido = Robolectric.buildActivity(CdaActivity.class, proximaTela(bloqueio)).setup().get();
		esperarAte(() -> pedido.getPedidoProdutoTOList().size() == 1);
		assertEquals(textosDoDialogo(), 1, pedido.getPedidoProdutoTOList().size());
		assertTrue(textos(pedido.getWindow().getDecorView()), textos(pedido.getWindow().getDecorView()).contains("Pão francês"));
		acharTexto(pedido.getWindow().getDecorView(), AppMessages.get("standard.pedidoconfig.button.gravar")).performClick();
		esperarTarefas();
		List<PedidoProduto> itens = new QueryBuilder(PedidoProduto.class).getLista();
		assertEquals(textosDoDialogo(), 1, itens.size());
		assertEquals(0, new BigDecimal("4").compareTo(itens.get(0).getQuantidade()));
	}

	@Test
	public void leituraPelaCameraNaoDesligaOBluetooth() throws Exception {
		Profiles.actives.addProfile(false, "BUSINESS");
		CdaActivity pedido = abrirNovoPedido();
		irParaProdutos(pedido);
		pedido.onOptionsItemSelected(primeira(pedido.getWindow().getDecorView(), Toolbar.class).getMenu().findItem(CdaActivity.OpcaoMenu.CATALOGO));
		esperarTarefas();
		ShadowActivity.IntentForResult paraSelecao = Shadows.shadowOf(pedido).getNextStartedActivityForResult();
		CatalogoSelecaoActivity selecao = Robolectric.buildActivity(CatalogoSelecaoActivity.class, paraSelecao.intent).setup().get();
		esperarTarefas();
		selecao.abrirTelaCatalogo(40L, 0L);
		CatalogoActivity paginas = Robolectric.buildActivity(CatalogoActivity.class, Shadows.shadowOf(selecao).getNextStartedActivityForResult().intent).setup().get();
		esperarAte(() -> textos(paginas.getWindow().getDecorView()).contains("PAO01 - Pão francês"));
		BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
		Shadows.shadowOf(bluetooth).setEnabled(true);
		// the catalogue's setting "add to the cart" turned off: a reading opens the product's screen
		CatalogoConfiguracaoTO.alterarAdicionarAoCarrinho(false);

		// the camera's reading comes with habilitarBluetooch false, and bluetooth stays on
		paginas.processarCodigoDeBarras("PAO01", false);
		esperarTarefas();
		assertTrue(bluetooth.isEnabled());
	}

	/** In the catalogue Verão, 4 Pão francês go to the cart and "make the order" hands the cart back to the catalogues. */
	private void paraOCarrinho(CatalogoSelecaoActivity selecao) throws Exception {
		// the catalogue Verão, its page of Pão francês, 4 of it to the cart, then "add to the order"
		selecao.abrirTelaCatalogo(40L, 0L);
		ShadowActivity.IntentForResult paraCatalogo = Shadows.shadowOf(selecao).getNextStartedActivityForResult();
		CatalogoActivity paginas = Robolectric.buildActivity(CatalogoActivity.class, paraCatalogo.intent).setup().get();
		esperarAte(() -> textos(paginas.getWindow().getDecorView()).contains("PAO01 - Pão francês"));
		assertTrue(textos(paginas.getWindow().getDecorView()), textos(paginas.getWindow().getDecorView()).contains("PAO01 - Pão francês"));
		paginas.abrirTelaProduto(pao.getIdProduto(), 0, null, false, null, false);
		ShadowActivity.IntentForResult paraProduto = Shadows.shadowOf(paginas).getNextStartedActivityForResult();
		CatalogoProdutoActivity produto = Robolectric.buildActivity(CatalogoProdutoActivity.class, paraProduto.intent).setup().get();
		esperarTarefas();
		produto.alterarQuantidade(new BigDecimal("4"));
		produto.adicionarProduto();
		produto.gerarPedido();
		esperarTarefas();
		acharTexto(ShadowDialog.getLatestDialog().getWindow().getDecorView(), AppMessages.get("button.sim")).performClick();
		esperarTarefas();

		// each screen hands its result back to the one that opened it
		devolver(produto, paginas, paraProduto);
		devolver(paginas, selecao, paraCatalogo);
	}

	private static void devolver(Activity de, Activity para, ShadowActivity.IntentForResult pedido) throws InterruptedException {
		Shadows.shadowOf(para).receiveResult(pedido.intent, Shadows.shadowOf(de).getResultCode(), Shadows.shadowOf(de).getResultIntent());
		esperarTarefas();
	}
}
