/*
 * Feeds a list view with justification records, building each row in code from a thumbnail, the
 * type and observation text, and a selection checkbox. getView builds a row once through
 * getLayoutItem and caches its child views in a ViewHolder stored as the row's tag. On every bind
 * it refills the row through setInformacoes and configureActions. Checked rows are kept as list
 * positions in selectedItemsList, which the checkbox listeners, getView and getSelectedItems
 * share, so the positions only match the list that was current when they were checked. Tapping a
 * row passes its key to the owning fragment.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.fragment.JustificativaFragment;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.JustificativaAtendimentoTO;

import java.util.ArrayList;
import java.util.List;

public class JustificativaListViewAdapter extends BaseAdapter {
	private AtendimentoActivity activity;
	private List<JustificativaAtendimentoTO> justificativas;
	private JustificativaFragment fragment;
	/**
	 * Positions, not keys, of the checked rows, in the order they were checked. getView reads them
	 * to restore checkbox state and getSelectedItems maps them back to records.
	 */
	private List<Integer> selectedItemsList;
	/**
	 * Caches a row's child views. The ID_ constants are the ids getLayoutItem assigns so that
	 * findViewById can find each child in a row built without XML.
	 */
	private class ViewHolder {
		public static final int ID_LAYOUT_GERAL = 1;
		public static final int ID_IMAGE = 2;
		public static final int ID_DESC_OBSERVACAO = 3;
		public static final int ID_LABEL_OBSERVACAO = 4;
		public static final int ID_DESC_TIPO_JUST = 5;
		public static final int ID_CHECKBOX = 6;
		public LinearLayout layoutGeral;
		public WsCheckBox chkSelecao;
		public ImageView imageView;
		public WsLabel lblTipoJustificativa;
		public WsLabel lblDescObservacao;
		public WsLabel lblLblObservacao;
		
	}
	
	
	public JustificativaListViewAdapter(AtendimentoActivity activity, List<JustificativaAtendimentoTO> justificativas, final JustificativaFragment fragment) {
		super();
		this.activity = activity;
		this.fragment = fragment;
		this.justificativas = justificativas;
		this.selectedItemsList = new ArrayList<Integer>();
	}
	
	
	public int getCount() {
		return justificativas.size();
	}

	
	public Object getItem(int position) {
		return justificativas.get(position);
	}

	
	public long getItemId(int position) {
		// A null key yields 0, so several keyless rows share id 0.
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
			holder.layoutGeral = (LinearLayout) convertView.findViewById(ViewHolder.ID_LAYOUT_GERAL);
			holder.imageView = (ImageView) convertView.findViewById(ViewHolder.ID_IMAGE);
			holder.lblTipoJustificativa = (WsLabel) convertView.findViewById(ViewHolder.ID_DESC_TIPO_JUST);
			holder.lblLblObservacao = (WsLabel) convertView.findViewById(ViewHolder.ID_LABEL_OBSERVACAO);
			holder.lblDescObservacao = (WsLabel) convertView.findViewById(ViewHolder.ID_DESC_OBSERVACAO);
			holder.chkSelecao=(WsCheckBox)convertView.findViewById(ViewHolder.ID_CHECKBOX); 
			convertView.setTag(holder);
		} else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.chkSelecao = (WsCheckBox) convertView.findViewById(ViewHolder.ID_CHECKBOX); 
		// A reused view still carries the listener and position of its previous item
		holder.chkSelecao.setOnCheckedChangeListener(null);
		holder.chkSelecao.setTag(position);
		// Restores the checkbox from the stored positions while no listener is attached, so this
		// setChecked neither adds nor removes entries.
		holder.chkSelecao.setChecked(selectedItemsList.contains(position));
		
		setInformacoes(to, holder);
		// Listeners are attached again on each bind so they act on the record now shown, not the
		// one the recycled row held before.
		configureActions(to, holder);
		return convertView;
	}


	private void configureActions(final JustificativaAtendimentoTO to, ViewHolder holder) {
		// A tap anywhere on the inner row opens the justification form in the fragment for this
		// record's key.
		holder.layoutGeral.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	fragment.iniciaCadastroJustificativa(to.getChave());
            }
		});
		
		holder.chkSelecao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
		    @Override
		    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		        // Reads the position from the checkbox tag set in getView, so a recycled row
		        // updates the entry for its current item.
		        Integer posicaoLista = (Integer) buttonView.getTag();
		        if(isChecked){
		        	selectedItemsList.add(posicaoLista);
		        } else {
		        	 // posicaoLista is an Integer, so this calls remove(Object) and drops that
		        	 // position value rather than the element at that index; with [4, 1],
		        	 // unchecking position 1 leaves [4].
		        	 selectedItemsList.remove(posicaoLista);
		        }
		    }
		});		
	}

	
	private void setInformacoes(JustificativaAtendimentoTO to, ViewHolder holder) {
		holder.lblTipoJustificativa.setText(to.getTipo());
		holder.lblDescObservacao.setText(to.getObservacao());
		Bitmap bmp;
        
    	// Shows the first attached image, decoded from its bytes; a null or empty image list falls
    	// back to the placeholder drawable.
    	if(to.getImagens() != null && to.getImagens().size() > 0){
	        byte[] img = to.getImagens().get(0).getImagem();
			bmp = BitmapFactory.decodeByteArray(img , 0, img.length);
			holder.imageView.setImageBitmap(bmp);
    	}else{
    		holder.imageView.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_mono_img_big));
    	}
	}


	private View getLayoutItem(int position) {
		// Builds a white vertical wrapper holding a horizontal row: a square image sized by the
		// dp_64 dimension, a text column that takes the leftover width (weight 1) and a checkbox
		// at the end (weight 0).
		LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
        root.setClickable(true);
        
        root.setPadding(0, dpi(5), 0, dpi(5));
        // The inner row, not the returned wrapper, carries ID_LAYOUT_GERAL, so the click listener
        // covers the padded row area.
        root.setId(ViewHolder.ID_LAYOUT_GERAL);

        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setId(ViewHolder.ID_IMAGE);
        
        root.addView(imageView, new AbsListView.LayoutParams((int)activity.getResources().getDimension(R2.dimen.dp_64), (int)activity.getResources().getDimension(R2.dimen.dp_64)));
        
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
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lblDescObservacao.setLayoutParams(layoutParams);
        lblDescObservacao.setId(ViewHolder.ID_DESC_OBSERVACAO);
        lblDescObservacao.setTypeface(null, Typeface.NORMAL);
        

        layoutGeral.addView(lblTipoJustificativa);
        layoutGeral.addView(lblLblObservacao);
        layoutGeral.addView(lblDescObservacao);
        
        root.addView(layoutGeral, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        WsCheckBox chkSelecao = new WsCheckBox(activity);
        chkSelecao.setId(ViewHolder.ID_CHECKBOX);
        // This tag only lasts until the first bind, because getView overwrites it with the current
        // position every time.
        chkSelecao.setTag(position);
        
        root.addView(chkSelecao, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 0));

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


	/**
	 * Does not clear selectedItemsList or call notifyDataSetChanged.
	 */
	public void setList(List<JustificativaAtendimentoTO> jusList) {
		this.justificativas = jusList;
	}

	public List<JustificativaAtendimentoTO> getSelectedItems() {
		// Looks up each stored position in a copy of the current list and returns the records in
		// the order they were checked; positions [2, 0] give the third record and then the first.
		List<JustificativaAtendimentoTO> justAux = new ArrayList<JustificativaAtendimentoTO>(justificativas);
		
		List<JustificativaAtendimentoTO> retorno = new ArrayList<JustificativaAtendimentoTO>(selectedItemsList.size());
		for ( Integer item : selectedItemsList) {
			retorno.add(justAux.get(item));
		}
		return retorno;
	}

	public void unselectAllItems() {
		// Replaces the position list. Visible checkboxes show the cleared state only when getView
		// binds them again.
		selectedItemsList = new ArrayList<Integer>();
	}

}
