package com.dorrotec.sim3g.modulo.mensagem.android.api.entrada;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.sim3g.modulo.mensagem.api.to.MensagemTO;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Inbox list adapter. Rows are built in code, and their children are found by the fixed ids below.
 * The row matching idMensagem is highlighted only in dual-pane mode.
 */
public class EntradaListaAdapter extends ArrayAdapter<MensagemTO> {

	/**
	 * These ids only need to be distinct within one row, since lookups go through
	 * convertView.findViewById.
	 */
	private static final int ID_VIEW_ICONE = 100;
	private static final int ID_VIEW_DESTINATARIO = 200;
	private static final int ID_VIEW_HORA = 300;
	private static final int ID_VIEW_ASSUNTO = 400;
	private static final int ID_VIEW_DATA = 500;
	private List<MensagemTO> objects;
	private long idMensagem;
	private int position;
		
	private boolean dualPane;
	
	public EntradaListaAdapter(Context context, List<MensagemTO> objects, long idMensagem, boolean dualPane) {
		super(context, android.R.layout.simple_list_item_single_choice, objects);
		this.idMensagem = idMensagem;
		this.dualPane = dualPane;
		this.objects = objects;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reads from objects, which atualizarList can replace, not from the list given to super.
		MensagemTO mensagem = objects.get(position);
		
		// Recycled rows are reused as they are. Icon, texts, typeface and padding are all set
		// below, so nothing carries over from the previous message.
		if(convertView == null) {
			convertView = getItemView();
		}
		
		ImageView icon = (ImageView) convertView.findViewById(ID_VIEW_ICONE);
		TextView txtDestinatario = (TextView) convertView.findViewById(ID_VIEW_DESTINATARIO);
		TextView txtHora = (TextView) convertView.findViewById(ID_VIEW_HORA);		
		TextView txtAssunto = (TextView) convertView.findViewById(ID_VIEW_ASSUNTO);
		TextView txtData = (TextView) convertView.findViewById(ID_VIEW_DATA);
		
		icon.setImageResource(mensagem.isLida() ? R2.drawable.ic_mensagem_lida : R2.drawable.ic_email_grey_36dp);
		txtDestinatario.setText(mensagem.getNomeUsuarioRemetente());
		txtHora.setText(mensagem.getHora());
		txtAssunto.setText(mensagem.getAssunto());
		
		// The date is formatted as day/month/four-digit year. getData must not be null.
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		txtData.setText(sdf.format(mensagem.getData()));
		
		if(mensagem.isLida()) {
			txtDestinatario.setTypeface(null, Typeface.NORMAL);
			txtHora.setTypeface(null, Typeface.NORMAL);
			txtAssunto.setTypeface(null, Typeface.NORMAL);
			txtData.setTypeface(null, Typeface.NORMAL);
		} else{
			txtDestinatario.setTypeface(null, Typeface.BOLD);
			txtHora.setTypeface(null, Typeface.BOLD);
			txtAssunto.setTypeface(null, Typeface.BOLD);
			txtData.setTypeface(null, Typeface.BOLD);
		}
		if(dualPane) {
			// An idMensagem of 0 means nothing is selected. getPk must parse as a long, or this
			// throws NumberFormatException.
			if (idMensagem != 0 && Long.parseLong(mensagem.getPk()) == idMensagem) {
	    		convertView.setBackgroundResource(R2.drawable.fragment_list_item_selected);
	    	} else {
	    		convertView.setBackgroundResource(R2.drawable.fragment_list_background);
	    	}			
		}
		
		// 16 is converted by calculaPixels and applied as padding on every bind, on all four
		// sides.
		int padding = WsAndroidViewConfiguration.calculaPixels(16);
		convertView.setPadding(padding, padding, padding, padding);
		
		return convertView;
	}
	
	 private View getItemView() {
	    	
	    	LinearLayout layout = new LinearLayout(getContext());
	    	layout.setGravity(Gravity.CENTER);
	    	
	    	ImageView imgTransmitido = new ImageView(getContext());
			imgTransmitido.setId(ID_VIEW_ICONE);
			imgTransmitido.setPadding(0, 0, WsAndroidViewConfiguration.calculaPixels(16), 0);
			layout.addView(imgTransmitido, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
			
			LinearLayout layoutTextos = new LinearLayout(getContext());
			layoutTextos.setOrientation(LinearLayout.VERTICAL);
			layout.addView(layoutTextos, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			
			LinearLayout linhaUm = new LinearLayout(getContext());
			layoutTextos.addView(linhaUm, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			
			TextView txtDestinatario = new TextView(getContext());
			txtDestinatario.setId(ID_VIEW_DESTINATARIO);
			txtDestinatario.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
			linhaUm.addView(txtDestinatario, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
			
			TextView txtHoraEnvio = new TextView(getContext());
			txtHoraEnvio.setId(ID_VIEW_HORA);
			txtHoraEnvio.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
			linhaUm.addView(txtHoraEnvio, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0));
			
			LinearLayout linhaDois = new LinearLayout(getContext());
			layoutTextos.addView(linhaDois, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			
			TextView txtAssunto = new TextView(getContext());
			txtAssunto.setId(ID_VIEW_ASSUNTO);
			txtAssunto.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
			linhaDois.addView(txtAssunto, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
			
			TextView txtDataEnvio = new TextView(getContext());
			txtDataEnvio.setId(ID_VIEW_DATA);
			txtDataEnvio.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
			linhaDois.addView(txtDataEnvio, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0));
	    	
			return layout;
		}

	 /**
	  * Marks the item at the position last passed to selecionaItem. Until that is called, the
	  * position is 0.
	  */
	 public void marcaComoLida() {
			this.getItem(position).setLida(true);
			this.notifyDataSetChanged();
		}
		
		public void selecionaItem(int position, long idMensagem) {
			this.position = position;
			this.idMensagem = idMensagem;
			this.notifyDataSetChanged();
		}
		
		/**
		 * Replaces the list getView reads, then notifies both change and invalidation so the list
		 * redraws.
		 */
		public void atualizarList(List<MensagemTO> list) {
			this.objects = list;
			this.notifyDataSetChanged();
			this.notifyDataSetInvalidated();
		}
}
