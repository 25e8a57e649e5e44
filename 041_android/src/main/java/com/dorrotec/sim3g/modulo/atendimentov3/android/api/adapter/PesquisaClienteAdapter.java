/*
 * Turns a list of PesquisaTO into list rows built in code. Each row is a grey description label
 * under a title label, inside a white wrapper. The constructor converts 16 and 5 dip to pixels
 * once, and getLayout uses them as row padding. getView builds a row only when no recycled view is
 * passed in, keeps its two labels in a ViewHolder stored as the view's tag, and then fills them
 * from the item at that position. The count, item and id overrides all read pesquisaClienteList,
 * which setItemList replaces by reference only.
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
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;

import java.util.List;

public class PesquisaClienteAdapter extends ArrayAdapter<PesquisaTO> {

    /**
     * Backing list for every lookup. The super constructor is given no items, so ArrayAdapter's
     * own storage stays empty and the overrides below must read this field instead.
     */
    private List<PesquisaTO> pesquisaClienteList;
    private AtendimentoActivity activity;
    private int COR_TEXTO_CINZA = Color.parseColor("#666666");
    private int dpi_16;
    private int dpi_5;

    public PesquisaClienteAdapter(AtendimentoActivity activity, List<PesquisaTO> pesquisaClienteList) {

        // The dropdown layout resource goes to ArrayAdapter, but getView below never inflates it
        // and builds its own rows instead.
        super(activity, android.R.layout.simple_dropdown_item_1line);
        this.pesquisaClienteList = pesquisaClienteList;
        this.activity = activity;
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // The cast truncates the pixel values. For example, at density 2.0, 16 dip gives 32 px and
        // 5 dip gives 10 px.
        dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
        dpi_5 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, dm);
    }

    public void setItemList(List<PesquisaTO> pesquisaClienteList) {
        this.pesquisaClienteList = pesquisaClienteList;
    }

    @Override
    public int getCount() {
        return pesquisaClienteList.size();
    }

    @Override
    public PesquisaTO getItem(int position) {
        return pesquisaClienteList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the item's primary key, boxed and then unboxed to long, not its position.
        return new Long(pesquisaClienteList.get(position).getPk());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PesquisaTO item = getItem(position);

        ViewHolder holder;
        // A new row is built only when there is nothing to recycle. The labels are then found by
        // ids 11 and 12, which getLayout sets, so both places must use the same ViewHolder
        // constants.
        if (convertView == null) {

            convertView = getLayout();
            holder = new ViewHolder();

            holder.lblTituloPesquisa = (TextView) (convertView.findViewById(ViewHolder.ID_TITULO));
            holder.lblDescricaoPesquisa = (TextView) (convertView.findViewById(ViewHolder.ID_DESCRICAO));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.lblTituloPesquisa.setText(item.getNomePesquisa());
        // Shows the "filled in" message, ": " and the finish date, for example "label: 2020-01-01
        // 10:00". The check below replaces this text when that date is empty.
        holder.lblDescricaoPesquisa.setText(AppMessages.get("standard.atendimentov3.formulario.preenchido") + ": " + item.getDataHoraFinalizacaoEntrevista());

        // Without a finish date the survey is still in progress
        if (StringUtil.isEmpty(item.getDataHoraFinalizacaoEntrevista())) {
            holder.lblDescricaoPesquisa.setText(AppMessages.get("standard.parceiro.em.andamento"));
        }
        return convertView;
    }

    /**
     * Caches the two labels of one row so that recycled rows skip findViewById. The ids are plain
     * ints that only need to be unique within a row.
     */
    private class ViewHolder {
        private final static int ID_TITULO = 11;
        private final static int ID_DESCRICAO = 12;

        TextView lblTituloPesquisa;
        TextView lblDescricaoPesquisa;
    }

    /**
     * Builds the inner vertical layout with a fixed height taken from dimen dp_60 and a list
     * selector background, then wraps it in a white WsLinearLayout. findViewById on that wrapper
     * still reaches both labels by id.
     */
    private View getLayout() {
        LinearLayout layGeral = new LinearLayout(activity);
        layGeral.setOrientation(LinearLayout.VERTICAL);
        layGeral.setBackgroundResource(R2.drawable.bs_list_selector);
        layGeral.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) activity.getResources().getDimension(R2.dimen.dp_60)));
        layGeral.setPadding(dpi_16, dpi_5, dpi_16, dpi_5);
        {

            WsLabel lblTituloPesquisa = new WsLabel(activity);
            lblTituloPesquisa.setId(ViewHolder.ID_TITULO);
            lblTituloPesquisa.setPadding(dpi(5), 0, 0, 0);
            lblTituloPesquisa.setTypeface(null, Typeface.NORMAL);
            layGeral.addView(lblTituloPesquisa);

            WsLabel lblDescricaoPesquisa = new WsLabel(activity);
            lblDescricaoPesquisa.setPadding(dpi(5), 0, 0, 0);
            lblDescricaoPesquisa.setId(ViewHolder.ID_DESCRICAO);
            lblDescricaoPesquisa.setTypeface(null, Typeface.NORMAL);
            lblDescricaoPesquisa.setTextColor(COR_TEXTO_CINZA);
            layGeral.addView(lblDescricaoPesquisa);

            WsLinearLayout rootView = new WsLinearLayout(activity);
            rootView.setBackgroundColor(Color.WHITE);
            rootView.addView(layGeral);

            return rootView;
        }
    }

    /**
     * Converts a value through WsAndroidViewConfiguration.calculaPixelsToDpi for the current
     * activity. Here it sets the 5-unit left padding of both labels.
     */
    public int dpi(int value) {
        return (int) WsAndroidViewConfiguration.calculaPixelsToDpi(activity, value);
    }
}
