/*
 * Builds the rows of a list of UltimoAtendimentoListItem objects entirely in code. Each row is a
 * horizontal LinearLayout holding a RelativeLayout. That RelativeLayout contains an icon and a
 * bold label, plus a right-aligned arrow when the item asks for one. Clicking a row calls that
 * item's executar(). getService gives bounds-checked access to items, and dpi converts sizes
 * through WsAndroidViewConfiguration.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api.resumo.ultimoatendimento.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.util.api.AppMessages;

import java.util.ArrayList;

public class UltimoAtendimentoListAdapter extends ArrayAdapter<UltimoAtendimentoListItem> {
		
	/**
	 * getView is overridden, so ArrayAdapter's own inflation of textViewResourceId is never used
	 * for these rows; only the item list matters.
	 */
	public UltimoAtendimentoListAdapter(Context context, int textViewResourceId, ArrayList<UltimoAtendimentoListItem> itens) {
        super(context, textViewResourceId, itens);
    }
	
	@Override
    public View getView(final int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so every call creates a fresh view tree, even for recycled rows.
		LinearLayout raiz = new LinearLayout(getContext());
		raiz.setOrientation(LinearLayout.HORIZONTAL);
		raiz.setGravity(Gravity.CENTER_VERTICAL);
		raiz.setPadding(5, 10, 5, 10);
		raiz.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		// The root must be clickable so that its background shows a pressed state and so that the
		// listener set below receives taps.
		raiz.setClickable(true);		
		
		//GERA VIEW
		//Area Icone Texto Grid Generico
		RelativeLayout lIconeTexto = new RelativeLayout(getContext());
		// The wrapper fills the row so that an arrow aligned to the parent's right edge lands at
		// the row's right edge.
		lIconeTexto.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		

		LinearLayout linear = new LinearLayout(getContext());
		linear.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_WRAPWIDTH_WRAPHEIGHT);
		linear.setGravity(Gravity.CENTER_VERTICAL);

		//image do item do menu
		ImageView icon = new ImageView(getContext());
		// Each side gets dpi(5), a density-converted value rather than a raw 5 pixels.
		icon.setPadding(dpi(5), dpi(5), dpi(5), dpi(5));
		linear.addView(icon);
		
		//descricao do item do menu
		TextView descricaoDoItemDoMenu = new TextView(getContext());
		descricaoDoItemDoMenu.setTextColor(Color.BLACK);
		descricaoDoItemDoMenu.setPadding(10, 0, 0, 0);
		descricaoDoItemDoMenu.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
		descricaoDoItemDoMenu.setTypeface(null, Typeface.BOLD);
		linear.addView(descricaoDoItemDoMenu);

		// The icon and text are filled only for an in-range, non-null item; otherwise they stay
		// empty.
		if (position < this.getCount() && this.getItem(position) != null) {
			try {
				// The item's imageIndex is used as a drawable resource id, and items start with
				// the transparent drawable.
				Drawable imagem = getContext().getResources().getDrawable(
						this.getItem(position).getImageIndex());
				
				// A null description is replaced by an empty key before the AppMessages lookup.
				descricaoDoItemDoMenu.setText(AppMessages.get((this.getItem(position).getDescricao() != null ? this.getItem(position).getDescricao() :"")));
				
				if (imagem != null) {
					icon.setImageDrawable(imagem);
				}
				
			} catch (Exception e) {
				// If the lookup fails, the stack trace is printed and the row is still returned
				// with whatever was set before the failure.
				e.printStackTrace();
			}
		}
		
		lIconeTexto.addView(linear);
		raiz.addView(lIconeTexto);
		
		// The arrow's params use wrap width and full height, pinned to the right of lIconeTexto.
		RelativeLayout.LayoutParams lpSeta = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		lpSeta.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		
		// The arrow is created only when isExibirSeta is true; new items default to false.
		if (this.getItem(position).isExibirSeta()) {
			ImageView iconSeta = new ImageView(getContext());
			iconSeta.setLayoutParams(lpSeta);
			iconSeta.setImageResource(R2.drawable.icon_next_16_inativo);
			lIconeTexto.addView(iconSeta);
		}
		
		raiz.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The final position is captured and the item is fetched again at click time, so
				// the click acts on whatever item sits at that index then.
				UltimoAtendimentoListAdapter.this.getItem(position).executar();
			}
		});
		
		//RETORNA VIEW
		return raiz;
    }
		
	public UltimoAtendimentoListItem getService(int posicao) {
		// Returns null once posicao reaches the count; for example, count 3 with posicao 3 yields
		// null.
		return this.getCount() > posicao ? getItem(posicao) : null;
	}
	
	public int dpi(int value){
		// The cast to int drops any fractional part of the converted value.
		return (int) WsAndroidViewConfiguration.calculaPixelsToDpi(getContext(), value);
	}
	
}
