/*
 * Builds the Android screen for creating or editing a lead, fills it with data, and collects the
 * entered values for saving. The constructor loads two field-configuration maps from the activity,
 * keyed by field name. initGUI turns them into ordered, permission-aware inputs inside collapsible
 * panels, a footer bar and, in create mode, a floating camera button. atualizarDadosIniciais must
 * run next: it fills every widget and then, through configureActions, attaches the spinner,
 * change-tracking and focus listeners. After that, onSave reads the widgets into a LeadTO for the
 * activity, and isModificado reports whether the user edited anything. The activity drives these
 * calls and receives every selection change back.
 */
package com.dorrotec.sim3g.modulo.lead.android.api.frame;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsImageButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRadioButton;
import com.dorrotec.android.view.widget.WsRadioGroup;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.expandablelayout.WsExpandablePanel;
import com.dorrotec.android.view.widget.text.MaskFormatter;
import com.dorrotec.android.view.widget.text.WsMask;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.ConfiguracaoCadastroCampoTO;
import com.dorrotec.sim3g.modulo.lead.android.api.EscutaModificacoes;
import com.dorrotec.sim3g.modulo.lead.android.api.activity.LeadActivity;
import com.dorrotec.sim3g.modulo.lead.api.lead.DadosIniciaisLeadTO;
import com.dorrotec.sim3g.modulo.lead.api.lead.LeadTO;
import com.dorrotec.sim3g.modulo.lead.api.lead.and.ILeadListener;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroLeadContext;
import com.dorrotec.sim3g.modulo.parceiro.android.api.dynamic.DynamicComponent;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.enums.EnumComponentValidation;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Screen controller that holds every widget of the lead form as a field, so the fill, listener and
 * save steps can reach the views created during construction. An input field stays null when its
 * configuration entry is missing, because only the add methods assign the widgets.
 */
public class LeadFrame implements ILeadListener{

    /**
     * Root of the screen below mContentView; it hosts the vertical form and, in create mode, the
     * floating button anchored over it.
     */
    CoordinatorLayout mCoordinator;
    private LeadActivity mActivity;
    private WsLinearLayout mContentView;
    /**
     * Id of the logged-in user, read from the thread-local once at construction;
     * atualizarDadosIniciais selects it as the default responsible user when the lead has none.
     */
    private long idUsuario = Sim3gThreadLocal.getUsuario().getIdUsuario();
    /**
     * Shared change tracker, registered as both text watcher and checked-change listener on many
     * inputs; isModificado reads its state.
     */
    private EscutaModificacoes escuta;
    
    /**
     * Radio groups use button ids 0 and 1, so getCheckedRadioButtonId maps straight onto the byte
     * flags stored in LeadTO.
     */
    private WsRadioGroup rgExportadoErp;
    private WsRadioButton rbExportadoErpSim;
    private WsRadioButton rbExportadoErpNao;
    
    private WsRadioGroup rgSituacao;
    private WsRadioButton rbAtivo;
    private WsRadioButton rbInativo;
    
    /**
     * Person-type choice; id 1 means natural person and drives which name and document fields
     * setTipoPessoa shows.
     */
    private WsRadioGroup rgTipoPessoa;
    private WsRadioButton rbJuridica;
    private WsRadioButton rbFisica;
    
    /**
     * The field containers, not only the inputs, are kept so that setTipoPessoa can hide or show
     * label and input together.
     */
    private WsLinearLayout layoutRazaoSocial;
    private WsEditText txtRazaoSocial;

    private WsLinearLayout layoutNomeFantasia;
    private WsEditText txtNomeFantasia;
    
    private WsLinearLayout layoutNome;
    private WsEditText txtNome;

    private WsLinearLayout layoutCnpj;
    private WsEditText txtCnpj;
    
    private WsLinearLayout layoutCpf;
    private WsEditText txtCpf;
    
    private WsLinearLayout linhaLeadEtapa;
    private WsSpinner cmbLeadEtapa;
    private WsSpinner cmbUsuarioResponsavel;
    private WsEditText txtContato;

    private WsEditText txtTelefone;
    private WsEditText txtSite;

    private WsEditText txtEmail;
    private WsEditText txtResponsavelComercial;

    private WsEditText txtNumero;
    private WsEditText txtLogradouro;

    private WsSpinner cmbCidade;
    private WsSpinner cmbUnidadeFederativa;
    private WsSpinner cmbPais;

    private WsLinearLayout layTourGuide;
    
    private WsImageButton btnAnexo;
    
    private WsImageButton btnComentario;
    
    private WsImageButton btnContatoRealizado;

    private WsEditText txtDescricao;
    
    /**
     * Pixel sizes of 8 and 16 density-independent pixels for the current screen, computed once in
     * the constructor and reused for margins and padding.
     */
    private int dpi_8;
    
    private int dpi_16;

    /**
     * Field configurations for the lead entity, keyed by field name; they set order, label,
     * visibility, editability and required flag for each general field.
     */
    private Map<String, ConfiguracaoCadastroCampoTO> configEntidadeLeadCampos;
    
    /**
     * Field configurations for the identification-document panel; only the "cnpj" and "cpf"
     * entries produce inputs.
     */
    private Map<String, ConfiguracaoCadastroCampoTO> configEntidadeLeadTipoIdentCampos;
    
    /**
     * Cached dynamic extra-fields view; it stays null until getDynamicLayout finds registered
     * dynamic components.
     */
    private View viewDynamicComponent;
    
    /**
     * Containers that the add methods append field rows to; they must exist before the loops in
     * getLayout run.
     */
    private WsLinearLayout expandCabecalho;
    private WsLinearLayout expandTipoIdent;
    
    /**
     * Floating button, created only in create mode; in edit mode the footer logo button offers the
     * same action.
     */
    FloatingActionButton floatBtnCamera;
    private WsImageButton btnLogo;

    /**
     * The order matters: pixel sizes and both configuration maps must be ready before initGUI
     * builds the fields. toogleVisibility then runs after the footer buttons exist.
     */
    public LeadFrame(LeadActivity mActivity) {
        this.mActivity = mActivity;

        DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
        // applyDimension scales by screen density and the cast truncates; at density 2.0 this
        // gives 16 px, and dpi_16 gives 32 px.
        dpi_8  = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);
        dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);

        escuta = new EscutaModificacoes();

        // Both lookups go through the activity, so that the screen reflects the current
        // configuration for "lead" and for "tipoidentificacao_lead".
        this.configEntidadeLeadCampos = mActivity.buscaConfigEntidadeCampos("lead");
        this.configEntidadeLeadTipoIdentCampos = mActivity.buscaConfigEntidadeCampos("tipoidentificacao_lead");
        
        initGUI();
        toogleVisibility();
    }

    public View getContentView(){
        return mContentView;
    }

    /**
     * Assembles the view tree: toolbar, an empty container, the scrolling form that takes all
     * remaining height, and the footer. It wraps them in a CoordinatorLayout so the floating
     * button can sit over the form.
     */
    private void initGUI() {
        mContentView = new WsLinearLayout(mActivity);
        mContentView.setLayoutParams( WsParamsUtils.MATCH_MATCH );
        
        WsLinearLayout layout = new WsLinearLayout(mActivity);
        layout.setOrientation( LinearLayout.VERTICAL );

        String title;
        // The toolbar title depends only on whether the activity is in edit mode; the same flag
        // later decides the bottom padding, the footer buttons and the floating button.
        if ( mActivity.isEdicao() ){
            title = AppMessages.get("lead.edicao");
        }else{
            title = AppMessages.get("lead.novo");
        }

        layout.addView( (AppBarLayout) WsAndroidViewUtil.getLayoutToolbar( mActivity, title, null ) );
        
        layTourGuide = new WsLinearLayout(mActivity);
        layout.addView( layTourGuide, WsParamsUtils.MATCH_WRAP );
        
        // The weight of 1 lets the form fill all space left between toolbar and footer, while the
        // footer, with weight 0, keeps its natural height.
        layout.addViewMatchMatch( getLayout(), 1 );
        layout.addViewMatchWrap( getRodape(), 0 );

        mCoordinator = new CoordinatorLayout(mActivity);
        mCoordinator.setLayoutParams( WsParamsUtils.MATCH_MATCH );
        mCoordinator.setTag( "mCoordinator" );
        mCoordinator.addView( layout, WsParamsUtils.MATCH_MATCH );
        
        // The logo configuration decides both visibility and behaviour. When it is not editable,
        // the button is tinted gray and gets no click listener, so tapping it does nothing.
        if ( !mActivity.isEdicao() ){
            ConfiguracaoCadastroCampoTO configTO = getConfigLogo();
            
            floatBtnCamera = new FloatingActionButton( mActivity );
            floatBtnCamera.setImageResource( R2.drawable.ic_branco_anexoimagem_24dp );
            floatBtnCamera.setVisibility( visibilityByConfig(configTO) );
            
            if ( !configTO.isEditavel() ){
                floatBtnCamera.setBackgroundTintList( ColorStateList.valueOf(Color.GRAY) );
            }else{
                floatBtnCamera.setBackgroundTintList( ColorStateList.valueOf(Color.argb(255, 0, 121, 107)) );
                floatBtnCamera.setOnClickListener( new OnClickListener() {
                    public void onClickHandler(View view) throws Exception {
                        mActivity.abrirTelaLogo();
                    }
                } );
            }
            mCoordinator.addView( floatBtnCamera );
            // Layout params can only be read after addView, because the coordinator assigns them
            // then. The button sits at the bottom end corner with 8 dp margins.
            CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams) floatBtnCamera.getLayoutParams();
            p.gravity = ( Gravity.END | Gravity.BOTTOM );
            p.anchorGravity = ( Gravity.START | Gravity.BOTTOM );
            p.rightMargin = dpi_8;
            p.bottomMargin = dpi_8;
        }
        
        mContentView.addView(mCoordinator, WsParamsUtils.MATCH_MATCH );
    }//initGUI

    
    /**
     * Builds the scrolling body with up to three collapsible panels: general data, identification
     * document, and extra dynamic fields when any exist. Each panel is followed by a separator.
     */
    private View getLayout(){
        WsLinearLayout rootLayout = new WsLinearLayout(mActivity);
        rootLayout.setLayoutParams( new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT ) );
        rootLayout.setOrientation( LinearLayout.VERTICAL ); 
        rootLayout.setBackgroundColor( Color.WHITE );
        
        WsLinearLayout layExpandablesPanel = new WsLinearLayout(mActivity);
        layExpandablesPanel.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        layExpandablesPanel.setOrientation(LinearLayout.VERTICAL); 
        
        expandCabecalho = new WsLinearLayout(mActivity);
        expandCabecalho.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        expandCabecalho.setOrientation(LinearLayout.VERTICAL); 
        expandCabecalho.setPadding(dpi_16, 0, dpi_16, 0);
        
        {
            // The values are copied into a list so they can be sorted by the configured order. The
            // map order then doesn't affect the screen.
            List<ConfiguracaoCadastroCampoTO> configGeral = new ArrayList<ConfiguracaoCadastroCampoTO>(configEntidadeLeadCampos.values());
            // Long.compare avoids the overflow that subtracting two large order values could
            // cause. Collections.sort is stable, so entries with equal order keep the sequence
            // values() returned.
            Collections.sort(configGeral, new Comparator<ConfiguracaoCadastroCampoTO>() {
                @Override
                public int compare(ConfiguracaoCadastroCampoTO o1, ConfiguracaoCadastroCampoTO o2) {
                    return Long.compare(o1.getOrdem(), o2.getOrdem());
                }
            });
            // Each known field name calls its own builder, which appends a row to expandCabecalho;
            // unknown names are skipped. For example, orders 3 "email" and 1 "nome" produce the
            // name row first, then the email row.
            for (ConfiguracaoCadastroCampoTO configTO: configGeral){
                String campo = configTO.getNome();
                if ( "idnativo".equals(campo)) addLayoutIdnativo(configTO);
                else if ( "idnpessoafisica".equals(campo)) addLayoutIdnpessoafisica(configTO);
                else if ( "razaosocial".equals(campo)) addLayoutRazaosocial(configTO);
                else if ( "nomefantasia".equals(campo)) addLayoutNomeFantasia(configTO);
                else if ( "nome".equals(campo)) addLayoutNome(configTO);
                else if ( "usuarioresponsavel".equals(campo)) addLayoutUsuarioresponsavel(configTO);
                else if ( "contato".equals(campo)) addLayoutContato(configTO);
                else if ( "telefone".equals(campo)) addLayoutTelefone(configTO);
                else if ( "email".equals(campo)) addLayoutEmail(configTO);
                else if ( "site".equals(campo)) addLayoutSite(configTO);
                else if ( "logradouro".equals(campo)) addLayoutLogradouro(configTO);
                else if ( "pais".equals(campo)) addLayoutPais(configTO);
                else if ( "unidadefederativa".equals(campo)) addLayoutUnidadefederativa(configTO);
                else if ( "cidade".equals(campo)) addLayoutCidade(configTO);
                else if ( "numero".equals(campo)) addLayoutNumero(configTO);
                else if ( "responsavelcomercial".equals(campo)) addLayoutResponsavelcomercial(configTO);
                else if ( "descricao".equals(campo)) addLayoutDescricao(configTO);
                else if ( "idnexportadoerp".equals(campo)) addLayoutIdnexportadoerp(configTO);
                else if ( "etapa".equals(campo)) addLayoutEtapa(configTO);
            }
        }
        
        // The panel wraps the already filled expandCabecalho, so all general fields must be added
        // before it is created.
        WsExpandablePanel panelCabecalho = new WsExpandablePanel(mActivity, null, AppMessages.get("informacoesgerais"), expandCabecalho, Color.argb(255, 0, 121, 107), true);
        panelCabecalho.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        panelCabecalho.setOrientation(LinearLayout.VERTICAL); 
        // A collapsed height of 0 hides the contents completely when the panel is closed.
        panelCabecalho.setCollapsedHeight(0);
        panelCabecalho.setClickable(true);
        layExpandablesPanel.addViewMatchWrap( panelCabecalho );
        layExpandablesPanel.addView( WsAndroidViewUtil.getSeparatorV(mActivity, null, null) );
        
        
        
        expandTipoIdent = new WsLinearLayout(mActivity);
        expandTipoIdent.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        expandTipoIdent.setOrientation(LinearLayout.VERTICAL); 
        expandTipoIdent.setPadding(dpi_16, 0, dpi_16, 0);
        
        {
            // Same ordering rule as the general fields. Only the document fields are dispatched
            // here, into expandTipoIdent.
            List<ConfiguracaoCadastroCampoTO> configTipoIdent = new ArrayList<ConfiguracaoCadastroCampoTO>(configEntidadeLeadTipoIdentCampos.values());
            Collections.sort(configTipoIdent, new Comparator<ConfiguracaoCadastroCampoTO>() {
                @Override
                public int compare(ConfiguracaoCadastroCampoTO o1, ConfiguracaoCadastroCampoTO o2) {
                    return Long.compare(o1.getOrdem(), o2.getOrdem());
                }
            });
            for (ConfiguracaoCadastroCampoTO configTO: configTipoIdent){
                String campo = configTO.getNome();
                if ("cnpj".equals(campo)) addLayoutCNPJ(configTO);
                else if ("cpf".equals(campo)) addLayoutCPF(configTO);
            }
        }

        WsExpandablePanel panelDocIdent = new WsExpandablePanel(mActivity, null, AppMessages.get("documento.identificacao"), expandTipoIdent, Color.argb(255, 0, 121, 107), true);
        panelDocIdent.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        panelDocIdent.setOrientation(LinearLayout.VERTICAL); 
        panelDocIdent.setCollapsedHeight(0);
        panelDocIdent.setClickable(true);
        layExpandablesPanel.addViewMatchWrap( panelDocIdent );
        layExpandablesPanel.addView( WsAndroidViewUtil.getSeparatorV(mActivity, null, null) );
        
        
        // getDynamicLayout is called twice here. Its cache makes the second call return the same
        // view that passed the null check.
        if ( getDynamicLayout() != null ){
            WsLinearLayout expandCamposAdicionais = new WsLinearLayout(mActivity);
            expandCamposAdicionais.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            expandCamposAdicionais.setOrientation(LinearLayout.VERTICAL); 
            expandCamposAdicionais.addViewMatchWrap( getDynamicLayout() );
            
            WsExpandablePanel panelCamposoAdicionais = new WsExpandablePanel(mActivity, null, AppMessages.get("informacoes.adicionais"), expandCamposAdicionais, Color.argb(255, 0, 121, 107), true);
            panelCamposoAdicionais.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            panelCamposoAdicionais.setOrientation(LinearLayout.VERTICAL); 
            panelCamposoAdicionais.setCollapsedHeight(0);
            panelCamposoAdicionais.setClickable(true);
            layExpandablesPanel.addViewMatchWrap( panelCamposoAdicionais );
            layExpandablesPanel.addView( WsAndroidViewUtil.getSeparatorV(mActivity, null, null) );
        }
        
        
        NestedScrollView scroll = new NestedScrollView(mActivity);
        scroll.addView( layExpandablesPanel );
        scroll.setClipToPadding( false );
        scroll.setScrollBarStyle( View.SCROLLBARS_OUTSIDE_OVERLAY );
        if ( !mActivity.isEdicao() ){
            // bottom space so the floating button does not cover the last fields
            int dpBottom = 100;
            // At density 2.0 the 100 dp padding becomes 200 px. setClipToPadding(false) lets
            // content scroll into that padded area instead of being cut off.
            int pxBottom = (int) TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, dpBottom, mActivity.getResources().getDisplayMetrics() );
            scroll.setPadding( 0, 0, 0, pxBottom );
        }
        // Starts the form at its top.
        scroll.scrollTo(0, 0);
        
        rootLayout.addViewMatchWrap( scroll, 1 );
        
        return rootLayout;
    }//getLayout
    

    /**
     * Creates the vertical container for one field, with its label on top; the caller appends the
     * input row. A field without view permission gets GONE, so its container takes no space.
     */
    private WsLinearLayout addLayoutCampo(ConfiguracaoCadastroCampoTO configTO){
        WsLinearLayout layout = new WsLinearLayout(mActivity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setVisibility( visibilityByConfig(configTO) );
        
        WsLabel userLabel = new WsLabel(mActivity, configTO.getLabel(), 1);
        layout.addView( userLabel );
        
        return layout;
    }
    
    /**
     * Builds the red asterisk placed to the right of each input.
     */
    private WsLabel addLayoutObrigatorio(ConfiguracaoCadastroCampoTO configTO){
        WsLabel lblObrigatorio=null;
                                                                                 lblObrigatorio = new WsLabel( mActivity, "*", false, 1 );
                                                                                 lblObrigatorio.setPadding( 0, 0, 8, 0 );
                                                                                 lblObrigatorio.setTypeface( null, Typeface.NORMAL );
                                                                                 lblObrigatorio.setTextSize( TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE );
                                                                                 lblObrigatorio.setTextColor( Color.parseColor( "#F44336" ) );
                                                                                 lblObrigatorio.setGravity( Gravity.CENTER );
                                                                                 // INVISIBLE rather than GONE keeps the asterisk's
                                                                                 // width for optional fields, so required and
                                                                                 // optional inputs end at the same position.
                                                                                 lblObrigatorio.setVisibility( ( configTO.isObrigatorio() ? View.VISIBLE : View.INVISIBLE ) );
        return lblObrigatorio;
    }
    
    /**
     * Places a radio group next to its required marker and registers it with the activity's
     * validation handler under the field name and label.
     */
    private WsLinearLayout addLayoutRadioGroup(WsRadioGroup radioGroup, ConfiguracaoCadastroCampoTO configTO){
        WsLinearLayout layout = new WsLinearLayout(mActivity);
        layout.addViewMatchWrap( radioGroup, 1 );
        layout.addViewWrapWrap(  addLayoutObrigatorio(configTO), 0 );
        
        // Disabling a ViewGroup does not disable its children on Android, so each radio button is
        // toggled as well. This is why the buttons must be added to the group before this call.
        WsAndroidViewUtil.toggleView( radioGroup, configTO.isEditavel() );
        for(int i = 0; i < radioGroup.getChildCount(); ++i ){
            WsAndroidViewUtil.toggleView( radioGroup.getChildAt(i), configTO.isEditavel() );
        }
                    
        // Registration uses configTO.getNome() as key, so validation messages can name the field
        // by its configured label.
        AndroidHandlerValidation handler = mActivity.getHandler();
        handler.add(configTO.getNome(), configTO.getLabel(), radioGroup);
        
        return layout;
    }
    
    /**
     * Same row pattern as the radio group, but editability is already set on the EditText by
     * createEditText.
     */
    private WsLinearLayout addLayoutEditText(WsEditText editText, ConfiguracaoCadastroCampoTO configTO){
        WsLinearLayout layout = new WsLinearLayout(mActivity);
        layout.addViewMatchWrap( editText, 1 );
        layout.addViewWrapWrap(  addLayoutObrigatorio(configTO), 0 );
                    
        AndroidHandlerValidation handler = mActivity.getHandler();
        handler.add(configTO.getNome(), configTO.getLabel(), editText);
        
        return layout;
    }
    
    /**
     * Spinner variant of the input row; editability comes from createSpinner.
     */
    private WsLinearLayout addLayoutSpinner(WsSpinner spinner, ConfiguracaoCadastroCampoTO configTO){
        WsLinearLayout layout = new WsLinearLayout(mActivity);
        layout.addViewMatchWrap( spinner, 1 );
        layout.addViewWrapWrap(  addLayoutObrigatorio(configTO), 0 );
                    
        AndroidHandlerValidation handler = mActivity.getHandler();
        handler.add(configTO.getNome(), configTO.getLabel(), spinner);
        
        return layout;
    }
    
    /**
     * Radio groups start enabled or disabled from the configuration; addLayoutRadioGroup toggles
     * the group again together with its buttons.
     */
    private WsRadioGroup createRadioGroup(ConfiguracaoCadastroCampoTO configTO){
        WsRadioGroup rg = new WsRadioGroup(mActivity);
        rg.setOrientation(LinearLayout.HORIZONTAL);
        rg.setGravity( Gravity.LEFT );
        rg.setEnabled(configTO.isEditavel());
        rg.setTag(344043440, "ERROR");
        
        return rg;
    }
    
    private WsSpinner createSpinner(ConfiguracaoCadastroCampoTO configTO){
        WsSpinner cmb = new WsSpinner(mActivity);
        cmb.setEnabled( configTO.isEditavel() );
        // disableAnimation is called on every spinner before it is used.
        cmb.disableAnimation();
        cmb.setTag(344043440, "ERROR");
        
        return cmb;
    }
    
    /**
     * maxLength caps the characters the field accepts: 80 for the single-line fields here, 4000
     * for the description.
     */
    private WsEditText createEditText(ConfiguracaoCadastroCampoTO configTO, int maxLength){
        WsEditText txt = new WsEditText( mActivity );
        txt.setMaxLength( maxLength );
        txt.setEnabled(configTO.isEditavel());
        txt.setTag(344043440, "ERROR");
        
        return txt;
    }

    
    /**
     * Active or inactive choice. Ativo has id 1 and Inativo id 0, so
     * rgSituacao.check(to.getIdnAtivo()) selects the matching button and onSave stores the checked
     * id.
     */
    private void addLayoutIdnativo(ConfiguracaoCadastroCampoTO configTO){
        WsLinearLayout layout = addLayoutCampo(configTO);
        
        rgSituacao = createRadioGroup(configTO);
        
        rbAtivo = new WsRadioButton(mActivity);
        rbAtivo.setText( AppMessages.get( "ativo" ) );
        rbAtivo.setTextColor(Color.BLACK);
        rbAtivo.setPadding(0, 0, 30, 0);
        // A RadioGroup looks ids up among its own children. Other groups also use ids 0 and 1, and
        // each check call still finds the button in its own group.
        rbAtivo.setId(1);
        
        rbInativo = new WsRadioButton(mActivity);
        rbInativo.setText( AppMessages.get( "inativo" ) );
        rbInativo.setTextColor(Color.BLACK);
        rbInativo.setId(0);
        
        rgSituacao.addView(rbAtivo);
        rgSituacao.addView(rbInativo);
        
        layout.addViewMatchWrap( addLayoutRadioGroup(rgSituacao, configTO) );
        expandCabecalho.addViewMatchWrap( layout );
    }//addLayoutIdnativo

    
    /**
     * Juridica is id 0 and Fisica id 1. The flag saved by onSave and the branch in
     * atualizarDadosIniciais both use 1 to mean natural person.
     */
    private void addLayoutIdnpessoafisica(ConfiguracaoCadastroCampoTO configTO){
        WsLinearLayout layout = addLayoutCampo(configTO);
        
        rgTipoPessoa = createRadioGroup(configTO);
        
        rbJuridica = new WsRadioButton(mActivity);
        rbJuridica.setText( AppMessages.get( "search.pessoa.juridica" ) );
        rbJuridica.setTextColor(Color.BLACK);
        rbJuridica.setId(0);
        
        rbFisica = new WsRadioButton(mActivity);
        rbFisica.setText( AppMessages.get( "search.pessoa.fisica" ) );
        rbFisica.setTextColor(Color.BLACK);
        rbFisica.setPadding(0, 0, 30, 0);
        rbFisica.setId(1);
        
        rgTipoPessoa.addView(rbJuridica);
        rgTipoPessoa.addView(rbFisica);
        
        layout.addViewMatchWrap( addLayoutRadioGroup(rgTipoPessoa, configTO) );
        expandCabecalho.addViewMatchWrap( layout );
    }//addLayoutIdnpessoafisica
    

    /**
     * The container is kept in a field so setTipoPessoa can hide it for natural persons; the same
     * holds for the trade-name and name containers.
     */
    private void addLayoutRazaosocial(ConfiguracaoCadastroCampoTO configTO){
        layoutRazaoSocial = addLayoutCampo(configTO);
        
        txtRazaoSocial = createEditText(configTO, 80);
        
        layoutRazaoSocial.addViewMatchWrap( addLayoutEditText(txtRazaoSocial, configTO) );
        expandCabecalho.addViewMatchWrap( layoutRazaoSocial );
    }//addLayoutRazaosocial
    

    private void addLayoutNomeFantasia(ConfiguracaoCadastroCampoTO configTO){
        layoutNomeFantasia = addLayoutCampo(configTO);
        
        txtNomeFantasia = createEditText(configTO, 80);
        
        layoutNomeFantasia.addViewMatchWrap( addLayoutEditText(txtNomeFantasia, configTO) );
        expandCabecalho.addViewMatchWrap( layoutNomeFantasia );
    }//addLayoutNomeFantasia
    

    private void addLayoutNome(ConfiguracaoCadastroCampoTO configTO){
        layoutNome = addLayoutCampo(configTO);
        
        txtNome = createEditText(configTO, 80);
        
        layoutNome.addViewMatchWrap( addLayoutEditText(txtNome, configTO) );
        expandCabecalho.addViewMatchWrap( layoutNome );
    }//addLayoutNome
    
    
    private void addLayoutUsuarioresponsavel(ConfiguracaoCadastroCampoTO configTO){
        WsLinearLayout layout = addLayoutCampo(configTO);
        
        cmbUsuarioResponsavel = createSpinner(configTO);
        
        layout.addViewMatchWrap( addLayoutSpinner(cmbUsuarioResponsavel, configTO) );
        expandCabecalho.addViewMatchWrap( layout );
    }//addLayoutUsuarioresponsavel
    
    
    private void addLayoutContato(ConfiguracaoCadastroCampoTO configTO){
        WsLinearLayout layout = addLayoutCampo(configTO);
        
        txtContato = createEditText(configTO, 80);
        
        layout.addViewMatchWrap( addLayoutEditText(txtContato, configTO) );
        expandCabecalho.addViewMatchWrap( layout );
    }//addLayoutContato
    
    
    private void addLayoutTelefone(ConfiguracaoCadastroCampoTO configTO){
        WsLinearLayout layout = addLayoutCampo(configTO);
        
        txtTelefone = createEditText(configTO, 80);
        
        layout.addViewMatchWrap( addLayoutEditText(txtTelefone, configTO) );
        expandCabecalho.addViewMatchWrap( layout );
    }//addLayoutTelefone
    
    
    private void addLayoutEmail(ConfiguracaoCadastroCampoTO configTO){
        WsLinearLayout layout = addLayoutCampo(configTO);
        
        txtEmail = createEditText(configTO, 80);
        
        layout.addViewMatchWrap( addLayoutEditText(txtEmail, configTO) );
        expandCabecalho.addViewMatchWrap( layout );
    }//addLayoutEmail
    
    
    private void addLayoutSite(ConfiguracaoCadastroCampoTO configTO){
        WsLinearLayout layout = addLayoutCampo(configTO);
        
        txtSite = createEditText(configTO, 80);
        
        layout.addViewMatchWrap( addLayoutEditText(txtSite, configTO) );
        expandCabecalho.addViewMatchWrap( layout );
    }//addLayoutSite
    
    
    private void addLayoutLogradouro(ConfiguracaoCadastroCampoTO configTO){
        WsLinearLayout layout = addLayoutCampo(configTO);
        
        txtLogradouro = createEditText(configTO, 80);
        
        layout.addViewMatchWrap( addLayoutEditText(txtLogradouro, configTO) );
        expandCabecalho.addViewMatchWrap( layout );
    }//addLayoutLogradouro
    
    
    private void addLayoutPais(ConfiguracaoCadastroCampoTO configTO){
        WsLinearLayout layout = addLayoutCampo(configTO);
        
        cmbPais = createSpinner(configTO);
        
        layout.addViewMatchWrap( addLayoutSpinner(cmbPais, configTO) );
        expandCabecalho.addViewMatchWrap( layout );
    }//addLayoutPais
    
    
    private void addLayoutUnidadefederativa(ConfiguracaoCadastroCampoTO configTO){
        WsLinearLayout layout = addLayoutCampo(configTO);
        
        cmbUnidadeFederativa = createSpinner(configTO);
        
        layout.addViewMatchWrap( addLayoutSpinner(cmbUnidadeFederativa, configTO) );
        expandCabecalho.addViewMatchWrap( layout );
    }//addLayoutUnidadefederativa
    
    
    private void addLayoutCidade(ConfiguracaoCadastroCampoTO configTO){
        WsLinearLayout layout = addLayoutCampo(configTO);
        
        cmbCidade = createSpinner(configTO);
        
        layout.addViewMatchWrap( addLayoutSpinner(cmbCidade, configTO) );
        expandCabecalho.addViewMatchWrap( layout );
    }//addLayoutCidade
    

    /**
     * The stage spinner is built only when the activity shows stages. Otherwise cmbLeadEtapa stays
     * null, so every later use checks exibeEtapa first.
     */
    private void addLayoutEtapa(ConfiguracaoCadastroCampoTO configTO){
        if (mActivity.exibeEtapa()){
            WsLinearLayout layout = addLayoutCampo(configTO);
            
            cmbLeadEtapa = createSpinner(configTO);
            
            layout.addViewMatchWrap( addLayoutSpinner(cmbLeadEtapa, configTO) );
            expandCabecalho.addViewMatchWrap( layout );
        }
    }//addLayoutEtapa
    
    
    private void addLayoutNumero(ConfiguracaoCadastroCampoTO configTO){
        WsLinearLayout layout = addLayoutCampo(configTO);
        
        txtNumero = createEditText(configTO, 80);
        
        layout.addViewMatchWrap( addLayoutEditText(txtNumero, configTO) );
        expandCabecalho.addViewMatchWrap( layout );
    }//addLayoutNumero
    
    
    private void addLayoutResponsavelcomercial(ConfiguracaoCadastroCampoTO configTO){
        WsLinearLayout layout = addLayoutCampo(configTO);
        
        txtResponsavelComercial = createEditText(configTO, 80);
        
        layout.addViewMatchWrap( addLayoutEditText(txtResponsavelComercial, configTO) );
        expandCabecalho.addViewMatchWrap( layout );
    }//addLayoutResponsavelcomercial
    
    
    private void addLayoutDescricao(ConfiguracaoCadastroCampoTO configTO){
        WsLinearLayout layout = addLayoutCampo(configTO);
        
        // The description is the one text field allowed 4000 characters; the other text fields are
        // limited to 80.
        txtDescricao = createEditText(configTO, 4000);
        
        layout.addViewMatchWrap( addLayoutEditText(txtDescricao, configTO) );
        expandCabecalho.addViewMatchWrap( layout );
    }//addLayoutDescricao
    
    
    /**
     * Exported-to-ERP flag: "nao" is id 0 and "sim" id 1, listed in that order.
     */
    private void addLayoutIdnexportadoerp(ConfiguracaoCadastroCampoTO configTO){
        WsLinearLayout layout = addLayoutCampo(configTO);
        
        rgExportadoErp = createRadioGroup(configTO);
        
        rbExportadoErpNao = new WsRadioButton(mActivity);
        rbExportadoErpNao.setText( AppMessages.get( "nao" ) );
        rbExportadoErpNao.setTextColor(Color.BLACK);
        rbExportadoErpNao.setPadding(0, 0, 30, 0);
        rbExportadoErpNao.setId(0);
        
        rbExportadoErpSim = new WsRadioButton(mActivity);
        rbExportadoErpSim.setText( AppMessages.get( "sim" ) );
        rbExportadoErpSim.setTextColor(Color.BLACK);
        rbExportadoErpSim.setId(1);
        
        rgExportadoErp.addView(rbExportadoErpNao);
        rgExportadoErp.addView(rbExportadoErpSim);
        
        layout.addViewMatchWrap( addLayoutRadioGroup(rgExportadoErp, configTO) );
        expandCabecalho.addViewMatchWrap( layout );
    }//addLayoutIdnexportadoerp
    
    
    /**
     * CNPJ and CPF go into the document panel, not the general panel. Their containers are kept
     * for setTipoPessoa.
     */
    private void addLayoutCNPJ(ConfiguracaoCadastroCampoTO configTO){
        layoutCnpj = addLayoutCampo(configTO);
        
        txtCnpj = createEditText(configTO, 80);
        
        layoutCnpj.addViewMatchWrap( addLayoutEditText(txtCnpj, configTO) );
        expandTipoIdent.addViewMatchWrap( layoutCnpj );
    }//addLayoutCNPJ
    

    private void addLayoutCPF(ConfiguracaoCadastroCampoTO configTO){
        layoutCpf = addLayoutCampo(configTO);
        
        txtCpf = createEditText(configTO, 80);
        
        layoutCpf.addViewMatchWrap( addLayoutEditText(txtCpf, configTO) );
        expandTipoIdent.addViewMatchWrap( layoutCpf );
    }//addLayoutCPF
    
    

    /**
     * Footer bar with attachment, comment, contact-made and logo buttons sharing the width equally
     * by weight. Listeners are attached later in configureActions, and toogleVisibility decides
     * which buttons show.
     */
    private View getRodape(){
    	WsLinearLayout layout = new WsLinearLayout(mActivity);
    	layout.setBackgroundColor( Color.argb( 255, 0, 121, 107 ) );
    	
    	btnAnexo = new WsImageButton(mActivity);
		btnAnexo.setImageResource(R2.drawable.ic_branco_anexo_dp24);
    	
    	btnComentario = new WsImageButton(mActivity);
		btnComentario.setImageResource(R2.drawable.ic_branco_comentario_dp24);
    	
    	btnContatoRealizado = new WsImageButton(mActivity);
		btnContatoRealizado.setImageResource(R2.drawable.ic_branco_contato_realizado_dp24);
    	
    	btnLogo = new WsImageButton(mActivity);
		btnLogo.setImageResource(R2.drawable.ic_branco_anexoimagem_24dp);
		
		// setBackground exists only from API 16. Older devices get a transparent background color,
		// which gives the same look.
		if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ){
			btnAnexo.setBackground(null);
			btnComentario.setBackground(null);
			btnContatoRealizado.setBackground(null);
			// A gray background marks the logo button as not editable. Its click handler in
			// configureActions checks the same flag again before opening the logo screen.
			btnLogo.setBackground( !getConfigLogo().isEditavel() ? new ColorDrawable( Color.GRAY ) : null );
		}else{
			btnAnexo.setBackgroundColor(Color.TRANSPARENT);
			btnComentario.setBackgroundColor(Color.TRANSPARENT);
			btnContatoRealizado.setBackgroundColor(Color.TRANSPARENT);
			btnLogo.setBackgroundColor( getConfigLogo().isEditavel() ? Color.TRANSPARENT : Color.GRAY );
		}
    	
		layout.addViewMatchWrap(btnAnexo, 1);
		layout.addViewMatchWrap(btnComentario, 1);
		layout.addViewMatchWrap(btnContatoRealizado, 1);
		// The logo button is only added in edit mode; in create mode the floating button in
		// initGUI plays that role.
		if ( mActivity.isEdicao() ){
			layout.addViewMatchWrap(btnLogo, 1);
		}
        
        return layout;
    }

    /**
     * Fills the form from the initial-data object on the UI thread, so it may be called from a
     * worker thread. It ends by attaching all listeners. Every widget it touches must have been
     * built, apart from the stage spinner, which is guarded.
     */
    public void atualizarDadosIniciais(final DadosIniciaisLeadTO dito){
        mActivity.runOnUiThread( new Runnable() {
            @Override
            public void run(){
                LeadTO to = dito.getLeadTO();
                
                txtNome.setText( to.getNome() );
                txtDescricao.setText( to.getDescricao() );
                txtNomeFantasia.setText( to.getNomeFantasia() );
                txtRazaoSocial.setText( to.getRazaoSocial() );
                txtContato.setText( to.getContato() );
                txtSite.setText( to.getSite() );
                txtEmail.setText( to.getEmail() );
                txtLogradouro.setText( to.getLogradouro() );
                txtNumero.setText( to.getNumero() );
                txtResponsavelComercial.setText( to.getResponsavelComercial() );
                
                
                // Empty or null phone numbers are skipped. Otherwise every watcher is removed
                // first, so writing the value reaches no watcher, including the change tracker,
                // and the mask formatter is set up fresh.
                if ( to.getTelefone() != null && !to.getTelefone().equals("")){
                    for (TextWatcher tw: txtTelefone.getTextWatchers()) txtTelefone.removeTextChangedListener(tw);
                    txtTelefone.setText( configureMaskTelefone( to.getTelefone() ) );
                }
                // The document number goes to the CPF field when the person flag is 1, otherwise
                // to the CNPJ field. A value of 0 routes it to CNPJ.
                if ( to.getDocumentoIdentificacao() != null && !to.getDocumentoIdentificacao().equals("")){
                    if ( to.getIdnPessoaFisica() == 1 ){
                        for (TextWatcher tw: txtCpf.getTextWatchers()) txtCpf.removeTextChangedListener(tw);
                        txtCpf.setText( configureMaskCpf( to.getDocumentoIdentificacao() ) );
                    }else{
                        for (TextWatcher tw: txtCnpj.getTextWatchers()) txtCnpj.removeTextChangedListener(tw);
                        txtCnpj.setText( configureMaskCnpj( to.getDocumentoIdentificacao() ) );
                    }
                }

                // Each spinner gets its list and then its selection. A null reference passes null
                // as the key to selectItemByChave.
                cmbPais.setDados( ModelUtil.configureComboToList(dito.getPaisList(), true, true) );
                cmbPais.selectItemByChave( to.getPais() != null ? to.getPais().getId() : null );
                
                cmbUnidadeFederativa.setDados( ModelUtil.configureComboToList(dito.getUfList(), true, true) );
                cmbUnidadeFederativa.selectItemByChave( to.getUnidadeFederativa() != null ? to.getUnidadeFederativa().getId() : null );
                
                cmbCidade.setDados( ModelUtil.configureComboToList(dito.getCidadeList(), true, true) );
                cmbCidade.selectItemByChave( to.getCidade() != null ? to.getCidade().getId() : null );
                
                // The responsible user needs extra work when the lead has none: the current user
                // is selected and reported to the activity directly. The spinner's own listener is
                // not attached yet at that point.
                cmbUsuarioResponsavel.setDados( ModelUtil.configureComboToList(dito.getUsuarioResponsavelList(), true, true) );
                if ( to.getUsuarioResponsavel() != null ){
                    cmbUsuarioResponsavel.selectItemByChave( to.getUsuarioResponsavel().getId() );
                }else{
                	cmbUsuarioResponsavel.selectItemByChave( String.valueOf( idUsuario ) );
                    ComboTO selectedItem = cmbUsuarioResponsavel.getSelectedItem();
                    // If the current user is not in the list, getSelectedItem may return null, and
                    // the activity is then told null.
                    Long idSelecionado = ( selectedItem != null ? selectedItem.getIdLong() : null );
                    mActivity.alterarUsuarioResponsavel( idSelecionado );
                }

                // The stage list is prepared with a different third flag than the other combos.
                if (mActivity.exibeEtapa()){
                    cmbLeadEtapa.setDados( ModelUtil.configureComboToList(dito.getLeadEtapaList(), true, false) );
                    cmbLeadEtapa.selectItemByChave( to.getLeadEtapa() != null ? to.getLeadEtapa().getId() : null );
                }
                
                // These check calls run before configureActions attaches escuta, so loading the
                // saved values doesn't count as a user change.
                rgSituacao.check( to.getIdnAtivo() );
                rgTipoPessoa.check( to.getIdnPessoaFisica() );
                rgExportadoErp.check( to.getIdnExportadoERP() );

                // Applies the saved person type to field visibility once. Later changes come from
                // the rbFisica listener.
                setTipoPessoa( to.getIdnPessoaFisica() == 1 );
                
                configureActions();
            }

        } );
    }


    /**
     * Attaches every listener after the initial values are in place. Spinner selections are
     * forwarded to the activity, text and radio changes go to escuta, and the document and phone
     * fields get their masks rebuilt on each focus change.
     */
    private void configureActions() {
        // Posting runs the block on a later pass of the UI thread's message queue, so the values
        // set in the current atualizarDadosIniciais run are in place before any listener is
        // attached.
        new Handler().post( new Runnable() {
            @Override
            public void run(){
                // Resize mode shrinks the window when the keyboard opens, so the focused field can
                // stay above it.
                mActivity.getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE );
                
                // Each spinner listener reads the selected combo and sends its id, or null when
                // nothing is selected, to the matching activity method. onNothingSelected is left
                // empty.
                cmbPais.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        ComboTO selectedItem = cmbPais.getSelectedItem();
                        Long idSelecionado = ( selectedItem != null ? selectedItem.getIdLong() : null );
                        mActivity.alterarPais( idSelecionado );
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                } );

                cmbUnidadeFederativa.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        ComboTO selectedItem = cmbUnidadeFederativa.getSelectedItem();
                        Long idSelecionado = ( selectedItem != null ? selectedItem.getIdLong() : null );
                        mActivity.alterarEstado( idSelecionado );
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                } );

                cmbCidade.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        ComboTO selectedItem = cmbCidade.getSelectedItem();
                        Long idSelecionado = ( selectedItem != null ? selectedItem.getIdLong() : null );
                        mActivity.alterarCidade( idSelecionado );
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                } );

                cmbUsuarioResponsavel.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        ComboTO selectedItem = cmbUsuarioResponsavel.getSelectedItem();
                        Long idSelecionado = ( selectedItem != null ? selectedItem.getIdLong() : null );
                        mActivity.alterarUsuarioResponsavel( idSelecionado );
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                } );
                
                if (mActivity.exibeEtapa()){
                    cmbLeadEtapa.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            ComboTO selectedItem = cmbLeadEtapa.getSelectedItem();
                            Long idSelecionado = ( selectedItem != null ? selectedItem.getIdLong() : null );
                            mActivity.alterarLeadEtapa( idSelecionado );
                        }
    
                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
    
                        }
                    } );
                }
                

                // escuta is attached only here, so isModificado returns true only for changes made
                // after the form was filled.
                rbAtivo.setOnCheckedChangeListener( escuta );
                rbInativo.setOnCheckedChangeListener( escuta );
                
                txtNome.addTextChangedListener( escuta );
                txtDescricao.addTextChangedListener( escuta );
                txtNomeFantasia.addTextChangedListener( escuta );
                txtRazaoSocial.addTextChangedListener( escuta );
                txtContato.addTextChangedListener( escuta );
                txtTelefone.addTextChangedListener( escuta );
                txtSite.addTextChangedListener( escuta );
                txtEmail.addTextChangedListener( escuta );
                txtResponsavelComercial.addTextChangedListener( escuta );
                txtLogradouro.addTextChangedListener( escuta );
                txtNumero.addTextChangedListener( escuta );
                txtCpf.addTextChangedListener( escuta );
                txtCnpj.addTextChangedListener( escuta );
                
                txtTelefone.setOnFocusChangeListener( new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // Runs on both focus gain and focus loss. It strips all watchers, unmasks
                        // the current text and re-applies the phone mask. The mask can therefore
                        // switch between the 10-digit and 9-digit layouts as the length changes.
                        // escuta is removed along with the other watchers and added back afterwards.
                        for (TextWatcher tw: txtTelefone.getTextWatchers()) txtTelefone.removeTextChangedListener(tw);
                        // The current text is read after all watchers are removed, and unmask
                        // gives the raw characters that configureMaskTelefone measures.
                        String telefone = txtTelefone.getText().toString();
                        telefone = WsMask.unmask( telefone );
                        if ( hasFocus ){
                            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService( Context.INPUT_METHOD_SERVICE );
                            imm.showSoftInput( v, 0 );
                        }
                        txtTelefone.setText( configureMaskTelefone( telefone ) );
                        // Only escuta is re-added by hand.
                        txtTelefone.addTextChangedListener( escuta );
                    }
                } );
                // Same rebuild as for the phone, with the single CPF mask; the one for CNPJ below
                // follows the same steps.
                txtCpf.setOnFocusChangeListener( new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        for (TextWatcher tw: txtCpf.getTextWatchers()) txtCpf.removeTextChangedListener(tw);
                        String cpf = txtCpf.getText().toString();
                        cpf = WsMask.unmask( cpf );
                        if ( hasFocus ){
                            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService( Context.INPUT_METHOD_SERVICE );
                            imm.showSoftInput( v, 0 );
                        }
                        txtCpf.setText( configureMaskCpf( cpf ) );
                        txtCpf.addTextChangedListener( escuta );
                    }
                } );
                txtCnpj.setOnFocusChangeListener( new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        for (TextWatcher tw: txtCnpj.getTextWatchers()) txtCnpj.removeTextChangedListener(tw);
                        String cnpj = txtCnpj.getText().toString();
                        cnpj = WsMask.unmask( cnpj );
                        if ( hasFocus ){
                            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService( Context.INPUT_METHOD_SERVICE );
                            imm.showSoftInput( v, 0 );
                        }
                        txtCnpj.setText( configureMaskCnpj( cnpj ) );
                        txtCnpj.addTextChangedListener( escuta );
                    }
                } );
                
                // The footer actions open the activity's attachment, comment and contact screens.
                // These buttons are visible only in edit mode.
                btnAnexo.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mActivity.abrirTelaAnexo(); 
                    }
                } );
                
                btnComentario.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mActivity.abrirTelaComentario();
                    }
                } );
                
                btnContatoRealizado.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mActivity.abrirTelaContatoRealizado();
                    }
                } );
                
                btnLogo.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The editability check is repeated at click time, so a gray logo button
                        // opens nothing.
                        if ( getConfigLogo().isEditavel() ){
                            mActivity.abrirTelaLogo();
                        }
                    }
                } );

                // Only the natural-person button has a listener. Checking Juridica unchecks Fisica
                // in the same group, which fires this listener with false and switches the layout
                // back.
                rbFisica.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        setTipoPessoa( isChecked );
                    }
                } );

            }// run

        } );
    }// configureActions
    
    /**
     * Shows name and CPF for a natural person, or company name, trade name and CNPJ otherwise.
     * Example: true makes layoutNome and layoutCpf VISIBLE and the three company fields GONE.
     */
    private void setTipoPessoa( boolean isPessoaFisica ){
        int viewPessoaFisica = View.GONE;
        int viewPessoaJuridica = View.VISIBLE;
        
        if ( isPessoaFisica ){
            viewPessoaFisica = View.VISIBLE;
            viewPessoaJuridica = View.GONE;
        }
        
        // The five configurations are read by name, and each container is touched only when its
        // field may be viewed. A field without permission stays GONE, as set in addLayoutCampo,
        // whatever the person type.
        ConfiguracaoCadastroCampoTO configRazaoSocial   = configEntidadeLeadCampos.get("razaosocial");
        ConfiguracaoCadastroCampoTO configNomeFantasia  = configEntidadeLeadCampos.get("nomefantasia");
        ConfiguracaoCadastroCampoTO configCnpj          = configEntidadeLeadTipoIdentCampos.get("cnpj");
        ConfiguracaoCadastroCampoTO configNome          = configEntidadeLeadCampos.get("nome");
        ConfiguracaoCadastroCampoTO configCpf           = configEntidadeLeadTipoIdentCampos.get("cpf");
        
          if ( configRazaoSocial.isPermiteVisualizar() ){
              layoutRazaoSocial.setVisibility( viewPessoaJuridica );
          }
          
          if ( configNomeFantasia.isPermiteVisualizar() ){
              layoutNomeFantasia.setVisibility( viewPessoaJuridica );
          }
          
          if ( configCnpj.isPermiteVisualizar() ){
              layoutCnpj.setVisibility( viewPessoaJuridica );
          }
          
          if ( configNome.isPermiteVisualizar() ){
              layoutNome.setVisibility( viewPessoaFisica );
           }
          
          if ( configCpf.isPermiteVisualizar() ){
              layoutCpf.setVisibility( viewPessoaFisica );
          }
    }


    /**
     * Runs on the UI thread, so it works both from the constructor and from worker threads.
     * Attachment, comment and contact buttons show only in edit mode, while the logo button
     * follows the logo view permission.
     */
    public void toogleVisibility() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int view = mActivity.isEdicao() ? View.VISIBLE : View.GONE;  

                btnAnexo.setVisibility( view );
                btnComentario.setVisibility( view );
                btnContatoRealizado.setVisibility( view );
                
                // In create mode btnLogo is never added to the footer, so its visibility here has
                // no effect on screen.
                btnLogo.setVisibility( !getConfigLogo().isPermiteVisualizar() ? View.GONE : View.VISIBLE );
            }

        });
    }

    /**
     * Copies the widgets into a new LeadTO and hands it to the activity; validation or storage
     * errors from atualizaDados reach the caller as the declared exceptions. Masked fields are
     * stored unmasked.
     */
    public void onSave() throws DAOException, ValidationException {
        LeadTO to = new LeadTO();

        to.setDescricao( txtDescricao.getText().toString() );
        to.setContato( txtContato.getText().toString() );
        to.setTelefone( WsMask.unmask( txtTelefone.getText().toString() ) );
        to.setSite( txtSite.getText().toString() );
        to.setEmail( txtEmail.getText().toString() );
        to.setResponsavelComercial( txtResponsavelComercial.getText().toString() );
        to.setLogradouro( txtLogradouro.getText().toString() );
        to.setNumero( txtNumero.getText().toString() );
        // The checked radio id becomes the stored flag. With nothing checked,
        // getCheckedRadioButtonId returns -1, and the byte cast keeps it -1.
        to.setIdnAtivo( (byte) rgSituacao.getCheckedRadioButtonId() );
        to.setIdnPessoaFisica( (byte) rgTipoPessoa.getCheckedRadioButtonId() );
        
        // The identification type is looked up by the activity from the person flag just stored,
        // so the two must be set in this order.
        to.setTipoIdentificacao( mActivity.getLeadTipoIdentificacao(to.getIdnPessoaFisica()) );

        // Spinner selections are stored as ComboTO objects and may be null when nothing is
        // selected.
        to.setUsuarioResponsavel( cmbUsuarioResponsavel.getSelectedItem() );
        to.setPais( cmbPais.getSelectedItem() );
        to.setUnidadeFederativa( cmbUnidadeFederativa.getSelectedItem() );
        to.setCidade( cmbCidade.getSelectedItem() );
        
        // Only the fields that match the person type are saved; the others are cleared to empty
        // strings. Example: a natural person saves the name and unmasked CPF, with empty trade and
        // company names.
        if ( rgTipoPessoa.getCheckedRadioButtonId() == 1 ){
            to.setNome( txtNome.getText().toString() );
            to.setNomeFantasia( "" );
            to.setRazaoSocial( "" );
            to.setDocumentoIdentificacao( WsMask.unmask( txtCpf.getText().toString() ) );
        }else{
            to.setNome( "" );
            to.setNomeFantasia( txtNomeFantasia.getText().toString() );
            to.setRazaoSocial( txtRazaoSocial.getText().toString() );
            String cnpj = txtCnpj.getText().toString();
            to.setDocumentoIdentificacao( WsMask.unmask( cnpj ) );
        }

        // The activity gets the fully built object; this method neither persists nor validates it
        // itself.
        mActivity.atualizaDados(to);
    }// onSave


    /**
     * Replaces the state spinner's items using the same combo conversion as the initial load,
     * without choosing a selection.
     */
    public void atualizarEstados( List<ComboTO> estados ) {
        cmbUnidadeFederativa.setDados( ModelUtil.configureComboToList(estados, true, true) );
    }

    /**
     * Replaces the city spinner's items the same way as the states.
     */
    public void atualizarCidades( List<ComboTO> cidades ) {
        cmbCidade.setDados( ModelUtil.configureComboToList(cidades, true, true) );
    }


    /**
     * Reports only edits seen by escuta, that is, changes made after configureActions attached it.
     */
    public boolean isModificado() {
        return escuta.isModificado();
    }


    /**
     * These getters read the live text of the name fields; each returns the current text even when
     * its field is hidden.
     */
    public String getNome() {
        return txtNome.getText().toString();
    }


    public String getNomeFantasia() {
        return txtNomeFantasia.getText().toString();
    }


    public String getRazaoSocial() {
        return txtRazaoSocial.getText().toString();
    }
    

    /**
     * Builds the extra-fields view at most once and caches it. Repeated calls return the same view
     * and run configureHandle only on the first successful build.
     */
    private View getDynamicLayout( ) {
        DynamicComponent dynamicComponentLead = CadastroLeadContext.getDynamicComponentLead();
        
        // No dynamic component, or one without registered components, leaves the cache untouched,
        // so the method returns null and getLayout adds no extra panel.
        boolean config = ( dynamicComponentLead != null && dynamicComponentLead.isComponentesCadastrados() );

        // Both the view creation and configureHandle happen once inside this guard, so calling the
        // method again adds no second setup.
        if ( config && viewDynamicComponent == null ) {
            viewDynamicComponent = mActivity.getViewDynamicComponent( dynamicComponentLead );

            viewDynamicComponent.setId( 137 );

            dynamicComponentLead.configureHandle();
        }
        

        return viewDynamicComponent;
    }
    
    
    /**
     * Fields without view permission become GONE, so they take no layout space.
     */
    private int visibilityByConfig(ConfiguracaoCadastroCampoTO configTO){
        return ( configTO.isPermiteVisualizar() ? View.VISIBLE : View.GONE );
    }
    

    /**
     * Sets up the phone mask from the unmasked length and returns the unmasked text for the caller
     * to write into the field. For example, 10 characters pick the TELEFONE mask, while 9, 11 or
     * any other length picks TELEFONE_9.
     */
    private String configureMaskTelefone(String telefone) {
        String s = WsMask.unmask( telefone );
        if ( s.length() == 10 )
            new MaskFormatter( txtTelefone, EnumComponentValidation.TELEFONE.getMask() );
        else
            new MaskFormatter( txtTelefone, EnumComponentValidation.TELEFONE_9.getMask() );
        // The unmasked value is returned. The mask formatter is created before the caller's
        // setText runs, because it is built while the argument is evaluated.
        return s;
    }
    
    /**
     * Same pattern for CNPJ, with a single fixed mask regardless of length.
     */
    private String configureMaskCnpj(String cnpj) {
        String s = WsMask.unmask( cnpj );
        new MaskFormatter( txtCnpj, EnumComponentValidation.CNPJ.getMask() );
        return s;
    }
    
    /**
     * Same pattern for CPF, with a single fixed mask.
     */
    private String configureMaskCpf(String cpf) {
        String s = WsMask.unmask( cpf );
        new MaskFormatter( txtCpf, EnumComponentValidation.CPF.getMask() );
        return s;
    }

    /**
     * The logo settings come from the "logotipo" entry of the lead configuration, looked up again
     * on each call. The floating button, the footer logo button and its click check all read it.
     */
    private ConfiguracaoCadastroCampoTO getConfigLogo(){
        return configEntidadeLeadCampos.get("logotipo");
    }
    
}
