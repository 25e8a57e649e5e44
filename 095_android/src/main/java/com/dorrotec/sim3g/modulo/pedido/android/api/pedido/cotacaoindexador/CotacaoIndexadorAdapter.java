/*
 * Renders each CotacaoIndexadorTO as a two-line item. The first line is a horizontal row with the
 * date caption, the formatted date and, aligned to the right, the currency symbol with the value.
 * The branch description sits below that row.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedido.cotacaoindexador;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.modulo.pedido.api.cotacaoindexador.CotacaoIndexadorTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.List;

public class CotacaoIndexadorAdapter extends ArrayAdapter<CotacaoIndexadorTO> {


    /**
     * Takes the activity as its context, so the caller must be a CotacaoIndexadorActivity. The
     * resource id is passed through to ArrayAdapter and is not used by getView.
     */
    public CotacaoIndexadorAdapter(CotacaoIndexadorActivity activity, int textViewResourceId, List<CotacaoIndexadorTO> cotacoes) {
        super(activity, textViewResourceId,cotacoes);


    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CotacaoIndexadorTO to = getItem(position);

        WsLabel lblData = new WsLabel(getContext());
        lblData.setTextForInput("data");
        WsLabel txtData = new WsLabel(getContext(), DateUtil.dateToString(to.getData()));
        txtData.setTypeface(null, Typeface.NORMAL);

        WsLabel txtValor = new WsLabel(getContext());
        // The message for simbolo.monetario and the number formatted by DecimalUtils are joined
        // with a single space.
        txtValor.setText(AppMessages.get("simbolo.monetario") + " " + DecimalUtils.formatar(to.getValor(), 1));
        txtValor.setTypeface(null, Typeface.NORMAL);

        WsLabel txtFilial= new WsLabel(getContext(),to.getDescricaoFilial());
        txtFilial.setTypeface(null, Typeface.NORMAL);

        LinearLayout datas = new LinearLayout(getContext());
        datas.setOrientation(LinearLayout.HORIZONTAL);
        datas.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);


        LinearLayout valores = new LinearLayout(getContext());
        valores.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
        // RIGHT gravity on this container, which is added last to the datas row, pushes the amount
        // toward the right edge of the row.
        valores.setGravity(Gravity.RIGHT);

        valores.setOrientation(LinearLayout.VERTICAL);

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

        // Monta linha
        datas.addView(lblData);
        // A label holding a single space separates the date caption from the date.
        datas.addView(new WsLabel(getContext(), " "));
        datas.addView(txtData);
        valores.addView(txtValor);
        datas.addView(valores);

        root.addView(datas);
        root.addView(txtFilial);


        return root;
    }
}
