/*
 * Builds a one-day WsWeekView under Robolectric, feeds it two overlapping events through the month
 * listener, then taps at computed pixel positions to see which event or empty slot the listeners
 * report. The view is measured and laid out at a fixed 1000 by 400 size, then moved to the day and
 * to 9:00, and drawn once. By the time the draw returns, the months around the visible day have
 * been requested through onMonthChange. Each tap goes through dispatchTouchEvent, and the
 * listeners write their result into the fields clicado and vazio, which the asserts then read.
 */
package com.dorrotec.android.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dorrotec.util.api.to.IAgendaV2EventoTO;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A visao de dia da agenda: eventos que se sobrepoem dividem a coluna do dia, e o toque acha o
 * evento ou o horario vazio.
 */
@RunWith(RobolectricTestRunner.class)
public class WsWeekViewTest {

	/**
	 * Last event given to the event click listener; it is set back to null before the empty-slot
	 * tap so that an old value cannot satisfy assertNull.
	 */
	private IAgendaV2EventoTO clicado;
	/**
	 * Date given to the empty-view click listener; it stays null until a tap lands on a free slot.
	 */
	private Calendar vazio;

	@Test
	public void eventosSobrepostosFicamLadoALado() {
		final Calendar dia = Calendar.getInstance();
		// Midnight of a fixed day; the milliseconds keep whatever value getInstance gave them.
		dia.set(2024, Calendar.MARCH, 12, 0, 0, 0);
		// The meeting runs from 9 to 11 and the visit from 10 to 12, so they overlap from 10 to 11
		// and share the day column in that hour.
		final Evento reuniao = new Evento(1, dia, 9, 11);
		final Evento visita = new Evento(2, dia, 10, 12);
		// Months asked for, in call order, so the test can check both which months were loaded and
		// their sequence.
		final List<Integer> mesesPedidos = new ArrayList<Integer>();

		// The interpreter returns fixed labels, and the weekday is always "TER", so the header
		// text does not depend on the locale.
		WsWeekView weekView = new WsWeekView(RuntimeEnvironment.getApplication(), new WsWeekView.DateTimeInterpreter() {
			@Override
			public String interpretTime(int hour) {
				// Formats the hour with two digits; for example, 9 gives "09:00".
				return String.format("%02d:00", hour);
			}

			@Override
			public String interpretWeekDay(Calendar date) {
				return "TER";
			}

			@Override
			public String interpretDay(Calendar date) {
				return String.valueOf(date.get(Calendar.DAY_OF_MONTH));
			}
		});
		weekView.setMonthChangeListener(new WsWeekView.MonthLoader.MonthChangeListener() {
			@Override
			public List<? extends IAgendaV2EventoTO> onMonthChange(int newYear, int newMonth) {
				mesesPedidos.add(newMonth);
				// Only March has events, and every other month gets an empty list, so only the two
				// events of the visible day exist.
				return newMonth == Calendar.MARCH ? Arrays.asList(reuniao, visita) : new ArrayList<IAgendaV2EventoTO>();
			}
		});
		weekView.setOnEventClickListener(new WsWeekView.EventClickListener() {
			@Override
			public void onEventClick(IAgendaV2EventoTO event, RectF eventRect) {
				clicado = event;
			}
		});
		weekView.setEmptyViewClickListener(new WsWeekView.EmptyViewClickListener() {
			@Override
			public void onEmptyViewClicked(Calendar date) {
				vazio = date;
			}
		});
		// With one visible day, the single day column spans the width left beside the hour labels,
		// and that width is split between the overlapping events.
		weekView.setNumberOfVisibleDays(1);
		// EXACTLY specs fix the size at 1000 by 400 so that the pixel positions the test computes
		// hold.
		weekView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
		weekView.layout(0, 0, 1000, 400);
		weekView.goToDate(dia);
		// yDaHora assumes that 9:00 is at the top of the grid after this scroll.
		weekView.goToHour(9);
		weekView.draw(new Canvas(Bitmap.createBitmap(1000, 400, Bitmap.Config.ARGB_8888)));

		assertEquals(dia.get(Calendar.DAY_OF_YEAR), weekView.getFirstVisibleDay().get(Calendar.DAY_OF_YEAR));
		// Os eventos sao pedidos por mes: o do dia visivel e os vizinhos (Calendar.MONTH).
		assertEquals(Arrays.asList(Calendar.FEBRUARY, Calendar.MARCH, Calendar.APRIL), mesesPedidos);

		// One hour is taken as 50 density-scaled pixels, so with density d it is 50*d pixels tall.
		float alturaHora = 50 * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
		// With density d, the header is 38*d and 10:30 is 1.5 hours below 9:00, so y1030 = 38*d +
		// 75*d = 113*d.
		float y1030 = yDaHora(weekView, 10.5f, alturaHora);
		float y1130 = yDaHora(weekView, 11.5f, alturaHora);

		// At 10:30 both events are running. A tap at x=300 lands in the left half of the
		// 1000-pixel width and hits the meeting, and one at x=900 lands in the right half and hits
		// the visit.
		tocar(weekView, 300, y1030);
		assertEquals(reuniao, clicado);
		tocar(weekView, 900, y1030);
		assertEquals(visita, clicado);

		// As 11:30 a reuniao ja acabou: a metade esquerda fica vazia, mesmo com a visita ao lado.
		clicado = null;
		// At 11:30 the meeting has ended, so a tap in the left half reaches no event even though
		// the visit still takes the right half.
		tocar(weekView, 300, y1130);
		assertNull(clicado);
		// For a tap at 11:30, the reported slot carries hour 11 on the visible day.
		assertEquals(11, vazio.get(Calendar.HOUR_OF_DAY));
		assertEquals(dia.get(Calendar.DAY_OF_YEAR), vazio.get(Calendar.DAY_OF_YEAR));
	}

	/** A grade comeca abaixo do cabecalho e a rolagem deixou as 9:00 no topo dela. */
	private static float yDaHora(WsWeekView view, float hora, float alturaHora) {
		float densidade = view.getResources().getDisplayMetrics().density;
		// The header height is taken as 12*d twice plus 14*d, which is 38*d in total.
		float alturaCabecalho = 12 * densidade * 2 + 14 * densidade;
		// Height below 9:00 in hours, times the hour height; for example, hora 11.5 gives 38*d +
		// 2.5*50*d.
		return alturaCabecalho + (hora - 9) * alturaHora;
	}

	private static void tocar(View view, float x, float y) {
		// DOWN and then UP at the same point 50 ms later make a tap. The idleFor then advances the
		// paused main looper by 500 ms so that anything the view posted runs before the caller
		// asserts.
		long agora = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(agora, agora, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(agora, agora + 50, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	/** Evento de agenda para o teste. */
	private static class Evento implements IAgendaV2EventoTO {
		private final long id;
		private final Calendar inicio;
		private final Calendar fim;

		/**
		 * Clones the day twice so that inicio and fim are separate objects that do not change dia.
		 * Only the hour is set, so minutes and seconds stay at the zeros of dia.
		 */
		Evento(long id, Calendar dia, int horaInicio, int horaFim) {
			this.id = id;
			this.inicio = (Calendar) dia.clone();
			this.inicio.set(Calendar.HOUR_OF_DAY, horaInicio);
			this.fim = (Calendar) dia.clone();
			this.fim.set(Calendar.HOUR_OF_DAY, horaFim);
		}

		public long getId() { return id; }
		public String getTitulo() { return "Evento " + id; }
		public String getSubtitulo() { return null; }
		public Calendar getStartTime() { return inicio; }
		public Calendar getEndTime() { return fim; }
		public boolean isAllDay() { return false; }
		public String getTipoAgenda() { return null; }
		public String getColor() { return "#3F51B5"; }
		public boolean isEditable() { return true; }
		public String getDuration() { return null; }
		public boolean isConvite() { return false; }
		public void setConvite(boolean convite) { }
		public boolean isImportante() { return false; }
		public boolean isFeriado() { return false; }
		public boolean isRepeteTodoAno() { return false; }
		/**
		 * Splitting gives a resizable one-element list that holds this same event.
		 */
		public List<IAgendaV2EventoTO> splitWeekViewEvents() { return new ArrayList<IAgendaV2EventoTO>(Arrays.asList(this)); }
		public long getIdOrigem() { return id; }
		public String getSglOrigem() { return "AGENDA"; }
		/**
		 * Orders events by start time only.
		 */
		public int compareTo(IAgendaV2EventoTO o) { return inicio.compareTo(o.getStartTime()); }
	}
}
