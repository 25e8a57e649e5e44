/*
 * Builds the client registration screen: a toolbar with scrollable tabs, a ViewPager fed by a
 * WsGenericPagerAdapter and one action button. The constructor reads the person type from the
 * client data in CadastroParceiroContext, builds the views and hands the pager, adapter and tabs
 * to the activity, fills the pages, then wires the button. Each tab view is drawn on first use and
 * cached in a field, so switching between individual and company rebuilds the pager but keeps the
 * tabs already drawn, with their edits. As IControleComponenteDinamico it answers every dynamic
 * component from the same client data, keyed by the component's entity and field name.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.parceiro;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsGenericPagerAdapter;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.dinamico.IComponenteDinamicoEntidadeCampo;
import com.dorrotec.android.view.widget.dinamico.IControleComponenteDinamico;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.fragment.DynamicFragment;
import com.dorrotec.sim3g.modulo.parceiro.android.api.dynamic.DynamicComponent;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ParceiroAnexoTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Tela do cadastro de cliente: abas Geral, Complemento (pessoa fisica ou juridica), Conjuge (so
 * pessoa fisica), informacoes adicionais (campos dinamicos, quando houver) e Anexos (com
 * permissao). Os valores dos componentes sao lidos e gravados nos dados do cliente do
 * CadastroParceiroContext. No cadastro novo o botao segue para o local; na edicao ele finaliza.
 */
public class CadastroClienteFrame implements IControleComponenteDinamico, ITutorialFrame {

	/**
	 * Entity name under which the person type field sgltipopessoa is read from the client data.
	 */
	private static final String ENTIDADE_PARCEIRO = "parceiro";

	private CadastroClienteActivity activity;
	/**
	 * True for a new registration: the button reads "next" and opens the local screen, and the
	 * tutorial uses the next-button control; false means editing, with "finish".
	 */
	private boolean cadastro;
	private boolean clienteProspect;
	/**
	 * Chooses which complement tab is shown, whether the Conjuge tab exists and which tabs
	 * salvarDados writes back.
	 */
	private boolean pessoaFisica;

	private WsLinearLayout rootView;
	private TabLayout tabLayout;
	private ViewPager viewPager;
	private WsGenericPagerAdapter adapter;
	private Button btnAcao;

	private AbaGeralCliente<WsLinearLayout> abaGeralCliente;
	private AbaComplementoPessoaFisica<WsLinearLayout> abaComplementoPessoaFisica;
	private AbaComplementoPessoaJuridica<WsLinearLayout> abaComplementoPessoaJuridica;
	private AbaConjuge<WsLinearLayout> abaConjuge;
	private AbaGeralAnexo<WsLinearLayout> abaGeralAnexo;

	/**
	 * Null until the tab is first drawn; getTutorialTO compares the current page against these by
	 * identity to pick the tutorial map.
	 */
	private ScrollView wrapperGeral;
	private ScrollView wrapperComplementoPessoaFisica;
	private ScrollView wrapperComplementoPessoaJuridica;
	private ScrollView wrapperConjuge;
	private View dynamicView;

	/**
	 * Paginas na ordem em que estao no pager, para o tutorial saber qual aba esta aberta.
	 */
	private List<View> paginas = new ArrayList<View>();

	/**
	 * The order matters: pessoaFisica must be set before montarAbas, and initGUI must create the
	 * adapter, pager, tab layout and button before montarAbas and configureActions use them. An
	 * exception stops the chain and leaves the screen partly built.
	 */
	public CadastroClienteFrame(CadastroClienteActivity activity, boolean cadastro, boolean isClienteEficiente) {
		this.activity = activity;
		this.cadastro = cadastro;
		try {
			this.pessoaFisica = isTipoPessoaFisica();
			this.initGUI();
			this.montarAbas();
			this.configureActions();
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	private boolean isTipoPessoaFisica() throws Exception {
		// Only the exact value "PF" counts as individual; null or any other value, such as "PJ",
		// yields the company layout.
		return "PF".equals(CadastroParceiroContext.getDadosCliente().getVaue(ENTIDADE_PARCEIRO, "sgltipopessoa"));
	}

	private void initGUI() throws Exception {
		this.rootView = new WsLinearLayout(this.activity);
		this.rootView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		this.rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		this.rootView.setOrientation(LinearLayout.VERTICAL);

		AppBarLayout layToolbar = (AppBarLayout) WsAndroidViewUtil.getLayoutToolbar(this.activity, AppMessages.get("sistema.titulo") + " - "
				+ AppMessages.get("cliente"), null);
		layToolbar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		this.tabLayout = new TabLayout(this.activity);
		this.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
		this.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
		this.tabLayout.setBackgroundColor(Color.parseColor("#bdbdbd"));
		layToolbar.addView(this.tabLayout);
		this.rootView.addView(layToolbar);

		LinearLayout layoutViewPager = new LinearLayout(this.activity);
		this.adapter = new WsGenericPagerAdapter(this.activity.getSupportFragmentManager(), this.activity);
		this.viewPager = new ViewPager(this.activity);
		this.viewPager.setAdapter(this.adapter);
		this.viewPager.setId(R2.id.viewpager_id);
		this.viewPager.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		layoutViewPager.addView(this.viewPager);
		// Weight 1 lets the pager take all height left between the toolbar and the button row.
		this.rootView.addView(layoutViewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, 1.00f));

		// As abas leem o pager, o adapter e as tabs da activity ao registrar a validacao.
		this.activity.setAdapter(this.adapter);
		this.activity.setPager(this.viewPager);
		this.activity.setTabLayout(this.tabLayout);

		LinearLayout grpBotoesNavegacao = new LinearLayout(this.activity);
		grpBotoesNavegacao.setOrientation(LinearLayout.HORIZONTAL);
		// Inflated without a parent, so the layout params given to addView below are the ones that
		// apply.
		this.btnAcao = (Button) this.activity.getLayoutInflater().inflate(R2.layout.buttonmaterial, null);
		this.btnAcao.setGravity(Gravity.CENTER);
		this.btnAcao.setTypeface(null, Typeface.NORMAL);
		if (this.cadastro) {
			this.btnAcao.setText(AppMessages.get("button.proximo").toUpperCase());
		} else {
			this.btnAcao.setText(AppMessages.get("button.finalizar").toUpperCase());
		}
		// The button is always created and wired, but it is added to the row only for a new
		// registration or when the activity allows editing; getTutorialTO still refers to it
		// either way.
		if (this.cadastro || this.activity.permiteEdicaoCampos()) {
			grpBotoesNavegacao.addView(this.btnAcao, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, 1.00f));
		}
		this.rootView.addView(grpBotoesNavegacao, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	private void configureActions() {
		this.btnAcao.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View v) throws Exception {
				// Clears any previous error before moving on, so a stale message does not stay on
				// screen.
				activity.resetError();
				if (cadastro) {
					activity.abrirTelaLocalAdicionar();
				} else {
					activity.finalizaCadastro();
				}
			}
		});
	}

	/**
	 * Refaz as paginas do pager conforme o tipo de pessoa. As abas ja desenhadas sao reaproveitadas,
	 * e as que ainda nao existem sao criadas na primeira vez que aparecem.
	 */
	private void montarAbas() throws Exception {
		// Removes the previous pages first so the pager never holds fragments of both person
		// types.
		this.adapter.removeViewsFromViewPager();
		// As remocoes precisam terminar antes do pager procurar os fragmentos das novas paginas.
		this.activity.getSupportFragmentManager().executePendingTransactions();
		// Reset together with the adapter so each index in paginas matches the pager position of
		// its page.
		this.paginas.clear();

		// Page order, for example an individual with dynamic fields and attachment permission: 0
		// Geral, 1 Complemento, 2 Conjuge, 3 additional info, 4 Anexos; a company with neither
		// gets only 0 Geral, 1 Complemento.
		adicionarPagina(getLayoutAbaGeral(), AppMessages.get("geral"));
		if (this.pessoaFisica) {
			adicionarPagina(getLayoutAbaComplementoPessoaFisica(), AppMessages.get("standard.local.complemento"));
			adicionarPagina(getLayoutAbaConjuge(), AppMessages.get("conjuge"));
		} else {
			adicionarPagina(getLayoutAbaComplementoPessoaJuridica(), AppMessages.get("standard.local.complemento"));
		}
		View dynamic = getLayoutDynamicComponent();
		if (dynamic != null) {
			adicionarPagina(dynamic, AppMessages.get("standard.parceiro.info.adic.tab"));
		}
		if (this.activity.isUsuarioPossuiPermissaoAnexo()) {
			adicionarPagina(getLayoutAbaAnexo(), AppMessages.get("anexos"));
		}

		// The adapter must report the new page count before setupWithViewPager rebuilds the tabs
		// from it.
		this.adapter.notifyDataSetChanged();
		this.tabLayout.setupWithViewPager(this.viewPager);
		// Custom tab views are set after setup because setupWithViewPager replaces the tabs; the
		// tab at the current pager position is drawn as selected.
		for (int i = 0; i < this.tabLayout.getTabCount(); i++) {
			this.tabLayout.getTabAt(i).setCustomView(this.adapter.getTabView(i, i == this.viewPager.getCurrentItem()));
		}
	}

	private void adicionarPagina(View view, String titulo) {
		// A null view, as getLayoutAbaAnexo returns on failure, adds no page, so paginas and the
		// pager stay aligned.
		if (view == null) {
			return;
		}
		// A mesma view volta em um fragmento novo; ela sai do container do fragmento anterior.
		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		this.paginas.add(view);
		// Each rebuild wraps the cached view in a new DynamicFragment.
		this.adapter.addFragment(new DynamicFragment(view), titulo, null);
	}

	private ScrollView getLayoutAbaGeral() {
		// Drawing runs only once per wrapper: if desenhar fails, the error is logged and the
		// possibly incomplete wrapper is still returned and never redrawn, since the field is no
		// longer null.
		if (this.wrapperGeral == null) {
			this.wrapperGeral = new ScrollView(this.activity);
			this.wrapperGeral.setPadding(16, 0, 16, 0);
			try {
				this.abaGeralCliente = new AbaGeralCliente<WsLinearLayout>(this.activity, WsLinearLayout.class, this);
				// The wrapper is registered with the activity under its key before the tab draws
				// its fields into it.
				this.activity.addView(ICadastroClienteActivity.GERAL_PARCEIRO, this.wrapperGeral);
				this.abaGeralCliente.desenhar(this.wrapperGeral);
			} catch (Throwable e) {
				AndroidExceptionHandler.handle(e);
				Log.e("Erro", "Erro ao tentar desenhar AbaGeralCliente");
			}
		}
		return this.wrapperGeral;
	}

	private ScrollView getLayoutAbaComplementoPessoaFisica() {
		if (this.wrapperComplementoPessoaFisica == null) {
			this.wrapperComplementoPessoaFisica = new ScrollView(this.activity);
			this.wrapperComplementoPessoaFisica.setPadding(16, 0, 16, 0);
			try {
				this.abaComplementoPessoaFisica = new AbaComplementoPessoaFisica<WsLinearLayout>(this.activity, WsLinearLayout.class, this);
				// Same pattern as the Geral tab: register, then draw once.
				this.activity.addView(ICadastroClienteActivity.COMPLEMENTO_PESSOA_FISICA, this.wrapperComplementoPessoaFisica);
				this.abaComplementoPessoaFisica.desenhar(this.wrapperComplementoPessoaFisica);
			} catch (Throwable e) {
				AndroidExceptionHandler.handle(e);
				Log.e("Erro", "Erro ao tentar desenhar AbaComplementoPessoaFisica");
			}
		}
		return this.wrapperComplementoPessoaFisica;
	}

	private ScrollView getLayoutAbaComplementoPessoaJuridica() {
		if (this.wrapperComplementoPessoaJuridica == null) {
			this.wrapperComplementoPessoaJuridica = new ScrollView(this.activity);
			this.wrapperComplementoPessoaJuridica.setPadding(16, 0, 16, 0);
			try {
				this.abaComplementoPessoaJuridica = new AbaComplementoPessoaJuridica<WsLinearLayout>(this.activity, WsLinearLayout.class, this);
				// Same pattern as the Geral tab: register, then draw once.
				this.activity.addView(ICadastroClienteActivity.COMPLEMENTO_PESSOA_JURIDICA, this.wrapperComplementoPessoaJuridica);
				this.abaComplementoPessoaJuridica.desenhar(this.wrapperComplementoPessoaJuridica);
			} catch (Throwable e) {
				AndroidExceptionHandler.handle(e);
				Log.e("Erro", "Erro ao tentar desenhar AbaComplementoPessoaJuridica");
			}
		}
		return this.wrapperComplementoPessoaJuridica;
	}

	private ScrollView getLayoutAbaConjuge() {
		if (this.wrapperConjuge == null) {
			this.wrapperConjuge = new ScrollView(this.activity);
			this.wrapperConjuge.setPadding(16, 0, 16, 0);
			try {
				this.abaConjuge = new AbaConjuge<WsLinearLayout>(this.activity, WsLinearLayout.class, this);
				// Same pattern as the Geral tab: register, then draw once.
				this.activity.addView(ICadastroClienteActivity.CONJUGE, this.wrapperConjuge);
				this.abaConjuge.desenhar(this.wrapperConjuge);
			} catch (Throwable e) {
				AndroidExceptionHandler.handle(e);
				Log.e("Erro", "Erro ao tentar desenhar AbaConjuge");
			}
		}
		return this.wrapperConjuge;
	}

	/**
	 * A aba de campos dinamicos so existe quando o componente dinamico do parceiro tem campos.
	 */
	private View getLayoutDynamicComponent() {
		// The view is cached only when one was built; without registered components the context is
		// checked again on every rebuild.
		if (this.dynamicView == null) {
			DynamicComponent dynamicComponent = CadastroParceiroContext.getDynamicComponentParceiro();
			if (dynamicComponent != null && dynamicComponent.isComponentesCadastrados()) {
				this.dynamicView = this.activity.getViewDynamicComponent(dynamicComponent);
				if (this.dynamicView != null) {
					// Handles are configured and the view registered only when the activity
					// returned a view.
					dynamicComponent.configureHandle();
					this.activity.addView(ICadastroClienteActivity.DYNAMIC, this.dynamicView);
				}
			}
		}
		return this.dynamicView;
	}

	private View getLayoutAbaAnexo() {
		try {
			// If the constructor throws, the field stays null, this call returns null so no tab is
			// added, and the next rebuild tries again; if only addView throws, the next call
			// returns the existing root view.
			if (this.abaGeralAnexo == null) {
				this.abaGeralAnexo = new AbaGeralAnexo<WsLinearLayout>(this.activity);
				this.activity.addView(ICadastroClienteActivity.GERAL_ANEXO, this.abaGeralAnexo.getRootView());
			}
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
			Log.e("Erro", "Erro ao tentar desenhar AbaGeralAnexo");
			return null;
		}
		return this.abaGeralAnexo.getRootView();
	}

	public ViewGroup getRootView() {
		return this.rootView;
	}

	/**
	 * Grava nos dados do cliente os valores das abas do tipo de pessoa atual.
	 */
	public void salvarDados() throws Exception {
		// Tabs never drawn are skipped. Only the tabs of the current person type are written, so a
		// Conjuge tab drawn before a switch to company keeps its values out of the client data.
		if (this.abaGeralCliente != null) {
			this.abaGeralCliente.salvarDados();
		}
		if (this.pessoaFisica) {
			if (this.abaComplementoPessoaFisica != null) {
				this.abaComplementoPessoaFisica.salvaDados();
			}
			if (this.abaConjuge != null) {
				this.abaConjuge.salvaDados();
			}
		} else if (this.abaComplementoPessoaJuridica != null) {
			this.abaComplementoPessoaJuridica.salvaDados();
		}
	}

	/**
	 * Does nothing until the attachment tab exists; the title is refreshed after the list so it
	 * reflects the new items.
	 */
	public void atualizarAnexos(final ArrayList<ParceiroAnexoTO> anexos) {
		if (this.abaGeralAnexo != null) {
			this.abaGeralAnexo.atualizaItems(anexos);
			this.abaGeralAnexo.atualizarTitulo();
		}
	}

	public View getAbaAnexoCoordinator() {
		// Falls back to the root view when the attachment tab was never created.
		return this.abaGeralAnexo != null ? this.abaGeralAnexo.getCoordinator() : this.rootView;
	}

	public void setTelaClienteProspect(boolean clienteProspect) {
		this.clienteProspect = clienteProspect;
	}

	/**
	 * Mostra as abas do tipo de pessoa gravado nos dados do cliente.
	 */
	public void setTelaPessoaFisicaOuJuridica() {
		try {
			// Re-reads the type from the client data and always rebuilds the pages, unlike the two
			// setters below, which rebuild only when the type changes.
			this.pessoaFisica = isTipoPessoaFisica();
			montarAbas();
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	public void setTelaPessoaFisica() {
		// No rebuild when the screen already shows the individual layout.
		if (!this.pessoaFisica) {
			this.pessoaFisica = true;
			try {
				montarAbas();
			} catch (Exception e) {
				AndroidExceptionHandler.handle(e);
			}
		}
	}

	public void setTelaPessoaJuridica() {
		// No rebuild when the screen already shows the company layout.
		if (this.pessoaFisica) {
			this.pessoaFisica = false;
			try {
				montarAbas();
			} catch (Exception e) {
				AndroidExceptionHandler.handle(e);
			}
		}
	}

	/**
	 * True se alguma aba ja desenhada tem alteracao.
	 */
	public boolean isModificado() {
		// Counts tabs of both person types once drawn, so edits made before a type switch still
		// mark the screen as changed; the dynamic and attachment tabs are not checked.
		boolean modificadoGeral = this.abaGeralCliente != null && this.abaGeralCliente.isModificado();
		boolean modificadoFisica = this.abaComplementoPessoaFisica != null && this.abaComplementoPessoaFisica.isModificado();
		boolean modificadoJuridica = this.abaComplementoPessoaJuridica != null && this.abaComplementoPessoaJuridica.isModificado();
		boolean modificadoConjuge = this.abaConjuge != null && this.abaConjuge.isModificado();
		return modificadoGeral || modificadoFisica || modificadoJuridica || modificadoConjuge;
	}

	@Override
	public boolean isEnabled(IComponenteDinamicoEntidadeCampo componente) throws Exception {
		// The component's entity and field name select the field in the client data; its editable
		// flag decides whether the component is enabled.
		return CadastroParceiroContext.getDadosCliente().getDado(componente.getNomeEntidade(), componente.getNomeCampo()).isEditavel();
	}

	@Override
	public boolean isVisible(IComponenteDinamicoEntidadeCampo componente) throws Exception {
		return CadastroParceiroContext.getDadosCliente().getDado(componente.getNomeEntidade(), componente.getNomeCampo()).isVisivel();
	}

	@Override
	public String getLabel(IComponenteDinamicoEntidadeCampo componente) throws Exception {
		return CadastroParceiroContext.getDadosCliente().getDado(componente.getNomeEntidade(), componente.getNomeCampo()).getLabelCampo();
	}

	@Override
	public Object getValue(IComponenteDinamicoEntidadeCampo componente) throws Exception {
		// Reads through getVaue, spelled as the client data API names it.
		return CadastroParceiroContext.getDadosCliente().getVaue(componente.getNomeEntidade(), componente.getNomeCampo());
	}

	@Override
	public Object getValue(String nomeEntidade, String nomeCampo) throws Exception {
		return CadastroParceiroContext.getDadosCliente().getVaue(nomeEntidade, nomeCampo);
	}

	@Override
	public String getValidation(IComponenteDinamicoEntidadeCampo componente) throws Exception {
		return CadastroParceiroContext.getDadosCliente().getDado(componente.getNomeEntidade(), componente.getNomeCampo()).getValidacao();
	}

	@Override
	public void alteraDado(IComponenteDinamicoEntidadeCampo componente, Object valor) throws Exception {
		CadastroParceiroContext.getDadosCliente().alteraDado(componente.getNomeEntidade(), componente.getNomeCampo(), valor);
	}

	/**
	 * Tutorial da aba aberta, com o botao de acao da tela.
	 */
	@Override
	public TutorialTO getTutorialTO() {
		// An index beyond paginas gives no page, which falls through to the general tutorial map.
		View pagina = this.viewPager.getCurrentItem() < this.paginas.size() ? this.paginas.get(this.viewPager.getCurrentItem()) : null;
		Map<String, WSTutorialConfiguracao> mapa = this.activity.mapConfigGeral;
		if (pagina != null && pagina == this.wrapperComplementoPessoaFisica) {
			mapa = this.activity.mapConfigComplementoPessoaFisica;
		} else if (pagina != null && pagina == this.wrapperComplementoPessoaJuridica) {
			mapa = this.activity.mapConfigComplementoPessoaJuridica;
		} else if (pagina != null && pagina == this.wrapperConjuge) {
			mapa = this.activity.mapConfigConjuge;
		} else {
			// Any page other than the three complement and spouse pages uses mapConfigGeral plus
			// the action button; put writes into the activity's own map, and the enum name as key
			// makes repeated calls replace the button entry rather than add another.
			EWSTutorialControle controleBotao = this.cadastro ? EWSTutorialControle.CLI_CADASTRO_Geral_btnProximo
					: EWSTutorialControle.CLI_CADASTRO_Geral_btnFinalizar;
			mapa.put(controleBotao.toString(), WSTutorialConfiguracao.builder.view(this.btnAcao).codigo(controleBotao).gravity(Gravity.TOP).build());
		}
		// The tutorial gets a new list built from the chosen map's values.
		return WSTutorial.build(EWSTutorialFuncionalidade.CLI_CADASTRO, new ArrayList<WSTutorialConfiguracao>(mapa.values()));
	}
}
