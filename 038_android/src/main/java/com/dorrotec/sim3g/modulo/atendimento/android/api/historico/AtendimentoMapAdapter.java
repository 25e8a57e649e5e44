/*
 * Renders a nested map of service summaries as list rows, one row per outer key. The constructor
 * snapshots the outer keys into a list, so a row position resolves to a client key and then to the
 * inner map stored under it. getView walks every inner list and stacks one sub-view per summary,
 * each built by get on top of the view tree from getLayout. The shared ViewHolder ids tie those
 * two methods together: getLayout assigns them and get looks them up.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api.historico;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoResumoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class AtendimentoMapAdapter extends BaseAdapter
{
	private Context context;
	/**
	 * Outer key selects the row; the inner map groups summaries under a further key, and every
	 * summary of every inner list lands in the same row.
	 */
	private HashMap<Long, HashMap<Long, List<AtendimentoResumoTO>>> atendimentos;
	/**
	 * Frozen copy of the outer keys taken at construction, so position N always maps to the Nth
	 * key of this snapshot; keys added to the map afterwards cannot be reached by position.
	 */
	private ArrayList<Long> clienteList;
	
	public AtendimentoMapAdapter (Context context, HashMap<Long, HashMap<Long, List<AtendimentoResumoTO>>> atendimentos)
	{
		this.context = context;
		this.atendimentos = atendimentos;
		// HashMap key order is unspecified, so row order follows whatever order keySet yields
		// here, not any sort of the ids.
		this.clienteList = new ArrayList<Long>(atendimentos.keySet());
		
		Log.d(getClass().getCanonicalName(), "Clientes encontrados com atendimentos :: "+atendimentos.keySet().toString());
	}
	
	@Override
	public View getView (int position, View convertView, ViewGroup parent)
	{
		// A fresh container is built on each call; convertView is only passed through to get,
		// which never reads it.
		WsLinearLayout lRoot = new WsLinearLayout(getContext());
		Long chaveCliente = clienteList.get(position);
		
		HashMap<Long, List<AtendimentoResumoTO>> hashMap = atendimentos.get(chaveCliente);
		// Inner keys are also iterated in HashMap order, so summaries of different inner keys
		// appear in no guaranteed sequence within the row.
		Set<Long> keySet = hashMap.keySet();
		
		Long idLocal;
		for (Iterator<Long> iterator = keySet.iterator();
				iterator.hasNext();)
		{
			idLocal = iterator.next ();
			List<AtendimentoResumoTO> list = hashMap.get(idLocal);
			
			for (AtendimentoResumoTO atendimentoResumoTO : list)
			{
				lRoot.addView(get(convertView, atendimentoResumoTO));
			}
		}
		
		return lRoot;
	}
	
	/**
	 * Builds one sub-view for a single summary; convertView is accepted but not used, so every
	 * call inflates a new view tree.
	 */
	public View get (View convertView, AtendimentoResumoTO atendimento)
	{		
		//layout
		View layout = getLayout();
		
		//ViewHolder
		ViewHolder holder = new ViewHolder();
		// These lookups succeed only because getLayout assigned exactly these ids to the matching
		// widgets.
		holder.lblDtAtendimento = (TextView) layout.findViewById(ViewHolder.ID_DT_ATENDIMENTO);
		holder.imgSemaforo = (ImageView) layout.findViewById(ViewHolder.ID_SEMAFORO);
		holder.lblTipoAtendimento = (TextView) layout.findViewById(ViewHolder.ID_TIPO_ATENDIMENTO);
		
		layout.setTag(holder);
		
		StringBuffer aux = new StringBuffer();
		// Label text is assembled step by step, e.g. start "08:00" and end "10:00" give "<date>
		// 08:00 <as-text> 10:00 hs"; a missing start or end time just drops its part.
		aux.append(DateUtil.dateToString(atendimento.getData()));
		
		if(atendimento.getHora() != null)
			aux.append(" ").append(atendimento.getHora());
		
		if(atendimento.getHoraFim() != null) {
			aux.append(" ").append(AppMessages.get("as")).append(" ");
			aux.append(atendimento.getHoraFim()).append(" hs");
		}
		holder.lblDtAtendimento.setText(aux.toString());
		holder.lblTipoAtendimento.setText(atendimento.getTipo());
		// Icon acts as a two-state status marker chosen by isFinalizado.
		holder.imgSemaforo.setImageResource(atendimento.isFinalizado() ? R2.drawable.ic_atendimento_finalizado : R2.drawable.ic_atendimento_nao_finalizado);

		return layout;
	}
	
	private Context getContext ()
	{
		return context;
	}

	public int getCount ()
	{
		// Matches clienteList.size() only while the map keeps the keys it had when the adapter was
		// built.
		return atendimentos.size();
	}

	public Object getItem (int position)
	{
		return null;
	}

	public long getItemId (int position)
	{
		return 0;
	}
	
	private class ViewHolder
	{
		/**
		 * View ids assigned in getLayout and used by get to find the widgets again.
		 */
		public static final int ID_DT_ATENDIMENTO = 11;
		public static final int ID_SEMAFORO = 12;
		public static final int ID_TIPO_ATENDIMENTO = 13;
		
		TextView lblDtAtendimento;
		ImageView imgSemaforo;
		TextView lblTipoAtendimento;
	}
	
	/**
	 * Builds a vertical body of two rows: the first holds the date label and a right-aligned icon,
	 * the second a right-aligned label for the service type.
	 */
	private View getLayout()
	{
		LinearLayout layCorpo = new LinearLayout(getContext());
		layCorpo.setOrientation(LinearLayout.VERTICAL);
		
			WsLinearLayout layLinha1 = new WsLinearLayout(getContext());
			layLinha1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				
				WsLabel lblDtAtendimento = new WsLabel(getContext());
				lblDtAtendimento.setId(ViewHolder.ID_DT_ATENDIMENTO);
				layLinha1.addView(lblDtAtendimento, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				
				LinearLayout layImgSemaforo = new LinearLayout(getContext());
				layImgSemaforo.setGravity(Gravity.RIGHT);
				// Padding is converted through calculaPixels so the 5-unit margin scales with the
				// device rather than being raw pixels.
				layImgSemaforo.setPadding(WsAndroidViewConfiguration.calculaPixels(5), WsAndroidViewConfiguration.calculaPixels(5), WsAndroidViewConfiguration.calculaPixels(5), WsAndroidViewConfiguration.calculaPixels(5));
					ImageView imgSemaforo = new ImageView(getContext());
					imgSemaforo.setId(ViewHolder.ID_SEMAFORO);
					imgSemaforo.setPadding(0, 0, 0, 0);
					layImgSemaforo.addView(imgSemaforo, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// Zero weight keeps this container at its own width next to the date label instead
				// of sharing leftover space by weight.
				layLinha1.addView(layImgSemaforo, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f));
			layCorpo.addView(layLinha1);
			
			WsLinearLayout layLinha2 = new WsLinearLayout(getContext());
			layLinha2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				WsLinearLayout layTipoAtendimento = new WsLinearLayout(getContext());
				layTipoAtendimento.setGravity(Gravity.RIGHT);
					WsLabel lblTipoAtendimento = new WsLabel(getContext());
					lblTipoAtendimento.setId(ViewHolder.ID_TIPO_ATENDIMENTO);
					lblTipoAtendimento.setTypeface(null, Typeface.NORMAL);
					layTipoAtendimento.addView(lblTipoAtendimento);
				layLinha2.addView(layTipoAtendimento, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
			layCorpo.addView(layLinha2);
		
		return layCorpo;
	}
}
