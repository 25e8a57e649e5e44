package com.dorrotec.sim3g.modulo.pedido;

import static com.dorrotec.sim3g.modulo.controleacesso.ProgramaInstalado.parametro;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;

import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.aprovacao.listagem.CdaAprovacaoListagemActivity;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.modulo.consulta.android.api.ConsultaActivity;
import com.dorrotec.sim3g.modulo.consulta.android.impl.service.MenuPrincipalConsultaService;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.cotacao.cadastro.CotacaoActivity;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.cotacao.cadastro.movimento.CotacaoMovimentoActivity;
import com.dorrotec.stubs.cotacao.ServidorCotacao;
import com.dorrotec.util.api.AppMessages;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A quotation the server keeps, as the approvals lookup opens it (main menu -> Consulta -> the
 * approvals entry, which lists the device's pending approvals of maria's quotations; a quotation's
 * number opens the quotation screen with IDCONTROLECOTA, its control's id): the screen asks the
 * server's quotation web service (the stand-in on this machine, where the setting
 * sim3gm.webservice.base.url points) and shows the closed quotation with its header and its
 * product, its two tabs titled, and no notice; an open one, with its validity dates, is saved
 * (Gravar) and closed (Finalizar) on the server; the movements of its product (the item's menu opens them):
 * a movement added there is saved on the server.
 */
public class CotacaoTest extends ProgramaComPedido {

	private ServidorCotacao servidor;

	@Override
	protected String[] regrasDoPerfil() {
		return new String[] { Module.CONSULTA.regra, "mobile.regra.acesso.consulta.aprovacao" };
	}

	@Override
	protected void gravarDadosDoPedido() throws Exception {
		servidor = new ServidorCotacao();
		servidor.setHorarioLimite("18:00");
		servidor.adicionarProduto(1L, "PAO01", "Pão francês", "KG");
		servidor.adicionarNome("usuario", usuario.getIdUsuario(), "Maria");
		servidor.adicionarNome("filial", 20L, "Filial Centro");
		servidor.adicionarNome("segmento", 21L, "Varejo");
		servidor.adicionarNome("tabelaPreco", 22L, "Tabela de março");
		servidor.adicionarNome("cliente", ID_CLIENTE, "Padaria Central");
		servidor.adicionarNome("local", ID_LOCAL, "Loja da praça");
		// valid for one day: today, or Monday when today falls on a weekend (a quotation's validity
		// ends by the Friday of the week it starts in)
		Calendar vigencia = Calendar.getInstance();
		while (vigencia.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || vigencia.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
			vigencia.add(Calendar.DAY_OF_MONTH, 1);
		}
		servidor.adicionarCotacao(10L, "COT-77", true, 11L, 1L, new BigDecimal("120"), new BigDecimal("6.5"), vigencia.getTime(),
				vigencia.getTime(), usuario.getIdUsuario(), 20L, 21L, 22L, ID_CLIENTE, ID_LOCAL);
		servidor.adicionarCotacao(12L, "COT-78", false, 13L, 1L, new BigDecimal("80"), new BigDecimal("6.9"), vigencia.getTime(),
				vigencia.getTime(), usuario.getIdUsuario(), 20L, 21L, 22L, ID_CLIENTE, ID_LOCAL);
		Parametro url = parametro(90L, "sim3gm.webservice.base.url", servidor.getUrlBase());
		gravarDat(Parametro.class, url);

		// as a sync brings them: the two active quotations (10 and 12), each with maria's control
		// (11 and 13, the ids the server knows them by) and a pending approval, which the approvals
		// lookup lists by default
		TipoSituacaoAprovacao pendente = new TipoSituacaoAprovacao();
		pendente.setPK(30L);
		pendente.setSglTipoSituacaoAprovacao("PD");
		pendente.setDescricao("Pendente");
		pendente.setIdnAtivo((byte) 1);
		gravarDat(TipoSituacaoAprovacao.class, pendente);
		TipoAprovacao preco = new TipoAprovacao();
		preco.setPK(31L);
		preco.setDescricao("Preço abaixo da tabela");
		preco.setIdnAtivo((byte) 1);
		gravarDat(TipoAprovacao.class, preco);
		Object[] cotas = new Object[2], controles = new Object[2], aprovacoes = new Object[2];
		for (int i = 0; i < 2; i++) {
			Cota cota = new Cota();
			cota.setPK(10L + 2 * i);
			cota.setNumeroCota(i == 0 ? "COT-77" : "COT-78");
			cota.setDataCadastro(new Date());
			cota.setHoraCadastro("09:0" + i);
			cota.setIdnAtivo((byte) 1);
			ControleCota controle = new ControleCota();
			controle.setPK(11L + 2 * i);
			controle.setCota(cota);
			controle.setUsuario(usuario);
			controle.setParceiro(cliente);
			controle.setLocal(local);
			controle.setIdnAtivo((byte) 1);
			PedidoAprovacao aprovacao = new PedidoAprovacao();
			aprovacao.setPK(40L + i);
			aprovacao.setCota(cota);
			aprovacao.setTipoSituacaoAprovacao(pendente);
			aprovacao.setTipoAprovacao(preco);
			aprovacao.setChave("AP" + (40 + i));
			aprovacao.setDataNotificacao(new Date());
			cotas[i] = cota;
			controles[i] = controle;
			aprovacoes[i] = aprovacao;
		}
		gravarDat(Cota.class, cotas);
		gravarDat(ControleCota.class, controles);
		gravarDat(PedidoAprovacao.class, aprovacoes);
	}

	@After
	public void pararServidor() {
		if (servidor != null) {
			servidor.parar();
		}
	}

	@Test
	public void mostraACotacaoDoServidor() throws Exception {
		CotacaoActivity tela = abrirPelasAprovacoes("COT-77");

		String textos = esperarTexto(tela.getWindow().getDecorView(), "PAO01 - Pão francês");
		assertTrue(textos + " / " + textosDoDialogo(), textos.contains("Filial Centro"));
		assertTrue(textos, textos.contains("PAO01 - Pão francês"));
		assertEquals("", textosDoDialogo());
		View abas = acharTexto(tela.getWindow().getDecorView(), "(1) " + AppMessages.get("cadastro.modulo.venda.carrinho"));
		while (!(abas instanceof TabLayout)) {
			abas = (View) abas.getParent();
		}
		assertEquals(2, ((TabLayout) abas).getTabCount());
		assertEquals(AppMessages.get("pedido.aba.cabecalho"), String.valueOf(((TabLayout) abas).getTabAt(0).getText()));
		assertNotNull(((TabLayout) abas).getTabAt(0).getIcon());
	}

	@Test
	public void gravaEFinalizaACotacaoAberta() throws Exception {
		CotacaoActivity tela = abrirPelasAprovacoes("COT-78");
		View raiz = tela.getWindow().getDecorView();
		esperarTexto(raiz, "PAO01 - Pão francês");
		String vigencia = servidor.getCota(12L).getString("dataInicioVigencia");

		botao(raiz, AppMessages.get("Gravar")).performClick();
		String gravada = AppMessages.get("standard.pedido.msg.cotacao.gravado.com.sucesso");
		assertTrue(textosDoDialogo(), esperarAte(() -> textosDoDialogo().contains(gravada)));
		JSONObject cota = servidor.getCota(12L);
		assertEquals(0, cota.getInt("idnFinalizado"));
		assertEquals(vigencia, cota.getString("dataInicioVigencia"));
		assertEquals(vigencia, cota.getString("dataFimVigencia"));

		botao(raiz, AppMessages.get("Finalizar")).performClick();
		String finalizada = AppMessages.get("standard.pedido.msg.cotacao.finalizado");
		assertTrue(textosDoDialogo(), esperarAte(() -> textosDoDialogo().contains(finalizada)));
		assertEquals(1, servidor.getCota(12L).getInt("idnFinalizado"));
	}

	@Test
	public void adicionaUmMovimentoNoServidor() throws Exception {
		Intent abrir = new Intent(RuntimeEnvironment.getApplication(), CotacaoMovimentoActivity.class);
		abrir.putExtra("IDUSUARIOLOGADO", usuario.getIdUsuario());
		abrir.putExtra("IDCONTROLECOTA", 11L);
		abrir.putExtra("IDPRODUTO", 1L);
		CotacaoMovimentoActivity tela = Robolectric.buildActivity(CotacaoMovimentoActivity.class, abrir).setup().get();
		View raiz = tela.getWindow().getDecorView();
		esperarTarefas();

		acharTexto(raiz, "Adicionar").performClick();
		View[] confirmar = new View[1];
		assertTrue(textos(raiz) + " / " + textosDoDialogo(), esperarAte(() -> (confirmar[0] = acharVisivel(raiz, 60)) != null));
		confirmar[0].performClick();
		esperarAte(() -> !servidor.getMovimentos(11L).isEmpty());
		assertEquals(1, servidor.getMovimentos(11L).size());
	}

	/**
	 * From the main menu: Consulta -> the approvals entry -> the number of the quotation's row
	 * tapped; the quotation screen that the tap opens.
	 */
	private CotacaoActivity abrirPelasAprovacoes(String numeroCota) throws Exception {
		ConsultaActivity consulta = abrirPeloMenu(MenuPrincipalConsultaService.class, ConsultaActivity.class);
		View entrada = acharTexto(consulta.getWindow().getDecorView(), AppMessages.get("cda.pedido.titulo.consulta.aprovacao"));
		((View) entrada.getParent()).performClick();
		CdaAprovacaoListagemActivity aprovacoes = Robolectric.buildActivity(CdaAprovacaoListagemActivity.class, proximaTela(consulta)).setup().get();
		View lista = aprovacoes.getWindow().getDecorView();
		String numero = AppMessages.get("standard.pedido.aprovacaoonline.listagem.item.numerocota", numeroCota);
		assertTrue(textos(lista) + " / " + textosDoDialogo(), esperarAte(() -> acharTexto(lista, numero) != null));
		acharTexto(lista, numero).performClick();
		Intent cotacao = proximaTela(aprovacoes);
		assertEquals(CotacaoActivity.class.getName(), cotacao.getComponent().getClassName());
		return Robolectric.buildActivity(CotacaoActivity.class, cotacao).setup().get();
	}

	/** Lets the screen's background tasks run until it shows the text (or 20 s pass); its texts. */
	private static String esperarTexto(View raiz, String texto) throws Exception {
		esperarAte(() -> textos(raiz).contains(texto));
		return textos(raiz);
	}

	private static View acharVisivel(View view, int id) {
		if (view.getId() == id && view.getVisibility() == View.VISIBLE) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View achada = acharVisivel(((ViewGroup) view).getChildAt(i), id);
				if (achada != null) {
					return achada;
				}
			}
		}
		return null;
	}
}
