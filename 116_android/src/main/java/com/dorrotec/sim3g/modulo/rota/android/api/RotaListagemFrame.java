/*
 * Builds the route listing screen in code and gives its root view to the owning activity. The
 * constructor converts a 16 dp padding to pixels. It then stacks a tutorial anchor, an add button
 * row and a separator, and appends a list backed by RotaListagemAdapter. Later calls from the
 * activity show or hide the add button, push new routes into the same adapter, and collect the
 * tutorial anchors for this screen.
 */
package com.dorrotec.sim3g.modulo.rota.android.api;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro.RotaCadastroActivity;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.RotaTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

public class RotaListagemFrame implements ITutorialFrame{

    private RotaListagemActivity activity;
    private WsLinearLayout rootView;
    private WsLinearLayout layTourGuide;
    private Button btnAdicionar;
    private ListView rotaUsuarioList;
    private RotaListagemAdapter adapter;
    /**
     * Horizontal padding of the button row in pixels, computed once in the constructor.
     */
    private int dpi_16;

    /**
     * Construtor da classe.
     * @param activity
     * @param rotas
     */
    public RotaListagemFrame(RotaListagemActivity activity, List<RotaTO> rotas) {
        this.activity = activity;
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // applyDimension scales by screen density, so 16 dp becomes 32 px at density 2.0 and 16 px
        // at 1.0; the cast truncates any fraction.
        this.dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
        // initGUI must run first because preencheDadosIniciais adds the list into rootView, which
        // initGUI creates.
        initGUI();
        preencheDadosIniciais(rotas);
    }

    /**
     * Inicializa os componentes básicos da tela e os adiciona.
     */
    private void initGUI() {
        rootView = new WsLinearLayout(activity);
        rootView.setOrientation(WsLinearLayout.VERTICAL);
        rootView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
        rootView.setBackgroundColor(Color.WHITE);

        // Left empty here; it serves only as the view the tutorial highlights for the whole
        // screen.
        layTourGuide = new WsLinearLayout(activity);
        rootView.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);

        WsLinearLayout buttonView = new WsLinearLayout(activity);
        // Inflated without a parent, so layout params come from addViewMatchWrap below rather than
        // from the XML root.
        btnAdicionar = (Button) activity.getLayoutInflater().inflate(R2.layout.buttonmaterialsuccess, null);
        btnAdicionar.setId(R2.id.id_2);
        btnAdicionar.setGravity(Gravity.CENTER);
        btnAdicionar.setTypeface(null, Typeface.NORMAL);
        btnAdicionar.setText(AppMessages.get("button.adicionar").toUpperCase());
        btnAdicionar.setOnClickListener(new OnClickListener() {

            @Override
            public void onClickHandler(View v) throws Exception {
                // Opening the creation screen goes through the activity's own iniciarActivity
                // helper instead of a direct startActivity call.
                final Intent intent = new Intent(activity, RotaCadastroActivity.class);
                activity.iniciarActivity(intent);
            }
        });

        buttonView.addViewMatchWrap(btnAdicionar);

        buttonView.setPadding(dpi_16, 0, dpi_16, 0);

        rootView.addView(buttonView);

        rootView.addView(WsAndroidViewUtil.getSeparatorV(activity, 1, Color.LTGRAY));

    }

    /*****************************************************************************************************************
     * PREENCHE DADOS INICIAIS
     *****************************************************************************************************************/
    /**
     * Completa os dados iniciais da tela
     *
     */
    public void preencheDadosIniciais(List<RotaTO> rotas) {

        // Each call creates a fresh ListView, adds one more container to rootView and replaces the
        // adapter, so calling it again stacks a second list; use atualizarRotas to refresh data
        // instead.
        rotaUsuarioList = new ListView(activity);
        // A cache color hint of 0 is transparent, so the white background shows through while
        // scrolling.
        rotaUsuarioList.setCacheColorHint(0);
        rotaUsuarioList.setDivider(new ColorDrawable(Color.parseColor("#eaeaea")));
        rotaUsuarioList.setDividerHeight(1);
        // These params give the list weight 1, so it takes the height left under the button row
        // and separator.
        rotaUsuarioList.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);

        WsLinearLayout layout = new WsLinearLayout(activity);
        layout.addView(rotaUsuarioList);

        adapter = new RotaListagemAdapter(activity, rotas);
        rotaUsuarioList.setAdapter(adapter);
        rootView.addView(layout);
    }


    /**
     * @return the rootView
     */
    public WsLinearLayout getRootView() {
        return rootView;
    }

    /**
     * Calcula pixels baseado na densidade da tela
     * @param dp a ser calculado
     * @return valor em pixels
     */
    public int dpi(int dp) {
        // Uses the shared configuration helper, whereas the constructor computes its padding with
        // TypedValue directly.
        return (int) WsAndroidViewConfiguration.calculaPixelsToDpi(activity, dp);
    }

    @Override
    public TutorialTO getTutorialTO() {
        List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();
        // Entries from the activity's mapPeriodo come first, followed by this frame's screen
        // anchor and list anchor.
        configList.addAll(activity.mapPeriodo.values());
        configList.add(WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.ROT_ROTA_Rota).build());
        // The list is registered as a control anchor with vertical centering, separate from the
        // screen-level anchor on layTourGuide.
        configList.add(WSTutorialConfiguracao.builder.view(rotaUsuarioList).codigo(EWSTutorialControle.ROT_ROTA_Rota_layRota)
                .gravity(Gravity.CENTER_VERTICAL).build());
        return WSTutorial.build(EWSTutorialFuncionalidade.ROT_ROTA, configList);
    }

    /**
     * Exibe ou oculta o botão de adicionar rota.
     * @param usuarioTemPermissaoCriarRota
     */
    public void habilitaBtnAdicionarRota(boolean usuarioTemPermissaoCriarRota) {
        if(usuarioTemPermissaoCriarRota){
            btnAdicionar.setVisibility(View.VISIBLE);
        }else{
            // GONE rather than INVISIBLE, so the button also frees its space in the row.
            btnAdicionar.setVisibility(View.GONE);
        }
    }

    /**
     * Atualizar rotas listadas.
     * @param rotas
     */
    public void atualizarRotas(List<RotaTO> rotas) {
        // Relies on the adapter created in preencheDadosIniciais, which the constructor always
        // runs, so the existing ListView is reused.
        adapter.atualizarRotas(rotas);
    }

}
