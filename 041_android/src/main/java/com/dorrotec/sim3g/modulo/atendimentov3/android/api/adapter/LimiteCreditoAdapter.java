/*
 * Lists credit limit entries, one row per limit type with its available amount shown in green when
 * above zero and red otherwise. The entries live in this class's own field, read by getCount,
 * getItem and getItemId, and setItemList swaps that field without notifying the list view. getView
 * builds a row with getLayout only when no recycled view is given, caches its two labels in a
 * ViewHolder kept as the view's tag, and rebinds both labels on each call.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.limitecredito.api.to.LimiteCreditoConsultaTO;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.List;

public class LimiteCreditoAdapter extends ArrayAdapter<LimiteCreditoConsultaTO> {
    /**
     * Both colors are parsed once per adapter instance from fixed hex strings.
     */
    private final int COR_TEXTO_VERMELHO = Color.parseColor("#ff6666");
    private final int COR_TEXTO_VERDE = Color.parseColor("#66b366");
    private AtendimentoActivity activity;
    /**
     * Must not be null: getCount calls size on it directly.
     */
    private List<LimiteCreditoConsultaTO> limiteCreditoList;

    /**
     * Pixel sizes for 16 and 5 dp, computed once from the screen density and truncated to int.
     */
    private int dpi_16, dpi_5;

    public LimiteCreditoAdapter(AtendimentoActivity activity, List<LimiteCreditoConsultaTO> limiteCreditoList) {
        // The layout resource goes to ArrayAdapter but rows come from getView, and no list is
        // passed, so the parent's own storage stays empty.
        super(activity, android.R.layout.simple_dropdown_item_1line);
        this.limiteCreditoList = limiteCreditoList;
        this.activity = activity;

        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        dpi_16 = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm));
        dpi_5 = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, dm));
    }

    /**
     * Swaps only the reference; notifyDataSetChanged must be called afterwards for the list view
     * to redraw.
     */
    public void setItemList(List<LimiteCreditoConsultaTO> limiteCreditoList) {
        this.limiteCreditoList = limiteCreditoList;
    }

    @Override
    public int getCount() {
        return limiteCreditoList.size();
    }

    @Override
    public LimiteCreditoConsultaTO getItem(int position) {
        return limiteCreditoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Entries without a limit type report id 0, so several such rows can share that id.
        ComboTO to = limiteCreditoList.get(position).getTipoLimiteCredito();

        return to != null ? to.getIdLong() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LimiteCreditoConsultaTO item = getItem(position);
        ViewHolder holder;

        if (convertView == null) {
            convertView = getLayout();
            holder = new ViewHolder();
            holder.lblDescricao = (TextView) convertView.findViewById(ViewHolder.ID_DESCRICAO);
            holder.lblValorTotal = (TextView) convertView.findViewById(ViewHolder.ID_VALOR_TOTAL);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The label is cleared when there is no type; otherwise a recycled row would keep the
        // previous entry's description.
        if (item.getTipoLimiteCredito() != null)
            holder.lblDescricao.setText(item.getTipoLimiteCredito().getDescricao());
        else
            holder.lblDescricao.setText("");

        formatValueLabel(item.getDisponivel(), holder.lblValorTotal);

        return convertView;
    }

    private View getLayout() {
        LinearLayout layGeral = new LinearLayout(activity);
        layGeral.setOrientation(LinearLayout.VERTICAL);
        layGeral.setBackgroundResource(R2.drawable.bs_list_selector);
        // getDimension returns a float that is cut to int here, whereas getDimensionPixelSize
        // would round it.
        layGeral.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) activity.getResources().getDimension(R2.dimen.dp_60)));
        layGeral.setPadding(dpi_16, dpi_5, dpi_16, dpi_5);

        WsLabel lblDescricao = new WsLabel(activity);
        lblDescricao.setId(ViewHolder.ID_DESCRICAO);
        // This padding of 5 is in raw pixels, unlike the dp-based row padding above.
        lblDescricao.setPadding(5, 0, 5, 0);
        lblDescricao.setTypeface(null, Typeface.NORMAL);
        layGeral.addView(lblDescricao);

        WsLabel lblValorTotal = new WsLabel(activity);
        lblValorTotal.setPadding(5, 0, 5, 0);
        lblValorTotal.setId(ViewHolder.ID_VALOR_TOTAL);
        lblValorTotal.setTypeface(null, Typeface.NORMAL);
        layGeral.addView(lblValorTotal);

        WsLinearLayout rootView = new WsLinearLayout(activity);
        rootView.setBackgroundColor(Color.WHITE);
        rootView.addView(layGeral);

        return rootView;
    }

    /**
     * Writes the formatted amount and picks the color by sign: 150 goes green, while 0 and -20
     * both go red. The color is set in both branches so a recycled label never keeps the previous
     * entry's color.
     */
    private void formatValueLabel(BigDecimal value, TextView label) {
        label.setText(DecimalUtils.formatar(value, 1, true));
        if (value.compareTo(DecimalUtils.zero()) > 0) {
            label.setTextColor(COR_TEXTO_VERDE);
        } else {
            label.setTextColor(COR_TEXTO_VERMELHO);
        }
    }

    /**
     * Ids 11 and 12 are set in getLayout and looked up in getView; they must stay equal in both
     * places.
     */
    private class ViewHolder {
        static final int ID_DESCRICAO = 11;
        static final int ID_VALOR_TOTAL = 12;

        TextView lblDescricao;
        TextView lblValorTotal;
    }
}
