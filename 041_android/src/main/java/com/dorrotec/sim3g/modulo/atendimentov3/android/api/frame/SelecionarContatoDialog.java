/*
 * Builds the body of a dialog with two multi-choice fields: the client contacts for the activity's
 * current local and the other professionals. Both fields are pre-filled with the activity's
 * current selections. The constructor builds the views before loading data, because setDados
 * writes into the fields that initGUI creates. The show method wraps the layout in a confirm and
 * cancel dialog. Selections reach the activity only when the user confirms.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsMultiChoice;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.DadosIniciaisAtendimentoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class SelecionarContatoDialog {

    private WsLinearLayout layGeralDialog;
    private int dpi_20;

    private WsMultiChoice fieldContato;
    private WsMultiChoice fieldContatoProfissional;

    private AtendimentoActivity activity;

    public SelecionarContatoDialog(AtendimentoActivity activity){
        this.activity = activity;
        initGUI();
        setDados();
    }

    public WsLinearLayout getLayout() {
        return layGeralDialog;
    }

    public void initGUI() {

        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Converts 20dp to pixels for the screen density and truncates the result; at density 2.0
        // this gives 40 px, used for padding on every side.
        dpi_20 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, dm);

        layGeralDialog = new WsLinearLayout(activity);
        layGeralDialog.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        layGeralDialog.setOrientation(LinearLayout.VERTICAL);
        layGeralDialog.setPadding(dpi_20, dpi_20,dpi_20,dpi_20);

        WsLabel lblDesc = new WsLabel(activity, "regra.acesso.cliente.contato", 1);
        lblDesc.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layGeralDialog.addView(lblDesc);

        fieldContato = new WsMultiChoice(activity);
        fieldContato.setDescricaoItem(AppMessages.get("label.contato.multichoice"), AppMessages.get("label.contatos.multichoice"));
        layGeralDialog.addView(fieldContato);

        WsLabel lblDesc2 = new WsLabel(activity, "atividade.outros.profissional", 1);
        lblDesc2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layGeralDialog.addView(lblDesc2);

        fieldContatoProfissional = new WsMultiChoice(activity);
        // Of the two fields, only the professionals field gets an id, taken from R2.
        fieldContatoProfissional.setId(R2.id.id_12);
        fieldContatoProfissional.setDescricaoItem(AppMessages.get("label.profissional.multichoice"), AppMessages.get("label.profissionais.multichoice"));
        layGeralDialog.addView(fieldContatoProfissional);

    }

    /**
     * Contact options come from a controller query for the activity's current local id, while
     * professional options come from the activity's initial data. Each field gets the activity's
     * current list as its second argument.
     */
    private void setDados() {
        try {
            DadosIniciaisAtendimentoTO dados = activity.getDadosIniciaisAtendimento();

            List<ComboTO> contatosComboTOList = activity.getController().buscaContatosComboTO(activity.getIdLocal());

            fieldContato.setParams(contatosComboTOList, activity.getContatos());
            fieldContatoProfissional.setParams(dados.getOutrosProfissionaisList(), activity.getOutrosProfissionais());

        }catch (Exception ex) {
            // Any failure is only passed to AndroidExceptionHandler, so the dialog still opens;
            // fields not yet filled stay empty.
            AndroidExceptionHandler.handle(ex);
        }
    }

    /**
     * Builds and shows the dialog around this layout with confirm and cancel button texts taken
     * from message keys.
     */
    public void show() {

        new WsDialogNovo.Builder(activity)
                .view(getLayout())
                .textPositiveButton("button.confirmar")
                .textNegativeButton("button.cancelar")
                .handle(new DialogOnResultListener() {
                    @Override
                    public void onResultHandler(EButtonResult result) throws Exception {
                        // Only an OK result copies both selections back to the activity; any other
                        // result leaves the activity's contacts and professionals as they were.
                        if (result == EButtonResult.OK) {
                            activity.setContatos(fieldContato.getSelectedItens());
                            activity.setOutrosProfissionais(fieldContatoProfissional.getSelectedItens());
                        }
                    }
                })
                .show();
    }
}
