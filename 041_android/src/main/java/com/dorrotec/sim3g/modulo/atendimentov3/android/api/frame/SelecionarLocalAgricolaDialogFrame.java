/*
 * Builds a dialog body with a single spinner of rural locations, which the controller loads for
 * the activity's user and client. The spinner pre-selects the activity's current local when one is
 * set. Callers read the choice back through getIdLocal.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class SelecionarLocalAgricolaDialogFrame {

    private WsLinearLayout layGeralDialog;
    private WsSpinner spnLocal;
    private int dpi_4;
    private int dpi_20;

    private AtendimentoActivity activity;


    public SelecionarLocalAgricolaDialogFrame(AtendimentoActivity activity){
        this.activity = activity;
        initGUI();
        setDados();
    }

    public WsLinearLayout getLayout() {
        return layGeralDialog;
    }

    public void initGUI() {

        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // 20dp is converted to pixels for the display density and truncated, then used as padding
        // on all four sides.
        dpi_20 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, dm);
        dpi_4 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, dm);

        layGeralDialog = new WsLinearLayout(activity);
        layGeralDialog.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        layGeralDialog.setOrientation(LinearLayout.VERTICAL);
        layGeralDialog.setPadding(dpi_20, dpi_20,dpi_20,dpi_20);

        WsLabel lblDesc = new WsLabel(activity, "local.descricao", 1);
        lblDesc.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layGeralDialog.addView(lblDesc);

        spnLocal = new WsSpinner(activity);
        spnLocal.setId(R2.id.id_11);
        layGeralDialog.addView(spnLocal);

    }

    private void setDados() {
        try {
            List<ComboTO> localRuralList = activity.getController().buscarLocalRural(activity.getIdUsuario(), activity.getIdCliente());

            // A local id of 0 counts as none chosen and passes null as the selection. Otherwise a
            // ComboTO carrying only the id is passed, with empty text; for example, local 15
            // becomes ComboTO(15, "").
            spnLocal.setDados(localRuralList, (activity.getIdLocal() != 0L) ? new ComboTO(activity.getIdLocal(), "") : null);

        }catch (Exception ex) {
            // If loading fails, the exception is only handled and logged, and the spinner is left
            // without the loaded list.
            AndroidExceptionHandler.handle(ex);
        }
    }

    /**
     * Nothing is cached; the id is read from the spinner's selected item at call time.
     */
    public long getIdLocal(){
        ComboTO comboTO = spnLocal.getSelectedItem();
        long idLocal = comboTO.getIdLong();
        return  idLocal;
    }

}
