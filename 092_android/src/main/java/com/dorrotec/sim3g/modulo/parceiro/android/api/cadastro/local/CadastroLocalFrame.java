/*
 * Builds the screen for registering a location within partner registration, and serves as that
 * screen's data controller and facade listener. The constructor runs five steps in a fixed order:
 * build the views, wire the action button, add the optional tabs, rebuild the tab strip, and
 * register validation targets. Tab content classes read and write field values through this class,
 * which forwards them to the local data held by CadastroParceiroContext. List updates from the
 * facade are passed on to whichever tabs were created, and many callbacks are left empty. Tutorial
 * configuration is added to maps owned by the activity and chosen by the current pager page.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local;

import android.app.Activity;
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
import com.dorrotec.android.api.IActivity;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.impl.ActivityAtualHolder;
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
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.parceiro.webserviceconsultacliente.paginas.AbaConsultaCamposAdicionaisCustom;
import com.dorrotec.sim3g.modulo.parceiro.android.api.dynamic.DynamicComponent;
import com.dorrotec.sim3g.modulo.parceiro.api.local.listener.ILocalFacadeListener;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.DadosIniciaisCadastroLocalTO;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirorota.to.ParceiroRotaTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.EmailTO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.TelefoneTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

/**
 * Each tab view is created lazily in its getLayoutAba method and kept in a field. A field stays
 * null when its tab was never built or its construction threw, which is why the update and query
 * methods below check for null.
 */
public class CadastroLocalFrame implements IControleComponenteDinamico, ILocalFacadeListener, ITutorialFrame{
    private CadastroLocalActivity activity;
    private Activity context;
    private AbaGeralLocal<WsLinearLayout> abaGeralLocal;
    private AbaComplementoLocal<WsLinearLayout> abaComplementoLocal;
    private AbaReferenciaLocal abaReferenciaLocal;
    private AbaContatoLocal abaContatoLocal;
    private AbaComissao abaComissao;
    private AbaRotaLocal abaRotaLocal;
    private AbaConsultaCamposAdicionaisCustom abaCamposAdicionaisCustom;
    private AndroidHandlerValidation handler;

    private TabLayout tabLayout;
    private Button btnAcao;
    private WsLinearLayout rootView;
    private ViewPager viewPager;
    private WsGenericPagerAdapter adapter;
    private AppBarLayout layToolbar;
    /**
     * Screen status passed to the constructor. Only 0, 1 and 2 change the action button's text,
     * and status 2 can also hide the button.
     */
    int statusTela;
    /**
     * Holds the contact tab's fragment so subclasses can reach it through
     * getDynamicAbaContatoLocal.
     */
    private DynamicFragment dynamicAbaLocal;
    /**
     * Added straight to the root layout. It is a different view from the tutorial anchor of the
     * same name that initGUI creates inside the Geral tab.
     */
    private WsLinearLayout layTourGuide;

    /**
     * Keys under which each tab's view is registered with the activity through activity.addView.
     */
    public class CodigoView {
        public static final long GERAL = 0;
        public static final long COMPLEMENTO = 1;
        public static final long CONTATO = 2;
        public static final long REFERENCIA = 3;
        public static final long COMISSAO = 4;
        public static final long ROTA = 5;
        public static final long DYNAMIC = 6;
        public static final long ADICIONAIS = 7;
    }

    /**
     * Every step after initGUI uses views it creates: configureActions needs btnAcao, and
     * configuraTabLayout needs the adapter and pager. A failure in any step goes to
     * AndroidExceptionHandler, and the steps after it are skipped.
     */
    public CadastroLocalFrame(CadastroLocalActivity activity, int status) {
        this.activity = activity;
        this.context = this.activity;
        this.statusTela = status;
        try {
            this.initGUI();
            this.configureActions();
            this.exibirAbas();
            this.configuraTabLayout();
            this.configureHandler();
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    private void initGUI() throws Exception {
        // This is the first handler. configureHandler later replaces it with the handler of the
        // activity in ActivityAtualHolder.
        this.handler = (AndroidHandlerValidation) ((IActivity) this.context).getHandler();
        this.rootView = new WsLinearLayout(this.activity);
        this.rootView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
        this.rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        this.rootView.setOrientation(LinearLayout.VERTICAL);

        // The toolbar title is the system title and the contact message joined by " - ".
        this.layToolbar = (AppBarLayout) WsAndroidViewUtil.getLayoutToolbar(this.activity, AppMessages.get("sistema.titulo") + " - "
                + AppMessages.get("cadastro.cliente.contato"), null);
        this.layToolbar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        this.tabLayout = new TabLayout(this.activity);
        this.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        this.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        this.tabLayout.setBackgroundColor(Color.parseColor("#bdbdbd"));
        this.layToolbar.addView(this.tabLayout);
        this.rootView.addView(this.layToolbar);

        this.layTourGuide = new WsLinearLayout(this.activity);
        this.rootView.addView(this.layTourGuide, WsParamsUtils.MATCH_WRAP);

        LinearLayout layoutViewPager = new LinearLayout(this.activity);
        // These params, including the 0.50 weight, are replaced when the view is added to the root
        // with a weight of 1.00.
        LinearLayout.LayoutParams layoutViewPagerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.50f);
        layoutViewPager.setLayoutParams(layoutViewPagerParams);

        // Tabs are pages of this adapter. Their order is the order of the addFragment calls:
        // Geral, Complemento, the optional dynamic tab, and then the tabs added by exibirAbas.
        this.adapter = new WsGenericPagerAdapter(this.activity.getSupportFragmentManager(), this.activity);
        this.viewPager = new ViewPager(this.activity);
        this.viewPager.setAdapter(this.adapter);
        this.viewPager.setId(R2.id.viewpager_id);
        this.viewPager.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Links the tabs to the pager here. configuraTabLayout links them again once every
        // fragment has been added.
        this.tabLayout.setupWithViewPager(this.viewPager);

        layoutViewPager.addView(this.viewPager);

        //Tour Guide
        WsLinearLayout layoutCadastro = new WsLinearLayout(this.activity);
        layoutCadastro.setOrientation(LinearLayout.VERTICAL);
        layoutCadastro.setId(320);


        // This local variable hides the field of the same name. It is the anchor view placed at
        // the top of the Geral tab's content.
        WsLinearLayout layTourGuide = new WsLinearLayout(this.activity);
        layoutCadastro.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);
        // The feature key and the Geral screen key both point at the same anchor view.
        // getTutorialTO later adds the button entry to this map.
        activity.mapConfigGeral.put(EWSTutorialFuncionalidade.CLI_CADASTROLOCAL.toString(),
                WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialFuncionalidade.CLI_CADASTROLOCAL).build());
        activity.mapConfigGeral.put(EWSTutorialTela.CLI_CADASTROLOCAL_Geral.toString(), WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.CLI_CADASTROLOCAL_Geral).build());

        layoutCadastro.addView(this.getLayoutAbaGeral());
        // The Geral page wraps layoutCadastro, which holds the tutorial anchor above the Geral
        // form, not the bare form.
        this.adapter.addFragment(new DynamicFragment(layoutCadastro), AppMessages.get("geral"), null);

        DynamicFragment nextFragment = new DynamicFragment(this.getLayoutAbaComplemento());
        this.adapter.addFragment(nextFragment, AppMessages.get("standard.local.complemento"), null);

        this.rootView.addView(layoutViewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1.00f));


        // Runs after Complemento is added, so the dynamic tab, when present, becomes the third
        // page.
        this.getLayoutDynamicComponentLocal();

        LinearLayout grpBotoesNavegacao = new LinearLayout(this.context);
        grpBotoesNavegacao.setOrientation(LinearLayout.HORIZONTAL);
        // Inflated with a null parent, so the XML root's layout params are not applied. The params
        // given at addView take their place.
        this.btnAcao = (Button) this.activity.getLayoutInflater().inflate(R2.layout.buttonmaterial, null);
        this.btnAcao.setGravity(Gravity.CENTER);
        this.btnAcao.setTypeface(null, Typeface.NORMAL);
        // Statuses 0 and 1 show "finalizar" and status 2 shows "gravar". Any other value keeps the
        // text from the inflated layout.
        if(statusTela == 1){
            this.btnAcao.setText(AppMessages.get("button.finalizar").toUpperCase());
        }else if(statusTela == 2){
            this.btnAcao.setText(AppMessages.get("button.gravar").toUpperCase());
        }else if(statusTela == 0){
            this.btnAcao.setText(AppMessages.get("button.finalizar").toUpperCase());
        }
        // The button is hidden only when the status is 2 and the activity forbids editing.
        // Example: status 2 with permiteEdicaoCampos false leaves the button out, but the empty
        // button row is still added to the root.
        if(this.activity.permiteEdicaoCampos() || statusTela != 2) {
            grpBotoesNavegacao.addView(this.btnAcao, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1.00f));
        }
        this.rootView.addView(grpBotoesNavegacao, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Hands the adapter, pager and tab strip to the activity so it can work with the same
        // instances.
        this.activity.setAdapter(this.adapter);
        this.activity.setPager(this.viewPager);
        this.activity.setTabLayout(this.tabLayout);
    }

    /**
     * Adds an extra tab only when the context has a dynamic component with registered components.
     * Its view gets a fixed id, its handle is set up, and the view is registered under DYNAMIC.
     */
    private void getLayoutDynamicComponentLocal(){
        DynamicComponent dynamicComponentLocal = CadastroParceiroContext.getDynamicComponentLocal();

        if(dynamicComponentLocal != null && dynamicComponentLocal.isComponentesCadastrados()){
            View dynamicView = this.activity.getViewDynamicComponent(dynamicComponentLocal);
            this.adapter.addFragment(new DynamicFragment(dynamicView), AppMessages.get("standard.parceiro.info.adic.tab"), null);
            dynamicView.setId(R2.id.wsfrm_cadastrolocal_dynamic);
            dynamicComponentLocal.configureHandle();
            this.activity.addView(CodigoView.DYNAMIC,dynamicView);
        }
    }

    /**
     * notifyDataSetChanged followed by setupWithViewPager rebuilds the tab list from every page
     * added so far. Each tab then gets the adapter's custom view, and only index 0 is drawn as
     * selected. The listener is attached last, after the custom views exist.
     */
    private void configuraTabLayout(){
        this.adapter.notifyDataSetChanged();
        this.tabLayout.setupWithViewPager(this.viewPager);
        for (int i = 0; i < this.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = this.tabLayout.getTabAt(i);
            boolean select = false;
            if (i == 0) {
                select = true;
            }
            tab.setCustomView(this.adapter.getTabView(i, select));
        }
        this.setActionTab();
    }

    /**
     * Built at most once and registered under ADICIONAIS. If construction throws, the error is
     * handled and the current field value, which may still be null, is returned.
     */
    private View getLayoutCamposAdicionais(){
        try {
            if(this.abaCamposAdicionaisCustom == null) {
                this.abaCamposAdicionaisCustom = new AbaConsultaCamposAdicionaisCustom(activity);
                abaCamposAdicionaisCustom.setId(R2.id.wsfrm_cadastropessoa_camposadicionais);
                this.activity.addView(CodigoView.ADICIONAIS ,this.abaCamposAdicionaisCustom);
            }
        } catch(Throwable e) {
            AndroidExceptionHandler.handle(e);
        }
        return this.abaCamposAdicionaisCustom;
    }

    /**
     * Same lazy pattern as the other tab builders. Errors are handled and logged, and the field is
     * returned as it stands.
     */
    private View getLayoutAbaRotaLocal() {
        try {
            if (this.abaRotaLocal == null) {
                this.abaRotaLocal = new AbaRotaLocal(this.activity);
                abaRotaLocal.setId(R2.id.wsfrm_cadastrolocal_rota);
                this.activity.addView(CodigoView.ROTA, this.abaRotaLocal);
            }
        } catch (Throwable e) {
            AndroidExceptionHandler.handle(e);
            Log.e("Erro", "Erro ao tentar desenhar AbaRota");
        }
        return this.abaRotaLocal;
    }

    /**
     * Uses the plain Activity context, while the rota and contato tabs receive the typed activity.
     */
    private View getLayoutAbaComissao() {
        try {
            if (this.abaComissao == null) {
                this.abaComissao = new AbaComissao(this.context);
                abaComissao.setId(R2.id.wsfrm_cadastrolocal_comissao);
                this.activity.addView(CodigoView.COMISSAO, this.abaComissao);
            }
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
            Log.e("Erro", "Erro ao tentar desenhar AbaComissao");

        }
        return this.abaComissao;
    }

    /**
     * Created only on the first call. Once created, atualizaReferencias and atualizarItem have a
     * target.
     */
    private View getLayoutAbaReferenciaLocal() {
        try {
            if (this.abaReferenciaLocal == null) {
                this.abaReferenciaLocal = new AbaReferenciaLocal(this.context);
                abaReferenciaLocal.setId(R2.id.wsfrm_cadastrolocal_referencia);
                this.activity.addView(CodigoView.REFERENCIA, this.abaReferenciaLocal);
            }
        } catch (Throwable e) {
            AndroidExceptionHandler.handle(e);
            Log.e("Erro", "Erro ao tentar desenhar AbaReferencia");

        }
        return this.abaReferenciaLocal;
    }

    /**
     * configureHandler also calls this method, so the contact view is created and registered even
     * when exibirAbaContato did not add its tab.
     */
    private View getLayoutAbaContatoLocal() {
        try {
            if (this.abaContatoLocal == null) {
                this.abaContatoLocal = new AbaContatoLocal(this.activity);
                abaContatoLocal.setId(R2.id.wsfrm_cadastrolocal_contato);
                this.activity.addView(CodigoView.CONTATO, this.abaContatoLocal);
            }
        } catch (Throwable e) {
            AndroidExceptionHandler.handle(e);
            Log.e("Erro", "Erro ao tentar desenhar AbaContato");

        }
        return this.abaContatoLocal;
    }

    /**
     * A new ScrollView is made on every call, but the tab is drawn only into the first one. Any
     * later call returns an empty wrapper. The wrapper is registered under COMPLEMENTO before the
     * tab draws into it.
     */
    private ScrollView getLayoutAbaComplemento() {
        ScrollView wrapperComplemento = new ScrollView(this.context);
        try {
            if (this.abaComplementoLocal == null) {
                wrapperComplemento.setPadding(16, 0, 16, 0);
                this.abaComplementoLocal = new AbaComplementoLocal<WsLinearLayout>(this.activity,
                        WsLinearLayout.class, this);
                wrapperComplemento.setId(R2.id.wsfrm_cadastrolocal_complemento);
                this.activity.addView(CodigoView.COMPLEMENTO, wrapperComplemento);
                this.abaComplementoLocal.desenhar(wrapperComplemento);
            }
        } catch (Throwable e) {
            AndroidExceptionHandler.handle(e);
            Log.e("Erro", "Erro ao tentar desenhar AbaComplementoLocal");

        }
        return wrapperComplemento;
    }

    /**
     * Follows the same rule as the Complemento builder: only the first call yields a populated
     * wrapper, and it is registered under GERAL before drawing.
     */
    public ScrollView getLayoutAbaGeral() {
        ScrollView wrapperGeral = new ScrollView(this.context);
        try {
            if (this.abaGeralLocal == null) {
                wrapperGeral.setPadding(16, 0, 16, 0);
                this.abaGeralLocal = new AbaGeralLocal<WsLinearLayout>(this.activity,
                        WsLinearLayout.class, this);
                wrapperGeral.setId(R2.id.wsfrm_cadastrolocal_geral);
                this.activity.addView(CodigoView.GERAL, wrapperGeral);
                this.abaGeralLocal.desenhar(wrapperGeral);
            }
        } catch (Throwable e) {
            AndroidExceptionHandler.handle(e);
            Log.e("Erro", "Erro ao tentar desenhar AbaGeralLocal");

        }
        return wrapperGeral;
    }


    /**
     * The listener reads the handler field when clicked, so it uses the handler that
     * configureHandler assigned. abaGeralLocal must be non-null by then.
     */
    private void configureActions() {
        this.btnAcao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClickHandler(View v) throws Exception {
                handler.resetErros();
                // The phone field leaves focus before the activity's registration action runs, and
                // errors are cleared before any new validation.
                abaGeralLocal.clearPhoneFocus();
                activity.acaoCadastro();
            }
        });
    }

    /**
     * Replaces the handler taken in initGUI with the one from the current activity. Each
     * validation key is paired with the pager, its tab view and the tab strip. Calling the getters
     * here creates the contact and commission views even if their tabs were not shown.
     */
    private void configureHandler() {
        this.handler = (AndroidHandlerValidation) ((IActivity) ActivityAtualHolder.getActivityAtual()).getHandler();
        this.handler.add("local_contato", "cliente.contatos",
                this.adapter, new View[]{this.viewPager, getLayoutAbaContatoLocal(), this.tabLayout});
        this.handler.add("local_comissao", "comissao",
                this.adapter, new View[]{this.viewPager, getLayoutAbaComissao(), this.tabLayout});
    }

    public ViewGroup getRootView() {
        return this.rootView;
    }

    /**
     * Editable and visible flags, label and validation come from the field entry in the local
     * data, found by entity and field name.
     */
    @Override
    public boolean isEnabled(IComponenteDinamicoEntidadeCampo componente) throws Exception {
        return CadastroParceiroContext.getDadosLocal().getDado(componente.getNomeEntidade(), componente.getNomeCampo()).isEditavel();
    }

    @Override
    public boolean isVisible(IComponenteDinamicoEntidadeCampo componente) throws Exception {
        return CadastroParceiroContext.getDadosLocal().getDado(componente.getNomeEntidade(), componente.getNomeCampo()).isVisivel();
    }

    @Override
    public String getLabel(IComponenteDinamicoEntidadeCampo componente) throws Exception {
        return CadastroParceiroContext.getDadosLocal().getDado(componente.getNomeEntidade(), componente.getNomeCampo()).getLabelCampo();
    }

    @Override
    public Object getValue(IComponenteDinamicoEntidadeCampo componente) throws Exception {
        // Reads the value through getVaue on the local data, while the metadata methods above use
        // getDado.
        return CadastroParceiroContext.getDadosLocal().getVaue(componente.getNomeEntidade(), componente.getNomeCampo());
    }

    @Override
    public String getValidation(IComponenteDinamicoEntidadeCampo componente) throws Exception {
        return CadastroParceiroContext.getDadosLocal().getDado(componente.getNomeEntidade(), componente.getNomeCampo()).getValidacao();
    }

    @Override
    public void alteraDado(IComponenteDinamicoEntidadeCampo componente, Object valor) throws Exception {
        CadastroParceiroContext.getDadosLocal().alteraDado(componente.getNomeEntidade(), componente.getNomeCampo(),
                valor);

    }


    /**
     * Intentionally empty: initial data is not pushed into the tabs from here.
     */
    public void atualizaDadosIniciais(DadosIniciaisCadastroLocalTO dadosIniciaisLocal) {
    }

    @Override
    public void atualizaReferencias(List<TableTO> referencias) throws Exception{
        // References are forwarded only when the tab exists. Before creation, or when creation
        // failed, the update is dropped.
        if(this.abaReferenciaLocal != null){
            this.abaReferenciaLocal.atualizaReferencias(referencias);
        }
    }

    /**
     * Forwards a single item, with no null check on the tab.
     */
    public void atualizarItem(TableTO referencia) {
        this.abaReferenciaLocal.atualizarItem(referencia);
    }

    /**
     * The contact list itself arrives through atualizaContatos, sent just before this.
     */
    @Override
    public void atualizaContato(TableTO contato) throws Exception {
    }

    @Override
    public void atualizaContatos(List<TableTO> contatos) throws Exception {
        if(this.abaContatoLocal != null){
            this.abaContatoLocal.atualizaContatos(contatos);
        }
    }

    @Override
    public void atualizaCidadeList(List<ComboTO> cidadeList) {
    }

    @Override
    public void atualizaUFs(List<ComboTO> ufList) {
    }



    @Override
    public void atualizaTelefone(TelefoneTO telefone) throws Exception {
    }

    @Override
    public void atualizaTelefones(List<TableTO> telefones) throws Exception {
    }

    @Override
    public void atualizaEmails(List<TableTO> emails) throws Exception {
    }

    @Override
    public void atualizaTipoLocais(List<ComboTO> tipoLocais) throws Exception {
        this.abaComplementoLocal.atualizaTipoLocais(tipoLocais);
    }

    @Override
    public void atualizaTipologias(List<ComboTO> tipologias) throws Exception {
        this.abaComplementoLocal.atualizaTipologias(tipologias);
    }

    @Override
    public void atualizaSegmentos(List<ComboTO> segmentos) throws Exception {
    }

    /**
     * Cities are loaded into the Geral tab's field through getAbaGeral.
     */
    @Override
    public void atualizaCidades(List<ComboTO> cidades) throws Exception {
        this.getAbaGeral().atualizaCidades(cidades);
    }


    @Override
    public void atualizaPesquisaLocais(List<TableTO> locais) throws Exception {
        //Faz nada.
    }

    @Override
    public void atualizaLocais(List<TableTO> locais) throws Exception {
    }

    @Override
    public void atualizaComissoes(List<TableTO> comissoes) throws Exception{
        // Commissions are forwarded only when the commission view has been built.
        if(this.abaComissao != null){
            this.abaComissao.atualizaComissoes(comissoes);
        }
    }

    @Override
    public void atualizaPesquisaFilial(List<ComboTO> filiais) {
    }

    @Override
    public void atualizaFiliais(List<ComboTO> filiais, List<ComboTO> distribuidoraList) throws Exception {
        this.abaComplementoLocal.atualizaUnidades(filiais);
    }

    @Override
    public void atualizaPesquisaProfissional(List<ComboTO> profissionais) {
    }

    @Override
    public void atualizaProfissionais(List<ComboTO> profissionais) throws Exception {
    }

    @Override
    public void atualizaReferencia(TableTO referencia) throws Exception {
    }

    @Override
    public void atualizaComissaoFiliais(List<ComboTO> filiais) throws Exception {
    }

    @Override
    public void atualizaComissaoProfissionais(List<ComboTO> profissionais) throws Exception {
    }

    @Override
    public void atualizaEmail(EmailTO email) throws Exception {
    }

    @Override
    public void atualizaTelefonePadrao(TelefoneTO telefoneTO) throws Exception {
        if (CadastroParceiroContext.getTipoCadastro() == 2){
            this.getAbaGeral().atualizaTelefonePadrao(telefoneTO);
        }
    }

    @Override
    public void removerTelefonePadrao(){
        if (CadastroParceiroContext.getTipoCadastro() == 2){
            this.getAbaGeral().limparTelefonePadrao();
        }
    }

    @Override
    public void atualizaEmailPadrao(EmailTO emailTO) throws Exception {
        if (CadastroParceiroContext.getTipoCadastro() == 2) {
            this.getAbaGeral().atualizaEmailPadrao(emailTO);
        }
    }

    @Override
    public void removerEmailPadrao(){
        if (CadastroParceiroContext.getTipoCadastro() == 2) {
            this.getAbaGeral().limparEmailPadrao();
        }
    }

    /**
     * Only the Geral, Complemento and Rota tabs write their data here. Contact, reference and
     * commission data are not written by this method.
     */
    public void salvar() throws Exception {
        if (this.abaGeralLocal != null) {
            this.abaGeralLocal.salvarDados();
        }
        if (this.abaComplementoLocal != null) {
            this.abaComplementoLocal.salvarDados();
        }
        if (this.abaRotaLocal != null) {
            this.abaRotaLocal.salvarDados();
        }
    }

    /**
     * The call order sets the order of these tabs after the first pages. If one call throws, the
     * remaining tabs are not added.
     */
    private void exibirAbas() {
        try {
            this.exibirAbaContato();
            this.exibirAbaReferencias();
            this.exibirAbaComissao();
            this.exibirAbaRota();
            this.exibirAbaAdicionais();
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    public void exibirAbaAdicionais() throws Exception {
        // The tab title is looked up with the key "INFO. ADICIONAIS".
        boolean exibir = this.activity.isVisivelCamposAdicionais();
        if(exibir) {
            this.adapter.addFragment(new DynamicFragment(this.getLayoutCamposAdicionais()), AppMessages.get("INFO. ADICIONAIS"), null);
        }
    }

    /**
     * The fragment is kept in dynamicAbaLocal only when the entity "contatopessoa" is visible.
     * Otherwise the getter returns null.
     */
    public void exibirAbaContato() throws Exception {
        boolean exibir = this.activity.isVisivelEntidade("contatopessoa");
        if (exibir) {
            dynamicAbaLocal =new DynamicFragment(this.getLayoutAbaContatoLocal());
            this.adapter.addFragment(dynamicAbaLocal,
                    AppMessages.get("standard.local.contato"), null);
        }
    }

    public void exibirAbaReferencias() throws Exception {
        boolean exibir = this.activity.isVisivelEntidade("localreferencia");
        if (exibir) {
            // The title is a fixed string rather than a message key.
            this.adapter.addFragment(new DynamicFragment(this.getLayoutAbaReferenciaLocal()), "Refer\u00eancia", null);
        }
    }

    public void exibirAbaComissao() throws Exception {
        boolean exibir = this.activity.isVisivelEntidade("comissao");
        if (exibir) {
            this.adapter.addFragment(new DynamicFragment(this.getLayoutAbaComissao()), AppMessages.get("comissao"), null);
        }
    }

    public void exibirAbaRota() throws Exception {
        // Visibility is checked with the partner-route method, unlike the other tabs, which use
        // isVisivelEntidade.
        boolean exibir = this.activity.isVisivelEntidadeParceiroRota("parceirorota");
        if (exibir) {
            this.adapter.addFragment(new DynamicFragment(this.getLayoutAbaRotaLocal()),
                    AppMessages.get("standard.local.rota"), null);
        }
    }

    private void setActionTab() {
        // Each tab's custom view is cleared and rebuilt with the matching selected flag. The pager
        // is then moved to the chosen position so it stays in step with the tab.
        this.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.setCustomView(null);
                tab.setCustomView(adapter.getTabView(tab.getPosition(), true));
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
                tab.setCustomView(adapter.getTabView(tab.getPosition(), false));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Tabs never built count as unmodified, so the result is true when any built tab reports
     * changes.
     */
    public boolean isModificado() {
        boolean modificadoGeral = this.abaGeralLocal == null ? false : this.abaGeralLocal.isModificado();
        boolean modificadoComissao = this.abaComissao == null ? false : this.abaComissao.isModificado();
        boolean modificadoContato = this.abaContatoLocal == null ? false : this.abaContatoLocal.isModificado();
        boolean modificadoComplemento = this.abaComplementoLocal == null ? false : this.abaComplementoLocal
                .isModificado();
        boolean modificadoReferencia = this.abaReferenciaLocal == null ? false : this.abaReferenciaLocal.isModificado();
        boolean modificadoRota = this.abaRotaLocal == null ? false : this.abaRotaLocal.isModificado();
        return modificadoGeral || modificadoComissao || modificadoComplemento || modificadoReferencia
                || modificadoContato || modificadoRota;
    }

    public AbaGeralLocal<WsLinearLayout> getAbaGeral() {
        return abaGeralLocal;
    }




    @Override
    public void atualizaTabelaPreco(ComboTO tabelaPreco) {
    }

    @Override
    public void atualizaTabelaPrecoList(List<ComboTO> tabelaPrecoList) {
    }

    @Override
    public void atualizaPesquisaTabelaPreco(List<ComboTO> tabelaPrecoList) {
    }

    @Override
    public void atualizaCondicaoPagamento(ComboTO condicaoPagamento) {
    }

    @Override
    public void atualizaPesquisaCondicaoPagamento(List<ComboTO> condicaoPagamentoList) {
    }

    @Override
    public void atualizaCondicaoPagamentoList(List<ComboTO> condicaoPagamentoList) {
    }

    @Override
    public void atualizaTipoCobranca(ComboTO tipoCobranca) {
    }

    @Override
    public void atualizaTipoCobrancaList(List<ComboTO> tipoCobrancaList) {
    }

    @Override
    public void atualizaPesquisaTipoCobranca(List<ComboTO> tipoCobrancaList) {
    }

    @Override
    public Object getValue(String nomeEntidade, String nomeCampo) throws Exception {
        return CadastroParceiroContext.getDadosCliente().getVaue(nomeEntidade, nomeCampo);
    }


    @Override
    public void atualizaItemParceiroRota(ParceiroRotaTO parceiroRotaEscolhido) {
    }


    /**
     * The UF and producer flag are set on the Complemento tab before the update and display calls
     * that depend on them. Errors are handled here rather than rethrown.
     */
    public void atualizaInscricaoEstadualProdutorRural(String siglaUF, boolean isProdutorRural) {
        try {
            this.abaComplementoLocal.setSiglaUF(siglaUF);
            this.abaComplementoLocal.setCheckedChkInscEstProdutorRural(isProdutorRural);
            this.abaComplementoLocal.altualizarInscricaoEstadualProdutorRural(siglaUF, isProdutorRural);
            this.abaComplementoLocal.exibirInscricaoEstadualProdutorRural(siglaUF);
        } catch(Throwable e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    @Override
    public TutorialTO getTutorialTO() {
        int position = this.viewPager.getCurrentItem();
        List<WSTutorialConfiguracao> values = null;
        switch (position){
            case 0:
                activity.mapConfigGeral.put(EWSTutorialControle.CLI_CADASTROLOCAL_Geral_btnFinalizar.toString(),
                        WSTutorialConfiguracao.builder.view(btnAcao).codigo(EWSTutorialControle.CLI_CADASTROLOCAL_Geral_btnFinalizar).gravity(Gravity.TOP).build());
                values = new ArrayList<>(this.activity.mapConfigGeral.values());
                break;
            case 1:
                activity.mapConfigComplemento.put(EWSTutorialControle.CLI_CADASTROLOCAL_Complemento_btnFinalizar.toString(),
                        WSTutorialConfiguracao.builder.view(btnAcao).codigo(EWSTutorialControle.CLI_CADASTROLOCAL_Complemento_btnFinalizar).gravity(Gravity.TOP).build());
                values = new ArrayList<>(this.activity.mapConfigComplemento.values());
                break;
            case 2:
                activity.mapConfigContato.put(EWSTutorialControle.CLI_CADASTROLOCAL_Contato_btnFinalizar.toString(),
                        WSTutorialConfiguracao.builder.view(btnAcao).codigo(EWSTutorialControle.CLI_CADASTROLOCAL_Contato_btnFinalizar).gravity(Gravity.TOP).build());
                values = new ArrayList<>(this.activity.mapConfigContato.values());
                break;
            case 3:
                activity.mapConfigReferencia.put(EWSTutorialControle.CLI_CADASTROLOCAL_Referencia_btnFinalizar.toString(),
                        WSTutorialConfiguracao.builder.view(btnAcao).codigo(EWSTutorialControle.CLI_CADASTROLOCAL_Referencia_btnFinalizar).gravity(Gravity.TOP).build());
                values = new ArrayList<>(this.activity.mapConfigReferencia.values());
                break;
            case 4:
                activity.mapConfigRota.put(EWSTutorialControle.CLI_CADASTROLOCAL_Rota_btnFinalizar.toString(),
                        WSTutorialConfiguracao.builder.view(btnAcao).codigo(EWSTutorialControle.CLI_CADASTROLOCAL_Rota_btnFinalizar).gravity(Gravity.TOP).build());
                values = new ArrayList<>(this.activity.mapConfigRota.values());
                break;

        }
        // The feature code is the same for every page; only the list of configurations changes.
        return WSTutorial.build(EWSTutorialFuncionalidade.CLI_CADASTROLOCAL, values);
    }

    public void atualizaTipoReferenciaList(List<ComboTO> tipoReferenciaList) {

    }

    /**
     * Does nothing: no reference-type lookup starts from here.
     */
    public void buscaTipoReferenciaList() throws Exception {

    }

    protected DynamicFragment getDynamicAbaContatoLocal() {
        return dynamicAbaLocal;
    }
}
