/*
 * Round coloured button drawn entirely in onDraw, with an optional icon centred on it. It is built
 * only through Builder, because the constructor is private. create converts the size and margins
 * from dp to pixels. For a floating button whose context is an Activity, it attaches the button at
 * the bottom right of the activity content; otherwise it only sets LinearLayout parameters. hide
 * and show animate the scale and share the escondido flag.
 */
package com.dorrotec.android.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Botao redondo com icone, montado pelo Builder. Flutuante (padrao), fica no canto inferior
 * direito da tela da activity; withoutFloating o deixa para quem o cria adicionar num layout.
 */
public class WsFloatingActionButton extends View {

	private final Paint paintCirculo = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Drawable icone;
	private boolean escondido;

	private WsFloatingActionButton(Context context) {
		super(context);
		setClickable(true);
	}

	public void setFloatingActionButtonColor(int cor) {
		paintCirculo.setColor(cor);
		invalidate();
	}

	/**
	 * Recolhe o botao com animacao e o deixa invisivel.
	 */
	public void hideFloatingActionButton() {
		// The flag makes repeated hide calls start only one animation.
		if (!escondido) {
			escondido = true;
			animate().scaleX(0f).scaleY(0f).setDuration(200).withEndAction(new Runnable() {
				@Override
				public void run() {
					// The flag is checked again at the end because show may run during the 200 ms
					// animation; without this check, a button that was just shown would turn
					// invisible.
					if (escondido) {
						setVisibility(View.INVISIBLE);
					}
				}
			}).start();
		}
	}

	public void showFloatingActionButton() {
		if (escondido) {
			escondido = false;
			setVisibility(View.VISIBLE);
			animate().scaleX(1f).scaleY(1f).setDuration(200).start();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The radius is half the smaller side, so a non-square view still shows a whole circle
		// centred in it.
		float raio = Math.min(getWidth(), getHeight()) / 2f;
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, raio, paintCirculo);
		if (icone != null) {
			// The icon is a square whose side equals the radius: for a 112 px view the radius is
			// 56, and left = top = (112 - 56) / 2 = 28.
			int lado = (int) raio;
			int left = (getWidth() - lado) / 2;
			int top = (getHeight() - lado) / 2;
			icone.setBounds(left, top, left + lado, top + lado);
			icone.draw(canvas);
		}
	}

	public static class Builder {
		private final Context context;
		private int tamanhoDp = 56;
		private int cor = Color.parseColor("#009688");
		private int idDrawable;
		private int[] margens = { 0, 0, 16, 16 };
		private boolean flutuante = true;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder withButtonSize(int tamanhoDp) {
			this.tamanhoDp = tamanhoDp;
			return this;
		}

		public Builder withButtonColor(int cor) {
			this.cor = cor;
			return this;
		}

		public Builder withDrawable(int idDrawable) {
			this.idDrawable = idDrawable;
			return this;
		}

		/**
		 * Margens em dp.
		 */
		public Builder withMargins(int left, int top, int right, int bottom) {
			this.margens = new int[] { left, top, right, bottom };
			return this;
		}

		public Builder withoutFloating() {
			this.flutuante = false;
			return this;
		}

		public WsFloatingActionButton create() {
			WsFloatingActionButton botao = new WsFloatingActionButton(context);
			botao.paintCirculo.setColor(cor);
			// A drawable id of 0, the default, means no icon.
			if (idDrawable != 0) {
				botao.icone = ContextCompat.getDrawable(context, idDrawable);
			}
			int tamanho = px(tamanhoDp);
			// A floating request with a non-Activity context falls to the else branch, so the
			// button is not attached anywhere.
			if (flutuante && context instanceof Activity) {
				FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(tamanho, tamanho, Gravity.BOTTOM | Gravity.RIGHT);
				lp.setMargins(px(margens[0]), px(margens[1]), px(margens[2]), px(margens[3]));
				ViewGroup raiz = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
				raiz.addView(botao, lp);
			} else {
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(tamanho, tamanho);
				lp.setMargins(px(margens[0]), px(margens[1]), px(margens[2]), px(margens[3]));
				botao.setLayoutParams(lp);
			}
			return botao;
		}

		private int px(int dp) {
			// The cast truncates the float from applyDimension: at density 1.5, 15 dp is 22.5 and
			// becomes 22.
			return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
		}
	}
}
