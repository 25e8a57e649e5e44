/*
 * Feeds a list of surveys in which each row shows a title with its result count, an expiration
 * line and a description beside a survey icon. getView builds a row once with getLayoutItem and
 * caches the labels in a ViewHolder kept in the row's tag. Each bind refills the text and the
 * click listener. A tap opens the survey through the hosting activity when that activity is an
 * AtendimentoActivity or a PromotorActivity and its attendance has a start time. If the start time
 * is missing, a warning dialog appears instead; for any other activity type the tap does nothing.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsImageButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.PromotorActivity;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;

import java.util.List;

public class PesquisaListViewAdapter extends BaseAdapter {
	
	private Activity context;
	private List<PesquisaTO> pesquisas;
	
	/**
	 * The ID_ constants are the ids getLayoutItem assigns so that findViewById can locate each
	 * child in a row built without XML.
	 */
	private class ViewHolder {
		public static final int ID_LAYOUT_GERAL = 1;
		public static final int ID_TITULO_PESQUISA = 2;
		public static final int ID_DESCRICAO_PESQUISA = 3;
		public static final int ID_EXPIRACAO_PESQUISA = 4;
		
		LinearLayout layoutGeral;
        WsLabel lblTituloPesquisa;
        WsLabel lblDescricaoPesquisa;
        WsLabel lblExpiraEm;
	}
	
	public PesquisaListViewAdapter(Activity context, List<PesquisaTO> pesquisas) {
		 this.context = context;
		 this.pesquisas = pesquisas; 
	}
	
	public int getCount() {
		return pesquisas.size();
	}
	
	public Object getItem(int position) {
		return pesquisas.get(position);
	}
	
	public long getItemId(int position) {
		// The survey key is a String parsed into a Long: null gives 0, and a key that is not a
		// number makes new Long throw NumberFormatException.
		String id = pesquisas.get(position).getPk();
		return id != null ? new Long( id ) : 0L;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		final PesquisaTO to = pesquisas.get(position);
		ViewHolder holder = null;
		
		// Only a new row is built and looked up; a recycled row already carries its ViewHolder in
		// its tag.
		if(convertView == null){
			convertView = getLayoutItem();
			holder = new ViewHolder();
			holder.layoutGeral = (LinearLayout) convertView.findViewById(ViewHolder.ID_LAYOUT_GERAL);
			holder.lblTituloPesquisa = (WsLabel) convertView.findViewById(ViewHolder.ID_TITULO_PESQUISA);
			holder.lblDescricaoPesquisa = (WsLabel) convertView.findViewById(ViewHolder.ID_DESCRICAO_PESQUISA);
			holder.lblExpiraEm = (WsLabel) convertView.findViewById(ViewHolder.ID_EXPIRACAO_PESQUISA);
			
			convertView.setTag(holder);
		} else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		setInformacoes(to, holder);
		configureActions(to, holder);
		
		// Clears any padding on the returned wrapper on each bind; the inner row keeps its own
		// dpi(5) vertical padding.
		convertView.setPadding(0, 0, 0, 0);
		
		return convertView;
	}
	
	private void configureActions(final PesquisaTO to, ViewHolder holder) {
    	holder.layoutGeral.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    			// Both supported hosts apply the same rule: without an attendance start time the
    			// survey is not opened and a warning identified by a message key is shown.
    			if(context instanceof AtendimentoActivity) {
    				AtendimentoActivity atendimentoActivity = (AtendimentoActivity) context;
					if (atendimentoActivity.getAtendimentoEdicaoFacade().getDuracaoAntendimentoTO().getInicio() == null) {
						WsDialog.showAvisoDialog("standard.pesquisa.iniciar.atendimento.pesquisa");
					} else {
						atendimentoActivity.abrirTelaPesquisa(to);
					}
    			} else if (context instanceof PromotorActivity) {
    				PromotorActivity promotorActivity = (PromotorActivity) context;
					if (promotorActivity.getAtendimentoEdicaoFacade().getDuracaoAntendimentoTO().getInicio() == null) {
						WsDialog.showAvisoDialog("standard.pesquisa.iniciar.atendimento.pesquisa");
					} else {
						promotorActivity.abrirTelaPesquisa(to);
					}
    			}
    		}
    	});
    }
	
	private void setInformacoes(PesquisaTO to, ViewHolder holder) {
		// Puts the result count in parentheses before the name; 3 results for "Loja" gives "(3)
		// Loja".
		holder.lblTituloPesquisa.setText("(" + to.getQtdResultados() + ")" + " " + to.getNomePesquisa());
		holder.lblDescricaoPesquisa.setText(to.getObservacaoPesquisa());
		// Joins the localized label, the end date as text and, in parentheses, the value
		// calculaDiferencaEntreDatas returns for the end date and now, followed by the localized
		// word for days.
		holder.lblExpiraEm.setText(AppMessages.get("label.expira.em") 
				+ ": " + DateUtil.dateToString(to.getDataFimVigencia()) 
				+ " (" + DateUtil.calculaDiferencaEntreDatas(to.getDataFimVigencia(), DateUtil.newDate()) + " " + AppMessages.get("dias") + ")");
	}
	
	private View getLayoutItem() {
        // Builds a white vertical wrapper holding a horizontal clickable row with a text column
        // (weight 1) and an indicator icon (weight 0).
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
        root.setClickable(true);
        root.setPadding(0, dpi(5), 0, dpi(5));
        root.setId(ViewHolder.ID_LAYOUT_GERAL);
        
        LinearLayout layoutGeral = new LinearLayout(context);
        layoutGeral.setOrientation(LinearLayout.VERTICAL);
        layoutGeral.setPadding(dpi(5), 0, 0, 0);
        
        WsLabel lblTituloPesquisa = new WsLabel(context);
        lblTituloPesquisa.setId(ViewHolder.ID_TITULO_PESQUISA);
        

        WsLabel lblExpiraEm = new WsLabel(context);
        lblExpiraEm.setId(ViewHolder.ID_EXPIRACAO_PESQUISA);
        lblExpiraEm.setTextColor(Color.parseColor("#666666"));
        lblExpiraEm.setTypeface(null, Typeface.NORMAL);
        
        
        WsLabel lblDescricaoPesquisa = new WsLabel(context);
        lblDescricaoPesquisa.setId(ViewHolder.ID_DESCRICAO_PESQUISA);
        lblDescricaoPesquisa.setTextColor(Color.parseColor("#666666"));
        lblDescricaoPesquisa.setTypeface(null, Typeface.NORMAL);

        // Children are added in the order title, expiration, description, so the expiration line
        // sits above the description whatever their id numbers.
        layoutGeral.addView(lblTituloPesquisa);
        layoutGeral.addView(lblExpiraEm);
        layoutGeral.addView(lblDescricaoPesquisa);
        
        root.addView(layoutGeral, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1));
        
        WsImageButton icIndicadorPesquisa = new WsImageButton(context);
        icIndicadorPesquisa.setImageDrawable(context.getResources().getDrawable(R2.drawable.ic_mono_responder_pesquisa));
        icIndicadorPesquisa.setLayoutParams(new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.FILL_PARENT));
        // The icon is only an indicator: it is made non-clickable with a transparent background so
        // it does not take taps meant for the row.
        icIndicadorPesquisa.setClickable(false);
        icIndicadorPesquisa.setBackgroundColor(Color.TRANSPARENT);
        
        
        root.addView(icIndicadorPesquisa, 
        		new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.FILL_PARENT, 0)
        	);
        
        LinearLayout layRoot = new LinearLayout(context);
        layRoot.setOrientation(LinearLayout.VERTICAL);
        layRoot.setBackgroundColor(Color.WHITE);
        layRoot.addView(root);
        
        return layRoot;
	}
	
	/**
	 * Casts the result of calculaPixelsToDpi to int, dropping any fraction.
	 */
	public int dpi(int value) {
    	return (int) WsAndroidViewConfiguration.calculaPixelsToDpi(context, value);
    }
}
