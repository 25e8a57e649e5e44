/*
 * Builds its layout in code: a colour swatch, a hex label and three seek bars for hue, saturation
 * and brightness, all reading and writing one shared hsv array. Each bar change updates the array
 * and repaints the swatch and label. OK converts the array to a colour and hands it to the
 * listener as six hex digits; Cancel only closes the dialog.
 */
package com.dorrotec.android.view.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.util.api.AppMessages;

/**
 * Escolha de cor por matiz, saturacao e brilho, com amostra. Ao confirmar, entrega a cor como
 * texto hexadecimal "RRGGBB".
 */
public class ColorPickerDialog extends Dialog {

	public interface OnColorChangedListener {
		void colorChanged(String color);
	}

	private final OnColorChangedListener listener;
	/**
	 * Hue in degrees from 0 to 360, saturation and brightness from 0 to 1; the initial colour's
	 * alpha is not kept.
	 */
	private final float[] hsv = new float[3];
	private View amostra;
	private TextView lblHex;

	public ColorPickerDialog(Context context, OnColorChangedListener listener, int corInicial) {
		super(context);
		this.listener = listener;
		Color.colorToHSV(corInicial, hsv);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(AppMessages.get("cor"));
		Context context = getContext();

		LinearLayout raiz = new LinearLayout(context);
		raiz.setOrientation(LinearLayout.VERTICAL);
		raiz.setPadding(24, 24, 24, 24);

		amostra = new View(context);
		// Swatch height is 120 raw pixels, not dp.
		raiz.addView(amostra, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
		lblHex = new TextView(context);
		raiz.addView(lblHex);

		raiz.addView(criarBarra(context, 0, 360));
		raiz.addView(criarBarra(context, 1, 100));
		raiz.addView(criarBarra(context, 2, 100));

		LinearLayout botoes = new LinearLayout(context);
		WsButton btnCancelar = new WsButton(context, "button.cancelar");
		btnCancelar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		WsButton btnOk = new WsButton(context, "button.ok");
		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.colorChanged(hex(Color.HSVToColor(hsv)));
				dismiss();
			}
		});
		botoes.addView(btnCancelar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		botoes.addView(btnOk, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		raiz.addView(botoes);

		setContentView(raiz);
		// Must run after the views are created, since atualizarAmostra writes to amostra and
		// lblHex.
		atualizarAmostra();
	}

	/**
	 * Barra do componente HSV: 0 = matiz (0-360), 1 = saturacao e 2 = brilho (0-100%).
	 */
	private SeekBar criarBarra(Context context, final int componente, final int maximo) {
		SeekBar barra = new SeekBar(context);
		barra.setMax(maximo);
		// Fractions are shown as whole percent: saturation 0.456 starts the bar at 46.
		barra.setProgress(componente == 0 ? Math.round(hsv[0]) : Math.round(hsv[componente] * 100));
		// The listener is attached after setProgress, so the initial position leaves hsv untouched
		// until the user moves the bar.
		barra.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Progress 46 becomes 0.46, so saturation and brightness move in 1% steps.
				hsv[componente] = componente == 0 ? progress : progress / 100f;
				atualizarAmostra();
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
		return barra;
	}

	private void atualizarAmostra() {
		int cor = Color.HSVToColor(hsv);
		amostra.setBackgroundColor(cor);
		lblHex.setText("#" + hex(cor));
	}

	static String hex(int cor) {
		// Drops alpha and pads to six digits: 0xFF3366CC gives "3366CC" and 0xFF0000FF gives
		// "0000FF".
		return String.format("%06X", cor & 0xFFFFFF);
	}
}
