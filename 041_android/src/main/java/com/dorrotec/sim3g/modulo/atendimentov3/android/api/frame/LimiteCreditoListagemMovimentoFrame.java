/*
 * Builds a credit-limit movement screen: a list of movements above a footer that shows a balance
 * label and the formatted value. The constructor stores the activity, the movements and the value,
 * then builds the views at once, and getContentView returns the root. The footer is green when the
 * value is above zero and red otherwise.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.LimiteCreditoListagemMovimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.listview.LimiteCreditoMovimentoListView;
import com.dorrotec.sim3g.modulo.limitecredito.api.to.LimiteCreditoMovimentoConsultaTO;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.List;

public class LimiteCreditoListagemMovimentoFrame {

    private final int COR_BACKGROUND_VERMELHO = Color.parseColor("#ff6666");
    private final int COR_BACKGROUND_VERDE = Color.parseColor("#00796B");

    private LinearLayout rootView;

    private LimiteCreditoListagemMovimentoActivity activity;
    private List<LimiteCreditoMovimentoConsultaTO> movimentos;
    private BigDecimal valor;

    public LimiteCreditoListagemMovimentoFrame(LimiteCreditoListagemMovimentoActivity activity, List<LimiteCreditoMovimentoConsultaTO> movimentos, BigDecimal valor) {
        this.activity = activity;
        this.movimentos = movimentos;
        this.valor = valor;
        initGUI();
    }

    private void initGUI() {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int dpi_5 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, dm);
        int dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);

        rootView = new LinearLayout(activity);
        rootView.setBackgroundColor(Color.WHITE);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        LimiteCreditoMovimentoListView listView = new LimiteCreditoMovimentoListView(activity, movimentos);
        // Weight 1 on the list and 0 on the footer makes the list take whatever height is left
        // after the footer wraps its content, which keeps the footer at the bottom.
        rootView.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        LinearLayout rodape = new LinearLayout(activity);
        rodape.setOrientation(LinearLayout.HORIZONTAL);
        rodape.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The test is strictly greater than zero: 10.5 gives green, while 0.00 and -3 give red. A
        // null valor would throw here.
        rodape.setBackgroundColor(valor.compareTo(BigDecimal.ZERO) > 0 ? COR_BACKGROUND_VERDE : COR_BACKGROUND_VERMELHO);
        rootView.addView(rodape, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f));

        WsLabel labelSaldo = new WsLabel(activity, "Saldo", false);
        labelSaldo.setTextColor(Color.WHITE);
        labelSaldo.setGravity(Gravity.LEFT);
        // The 5dp horizontal padding sits only on the outer side of each label: left for the
        // caption, right for the value; both get 16dp above and below.
        labelSaldo.setPadding(dpi_5, dpi_16, 0, dpi_16);
        rodape.addView(labelSaldo);

        WsLabel labelValor = new WsLabel(activity, DecimalUtils.formatar(valor, 1, true), false);
        labelValor.setTextColor(Color.WHITE);
        labelValor.setGravity(Gravity.RIGHT);
        labelValor.setPadding(0, dpi_16, dpi_5, dpi_16);
        rodape.addView(labelValor);

    }

    public View getContentView() {
        return rootView;
    }

}
