package com.dorrotec.android.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.dorrotec.util.api.to.IAgendaV2EventoTO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Agenda em colunas de dias: a esquerda as horas do dia (0 a 23), no topo o dia da semana e o
 * dia do mes de cada coluna, e nas colunas os eventos, do inicio ao fim. Eventos que se
 * sobrepoem no mesmo dia dividem a largura da coluna lado a lado; eventos de dia inteiro ficam numa
 * faixa abaixo do cabecalho. Os eventos vem do MonthLoader.MonthChangeListener, mes a mes (o
 * mes do primeiro dia visivel e os vizinhos); o mes e o de Calendar.MONTH (janeiro = 0).
 * <p>
 * Rola na vertical pelas horas. Na horizontal, rola dia a dia (parando sempre no inicio de um
 * dia) ou, em modo semana (setWeek(true)), um arraste horizontal so avisa OnWeekChanged, e quem
 * usa decide para onde ir.
 */
public class WsWeekView extends View {

	public interface DateTimeInterpreter {
		String interpretTime(int hour);

		String interpretWeekDay(Calendar date);

		String interpretDay(Calendar date);
	}

	public static class MonthLoader {
		public interface MonthChangeListener {
			List<? extends IAgendaV2EventoTO> onMonthChange(int newYear, int newMonth);
		}
	}

	public interface EventClickListener {
		void onEventClick(IAgendaV2EventoTO event, RectF eventRect);
	}

	public interface EventLongPressListener {
		void onEventLongPress(IAgendaV2EventoTO event, RectF eventRect);
	}

	public interface EmptyViewClickListener {
		void onEmptyViewClicked(Calendar date);
	}

	public interface EmptyViewLongPressListener {
		void onEmptyViewLongPress(Calendar date);
	}

	public interface ScrollListener {
		void onFirstVisibleDayChanged(Calendar newFirstVisibleDay, Calendar oldFirstVisibleDay);
	}

	/**
	 * Arraste horizontal em modo semana: direction -1 quando o dedo vai para a esquerda (semana
	 * seguinte; tambem chama next com o ultimo dia visivel) e 1 para a direita (semana anterior;
	 * previous com o primeiro dia visivel).
	 */
	public interface OnWeekChanged {
		void next(Calendar mLastVisibleDay);

		void previous(Calendar mFirstVisibleDay);

		void direction(int direction);
	}

	/** Pedaco de um evento dentro de um dia, com a posicao calculada para desenho. */
	private static class EventoDesenhado {
		final IAgendaV2EventoTO original;
		final IAgendaV2EventoTO pedaco;
		/** Fracao da largura da coluna: inicio e largura (0 a 1). */
		float esquerda;
		float largura;
		RectF area;

		EventoDesenhado(IAgendaV2EventoTO original, IAgendaV2EventoTO pedaco) {
			this.original = original;
			this.pedaco = pedaco;
		}
	}

	private static final int LIMIAR_SEMANA_DP = 60;

	private final DateTimeInterpreter interpreter;
	private final GestureDetector gestureDetector;
	private final OverScroller scroller;
	private final float densidade;

	private final Paint paintFundo = new Paint();
	private final Paint paintLinha = new Paint();
	private final Paint paintAgora = new Paint();
	private final Paint paintEvento = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final TextPaint paintTextoEvento = new TextPaint(Paint.ANTI_ALIAS_FLAG);
	private final TextPaint paintHora = new TextPaint(Paint.ANTI_ALIAS_FLAG);
	private final TextPaint paintCabecalho = new TextPaint(Paint.ANTI_ALIAS_FLAG);

	private int numeroDiasVisiveis = 3;
	private float alturaHora;
	private int alturaSeparadorHora = 2;
	private float larguraColunaHoras;
	private float alturaCabecalho;
	private float alturaLinhaDiaInteiro;
	private boolean mostrarLinhaAgora;
	private boolean coresPassadoFuturo;
	private boolean coresFimDeSemana;
	private boolean modoSemana;
	private boolean flingHorizontal = true;
	private float velocidadeX = 1f;

	/** Deslocamento: x em pixels a partir do dia de hoje (negativo = dias seguintes); y <= 0. */
	private float origemX;
	private float origemY;
	private Calendar dataPendente;
	private Double horaPendente;

	private MonthLoader.MonthChangeListener monthChangeListener;
	private EventClickListener eventClickListener;
	private EventLongPressListener eventLongPressListener;
	private EmptyViewClickListener emptyViewClickListener;
	private EmptyViewLongPressListener emptyViewLongPressListener;
	private ScrollListener scrollListener;
	private OnWeekChanged onWeekChanged;

	private final Map<Integer, List<? extends IAgendaV2EventoTO>> eventosPorMes = new HashMap<Integer, List<? extends IAgendaV2EventoTO>>();
	private final Map<Long, List<EventoDesenhado>> eventosPorDia = new HashMap<Long, List<EventoDesenhado>>();
	private final List<EventoDesenhado> eventosNaTela = new ArrayList<EventoDesenhado>();
	private Calendar primeiroDiaVisivel;

	private enum Direcao {
		NENHUMA, HORIZONTAL, VERTICAL
	}

	private Direcao direcaoArraste = Direcao.NENHUMA;
	/** O scroller anima a rolagem vertical (fling) e nao o ajuste horizontal ao dia. */
	private boolean rolagemVertical;
	private float arrasteHorizontalSemana;

	public WsWeekView(Context context, DateTimeInterpreter interpreter) {
		super(context);
		this.interpreter = interpreter;
		densidade = context.getResources().getDisplayMetrics().density;
		alturaHora = 50 * densidade;
		alturaLinhaDiaInteiro = 22 * densidade;

		paintFundo.setColor(Color.WHITE);
		paintLinha.setColor(Color.rgb(230, 230, 230));
		paintAgora.setColor(Color.RED);
		paintAgora.setStrokeWidth(2 * densidade);
		paintTextoEvento.setColor(Color.WHITE);
		paintTextoEvento.setTextSize(12 * densidade);
		paintHora.setColor(Color.DKGRAY);
		paintHora.setTextSize(12 * densidade);
		paintHora.setTextAlign(Paint.Align.RIGHT);
		paintCabecalho.setColor(Color.DKGRAY);
		paintCabecalho.setTextSize(12 * densidade);
		paintCabecalho.setTextAlign(Paint.Align.CENTER);

		larguraColunaHoras = paintHora.measureText(interpreter.interpretTime(23)) + 12 * densidade;
		alturaCabecalho = paintCabecalho.getTextSize() * 2 + 14 * densidade;

		scroller = new OverScroller(context);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				scroller.forceFinished(true);
				direcaoArraste = Direcao.NENHUMA;
				arrasteHorizontalSemana = 0;
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				if (direcaoArraste == Direcao.NENHUMA) {
					direcaoArraste = Math.abs(distanceX) > Math.abs(distanceY) ? Direcao.HORIZONTAL : Direcao.VERTICAL;
				}
				if (direcaoArraste == Direcao.HORIZONTAL) {
					if (modoSemana) {
						arrasteHorizontalSemana -= distanceX;
					} else {
						origemX -= distanceX * velocidadeX;
					}
				} else {
					origemY -= distanceY;
					limitarOrigemY();
				}
				invalidate();
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				if (direcaoArraste == Direcao.HORIZONTAL) {
					if (!modoSemana && flingHorizontal) {
						float larguraDia = larguraDia();
						int dias = Math.round(-velocityX / (larguraDia * 4));
						ajustarAoDia(dias);
						return true;
					}
				} else if (direcaoArraste == Direcao.VERTICAL) {
					rolagemVertical = true;
					scroller.fling(0, (int) origemY, 0, (int) velocityY, 0, 0, (int) minimoOrigemY(), 0);
					postInvalidateOnAnimation();
					return true;
				}
				return false;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				EventoDesenhado evento = eventoEm(e.getX(), e.getY());
				if (evento != null) {
					if (eventClickListener != null) {
						eventClickListener.onEventClick(evento.original, evento.area);
					}
				} else if (emptyViewClickListener != null) {
					Calendar data = dataHoraEm(e.getX(), e.getY());
					if (data != null) {
						emptyViewClickListener.onEmptyViewClicked(data);
					}
				}
				return true;
			}

			@Override
			public void onLongPress(MotionEvent e) {
				EventoDesenhado evento = eventoEm(e.getX(), e.getY());
				if (evento != null) {
					if (eventLongPressListener != null) {
						eventLongPressListener.onEventLongPress(evento.original, evento.area);
					}
				} else if (emptyViewLongPressListener != null) {
					Calendar data = dataHoraEm(e.getX(), e.getY());
					if (data != null) {
						emptyViewLongPressListener.onEmptyViewLongPress(data);
					}
				}
			}
		});
	}

	// ------------------------------------------------------------------ configuracao

	public void setNumberOfVisibleDays(int numberOfVisibleDays) {
		Calendar primeiro = getFirstVisibleDay();
		this.numeroDiasVisiveis = numberOfVisibleDays;
		goToDate(primeiro);
	}

	public void setShowNowLine(boolean showNowLine) {
		this.mostrarLinhaAgora = showNowLine;
		invalidate();
	}

	public void setHourSeparatorHeight(int hourSeparatorHeight) {
		this.alturaSeparadorHora = hourSeparatorHeight;
		invalidate();
	}

	public void setShowDistinctPastFutureColor(boolean showDistinctPastFutureColor) {
		this.coresPassadoFuturo = showDistinctPastFutureColor;
		invalidate();
	}

	public void setShowDistinctWeekendColor(boolean showDistinctWeekendColor) {
		this.coresFimDeSemana = showDistinctWeekendColor;
		invalidate();
	}

	/**
	 * Tamanho do texto dos eventos, em pixels.
	 */
	public void setEventTextSize(int eventTextSize) {
		paintTextoEvento.setTextSize(eventTextSize);
		invalidate();
	}

	/**
	 * Fator aplicado ao arraste horizontal (1 = acompanha o dedo).
	 */
	public void setXScrollingSpeed(float xScrollingSpeed) {
		this.velocidadeX = xScrollingSpeed;
	}

	public void setWeek(boolean week) {
		this.modoSemana = week;
	}

	public void setHorizontalFlingEnabled(boolean enabled) {
		this.flingHorizontal = enabled;
	}

	public void setMonthChangeListener(MonthLoader.MonthChangeListener monthChangeListener) {
		this.monthChangeListener = monthChangeListener;
		notifyDatasetChanged();
	}

	public void setOnEventClickListener(EventClickListener listener) {
		this.eventClickListener = listener;
	}

	public void setEventLongPressListener(EventLongPressListener listener) {
		this.eventLongPressListener = listener;
	}

	public void setEmptyViewClickListener(EmptyViewClickListener listener) {
		this.emptyViewClickListener = listener;
	}

	public void setEmptyViewLongPressListener(EmptyViewLongPressListener listener) {
		this.emptyViewLongPressListener = listener;
	}

	public void setScrollListener(ScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	public void setOnWeekChanged(OnWeekChanged onWeekChanged) {
		this.onWeekChanged = onWeekChanged;
	}

	// ------------------------------------------------------------------ navegacao

	/**
	 * Faz do dia informado o primeiro dia visivel.
	 */
	public void goToDate(Calendar date) {
		scroller.forceFinished(true);
		if (getWidth() == 0) {
			dataPendente = (Calendar) date.clone();
			return;
		}
		dataPendente = null;
		origemX = -diasEntre(hoje(), date) * larguraDia();
		invalidate();
	}

	/**
	 * Rola na vertical ate a hora informada (0 a 24).
	 */
	public void goToHour(double hour) {
		if (getHeight() == 0) {
			horaPendente = hour;
			return;
		}
		horaPendente = null;
		origemY = (float) (-hour * alturaHora);
		limitarOrigemY();
		invalidate();
	}

	/**
	 * Copia do primeiro dia visivel (a meia-noite).
	 */
	public Calendar getFirstVisibleDay() {
		if (dataPendente != null) {
			return inicioDoDia(dataPendente);
		}
		Calendar dia = hoje();
		if (getWidth() > 0) {
			dia.add(Calendar.DATE, indicePrimeiroDia());
		}
		return dia;
	}

	/**
	 * Copia do ultimo dia visivel (a meia-noite).
	 */
	public Calendar getLastVisibleDay() {
		Calendar dia = getFirstVisibleDay();
		dia.add(Calendar.DATE, numeroDiasVisiveis - 1);
		return dia;
	}

	/**
	 * Descarta os eventos carregados; os meses visiveis sao pedidos de novo ao listener.
	 */
	public void notifyDatasetChanged() {
		eventosPorMes.clear();
		eventosPorDia.clear();
		invalidate();
	}

	// ------------------------------------------------------------------ toque

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean tratado = gestureDetector.onTouchEvent(event);
		int acao = event.getActionMasked();
		if (acao == MotionEvent.ACTION_UP || acao == MotionEvent.ACTION_CANCEL) {
			if (direcaoArraste == Direcao.HORIZONTAL) {
				if (modoSemana) {
					terminarArrasteSemana();
				} else if (scroller.isFinished()) {
					ajustarAoDia(0);
				}
			}
			direcaoArraste = Direcao.NENHUMA;
		}
		return tratado;
	}

	private void terminarArrasteSemana() {
		if (onWeekChanged == null || Math.abs(arrasteHorizontalSemana) < LIMIAR_SEMANA_DP * densidade) {
			return;
		}
		if (arrasteHorizontalSemana < 0) {
			onWeekChanged.next(getLastVisibleDay());
			onWeekChanged.direction(-1);
		} else {
			onWeekChanged.previous(getFirstVisibleDay());
			onWeekChanged.direction(1);
		}
		arrasteHorizontalSemana = 0;
	}

	/**
	 * Anima ate o inicio do dia mais proximo, deslocado de dias a mais.
	 */
	private void ajustarAoDia(int dias) {
		float larguraDia = larguraDia();
		if (larguraDia <= 0) {
			return;
		}
		float destino = (Math.round(origemX / larguraDia) - dias) * larguraDia;
		scroller.forceFinished(true);
		rolagemVertical = false;
		scroller.startScroll((int) origemX, (int) origemY, (int) (destino - origemX), 0, 250);
		postInvalidateOnAnimation();
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			if (rolagemVertical) {
				origemY = scroller.getCurrY();
				limitarOrigemY();
			} else {
				origemX = scroller.getCurrX();
			}
			postInvalidateOnAnimation();
		}
	}

	// ------------------------------------------------------------------ desenho

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		Calendar primeiro = dataPendente != null ? dataPendente : null;
		if (primeiro == null && oldw > 0 && primeiroDiaVisivel != null) {
			primeiro = primeiroDiaVisivel;
		}
		if (primeiro != null) {
			goToDate(primeiro);
		}
		if (horaPendente != null) {
			goToHour(horaPendente);
		}
		limitarOrigemY();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (getWidth() == 0 || getHeight() == 0) {
			return;
		}
		canvas.drawRect(0, 0, getWidth(), getHeight(), paintFundo);

		Calendar primeiro = getFirstVisibleDay();
		avisarPrimeiroDia(primeiro);
		carregarMeses(primeiro);

		float larguraDia = larguraDia();
		Calendar hoje = hoje();
		int indicePrimeiro = indicePrimeiroDia();
		// Os eventos dos dias visiveis sao montados antes, pois a faixa de dia inteiro define onde
		// a grade comeca.
		for (int i = 0; i <= numeroDiasVisiveis; i++) {
			Calendar dia = hoje();
			dia.add(Calendar.DATE, indicePrimeiro + i);
			eventosDoDia(dia);
		}
		float inicioGrade = topoGrade();
		eventosNaTela.clear();

		// Colunas dos dias (um a mais para cobrir o dia parcialmente visivel).
		for (int i = 0; i <= numeroDiasVisiveis; i++) {
			Calendar dia = hoje();
			dia.add(Calendar.DATE, indicePrimeiro + i);
			float esquerda = larguraColunaHoras + origemX + (indicePrimeiro + i) * larguraDia;
			float direita = esquerda + larguraDia;
			if (direita < larguraColunaHoras || esquerda > getWidth()) {
				continue;
			}
			canvas.save();
			canvas.clipRect(larguraColunaHoras, inicioGrade, getWidth(), getHeight());
			desenharFundoDia(canvas, dia, hoje, esquerda, direita, inicioGrade);
			desenharEventosDoDia(canvas, dia, esquerda, larguraDia, inicioGrade);
			if (mostrarLinhaAgora && mesmoDia(dia, hoje)) {
				Calendar agora = Calendar.getInstance();
				float y = inicioGrade + origemY + (agora.get(Calendar.HOUR_OF_DAY) + agora.get(Calendar.MINUTE) / 60f) * alturaHora;
				canvas.drawLine(esquerda, y, direita, y, paintAgora);
			}
			canvas.restore();

			// Cabecalho e faixa de dia inteiro do dia.
			canvas.save();
			canvas.clipRect(larguraColunaHoras, 0, getWidth(), inicioGrade);
			paintCabecalho.setColor(mesmoDia(dia, hoje) ? Color.rgb(0, 121, 107) : Color.DKGRAY);
			float centro = (esquerda + direita) / 2f;
			canvas.drawText(interpreter.interpretWeekDay(dia), centro, paintCabecalho.getTextSize() + 4 * densidade, paintCabecalho);
			canvas.drawText(interpreter.interpretDay(dia), centro, paintCabecalho.getTextSize() * 2 + 8 * densidade, paintCabecalho);
			desenharDiaInteiro(canvas, dia, esquerda, larguraDia);
			canvas.restore();
		}

		// Coluna das horas.
		canvas.save();
		canvas.clipRect(0, inicioGrade, larguraColunaHoras, getHeight());
		for (int h = 0; h < 24; h++) {
			float y = inicioGrade + origemY + h * alturaHora;
			canvas.drawText(interpreter.interpretTime(h), larguraColunaHoras - 6 * densidade, y + paintHora.getTextSize(), paintHora);
		}
		canvas.restore();
		canvas.drawLine(0, inicioGrade, getWidth(), inicioGrade, paintLinha);
	}

	private void desenharFundoDia(Canvas canvas, Calendar dia, Calendar hoje, float esquerda, float direita, float inicioGrade) {
		int corDia = Color.WHITE;
		if (coresFimDeSemana && (dia.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || dia.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)) {
			corDia = Color.rgb(245, 245, 245);
		}
		if (coresPassadoFuturo && dia.before(hoje)) {
			corDia = Color.rgb(238, 238, 238);
		}
		Paint paint = new Paint();
		paint.setColor(corDia);
		canvas.drawRect(esquerda, inicioGrade, direita, getHeight(), paint);
		if (coresPassadoFuturo && mesmoDia(dia, hoje)) {
			// Hoje: a parte ja passada do dia fica com a cor do passado.
			Calendar agora = Calendar.getInstance();
			float y = inicioGrade + origemY + (agora.get(Calendar.HOUR_OF_DAY) + agora.get(Calendar.MINUTE) / 60f) * alturaHora;
			paint.setColor(Color.rgb(238, 238, 238));
			canvas.drawRect(esquerda, inicioGrade, direita, y, paint);
		}
		paintLinha.setStrokeWidth(alturaSeparadorHora);
		for (int h = 0; h <= 24; h++) {
			float y = inicioGrade + origemY + h * alturaHora;
			canvas.drawLine(esquerda, y, direita, y, paintLinha);
		}
		paintLinha.setStrokeWidth(1);
		canvas.drawLine(esquerda, inicioGrade, esquerda, getHeight(), paintLinha);
	}

	private void desenharEventosDoDia(Canvas canvas, Calendar dia, float esquerda, float larguraDia, float inicioGrade) {
		for (EventoDesenhado ev : eventosDoDia(dia)) {
			if (ev.pedaco.isAllDay()) {
				continue;
			}
			Calendar inicio = ev.pedaco.getStartTime();
			Calendar fim = ev.pedaco.getEndTime();
			float top = inicioGrade + origemY + horas(inicio) * alturaHora;
			float bottom = inicioGrade + origemY + Math.max(horas(fim), horas(inicio) + 0.25f) * alturaHora;
			float left = esquerda + ev.esquerda * larguraDia + 1;
			float right = left + ev.largura * larguraDia - 2;
			ev.area = new RectF(left, top, right, bottom);
			desenharEvento(canvas, ev);
			eventosNaTela.add(ev);
		}
	}

	private void desenharDiaInteiro(Canvas canvas, Calendar dia, float esquerda, float larguraDia) {
		float top = alturaCabecalho;
		for (EventoDesenhado ev : eventosDoDia(dia)) {
			if (!ev.pedaco.isAllDay()) {
				continue;
			}
			ev.area = new RectF(esquerda + 1, top + 1, esquerda + larguraDia - 1, top + alturaLinhaDiaInteiro - 1);
			desenharEvento(canvas, ev);
			eventosNaTela.add(ev);
			top += alturaLinhaDiaInteiro;
		}
	}

	private void desenharEvento(Canvas canvas, EventoDesenhado ev) {
		paintEvento.setColor(cor(ev.pedaco.getColor()));
		canvas.drawRoundRect(ev.area, 3 * densidade, 3 * densidade, paintEvento);
		float margem = 3 * densidade;
		float larguraTexto = ev.area.width() - 2 * margem;
		if (larguraTexto <= 0) {
			return;
		}
		String titulo = ev.pedaco.getTitulo() == null ? "" : ev.pedaco.getTitulo();
		float y = ev.area.top + margem + paintTextoEvento.getTextSize();
		if (y <= ev.area.bottom) {
			canvas.drawText(TextUtils.ellipsize(titulo, paintTextoEvento, larguraTexto, TextUtils.TruncateAt.END).toString(), ev.area.left + margem, y, paintTextoEvento);
		}
		String subtitulo = ev.pedaco.getSubtitulo();
		y += paintTextoEvento.getTextSize() + margem;
		if (subtitulo != null && y <= ev.area.bottom) {
			canvas.drawText(TextUtils.ellipsize(subtitulo, paintTextoEvento, larguraTexto, TextUtils.TruncateAt.END).toString(), ev.area.left + margem, y, paintTextoEvento);
		}
	}

	// ------------------------------------------------------------------ eventos

	/**
	 * Pede ao listener os meses do primeiro dia visivel e os vizinhos que ainda nao foram
	 * carregados.
	 */
	private void carregarMeses(Calendar primeiro) {
		if (monthChangeListener == null) {
			return;
		}
		boolean carregou = false;
		for (int delta = -1; delta <= 1; delta++) {
			Calendar mes = (Calendar) primeiro.clone();
			mes.set(Calendar.DAY_OF_MONTH, 1);
			mes.add(Calendar.MONTH, delta);
			int chave = mes.get(Calendar.YEAR) * 12 + mes.get(Calendar.MONTH);
			if (!eventosPorMes.containsKey(chave)) {
				List<? extends IAgendaV2EventoTO> eventos = monthChangeListener.onMonthChange(mes.get(Calendar.YEAR), mes.get(Calendar.MONTH));
				eventosPorMes.put(chave, eventos != null ? eventos : new ArrayList<IAgendaV2EventoTO>());
				carregou = true;
			}
		}
		if (carregou) {
			eventosPorDia.clear();
		}
	}

	/**
	 * Pedacos de evento do dia, ja com a posicao lado a lado calculada.
	 */
	private List<EventoDesenhado> eventosDoDia(Calendar dia) {
		long chaveDia = chaveDia(dia);
		List<EventoDesenhado> doDia = eventosPorDia.get(chaveDia);
		if (doDia != null) {
			return doDia;
		}
		doDia = new ArrayList<EventoDesenhado>();
		for (List<? extends IAgendaV2EventoTO> eventos : eventosPorMes.values()) {
			for (IAgendaV2EventoTO evento : eventos) {
				List<IAgendaV2EventoTO> pedacos = evento.splitWeekViewEvents();
				if (pedacos == null || pedacos.isEmpty()) {
					pedacos = Collections.singletonList(evento);
				}
				for (IAgendaV2EventoTO pedaco : pedacos) {
					if (mesmoDia(pedaco.getStartTime(), dia) && !contem(doDia, evento, pedaco)) {
						doDia.add(new EventoDesenhado(evento, pedaco));
					}
				}
			}
		}
		posicionarLadoALado(doDia);
		eventosPorDia.put(chaveDia, doDia);
		return doDia;
	}

	private static boolean contem(List<EventoDesenhado> lista, IAgendaV2EventoTO original, IAgendaV2EventoTO pedaco) {
		for (EventoDesenhado ev : lista) {
			if (ev.original.getId() == original.getId() && ev.pedaco.getStartTime().getTimeInMillis() == pedaco.getStartTime().getTimeInMillis()
					&& Objects.equals(ev.original.getSglOrigem(), original.getSglOrigem())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Agrupa os eventos que se sobrepoem (direta ou indiretamente) e, em cada grupo, distribui em
	 * colunas: cada evento vai para a primeira coluna cujo ultimo evento ja terminou; o grupo
	 * divide a largura do dia pelo numero de colunas que usou.
	 */
	static void posicionarLadoALado(List<EventoDesenhado> eventos) {
		List<EventoDesenhado> comHora = new ArrayList<EventoDesenhado>();
		for (EventoDesenhado ev : eventos) {
			if (ev.pedaco.isAllDay()) {
				ev.esquerda = 0;
				ev.largura = 1;
			} else {
				comHora.add(ev);
			}
		}
		Collections.sort(comHora, new Comparator<EventoDesenhado>() {
			@Override
			public int compare(EventoDesenhado a, EventoDesenhado b) {
				int c = a.pedaco.getStartTime().compareTo(b.pedaco.getStartTime());
				return c != 0 ? c : b.pedaco.getEndTime().compareTo(a.pedaco.getEndTime());
			}
		});
		List<List<EventoDesenhado>> colunas = new ArrayList<List<EventoDesenhado>>();
		List<EventoDesenhado> grupo = new ArrayList<EventoDesenhado>();
		long fimDoGrupo = Long.MIN_VALUE;
		for (EventoDesenhado ev : comHora) {
			long inicio = ev.pedaco.getStartTime().getTimeInMillis();
			if (!grupo.isEmpty() && inicio >= fimDoGrupo) {
				fecharGrupo(grupo, colunas);
				grupo = new ArrayList<EventoDesenhado>();
				colunas = new ArrayList<List<EventoDesenhado>>();
				fimDoGrupo = Long.MIN_VALUE;
			}
			boolean colocado = false;
			for (List<EventoDesenhado> coluna : colunas) {
				EventoDesenhado ultimo = coluna.get(coluna.size() - 1);
				if (ultimo.pedaco.getEndTime().getTimeInMillis() <= inicio) {
					coluna.add(ev);
					colocado = true;
					break;
				}
			}
			if (!colocado) {
				List<EventoDesenhado> nova = new ArrayList<EventoDesenhado>();
				nova.add(ev);
				colunas.add(nova);
			}
			grupo.add(ev);
			fimDoGrupo = Math.max(fimDoGrupo, ev.pedaco.getEndTime().getTimeInMillis());
		}
		if (!grupo.isEmpty()) {
			fecharGrupo(grupo, colunas);
		}
	}

	private static void fecharGrupo(List<EventoDesenhado> grupo, List<List<EventoDesenhado>> colunas) {
		float largura = 1f / colunas.size();
		for (int c = 0; c < colunas.size(); c++) {
			for (EventoDesenhado ev : colunas.get(c)) {
				ev.esquerda = c * largura;
				ev.largura = largura;
			}
		}
	}

	private EventoDesenhado eventoEm(float x, float y) {
		for (int i = eventosNaTela.size() - 1; i >= 0; i--) {
			EventoDesenhado ev = eventosNaTela.get(i);
			if (ev.area != null && ev.area.contains(x, y)) {
				return ev;
			}
		}
		return null;
	}

	/**
	 * Dia e hora (hora cheia) do ponto tocado na grade; null fora dela.
	 */
	private Calendar dataHoraEm(float x, float y) {
		float inicioGrade = topoGrade();
		if (x < larguraColunaHoras || y < inicioGrade) {
			return null;
		}
		int indiceDia = (int) Math.floor((x - larguraColunaHoras - origemX) / larguraDia());
		int hora = (int) Math.floor((y - inicioGrade - origemY) / alturaHora);
		Calendar data = hoje();
		data.add(Calendar.DATE, indiceDia);
		data.set(Calendar.HOUR_OF_DAY, Math.max(0, Math.min(23, hora)));
		return data;
	}

	// ------------------------------------------------------------------ auxiliares

	private void avisarPrimeiroDia(Calendar primeiro) {
		if (primeiroDiaVisivel == null || !mesmoDia(primeiroDiaVisivel, primeiro)) {
			Calendar antigo = primeiroDiaVisivel;
			primeiroDiaVisivel = (Calendar) primeiro.clone();
			if (scrollListener != null) {
				scrollListener.onFirstVisibleDayChanged((Calendar) primeiro.clone(), antigo);
			}
		}
	}

	private int indicePrimeiroDia() {
		float larguraDia = larguraDia();
		return larguraDia <= 0 ? 0 : (int) Math.floor(-origemX / larguraDia + 0.0001f);
	}

	private float larguraDia() {
		return (getWidth() - larguraColunaHoras) / numeroDiasVisiveis;
	}

	private float topoGrade() {
		int maximoDiaInteiro = 0;
		if (getWidth() > 0) {
			int indice = indicePrimeiroDia();
			for (int i = 0; i <= numeroDiasVisiveis; i++) {
				Calendar dia = hoje();
				dia.add(Calendar.DATE, indice + i);
				int quantidade = 0;
				for (EventoDesenhado ev : eventosPorDia.containsKey(chaveDia(dia)) ? eventosPorDia.get(chaveDia(dia)) : new ArrayList<EventoDesenhado>()) {
					if (ev.pedaco.isAllDay()) {
						quantidade++;
					}
				}
				maximoDiaInteiro = Math.max(maximoDiaInteiro, quantidade);
			}
		}
		return alturaCabecalho + maximoDiaInteiro * alturaLinhaDiaInteiro;
	}

	private float minimoOrigemY() {
		return Math.min(0, getHeight() - topoGrade() - 24 * alturaHora);
	}

	private void limitarOrigemY() {
		if (getHeight() == 0) {
			return;
		}
		origemY = Math.max(minimoOrigemY(), Math.min(0, origemY));
	}

	private static float horas(Calendar c) {
		return c.get(Calendar.HOUR_OF_DAY) + c.get(Calendar.MINUTE) / 60f;
	}

	private static int cor(String cor) {
		if (cor != null && cor.length() > 0) {
			try {
				return Color.parseColor(cor.startsWith("#") ? cor : "#" + cor);
			} catch (IllegalArgumentException e) {
				// cor invalida: usa a padrao
			}
		}
		return Color.rgb(0, 150, 136);
	}

	private static Calendar hoje() {
		return inicioDoDia(Calendar.getInstance());
	}

	private static Calendar inicioDoDia(Calendar c) {
		Calendar dia = (Calendar) c.clone();
		dia.set(Calendar.HOUR_OF_DAY, 0);
		dia.set(Calendar.MINUTE, 0);
		dia.set(Calendar.SECOND, 0);
		dia.set(Calendar.MILLISECOND, 0);
		return dia;
	}

	private static boolean mesmoDia(Calendar a, Calendar b) {
		return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
	}

	private static long chaveDia(Calendar c) {
		return c.get(Calendar.YEAR) * 1000L + c.get(Calendar.DAY_OF_YEAR);
	}

	/**
	 * Dias de calendario entre as datas (positivo quando b e depois de a), sem erro de horario de
	 * verao.
	 */
	private static int diasEntre(Calendar a, Calendar b) {
		Calendar inicio = inicioDoDia(a);
		Calendar fim = inicioDoDia(b);
		long ms = fim.getTimeInMillis() + fim.get(Calendar.ZONE_OFFSET) + fim.get(Calendar.DST_OFFSET)
				- (inicio.getTimeInMillis() + inicio.get(Calendar.ZONE_OFFSET) + inicio.get(Calendar.DST_OFFSET));
		return (int) Math.round(ms / 86400000d);
	}
}
