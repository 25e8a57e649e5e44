/*
 * Builds a white vertical screen with a toolbar, an empty layout used as the tutorial anchor, and
 * a scrollable dynamic reference form, and acts as that form's data controller. The form
 * (AbaReferenciaDinamico) receives this frame as its IControleComponenteDinamico. For each field
 * it asks the frame for enabled state, visibility, label, validation and value, which are looked
 * up by entity and field name in the reference data held by CadastroParceiroContext. Edits are
 * written through alteraDado into the context's client data. Tutorial configurations go into the
 * activity's shared mapConfigReferencia, and getTutorialTO builds the tutorial from everything in
 * that map.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.referencia;

import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.dinamico.IComponenteDinamicoEntidadeCampo;
import com.dorrotec.android.view.widget.dinamico.IControleComponenteDinamico;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.util.tutorial.EWSTutorialTela;

public class CadastroReferenciaFrame implements IControleComponenteDinamico, ITutorialFrame {

    private CadastroReferenciaActivity activity;

    private LinearLayout rootView;
    private WsLinearLayout layTourGuide;
    /**
     * Stays null if building the form throws inside getCorpo, which is why salvarDados checks it
     * before delegating.
     */
    private AbaReferenciaDinamico<WsLinearLayout> referenciaFormulario;

    /**
     * The whole view tree is built right away, and getCorpo writes into
     * activity.mapConfigReferencia, so the activity and its map must already be initialised when
     * this runs.
     */
    public CadastroReferenciaFrame(CadastroReferenciaActivity activity, boolean cadastro) {
        this.activity = activity;
        initGUI(cadastro);
    }

    private void initGUI(boolean cadastro) {

        this.rootView = new LinearLayout(activity);
        this.rootView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.rootView.setBackgroundColor(Color.WHITE);
        this.rootView.setOrientation(LinearLayout.VERTICAL);
        // The body is added with WRAP_CONTENT height and weight 0, so it takes only the height it
        // needs rather than sharing leftover space.
        this.rootView.addView(getCorpo(cadastro), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0f));

    }

    private LinearLayout getCorpo(boolean cadastro) {

        LinearLayout layCorpo = new WsLinearLayout(activity);
        layCorpo.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        layCorpo.setOrientation(LinearLayout.VERTICAL);
        layCorpo.setGravity(Gravity.CENTER);

        layCorpo.addView(WsAndroidViewUtil.getLayoutToolbar(activity, AppMessages.get("cadastro.cliente.referencia"), null));

        // Left empty on purpose: it is only the view that both tutorial configurations below point
        // to.
        layTourGuide = new WsLinearLayout(activity);

        layCorpo.addView(layTourGuide,
                WsParamsUtils.MATCH_WRAP);

        // Entries are keyed by the enum's toString, so building the frame again replaces these two
        // entries instead of adding copies.
        activity.mapConfigReferencia.put(EWSTutorialFuncionalidade.CLI_CADASTROREFERENCIA.toString(), WSTutorialConfiguracao.builder
                .view(layTourGuide)
                .codigo(EWSTutorialFuncionalidade.CLI_CADASTROREFERENCIA)
                .build());
        activity.mapConfigReferencia.put(EWSTutorialTela.CLI_CADASTROREFERENCIA_Referencia.toString(), WSTutorialConfiguracao.builder
                .view(layTourGuide)
                .codigo(EWSTutorialTela.CLI_CADASTROREFERENCIA_Referencia)
                .build());

        ScrollView wrapper = new ScrollView(activity);
        // setPadding takes raw pixels, so the 16 here is not scaled by screen density.
        wrapper.setPadding(16, 0, 16, 0);

        // A failure while drawing the form is logged and handed to the exception handler, so the
        // screen still shows the toolbar with an empty scroll area.
        try {
            referenciaFormulario = new AbaReferenciaDinamico<WsLinearLayout>(activity, WsLinearLayout.class, this);
            referenciaFormulario.desenhar(wrapper);
        } catch (Throwable e) {
            Log.e("Erro", "Erro ao tentar desenhar ReferenciaFormularioDinamico");
            AndroidExceptionHandler.handle(e);
        }

        layCorpo.addView(wrapper);

        return layCorpo;
    }

    public ViewGroup getView() {
        return rootView;
    }

    @Override
    public boolean isEnabled(IComponenteDinamicoEntidadeCampo componente) throws Exception {
        // The enabled state comes from the isEditavel flag of the field's entry, found by entity
        // and field name in the reference data.
        return CadastroParceiroContext.getDadosReferencia().getDado(componente.getNomeEntidade(), componente.getNomeCampo()).isEditavel();
    }

    public boolean isVisible(IComponenteDinamicoEntidadeCampo componente) throws Exception {
        return CadastroParceiroContext.getDadosReferencia().getDado(componente.getNomeEntidade(), componente.getNomeCampo()).isVisivel();
    }

    public String getLabel(IComponenteDinamicoEntidadeCampo componente) throws Exception {
        return CadastroParceiroContext.getDadosReferencia().getDado(componente.getNomeEntidade(), componente.getNomeCampo()).getLabelCampo();
    }

    @Override
    public Object getValue(IComponenteDinamicoEntidadeCampo componente) throws Exception {
        // The value is read from the reference data by entity and field name, not from the field's
        // metadata entry.
        return CadastroParceiroContext.getDadosReferencia().getVaue(componente.getNomeEntidade(), componente.getNomeCampo());
    }

    public String getValidation(IComponenteDinamicoEntidadeCampo componente) throws Exception {
        return CadastroParceiroContext.getDadosReferencia().getDado(componente.getNomeEntidade(), componente.getNomeCampo()).getValidacao();
    }

    @Override
    public void alteraDado(IComponenteDinamicoEntidadeCampo componente, Object valor) throws Exception {
        // Writes go to the client data in the context, keyed by the same entity and field names
        // the component reports.
        CadastroParceiroContext.getDadosCliente().alteraDado(componente.getNomeEntidade(), componente.getNomeCampo(), valor);
    }

    public void salvarDados() throws Exception {
        // Does nothing when the form could not be built.
        if (referenciaFormulario != null) {
            referenciaFormulario.salvarDados();
        }
    }

    @Override
    public Object getValue(String nomeEntidade, String nomeCampo) throws Exception {
        // This overload reads any named field from the client data, so the form can look up values
        // that do not belong to a component.
        return CadastroParceiroContext.getDadosCliente().getVaue(nomeEntidade, nomeCampo);
    }

    public TutorialTO getTutorialTO() {
        // The tutorial is built from every configuration currently in the activity's map, in that
        // map's iteration order.
        return WSTutorial.build(EWSTutorialFuncionalidade.CLI_CADASTROREFERENCIA, activity.mapConfigReferencia.values());
    }
}
