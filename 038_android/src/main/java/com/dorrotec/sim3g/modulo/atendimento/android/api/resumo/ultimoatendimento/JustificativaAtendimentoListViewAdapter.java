/*
 * Supplies list rows for justificativa records, each row showing the record's tipo above its
 * observacao, both with the same icon on the left. The row count and row content come from the
 * adapter's own lista field, so a list passed to setLista changes what getCount and getView
 * return.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api.resumo.ultimoatendimento;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.JustificativaAtendimentoTO;

import java.util.List;

public class JustificativaAtendimentoListViewAdapter extends ArrayAdapter<JustificativaAtendimentoTO> {

    private List<JustificativaAtendimentoTO> lista;
    private Context context;

    public JustificativaAtendimentoListViewAdapter(Context context, int textViewResourceId, List<JustificativaAtendimentoTO> objects) {
        super(context, textViewResourceId, objects);
        this.lista = objects;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The row count follows lista, so an empty list shows no rows.
        return lista.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Builds a new row on every call and never reuses convertView; the outer layout wraps a
        // vertical one that stacks the two labels.
        ViewGroup linha = new LinearLayout(context);
        LinearLayout layLinha = new LinearLayout(context);
        layLinha.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        layLinha.setOrientation(LinearLayout.VERTICAL);

        //LAYOUT TIPO
        TextView lblTipo = new TextView(context);
        // The drawable arguments are left, top, right and bottom; only the left one is set, and 0
        // leaves the other slots empty.
        lblTipo.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.atendimentonovo_justificar,0,0,0);
        lblTipo.setText(lista.get(position).getTipo());
        lblTipo.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
        lblTipo.setTextSize(16);
        
        //LAYOUT OBSERVACAO
        TextView lblObservacao = new TextView(context);
        lblObservacao.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.atendimentonovo_justificar,0,0,0);
        lblObservacao.setText(lista.get(position).getObservacao());
        lblObservacao.setTextColor(Color.DKGRAY);
        lblObservacao.setTextSize(16);


        layLinha.addView(lblTipo);
        layLinha.addView(lblObservacao);

        linha.addView(layLinha);

        return linha;
    }

	/**
	 * @return the lista
	 */
	public List<JustificativaAtendimentoTO> getLista() {
		return lista;
	}

	/**
	 * @param lista the lista to set
	 */
	public void setLista(List<JustificativaAtendimentoTO> lista) {
		// Only swaps the reference; redrawing the list is left to the caller.
		this.lista = lista;
	}

}
