/*
 * Supplies the rows of the client-titles list: a client image, description and trade name, the
 * title count, a date chosen by the title group, and the final value. The adapter keeps two lists,
 * the full set and the currently shown subset. getCount, getItem and getView all read the shown
 * subset, while the nested filter searches the full set and swaps its result in as the shown
 * subset. Each row is built in code once per recycled view and reached again through a ViewHolder
 * stored as the view's tag.
 */
package com.dorrotec.sim3g.modulo.financeiro.android.api.consulta.cliente;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.entity.api.enums.EGrupoFinanceiroTitulo;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroTituloTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.TituloTO;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ConsultaClienteTituloListAdapter extends ArrayAdapter<FinanceiroTituloTO> {

    private ConsultaClienteTitulosActivity activity;
    /**
     * Full list that the filter searches. setItems points it at the same list as items, so a blank
     * search shows that list again.
     */
    private List<FinanceiroTituloTO> itemsTodos;
    /**
     * List currently displayed. Filter results replace it, so it may be a subset of itemsTodos.
     */
    private List<FinanceiroTituloTO> items;
    private EGrupoFinanceiroTitulo grupoTitulos;
    private ClienteFilter filtro = new ClienteFilter();

    public ConsultaClienteTituloListAdapter(ConsultaClienteTitulosActivity activity, boolean isVisao360, EGrupoFinanceiroTitulo grupoTitulos) {
        // The base adapter's own storage and this layout resource play no part in display, since
        // count, item, view and filter all come from the overrides below.
        super(activity, android.R.layout.simple_dropdown_item_1line);
        this.activity = activity;
        this.items = new ArrayList<>(0);
        this.itemsTodos = new ArrayList<>(0);
        this.grupoTitulos = grupoTitulos;
    }

    public int getCount() {
        // A null displayed list counts as empty rather than failing.
        return (items == null ? 0 : items.size());
    }

    public FinanceiroTituloTO getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        // Row ids come from the item's hashCode, so equal items report the same id.
        return items.get(position).hashCode();
    }

    /**
     * Both fields receive the same list reference. Any earlier filtered subset is dropped, and the
     * full and shown sets start out identical.
     */
    public void setItems(List<FinanceiroTituloTO> items) {
        this.items = items;
        itemsTodos = items;
    }

    /**
     * Caches the views of one row that getView rewrites, so a recycled row is updated without
     * searching its children.
     */
    private class ViewHolder {
        ImageView imgViewParceiro;
        TextView lblMatriculaRazaoSocial;
        TextView lblNomeFantasia;
        TextView lblQtdTitulos;
        TextView lblUltimoPagamento;
        TextView lblValorFinal;
    }

    /**
     * Builds one row's view tree and stores the changing views in holder. Tablets get dpi(10)
     * padding and weighted 0.80/0.30 label and value params; other devices get dpi(8) padding, a
     * wrap-width label and a match-width value with zero weight. The row stacks the image beside
     * the bold description and gray trade name, then a light gray separator, then a two-column
     * line: count and date on the left, total value on the right.
     */
    private View getLayout(ViewHolder holder) {
        int textColor = Color.parseColor("#666666");

        int dp;
        if (WsAndroidViewConfiguration.isTablet())
            dp = this.dpi(10);
        else
            dp = this.dpi(8);

        WsLinearLayout layGeral = new WsLinearLayout(this.activity);
        layGeral.setOrientation(LinearLayout.VERTICAL);
        layGeral.setBackgroundResource(R2.drawable.bs_list_selector);
        layGeral.setPadding(dp, dp, dp, dp);

        LinearLayout.LayoutParams lpLinhaDesc = WsParamsUtils.matchMatch(0.80F);
        LinearLayout.LayoutParams lpLinhaValor = WsParamsUtils.matchMatch(0.30F);
        if (!(WsAndroidViewConfiguration.isTablet())) {
            lpLinhaDesc = WsParamsUtils.wrapMatch(0.0F);
            lpLinhaValor = WsParamsUtils.matchMatch(0.0F);
        }

        WsLinearLayout layLinha = new WsLinearLayout(this.activity);
        layLinha.setOrientation(LinearLayout.HORIZONTAL);
        holder.imgViewParceiro = new ImageView(this.activity);
        holder.imgViewParceiro.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int dp60 = WsAndroidViewConfiguration.calculaPixels(60);
        holder.imgViewParceiro.setLayoutParams(new LinearLayout.LayoutParams(dp60, dp60));
        layLinha.addView(holder.imgViewParceiro);

        WsLinearLayout layCliente = new WsLinearLayout(this.activity);
        layCliente.setLayoutParams(WsParamsUtils.matchWrap(1F));
        layCliente.setOrientation(LinearLayout.VERTICAL);
        layCliente.setPadding(this.dpi(5), this.dpi(5), this.dpi(5), this.dpi(5));
        layLinha.addView(layCliente);

        holder.lblMatriculaRazaoSocial = new WsLabel(this.activity);
        holder.lblMatriculaRazaoSocial.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        holder.lblMatriculaRazaoSocial.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        layCliente.addView(holder.lblMatriculaRazaoSocial);

        holder.lblNomeFantasia = new WsLabel(this.activity);
        holder.lblNomeFantasia.setTextColor(textColor);
        holder.lblNomeFantasia.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        layCliente.addView(holder.lblNomeFantasia);

        layGeral.addView(layLinha);
        layGeral.addView(WsAndroidViewUtil.getSeparatorV(activity, 1, Color.LTGRAY));


        WsLinearLayout layLinha1 = new WsLinearLayout(this.activity);
        layLinha1.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        layLinha1.setOrientation(LinearLayout.HORIZONTAL);
        layLinha1.setPadding(0, 0, 0, 5);

        WsLinearLayout layColuna1 = new WsLinearLayout(this.activity);
        layColuna1.setLayoutParams(WsParamsUtils.matchWrap(0.30F));
        layColuna1.setOrientation(LinearLayout.VERTICAL);

        WsLinearLayout layLinhaQtdTitulos = new WsLinearLayout(this.activity);
        layLinhaQtdTitulos.setLayoutParams(WsParamsUtils.matchWrap(0.50F));

        WsLabel lblQtdTitulos = new WsLabel(this.activity, "standard.financeiro.qtd.titulos", true);
        lblQtdTitulos.setTypeface(null, Typeface.NORMAL);
        lblQtdTitulos.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        lblQtdTitulos.setPadding(5, 0, 0, 0);
        layLinhaQtdTitulos.addView(lblQtdTitulos, lpLinhaDesc);

        holder.lblQtdTitulos = new WsLabel(this.activity);
        holder.lblQtdTitulos.setTypeface(null, Typeface.NORMAL);
        holder.lblQtdTitulos.setPadding(5, 0, 5, 0);
        holder.lblQtdTitulos.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        layLinhaQtdTitulos.addView(holder.lblQtdTitulos, lpLinhaValor);
        layColuna1.addView(layLinhaQtdTitulos, WsParamsUtils.MATCH_WRAP);

        // The date caption text comes from the activity instead of a fixed resource key.
        WsLabel lblUltimoPagamento = new WsLabel(this.activity, this.activity.getLabelCampoData(), true);
        lblUltimoPagamento.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        lblUltimoPagamento.setTypeface(null, Typeface.NORMAL);
        lblUltimoPagamento.setPadding(5, 0, 0, 0);
        layColuna1.addView(lblUltimoPagamento, lpLinhaDesc);

        holder.lblUltimoPagamento = new WsLabel(this.activity);
        holder.lblUltimoPagamento.setTypeface(null, Typeface.NORMAL);
        holder.lblUltimoPagamento.setPadding(5, 0, 10, 0);
        holder.lblUltimoPagamento.setGravity(Gravity.LEFT);
        holder.lblUltimoPagamento.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        layColuna1.addView(holder.lblUltimoPagamento, WsParamsUtils.MATCH_WRAP);

        WsLinearLayout layColuna2 = new WsLinearLayout(this.activity);
        layColuna2.setLayoutParams(WsParamsUtils.matchWrap(0.30F));

        WsLabel lblValor = new WsLabel(this.activity, "standard.financeiro.valor.total", true);
        lblValor.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        lblValor.setTypeface(null, Typeface.NORMAL);
        lblValor.setPadding(5, 0, 0, 0);

        holder.lblValorFinal = new WsLabel(this.activity);
        holder.lblValorFinal.setTypeface(null, Typeface.NORMAL);
        holder.lblValorFinal.setPadding(5, 0, 10, 0);
        holder.lblValorFinal.setGravity(Gravity.RIGHT);
        holder.lblValorFinal.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

        WsLinearLayout layLinhaValor = new WsLinearLayout(this.activity);
        layLinhaValor.setLayoutParams(WsParamsUtils.matchWrap(0.50F));
        layLinhaValor.addView(lblValor, lpLinhaDesc);
        // Caption and value both use lpLinhaDesc here, so on tablets each one takes the 0.80
        // weight.
        layLinhaValor.addView(holder.lblValorFinal, lpLinhaDesc);

        layColuna2.addView(layLinhaValor);

        layLinha1.addView(layColuna1);
        layLinha1.addView(layColuna2);

        layGeral.addView(layLinha1);

        return layGeral;
    }

    private int dpi(int value) {
        // Hands the unit conversion to the shared view configuration and truncates the result to
        // an int.
        return (int) WsAndroidViewConfiguration.calculaPixelsToDpi(this.activity, value);
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        FinanceiroTituloTO tituloTO = this.items.get(position);
        ViewHolder holder;
        // Builds a fresh row only when the list offers no recycled view. A recycled row must have
        // been made here, because its tag is cast straight to ViewHolder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = this.getLayout(holder);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.lblMatriculaRazaoSocial.setText(tituloTO.getDescricao());
        holder.lblNomeFantasia.setText(tituloTO.getClienteNomeFantasia());
        byte[] img = tituloTO.getImgCliente();
        // Decodes the client's image bytes when present; otherwise a generic person icon is shown.
        if (img != null)
            holder.imgViewParceiro.setImageBitmap(BitmapFactory.decodeByteArray(img, 0, img.length));
        else
            holder.imgViewParceiro.setImageDrawable(this.activity.getResources().getDrawable(R2.drawable.ic_mono_pessoa));

        TituloTO titulo = tituloTO.getTitulo();
        holder.lblQtdTitulos.setText(DecimalUtils.formatar(tituloTO.getQuantidadeTitulos(), 3));

        String dataVencimento = null;

        // The date depends on the adapter's title group. Vencidos, a vencer and pagos each read
        // their own preformatted date getter from the title. The credit group formats the due date
        // itself. Any other group leaves the label empty through null text.
        if (EGrupoFinanceiroTitulo.TITULOS_VENCIDOS == this.grupoTitulos) {
            dataVencimento = titulo.getDataVencimentoTituloVencido();
        } else if (EGrupoFinanceiroTitulo.TITULOS_A_VENCER == this.grupoTitulos) {
            dataVencimento = titulo.getDataVencimentoTituloAVencer();
        } else if (EGrupoFinanceiroTitulo.TITULOS_PAGOS == this.grupoTitulos) {
            dataVencimento = titulo.getDataVencimentoTituloPagos();
        } else if (EGrupoFinanceiroTitulo.TITULOS_CREDITO == this.grupoTitulos) {
            dataVencimento = DateUtil.dateToString(titulo.getDataVencimento());
        }
        holder.lblUltimoPagamento.setText(dataVencimento);


        holder.lblValorFinal.setText(DecimalUtils.formatar(tituloTO.getValorFinal(), 1, true));
        convertView.invalidate();
        return convertView;
    }

    public Filter getFilter() {
        return this.filtro;
    }

    /**
     * Uppercases first, then maps accented capital letters, Ç, Ý, Ÿ and Ñ to their plain letters,
     * so text and queries compare without case or accents. For example, "José" becomes "JOSE".
     * Null input gives null.
     */
    public String removeAcentos(String string) {
        return string == null ? null : string.toUpperCase()
                .replace('Â', 'A')
                .replace('À', 'A')
                .replace('Á', 'A')
                .replace('Ä', 'A')
                .replace('Ã', 'A')
                .replace('Ê', 'E')
                .replace('È', 'E')
                .replace('É', 'E')
                .replace('Ë', 'E')
                .replace('Î', 'I')
                .replace('Í', 'I')
                .replace('Ì', 'I')
                .replace('Ï', 'I')
                .replace('Ô', 'O')
                .replace('Õ', 'O')
                .replace('Ò', 'O')
                .replace('Ó', 'O')
                .replace('Ö', 'O')
                .replace('Û', 'U')
                .replace('Ù', 'U')
                .replace('Ú', 'U')
                .replace('Ü', 'U')
                .replace('Ç', 'C')
                .replace('Ý', 'Y')
                .replace('Ÿ', 'Y')
                .replace('Ñ', 'N');
    }

    /**
     * Runs the text search. Android calls performFiltering off the UI thread to build the result
     * from the full list, then calls publishResults on the UI thread, which makes the result the
     * displayed list and refreshes.
     */
    public class ClienteFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // A blank query (null, empty or whitespace only) restores the whole list.
            if (StringUtils.isBlank(constraint)) {
                results.count = itemsTodos.size();
                results.values = itemsTodos;
            } else {
                List<FinanceiroTituloTO> itensFiltrados = new ArrayList<FinanceiroTituloTO>();

                for (FinanceiroTituloTO parceiro : itemsTodos) {

                    // An item matches when its description or trade name contains the query after
                    // both are normalized. For example, the query "jose" becomes "JOSE", and "José
                    // Souza" becomes "JOSE SOUZA", so it matches. A null description or name never
                    // matches on that field.
                    if (StringUtils.contains(removeAcentos(parceiro.getDescricao()), removeAcentos(constraint.toString()))
                            || StringUtils.contains(removeAcentos(parceiro.getClienteNomeFantasia()), removeAcentos(constraint.toString()))) {
                        itensFiltrados.add(parceiro);
                    }
                }

                results.count = itensFiltrados.size();
                results.values = itensFiltrados;
            }

            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces only the displayed list and leaves itemsTodos intact for later searches.
            items = (List<FinanceiroTituloTO>) results.values;
            notifyDataSetChanged();
        }
    }

}
