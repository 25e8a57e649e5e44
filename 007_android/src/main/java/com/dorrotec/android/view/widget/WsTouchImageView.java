package com.dorrotec.android.view.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView com zoom por pinca e por toque duplo, e arraste da imagem ampliada.
 * <p>
 * O zoom e relativo a imagem encaixada conforme o ScaleType pedido (1 = encaixada), entre 1 e
 * {@link #getMaxZoom()}. Ampliada, a imagem so pode ser arrastada ate as bordas, e
 * {@link #canScrollHorizontally(int)} diz se ainda ha imagem para o lado pedido, para que um
 * ViewPager so troque de pagina quando a imagem chegar a borda.
 */
public class WsTouchImageView extends ImageView {

	private static final float ZOOM_MINIMO = 1f;
	private static final float ZOOM_MAXIMO = 3f;

	/** ScaleType pedido pelo usuario da view; internamente a view desenha com MATRIX. */
	private ScaleType scaleTypeEncaixe;
	private final Matrix matrizBase = new Matrix();
	private final Matrix matrizZoom = new Matrix();
	private final Matrix matrizDesenho = new Matrix();
	private float zoomAtual = 1f;

	private ScaleGestureDetector scaleDetector;
	private GestureDetector gestureDetector;
	private GestureDetector.OnDoubleTapListener doubleTapListenerUsuario;
	private OnTouchListener touchListenerUsuario;
	private final PointF ultimoToque = new PointF();

	public WsTouchImageView(Context context) {
		super(context);
		inicializar(context);
	}

	public WsTouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inicializar(context);
	}

	private void inicializar(Context context) {
		super.setClickable(true);
		super.setScaleType(ScaleType.MATRIX);
		if (scaleTypeEncaixe == null) {
			scaleTypeEncaixe = ScaleType.FIT_CENTER;
		}
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				aplicarZoom(zoomAtual * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				return true;
			}
		});
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				if (doubleTapListenerUsuario != null) {
					return doubleTapListenerUsuario.onSingleTapConfirmed(e);
				}
				return performClick();
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				boolean consumido = doubleTapListenerUsuario != null && doubleTapListenerUsuario.onDoubleTap(e);
				if (!consumido) {
					// Toque duplo alterna entre a imagem encaixada e o zoom maximo no ponto tocado.
					float destino = zoomAtual > ZOOM_MINIMO ? ZOOM_MINIMO : ZOOM_MAXIMO;
					aplicarZoom(destino, e.getX(), e.getY());
				}
				return true;
			}

			@Override
			public boolean onDoubleTapEvent(MotionEvent e) {
				return doubleTapListenerUsuario != null && doubleTapListenerUsuario.onDoubleTapEvent(e);
			}
		});
		super.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(android.view.View v, MotionEvent event) {
				scaleDetector.onTouchEvent(event);
				gestureDetector.onTouchEvent(event);
				switch (event.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					ultimoToque.set(event.getX(), event.getY());
					break;
				case MotionEvent.ACTION_MOVE:
					if (!scaleDetector.isInProgress() && event.getPointerCount() == 1 && zoomAtual > ZOOM_MINIMO) {
						float dx = event.getX() - ultimoToque.x;
						float dy = event.getY() - ultimoToque.y;
						matrizZoom.postTranslate(dx, dy);
						limitarTranslacao();
						atualizarMatriz();
					}
					ultimoToque.set(event.getX(), event.getY());
					break;
				default:
					break;
				}
				if (touchListenerUsuario != null) {
					touchListenerUsuario.onTouch(v, event);
				}
				return true;
			}
		});
	}

	@Override
	public void setScaleType(ScaleType scaleType) {
		if (scaleType == ScaleType.MATRIX) {
			super.setScaleType(ScaleType.MATRIX);
			return;
		}
		scaleTypeEncaixe = scaleType;
		// Chamado pelo construtor de ImageView antes dos campos desta classe existirem.
		if (matrizBase != null) {
			calcularMatrizBase();
		}
	}

	@Override
	public ScaleType getScaleType() {
		return scaleTypeEncaixe;
	}

	@Override
	public void setOnTouchListener(OnTouchListener listener) {
		this.touchListenerUsuario = listener;
	}

	/**
	 * Recebe os eventos de toque simples e duplo antes do tratamento de zoom. Se onDoubleTap
	 * devolver true, o zoom do toque duplo nao e aplicado.
	 */
	public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
		this.doubleTapListenerUsuario = listener;
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		if (matrizZoom == null) {
			return;
		}
		zoomAtual = 1f;
		matrizZoom.reset();
		calcularMatrizBase();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		calcularMatrizBase();
	}

	public float getCurrentZoom() {
		return zoomAtual;
	}

	public float getMaxZoom() {
		return ZOOM_MAXIMO;
	}

	public boolean isZoomed() {
		return zoomAtual != 1f;
	}

	/**
	 * Define o zoom em torno do centro da view, limitado entre 1 e o maximo (0 volta a imagem
	 * encaixada).
	 */
	public void setZoom(float zoom) {
		aplicarZoom(zoom, getWidth() / 2f, getHeight() / 2f);
	}

	public void resetZoom() {
		setZoom(ZOOM_MINIMO);
	}

	/**
	 * canScrollHorizontally para aparelhos anteriores a API 14.
	 */
	public boolean canScrollHorizontallyFroyo(int direction) {
		return canScrollHorizontally(direction);
	}

	@Override
	public boolean canScrollHorizontally(int direction) {
		RectF area = areaImagem();
		if (area == null || area.width() <= getWidth()) {
			return false;
		}
		if (direction < 0) {
			return area.left < -0.5f;
		}
		return area.right > getWidth() + 0.5f;
	}

	private void aplicarZoom(float zoom, float focoX, float focoY) {
		float novoZoom = Math.max(ZOOM_MINIMO, Math.min(ZOOM_MAXIMO, zoom));
		float fator = novoZoom / zoomAtual;
		zoomAtual = novoZoom;
		matrizZoom.postScale(fator, fator, focoX, focoY);
		if (zoomAtual == ZOOM_MINIMO) {
			matrizZoom.reset();
		}
		limitarTranslacao();
		atualizarMatriz();
	}

	private void calcularMatrizBase() {
		Drawable drawable = getDrawable();
		int largura = getWidth();
		int altura = getHeight();
		matrizBase.reset();
		if (drawable != null && largura > 0 && altura > 0 && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
			float dw = drawable.getIntrinsicWidth();
			float dh = drawable.getIntrinsicHeight();
			RectF origem = new RectF(0, 0, dw, dh);
			RectF destino = new RectF(0, 0, largura, altura);
			float escala;
			switch (scaleTypeEncaixe) {
			case FIT_XY:
				matrizBase.setRectToRect(origem, destino, Matrix.ScaleToFit.FILL);
				break;
			case FIT_START:
				matrizBase.setRectToRect(origem, destino, Matrix.ScaleToFit.START);
				break;
			case FIT_END:
				matrizBase.setRectToRect(origem, destino, Matrix.ScaleToFit.END);
				break;
			case CENTER:
				matrizBase.setTranslate((largura - dw) / 2f, (altura - dh) / 2f);
				break;
			case CENTER_CROP:
				escala = Math.max(largura / dw, altura / dh);
				matrizBase.setScale(escala, escala);
				matrizBase.postTranslate((largura - dw * escala) / 2f, (altura - dh * escala) / 2f);
				break;
			case CENTER_INSIDE:
				escala = Math.min(1f, Math.min(largura / dw, altura / dh));
				matrizBase.setScale(escala, escala);
				matrizBase.postTranslate((largura - dw * escala) / 2f, (altura - dh * escala) / 2f);
				break;
			default:
				matrizBase.setRectToRect(origem, destino, Matrix.ScaleToFit.CENTER);
				break;
			}
		}
		limitarTranslacao();
		atualizarMatriz();
	}

	/**
	 * Area ocupada pela imagem na view com o zoom atual, ou null sem imagem.
	 */
	private RectF areaImagem() {
		Drawable drawable = getDrawable();
		if (drawable == null) {
			return null;
		}
		RectF area = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		Matrix m = new Matrix(matrizBase);
		m.postConcat(matrizZoom);
		m.mapRect(area);
		return area;
	}

	/**
	 * Mantem a imagem ampliada cobrindo a view: nao deixa aparecer fundo alem das bordas, e
	 * centraliza no eixo em que a imagem e menor que a view.
	 */
	private void limitarTranslacao() {
		RectF area = areaImagem();
		if (area == null) {
			return;
		}
		float dx = 0;
		float dy = 0;
		if (area.width() <= getWidth()) {
			dx = (getWidth() - area.width()) / 2f - area.left;
		} else if (area.left > 0) {
			dx = -area.left;
		} else if (area.right < getWidth()) {
			dx = getWidth() - area.right;
		}
		if (area.height() <= getHeight()) {
			dy = (getHeight() - area.height()) / 2f - area.top;
		} else if (area.top > 0) {
			dy = -area.top;
		} else if (area.bottom < getHeight()) {
			dy = getHeight() - area.bottom;
		}
		if (zoomAtual > ZOOM_MINIMO) {
			matrizZoom.postTranslate(dx, dy);
		}
	}

	private void atualizarMatriz() {
		matrizDesenho.set(matrizBase);
		matrizDesenho.postConcat(matrizZoom);
		setImageMatrix(matrizDesenho);
	}
}
