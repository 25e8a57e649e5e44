/*
 * A RecyclerView adapter that lists price surveys. getLayout builds a clickable horizontal row
 * holding a column of three labels (date, user name, place) and an icon. The row sits inside a
 * vertical root with a separator below it. ViewHolder finds these views by the fixed ids 1 to 5
 * that getLayout assigns. On bind, the labels are filled in, and the open-or-view rule decides
 * both the icon and the flag passed to activity.abrirPesquisPreco. setItemList swaps or clears the
 * list and then refreshes the whole adapter.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.to.PesquisaPrecoTO;
import com.dorrotec.util.api.date.DateUtil;

import java.util.List;

public class PesquisaPrecoListViewAdapter extends RecyclerView.Adapter<PesquisaPrecoListViewAdapter.ViewHolder> {

    public AtendimentoActivity activity;
    public List<PesquisaPrecoTO> list;
    private int dpi_8;
    private int dpi_16;

    public PesquisaPrecoListViewAdapter(AtendimentoActivity activity, List<PesquisaPrecoTO> list) {
        this.activity = activity;
        this.list = list;

        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // The names are crossed over: dpi_8 gets the 16 dip value and dpi_16 gets the 8 dip value.
        // For example, at density 2.0, dpi_8 is 32 px and dpi_16 is 16 px.
        dpi_8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
        dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = getLayout();
        ViewHolder vh = new ViewHolder(v);

        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // getItem checks bounds and returns null for positions outside the list.
        final PesquisaPrecoTO to = getItem(position);

        // Every bind makes all four views visible again, whatever state a recycled holder was in.
        holder.lblData.setVisibility(View.VISIBLE);
        holder.lblNomeUsuario.setVisibility(View.VISIBLE);
        holder.lblLocal.setVisibility(View.VISIBLE);
        holder.img.setVisibility(View.VISIBLE);

        holder.lblData.setText(DateUtil.dateToString(to.getData()));
        holder.lblNomeUsuario.setText(to.getNomeUsuario());
        holder.lblLocal.setText(to.getNomeLocal());

        // Open surveys of the current user are editable; all others are read-only
        if (to.getDataFim() == null && to.getIdUsuario() == (activity.getIdUsuario())) {
            holder.img.setImageResource(R2.drawable.ic_mono_editar);
            // The library's OnClickListener calls onClickHandler, which may throw. The listener is
            // replaced on each bind, so a recycled row opens its current item.
            holder.layout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClickHandler(View v) throws Exception {
                    activity.abrirPesquisPreco(to, true);
                }
            });
        } else {
            holder.img.setImageResource(R2.drawable.ic_mono_visao_360_dp24);
            holder.layout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClickHandler(View view) throws Exception {
                    activity.abrirPesquisPreco(to, false);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return (list.size());
    }

    /**
     * Row builder. The views get ViewHolder's ids here so the holder constructor can find them
     * later.
     */
    private View getLayout() {

        WsLinearLayout layout = new WsLinearLayout(activity);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        // Given the crossed-over names, the top padding is 16 dip and the bottom padding is 8 dip.
        layout.setPadding(0, dpi_8, 0, dpi_16);
        layout.setId(ViewHolder.ID_LAYOUT);
        layout.setBackgroundResource(R2.drawable.bs_list_selector);
        layout.setClickable(true);
        {

            WsLinearLayout linha = new WsLinearLayout(activity);
            linha.setOrientation(LinearLayout.VERTICAL);
            linha.setPadding(dpi_8, 0, 0, 0);
            {
                WsLabel lblData = new WsLabel(activity);
                lblData.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
                lblData.setTypeface(null, Typeface.BOLD);
                lblData.setPadding(0, 0, 0, 0);
                lblData.setId(ViewHolder.ID_LBLDATA);
                linha.addViewWrapWrap(lblData, 1);

                WsLabel lblNomeUsuario = new WsLabel(activity, 1);
                lblNomeUsuario.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
                lblNomeUsuario.setTypeface(null, Typeface.NORMAL);
                lblNomeUsuario.setPadding(0, 0, 0, 0);
                lblNomeUsuario.setId(ViewHolder.ID_LBLNOMEUSUARIO);
                linha.addViewWrapWrap(lblNomeUsuario, 1);

                WsLabel lblLocal = new WsLabel(activity, 1);
                lblLocal.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
                lblLocal.setTypeface(null, Typeface.NORMAL);
                lblLocal.setPadding(0, 0, 0, 0);
                lblLocal.setId(ViewHolder.ID_LBLLOCAL);
                linha.addViewWrapWrap(lblLocal, 1);
            }
            layout.addViewMatchWrap(linha, 1);

            ImageView img = new ImageView(activity);
            img.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            // The image starts empty; onBindViewHolder picks the edit or view icon for each item.
            img.setImageResource(0);
            img.setId(ViewHolder.ID_IMG);
            img.setPadding(dpi_8, dpi_8, dpi_8, dpi_8);
            layout.addViewWrapWrap(img, 0);
        }

        WsLinearLayout root = new WsLinearLayout(activity);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        root.addView(layout);
        // The separator sits below the clickable layout inside the root, so tapping it doesn't
        // open the item.
        root.addView(WsAndroidViewUtil.getSeparatorV(activity, null, null));

        return root;
    }

    /**
     * A non-empty list replaces the reference. Otherwise the current list is cleared in place,
     * which also empties the list object the caller passed before. Either way, all rows are
     * rebound.
     */
    public void setItemList(List<PesquisaPrecoTO> itens) {
        if (ModelUtil.listNotEmpty(itens)) {
            this.list = itens;
        } else {
            this.list.clear();
        }
        notifyDataSetChanged();
    }

    public PesquisaPrecoTO getItem(int position) {

        // Valid positions are 0 to size − 1. For example, with 3 items, positions 3 and −1 both
        // return null.
        if (position <= list.size() - 1 && position >= 0) {
            return list.get(position);
        }

        return null;
    }

    /**
     * Holds the five views of one row, found by ids 1 to 5. The ids must match the setId calls in
     * getLayout, or the fields end up null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        final static int ID_LBLDATA = 1;
        final static int ID_LBLNOMEUSUARIO = 2;
        final static int ID_LBLLOCAL = 3;
        final static int ID_IMG = 4;
        final static int ID_LAYOUT = 5;

        public ImageView img;
        public WsLabel lblData;
        public WsLabel lblNomeUsuario;
        public WsLabel lblLocal;
        public WsLinearLayout layout;

        public ViewHolder(View itemView) {

            super(itemView);

            this.lblData = (WsLabel) itemView.findViewById(ID_LBLDATA);
            this.lblNomeUsuario = (WsLabel) itemView.findViewById(ID_LBLNOMEUSUARIO);
            this.lblLocal = (WsLabel) itemView.findViewById(ID_LBLLOCAL);
            this.img = (ImageView) itemView.findViewById(ID_IMG);
            this.layout = (WsLinearLayout) itemView.findViewById(ID_LAYOUT);
        }
    }
}
