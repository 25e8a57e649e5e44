/*
 * Tests the opportunity screens and logic on a synchronized base. The data hook saves two users, a
 * hierarchy of the user over herself, one client, three opportunities (two owned by the logged-in
 * user), one type with one stage and their link row. Two tests open the listing from the menu,
 * wait for its two items and open opportunity 601: one edits and saves the description, the other
 * taps the contact button. The other two call the facade and the approval aggregate directly. The
 * private esperar overloads step the main looper in 20 ms rounds, either a fixed number of times
 * or until the list holds a given count.
 */
package com.dorrotec.sim3g.modulo.oportunidade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalOportunidadeService;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.OportunidadeUsuario;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioHierarquia;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.sim3g.modulo.atendimento.ProgramaComBaseSincronizada;
import com.dorrotec.sim3g.modulo.oportunidade.android.api.activity.OportunidadeActivity;
import com.dorrotec.sim3g.modulo.oportunidade.android.api.activity.OportunidadeListagemActivity;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.IOportunidadeFacadeAnd;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.IOportunidadeFacadeFactoryAnd;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.aggregate.OportunidadeAprovacaoAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.query.OportunidadeAprovacaoComponent;

import javassist.util.proxy.ProxyFactory;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * An opportunity of the user's list, opened from it: its description is changed and saved.
 */
public class EdicaoOportunidadeTest extends ProgramaComBaseSincronizada {

	@Override
	protected String[] regrasDoPerfil() {
		return new String[] { Module.OPORTUNIDADE.regra, "mobile.regra.acesso.oportunidade.visualizar", "mobile.regra.acesso.oportunidade.adicionareditar" };
	}

	@Override
	protected void gravarRegistrosDoModulo() throws Exception {
		Usuario joao = new Usuario();
		joao.setPK(8L);
		joao.setNome("João");
		gravarDat(Usuario.class, usuario, joao);
		// each user stands in her own hierarchy
		UsuarioHierarquia hierarquia = new UsuarioHierarquia();
		hierarquia.setPK(1L);
		hierarquia.setUsuario(usuario);
		hierarquia.setUsuarioSuperior(usuario);
		gravarDat(UsuarioHierarquia.class, hierarquia);
		Parceiro cliente = new Parceiro();
		cliente.setPK(50L);
		cliente.setNomeParceiro("Mercado Central");
		gravarDat(Parceiro.class, cliente);
		// 601 and 602 belong to the logged-in user and 603 to user 8, which is why the listing is
		// awaited at two items.
		gravarDat(Oportunidade.class, oportunidade(601L, "Renovação do contrato", usuario, cliente), oportunidade(602L, "Venda de balanças", usuario, null),
				oportunidade(603L, "Proposta do João", joao, cliente));
		// TIPO and PROPOSTA are saved before link row 42, which joins them with order 1.
		gravarDat(com.dorrotec.sim3g.entity.api.model.TipoOportunidade.class, TIPO);
		gravarDat(com.dorrotec.sim3g.entity.api.model.Etapa.class, PROPOSTA);
		com.dorrotec.sim3g.entity.api.model.TipoOportunidadeEtapa etapaDoTipo = new com.dorrotec.sim3g.entity.api.model.TipoOportunidadeEtapa();
		etapaDoTipo.setPK(42L);
		etapaDoTipo.setTipoOportunidade(TIPO);
		etapaDoTipo.setEtapa(PROPOSTA);
		etapaDoTipo.setOrdem(1L);
		gravarDat(com.dorrotec.sim3g.entity.api.model.TipoOportunidadeEtapa.class, etapaDoTipo);
		gravarDat(OportunidadeUsuario.class);
		gravarDat(UsuarioLocal.class);
	}

	/**
	 * Shared static instances, filled by the static block below. Every opportunity built by
	 * oportunidade refers to the same type and stage objects that gravarRegistrosDoModulo saves.
	 */
	private static final com.dorrotec.sim3g.entity.api.model.TipoOportunidade TIPO = new com.dorrotec.sim3g.entity.api.model.TipoOportunidade();
	private static final com.dorrotec.sim3g.entity.api.model.Etapa PROPOSTA = new com.dorrotec.sim3g.entity.api.model.Etapa();
	static {
		TIPO.setPK(40L);
		TIPO.setDescricao("Venda");
		PROPOSTA.setPK(41L);
		PROPOSTA.setDescricao("Proposta");
	}

	/**
	 * Sets the given user as both registering and responsible user, with privacy flag 1, the
	 * shared type and stage and a total of 1500.00. The registration date is 86400000 ms, one day,
	 * before now.
	 */
	private static Oportunidade oportunidade(long id, String descricao, Usuario usuario, Parceiro cliente) {
		Oportunidade oportunidade = new Oportunidade();
		oportunidade.setPK(id);
		oportunidade.setDescricao(descricao);
		oportunidade.setUsuarioCadastro(usuario);
		oportunidade.setUsuarioResponsavel(usuario);
		oportunidade.setParceiro(cliente);
		oportunidade.setIdnPrivacidade((byte) 1);
		oportunidade.setTipoOportunidade(TIPO);
		oportunidade.setEtapa(PROPOSTA);
		oportunidade.setValorTotal(new java.math.BigDecimal("1500.00"));
		oportunidade.setDataCadastro(new java.util.Date(System.currentTimeMillis() - 86400000L));
		oportunidade.setHoraCadastro("10:00:00");
		return oportunidade;
	}

	@Test
	public void aOportunidadeEditadaEGravada() throws Exception {
		// behind the licence check: a licensed profile with the opportunity module
		Profiles.actives.addProfile(false, "START_LEAD_OPORTUNIDADE");
		OportunidadeListagemActivity tela = abrirPeloMenu(IMenuPrincipalOportunidadeService.class, OportunidadeListagemActivity.class);
		// lista finds the first RecyclerView in the window, and the wait polls until it holds the
		// two opportunities of the logged-in user.
		esperar(lista(tela.getWindow().getDecorView()), 2);
		// the opportunity's card opens it
		tela.abrirTelaOportunidade(601L);
		esperar(25);
		Intent pedido = proximaTela(tela);
		OportunidadeActivity edicao = Robolectric.buildActivity(OportunidadeActivity.class, pedido).setup().get();
		esperar(25);
		// The description field is read by reflection, first the activity's frame field and then
		// that frame's txtDescricao. It must show the saved description before it is changed.
		EditText descricao = (EditText) getField(getField(edicao, "frame"), "txtDescricao");
		assertEquals("Renovação do contrato", descricao.getText().toString());
		descricao.setText("Renovação do contrato anual");
		// Menu item id 10 is clicked through the shadow. The activity must then be finishing, and
		// the DAO must return the new description for 601.
		Shadows.shadowOf(edicao).clickMenuItem(10);
		esperar(25);
		assertTrue(edicao.isFinishing());
		assertEquals("Renovação do contrato anual", ((Oportunidade) DAOFactory.getDao(Oportunidade.class).findByPk(601L)).getDescricao());
	}

	@Test
	public void contatoRealizadoSemContatoMantemODialogoAberto() throws Exception {
		Profiles.actives.addProfile(false, "START_LEAD_OPORTUNIDADE");
		OportunidadeListagemActivity tela = abrirPeloMenu(IMenuPrincipalOportunidadeService.class, OportunidadeListagemActivity.class);
		esperar(lista(tela.getWindow().getDecorView()), 2);
		tela.abrirTelaOportunidade(601L);
		esperar(25);
		OportunidadeActivity edicao = Robolectric.buildActivity(OportunidadeActivity.class, proximaTela(tela)).setup().get();
		esperar(25);
		((View) getField(getField(edicao, "frame"), "btnContatoRealizado")).performClick();
		esperar(25);
		// Gravar with no contact chosen: the dialog stays for the user to pick one
		WsDialogNovo.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		esperar(25);
		assertTrue(WsDialogNovo.dialog.isShowing());
	}

	@Test
	public void outraOportunidadeSelecionadaSubstituiAAnterior() throws Exception {
		// The facade is created with 77 and the user's key. Selecting 602 after 601 must leave 602
		// as the id in the initial data.
		IOportunidadeFacadeAnd facade = ServiceManager.get(IOportunidadeFacadeFactoryAnd.class).create(77L, usuario.getPK());
		facade.selecionarOportunidade(601L);
		facade.selecionarOportunidade(602L);
		assertEquals(Long.valueOf(602L), facade.getDadosIniciais(true).getIdOportunidade());
	}

	@Test
	public void aprovacaoNovaRecebeASituacaoPedida() throws Exception {
		// javassist builds a subclass of the aggregate, and create is called with no constructor
		// arguments. The component field is then filled with a new component by hand before the
		// change is made.
		ProxyFactory fabrica = new ProxyFactory();
		fabrica.setSuperclass(OportunidadeAprovacaoAggregate.class);
		OportunidadeAprovacaoAggregate aggregate = (OportunidadeAprovacaoAggregate) fabrica.create(new Class[0], new Object[0]);
		aggregate.oportunidadeAprovacaoComponent = OportunidadeAprovacaoComponent.createNew();
		// Asks for situation "CT" on approval type "DESCONTO" with flag true. The aggregate must
		// then report CT for that type.
		aggregate.alterarOportunidadeAprovacao(true, "DESCONTO", "CT");
		assertEquals("CT", aggregate.getOportunidadeAprovacao("DESCONTO").getSglTipoSituacaoAprovacao());
	}

	/**
	 * Each round sleeps 20 ms and then idles the main looper, so 25 rounds give background work
	 * about half a second.
	 */
	private static void esperar(int vezes) throws InterruptedException {
		for (int i = 0; i < vezes; i++) {
			Thread.sleep(20);
			Shadows.shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * Stops once the adapter holds exactly itens entries. After 200 rounds, about 4 s, it returns
	 * without failing, so a timeout surfaces only in later steps.
	 */
	private static void esperar(RecyclerView lista, int itens) throws InterruptedException {
		for (int i = 0; i < 200 && lista.getAdapter().getItemCount() != itens; i++) {
			Thread.sleep(20);
			Shadows.shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * Depth-first search that returns the first RecyclerView found, checking the view itself
	 * before its children, or null when the tree has none.
	 */
	private static RecyclerView lista(View view) {
		if (view instanceof RecyclerView) {
			return (RecyclerView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				RecyclerView lista = lista(((ViewGroup) view).getChildAt(i));
				if (lista != null) {
					return lista;
				}
			}
		}
		return null;
	}
}
