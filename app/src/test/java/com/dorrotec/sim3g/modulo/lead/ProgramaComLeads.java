/*
 * Shared fixture for the lead tests. It writes two leads and the lead tables the screens read. It
 * also writes a form configuration for "lead" and "tipoidentificacao_lead" in which every field is
 * visible, addable and editable, and only "nome" is required. The static helpers run the
 * Robolectric main looper while background work completes, and find views by a depth-first walk of
 * the view tree. Subclasses may override the rules and the data; EdicaoLeadTest calls super first
 * and then rewrites lead 501.
 */
package com.dorrotec.sim3g.modulo.lead;

import android.os.Looper;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalLeadService;
import com.dorrotec.sim3g.entity.api.model.Lead;
import com.dorrotec.sim3g.entity.api.model.LeadAnexo;
import com.dorrotec.sim3g.entity.api.model.LeadHistorico;
import com.dorrotec.sim3g.entity.api.model.UsuarioHierarquia;
import com.dorrotec.sim3g.entity.api.model.LeadEtapa;
import com.dorrotec.sim3g.entity.api.model.LeadEtapaHistorico;
import com.dorrotec.sim3g.entity.api.model.Pais;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.TipoIdentificacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoCadastro;
import com.dorrotec.sim3g.entity.api.model.Campo;
import com.dorrotec.sim3g.entity.api.model.CampoResposta;
import com.dorrotec.sim3g.entity.api.model.CampoOpcaoFixo;
import com.dorrotec.sim3g.entity.api.model.ConfigDadoPessoal;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidade;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidadeCampo;
import com.dorrotec.sim3g.modulo.lead.android.impl.service.MenuPrincipalLeadService;
import com.dorrotec.sim3g.modulo.lead.api.lead.LeadTO;
import com.dorrotec.sim3g.modulo.menu.ProgramaComUsuarioLogado;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Shadows;

/**
 * The logged-in user with two leads of hers (a person and a company), the lead form's field
 * settings (the name required) and the lead module's access rules; helpers to read the lead list.
 */
public abstract class ProgramaComLeads extends ProgramaComUsuarioLogado {

	@Override
	protected String[] regrasDoPerfil() {
		return new String[] { Module.LEAD.regra, "mobile.regra.acesso.lead.visualizar", "mobile.regra.acesso.lead.adicionareditar" };
	}

	@Override
	protected void gravarDadosDoModulo() throws Exception {
		// Lead 501 has no trade name, so lead() marks it as a person. Lead 502 has an empty name
		// and a trade name, so it is a company and the helpers show it as "Padaria Central".
		gravarDat(Lead.class, lead(501L, "Mariana Souza", null), lead(502L, "", "Padaria Central"));
		// Called with only the class and no records.
		gravarDat(LeadHistorico.class);
		gravarDat(LeadAnexo.class);
		for (Class<?> entidade : new Class<?>[] { UsuarioHierarquia.class, LeadEtapa.class, LeadEtapaHistorico.class, Pais.class, UnidadeFederativa.class,
				Cidade.class, TipoIdentificacao.class, OperacaoCadastro.class, Campo.class, CampoResposta.class, CampoOpcaoFixo.class, ConfigDadoPessoal.class,
				Parceiro.class }) {
			gravarDat(entidade);
		}
		// the lead form's field settings, as the server configures them: every field shown and
		// editable, the name required
		List<Object> entidades = new ArrayList<Object>();
		List<Object> campos = new ArrayList<Object>();
		// "lead" is configured first, so it gets key 900 and its 20 fields get keys 1000 to 1019
		// with order 0 to 19. "tipoidentificacao_lead" then gets key 901, and its two fields get
		// 1020 and 1021 with order 20 and 21.
		configurar(entidades, campos, "lead", "logotipo", "idnativo", "idnpessoafisica", "razaosocial", "nomefantasia", "nome", "usuarioresponsavel", "contato",
				"telefone", "email", "site", "logradouro", "pais", "unidadefederativa", "cidade", "numero", "responsavelcomercial", "descricao", "idnexportadoerp",
				"etapa");
		configurar(entidades, campos, "tipoidentificacao_lead", "cnpj", "cpf");
		gravarDat(WsConfigEntidade.class, entidades.toArray());
		gravarDat(WsConfigEntidadeCampo.class, campos.toArray());
	}

	/**
	 * Keys and order are taken from the current sizes of the shared lists. Successive calls on the
	 * same lists therefore never reuse a key, and the order keeps counting across entities instead
	 * of restarting at zero.
	 */
	static void configurar(List<Object> entidades, List<Object> campos, String nomeEntidade, String... nomesCampos) {
		WsConfigEntidade entidade = new WsConfigEntidade();
		entidade.setPK(900L + entidades.size());
		entidade.setNomeEntidade(nomeEntidade);
		entidades.add(entidade);
		for (String nome : nomesCampos) {
			WsConfigEntidadeCampo campo = new WsConfigEntidadeCampo();
			campo.setPK(1000L + campos.size());
			campo.setWsConfigEntidade(entidade);
			campo.setNomeCampo(nome);
			campo.setOrdem(campos.size());
			campo.setIdnPermiteVisualizar((byte) 1);
			campo.setIdnPermiteCadastrar((byte) 1);
			campo.setIdnPermiteEditar((byte) 1);
			// Only a field named exactly "nome" is marked required. NovoLeadTest counts on this
			// when a save without a name is refused.
			campo.setIdnObrigatorio((byte) ("nome".equals(nome) ? 1 : 0));
			campos.add(campo);
		}
	}

	/**
	 * The method is not static because it reads the inherited usuario, which becomes both the
	 * owner and the responsible user. The person flag is 1 only when nomeFantasia is null, so an
	 * empty trade name would still make the lead a company.
	 */
	Lead lead(long id, String nome, String nomeFantasia) {
		Lead lead = new Lead();
		lead.setPK(id);
		lead.setNome(nome);
		lead.setNomeFantasia(nomeFantasia);
		lead.setIdnPessoaFisica((byte) (nomeFantasia == null ? 1 : 0));
		lead.setIdnAtivo((byte) 1);
		lead.setUsuario(usuario);
		lead.setUsuarioResponsavel(usuario);
		return lead;
	}

	/**
	 * Waits a fixed 25 rounds of 20 ms, about half a second, and idles the main looper each round
	 * so that callbacks posted by background tasks run. Unlike esperar, it has no condition that
	 * lets it stop early.
	 */
	static void esperarTarefa() throws InterruptedException {
		for (int i = 0; i < 25; i++) {
			Thread.sleep(20);
			Shadows.shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * Polls up to 200 times, about four seconds, until the adapter holds exactly the expected
	 * number of items. On timeout it returns without error, and the caller's assertion reports the
	 * failure.
	 */
	static void esperar(RecyclerView lista, int itens) throws InterruptedException {
		for (int i = 0; i < 200 && lista.getAdapter().getItemCount() != itens; i++) {
			Thread.sleep(20);
			Shadows.shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * Returns the first FloatingActionButton found depth-first in child order, or null if the tree
	 * has none.
	 */
	static FloatingActionButton botaoFlutuante(View view) {
		if (view instanceof FloatingActionButton) {
			return (FloatingActionButton) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				FloatingActionButton botao = botaoFlutuante(((ViewGroup) view).getChildAt(i));
				if (botao != null) {
					return botao;
				}
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	static List<String> nomes(RecyclerView lista) {
		// The looper is idled first so that pending adapter updates land before mItens is read. A
		// null or empty name falls back to the trade name; lead 502, for example, gives "Padaria
		// Central". The names are sorted so the assertions do not depend on the adapter's order.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		List<String> nomes = new ArrayList<String>();
		for (LeadTO to : ((com.dorrotec.android.view.adapter.WsRecyclerAdapter<Long, ?, LeadTO>) lista.getAdapter()).mItens) {
			nomes.add(to.getNome() == null || to.getNome().isEmpty() ? to.getNomeFantasia() : to.getNome());
		}
		java.util.Collections.sort(nomes);
		return nomes;
	}

	/**
	 * Same depth-first search as botaoFlutuante, this time for the first RecyclerView.
	 */
	static RecyclerView lista(View view) {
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
