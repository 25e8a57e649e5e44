/*
 * Builds and drives the detail screen for one attended item: read-only product description and
 * codes, a checkbox to generate a guarantee, a justification spinner and a free-text observation
 * field. The constructor builds the widgets, fills them from the item and the justification list,
 * then attaches listeners; both later steps need the widgets created by initGUI. The listeners
 * write the guarantee flag and the chosen justification straight into the item object.
 * validaInformacoes checks that a guarantee has a justification, and getDados copies the
 * observation text in before handing the item back.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoItemActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoItemTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class AtendimentoItemFrame implements ITutorialFrame {
    private WsLinearLayout rootView;
    private WsCheckBox chkGarantia;
    private WsTextArea txtObservacao;
    private WsSpinner cmbTipoJustificativa;
    private WsLabel lblDescricaoProduto, lblCodigoProduto, lblCodigoAdicionalProduto;
    /**
     * Item being edited; the same object is changed by the listeners and returned by getDados.
     */
    AtendimentoItemTO dados;
    AtendimentoItemActivity activity;
    /**
     * Pixel sizes computed once, from density-independent values and a dimension resource.
     */
    private int dpi_16, dpi_10, dp48;

    public AtendimentoItemFrame(AtendimentoItemActivity activity, AtendimentoItemTO dadosIniciais, List<ComboTO> tipoJustificativaList) {
        this.activity = activity;
        dados = dadosIniciais;
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0F, dm);
        dpi_10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, dm);
        // Used as the justification spinner's minimum height.
        dp48 = activity.getResources().getDimensionPixelSize(R2.dimen.dp_48);

        initGUI();
        setDados(tipoJustificativaList);
        configureActions();
    }

    public void initGUI() {
        rootView = new WsLinearLayout(this.activity);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setBackgroundColor(Color.WHITE);

        rootView.addView(WsAndroidViewUtil.getLayoutToolbar(activity, "atendimento.detalhes.atendimento.item", null));

        //Layout Principal
        WsLinearLayout layPrincipal = new WsLinearLayout(this.activity);
        layPrincipal.setOrientation(LinearLayout.VERTICAL);
        layPrincipal.setPadding(dpi_16, dpi_10, dpi_16, dpi_10);

        //Layout Item
        WsLinearLayout layProduto = new WsLinearLayout(this.activity);
        layProduto.setOrientation(LinearLayout.VERTICAL);
        layProduto.setPadding(0, 0, 0, dpi_10);

        //Descricao do produto
        lblDescricaoProduto = new WsLabel(activity, Typeface.BOLD);
        lblDescricaoProduto.setTypeface(null, Typeface.BOLD);
        lblDescricaoProduto.setTextColor(Color.DKGRAY);
        lblDescricaoProduto.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
        layProduto.addView(lblDescricaoProduto);

        //Codigo do produto
        WsLinearLayout layCodProduto = new WsLinearLayout(this.activity);
        layCodProduto.setPadding(dpi_10,0,0,0);
        layCodProduto.addViewMatchWrap(new WsLabel(this.activity, AppMessages.get("atendimento.itensatendidos.label.codigo") + ": ", false, Typeface.BOLD), 2);
        lblCodigoProduto = new WsLabel(activity, "", true, Typeface.BOLD);
        layCodProduto.addViewMatchWrap(lblCodigoProduto, 1);
        layProduto.addViewMatchWrap(layCodProduto);

        //Codigo adicional do produto
        WsLinearLayout layCodAdicionalProduto = new WsLinearLayout(this.activity);
        layCodAdicionalProduto.setPadding(dpi_10,0,0,0);
        layCodAdicionalProduto.addViewMatchWrap(new WsLabel(this.activity, AppMessages.get("atendimento.itensatendidos.label.codigo.adicional") + ": ", false, Typeface.BOLD), 2);
        lblCodigoAdicionalProduto = new WsLabel(activity, "", true, Typeface.BOLD);
        layCodAdicionalProduto.addViewMatchWrap(lblCodigoAdicionalProduto, 1);
        layProduto.addViewMatchWrap(layCodAdicionalProduto);

        layPrincipal.addViewMatchWrap(layProduto);
        layPrincipal.addView(WsAndroidViewUtil.getSeparatorV(activity,null,null));

        //Gerar garantia
        WsLinearLayout layGerarGarantia = new WsLinearLayout(this.activity);
        layGerarGarantia.setPadding(0,0,0,dpi_10);
        chkGarantia = new WsCheckBox(activity);
        layGerarGarantia.addView(chkGarantia);
        layGerarGarantia.addView(new WsLabel(activity,"Gerar garantia", false, Typeface.BOLD));
        layPrincipal.addViewMatchWrap(layGerarGarantia);

        //Tipo de Justificativa
        WsLinearLayout layTipoJustificativa = new WsLinearLayout(this.activity);
        layTipoJustificativa.setOrientation(LinearLayout.VERTICAL);
        layTipoJustificativa.addView(new WsLabel(this.activity, "atendimento.itensatendidos.label.justificativa", true, Typeface.BOLD));

        cmbTipoJustificativa = new WsSpinner(activity);
        cmbTipoJustificativa.disableAnimation();
        cmbTipoJustificativa.setMinimumHeight(dp48);
        cmbTipoJustificativa.setId(R2.id.id_0);
        layTipoJustificativa.addView(cmbTipoJustificativa);
        layPrincipal.addViewMatchWrap(layTipoJustificativa);

        //Observacao
        WsLinearLayout layObservacao = new WsLinearLayout(activity);
        layObservacao.setOrientation(LinearLayout.VERTICAL);
        layObservacao.addViewMatchWrap(new WsLabel(activity, "atendimento.itensatendidos.label.observacao", true, Typeface.BOLD), 1);
        txtObservacao = new WsTextArea(activity);
        // At least five lines tall, with input capped at 4000 characters.
        txtObservacao.setMinLines(5);
        txtObservacao.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        txtObservacao.setMaxLength(4000);
        txtObservacao.setLimitTexting(true);
        txtObservacao.setId(R2.id.id_2);
        layObservacao.addView(txtObservacao);
        layPrincipal.addView(layObservacao);

        rootView.addView(layPrincipal);
    }

    public void setDados(List<ComboTO> tipoJustificativaList) {
        lblDescricaoProduto.setText(dados.getProduto().getDescricao());
        lblCodigoProduto.setText(dados.getCodigoProduto());
        lblCodigoAdicionalProduto.setText(dados.getCodigoAdicionalProduto());
        // The spinner is usable only when the item already has the guarantee flag set to 1.
        cmbTipoJustificativa.setEnabled(dados.getIdnGeraGarantia() == 1);
        cmbTipoJustificativa.setDados(tipoJustificativaList);
    }

    public void configureActions() {
        // Toggling the guarantee resets the justification: the spinner goes back to its first
        // entry and the stored justification is cleared, so the user must pick again after each
        // toggle.
        chkGarantia.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cmbTipoJustificativa.setEnabled(isChecked);
                cmbTipoJustificativa.setSelection(0);
                dados.setTipoJustificativaItem(null);
                // Stored as byte 1 when checked and 0 when not, the values that validaInformacoes
                // and setDados compare against 1.
                dados.setIdnGeraGarantia(isChecked ? (byte) 1 : 0);
            }
        });
        cmbTipoJustificativa.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View ignore, int position, long id) {
                // Stores only the row id of the selected entry, with no label; validation later
                // compares this id, as a string, with "0".
                dados.setTipoJustificativaItem(new ComboTO(id, null));
            }

            @Override
            public void onNothingSelected(AdapterView<?> ignore) {
            }
        });
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Fails only when the guarantee flag is 1 and the justification is missing or has id "0". For
     * example, with the box checked and the spinner left on an entry whose id is 0, it shows the
     * error dialog and returns false. With the flag at 0, any justification passes.
     */
    public boolean validaInformacoes() {
        boolean isValid = true;

        if (dados.getIdnGeraGarantia() == 1) {
            if(dados.getTipoJustificativaItem() == null || "0".equals(dados.getTipoJustificativaItem().getId())) {
                isValid = false;
            }
        }

        if (!isValid) {
            new WsDialogNovo.Builder(this.activity).message(AppMessages.get("standard.atendimentov3.msg.validacao.justificativa.garantia")).title("exception.login.informacoesincorretas").textPositiveButton(AppMessages.get("button.ok")).cancelable(true).show();
        }

        return isValid;
    }

    public AtendimentoItemTO getDados() {
        // The observation is copied from the text area only here, so the item holds the typed text
        // only after this call.
        this.dados.setObservacao(this.txtObservacao.getText());
        return this.dados;
    }

    @Override
    public TutorialTO getTutorialTO() {
        return null;
    }
}
