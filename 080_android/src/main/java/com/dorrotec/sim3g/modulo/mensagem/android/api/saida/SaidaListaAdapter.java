/*
 * Renders the outbox message list, one row per MensagemTO. getView fills each row with a
 * sent-status icon, the recipients joined by "; ", the time, the subject and a dd/MM/yyyy date. It
 * builds a row through getItemView only when Android passes no recycled view, and finds the
 * children again by the fixed ids that getItemView assigns, so those constants tie the two methods
 * together. In dual-pane mode the row whose pk equals the stored idMensagem gets the selected
 * background, and selecionaItem changes that id and redraws the list.
 */
package com.dorrotec.sim3g.modulo.mensagem.android.api.saida;

import android.content.Context;
import android.text.TextUtils;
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
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IPesquisaMensagemFacade;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IPesquisaMensagemFacadeFactory;
import com.dorrotec.sim3g.modulo.mensagem.api.to.MensagemTO;
import com.dorrotec.util.api.exception.WSException;

import java.text.SimpleDateFormat;
import java.util.List;

public class SaidaListaAdapter extends ArrayAdapter<MensagemTO>{

	/**
	 * Ids given to the row's children in getItemView and looked up in getView; all five must stay
	 * distinct within one row, or findViewById would return the wrong child.
	 */
	private static final int ID_VIEW_ICONE = 100;
	private static final int ID_VIEW_DESTINATARIO = 200;
	private static final int ID_VIEW_HORA = 300;
	private static final int ID_VIEW_ASSUNTO = 400;
	private static final int ID_VIEW_DATA = 500;
	
	/**
	 * Pk of the highlighted message; 0 means no row is highlighted, because getView only compares
	 * when this is non-zero.
	 */
	private long idMensagem;
	private boolean dualPane;
	/**
	 * Built on the first row drawn, for the rows' sender, and kept for the recipients of every row.
	 */
	private IPesquisaMensagemFacade facade;
	
	
	public SaidaListaAdapter(Context context, List<MensagemTO> values, long idMensagem, boolean dualPane) {
		
		// ArrayAdapter is given a stock layout, but getView never calls super and builds its own
		// rows, so this adapter never inflates that layout.
		super(context, android.R.layout.simple_list_item_single_choice, values);
		
		this.idMensagem = idMensagem;
		this.dualPane = dualPane;
	}

	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		MensagemTO mensagem = getItem(position);

		// A recycled row already has all five children with their ids, so it is only refilled; a
		// new row is built only when none is supplied.
		if (convertView == null) {
			
			convertView = this.getItemView();
		}

		ImageView transmitido = (ImageView) convertView.findViewById(ID_VIEW_ICONE);
		transmitido.setImageResource(mensagem.isTransmitida() ? R2.drawable.ic_atendimento_transmitido : R2.drawable.ic_atendimento_nao_transmitido);
		
		TextView destinatario = (TextView) convertView.findViewById(ID_VIEW_DESTINATARIO);
		try {
			if (facade == null) {
				facade = ServiceManager.get(IPesquisaMensagemFacadeFactory.class).createNew(mensagem.getIdUsuarioRemetente(), false);
			}
			// The pk must be a decimal string, because Long.parseLong turns it into the id that
			// the facade uses to look up the recipients.
			destinatario.setText(TextUtils.join("; ", facade.getDestinatarios(Long.parseLong(mensagem.getPk()))));
		} catch (WSException e) {
			// On a WSException only the recipients text is left unset, and the time, subject, date
			// and background below are still filled.
			AndroidExceptionHandler.handle(e);
		}
		
		TextView hora = (TextView) convertView.findViewById(ID_VIEW_HORA);
		hora.setText(mensagem.getHora());
		
		TextView assunto = (TextView) convertView.findViewById(ID_VIEW_ASSUNTO);
		assunto.setText(mensagem.getAssunto());
		
		TextView data = (TextView) convertView.findViewById(ID_VIEW_DATA);
		// The date is formatted as day/month/year with a new formatter for each row drawn.
		SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy"); 
		data.setText(formatter.format(mensagem.getData()));

		
		// Outside dual-pane mode the background is never set here, so rows keep their default
		// look.
		if (dualPane) {
			
			// For example, with idMensagem 42 the row whose pk is "42" gets the selected drawable,
			// and every other row, including recycled ones that were highlighted before, is reset
			// to the plain background.
			if (idMensagem != 0 && Long.parseLong(mensagem.getPk()) == idMensagem) {
				
				convertView.setBackgroundResource(R2.drawable.fragment_list_item_selected);
			}
			else {
				
				convertView.setBackgroundResource(R2.drawable.fragment_list_background);
			}
		}
		
		// The padding is applied on every bind, so recycled rows all end up with the same padding.
		int padding = WsAndroidViewConfiguration.calculaPixels(16);
		convertView.setPadding(padding, padding, padding, padding);

		return convertView;
	}
	
	/**
	 * Retorna o componente de view, montado programaticamente, usado na
	 * criacao de cada item
	 */
	private View getItemView() {

		// The row is the icon on the left and a vertical panel of two text lines: recipients with
		// the time, then subject with the date.
		LinearLayout linhaPrincipal = new LinearLayout(getContext());
		linhaPrincipal.setGravity(Gravity.CENTER);
		
		ImageView imgTransmitido = new ImageView(getContext());
		imgTransmitido.setId(ID_VIEW_ICONE);
		imgTransmitido.setPadding(0, 0, WsAndroidViewConfiguration.calculaPixels(16), 0);
		// The icon is as wide as its image and as tall as the row, with right padding to separate
		// it from the text.
		linhaPrincipal.addView(imgTransmitido, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

		LinearLayout panelTextos = new LinearLayout(getContext());
		panelTextos.setOrientation(LinearLayout.VERTICAL);
		linhaPrincipal.addView(panelTextos, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		LinearLayout linhaDestinatarios = new LinearLayout(getContext());
		panelTextos.addView(linhaDestinatarios, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		TextView lblDestinatario = new TextView(getContext());
		lblDestinatario.setId(ID_VIEW_DESTINATARIO);
		lblDestinatario.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
		// A weight of 1 lets the recipients take the leftover width, while the time, with a weight
		// of 0, keeps only its own width at the end of the line.
		linhaDestinatarios.addView(lblDestinatario, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));

		TextView lblHora = new TextView(getContext());
		lblHora.setId(ID_VIEW_HORA);
		lblHora.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
		linhaDestinatarios.addView(lblHora, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0));
		
		LinearLayout linhaAssuntoData = new LinearLayout(getContext());
		panelTextos.addView(linhaAssuntoData, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		TextView lblAssunto = new TextView(getContext());
		lblAssunto.setId(ID_VIEW_ASSUNTO);
		lblAssunto.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
		// The subject and the date use the same 1/0 weights as the line above, so the date sits at
		// the right.
		linhaAssuntoData.addView(lblAssunto, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));

		TextView lblData = new TextView(getContext());
		lblData.setId(ID_VIEW_DATA);
		lblData.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
		linhaAssuntoData.addView(lblData, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0));

		return linhaPrincipal;
	}
	
	/**
	 * Seleciona o ultimo item clicado
	 */
	public void selecionaItem(long idMensagem) {
		
		// notifyDataSetChanged makes the list rebind its visible rows, which moves the highlight
		// in getView to the new id.
		this.idMensagem = idMensagem;
		notifyDataSetChanged();
	}
}
