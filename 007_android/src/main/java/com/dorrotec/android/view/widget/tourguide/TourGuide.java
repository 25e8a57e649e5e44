/*
 * Shows a dimmed layer over the activity's window, with a hole cut around the highlighted view,
 * plus an optional tooltip, cancel button and click handling. playOn shows one step.
 * playInSequence walks the array returned by the Sequence. For each step, mostrar builds the layer
 * from that step's overlay, tooltip and view, and the layer's handlers move through the steps
 * using the index kept by the TourGuide that started the sequence. Before a new frame is added,
 * cleanUp removes the previous one, so only one layer is on screen at a time. The callback gets
 * onStart when playing begins and onFinish when a sequence runs out or the cancel button is
 * pressed.
 */
package com.dorrotec.android.view.widget.tourguide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Tutorial sobre a tela: escurece a tela, recorta um circulo ou retangulo em volta da view
 * destacada e mostra o ToolTip acima ou abaixo dela. Pode ser um passo isolado (playOn) ou uma
 * Sequence (playInSequence), em que tocar a camada passa ao passo seguinte.
 */
public class TourGuide implements Comparable<TourGuide> {

	/**
	 * Que gestos a camada aceita: ClickOnly (toques), SwipeOnly (arrastes) ou ambos.
	 */
	public enum MotionType {
		AllowAll, ClickOnly, SwipeOnly
	}

	/**
	 * Supplies the context for every view built here, and its window's decor view receives the
	 * layer.
	 */
	private final Activity mActivity;
	public Overlay mOverlay;
	public ToolTip mToolTip;
	/**
	 * Read by the touch handling of layers built by this instance. In a sequence, the starting
	 * TourGuide's value applies to every step, not each step's own value.
	 */
	private MotionType mMotionType = MotionType.AllowAll;
	private TourGuideCallback mCallback;
	/**
	 * Sort key for compareTo; a null key sorts after any value.
	 */
	private Long mOrdem;
	private boolean mCancelable;
	private int mCancelGravity;
	private View mHighlightedView;
	/**
	 * Frame currently on screen. It is also set on the step being shown, so cleanUp on either
	 * object removes it.
	 */
	private FrameLayout mFrameOverlay;

	/**
	 * Non-null once playInSequence has run; mostrar and the touch handling check it to decide
	 * whether taps and swipes advance to the next step.
	 */
	private Sequence mSequence;
	/**
	 * Position in getTourGuideArray of the step being shown, or past the end once the sequence has
	 * finished.
	 */
	private int mIndiceSequencia;

	public TourGuide(Activity activity) {
		this.mActivity = activity;
	}

	public static TourGuide init(Activity activity) {
		return new TourGuide(activity);
	}

	public TourGuide motionType(MotionType motionType) {
		this.mMotionType = motionType;
		return this;
	}

	public TourGuide tourGuideCallback(TourGuideCallback callback) {
		this.mCallback = callback;
		return this;
	}

	public TourGuide setOverlay(Overlay overlay) {
		this.mOverlay = overlay;
		return this;
	}

	public TourGuide setToolTip(ToolTip toolTip) {
		this.mToolTip = toolTip;
		return this;
	}

	public TourGuide setOrdem(Long ordem) {
		this.mOrdem = ordem;
		return this;
	}

	/**
	 * Com cancelable, mostra um botao "X" na posicao gravity (0 = canto superior direito) que
	 * encerra o tutorial.
	 */
	public TourGuide isCancelable(boolean cancelable, int gravity) {
		this.mCancelable = cancelable;
		this.mCancelGravity = gravity;
		return this;
	}

	/**
	 * Guarda a view destacada para quando o passo for mostrado (por uma Sequence).
	 */
	public TourGuide playLater(View view) {
		this.mHighlightedView = view;
		return this;
	}

	public View getView() {
		return mHighlightedView;
	}

	/**
	 * Mostra este passo agora, destacando a view.
	 */
	public TourGuide playOn(View view) {
		this.mHighlightedView = view;
		// onStart fires before the layer exists, so the callback cannot yet reach the frame.
		if (mCallback != null) {
			mCallback.onStart();
		}
		mostrar(this);
		return this;
	}

	/**
	 * Mostra os passos da sequencia um a um; ao fim, chama onFinish do callback.
	 */
	public TourGuide playInSequence(Sequence sequence) {
		this.mSequence = sequence;
		// Resetting the index makes a second call start again from the first step.
		this.mIndiceSequencia = 0;
		if (mCallback != null) {
			mCallback.onStart();
		}
		mostrarPassoAtual();
		return this;
	}

	/**
	 * Retira a camada e o ToolTip da tela.
	 */
	public void cleanUp() {
		// The parent check makes calls before anything is shown, or repeated calls, do nothing.
		if (mFrameOverlay != null && mFrameOverlay.getParent() != null) {
			((ViewGroup) mFrameOverlay.getParent()).removeView(mFrameOverlay);
		}
		mFrameOverlay = null;
	}

	@Override
	public int compareTo(TourGuide outro) {
		// Nulls go last: comparing null with 5 returns 1, comparing 5 with null returns -1, and
		// two nulls are equal. Otherwise 1 against 2 gives a negative value.
		if (mOrdem == null) {
			return outro.mOrdem == null ? 0 : 1;
		}
		if (outro.mOrdem == null) {
			return -1;
		}
		return mOrdem.compareTo(outro.mOrdem);
	}

	private void mostrarPassoAtual() {
		// The old layer is removed first, so it is already gone if the scan below ends the
		// sequence.
		cleanUp();
		TourGuide[] passos = mSequence.getTourGuideArray();
		// Passos sem view sao pulados.
		while (mIndiceSequencia < passos.length && (passos[mIndiceSequencia] == null || passos[mIndiceSequencia].mHighlightedView == null)) {
			mIndiceSequencia++;
		}
		if (mIndiceSequencia >= passos.length) {
			finalizar();
			return;
		}
		mostrar(passos[mIndiceSequencia]);
	}

	private void proximoPasso() {
		// Reached from a tap on the layer or the tooltip, or from a swipe; all three paths share
		// this index.
		mIndiceSequencia++;
		mostrarPassoAtual();
	}

	private void finalizar() {
		cleanUp();
		if (mCallback != null) {
			mCallback.onFinish();
		}
	}

	/**
	 * Monta a camada com os dados do passo (overlay, tooltip, view) e a poe sobre a tela.
	 */
	private void mostrar(final TourGuide passo) {
		cleanUp();
		// A step without an overlay gets a default Overlay, so the drawing and click code can
		// always read its fields.
		final Overlay overlay = passo.mOverlay != null ? passo.mOverlay : new Overlay();
		// Uses this instance's mSequence, so steps played inside a sequence follow the starting
		// TourGuide's state, not their own.
		final boolean emSequencia = mSequence != null;

		FrameOverlay frame = new FrameOverlay(mActivity, passo.mHighlightedView, overlay);
		// A clickable frame consumes every touch, so views under the layer do not receive them.
		frame.setClickable(true);
		frame.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With the Overlay continue method, a tap anywhere on the layer advances.
				// Otherwise the overlay's own listener runs, unless mDisableClick is set.
				if (emSequencia && mSequence.getContinueMethod() == Sequence.ContinueMethod.Overlay) {
					proximoPasso();
				} else if (!overlay.mDisableClick && overlay.mOnClickListener != null) {
					overlay.mOnClickListener.onClick(v);
				}
			}
		});

		if (passo.mToolTip != null) {
			final ToolTip toolTip = passo.mToolTip;
			WSToolTipFrame toolTipFrame = new WSToolTipFrame(mActivity, toolTip.mBackgroundColor, toolTip.mTitleColor, toolTip.mTextColor);
			toolTipFrame.txTitle.setText(toolTip.mTitle);
			toolTipFrame.txDesciption.setText(toolTip.mDescription);
			View raizToolTip = toolTipFrame.getRootView();
			// The tooltip spans the full width at its wrapped height, and is pinned to the top or
			// bottom of the full-screen frame.
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.gravity = posicaoToolTip(toolTip, passo.mHighlightedView);
			raizToolTip.setLayoutParams(lp);
			raizToolTip.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Inside a sequence, tapping the tooltip always advances, whatever the
					// continue method.
					if (emSequencia) {
						proximoPasso();
					} else if (toolTip.mOnClickListener != null) {
						toolTip.mOnClickListener.onClick(v);
					}
				}
			});
			frame.addView(raizToolTip);
		}

		// The button appears when the step itself is cancelable, or, inside a sequence, when the
		// starting TourGuide is. The step's gravity wins whenever the step is cancelable.
		if (passo.mCancelable || (emSequencia && mCancelable)) {
			TextView btnCancelar = new TextView(mActivity);
			btnCancelar.setText("X");
			btnCancelar.setTextColor(Color.WHITE);
			btnCancelar.setTextSize(22);
			btnCancelar.setPadding(30, 30, 30, 30);
			int gravity = passo.mCancelable ? passo.mCancelGravity : mCancelGravity;
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.gravity = gravity == 0 ? (Gravity.TOP | Gravity.RIGHT) : gravity;
			btnCancelar.setLayoutParams(lp);
			btnCancelar.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Either branch removes the layer and then fires onFinish.
					if (emSequencia) {
						finalizar();
					} else {
						cleanUp();
						if (mCallback != null) {
							mCallback.onFinish();
						}
					}
				}
			});
			frame.addView(btnCancelar);
		}

		// Added to the decor view so the layer covers the whole window, not only the content area.
		ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
		decor.addView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		if (overlay.mEnterAnimation != null) {
			frame.startAnimation(overlay.mEnterAnimation);
		}
		// Both the starting instance and the step record the frame, so cleanUp on either one
		// removes it.
		mFrameOverlay = frame;
		passo.mFrameOverlay = frame;
	}

	/**
	 * Acima da view quando o ToolTip pede TOP, abaixo quando pede BOTTOM; sem pedido, no lado
	 * da tela com mais espaco.
	 */
	private int posicaoToolTip(ToolTip toolTip, View alvo) {
		// Only the vertical bits count: TOP|LEFT is treated as TOP. Example: window height 1000
		// and a view at y=700 with height 100 give a centre of 750; 750 > 500, so TOP.
		int vertical = toolTip.mGravity & Gravity.VERTICAL_GRAVITY_MASK;
		if (vertical == Gravity.TOP || vertical == Gravity.BOTTOM) {
			return vertical;
		}
		if (alvo != null) {
			int[] pos = new int[2];
			alvo.getLocationInWindow(pos);
			int alturaTela = mActivity.getWindow().getDecorView().getHeight();
			int centro = pos[1] + alvo.getHeight() / 2;
			return centro > alturaTela / 2 ? Gravity.TOP : Gravity.BOTTOM;
		}
		return Gravity.BOTTOM;
	}

	/**
	 * Camada escura com o recorte em volta da view destacada. Os gestos passam ou nao conforme o
	 * MotionType.
	 */
	private class FrameOverlay extends FrameLayout {
		/**
		 * As an inner class, each frame reads mMotionType and mSequence from the TourGuide that
		 * built it.
		 */
		private final View alvo;
		private final Overlay overlay;
		private final Paint paintRecorte = new Paint(Paint.ANTI_ALIAS_FLAG);
		private final RectF area = new RectF();
		private float xInicio;
		private float yInicio;

		FrameOverlay(Context context, View alvo, Overlay overlay) {
			super(context);
			this.alvo = alvo;
			this.overlay = overlay;
			// FrameLayout sets the will-not-draw flag by default; clearing it keeps the view on
			// the normal drawing path.
			setWillNotDraw(false);
			// Under CLEAR mode, shapes painted with this paint erase pixels to transparent, which
			// cuts the hole.
			paintRecorte.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		}

		@Override
		protected void dispatchDraw(Canvas canvas) {
			// Bitmap.createBitmap rejects a zero size, so nothing is dimmed before layout.
			if (getWidth() > 0 && getHeight() > 0) {
				// The dim colour and the hole are composed in an offscreen bitmap, so CLEAR erases
				// only the dim pixels before the result is drawn on the view's canvas.
				Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
				Canvas camada = new Canvas(bitmap);
				camada.drawColor(overlay.mBackgroundColor);
				if (alvo != null) {
					int[] posAlvo = new int[2];
					int[] posFrame = new int[2];
					alvo.getLocationInWindow(posAlvo);
					getLocationInWindow(posFrame);
					// Converts window coordinates to frame-local ones: a target at window (100,
					// 300) over a frame at (0, 0) gives left 100, top 300.
					float left = posAlvo[0] - posFrame[0];
					float top = posAlvo[1] - posFrame[1];
					area.set(left, top, left + alvo.getWidth(), top + alvo.getHeight());
					if (overlay.mStyle == Overlay.Style.Rectangle) {
						camada.drawRect(area, paintRecorte);
					} else {
						// The radius is half the larger side, so a 200x80 view gets a circle of
						// radius 100 around its centre.
						float raio = Math.max(area.width(), area.height()) / 2f;
						camada.drawCircle(area.centerX(), area.centerY(), raio, paintRecorte);
					}
				}
				canvas.drawBitmap(bitmap, 0, 0, null);
				// A new bitmap is created and freed on every draw.
				bitmap.recycle();
			}
			// Children such as the tooltip and the X button are drawn after the dim layer, so they
			// stay visible on top.
			super.dispatchDraw(canvas);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				xInicio = event.getX();
				yInicio = event.getY();
				break;
			case MotionEvent.ACTION_UP:
				// A move over 50 px on either axis counts as a swipe: down at (100, 100) and up at
				// (130, 170) has dy 70, so it is a swipe.
				boolean arraste = Math.abs(event.getX() - xInicio) > 50 || Math.abs(event.getY() - yInicio) > 50;
				if (arraste && mMotionType == MotionType.ClickOnly) {
					// Returning early skips super.onTouchEvent, so the click listener does not
					// fire for a filtered gesture.
					return true;
				}
				if (!arraste && mMotionType == MotionType.SwipeOnly && mSequence == null) {
					return true;
				}
				// Inside a sequence, any swipe advances, whatever the motion type.
				if (arraste && mSequence != null) {
					proximoPasso();
					return true;
				}
				break;
			default:
				break;
			}
			return super.onTouchEvent(event);
		}
	}
}
