/*
 * Builds each pending-invitation row in code. A row is a vertical block with bold start and end
 * date labels, each followed by its formatted value, and then the description. When the invitation
 * reports conflicts, the block is wrapped in a horizontal layout with an alert icon on the right.
 * In dual-pane mode, the row whose key equals chave gets the selected background and every other
 * row the plain one. selecionaItem changes that key and redraws the list.
 */
package com.dorrotec.sim3g.modulo.agenda.android.impl.convites;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaConvitePendenteTO;
import com.dorrotec.util.api.date.DateUtil;

import java.util.List;

public class AgendaConviteListAdapter extends ArrayAdapter<AgendaConvitePendenteTO> {

	private int position;
	/**
	 * Key of the highlighted invitation; a negative value means no row is highlighted.
	 */
	private long chave;
    private boolean dualPane;
	
	/**
	 * getView builds its own rows, so the single-choice layout passed to super is not used for
	 * them.
	 */
	public AgendaConviteListAdapter(Context context, List<AgendaConvitePendenteTO> objects, long chave, boolean dualPane) {
		super(context, android.R.layout.simple_list_item_single_choice, objects);
		this.chave = chave;
        this.dualPane = dualPane;
	}
	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is not reused; every call builds a new view tree.
		AgendaConvitePendenteTO conviteTO = getItem(position);
		

			LinearLayout layout = new LinearLayout(getContext());
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.setGravity(Gravity.CENTER);
			
			LinearLayout layData = new LinearLayout(getContext());
			layData.setOrientation(LinearLayout.HORIZONTAL);
			
			WsLabel lblData = new WsLabel(getContext(), "agenda.convites.datainicio", true);
			lblData.setTypeface(null, Typeface.BOLD);
			lblData.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
			// The label has weight 1 and the value weight 0, so the label takes the spare width
			// and the date is pushed to the right end of the row.
			layData.addView(lblData, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 
					LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			
			TextView txtData = new TextView(getContext());
			txtData.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
			// A null date shows an empty string instead of being formatted.
			txtData.setText(getItem(position).getDataInicio() != null ? DateUtil.dateToString(getItem(position).getDataInicio())  : "");
			layData.addView(txtData, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 
					LinearLayout.LayoutParams.WRAP_CONTENT, 0));
			
			layout.addView(layData);
			
			LinearLayout layData1 = new LinearLayout(getContext());
			layData1.setOrientation(LinearLayout.HORIZONTAL);
			
			WsLabel lblData1 = new WsLabel(getContext(), "agenda.convites.datafim", true);
			lblData1.setTypeface(null, Typeface.BOLD);
			lblData1.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
			layData1.addView(lblData1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			
			TextView txtData1 = new TextView(getContext());
			txtData1.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
			txtData1.setText(getItem(position).getDataFim() !=  null ?  DateUtil.dateToString(getItem(position).getDataFim()) : "");
			layData1.addView(txtData1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT, 0));
			
			layout.addView(layData1);
			
			WsLabel lblDescricao = new WsLabel(getContext(), "label.valor", false);
			lblDescricao.setTypeface(null, Typeface.BOLD);
			lblDescricao.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
			// The text set at construction is replaced by the invitation's description.
			lblDescricao.setText(getItem(position).getDescricao());
			layout.addView(lblDescricao, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 
					LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			
		
		View view;
		if(conviteTO.isConflitos()){
			LinearLayout layConf = new LinearLayout(getContext());
			layConf.setOrientation(LinearLayout.HORIZONTAL);
			// The text block has weight 1 and the icon weight 0, so the icon keeps its own size at
			// the right edge.
			layConf.addView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			ImageView img = new ImageView(getContext());
			img.setImageResource(R2.drawable.ic_alerta);
			layConf.addView(img, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 
					LinearLayout.LayoutParams.WRAP_CONTENT, 0));
			view = layConf;
		} else {
			view = layout;
		}
	
		
		if (dualPane) {
			// The row key is a string parsed as a long, so a non-numeric key throws
			// NumberFormatException. Example: chave 42 and row key "42" gives the selected
			// background, while chave -1 highlights nothing.
			if (chave >= 0 && Long.parseLong(conviteTO.getChave()) == chave) {
				view.setBackgroundResource(R2.drawable.fragment_list_item_selected);
			} else {
				view.setBackgroundResource(R2.drawable.fragment_list_background);
			}
		}
		
		/* Padding */
		int padding = WsAndroidViewConfiguration.calculaPixels(16);
		// Padding is set after the background because setting a background resource can replace
		// the view's padding with the drawable's.
		view.setPadding(padding, padding, padding, padding);
		
		return view;
	}

	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}
	
	
	/**
	 * notifyDataSetChanged makes the list call getView again, so the highlight moves to the new
	 * key.
	 */
	public void selecionaItem(int position, long chave){
		this.position = position;
		this.chave = chave;
		notifyDataSetChanged();
	}

}
