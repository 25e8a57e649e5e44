/*
 * Shows a trip's expenses as a scrolling list whose rows are built in code, and forwards taps to
 * the owning listing activity. The activity pushes data in through atualizarLista, which swaps the
 * inner adapter's list and refreshes; removerDespesa drops one entry by primary key. A tap asks
 * the activity to open the expense dialog for that row's key, and a long press asks it to remove
 * that expense. The list view and its adapter share the same despesas list, so the click listeners
 * read positions from the list the rows were drawn from.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemdespesa;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.viagem.api.to.ViagemDespesaTO;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.ArrayList;
import java.util.List;

public class ViagemDespesaListView extends ListView implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener
{
    /**
     * The constructor's Context, cast; it receives the click callbacks and is the context every
     * row widget is created with.
     */
    private ViagemDespesaListagemActivity activity;
    private ViagemDespesaAdapter adapter;

    /**
     * The context must be a ViagemDespesaListagemActivity, otherwise the cast below throws
     * ClassCastException.
     */
    public ViagemDespesaListView(final Context context)
    {
        super(context);

        this.activity = (ViagemDespesaListagemActivity) context;
        // Created only after activity is assigned, because the adapter's constructor hands
        // activity to ArrayAdapter and would otherwise pass null.
        adapter = new ViagemDespesaAdapter();
        setAdapter(adapter);
        // The cache color hint matches the screen background color from the shared view
        // configuration.
        setCacheColorHint(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        setLayoutParams(new AbsListView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnItemClickListener(this);

        setOnItemLongClickListener(this);
        setFastScrollEnabled(true);
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show in
     * the rows and removerDespesa removes from the caller's list. The list must support remove,
     * and passing null makes getCount throw NullPointerException.
     */
    public void atualizarLista(final List<ViagemDespesaTO> despesas)
    {
        adapter.despesas = despesas;
        adapter.notifyDataSetChanged();
    }

    /**
     * Looks the row up by primary key through the String overload of getPosition. When nothing
     * matches it gets -1 and leaves the list unchanged, but the view is refreshed in either case.
     */
    public void removerDespesa(String idViagemDespesa)
    {
        int pos = adapter.getPosition(idViagemDespesa);
        if (pos >= 0)
        {
            adapter.despesas.remove(pos);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the expense dialog for the tapped row's key. Any exception from the lookup or the
     * dialog goes to AndroidExceptionHandler instead of escaping the click callback.
     */
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
    {
        try
        {
            activity.abrirDialogViagemDespesa(adapter.despesas.get(position).getPk());
        }
        catch (Exception e)
        {
            AndroidExceptionHandler.handle(e);
        }
    }

    /**
     * Returns true so the long press is consumed and no regular click follows. This method does
     * not change the list; the activity asks for confirmation before removing.
     */
    public boolean onItemLongClick(final AdapterView<?> parent, final View view, final int position, final long id)
    {
        ViagemDespesaTO despesa = adapter.getItem(position);
        activity.removerViagemDespesa(despesa.getPk());

        return true;
    }

    /**
     * Keeps its rows in its own despesas list instead of ArrayAdapter's internal storage. getItem,
     * getCount and getView are overridden to read that list, and getView does not use the layout
     * resource passed to super.
     */
    private class ViagemDespesaAdapter extends ArrayAdapter<ViagemDespesaTO>
    {
        /**
         * Starts empty so the list shows no rows before atualizarLista replaces it wholesale.
         */
        private List<ViagemDespesaTO> despesas = new ArrayList<ViagemDespesaTO>();

        public ViagemDespesaAdapter()
        {
            super(ViagemDespesaListView.this.activity, android.R.layout.simple_dropdown_item_1line);
        }

        /**
         * Reuses a recycled row when one is offered. The holder created first is kept only for a
         * new row; a recycled row gets its own holder back from the view tag. Every call rewrites
         * all seven value labels, so nothing from the row's previous expense remains. Position 3,
         * for example, shows despesas.get(3).
         */
        public View getView(final int position, final View convertView, final ViewGroup parent)
        {
            ViagemDespesaTO despesa = despesas.get(position);
            ViewHolder viewHolder = new ViewHolder();

            View view;
            // For a new row, the layout is built once and its seven value labels are cached in the
            // tag, so recycled rows skip findViewById.
            if (convertView == null)
            {
                view = getLayout();

                viewHolder.lblData = (WsLabel) view.findViewById(ViewHolder.ID_DATA);
                viewHolder.lblTipoDespesa = (WsLabel) view.findViewById(ViewHolder.ID_TIPO_DESPESA);
                viewHolder.lblNumeroDocumento = (WsLabel) view.findViewById(ViewHolder.ID_NUMERO_DOCUMENTO);
                viewHolder.lblFornecedor = (WsLabel) view.findViewById(ViewHolder.ID_FORNECEDOR);
                viewHolder.lblKm = (WsLabel) view.findViewById(ViewHolder.ID_KM);
                viewHolder.lblQuantidade = (WsLabel) view.findViewById(ViewHolder.ID_QUANTIDADE);
                viewHolder.lblValor = (WsLabel) view.findViewById(ViewHolder.ID_VALOR);

                view.setTag(viewHolder);
            }
            else
            {
                view = convertView;
                viewHolder = (ViewHolder) view.getTag();
            }

            viewHolder.lblData.setText(DateUtil.dateToString(despesa.getData()));
            viewHolder.lblTipoDespesa.setText(despesa.getDescricaoTipoDespesa());
            viewHolder.lblNumeroDocumento.setText(despesa.getNumeroDocumento());
            viewHolder.lblFornecedor.setText(despesa.getFornecedor());
            viewHolder.lblKm.setText(DecimalUtils.formatar(despesa.getKm(), 3));
            viewHolder.lblQuantidade.setText(DecimalUtils.formatar(despesa.getQuantidade(), 3));
            viewHolder.lblValor.setText(DecimalUtils.formatar(despesa.getValor(), 1,
                    true));

            return view;
        }

        public ViagemDespesaTO getItem(final int position)
        {
            return despesas.get(position);
        }

        public int getCount()
        {
            return despesas.size();
        }

        /**
         * Overrides ArrayAdapter's lookup and matches on primary key, not object identity: another
         * instance with the same key is found. Returns the first matching index, or -1.
         */
        public int getPosition(final ViagemDespesaTO viagemDespesa)
        {
            int index = 0;
            for (final ViagemDespesaTO despesa : despesas)
            {
                if (despesa.getPk().equals(viagemDespesa.getPk()))
                {
                    return index;
                }
                index++;
            }
            return -1;
        }

        /**
         * Same scan, but with a bare key string. For keys "a", "b", "c" and the argument "b" it
         * returns 1. With duplicate keys the first match wins. It calls getPk().equals, so an
         * entry with a null key throws NullPointerException.
         */
        public int getPosition(String idViagemDespesa)
        {
            int index = 0;
            for (final ViagemDespesaTO despesa : despesas)
            {
                if (despesa.getPk().equals(idViagemDespesa))
                {
                    return index;
                }
                index++;
            }
            return -1;
        }

        /**
         * Builds one row in code as five stacked horizontal lines, each a caption label followed
         * by a value label. Only the value labels get ViewHolder ids, which getView uses to find
         * them. Lines three and five split into a left-aligned half and a right-aligned half of
         * weight 1 each. They are also the only lines that fill the parent's width.
         */
        private View getLayout()
        {
            //Layout principal
            WsLinearLayout layPrincipal = new WsLinearLayout(activity);
            layPrincipal.setOrientation(LinearLayout.VERTICAL);

            //Linha 1
            WsLinearLayout layData = new WsLinearLayout(activity);
            layData.setOrientation(LinearLayout.HORIZONTAL);

            WsLabel labelData = new WsLabel(activity, "data", true);
            // A right padding of 5 separates each caption from its value; every caption below uses
            // the same padding.
            labelData.setPadding(0, 0, 5, 0);

            WsLabel lblData = new WsLabel(activity);
            // Resets each value label to the normal typeface, whatever WsLabel's default is.
            lblData.setTypeface(null, Typeface.NORMAL);
            lblData.setId(ViewHolder.ID_DATA);

            layData.addView(labelData);
            layData.addView(lblData);

            layPrincipal.addView(layData, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT, 0f));

            //Linha 2
            WsLinearLayout layTipoDespesa = new WsLinearLayout(activity);
            layTipoDespesa.setOrientation(LinearLayout.HORIZONTAL);

            WsLabel labelTipoDespesa = new WsLabel(activity, "standard.viagem.tipo.despesa", true);
            labelTipoDespesa.setPadding(0, 0, 5, 0);

            WsLabel lblTipoDespesa = new WsLabel(activity);
            lblTipoDespesa.setTypeface(null, Typeface.NORMAL);
            lblTipoDespesa.setId(ViewHolder.ID_TIPO_DESPESA);

            layTipoDespesa.addView(labelTipoDespesa);
            layTipoDespesa.addView(lblTipoDespesa);

            layPrincipal.addView(layTipoDespesa, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT, 0f));

            //Linha 3
            WsLinearLayout layDocumentoEKm = new WsLinearLayout(activity);
            layDocumentoEKm.setOrientation(LinearLayout.HORIZONTAL);

            WsLinearLayout layNumeroDocumento = new WsLinearLayout(activity);
            layNumeroDocumento.setOrientation(LinearLayout.HORIZONTAL);
            layNumeroDocumento.setGravity(Gravity.LEFT);

            WsLabel labelNumeroDocumento = new WsLabel(activity, "numero.documento.abreviado", true);
            labelNumeroDocumento.setPadding(0, 0, 5, 0);

            WsLabel lblNumeroDocumento = new WsLabel(activity);
            lblNumeroDocumento.setTypeface(null, Typeface.NORMAL);
            lblNumeroDocumento.setId(ViewHolder.ID_NUMERO_DOCUMENTO);

            layNumeroDocumento.addView(labelNumeroDocumento);
            layNumeroDocumento.addView(lblNumeroDocumento);
            // Giving both halves weight 1 splits this line's spare width equally between document
            // number and km.
            layDocumentoEKm.addView(layNumeroDocumento, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT, 1f));

            WsLinearLayout layKm = new WsLinearLayout(activity);
            layKm.setOrientation(LinearLayout.HORIZONTAL);
            layKm.setGravity(Gravity.RIGHT);

            WsLabel labelKm = new WsLabel(activity, "km", true);
            labelKm.setPadding(0, 0, 5, 0);

            WsLabel lblKm = new WsLabel(activity);
            lblKm.setTypeface(null, Typeface.NORMAL);
            lblKm.setId(ViewHolder.ID_KM);

            layKm.addView(labelKm);
            layKm.addView(lblKm);
            layDocumentoEKm.addView(layKm, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT, 1f));

            // FILL_PARENT width gives the weighted halves spare width to share; line five is added
            // the same way.
            layPrincipal.addView(layDocumentoEKm, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
                    LayoutParams.WRAP_CONTENT, 0f));

            //Linha 4
            WsLinearLayout layFornecedor = new WsLinearLayout(activity);
            layFornecedor.setOrientation(LinearLayout.HORIZONTAL);

            WsLabel labelFornecedor = new WsLabel(activity, "fornecedor", true);
            labelFornecedor.setPadding(0, 0, 5, 0);

            WsLabel lblFornecedor = new WsLabel(activity);
            lblFornecedor.setTypeface(null, Typeface.NORMAL);
            lblFornecedor.setId(ViewHolder.ID_FORNECEDOR);

            layFornecedor.addView(labelFornecedor);
            layFornecedor.addView(lblFornecedor);

            layPrincipal.addView(layFornecedor, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT, 0f));

            //Linha 5
            WsLinearLayout layQuantidadeEValor = new WsLinearLayout(activity);
            layQuantidadeEValor.setOrientation(LinearLayout.HORIZONTAL);

            WsLinearLayout layQuantidade = new WsLinearLayout(activity);
            layQuantidade.setOrientation(LinearLayout.HORIZONTAL);
            layQuantidade.setGravity(Gravity.LEFT);

            WsLabel labelQuantidade = new WsLabel(activity, "quantidade", true);
            labelQuantidade.setPadding(0, 0, 5, 0);

            WsLabel lblQuantidade = new WsLabel(activity);
            lblQuantidade.setTypeface(null, Typeface.NORMAL);
            lblQuantidade.setId(ViewHolder.ID_QUANTIDADE);

            layQuantidade.addView(labelQuantidade);
            layQuantidade.addView(lblQuantidade);
            layQuantidadeEValor.addView(layQuantidade, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT, 1f));

            WsLinearLayout layValor = new WsLinearLayout(activity);
            layValor.setOrientation(LinearLayout.HORIZONTAL);
            layValor.setGravity(Gravity.RIGHT);

            WsLabel labelValor = new WsLabel(activity, "sim3g.commons.valor", true);
            labelValor.setPadding(0, 0, 5, 0);

            WsLabel lblValor = new WsLabel(activity);
            lblValor.setTypeface(null, Typeface.NORMAL);
            lblValor.setId(ViewHolder.ID_VALOR);

            layValor.addView(labelValor);
            layValor.addView(lblValor);
            layQuantidadeEValor.addView(layValor, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT, 1f));

            layPrincipal.addView(layQuantidadeEValor, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
                    LayoutParams.WRAP_CONTENT, 0f));

            return layPrincipal;
        }

        /**
         * Holds one row's value labels. The ids 0 to 6 need only be unique inside a row, because
         * findViewById searches just the row that getLayout built.
         */
        private class ViewHolder
        {
            public static final int ID_DATA = 0;
            public static final int ID_TIPO_DESPESA = 1;
            public static final int ID_NUMERO_DOCUMENTO = 2;
            public static final int ID_FORNECEDOR = 3;
            public static final int ID_KM = 4;
            public static final int ID_QUANTIDADE = 5;
            public static final int ID_VALOR = 6;

            WsLabel lblData;
            WsLabel lblTipoDespesa;
            WsLabel lblNumeroDocumento;
            WsLabel lblFornecedor;
            WsLabel lblKm;
            WsLabel lblQuantidade;
            WsLabel lblValor;
        }
    }
}
