/*
 * Builds one view per cell whenever the adapter is set or reports a change and stores it in a grid
 * shifted by one, so the headers sit at index 0. Each cell is measured at exactly its adapter
 * width and height. posicionar places cells by running sums of those sizes minus the scroll
 * offsets, except that row 0 ignores the vertical offset and column 0 the horizontal one. Drags
 * and flings change the offsets through rolarPara, and every path clamps them with limitarRolagem.
 */
package com.dorrotec.android.view.widget.tablefixheaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import com.dorrotec.android.view.widget.tablefixheaders.adapters.TableAdapter;

/**
 * Tabela com cabecalhos fixos: a linha -1 do adapter (cabecalho das colunas) fica presa no topo e a
 * coluna -1 (cabecalho das linhas) fica presa a esquerda; o canto (-1, -1) nao se move. O corpo
 * rola nas duas direcoes, e os cabecalhos acompanham a rolagem no seu eixo. Larguras e alturas vem
 * de getWidth(coluna) e getHeight(linha), inclusive para -1.
 */
public class WsTableFixHeaders extends ViewGroup {

	private TableAdapter adapter;
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			recriarCelulas();
		}

		@Override
		public void onInvalidated() {
			recriarCelulas();
		}
	};

	/** Celulas por [linha + 1][coluna + 1]; a posicao [0][0] e o canto. */
	private View[][] celulas = new View[0][0];
	/**
	 * Indexed like celulas: larguras[c] is the width of adapter column c - 1, and alturas[r] is
	 * the height of adapter row r - 1.
	 */
	private int[] larguras = new int[0];
	private int[] alturas = new int[0];

	private int rolagemX;
	private int rolagemY;
	private final OverScroller scroller;
	private VelocityTracker velocityTracker;
	private final int touchSlop;
	private final int velocidadeMinima;
	private final int velocidadeMaxima;
	private float ultimoX;
	private float ultimoY;
	private float inicioX;
	private float inicioY;
	private boolean arrastando;

	public WsTableFixHeaders(Context context) {
		super(context);
		scroller = new OverScroller(context);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
		velocidadeMinima = configuration.getScaledMinimumFlingVelocity();
		velocidadeMaxima = configuration.getScaledMaximumFlingVelocity();
		setWillNotDraw(false);
	}

	public TableAdapter getAdapter() {
		return adapter;
	}

	public void setAdapter(TableAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		// A new adapter starts at its top-left corner. A data change through the observer keeps
		// the offsets and only clamps them.
		rolagemX = 0;
		rolagemY = 0;
		recriarCelulas();
	}

	private void recriarCelulas() {
		removeAllViewsInLayout();
		if (adapter == null) {
			celulas = new View[0][0];
			larguras = new int[0];
			alturas = new int[0];
			requestLayout();
			invalidate();
			return;
		}
		// Adds the header row and column, so 3 rows and 2 columns give a 4 by 3 grid whose [0][0]
		// is the corner.
		int linhas = adapter.getRowCount() + 1;
		int colunas = adapter.getColumnCount() + 1;
		larguras = new int[colunas];
		alturas = new int[linhas];
		for (int c = 0; c < colunas; c++) {
			larguras[c] = adapter.getWidth(c - 1);
		}
		for (int r = 0; r < linhas; r++) {
			alturas[r] = adapter.getHeight(r - 1);
		}
		celulas = new View[linhas][colunas];
		// O corpo e adicionado antes dos cabecalhos, e o canto por ultimo, para que estes fiquem
		// desenhados por cima do corpo rolado.
		for (int r = 1; r < linhas; r++) {
			for (int c = 1; c < colunas; c++) {
				adicionar(r, c);
			}
		}
		for (int c = 1; c < colunas; c++) {
			adicionar(0, c);
		}
		for (int r = 1; r < linhas; r++) {
			adicionar(r, 0);
		}
		adicionar(0, 0);
		limitarRolagem();
		requestLayout();
		invalidate();
	}

	private void adicionar(int r, int c) {
		// No view is passed for reuse, so each rebuild asks the adapter for a new view for every
		// cell.
		View celula = adapter.getView(r - 1, c - 1, null, this);
		celulas[r][c] = celula;
		// Index -1 appends, so the order of these calls is also the drawing order.
		addViewInLayout(celula, -1, new LayoutParams(larguras[c], alturas[r]), true);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int larguraTotal = soma(larguras);
		int alturaTotal = soma(alturas);
		// The wanted size is the sum of all widths or heights, fitted to the parent's limit:
		// columns of 100, 80 and 80 give 260, which is cut to 200 under an AT_MOST of 200.
		int largura = resolveSize(larguraTotal, widthMeasureSpec);
		int altura = resolveSize(alturaTotal, heightMeasureSpec);
		for (int r = 0; r < celulas.length; r++) {
			for (int c = 0; c < celulas[r].length; c++) {
				View celula = celulas[r][c];
				if (celula != null) {
					celula.measure(MeasureSpec.makeMeasureSpec(larguras[c], MeasureSpec.EXACTLY),
							MeasureSpec.makeMeasureSpec(alturas[r], MeasureSpec.EXACTLY));
				}
			}
		}
		setMeasuredDimension(largura, altura);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		limitarRolagem();
		posicionar();
	}

	private void posicionar() {
		int y = 0;
		for (int r = 0; r < celulas.length; r++) {
			int x = 0;
			// With heights 40, 50 and 50 and rolagemY 30, row 1 starts at 40 - 30 = 10. The header
			// row stays at 0 and, because it was added later, covers whatever is scrolled under
			// it.
			int topo = r == 0 ? 0 : y - rolagemY;
			for (int c = 0; c < celulas[r].length; c++) {
				int esquerda = c == 0 ? 0 : x - rolagemX;
				View celula = celulas[r][c];
				if (celula != null) {
					celula.layout(esquerda, topo, esquerda + larguras[c], topo + alturas[r]);
				}
				x += larguras[c];
			}
			y += alturas[r];
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			inicioX = ultimoX = event.getX();
			inicioY = ultimoY = event.getY();
			// A touch that lands during a fling stops the fling and is taken at once as a drag, so
			// it does not reach a cell.
			arrastando = !scroller.isFinished();
			scroller.forceFinished(true);
			break;
		case MotionEvent.ACTION_MOVE:
			// Moving past the touch slop on either axis from the down point makes this group take
			// the rest of the gesture.
			if (Math.abs(event.getX() - inicioX) > touchSlop || Math.abs(event.getY() - inicioY) > touchSlop) {
				arrastando = true;
			}
			break;
		default:
			break;
		}
		return arrastando;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			scroller.forceFinished(true);
			ultimoX = event.getX();
			ultimoY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// The offset grows by the last position minus the current one, so a finger moving 20
			// px left scrolls 20 px right. Each step is truncated to whole pixels.
			rolarPara(rolagemX + (int) (ultimoX - event.getX()), rolagemY + (int) (ultimoY - event.getY()));
			ultimoX = event.getX();
			ultimoY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
			velocityTracker.computeCurrentVelocity(1000, velocidadeMaxima);
			int vx = (int) velocityTracker.getXVelocity();
			int vy = (int) velocityTracker.getYVelocity();
			if (Math.abs(vx) > velocidadeMinima || Math.abs(vy) > velocidadeMinima) {
				// Velocities are negated because the offset moves opposite to the finger, and the
				// bounds keep the fling between 0 and the maximum offsets.
				scroller.fling(rolagemX, rolagemY, -vx, -vy, 0, maximoX(), 0, maximoY());
				postInvalidateOnAnimation();
			}
			velocityTracker.recycle();
			velocityTracker = null;
			arrastando = false;
			break;
		case MotionEvent.ACTION_CANCEL:
			velocityTracker.recycle();
			velocityTracker = null;
			arrastando = false;
			break;
		default:
			break;
		}
		return true;
	}

	@Override
	public void computeScroll() {
		// While the fling runs, each frame moves the offsets and asks for another frame, and the
		// loop stops once the fling ends.
		if (scroller.computeScrollOffset()) {
			rolarPara(scroller.getCurrX(), scroller.getCurrY());
			postInvalidateOnAnimation();
		}
	}

	private void rolarPara(int x, int y) {
		rolagemX = x;
		rolagemY = y;
		limitarRolagem();
		posicionar();
		invalidate();
	}

	private void limitarRolagem() {
		rolagemX = Math.max(0, Math.min(rolagemX, maximoX()));
		rolagemY = Math.max(0, Math.min(rolagemY, maximoY()));
	}

	private int maximoX() {
		// Content 500 px wide in a 300 px view allows offsets up to 200, while content narrower
		// than the view gives 0 and cannot scroll.
		return Math.max(0, soma(larguras) - getWidth());
	}

	private int maximoY() {
		return Math.max(0, soma(alturas) - getHeight());
	}

	private static int soma(int[] valores) {
		int total = 0;
		for (int v : valores) {
			total += v;
		}
		return total;
	}
}
