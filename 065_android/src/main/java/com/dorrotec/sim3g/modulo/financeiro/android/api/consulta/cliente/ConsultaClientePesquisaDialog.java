/*
 * Builds a scrollable search panel with a single client selector for the client-titles screen,
 * seeded from and written back to a shared search TO. The constructor builds the views, runs the
 * action setup, then keeps the soft keyboard hidden for the activity window. Callers show the
 * panel through getRootView. When the user confirms, they call getDadosPesquisaFinanceiroTituloTO,
 * which copies the selection back into the same TO instance given to the constructor. In 360 mode
 * the client row is hidden, and the partner already in the TO is used to load its location list.
 */
package com.dorrotec.sim3g.modulo.financeiro.android.api.consulta.cliente;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.financeiro.api.to.DadosPesquisaFinanceiroTituloTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class ConsultaClientePesquisaDialog {

    private boolean isVisao360 = false;
    private boolean isOpenDialog;
    private ConsultaClienteTitulosActivity activity;
    private WsScrollView rootView;
    private WsSpinner spinCliente;
    /**
     * Search criteria object shared with the caller. It is changed in place twice: its location
     * list is set during construction, and its partner id is set when the selection is read back.
     */
    private DadosPesquisaFinanceiroTituloTO dados;

    public ConsultaClientePesquisaDialog(ConsultaClienteTitulosActivity activity, DadosPesquisaFinanceiroTituloTO dados, boolean isVisao360) {
        this.activity = activity;
        this.dados = dados;
        this.isVisao360 = isVisao360;
        this.isOpenDialog = true;
        this.initGUI();
        this.configureActions();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private void initGUI() {
        this.rootView = new WsScrollView(this.activity);
        this.rootView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        DisplayMetrics dm = this.activity.getResources().getDisplayMetrics();
        // Converts 20 dp to pixels with the screen density and truncates. At density 2.0 this
        // gives 40 px, and the 10 dp below gives 20 px; these are the horizontal and vertical
        // padding.
        int dpi_20 = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, dm));
        int dpi_10 = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm));
        this.rootView.setPadding(dpi_20, dpi_10, dpi_20, dpi_10);

        WsLinearLayout layGeral = new WsLinearLayout(this.activity);
        layGeral.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        layGeral.setOrientation(LinearLayout.VERTICAL);

        WsLinearLayout layoutCliente = new WsLinearLayout(this.activity);
        layoutCliente.setOrientation(LinearLayout.VERTICAL);

        if (this.isVisao360) {
            layoutCliente.setVisibility(View.GONE);
            try {
                // Loads the locations for the partner id already in the TO, passing the id as its
                // decimal string. Any failure is only printed, which leaves the TO's earlier
                // location list in place.
                List<ComboTO> locais = this.activity.buscarLocalPorParceiro(Long.valueOf(this.dados.getIdParceiro()).toString());
                this.dados.setLocalList(locais);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        WsLabel lblCliente = new WsLabel(this.activity, "label.cliente", 1);
        layoutCliente.addView(lblCliente);

        this.spinCliente = new WsSpinner(this.activity, ModelUtil.configureComboToList(this.dados.getParceiroList(), true, true));
        // A partner id of 0 means no client is chosen, so the selector gets a null key instead of
        // the id's string form.
        if (this.dados.getIdParceiro() != 0) {
            this.spinCliente.selectItemByChave(String.valueOf(this.dados.getIdParceiro()));
        } else {
            this.spinCliente.selectItemByChave((String) null);
        }
        layoutCliente.addView(this.spinCliente);

        layGeral.addView(layoutCliente);
        this.rootView.addView(layGeral);
    }

    private void configureActions() {
        if (this.isVisao360) {
        }
    }

    public WsScrollView getRootView() {
        return rootView;
    }

    public DadosPesquisaFinanceiroTituloTO getDadosPesquisaFinanceiroTituloTO() {
        // Reads the selector back into the TO. An entry with no id stores 0, the same "no client"
        // value used when seeding the selector. The TO instance itself is returned, not a copy.
        if (this.spinCliente.getSelectedItem().getId() != null) {
            this.dados.setIdParceiro(spinCliente.getSelectedItem().getIdLong());
        } else {
            this.dados.setIdParceiro(0);
        }
        return this.dados;
    }
}
