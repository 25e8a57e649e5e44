/*
 * Drives the approvals listing screen under Robolectric against dats written by
 * gravarDadosDoPedido. The data holds pending discount approvals on maria's order 600 and on
 * joão's order 601, plus one on her quotation, which shares the key 600. Each screen test opens
 * the screen with maria's user id, waits for the background tasks, and reads the texts of the
 * window or of the latest dialog. The approving test clicks the header button, fills in the
 * justification, confirms twice and reads approval 610 back through the DAO. The last test uses no
 * dats and builds the order header logic from a dynamic proxy.
 */
package com.dorrotec.sim3g.cliente.cda.pedido;

import static com.dorrotec.sim3g.modulo.controleacesso.ProgramaInstalado.parametro;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aprovacao.CdaAprovacaoLogic;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.aprovacao.listagem.CdaAprovacaoListagemActivity;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacaoConfig;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacaoUsuario;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.pedido.ProgramaComPedido;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tabelapreco.IPedidoConfigTabelaPrecoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.stubs.relatorio.ServidorRelatorio;
import com.dorrotec.util.api.AppMessages;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The approvals lookup of the client's bundle (the consultation's approvals entry), with the
 * approvals kept on the device: by default it lists the pending approvals of the orders of maria's
 * team that she approves: her order waiting for the discount's approval, not joão's (he is not of
 * her team), though she approves both, and her quotation, whose id is her order's. Approving her order (she may approve discounts) asks for the
 * justification that the parameter requires; given, it stores her approval approved. An approval
 * config for a price table is generated for an order of that table.
 */
public class CdaAprovacaoListagemTest extends ProgramaComPedido {

	/**
	 * Created while the data is written and stopped after each test; its base URL becomes the
	 * value of parameter 90.
	 */
	private ServidorRelatorio servidor;

	@Override
	protected void gravarDadosDoPedido() throws Exception {
		// the server the lookup downloads the orders' reports from (the report server's stand-in)
		servidor = new ServidorRelatorio();
		// The URL is read from the server created just above, so the server must exist before this
		// parameter is built.
		Parametro url = parametro(90L, "sim3gm.webservice.base.url", servidor.getUrlBase());
		// approving or rejecting asks for a justification
		Parametro observacao = parametro(91L, "sim3gm.aprovacao.requer.observacao", "true");
		gravarDat(Parametro.class, url, observacao);

		Usuario joao = new Usuario();
		joao.setPK(8L);
		joao.setLogin("joao");
		joao.setNome("João");
		// usuario comes from the base class and is the user shown as Maria in the asserts; joão,
		// with key 8, goes into the same user dat.
		gravarDat(Usuario.class, usuario, joao);
		// All three approvals below start in this PD situation, and approving one is expected to
		// move it to AP, the situation with key 32.
		TipoSituacaoAprovacao pendente = new TipoSituacaoAprovacao();
		pendente.setPK(30L);
		pendente.setSglTipoSituacaoAprovacao("PD");
		pendente.setDescricao("Pendente");
		pendente.setIdnAtivo((byte) 1);
		TipoSituacaoAprovacao aprovado = new TipoSituacaoAprovacao();
		aprovado.setPK(32L);
		aprovado.setSglTipoSituacaoAprovacao("AP");
		aprovado.setIdnAtivo((byte) 1);
		gravarDat(TipoSituacaoAprovacao.class, pendente, aprovado);
		TipoAprovacao desconto = new TipoAprovacao();
		desconto.setPK(31L);
		desconto.setDescricao("Desconto acima do limite");
		desconto.setSglTipoAprovacao("DESC");
		desconto.setIdnAtivo((byte) 1);
		gravarDat(TipoAprovacao.class, desconto);
		// maria may approve discounts
		TipoAprovacaoUsuario aprovadora = new TipoAprovacaoUsuario();
		// Links maria to the DESC approval type, which the approving test needs before it can
		// approve her order.
		aprovadora.setPK(33L);
		aprovadora.setTipoAprovacao(desconto);
		aprovadora.setUsuario(usuario);
		gravarDat(TipoAprovacaoUsuario.class, aprovadora);
		// the approver of the order, as the ERP writes it in the order (numeroPedidoUsuario)
		Pedido daMaria = pedido(600L, "4321", usuario);
		Pedido doJoao = pedido(601L, "8765", joao);
		// Both orders name maria as approver, so the order's user is what tells them apart.
		daMaria.setNumeroPedidoUsuario(usuario.getNome());
		doJoao.setNumeroPedidoUsuario(usuario.getNome());
		gravarDat(Pedido.class, daMaria, doJoao);
		// her quotation, with the same id as her order
		Cota cota = new Cota();
		// The key 600 is also daMaria's key, and listaOPedidoEACotaDeMesmoId expects a row for
		// each: order number 4321 and quotation COT-77.
		cota.setPK(600L);
		cota.setNumeroCota("COT-77");
		cota.setDataCadastro(new Date());
		cota.setHoraCadastro("09:00");
		cota.setIdnAtivo((byte) 1);
		gravarDat(Cota.class, cota);
		// The quotation control ties the quotation to maria, to the client and to the place, the
		// same ones as her order.
		ControleCota controle = new ControleCota();
		controle.setPK(605L);
		controle.setCota(cota);
		controle.setUsuario(usuario);
		controle.setParceiro(cliente);
		controle.setLocal(local);
		controle.setIdnAtivo((byte) 1);
		gravarDat(ControleCota.class, controle);
		// The quotation's approval has no order and is linked to the quotation through setCota
		// instead.
		PedidoAprovacao daCota = aprovacao(612L, null, pendente, desconto);
		daCota.setCota(cota);
		// Approvals 610, 611 and 612 are written together; 610 is the one the approving test reads
		// back.
		gravarDat(PedidoAprovacao.class, aprovacao(610L, daMaria, pendente, desconto), aprovacao(611L, doJoao, pendente, desconto), daCota);
	}

	/**
	 * Builds an order for the base class's client and place, in the order situation referenced
	 * only by key 81, with the given user as both user and professional.
	 */
	private Pedido pedido(long id, String numero, Usuario profissional) {
		TipoSituacaoPedido aberto = new TipoSituacaoPedido();
		aberto.setPK(81L);
		Pedido pedido = new Pedido();
		pedido.setPK(id);
		pedido.setNumeroPedido(numero);
		pedido.setDataPedido(new Date());
		pedido.setHoraPedido("10:30");
		pedido.setSglOrigemPedido("A");
		pedido.setParceiro(cliente);
		pedido.setLocal(local);
		pedido.setUsuario(profissional);
		pedido.setUsuarioProfissional(profissional);
		pedido.setTipoSituacaoPedido(aberto);
		return pedido;
	}

	/**
	 * Builds an approval notified now and copies the type's code onto the approval itself; its key
	 * is AP followed by the id, such as AP610.
	 */
	private static PedidoAprovacao aprovacao(long id, Pedido pedido, TipoSituacaoAprovacao situacao, TipoAprovacao tipo) {
		PedidoAprovacao aprovacao = new PedidoAprovacao();
		aprovacao.setPK(id);
		aprovacao.setPedido(pedido);
		aprovacao.setTipoSituacaoAprovacao(situacao);
		aprovacao.setTipoAprovacao(tipo);
		aprovacao.setSglTipoAprovacao(tipo.getSglTipoAprovacao());
		aprovacao.setChave("AP" + id);
		aprovacao.setDataNotificacao(new Date());
		aprovacao.setHoraNotificacao("10:31");
		return aprovacao;
	}

	/**
	 * The null check covers a run in which the data writing did not reach the point of creating
	 * the server.
	 */
	@After
	public void pararServidor() {
		if (servidor != null) {
			servidor.parar();
		}
	}

	@Test
	public void listaAsAprovacoesDosPedidosDaUsuaria() throws Exception {
		Intent consulta = new Intent(RuntimeEnvironment.getApplication(), CdaAprovacaoListagemActivity.class);
		consulta.putExtra("IDUSUARIO", usuario.getIdUsuario());
		// setup takes the activity through its start-up lifecycle, and the IDUSUARIO extra carries
		// maria's id to the screen.
		CdaAprovacaoListagemActivity tela = Robolectric.buildActivity(CdaAprovacaoListagemActivity.class, consulta).setup().get();
		// The list loads in background tasks, so the texts are read only after those tasks finish.
		esperarTarefas();

		String textos = textos(tela.getWindow().getDecorView());
		// The failure message adds the dialog's texts, so an error dialog shown in place of the
		// list appears in the report.
		assertTrue(textos + " / " + textosDoDialogo(), textos.contains("Padaria Central"));
		assertTrue(textos, textos.contains(": Maria"));
		// joão's order 601 also has a pending approval, but it must not appear in maria's list.
		assertFalse(textos, textos.contains("João"));
	}

	@Test
	public void aprovarTodosPedeAJustificativa() throws Exception {
		Intent consulta = new Intent(RuntimeEnvironment.getApplication(), CdaAprovacaoListagemActivity.class);
		consulta.putExtra("IDUSUARIO", usuario.getIdUsuario());
		CdaAprovacaoListagemActivity tela = Robolectric.buildActivity(CdaAprovacaoListagemActivity.class, consulta).setup().get();
		esperarTarefas();

		// the order's "approve all" (the header's ID_HEADER_APROVAR, 100)
		tela.getWindow().getDecorView().findViewById(100).performClick();
		esperarTarefas();
		// Parameter 91 is true, so the dialog must contain the justification prompt's message.
		assertTrue(textosDoDialogo(), textosDoDialogo().contains(AppMessages.get("standard.pedido.aprovacaoonline.listagem.item.justificar.observacao")));
	}

	@Test
	public void aprovarOPedidoComJustificativaGravaAprovado() throws Exception {
		Intent consulta = new Intent(RuntimeEnvironment.getApplication(), CdaAprovacaoListagemActivity.class);
		consulta.putExtra("IDUSUARIO", usuario.getIdUsuario());
		CdaAprovacaoListagemActivity tela = Robolectric.buildActivity(CdaAprovacaoListagemActivity.class, consulta).setup().get();
		esperarTarefas();

		// her order's "approve all", with the justification, confirmed
		tela.getWindow().getDecorView().findViewById(100).performClick();
		esperarTarefas();
		// The justification dialog is the latest one shown, and its first text area receives the
		// text.
		View dialogo = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		primeira(dialogo, WsTextArea.class).setText("Desconto combinado com o cliente");
		// CONFIRMAR sends the justification, and the next dialog's button.sim confirms the
		// approval.
		botao(dialogo, AppMessages.get("CONFIRMAR")).performClick();
		esperarTarefas();
		acharTexto(ShadowDialog.getLatestDialog().getWindow().getDecorView(), AppMessages.get("button.sim")).performClick();
		esperarTarefas();

		// Read back through the DAO, approval 610 must now be in the situation coded AP.
		PedidoAprovacao gravada = DAOFactory.getDao(PedidoAprovacao.class).findByPk(610L);
		// The message carries the latest dialog's texts, so an error shown instead of a save
		// explains the failure.
		assertEquals(textosDoDialogo(), "AP", gravada.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao());
	}

	@Test
	public void listaOPedidoEACotaDeMesmoId() throws Exception {
		Intent consulta = new Intent(RuntimeEnvironment.getApplication(), CdaAprovacaoListagemActivity.class);
		consulta.putExtra("IDUSUARIO", usuario.getIdUsuario());
		CdaAprovacaoListagemActivity tela = Robolectric.buildActivity(CdaAprovacaoListagemActivity.class, consulta).setup().get();
		esperarTarefas();

		// her order 600 and her quotation 600 each keep their own row
		String textos = textos(tela.getWindow().getDecorView());
		// The expected texts come from the same message keys, filled with 4321 and COT-77, so the
		// check follows the screen's wording.
		assertTrue(textos, textos.contains(AppMessages.get("standard.pedido.aprovacaoonline.listagem.item.numeropedido", "4321")));
		assertTrue(textos, textos.contains(AppMessages.get("standard.pedido.aprovacaoonline.listagem.item.numerocota", "COT-77")));
	}

	/** The header with only the price table on, at table 20, and an approval config for table 20: the approval is generated. */
	@Test
	public void aprovacaoDaTabelaDePrecoDoPedido() {
		// Answers every call on the header logic and on anything it returns: isAtivo is true only
		// for the price table's logic, getIdTabelaPreco gives 20, an interface return type gets a
		// new proxy with this same handler, and any other return type gets null.
		InvocationHandler cabecalho = new InvocationHandler() {
			@Override
			public Object invoke(Object p, Method m, Object[] a) {
				if (m.getName().equals("isAtivo")) {
					// p is the proxy being called, so this checks which interface that proxy was
					// created for.
					return p instanceof IPedidoConfigTabelaPrecoLogic;
				}
				if (m.getName().equals("getIdTabelaPreco")) {
					return Identity.createFrom(20L);
				}
				// Each interface-typed result becomes another proxy, so chained getters can reach
				// the price table's logic. A method with a primitive return type must be one of
				// the names handled above, because a null return cannot be unboxed.
				return m.getReturnType().isInterface() ? Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { m.getReturnType() }, this) : null;
			}
		};
		TabelaPreco tabela = new TabelaPreco();
		tabela.setPK(20L);
		TipoAprovacaoConfig config = new TipoAprovacaoConfig();
		// The config names table 20, the same id that the header returns.
		config.setTabelaPreco(tabela);
		IPedidoConfigCabecalhoLogic logic = (IPedidoConfigCabecalhoLogic) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IPedidoConfigCabecalhoLogic.class }, cabecalho);
		// The outcome depends on the config's table matching the header's table 20, and the test
		// expects the approval to be generated.
		assertTrue(new CdaAprovacaoLogic(logic).isGerarAprovacao(config));
	}
}
