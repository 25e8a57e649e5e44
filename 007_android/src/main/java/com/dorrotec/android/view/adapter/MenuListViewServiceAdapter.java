/*
 * Shows each IBotaoService of the list as a white, clickable row with an icon, a translated label
 * and a right arrow, and runs the service's action when the row is tapped. getView looks the
 * service up through getService and builds the whole row in code on every call. It fills in the
 * icon, text, bold style and click listener only when a service was found. The context given to
 * the constructor is used both to build the views and, on click, as the Activity handed to
 * executar.
 */
package com.dorrotec.android.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.api.tela.botoes.IBotaoService;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.util.api.AppMessages;

import java.util.ArrayList;

/**
 * Adapter para a lista de serviços.
 */
public class MenuListViewServiceAdapter extends ArrayAdapter<IBotaoService> {

	/** Contexto da aplicação */
	private Context context;
	
	/**
	 * Lista que contem os componentes dos serviços.
	 */
	ArrayList<IBotaoService> listaComComponentesDosServicos;

	/**
	 * Construtor do MenuListViewServiceAdapter.
	 * @param context
	 * @param textViewResourceId
	 * @param servicos
	 */
	public MenuListViewServiceAdapter(Context context, int textViewResourceId, ArrayList<IBotaoService> servicos) {
		super(context, textViewResourceId, servicos);
		this.context = context;
		this.listaComComponentesDosServicos = servicos;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final IBotaoService iBotaoService = getService(position);

		/* Conteiner da celula */
		WsLinearLayout layRoot = new WsLinearLayout(context);
		layRoot.setOrientation(LinearLayout.VERTICAL);
		layRoot.setBackgroundColor(Color.WHITE);

		/* Conteiner horizontal */
		final WsLinearLayout mContentView = new WsLinearLayout(context);
		mContentView.setOrientation(LinearLayout.HORIZONTAL);
		mContentView.setGravity(Gravity.CENTER_VERTICAL);
		mContentView.setPadding(12, 12, 5, 12);
		mContentView.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		mContentView.setClickable(true);

		/* Componente: ícone. */
		ImageView icon = new ImageView(context);
		icon.setPadding(8, 8, 8, 8);
		mContentView.addViewWrapMatch(icon, 0);

		/* Componente: descrição */
		TextView lblDescricao = new TextView(context);
		lblDescricao.setGravity(Gravity.CENTER_VERTICAL);
		lblDescricao.setTextColor(Color.BLACK);
		lblDescricao.setPadding(10, 5, 0, 5);
		lblDescricao.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
		mContentView.addViewMatchMatch(lblDescricao, 1);

		/* Componente: ícone do canto direito (seta). */
		ImageView iconSeta = new ImageView(context);
		iconSeta.setImageResource(R2.drawable.icon_next_16_inativo);
		mContentView.addViewWrapMatch(iconSeta, 0);

		layRoot.addView(mContentView);

		/* Obtendo os dados da lista. */
		if (iBotaoService != null) {

			/* Formatando o componente. */
			if (iBotaoService.isNegrito()) {
				lblDescricao.setTypeface(null, Typeface.BOLD);
			}

			// getImage must be a drawable resource id known to the app, because an unknown id
			// makes getDrawable throw Resources.NotFoundException rather than return null; the
			// null check below only covers a null return.
			Drawable img = context.getResources().getDrawable(iBotaoService.getImage());

			lblDescricao.setText(AppMessages.get(iBotaoService.getLabel()));

			if (img != null) {
				icon.setImageDrawable(img);
			}

			mContentView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// The cast requires the adapter to be built with an Activity as its context;
					// any other Context makes the tap throw ClassCastException.
					iBotaoService.executar((Activity) context);

					// Clickability is turned off after executar returns and restored by a runnable
					// posted to the view's queue, so it comes back only once the UI thread has
					// finished its current pass of events.
					mContentView.setClickable(false);
					mContentView.post(new Runnable() {

						@Override
						public void run() {
							mContentView.setClickable(true);
						}
					});
				}
			});
		}
		
		return layRoot;
	}

	/**
	 * 
	 * @param posicao
	 * @return Objeto com o componente do serviço que esta na posição.
	 */
	public IBotaoService getService(int posicao) {

		// Returns null both for a missing list and for posicao at or past the end, e.g. size 3 and
		// posicao 3; getView then leaves that row with the arrow only, and no label, icon or click
		// listener.
		if ((listaComComponentesDosServicos == null) || (listaComComponentesDosServicos.size()<=posicao)) {
			return null;
		} else {
			return listaComComponentesDosServicos.get(posicao);
		}
	}

}
