/*
 * Builds the time-clock reminder screen: a white vertical root holding a CoordinatorLayout with a
 * RecyclerView of reminders and a floating add button. The constructor runs initGUI, which builds
 * the views, creates the adapter and fills it with the activity's reminders sorted by time. The
 * button opens a time picker. A chosen time that matches an existing reminder shows an info
 * dialog; otherwise the activity stores a new reminder, the frame adds it to the adapter and a
 * toast confirms it. The public methods let the activity replace, add or remove entries, and each
 * of them relies on the adapter created in the constructor.
 */
package com.dorrotec.sim3g.modulo.registroponto.android.api.frame;

import android.content.DialogInterface;
import android.graphics.Color;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dorrotec.R2;
import com.dorrotec.android.impl.ActivityAtualHolder;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.listener.OnHoraChangedListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRecyclerView;
import com.dorrotec.android.view.widget.WsTimePicker;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.model.RegistroPontoLembrete;
import com.dorrotec.sim3g.modulo.registroponto.android.api.activity.RegistroPontoLembreteActivity;
import com.dorrotec.sim3g.modulo.registroponto.android.api.activity.RegistroPontoLembreteListViewAdapter;
import com.dorrotec.util.api.AppMessages;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class RegistroPontoLembreteFrame {

	/**
	 * Reused on each button click to read the current hour and minute.
	 */
	private Calendar calendar = GregorianCalendar.getInstance();

	private WsRecyclerView recyclerView;

	private RegistroPontoLembreteListViewAdapter lembreteAdapter;

	private WsLinearLayout rootView;

	private RegistroPontoLembreteActivity activity;

	public RegistroPontoLembreteFrame(RegistroPontoLembreteActivity registroPontoLembActivity) {
		activity = registroPontoLembActivity;
		initGUI();
	}

	private void initGUI() {
		rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		rootView.setOrientation(LinearLayout.VERTICAL);
		rootView.setBackgroundColor(Color.WHITE);

		carregarLembretes(rootView);
	}

	public WsLinearLayout getRootView() {
		return rootView;
	}

	private void carregarLembretes(WsLinearLayout parentView) {
		final DisplayMetrics dm = activity.getResources().getDisplayMetrics();

		// The dp values are converted to pixels for this screen's density; at density 2.0, 8 dp
		// becomes 16 px.
		int dpi_8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);
		int dpi_70 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, dm);

		WsLinearLayout root = new WsLinearLayout(activity);
		root.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		root.setOrientation(LinearLayout.VERTICAL);

		WsLinearLayout layPrincipal = new WsLinearLayout(activity);
		layPrincipal.setOrientation(LinearLayout.VERTICAL);

		recyclerView = new WsRecyclerView(activity);

		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setLayoutManager(new LinearLayoutManager(activity));
		recyclerView.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);

		// A failure here goes to AndroidExceptionHandler and leaves lembreteAdapter null.
		try {
			lembreteAdapter = new RegistroPontoLembreteListViewAdapter(activity);
			recyclerView.setAdapter(lembreteAdapter);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}

		layPrincipal.addView(recyclerView, WsParamsUtils.MATCH_MATCH);

		// Fills the adapter before the views are attached to the root.
		carregarLembretes(getRegistrosLembrete());


		CoordinatorLayout mCoordinator = new CoordinatorLayout(activity);
		mCoordinator.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		mCoordinator.setTag("mCoordinator");
		mCoordinator.addView(layPrincipal, WsParamsUtils.MATCH_MATCH);

		FloatingActionButton floatingButton = new FloatingActionButton(activity);
		floatingButton.setImageResource(R2.drawable.ic_add_alarm_white_24dp);

		floatingButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View view) throws Exception {
				final Date date = new Date();

				calendar.setTime(date);
				// The picker starts at the current hour and minute of this calendar.
				int hora = calendar.get(Calendar.HOUR_OF_DAY);
				int min = calendar.get(Calendar.MINUTE);

				final WsTimePicker tp = new WsTimePicker(activity, hora, min, true, true, true, true);
				tp.setIs24HourView(true);
				tp.performClick();
				tp.setOnHoraChangedListener(new OnHoraChangedListener() {
					@Override
					public void onHoraChangedHandle(String hora) throws Exception {
						// Duplicates are detected by exact string equality of the horarioLembrete
						// values.
						for (RegistroPontoLembrete registroPontoLembrete : lembreteAdapter.getRegistros()) {
							if (registroPontoLembrete.getHorarioLembrete().equals(hora)) {
								WsDialog.showInfoDialog(AppMessages.get("registro.ponto.lembrete.existe"), new DialogOnClickListener() {
									@Override
									public void onClickHandler(DialogInterface dialog, int which) throws Exception {
										// On dismissal of the duplicate notice, performClick is
										// called on the same picker, as it was right after
										// construction.
										tp.performClick();
									}
								});
								// Stops here so no duplicate reminder is stored.
								return;
							}
						}

						// The reminder returned by the activity is what gets added to the adapter.
						atualizarLembretes(activity.addRegistroPontoLembrete(hora));

						// Posted with runOnUiThread so the toast is built on the main thread,
						// whichever thread invokes the listener.
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast t = Toast.makeText(ActivityAtualHolder.getActivityAtual(), AppMessages.get("registro.ponto.lembrete.adicionado"), Toast.LENGTH_SHORT);
								t.setGravity(Gravity.BOTTOM, 0, 0);
								t.setDuration(Toast.LENGTH_SHORT);
								t.show();
							}
						});
					}
				});
			}
		});

		mCoordinator.addView(floatingButton);
		CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams) floatingButton.getLayoutParams();
		// Places the button in the bottom-right corner, 8 dp from each edge.
		p.gravity = Gravity.END | Gravity.BOTTOM;
		p.rightMargin = dpi_8;
		p.bottomMargin = dpi_8;

		root.addView(mCoordinator, WsParamsUtils.MATCH_MATCH);
		parentView.addView(root);
	}

	private List<RegistroPontoLembrete> getRegistrosLembrete() {
		List<RegistroPontoLembrete> registros = new ArrayList<>(0);

		try {
			registros = activity.getRegistros(activity.getIdUsuario());

			// Sorts by plain string comparison. This matches clock order only for fixed-width,
			// zero-padded times such as "08:30" before "14:00".
			Collections.sort(registros, new Comparator<RegistroPontoLembrete>() {
				@Override
				public int compare(RegistroPontoLembrete o1, RegistroPontoLembrete o2) {
					return o1.getHorarioLembrete().compareTo(o2.getHorarioLembrete());
				}
			});
		} catch (DAOException e) {
			// A DAO failure yields an empty list, so the screen opens with no reminders.
			registros = new ArrayList<>(0);
		}

		return registros;
	}

	/**
	 * Replaces the adapter's data with the given list as-is and reattaches the adapter; no sorting
	 * is applied here.
	 */
	public void carregarLembretes(List<RegistroPontoLembrete> registroPontoLembrete) {
		lembreteAdapter.atualizarRegistros(registroPontoLembrete);
		lembreteAdapter.notifyDataSetChanged();

		recyclerView.setAdapter(lembreteAdapter);
	}

	/**
	 * Removes a single reminder from the adapter and refreshes the list.
	 */
	public void removerViagemAdiantamento(RegistroPontoLembrete registroPontoLembrete) {
		lembreteAdapter.remove(registroPontoLembrete);
		recyclerView.invalidate();
		lembreteAdapter.notifyDataSetChanged();
	}

	/**
	 * Adds one reminder to the adapter without re-sorting, then refreshes and reattaches the
	 * adapter.
	 */
	public void atualizarLembretes(RegistroPontoLembrete pontoLembrete) {
		lembreteAdapter.add(pontoLembrete);
		lembreteAdapter.notifyDataSetChanged();
		recyclerView.setAdapter(lembreteAdapter);
	}

	public RegistroPontoLembreteListViewAdapter getLembreteAdapter() {
		return lembreteAdapter;
	}
}
