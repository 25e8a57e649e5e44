/*
 * Builds the edit view for one atendimento: two rows of date and time pickers, one for the start
 * and one for the end, and cancel and save buttons. The constructor runs four steps in a fixed
 * order. initGUI creates every widget with the pickers disabled, configureActions attaches the
 * button listeners, configureFields enables the pickers only when permiteEditarDataHora allows it,
 * and preencheDados loads the stored values. Later steps use fields that initGUI assigns, so it
 * must run first. On save, each date is merged with its time, checked against the other and
 * against the current time, and written back through the activity.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api.resumo.ultimoatendimento;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsTimePicker;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoResumoTO;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;

public class EdicaoInfoAtendimentoFrame {
	
	private EdicaoInfoAtendimentoActivity activity;
	/**
	 * Holds 16 dp converted to pixels for this display; it is used as the padding around the date
	 * block.
	 */
	private int dpi_16;
	
	private WsLinearLayout root;
	
	private WsDatePicker dataInicio;
	private WsTimePicker horaInicio;
	private WsDatePicker dataFim;
	private WsTimePicker horaFim;
	
	private WsButton btnGravar;
	private WsButton btnCancelar;
	

	public EdicaoInfoAtendimentoFrame(EdicaoInfoAtendimentoActivity activity) {
		super();
		this.activity = activity;
		
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// applyDimension scales by the screen density, so at a density of 2.0 this gives 32
		// pixels; the cast drops any fraction.
		this.dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
		
		initGUI();
		configureActions();
		configureFields();
		preencheDados();
	}
	
	
	public void initGUI(){
		
		root = new WsLinearLayout(activity);
		// root stacks the date block above the button bar.
		root.setOrientation(WsLinearLayout.VERTICAL);
		
		WsLinearLayout layDatas = new WsLinearLayout(activity);
		layDatas.setOrientation(WsLinearLayout.VERTICAL);
		layDatas.setPadding(dpi_16, dpi_16, dpi_16, dpi_16);
		
		//Data hora de inicio
		
		WsLinearLayout layLinhaDataHoraInicioLabel = new WsLinearLayout(activity);
		layLinhaDataHoraInicioLabel.setOrientation(WsLinearLayout.HORIZONTAL);
		layLinhaDataHoraInicioLabel.setGravity(Gravity.CENTER_VERTICAL);
		// Each label takes weight 0.5, so the date and time columns split the row in halves,
		// matching the picker row below.
		layLinhaDataHoraInicioLabel.addView(
				new WsLabel(activity, "atividade.data.inicio", Typeface.BOLD),
				new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.5f));
		layLinhaDataHoraInicioLabel.addView(
				new WsLabel(activity, "atividade.hora.inicio", Typeface.BOLD),
				new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.5f));
		
		layDatas.addView(layLinhaDataHoraInicioLabel);
		
		
		WsLinearLayout layLinhaDataHoraInicio = new WsLinearLayout(activity);
		layLinhaDataHoraInicio.setOrientation(WsLinearLayout.HORIZONTAL);
		layLinhaDataHoraInicio.setGravity(Gravity.CENTER_VERTICAL);
		
		dataInicio = new WsDatePicker(activity);
		dataInicio.setGravity(Gravity.LEFT);
		dataInicio.setId(R2.id.id_8);
		// Every picker starts disabled; configureFields decides later whether it becomes editable.
		dataInicio.setEnabled(false);
		
		horaInicio = new WsTimePicker(activity, true);
		horaInicio.setIs24HourView(true);
		horaInicio.setTimePickerDialog();
		horaInicio.setGravity(Gravity.LEFT);
		horaInicio.setId(R2.id.id_9);
		horaInicio.setEnabled(false);
		
		layLinhaDataHoraInicio.addView(dataInicio, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.5f));
		layLinhaDataHoraInicio.addView(horaInicio, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.5f));
		
		layDatas.addView(layLinhaDataHoraInicio);
		
		
		//Data hora de fim
		
		WsLinearLayout layLinhaDataHoraFimLabel = new WsLinearLayout(activity);
		layLinhaDataHoraFimLabel.setOrientation(WsLinearLayout.HORIZONTAL);
		layLinhaDataHoraFimLabel.setGravity(Gravity.CENTER_VERTICAL);
		layLinhaDataHoraFimLabel.addView(
				new WsLabel(activity, "atividade.data.fim", Typeface.BOLD),
				new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.5f));
		layLinhaDataHoraFimLabel.addView(
				new WsLabel(activity, "atividade.hora.fim", Typeface.BOLD),
				new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.5f));
		
		layDatas.addView(layLinhaDataHoraFimLabel);
		
		
		WsLinearLayout layLinhaDataHoraFim = new WsLinearLayout(activity);
		layLinhaDataHoraFim.setOrientation(WsLinearLayout.HORIZONTAL);
		layLinhaDataHoraFim.setGravity(Gravity.CENTER_VERTICAL);
		
		dataFim = new WsDatePicker(activity);
		dataFim.setGravity(Gravity.LEFT);
		dataFim.setTag(com.dorrotec.R.id.wsDatePickerLabel, "ERROR");
		dataFim.setId(R2.id.id_10);
		dataFim.setEnabled(false);
		
		horaFim = new WsTimePicker(activity, true);
		horaFim.setTimePickerDialog();
		horaFim.setIs24HourView(true);
		horaFim.setGravity(Gravity.LEFT);
		horaFim.setId(R2.id.id_11);
		horaFim.setEnabled(false);
		
		layLinhaDataHoraFim.addView(dataFim, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.5f));
		layLinhaDataHoraFim.addView(horaFim, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.5f));
		
		layDatas.addView(layLinhaDataHoraFim);
		
		root.addView(layDatas);
		
		WsLinearLayout layoutBotoesFinais = new WsLinearLayout(activity);
		layoutBotoesFinais.setGravity(Gravity.BOTTOM);
		
		btnCancelar = new WsButton(activity, "button.cancelar");
		btnCancelar.setBackgroundColor(Color.parseColor("#ff4444"));
		btnCancelar.setTextColor(Color.WHITE);
		// Both buttons get weight 1, so they share the bar width equally.
		layoutBotoesFinais.addViewMatchWrap(btnCancelar, 1f);
		
		btnGravar = new WsButton(activity, "button.gravar");
		btnGravar.setBackgroundColor(Color.parseColor("#0099CC"));
		btnGravar.setTextColor(Color.WHITE);
		layoutBotoesFinais.addViewMatchWrap(btnGravar, 1f);
		
		root.addViewMatchMatch(layoutBotoesFinais, 0f);
	}
	
	
	public void configureActions(){
		
		btnGravar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// When editing is not allowed, save only closes the screen and writes nothing.
				if(!activity.permiteEditarDataHora()){
					activity.finish();
				}else{
					// Fetches a fresh copy of the stored record to modify and save; fields not set
					// below keep their stored values.
					AtendimentoResumoTO dadosAtendimentoTO = activity.buscarAtendimentoTO();
					String hInicio = horaInicio.getHorario();
					Date dInicio = dataInicio.getDate();
					String hFim = horaFim.getHorario();
					Date dFim = dataFim.getDate();
					
					// Combines each picker's date with the hours and minutes parsed from its time
					// string; for example, day D and "14:05" give D at 14:05.
					dInicio = DateUtil.setaHorario(dInicio, TimeUtils.stringToTime(hInicio).getHours(), TimeUtils.stringToTime(hInicio).getMinutes());
					dFim = DateUtil.setaHorario(dFim, TimeUtils.stringToTime(hFim).getHours(), TimeUtils.stringToTime(hFim).getMinutes());
					
					// Checks run in this order, and the first one that fails shows a warning and
					// keeps the screen open: start after end, then start in the future, then end
					// in the future. An equal start and end pass.
					if(dInicio.after(dFim)){
						WsDialog.showAvisoDialog(activity, "datafim.maior.datainicio");
					}else if(dInicio.after(new Date())){
						WsDialog.showAvisoDialog(activity, "validacao.alterar.data.inicio");
					}else if(dFim.after(new Date())){
						WsDialog.showAvisoDialog(activity, "validacao.alterar.data.fim");
					}else{
						dadosAtendimentoTO.setData(dInicio);
						dadosAtendimentoTO.setHora(hInicio);
						dadosAtendimentoTO.setDataFim(dFim);
						dadosAtendimentoTO.setHoraFim(hFim);
						// Duration is in milliseconds: a start at 08:00 and an end at 09:30 on the
						// same day give 5,400,000.
						dadosAtendimentoTO.setDuracao(dFim.getTime() - dInicio.getTime());
						
						activity.gravarAtendimento(dadosAtendimentoTO);
						// gravarAtendimento handles its own failures, so the screen closes here
						// even when the write failed.
						activity.finish();
					}
				}
			}
		});
		
		btnCancelar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				activity.finish();
			}
		});
	}
	
	public void configureFields(){
		// The result is computed once and applied to all four pickers together.
		boolean permiteEditarDataHora = activity.permiteEditarDataHora();
		dataInicio.setEnabled(permiteEditarDataHora);
		dataFim.setEnabled(permiteEditarDataHora);
		horaInicio.setEnabled(permiteEditarDataHora);
		horaFim.setEnabled(permiteEditarDataHora);
	}
	
	public void preencheDados(){
		AtendimentoResumoTO dadosAtendimentoTO = activity.buscarAtendimentoTO();
		
		dataInicio.setDate(dadosAtendimentoTO.getData());
		// Time values are strings passed straight to the time pickers; the date pickers take the
		// stored Date objects.
		horaInicio.setValue(dadosAtendimentoTO.getHora());
		
		dataFim.setDate(dadosAtendimentoTO.getDataFim());
		horaFim.setValue(dadosAtendimentoTO.getHoraFim());
	}
	
	
	
	/**
	 * Returns the root built by initGUI; the activity sets it as its content view.
	 */
	public View getRootView() {
		return root;
	}
}
