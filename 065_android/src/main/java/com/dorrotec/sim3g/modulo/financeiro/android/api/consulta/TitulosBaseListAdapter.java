/*
 * Turns a list of grouped financial title summaries into list rows, each with a grey description
 * on the left and a coloured money total on the right. getView builds a row in code through
 * getLayout the first time and keeps its two labels in a ViewHolder stored as the row's tag, so
 * recycled rows skip the lookups. formatarValorMonetario picks the value colour from the item's
 * group. setInflater must be called before any row is built, because getLayout and getView both
 * use the stored activity, and rows whose item carries a tutorial control are recorded in the
 * activity's configList under that control's name.
 */
package com.dorrotec.sim3g.modulo.financeiro.android.api.consulta;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.entity.api.enums.EGrupoFinanceiroTitulo;
import com.dorrotec.sim3g.modulo.financeiro.api.to.LabelGrupoTitulosTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.tutorial.EWSTutorialControle;

import java.math.BigDecimal;
import java.util.List;

public class TitulosBaseListAdapter extends BaseAdapter {

    // ID DE REFERENCIA PARA OS CAMPOS
    private class ViewHolder {

        /**
         * Fixed ids given to the two labels in getLayout and looked up again in getView; they must
         * differ so each findViewById returns the right label.
         */
        static final int ID_DESCRICAO = 11;
        static final int ID_VALOR_TOTAL = 12;

        TextView lblDescricao;
        TextView lblValorTotal;
    }

    public List<LabelGrupoTitulosTO> itemList;

    private LayoutInflater minflater;
    private ConsultaFinanceiroActivity activity;

    /**
     * Grey is only used for the description; the other three colours are chosen per group in
     * formatarValorMonetario.
     */
    private int COR_TEXTO_CINZA = Color.parseColor("#666666");
    private int COR_TEXTO_VERMELHO = Color.parseColor("#ff6666");
    private int COR_TEXTO_AMARELO = Color.parseColor("#ffd700");
    private int COR_TEXTO_VERDE = Color.parseColor("#66b366");

    public TitulosBaseListAdapter(List<LabelGrupoTitulosTO> childItem) {

        this.itemList = childItem;
    }

    /**
     * Builds one row: a white root holding a horizontal layout whose description column wraps its
     * text and whose value column fills the rest and right-aligns the amount.
     */
    private LinearLayout getLayout() {

        LinearLayout layGeral = new LinearLayout(activity);
        layGeral.setOrientation(LinearLayout.HORIZONTAL);
        layGeral.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
        // The row height is the dp_60 dimension; TitulosListView sums this same dimension once per
        // item to size itself, so the two must change together.
        layGeral.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) activity.getResources().getDimension(R2.dimen.dp_60)));

        // LINEAR DESCRICAO
        LinearLayout layDescricao = new LinearLayout(activity);
        layDescricao.setOrientation(LinearLayout.VERTICAL);
        layDescricao.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        layDescricao.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.MATCH_PARENT));
        WsLabel lblDescricao = new WsLabel(activity);
        lblDescricao.setId(ViewHolder.ID_DESCRICAO);
        lblDescricao.setPadding(5, 0, 0, 0);
        lblDescricao.setTypeface(null, Typeface.NORMAL);
        lblDescricao.setTextColor(COR_TEXTO_CINZA);
        layDescricao.addView(lblDescricao);
        layGeral.addView(layDescricao);

        // LINEAR VALOR (VALOR MONETARIO)
        LinearLayout layValor = new LinearLayout(activity);
        layValor.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        layValor.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        WsLabel lblValorTotal = new WsLabel(activity);
        lblValorTotal.setPadding(0, 0, 5, 0);
        lblValorTotal.setId(ViewHolder.ID_VALOR_TOTAL);
        lblValorTotal.setTypeface(null, Typeface.NORMAL);
        layValor.addView(lblValorTotal);
        layGeral.addView(layValor);

        WsLinearLayout rootView = new WsLinearLayout(activity);
        rootView.setBackgroundColor(Color.WHITE);
        rootView.addView(layGeral);

        return rootView;
    }

    /**
     * With a null group nothing is written, so a recycled row keeps its earlier text and colour.
     * For the credit-limit group, -10 turns red while 0 and above turn green; groups matched by no
     * branch keep their current colour but still get the formatted text.
     */
    private void formatarValorMonetario(BigDecimal valor, WsLabel label, EGrupoFinanceiroTitulo grupoTituloItens) {

        if (grupoTituloItens != null) {
            if (EGrupoFinanceiroTitulo.LIMITE_CREDITO_DISPONIVEL == grupoTituloItens) {
                // SE FOR VALOR NEGATIVO, ALTERAR A COR DO LABEL
                if (valor.compareTo(DecimalUtils.zero()) < 0) {
                    label.setTextColor(COR_TEXTO_VERMELHO);
                } else {
                    label.setTextColor(COR_TEXTO_VERDE);
                }
            } else if (EGrupoFinanceiroTitulo.TITULOS_VENCIDOS == grupoTituloItens) { // TITULOS VENCIDOS
                label.setTextColor(COR_TEXTO_VERMELHO);
            } else if (EGrupoFinanceiroTitulo.TITULOS_A_VENCER == grupoTituloItens) { // TITULOS A VENCER
                label.setTextColor(COR_TEXTO_AMARELO);
            } else if (EGrupoFinanceiroTitulo.TITULOS_PAGOS == grupoTituloItens || EGrupoFinanceiroTitulo.TITULOS_CREDITO == grupoTituloItens) { // TITULOS PAGOS OU DE CREDITO
                label.setTextColor(COR_TEXTO_VERDE);
            }
            label.setText(DecimalUtils.formatar(valor, 1, true));
        }
    }

    /**
     * Must be called before the first getView, since rows are built from this activity and getView
     * writes into its configList.
     */
    public void setInflater(ConsultaFinanceiroActivity activity) {
        this.minflater = activity.getLayoutInflater();
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list yields no rows, so getItem and getView are never asked for a position.
        return itemList == null ? 0 : itemList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id comes from the item's hashCode, so two equal items give the same id.
        return itemList.get(position).hashCode();
    }

    public void setItemList(List<LabelGrupoTitulosTO> itemList) {
        // Only swaps the reference; callers must then call notifyDataSetChanged, as
        // TitulosListView does, for the rows to redraw.
        this.itemList = itemList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        final LabelGrupoTitulosTO labelGrupo = this.itemList.get(position);

        // Only a brand-new row needs building; a recycled one already carries its ViewHolder in
        // the tag set below.
        if (convertView == null) {
            convertView = getLayout();

            holder = new ViewHolder();
            holder.lblDescricao = (TextView) convertView.findViewById(ViewHolder.ID_DESCRICAO);
            holder.lblValorTotal = (TextView) convertView.findViewById(ViewHolder.ID_VALOR_TOTAL);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // ALTERAR TEXTOS DA VIEW
        holder.lblDescricao.setText(labelGrupo.getLabelDescricao());
        // The cast holds because getLayout always creates the value label as a WsLabel.
        formatarValorMonetario(labelGrupo.getValor(), (WsLabel) holder.lblValorTotal, labelGrupo.getGrupo());

        EWSTutorialControle controle = labelGrupo.getControle();
        if (controle != null) {
            // Each bind replaces the entry under this control's name with the view now showing the
            // item, so the latest bound row is the one recorded.
            activity.configList.put(controle.toString(), WSTutorialConfiguracao.builder.view(convertView).codigo(controle).build());
        }

        return convertView;
    }
}
