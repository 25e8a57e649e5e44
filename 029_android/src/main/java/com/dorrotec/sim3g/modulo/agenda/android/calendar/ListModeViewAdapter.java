/*
 * Renders each appointment as a vertical block of four label/value rows: start date and hour, end
 * date and hour, description and agenda type. getView builds a fresh view tree on every call and
 * ignores convertView, so no row view is reused. Holiday entries get a fixed background color and
 * others a selector resource. The list passed in is also the adapter's backing data, and rows are
 * looked up in it by position.
 */
package com.dorrotec.sim3g.modulo.agenda.android.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.dorrotec.R2;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendamentoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;

import java.util.List;

/**
 * Classe utilitaria para a classe view adapter para renderizar itens da listview  
 */

public class ListModeViewAdapter extends ArrayAdapter<AgendamentoTO> {
	private Context context;
	/**
	 * The same list given to the superclass, so positions here agree with the superclass's count
	 * and items.
	 */
	private List<AgendamentoTO> agendamentos;

	public ListModeViewAdapter(Context context, List<AgendamentoTO> agendamentos) {
		// The single-choice layout id only goes to the superclass; getView builds rows in code and
		// never inflates it.
		super(context, android.R.layout.simple_list_item_single_choice,
				agendamentos);
		this.context = context;
		this.agendamentos = agendamentos;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// convertView is not reused; a new row is built on each call.
		View row = getLayoutItem(position);
		
		return row;

	}

	private View getLayoutItem(int position) {
		
		final AgendamentoTO to = agendamentos.get(position);
		
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setGravity(Gravity.CENTER_VERTICAL);
		// Holiday rows get a parsed fixed color; all other rows use a resource background.
		if(to.isFeriado()){
			root.setBackgroundColor(Color.parseColor("#FFA3AB"));
		}
		else
			root.setBackgroundResource(R2.layout.agenda_selector_item_listview);
		// The root sits directly in the list view, so it takes AbsListView layout params.
		root.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		
        LinearLayout layLinha = new LinearLayout(context);
        layLinha.setOrientation(LinearLayout.HORIZONTAL);
        
        WsLabel lbl = new WsLabel(context, AppMessages.get("standard.agenda.datahora.inicio") + ":", false);
        // Both children use MATCH_PARENT width with weights 0.7 and 0.3. LinearLayout first
        // measures each at full width, then takes the overflow back by weight, so the label ends
        // near 30% of the row and the value near 70%. Example on a 1000 px row: the overflow is
        // 1000, so the label gets 1000-700=300 and the value 1000-300=700.
        layLinha.addView(lbl, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.7f));
        
        LinearLayout layLinhaContent = new LinearLayout(context);
        layLinhaContent.setOrientation(LinearLayout.HORIZONTAL);
        // Date, joining word and hour are three separate labels on one line; the trailing space
        // here and the leading space on the hour keep them apart.
        WsLabel content = new WsLabel(context, DateUtil.dateToString(to.getDataInicio()) + " ", false);
        // Values use the normal typeface style, whatever style WsLabel gives the caption labels.
        content.setTypeface(null, Typeface.NORMAL);
        layLinhaContent.addView(content);
        WsLabel lblAs = new WsLabel(context, AppMessages.get("standard.agenda.as"), false);
        layLinhaContent.addView(lblAs);
        WsLabel contentAs = new WsLabel(context, " " + to.getHoraInicio(), false);
        contentAs.setTypeface(null, Typeface.NORMAL);
        layLinhaContent.addView(contentAs);
        layLinha.addView(layLinhaContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.3f));
        
        root.addView(layLinha);
        
        LinearLayout layLinha1 = new LinearLayout(context);
        layLinha1.setOrientation(LinearLayout.HORIZONTAL);
        
        // The end row repeats the start row's structure with getDataFim and getHoraFim.
        WsLabel lbl1 = new WsLabel(context, AppMessages.get("standard.agenda.datahora.fim") + ":", false);
        layLinha1.addView(lbl1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.7f));
        
        LinearLayout layLinhaContent1 = new LinearLayout(context);
        layLinhaContent1.setOrientation(LinearLayout.HORIZONTAL);
        WsLabel content1 = new WsLabel(context, DateUtil.dateToString(to.getDataFim()) + " ", false);
        content1.setTypeface(null, Typeface.NORMAL);
        layLinhaContent1.addView(content1);
        WsLabel lblAs1 = new WsLabel(context, AppMessages.get("agenda.resumo.datahoraas"), false);
        layLinhaContent1.addView(lblAs1);
        WsLabel contentAs1 = new WsLabel(context, " " + to.getHoraFim(), false);
        contentAs1.setTypeface(null, Typeface.NORMAL);
        layLinhaContent1.addView(contentAs1);
        layLinha1.addView(layLinhaContent1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.3f));
        
        root.addView(layLinha1);
        
        LinearLayout layLinha2 = new LinearLayout(context);
        layLinha2.setOrientation(LinearLayout.HORIZONTAL);
        
        // Description row: the value is the raw getDescricao text.
        WsLabel lbl2 = new WsLabel(context, AppMessages.get("standard.agenda.descricao") + ":", true);
        layLinha2.addView(lbl2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.7f));
        
        WsLabel content2 = new WsLabel(context, to.getDescricao(), false);
        content2.setTypeface(null, Typeface.NORMAL);
        layLinha2.addView(content2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.3f));
        
        root.addView(layLinha2);
        
        LinearLayout layLinha3 = new LinearLayout(context);
        layLinha3.setOrientation(LinearLayout.HORIZONTAL);
        
        WsLabel lbl3 = new WsLabel(context, AppMessages.get("standard.agenda.tipo") + ":", false);
        layLinha3.addView(lbl3, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.7f));
        
        // Type row shows getDescricaoTipoAgenda as the value.
        WsLabel content3 = new WsLabel(context, to.getDescricaoTipoAgenda(), false);
        content3.setTypeface(null, Typeface.NORMAL);
        layLinha3.addView(content3, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.3f));
        
        root.addView(layLinha3);
		
		return root;
	}

}
