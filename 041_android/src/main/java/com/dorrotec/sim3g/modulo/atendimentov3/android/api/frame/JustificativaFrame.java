/*
 * Builds a justification screen with a toolbar, an empty tour-guide strip, a multi-choice of
 * justification types and a text area, then fills them from the initial records. The constructor
 * computes pixel sizes, builds the views in initGUI and only then loads data in setDados, because
 * each step reads fields the one before it sets. validaInformacoes requires at least one selected
 * type and shows a dialog otherwise. getDados turns the selected types back into records, reusing
 * the id of any initial record with the same type. getTutorialTO points a tutorial at the strip,
 * the combo and the text area.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsMultiChoice;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.JustificativaActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoJustificativaTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class JustificativaFrame implements ITutorialFrame {

    private WsLinearLayout rootView;

    JustificativaActivity activity;
    List<ComboTO> tipoJustificativas;
    List<AtendimentoJustificativaTO> dadosIniciais;
    private WsTextArea txJustificativa;
    private WsMultiChoice cmbTipoJustificativa;
    /**
     * Empty layout with no children; in the code here its only use is as the anchor for the
     * screen-level tutorial entry.
     */
    private WsLinearLayout layTourGuide;

    //region Dimensão
    private int dpi_16;
    private int dpi_10;
    private int dpi_5;
    //endregion

    public JustificativaFrame(JustificativaActivity activity, List<ComboTO> tipoJustificativas, List<AtendimentoJustificativaTO> dadosIniciais) {
        this.activity = activity;
        this.tipoJustificativas = tipoJustificativas;
        this.dadosIniciais = dadosIniciais;

        // The sizes must be computed before initGUI, since the padding there reads dpi_16 and
        // dpi_10, which would otherwise still be zero; at density 2.0, 16dp gives 32px, 10dp gives
        // 20px and 5dp gives 10px, and the int cast truncates fractions.
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
        dpi_10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);
        dpi_5 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, dm);

        // initGUI has to run first because setDados writes into cmbTipoJustificativa and
        // txJustificativa, which are created there.
        initGUI();
        setDados();
    }

    public void initGUI() {
        rootView = new WsLinearLayout(activity);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setBackgroundColor(Color.WHITE);

        rootView.addView(WsAndroidViewUtil.getLayoutToolbar(activity, "atendimento.detalhes.justificativa", null));

        layTourGuide = new WsLinearLayout(activity);
        rootView.addView(layTourGuide);

        WsLinearLayout layCmbTipoJust = new WsLinearLayout(activity);
        layCmbTipoJust.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layCmbTipoJust.setOrientation(LinearLayout.VERTICAL);
        layCmbTipoJust.setPadding(dpi_16, dpi_10, dpi_16, dpi_10);

        WsLabel lblTipoJustificativa = new WsLabel(activity, "cadastro.modulo.atendimento.motivojustificativa", Typeface.BOLD);
        lblTipoJustificativa.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);

        cmbTipoJustificativa = new WsMultiChoice(activity);
        cmbTipoJustificativa.setPadding(0, 0, 0, 5);
        cmbTipoJustificativa.setId(R2.id.id_0);

        layCmbTipoJust.addView(lblTipoJustificativa);
        layCmbTipoJust.addView(cmbTipoJustificativa);

        rootView.addView(layCmbTipoJust);

        // Full-parent height lets the text area take the space left under the combo block; input
        // is capped at 4000 characters.
        txJustificativa = new WsTextArea(activity);
        txJustificativa.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        txJustificativa.setMaxLength(4000);
        txJustificativa.setLimitTexting(true);
        txJustificativa.setPadding(dpi_16, dpi_10, dpi_16, dpi_10);
        txJustificativa.setId(R2.id.id_2);
        rootView.addView(txJustificativa);

    }

    public void setDados() {

        List<ComboTO> selecionados = new ArrayList<>();
        String observacao = "";
        // Every initial record adds its type to the preselection, but observacao is overwritten
        // each pass, so the text area gets only the last record's text; records A("x") and B("y")
        // preselect both types and show "y", and an empty list shows "". A null dadosIniciais
        // would throw here.
        for (AtendimentoJustificativaTO to : dadosIniciais) {
            selecionados.add(to.getTipoJustificativa());
            observacao = to.getObservacao();
        }

        cmbTipoJustificativa.setParams(tipoJustificativas, selecionados);
        txJustificativa.setText(observacao);

    }

    public boolean validaInformacoes() {
        boolean isValid = true;
        // Only the type selection is checked; an empty justification text still passes.
        if (cmbTipoJustificativa.getSelectedItens().size() == 0) {
            isValid = false;
        }

        if (!isValid) {
            new WsDialogNovo.Builder(activity).message(AppMessages.get("standard.atendimentov3.msg.validacao.motivojustificativa")).title("exception.login.informacoesincorretas")
                    .textPositiveButton(AppMessages.get("button.ok")).cancelable(true).show();
        }

        return isValid;
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * The text is not copied into the records built by getDados, so callers read it separately
     * here.
     */
    public String getTexto() {
        return txJustificativa.getText();
    }

    public List<AtendimentoJustificativaTO> getDados() {
        List<AtendimentoJustificativaTO> retorno = new ArrayList<>();

        // For each selected type a new record is built; if an initial record has the same
        // getIdLong, its id is copied so the existing record keeps its identity, and the first
        // match ends the inner search. Example: initial record id 7 with type 3, selection of
        // types 3 and 5 gives (type 3, id 7) and (type 5, no id set).
        List<ComboTO> listaSelecionados = cmbTipoJustificativa.getSelectedItens();
        for (ComboTO cmbTO : listaSelecionados) {
            AtendimentoJustificativaTO to = new AtendimentoJustificativaTO();
            to.setTipoJustificativa(cmbTO);
            for (AtendimentoJustificativaTO inicial : dadosIniciais) {
                if (cmbTO.getIdLong() == inicial.getTipoJustificativa().getIdLong()) {
                    to.setId(inicial.getId());
                    break;
                }
            }
            retorno.add(to);
        }

        return retorno;
    }

    @Override
    public TutorialTO getTutorialTO() {

        List<WSTutorialConfiguracao> configList = new ArrayList<>();

        // The three entries are added in order: the screen on the strip, then the combo, then the
        // text area with vertical-center gravity.
        configList.add(WSTutorialConfiguracao.builder.view(layTourGuide)
                .codigo(EWSTutorialTela.CLI_VISAO360_Justificativa)
                .build()
        );

        configList.add(WSTutorialConfiguracao.builder.view(cmbTipoJustificativa)
                .codigo(EWSTutorialControle.CLI_VISAO360_Justificativa_cboTipoJustificativa)
                .build()
        );

        configList.add(WSTutorialConfiguracao.builder.view(txJustificativa)
                .codigo(EWSTutorialControle.CLI_VISAO360_Justificativa_txtJustificativa)
                .gravity(Gravity.CENTER_VERTICAL)
                .build()
        );

        return WSTutorial.build(EWSTutorialFuncionalidade.CLI_VISAO360, configList);
    }

    public Set<Long> getIdsJustSelecionadas() {
        return cmbTipoJustificativa.getSelectedItensIDs();
    }
}
