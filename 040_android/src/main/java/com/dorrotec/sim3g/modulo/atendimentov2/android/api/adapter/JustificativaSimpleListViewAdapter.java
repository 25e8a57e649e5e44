/*
 * Feeds a read-only list of justification records sorted by type, with each row showing only the
 * type text. The constructor sorts the given list before storing it. getView builds a row once
 * with getLayoutItem and reuses its cached ViewHolder, and each bind refills the label and
 * attaches a new click listener. Tapping a row opens the image consultation screen for that
 * justification, passing the activity's attendance id and the record key.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.activity.ConsultaJustificativasAtendimentosActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.JustificativaAtendimentoTO;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class JustificativaSimpleListViewAdapter extends BaseAdapter {
	private ConsultaJustificativasAtendimentosActivity activity;
	private List<JustificativaAtendimentoTO> justificativas;
	private class ViewHolder {
		public static final int ID_LAYOUT_GERAL = 1;
		public static final int ID_IMAGE = 2;
		public static final int ID_DESC_OBSERVACAO = 3;
		public static final int ID_LABEL_OBSERVACAO = 4;
		public static final int ID_DESC_TIPO_JUST = 5;
		public LinearLayout layoutGeral;
		public ImageView imageView;
		public WsLabel lblTipoJustificativa;
		public WsLabel lblDescObservacao;
		public WsLabel lblLblObservacao;
		
	}
	
	
	public JustificativaSimpleListViewAdapter(ConsultaJustificativasAtendimentosActivity activity, List<JustificativaAtendimentoTO> justificativas) {
		super();
		this.activity = activity;
		// Sorting happens only here; a list passed later to setList is shown in the order it
		// arrives.
		this.justificativas = this.ordenar(justificativas);
	}
	
	
	private List<JustificativaAtendimentoTO> ordenar(List<JustificativaAtendimentoTO> justificativas) {
		// Sorts the caller's list in place, ignoring case, and returns that same list; types "b",
		// "A", "c" end up as "A", "b", "c".
		Collections.sort(justificativas, new Comparator<JustificativaAtendimentoTO>() {
			public int compare(JustificativaAtendimentoTO o1, JustificativaAtendimentoTO o2) {
				return (o1.getTipo().compareToIgnoreCase(o2.getTipo()));
			}
		});
		return justificativas;
	}


	public int getCount() {
		return justificativas.size();
	}

	
	public Object getItem(int position) {
		return justificativas.get(position);
	}

	
	/**
	 * Uses the record key as the row id; a null key yields 0.
	 */
	public long getItemId(int position) {
		Integer id = justificativas.get(position).getChave();
		return id != null ? new Long( id ) : 0L; 
	}

	
	public View getView(final int position, View convertView, ViewGroup parent) {
		final JustificativaAtendimentoTO to = justificativas.get(position);
		ViewHolder holder = null;
		// Only a new row is built and looked up; a recycled row already carries its ViewHolder in
		// its tag.
		if(convertView == null){
			convertView = getLayoutItem(position);
			holder = new ViewHolder();
			// Only the type label is attached to the row tree, so the image and observation
			// lookups find nothing and those holder fields stay null.
			holder.layoutGeral = (LinearLayout) convertView.findViewById(ViewHolder.ID_LAYOUT_GERAL);
			holder.imageView = (ImageView) convertView.findViewById(ViewHolder.ID_IMAGE);
			holder.lblTipoJustificativa = (WsLabel) convertView.findViewById(ViewHolder.ID_DESC_TIPO_JUST);
			holder.lblLblObservacao = (WsLabel) convertView.findViewById(ViewHolder.ID_LABEL_OBSERVACAO);
			holder.lblDescObservacao = (WsLabel) convertView.findViewById(ViewHolder.ID_DESC_OBSERVACAO);
			convertView.setTag(holder);
		} else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		setInformacoes(to, holder);
		configureActions(to, holder);
		return convertView;
	}


	private void configureActions(final JustificativaAtendimentoTO to, ViewHolder holder) {
		//ENCAMINHA PARA IMAGENS
		holder.layoutGeral.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	// Both values are sent as Long under fixed keys, and the target screen is named by
            	// its fully qualified class name string.
            	HashMap<String, Long> parametros = new HashMap<String, Long>();
            	parametros.put("ATENDIMENTO", activity.getIdAtendimento());
            	parametros.put("JUSTIFICATIVA", new Long(to.getChave()));
            	activity.iniciarActivity("com.dorrotec.sim3g.modulo.atendimentov2.android.api.activity.ConsultaImagensAtendimentosActivity", parametros);
            }
		});
    }
	

	
	private void setInformacoes(JustificativaAtendimentoTO to, ViewHolder holder) {
		// Only the type is shown in this list; the observation and image are not bound.
		holder.lblTipoJustificativa.setText(to.getTipo());
	}


	private View getLayoutItem(int position) {
		LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
        root.setClickable(true);
        
        root.setPadding(0, dpi(5), 0, dpi(5));
        root.setId(ViewHolder.ID_LAYOUT_GERAL);

        // The image view and the observation labels get ids but are never added to the row.
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setId(ViewHolder.ID_IMAGE);
        
        LinearLayout layoutGeral = new LinearLayout(activity);
        layoutGeral.setOrientation(LinearLayout.VERTICAL);
        layoutGeral.setPadding(dpi(5), 0, 0, 0);
        
        WsLabel lblTipoJustificativa = new WsLabel(activity);
        lblTipoJustificativa.setId(ViewHolder.ID_DESC_TIPO_JUST);
        lblTipoJustificativa.setTypeface(null, Typeface.NORMAL);
        lblTipoJustificativa.setPadding(0, 0, 0, dpi(5));

        WsLabel lblLblObservacao = new WsLabel(activity, "atendimento.justificativa.table.observacao", true);
        lblLblObservacao.setId(ViewHolder.ID_LABEL_OBSERVACAO);
        lblLblObservacao.setTypeface(null, Typeface.NORMAL);

        
        WsLabel lblDescObservacao = new WsLabel(activity);
        lblDescObservacao.setId(ViewHolder.ID_DESC_OBSERVACAO);
        lblDescObservacao.setTypeface(null, Typeface.NORMAL);
        

        layoutGeral.addView(lblTipoJustificativa);
        
        // The text column takes the leftover width (weight 1) of the clickable row.
        root.addView(layoutGeral, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1));
        
        LinearLayout layRoot = new LinearLayout(activity);
        layRoot.setOrientation(LinearLayout.VERTICAL);
        layRoot.setBackgroundColor(Color.WHITE);
        layRoot.addView(root);
        
        return layRoot;
	}
	
	
	/**
	 * Casts the result of calculaPixelsToDpi to int, dropping any fraction.
	 */
	public int dpi(int value) {
    	return (int) WsAndroidViewConfiguration.calculaPixelsToDpi(activity, value);
    }


	public void setList(List<JustificativaAtendimentoTO> jusList) {
		// Replaces the list as given, without sorting it or calling notifyDataSetChanged.
		this.justificativas = jusList;
	}

}
