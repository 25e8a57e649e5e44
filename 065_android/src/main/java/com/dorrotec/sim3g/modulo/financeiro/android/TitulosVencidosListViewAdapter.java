/*
 * Adapter that turns each FinanceiroTituloTO into a list row for the ListView built by
 * FinanceiroFrame. The row is a due-date line followed by a right-aligned value line. The tipo
 * given at construction picks which amount is shown and whether days overdue are appended. getView
 * builds new views on every call, and getCount reads the size of the list kept in the field.
 */
package com.dorrotec.sim3g.modulo.financeiro.android;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroTituloTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.TituloTO;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @description ListViewAdapter - usado para a classe FinanceiroFrame
 */
public class TitulosVencidosListViewAdapter extends ArrayAdapter<FinanceiroTituloTO> {

    private ArrayList<FinanceiroTituloTO> lista;
    private Context context;
    /**
     * Category code compared against FinanceiroActivity.VENCIDOS, AVENCER, PAGOS and CREDITO.
     */
    private int tipo;

    public TitulosVencidosListViewAdapter(Context context, int textViewResourceId, List<FinanceiroTituloTO> listaTO, int _tipo) {
        super(context, textViewResourceId, listaTO);
        // The cast requires the caller to pass an ArrayList; FinanceiroFrame passes one.
        this.lista = (ArrayList<FinanceiroTituloTO>) listaTO;
        this.context = context;
        this.tipo = _tipo;
    }

    @Override
    public int getCount() {
        // Counts the stored list, the same object handed to the ArrayAdapter constructor.
        return lista.size();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        /** Layout principal (vertical) */
        LinearLayout linha = new LinearLayout(context);
        linha.setOrientation(LinearLayout.VERTICAL);

        /** layout direita */
        LinearLayout layLinha = new LinearLayout(context);
        ViewGroup.LayoutParams lpLayLinha = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layLinha.setLayoutParams(lpLayLinha);
        layLinha.setOrientation(LinearLayout.VERTICAL);
        // Right gravity pushes the value label to the right edge of the row.
        layLinha.setGravity(Gravity.RIGHT);

        /** Label para o valor */
        StringBuffer textoValor = new StringBuffer();
        FinanceiroTituloTO fTitulo = lista.get(position);
        TituloTO titulo = fTitulo.getTitulo();
        if ((lista != null) && (lista.size() > 0)) {
            // VENCIDOS and AVENCER rows show the final value. Every other type, such as PAGOS or
            // CREDITO, shows the title's original value.
            textoValor.append(DecimalUtils.formatar(
                    ((tipo == FinanceiroActivity.VENCIDOS) || (tipo == FinanceiroActivity.AVENCER)) ? fTitulo.getValorFinal() : titulo.getValorOriginal(), 1, true));
        }
        WsLabel lblValor = new WsLabel(context, textoValor.toString());
        ViewGroup.LayoutParams lpValorTitulo = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lblValor.setLayoutParams(lpValorTitulo);

        /** layout esquerda*/
        LinearLayout layLinha2 = new LinearLayout(context);
        ViewGroup.LayoutParams lpLayLinha2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layLinha2.setLayoutParams(lpLayLinha2);
        layLinha2.setOrientation(LinearLayout.HORIZONTAL);

        // The label text is a fixed literal, not read from AppMessages.
        WsLabel lblVenc = new WsLabel(context, "Vecto: ");
        ViewGroup.LayoutParams lpVenc = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lblVenc.setLayoutParams(lpVenc);

        StringBuffer textoVencimento = new StringBuffer();
        if ((lista != null) && (lista.size() > 0)) {
            textoVencimento.append(DateUtil.dateToString(titulo.getDataVencimento()));
        }
        // Only overdue titles get a suffix. For example, if calculaDiferencaEntreDatas returns 5,
        // the text becomes the due date followed by " (5 dias)".
        if (tipo == FinanceiroActivity.VENCIDOS) {
            textoVencimento.append(" (");
            textoVencimento.append(DateUtil.calculaDiferencaEntreDatas(new Date(), titulo.getDataVencimento()));
            textoVencimento.append(" dias)");
        }
        WsLabel txtVenc = new WsLabel(context, textoVencimento.toString());
        ViewGroup.LayoutParams lpTxtVenc = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        txtVenc.setLayoutParams(lpTxtVenc);
        txtVenc.setTypeface(null, Typeface.NORMAL);

        // A 5-pixel bottom padding separates consecutive rows.
        linha.setPadding(0, 0, 0, 5);

        layLinha.addView(lblValor);
        layLinha2.addView(lblVenc);
        layLinha2.addView(txtVenc);

        // Adding order sets the layout: the due-date line sits above the value line.
        linha.addView(layLinha2);
        linha.addView(layLinha);

        return linha;
    }

}
