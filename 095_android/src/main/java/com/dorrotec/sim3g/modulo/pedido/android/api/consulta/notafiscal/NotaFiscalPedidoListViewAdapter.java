/*
 * Builds a flat list of ready-made row views for notas fiscais grouped by client and then by
 * location, and hands those views straight to a ListView. setDados takes a three-level map keyed
 * by client, then location, then nota fiscal. criarListaNotaFiscal walks it in map order and adds,
 * for each client, a header, a separator bar and, per location, a location label followed by one
 * row per nota fiscal. The client totals come from the resumoValores map given to the constructor:
 * the loop copies the matching entry into the valorTotal and quantidadeTotalNotaFiscal fields just
 * before getViewCliente reads them. Rows are built once per setDados call and returned as they
 * are, never recycled.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.notafiscal;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.modulo.pedido.api.NotaFiscalResumoValoresTO;
import com.dorrotec.sim3g.modulo.pedido.api.NotaFiscalTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class NotaFiscalPedidoListViewAdapter extends ArrayAdapter<View> {

    /**
     * Rows in display order; only assigned in setDados, so getCount, getItem and getView need
     * setDados to have run first.
     */
    private List<View> list;
    /**
     * Per-client totals keyed by the same strings as the outer map passed to setDados; the
     * constructor stores the caller's map reference.
     */
    private Map<String, NotaFiscalResumoValoresTO> resumoValores;
    /**
     * Totals of the client whose header is being built: written by criarListaNotaFiscal and read
     * by getViewCliente, both starting at zero. When no resumoValores key matches a client, the
     * values left by the previous client (or zero for the first) are shown.
     */
    private BigDecimal quantidadeTotalNotaFiscal;
    private BigDecimal valorTotal;
    /**
     * Separator bar that every getViewCliente call replaces; criarListaNotaFiscal adds it right
     * after building the header, so each client gets its own bar instance.
     */
    private LinearLayout laySeparator;

    @SuppressWarnings("deprecation")
    public NotaFiscalPedidoListViewAdapter(Context context, Map<String, NotaFiscalResumoValoresTO> resumoValores) {
        // Rows come from the overridden getCount, getItem and getView, not from the layout
        // resource given to the superclass.
        super(context, android.R.layout.simple_list_item_1);

        this.resumoValores = resumoValores;
        this.quantidadeTotalNotaFiscal = DecimalUtils.zero();
        this.valorTotal = DecimalUtils.zero();

    }

    /**
     * Counts every row kind together: headers, separators, location labels and nota fiscal rows.
     */
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getItem(int position) {
        return list.get(position);
    }

    /**
     * Rebuilds the whole row list from itens and then signals both a data change and an
     * invalidation to attached observers. Every client map and every location map must be
     * non-empty, because headers read the first element of each.
     */
    public void setDados(Map<String, Map<String, Map<String, NotaFiscalTO>>> itens) {
        this.list = null;

        /* organizar itens */
        list = criarListaNotaFiscal(itens);

        /* notificar dados do adapter */
        notifyDataSetChanged();
        notifyDataSetInvalidated();

    }

    /**
     * convertView is ignored and the stored view for the position is returned, so each row keeps
     * its own view instance.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = list.get(position);
        return view;
    }

    /**
     * Row order follows the iteration order of the given maps. The client name shown in the header
     * comes from the first nota fiscal of the client's first location. The result is assigned to
     * the list field inside this method as well as returned.
     */
    private List<View> criarListaNotaFiscal(Map<String, Map<String, Map<String, NotaFiscalTO>>> itens) {
        list = new ArrayList<View>(0);

        for (Entry<String, Map<String, Map<String, NotaFiscalTO>>> entryCliente : itens.entrySet()) {
            String keyCliente = entryCliente.getKey();
            Map<String, Map<String, NotaFiscalTO>> mapCliente = entryCliente.getValue();

            // Scans every summary key for the client key; map keys are unique, so at most one
            // entry matches.
            for (Entry<String, NotaFiscalResumoValoresTO> entryResumo : resumoValores.entrySet()) {
                String keyResumo = entryResumo.getKey();

                if (keyResumo.equals(keyCliente)) {
                    valorTotal = entryResumo.getValue().getValorTotalNotaFiscal();
                    quantidadeTotalNotaFiscal = entryResumo.getValue().getQuantidadeTotalNotaFiscal();
                }
            }

            /* inserir label Cliente */
            list.add(getViewCliente(mapCliente.values().iterator().next().values().iterator().next().getCliente()));
            /* inserir separador */
            list.add(laySeparator);

            // Each location gets a label taken from its first nota fiscal, followed by one row per
            // nota fiscal in that location.
            for (Entry<String, Map<String, NotaFiscalTO>> entryLocal : mapCliente.entrySet()) {
                Map<String, NotaFiscalTO> mapLocal = entryLocal.getValue();

                /* inserir label do Local */
                list.add(getViewLocal(mapLocal.values().iterator().next().getLocal()));

                for (Entry<String, NotaFiscalTO> entryNotaFiscal : mapLocal.entrySet()) {
                    NotaFiscalTO notaFiscal = entryNotaFiscal.getValue();

                    list.add(getViewNotaFiscal(notaFiscal));
                }
            }

        }

        return list;
    }

    /**
     * Builds the client header: a person icon beside two stacked labels, the client name and a
     * summary of the formatted valorTotal, " - ", and a message filled with
     * quantidadeTotalNotaFiscal. It also creates a new laySeparator, an empty bar whose 2-pixel
     * bottom padding gives it its height, in the same blue as the client name.
     */
    private View getViewCliente(String cliente) {
        LinearLayout layCliente;
        LinearLayout lytTextos;
        WsLabel lblCliente;
        WsLabel txtCliente;
        ImageView image;
        LinearLayout lytImagem;
        // 7 dp converted to pixels for the current screen density, used as the inner padding of
        // the header cell.
        int padding = (int) WsAndroidViewConfiguration.calculaPixelsToDpi(getContext(), 7);

        /* separador */
        laySeparator = new LinearLayout(getContext());
        laySeparator.setPadding(0, 0, 0, 2);
        laySeparator.setBackgroundColor(Color.rgb(0x33, 0xb5, 0xe5));
        /* celula */
        LinearLayout layCelula = new LinearLayout(getContext());
        layCelula.setOrientation(LinearLayout.VERTICAL);
        // Row ids differ by kind: 111 for client headers, 222 for location labels and 333 for nota
        // fiscal rows.
        layCelula.setId(111);
        layCelula.setPadding(padding, padding, padding, padding);
        layCelula.setBackgroundColor(Color.rgb(0xf5, 0xf5, 0xf5));

        /* layout da label cliente */
        layCliente = new LinearLayout(getContext());
        layCliente.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        layCliente.setOrientation(LinearLayout.HORIZONTAL);
        lytImagem = new LinearLayout(getContext());
        lytImagem.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        lytImagem.setOrientation(LinearLayout.VERTICAL);
        lytImagem.setGravity(Gravity.CENTER_VERTICAL);

        image = new ImageView(getContext());
        // This top padding is 5 raw pixels, not converted from dp like the cell padding.
        image.setPadding(0, 5, 0, 0);
        image.setImageResource(R2.drawable.ic_mono_blue_pessoa);
        lytImagem.addView(image);

        lytTextos = new LinearLayout(getContext());
        lytTextos.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        lytTextos.setOrientation(LinearLayout.VERTICAL);

        /* label cliente */
        lblCliente = new WsLabel(getContext(), cliente);
        lblCliente.setTextSize(20f);
        lblCliente.setTextColor(Color.rgb(0x33, 0xb5, 0xe5));
        /* label resumo */
        StringBuffer aux;
        aux = new StringBuffer();
        aux.append(DecimalUtils.formatar(valorTotal, 1, true));
        aux.append(" - ");
        aux.append(AppMessages.get("pedido.consulta.group.notafiscal", quantidadeTotalNotaFiscal));

        txtCliente = new WsLabel(getContext(), aux.toString());
        txtCliente.setTypeface(null, Typeface.NORMAL);
        txtCliente.setTextSize(18f);
        lytTextos.addView(lblCliente);
        lytTextos.addView(txtCliente);

        layCliente.addView(lytImagem);
        layCliente.addView(lytTextos);

        layCelula.addView(layCliente, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        return layCelula;
    }

    /**
     * Builds a one-line location row: an icon followed by the location name at the shared label
     * font size, with the text container filling the remaining width.
     */
    private View getViewLocal(String local) {
        /* celula */
        LinearLayout layCelula = new LinearLayout(getContext());
        layCelula.setOrientation(LinearLayout.HORIZONTAL);
        layCelula.setId(222);
        layCelula.setGravity(Gravity.CENTER_VERTICAL);

        ImageView image = new ImageView(getContext());
        image.setImageResource(R2.drawable.ic_local_parceiro);
        layCelula.addView(image);

        LinearLayout layLocal = new LinearLayout(getContext());
        layLocal.setOrientation(LinearLayout.VERTICAL);
        WsLabel lblLocal = new WsLabel(getContext(), local);
        lblLocal.setPadding(5, 0, 5, 0);
        lblLocal.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
        layLocal.addView(lblLocal);

        layCelula.addView(layLocal, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        return layCelula;
    }

    /**
     * Builds one nota fiscal row from two columns. The left column holds number and series, billed
     * value, cost centre and a hidden id; the right holds emission date, type and the products and
     * items count. The transfer object is set as the row's tag, so code holding the view can read
     * it back.
     */
    private View getViewNotaFiscal(NotaFiscalTO to) {
        LinearLayout layCelula = new LinearLayout(getContext());
        layCelula.setId(333);
        layCelula.setTag(to);

        LinearLayout layCelulaEsquerda = new LinearLayout(getContext());
        layCelulaEsquerda.setOrientation(LinearLayout.VERTICAL);

        LinearLayout layCelulaDireita = new LinearLayout(getContext());
        layCelulaDireita.setOrientation(LinearLayout.VERTICAL);
        /*
         * Linha 1
         */
        StringBuffer aux = new StringBuffer();

        LinearLayout layNumNota = new LinearLayout(getContext());
        layNumNota.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        layNumNota.setOrientation(LinearLayout.HORIZONTAL);
        WsLabel lblNota = new WsLabel(getContext(), "notafiscalproduto.notaFiscal", true);
        String serie = to.getSerieNotaFiscal();

        aux = new StringBuffer();
        aux.append(to.getNumeroNotaFiscal());

        // The series is appended only when present, so a number alone shows as "123456" and with
        // series "A" as "123456 - A".
        if (serie != null) {
            aux.append(" - ");
            aux.append(serie);
        }

        // Caps the text at 17 characters plus "...". Example: "123456 - ABCDEFGHIJKLMN" has 23
        // characters and becomes "123456 - ABCDEFGH...".
        if (aux.length() > 17) {
            aux = new StringBuffer(aux.substring(0, 17) + "...");
        }

        WsLabel txtNota = new WsLabel(getContext());
        txtNota.setTypeface(null, Typeface.NORMAL);
        txtNota.setText(aux.toString());

        // The label fills the row with weight 1 and the value keeps its natural width with weight
        // 0, which pushes the value to the right edge; the value and cost centre rows repeat this
        // layout.
        layNumNota.addView(lblNota, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
        layNumNota.addView(txtNota, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0));

        /*
         * Linha 2
         */
        LinearLayout layValorFaturado = new LinearLayout(getContext());
        layValorFaturado.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        layValorFaturado.setOrientation(LinearLayout.HORIZONTAL);

        WsLabel lblValorFaturado = new WsLabel(getContext(), "label.valor.faturado", true);

        aux = new StringBuffer();
        aux.append(DecimalUtils.formatar(to.getValorFaturado(), 1, true));

        WsLabel txtValorFaturado = new WsLabel(getContext(), aux.toString());
        txtValorFaturado.setTypeface(null, Typeface.NORMAL);

        layValorFaturado.addView(lblValorFaturado, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
        layValorFaturado.addView(txtValorFaturado, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0));

        /*
         * Linha 3
         */
        LinearLayout layCentroCusto = new LinearLayout(getContext());
        layCentroCusto.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        layCentroCusto.setOrientation(LinearLayout.HORIZONTAL);

        WsLabel lblCentroCusto = new WsLabel(getContext(), "label.centro.custo");

        WsLabel txtCentroCusto = new WsLabel(getContext(), to.getDescricaoCentroCusto());
        txtCentroCusto.setTypeface(null, Typeface.NORMAL);

        layCentroCusto.addView(lblCentroCusto, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
        layCentroCusto.addView(txtCentroCusto, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0));

        /*
         * Linha 5
         */
        LinearLayout layData = new LinearLayout(getContext());
        layData.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        layData.setOrientation(LinearLayout.HORIZONTAL);

        WsLabel lblData = new WsLabel(getContext(), "label.data", true);

        aux = new StringBuffer();
        aux.append(DateUtil.dateToString(to.getDataEmissao()));

        WsLabel txtData = new WsLabel(getContext(), aux.toString());
        txtData.setTypeface(null, Typeface.NORMAL);

        layData.addView(lblData, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
        layData.addView(txtData, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0));

        layCelulaDireita.addView(layData);

        LinearLayout layTipo = new LinearLayout(getContext());
        layTipo.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        layTipo.setOrientation(LinearLayout.HORIZONTAL);

        WsLabel lblTipo = new WsLabel(getContext(), "pedido.consulta.form.tipo");
        lblTipo.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));


        // A missing type description shows as an empty label instead of passing null to WsLabel.
        WsLabel txtTipo = new WsLabel(getContext(), (to.getDescricaoTipoNotaFiscal())!= null?to.getDescricaoTipoNotaFiscal():"" );
        txtTipo.setTypeface(null, Typeface.NORMAL);
        // Here the label keeps its natural width and the value takes the remaining space with
        // weight 1, right-aligned, the opposite split from the left-column rows.
        txtTipo.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
        txtTipo.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);

        layTipo.addView(lblTipo);
        layTipo.addView(txtTipo);

        layCelulaDireita.addView(layTipo);
        /*
         * Linha 4
         */
        aux = new StringBuffer();

        // Message filled with the product count and the item quantity formatted with 2 decimals.
        aux.append(AppMessages.get("pedido.group.produtositens", to.getQuantidadeProdutos(),
                DecimalUtils.formatar(to.getQuantidadeItems(), 2)));

        WsLabel lblProdutosItens = new WsLabel(getContext(), aux.toString());
        lblProdutosItens.setTypeface(null, Typeface.NORMAL);
        lblProdutosItens.setGravity(Gravity.RIGHT);
        lblProdutosItens.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
        layCelulaDireita.addView(lblProdutosItens);

        // Hidden view with id 555 that carries the nota fiscal id as text; GONE, so it takes no
        // layout space.
        TextView idNotaFiscal = new TextView(getContext());
        idNotaFiscal.setId(555);
        idNotaFiscal.setText(String.valueOf(to.getIdNotaFiscal()));
        idNotaFiscal.setVisibility(View.GONE);

        layCelulaEsquerda.addView(layNumNota);
        layCelulaEsquerda.addView(layValorFaturado);
        layCelulaEsquerda.addView(layCentroCusto);
        layCelulaEsquerda.addView(idNotaFiscal);

        // 5 dp in pixels, applied as the same padding on all sides of both columns.
        int pad = (int) WsAndroidViewConfiguration.calculaPixelsToDpi(getContext(), 5);

        layCelulaEsquerda.setPadding(pad, pad, pad, pad);
        layCelulaDireita.setPadding(pad, pad, pad, pad);

        /* telas grandes exibem as duas colunas lado a lado */
        if ((getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) > Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            layCelula.setOrientation(LinearLayout.HORIZONTAL);
            layCelula.addView(layCelulaEsquerda, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, .5f));
            layCelula.addView(layCelulaDireita, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, .5f));
        } else {
            layCelula.setOrientation(LinearLayout.VERTICAL);
            layCelula.addView(layCelulaEsquerda, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1));
            layCelula.addView(layCelulaDireita, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1));
        }

        return layCelula;
    }

}
