/*
 * Builds the screen for recording one absence justification: a date, optional start and end times,
 * a whole-day checkbox, a reason combo, an observation text and one camera image. The activity
 * given to the constructor holds the data. Most widget changes go straight to it through its
 * alterar methods, while the observation text is only sent in onSave. The activity pushes a
 * RegistroPontoTO back through atualizaDadosAusencia, which fills every widget on the UI thread
 * and keeps the record for later use by showHoras. getTutorialTO lists the widgets, in screen
 * order, for the guided tour.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.launcher.start.Preferences;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.listener.OnDataChangedListener;
import com.dorrotec.android.view.listener.OnHoraChangedListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.android.view.widget.WsTimePicker;
import com.dorrotec.android.view.widget.WsViewTitle;
import com.dorrotec.android.view.widget.easyimage.EasyImage;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.FullScreenImagemAusenciaActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.ResumoMensalAusenciaNewActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IResumoMensalAusenciaListener;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.RegistroPontoTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ResumoMensalAusenciaNewFrame implements IResumoMensalAusenciaListener, ITutorialFrame {
	private WsLinearLayout mContentView;
	public CoordinatorLayout mCoordinator;
	private WsDatePicker dpData;
	public ResumoMensalAusenciaNewActivity mActivity;
	private WsLabel lblHoraInicio, lblHoraTermino;
	private WsCheckBox chkDiaTodo;
	private WsTimePicker tpHoraInicio,tpHoraFim;
	private WsLinearLayout linhaHoraInicio, linhaHoraTermino;
	private WsSpinner cmbMotivo;
	private RegistroPontoTO registroPonto;
	private WsTextArea txtObservacao;
	private WsViewTitle imagensViewTitle;
	private WsLinearLayout imagemLayoutView;
	private ImageView imageView;
	/**
	 * Shared by adicionarImagem and atualizaDadosAusencia, so both decode at one eighth of the
	 * width and height; for example, a 4000x3000 photo becomes 500x375. That is the size shown and
	 * the size later sent to the full-screen view.
	 */
	private BitmapFactory.Options opt = new BitmapFactory.Options();
	private Button btnRemoverImagem;
	private FloatingActionButton btnCamera;
	private WsLinearLayout layTourGuide;
	/**
	 * Used by showHoras only when the record has an empty start or end time, so unticking whole
	 * day shows 08:00 to 18:00 instead of blank pickers.
	 */
	private String horaInicioLaboral = "08:00";
	private String horaFimLaboral = "18:00";
	/**
	 * Extra tour steps that callers add through getItensTutorial; getTutorialTO puts them before
	 * this screen's own steps.
	 */
	private List<WSTutorialConfiguracao> itensTutorial = new ArrayList<>();

	/**
	 * Order matters: initGUI creates every widget, configureHandler registers cmbMotivo with the
	 * activity's validation handler, and configureActions attaches listeners that assume all these
	 * fields are already set.
	 */
	public ResumoMensalAusenciaNewFrame(ResumoMensalAusenciaNewActivity mActivity) {
		this.mActivity = mActivity;
		// Set before any image is decoded, because decoding reads this options object.
		opt.inSampleSize = 8;
		initGUI();
		configureHandler();
		configureActions();
	}

	/**
	 * Root layout, then a coordinator, then a vertical column holding the toolbar, the tour-guide
	 * strip and the form; the camera button floats over the column inside the coordinator.
	 */
	private void initGUI() {
		mContentView = new WsLinearLayout(mActivity);
		mContentView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		mContentView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		WsLinearLayout layout = new WsLinearLayout(mActivity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView((AppBarLayout) WsAndroidViewUtil.getLayoutToolbar(mActivity, AppMessages.get("atendimento.promotor.justificar.ausencia"), null));
		layTourGuide = new WsLinearLayout(mActivity);
		layout.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);
		// Weight 1.0 makes the form take all height left under the toolbar and the tour-guide
		// strip.
		layout.addViewMatchMatch(getLayout(), 1.0f);
		mCoordinator = new CoordinatorLayout(mActivity);
		mCoordinator.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		mCoordinator.setTag("mCoordinator");
		mCoordinator.addView(layout, WsParamsUtils.MATCH_MATCH);
		final DisplayMetrics metrics = mActivity.getResources().getDisplayMetrics();
		// Converts 8 dp to pixels for the button margins; at a density of 2.0 this gives 16 px.
		final int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, metrics);
		btnCamera = new FloatingActionButton(mActivity);
		btnCamera.setImageResource(R2.drawable.ic_branco_camera_dp24);
		btnCamera.setOnClickListener(new OnClickListener() {
			public void onClickHandler(View v) throws Exception {
				// SALVAR IMAGEM NA GALERIA
				if(Preferences.getBoolean("standard.agenda.agendav2.salvar.imagem.galeria",false)){
					EasyImage.clearConfiguration(mActivity);
					EasyImage.configuration(mActivity).saveInRootPicturesDirectory();
				}
				EasyImage.openCamera(mActivity,0);
			}
		});
		mCoordinator.addView(btnCamera);
		// The cast only works after addView, because a CoordinatorLayout gives a child added
		// without params its own LayoutParams type; moving this above the addView would fail.
		CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) btnCamera.getLayoutParams();
		params.gravity = Gravity.END | Gravity.BOTTOM;
		params.rightMargin = margin;
		params.bottomMargin = margin;
		mContentView.addView(mCoordinator, WsParamsUtils.MATCH_MATCH);
	}

	/**
	 * The local mContentView hides the field of the same name; this one is only the padded form
	 * container returned to initGUI.
	 */
	private WsLinearLayout getLayout() {
		WsLinearLayout mContentView = new WsLinearLayout(mActivity);
		// These padding values are raw pixels, not dp, unlike the button margin.
		mContentView.setPadding(8, 4, 8, 16);
		mContentView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		WsLinearLayout mLayout = new WsLinearLayout(mActivity);
		mLayout.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		mLayout.setOrientation(LinearLayout.VERTICAL);
		WsLinearLayout linha = new WsLinearLayout(mActivity);
		linha.setOrientation(LinearLayout.VERTICAL);
		linha.setPadding(0, 8, 0, 0);
		WsLabel lblData = new WsLabel(mActivity, AppMessages.get("atendimento.datainicio"), 1);
		linha.addViewMatchWrap(lblData);
		WsLinearLayout mLayoutDataInicio = new WsLinearLayout(mActivity);
		dpData = new WsDatePicker(mActivity);
		dpData.setTag(AndroidHandlerValidation.ENABLE_ERROR_PAINT_PARENT, "ERROR");
		mLayoutDataInicio.addViewMatchWrap(dpData, 1.0f);
		linha.addViewMatchWrap(mLayoutDataInicio, 1.0f);
		mLayout.addView(linha);
		// The start and end rows are kept as fields so that showHoras and hideHoras can hide or
		// show the label and picker together.
		linhaHoraInicio = new WsLinearLayout(mActivity);
		linhaHoraInicio.setOrientation(LinearLayout.VERTICAL);
		linhaHoraInicio.setPadding(0, 8, 0, 0);
		lblHoraInicio = new WsLabel(mActivity, AppMessages.get("agenda.convites.horainicio"), 1);
		linhaHoraInicio.addViewMatchWrap(lblHoraInicio);
		WsLinearLayout mLayoutHoraInicio = new WsLinearLayout(mActivity);
		tpHoraInicio = new WsTimePicker(mActivity);
		tpHoraInicio.setTag(AndroidHandlerValidation.ENABLE_ERROR_PAINT_PARENT, "ERROR");
		tpHoraInicio.setTimePickerDialog();
		tpHoraInicio.setIs24HourView(true);
		mLayoutHoraInicio.addViewMatchWrap(tpHoraInicio, 1.0f);
		linhaHoraInicio.addViewMatchWrap(mLayoutHoraInicio, 1.0f);
		mLayout.addView(linhaHoraInicio);
		linhaHoraTermino = new WsLinearLayout(mActivity);
		linhaHoraTermino.setOrientation(LinearLayout.VERTICAL);
		linhaHoraTermino.setPadding(0, 8, 0, 0);
		lblHoraTermino = new WsLabel(mActivity, AppMessages.get("agenda.convites.horafim"), 1);
		linhaHoraTermino.addViewMatchWrap(lblHoraTermino);
		WsLinearLayout mLayoutHoraFim = new WsLinearLayout(mActivity);
		tpHoraFim = new WsTimePicker(mActivity);
		tpHoraFim.setTag(AndroidHandlerValidation.ENABLE_ERROR_PAINT_PARENT, "ERROR");
		tpHoraFim.setTimePickerDialog();
		tpHoraFim.setIs24HourView(true);
		mLayoutHoraFim.addViewMatchWrap(tpHoraFim, 1.0f);
		linhaHoraTermino.addViewMatchWrap(mLayoutHoraFim, 1.0f);
		mLayout.addView(linhaHoraTermino);
		chkDiaTodo = new WsCheckBox(mActivity);
		chkDiaTodo.setText(AppMessages.get("resumo.mensal.ausencia.diatodo"));
		mLayout.addViewMatchWrap(chkDiaTodo);
		WsLinearLayout linha1 = new WsLinearLayout(mActivity);
		linha1.setOrientation(LinearLayout.VERTICAL);
		linha1.setPadding(0, 8, 0, 0);
		WsLabel lblMotivo = new WsLabel(mActivity, AppMessages.get("motivo"), 1);
		linha1.addViewMatchWrap(lblMotivo);
		cmbMotivo = new WsSpinner(mActivity);
		cmbMotivo.setTag(AndroidHandlerValidation.ENABLE_ERROR_PAINT_PARENT, "ERROR");
		linha1.addViewMatchWrap(cmbMotivo);
		mLayout.addView(linha1);
		WsLinearLayout linha2 = new WsLinearLayout(mActivity);
		linha2.setOrientation(LinearLayout.VERTICAL);
		linha2.setPadding(0, 8, 0, 0);
		WsLabel lblObservacao = new WsLabel(mActivity, AppMessages.get("observacao.titulo"), 1);
		txtObservacao = new WsTextArea(mActivity);
		// Caps the observation at 4000 characters.
		txtObservacao.setMaxLength(4000);
		txtObservacao.setLimitTexting(true);
		txtObservacao.setTag(AndroidHandlerValidation.ENABLE_ERROR_PAINT_PARENT, "ERROR");
		linha2.addViewMatchWrap(lblObservacao);
		linha2.addViewMatchWrap(txtObservacao);
		mLayout.addViewMatchWrap(linha2);
		mLayout.addViewMatchMatch(getLayoutImagens());
		// A ScrollView takes a single direct child, so every form row, the image section included,
		// sits inside mLayout.
		ScrollView scroll = new ScrollView(mActivity);
		scroll.addView(mLayout);
		mContentView.addViewMatchMatch(scroll);
		return mContentView;
	}

	/**
	 * Builds a titled section whose title bar holds the remove button, above a centred ImageView
	 * that starts empty until an image is decoded into it.
	 */
	private View getLayoutImagens() {
		WsLinearLayout mContentView = new WsLinearLayout(mActivity);
		mContentView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		mContentView.setOrientation(LinearLayout.VERTICAL);
		mContentView.setPadding(0, 8, 0, 0);
		imagensViewTitle = new WsViewTitle(mActivity, "#00796B", "");
		imagensViewTitle.setText(AppMessages.get("pesquisav2.imagem"));
		mContentView.addViewMatchWrap(imagensViewTitle, 0.0f);
		btnRemoverImagem = new Button(mActivity);
		btnRemoverImagem.setBackgroundResource(R2.drawable.bs_list_selector);
		btnRemoverImagem.setText(AppMessages.get("button.remover").toUpperCase());
		btnRemoverImagem.setTextColor(Color.parseColor("#00796B"));
		btnRemoverImagem.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
		imagensViewTitle.addButton(btnRemoverImagem);
		imagemLayoutView = new WsLinearLayout(mActivity);
		imagemLayoutView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		imagemLayoutView.setPadding(0, 8, 0, 0);
		imagemLayoutView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		imageView = new ImageView(mActivity);
		imagemLayoutView.addView(imageView);
		mContentView.addViewMatchMatch(imagemLayoutView);
		return mContentView;
	}

	private void configureActions() {
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mActivity, FullScreenImagemAusenciaActivity.class);
				// Sends the bitmap as drawn in the view, meaning the downsampled one, under the
				// extra key "imagebitmap"; nothing is reloaded from the original bytes.
				imageView.buildDrawingCache();
				Bitmap image = imageView.getDrawingCache();
				Bundle extras = new Bundle();
				extras.putParcelable("imagebitmap", image);
				intent.putExtras(extras);
				mActivity.startActivity(intent);
			}
		});

		dpData.setOnDataChangedListener(new OnDataChangedListener() {
			public void onDataChangedHandle(Date date) throws Exception {
				mActivity.alterarDataAusencia(date);
			}
		});
		tpHoraInicio.setOnHoraChangedListener(new OnHoraChangedListener() {
			public void onHoraChangedHandle(String hora) throws Exception {
				mActivity.alterarHoraInicio(hora);
			}
		});
		tpHoraFim.setOnHoraChangedListener(new OnHoraChangedListener() {
			public void onHoraChangedHandle(String hora) throws Exception {
				mActivity.alterarHoraFimAusencia(hora);
			}
		});
		chkDiaTodo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Hiding clears both hours in the activity and showing refills them, and both
				// steps run before the whole-day flag is sent. showHoras reads registroPonto, so
				// unticking only works after atualizaDadosAusencia has run.
				if (isChecked) {
					//Ocultar horas da view
					hideHoras();
				} else {
					//Mostrar horas da view
					showHoras();
				}
				mActivity.alterarIsDiaTodo(isChecked);
			}
		});

		cmbMotivo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Sends the id of the selected ComboTO, not the position in the list.
				long idTipoJustificativaAusencia = cmbMotivo.getSelectedItem().getIdLong();
				mActivity.alterarMotivo(idTipoJustificativaAusencia);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		btnRemoverImagem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The removal request goes to the activity only when an image is on screen; with
				// an empty view the tap does nothing.
				if (imageView.getDrawable() != null) {
					mActivity.removerImagem();
				}
			}
		});
	}

	public void onSave() throws Exception {
		
		// The observation is read and sent only here, so the activity gets the text the user typed
		// when they save, not while they type.
		String observacao = txtObservacao.getText().toString();
		mActivity.alterarObservacao(observacao);
		
		// Checks the selected reason's id under the key "cmbMotivo", the same key configureHandler
		// registers, which links any error to the combo.
		EntityValidatorTemplate val = new  EmptyEntityValidator();
		val.get("cmbMotivo")
		.add(new NotNullValidator())
		.add(new NotEmptyStringValidator())
		.value(cmbMotivo.getSelectedItem().getId());

		val.isValid(null);
	}

	public void configureHandler() {
		AndroidHandlerValidation handler = mActivity.getHandler();
		handler.add("cmbMotivo", "motivo", cmbMotivo);
	}

	//Mostrar horas da view
	protected void showHoras() {
		linhaHoraInicio.setVisibility(View.VISIBLE);
		linhaHoraTermino.setVisibility(View.VISIBLE);
		// An empty stored time falls back to working hours, so an empty start becomes 08:00. The
		// pickers are then read back and sent, so the activity holds exactly what is shown.
		this.tpHoraInicio.setValue(registroPonto.getHoraInicioAusencia().isEmpty() ? horaInicioLaboral : registroPonto.getHoraInicioAusencia());
		this.tpHoraFim.setValue(registroPonto.getHoraFimAusencia().isEmpty() ? horaFimLaboral : registroPonto.getHoraFimAusencia());
		mActivity.alterarHoraInicio(this.tpHoraInicio.getHorario());
		mActivity.alterarHoraFimAusencia(this.tpHoraFim.getHorario());

	}

	//Ocultar horas da view
	protected void hideHoras() {
		// Clears both hours in the activity to empty strings as well as hiding the rows.
		linhaHoraInicio.setVisibility(View.GONE);
		linhaHoraTermino.setVisibility(View.GONE);
		mActivity.alterarHoraInicio("");
		mActivity.alterarHoraFimAusencia("");
	}

	public View getContentView() {
		return mContentView;
	}

	public void adicionarImagem(byte[] img) {
		// Decodes with the shared options, so the shown image is one eighth of the width and
		// height of the given bytes.
		Bitmap bmp = BitmapFactory.decodeByteArray(img, 0, img.length, opt);
		imageView.setImageBitmap(bmp);
	}

	public void removerImagem() {
		// With no drawable left, later taps on the remove button do nothing.
		imageView.setImageDrawable(null);
	}


	public void atualizaDadosAusencia(final RegistroPontoTO regPonto) {

	// Posted to the UI thread so the record can arrive from another thread. registroPonto is set
	// only inside this runnable, so showHoras can read it only after it has run.
	mActivity.runOnUiThread(new Runnable() {
		@Override
		public void run() {
			registroPonto = regPonto;
			dpData.setDate(registroPonto.getDataRegistro());
			// A value of 1 means whole day. setChecked calls the checkbox listener whenever the
			// state changes, so a switch to checked runs hideHoras twice, through the listener and
			// then below. A switch to unchecked runs showHoras, and the else branch then
			// overwrites the pickers with the raw stored times.
			chkDiaTodo.setChecked(registroPonto.getIdnDiaTodo() == 1);
			if (chkDiaTodo.isChecked()) {
				hideHoras();
			} else {
				tpHoraInicio.setValue(registroPonto.getHoraInicioAusencia());
				tpHoraFim.setValue(registroPonto.getHoraFimAusencia());
			}
			ArrayList<ComboTO> items = mActivity.getListaJustificativas();
			// The combo is filled again from the activity's list on every update, before the
			// record's reason is selected.
			cmbMotivo.setDados(ModelUtil.configureComboToList(items, false, true));
			// Selects the combo item whose key equals the reason id written as text.
			cmbMotivo.selectItemByChave(String.valueOf(registroPonto.getIdTipoJustificativaPonto()));
			txtObservacao.setText(registroPonto.getObservacao());
			// With no image in the record, the image view keeps whatever it showed before.
			if (registroPonto.getImagem() != null) {
				Bitmap bmp = BitmapFactory.decodeByteArray(registroPonto.getImagem(), 0, registroPonto.getImagem().length, opt);
				imageView.setImageBitmap(bmp);
			}
		}
	});

	}


	@Override
	public TutorialTO getTutorialTO() {
		// Builds a fresh list each call, so steps added here never pile up in itensTutorial.
		List<WSTutorialConfiguracao> itens = new ArrayList<>();
		itens.addAll(itensTutorial);
		itens.add(WSTutorialConfiguracao.builder
				.view(layTourGuide)
				.codigo(EWSTutorialControle.REM_RESUMOMENSAL_NovaAusencia_layNovaAusencia)
				.build());
		itens.add(WSTutorialConfiguracao.builder
				.view(dpData)
				.gravity(Gravity.BOTTOM)
				.codigo(EWSTutorialControle.REM_RESUMOMENSAL_NovaAusencia_dapData)
				.build());
		// The time pickers are left out of the tour when whole day is ticked, because their rows
		// are hidden then.
		if(!chkDiaTodo.isChecked()) {
			itens.add(WSTutorialConfiguracao.builder
					.view(tpHoraInicio)
					.codigo(EWSTutorialControle.REM_RESUMOMENSAL_NovaAusencia_tipHoraInicio)
					.build());
			itens.add(WSTutorialConfiguracao.builder
					.view(tpHoraFim)
					.codigo(EWSTutorialControle.REM_RESUMOMENSAL_NovaAusencia_tipHoraFim)
					.build());
		}
		itens.add(WSTutorialConfiguracao.builder
				.view(chkDiaTodo)
				.codigo(EWSTutorialControle.REM_RESUMOMENSAL_NovaAusencia_chkDiaTodo)
				.build());
		itens.add(WSTutorialConfiguracao.builder
				.view(cmbMotivo)
				.codigo(EWSTutorialControle.REM_RESUMOMENSAL_NovaAusencia_cmbMotivo)
				.build());
		itens.add(WSTutorialConfiguracao.builder
				.view(txtObservacao)
				.codigo(EWSTutorialControle.REM_RESUMOMENSAL_NovaAusencia_txtObservacao)
				.build());
		itens.add(WSTutorialConfiguracao.builder
				.view(btnRemoverImagem)
				.codigo(EWSTutorialControle.REM_RESUMOMENSAL_NovaAusencia_btnRemoverImagem)
				.build());
		// The camera button gets a circular overlay and a hint placed above and to the left of it.
		itens.add(WSTutorialConfiguracao.builder
				.view(btnCamera)
				.style(Overlay.Style.Circle)
				.gravity(Gravity.TOP|Gravity.LEFT)
				.codigo(EWSTutorialControle.REM_RESUMOMENSAL_NovaAusencia_btnAddImagem)
				.build());

		return WSTutorial.build(EWSTutorialFuncionalidade.REM_RESUMOMENSAL,itens);
	}

	/**
	 * Returns the live list, so items that callers add here show up in the next getTutorialTO
	 * result.
	 */
	public List<WSTutorialConfiguracao> getItensTutorial() {
		return itensTutorial;
	}
}
