/*
 * Builds and shows a dialog of tappable options along the bottom of the screen. The Builder
 * collects options into three parallel lists. show() lays each option out in a GridLayout with one
 * column, or three after grid(), and makes each option dismiss the dialog and pass its id to the
 * listener as which. Options, grid() and listener() must be set before show(), because the views
 * are built only there.
 */
package com.dorrotec.android.view.widget.buttonsheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Painel de opcoes que sobe da parte de baixo da tela, em lista ou em grade (grid). Tocar uma
 * opcao fecha o painel e avisa o listener com o id dado a ela em sheet.
 */
public class WsBottomSheet extends Dialog {

	private static final int COLUNAS_GRADE = 3;

	private WsBottomSheet(Activity activity) {
		super(activity);
	}

	public static class Builder {
		private final Activity activity;
		/**
		 * These lists are parallel: index i in each one describes the same option, which holds
		 * because sheet() is the only method that adds to them.
		 */
		private final List<Integer> ids = new ArrayList<Integer>();
		private final List<Drawable> icones = new ArrayList<Drawable>();
		private final List<CharSequence> titulos = new ArrayList<CharSequence>();
		private boolean grade;
		private DialogInterface.OnClickListener listener;

		public Builder(Activity activity) {
			this.activity = activity;
		}

		/**
		 * Mostra as opcoes em grade, tres por linha.
		 */
		public Builder grid() {
			this.grade = true;
			return this;
		}

		/**
		 * Duplicate ids are accepted, and the listener then cannot tell those options apart.
		 */
		public Builder sheet(int id, Drawable icone, CharSequence titulo) {
			ids.add(id);
			icones.add(icone);
			titulos.add(titulo);
			return this;
		}

		/**
		 * Recebe o id da opcao tocada em "which".
		 */
		public Builder listener(DialogInterface.OnClickListener listener) {
			this.listener = listener;
			return this;
		}

		public WsBottomSheet show() {
			final WsBottomSheet dialog = new WsBottomSheet(activity);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

			// This is 16 dp in pixels; at density 2.0 it gives 32 px around the grid and 16 px
			// around each option.
			int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
			GridLayout grid = new GridLayout(activity);
			grid.setColumnCount(grade ? COLUNAS_GRADE : 1);
			grid.setPadding(padding, padding, padding, padding);
			grid.setBackgroundColor(Color.WHITE);

			for (int i = 0; i < ids.size(); i++) {
				final int id = ids.get(i);
				LinearLayout opcao = new LinearLayout(activity);
				opcao.setOrientation(grade ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
				opcao.setGravity(grade ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
				opcao.setPadding(padding / 2, padding / 2, padding / 2, padding / 2);

				TextView texto = new TextView(activity);
				texto.setText(titulos.get(i));
				texto.setGravity(Gravity.CENTER);
				texto.setTextColor(Color.DKGRAY);
				Drawable icone = icones.get(i);
				// Without an icon the title stands alone, with no drawable padding.
				if (icone != null) {
					if (grade) {
						texto.setCompoundDrawablesWithIntrinsicBounds(null, icone, null, null);
					} else {
						texto.setCompoundDrawablesWithIntrinsicBounds(icone, null, null, null);
					}
					texto.setCompoundDrawablePadding(padding / 2);
				}
				opcao.addView(texto);
				opcao.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The dialog is dismissed before the listener runs; the listener receives
						// this dialog and the option's id.
						dialog.dismiss();
						if (listener != null) {
							listener.onClick(dialog, id);
						}
					}
				});

				// Width 0 with column weight 1 lets the columns split the row equally, for example
				// a third each in grid mode.
				GridLayout.LayoutParams lp = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
						GridLayout.spec(GridLayout.UNDEFINED, 1f));
				lp.width = 0;
				grid.addView(opcao, lp);
			}

			dialog.setContentView(grid);
			Window window = dialog.getWindow();
			if (window != null) {
				// The transparent background drops the default dialog frame, so only the white
				// grid shows, at full width along the bottom.
				window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				window.setGravity(Gravity.BOTTOM);
			}
			dialog.show();
			return dialog;
		}
	}
}
