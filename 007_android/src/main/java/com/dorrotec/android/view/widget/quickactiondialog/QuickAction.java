package com.dorrotec.android.view.widget.quickactiondialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * Janela flutuante com uma fila horizontal de icones de acao (mostrada com os metodos show de
 * PopupWindow, junto a uma view). Tocar um icone fecha a janela e avisa o listener com a posicao
 * do item, na ordem em que foram adicionados.
 */
public class QuickAction extends PopupWindow {

	public interface OnActionItemClickListener {
		void onItemClick(int posicao);
	}

	private final Activity activity;
	private final LinearLayout linha;
	private OnActionItemClickListener onActionItemClickListener;
	private int quantidade;

	public QuickAction(Activity activity) {
		super(activity);
		this.activity = activity;
		linha = new LinearLayout(activity);
		linha.setOrientation(LinearLayout.HORIZONTAL);
		int padding = (int) (8 * activity.getResources().getDisplayMetrics().density);
		linha.setPadding(padding, padding, padding, padding);
		HorizontalScrollView rolagem = new HorizontalScrollView(activity);
		rolagem.setBackgroundColor(Color.WHITE);
		rolagem.addView(linha);
		setContentView(rolagem);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setOutsideTouchable(true);
		setFocusable(true);
	}

	public void addActionItem(QuickActionItem item) {
		final int posicao = quantidade++;
		ImageView icone = new ImageView(activity);
		icone.setImageDrawable(item.getIcon());
		int padding = (int) (8 * activity.getResources().getDisplayMetrics().density);
		icone.setPadding(padding, padding, padding, padding);
		icone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if (onActionItemClickListener != null) {
					onActionItemClickListener.onItemClick(posicao);
				}
			}
		});
		linha.addView(icone);
	}

	public void setOnActionItemClickListener(OnActionItemClickListener listener) {
		this.onActionItemClickListener = listener;
	}
}
