/*
 * Builds the form for recording a justification: date, an optional start and end time, a reason
 * spinner, a free-text note and an image grid with add and remove buttons. The constructor first
 * loads the user's working hours, then builds the widgets, then registers validation; this order
 * matters because the all-day checkbox and the validator both use values set in earlier steps. The
 * date, times and note are prefilled from the activity's current record and type. The activity
 * receives gallery or camera images through adicionaImagem, which refreshes the grid height, the
 * title count and the button visibility.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dorrotec.R2;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.listener.OnCheckedChangeListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsContextMenu;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsImageButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.WsTableLayout;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.android.view.widget.WsTimePicker;
import com.dorrotec.android.view.widget.WsViewTitle;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.util.JodaUtil;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoJustificativaImagemTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.IImagem;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the widgets and working-hours strings that the activity reads back through the getters
 * when it saves the record.
 */
public class RegistroJustificativaFrame {

	private RegistroJustificativaActivity activity;
	private WsDatePicker dataRegistro;
	private WsTimePicker horaInicioPicker;
	private WsTimePicker horaFinalPicker;
	private WsSpinner motivoSpinner;
	private WsTextArea obsEtxt;
	private WsLinearLayout rootView;
	private GridView imagemGridView;
	private RegistroImageGridViewAdapter gridViewAdapter;
	private List<IImagem> imagensList;
	private WsImageButton btnAdicionarImagems;
	private WsImageButton btnRemoverImagens;
	private WsViewTitle imagensViewTitle;
	private AndroidHandlerValidation handler;
	private WsCheckBox diaTodoCheckBox;
	private WsTableLayout horaInicialLayout;
	private WsTableLayout horaFinalLayout;
	JodaUtil jodaUtil;
	
	/**
	 * Working-hours start and end as "HH:mm" strings; hideHoras writes them into the time pickers
	 * when the all-day box is checked.
	 */
	private String horaInicio;
	private String horaFinal;

	public RegistroJustificativaFrame(RegistroJustificativaActivity activity) {
		this.activity = activity;
		jodaUtil = new JodaUtil();
		// Must run before initGUI so the working hours are set before the all-day listener can use
		// them.
		carregarHorarioLaboral();
		this.initGUI();
		// Runs after initGUI because it needs the spinner that initGUI creates.
		this.configureHandler();
	}

	/**
	 * Starts with 08:00 to 18:00 and replaces these only if the facade returns a non-empty list.
	 * The first entry becomes the start and the last becomes the end, so a list ["07:30", "12:00",
	 * "17:00"] gives 07:30 to 17:00, and a single entry gives the same value for both. A
	 * DAOException is printed, the list stays empty, and the defaults are kept.
	 */
	private void carregarHorarioLaboral() {
		horaInicio = "08:00";
		horaFinal = "18:00";
		ArrayList<String> buscaHorarioLaboral = new ArrayList<String>();
		try {
			buscaHorarioLaboral = activity.getFacade().buscaHorarioLaboral(activity.getIdUsuario(), getDiaSemanaParaHorarioLaboral());
		} catch (DAOException e) {
			e.printStackTrace();
		}
		if (buscaHorarioLaboral.size() > 0) {
			horaInicio = buscaHorarioLaboral.get(0);
			horaFinal = buscaHorarioLaboral.get(buscaHorarioLaboral.size() - 1);
		}
	}
	
	/**
	 * Looks up the working hours for today's weekday, taken from JodaUtil's current time.
	 */
	private int getDiaSemanaParaHorarioLaboral() {
		return jodaUtil.getTimeAtual().getDayOfWeek();
	}

	/**
	 * Registers one rule under the key "motivo" that requires the reason spinner to have a value.
	 */
	public void configureHandler() {
		handler = new AndroidHandlerValidation();
		handler.add("motivo", "validation.object.notnull", new View[]{motivoSpinner});
	}

	/**
	 * Builds the views top-down into rootView: a date row with the all-day box, the time rows, the
	 * reason and note fields, then the image title and grid. It wires the actions only after the
	 * buttons exist.
	 */
	private void initGUI() {
		rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		rootView.setOrientation(WsLinearLayout.VERTICAL);
		rootView.setGravity(Gravity.CENTER_HORIZONTAL);

		WsLinearLayout layInfo = new WsLinearLayout(activity);
		layInfo.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		layInfo.setOrientation(WsLinearLayout.VERTICAL);

		WsLinearLayout layLinhaData = new WsLinearLayout(activity);
		layLinhaData.setGravity(Gravity.CENTER);
		
		WsTableLayout lyData = new WsTableLayout(activity);
		WsLabel lbData = new WsLabel(activity, "label.data");
		dataRegistro = new WsDatePicker(activity);
		lyData.addView(lbData, dataRegistro, null);
		
		diaTodoCheckBox = new WsCheckBox(activity);
		diaTodoCheckBox.setText(AppMessages.get("standard.atendimentov3.dia.todo"));
		configureActionDiaTodo(diaTodoCheckBox);
		
		// The date table takes the remaining row width, and the checkbox keeps only its own width.
		layLinhaData.addView(lyData, WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_1F);
		layLinhaData.addView(diaTodoCheckBox, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 0f));
		
		horaInicialLayout = new WsTableLayout(activity);
		WsLabel lbTime1 = new WsLabel(activity, "label.hora");
		horaInicioPicker = new WsTimePicker(activity, true, 0, 0);
		horaInicialLayout.addView(lbTime1, horaInicioPicker, null);
		
		// O tipo 440 parte de um registro existente: data e hora vêm do horário informado
		if(activity.getType() == 440L){
			dataRegistro.setDate(activity.getHorario().getDataRegistro());
			horaInicioPicker.setValue(activity.getHorario().getHoraRegistro());
		}else{
			dataRegistro.setDate(activity.getDataDia());
		}
		// The date can be edited only when the activity was not opened from the day registration
		// screen.
		dataRegistro.setEnabled(!activity.isVeioDaTelaDeRegistroDia());
		
		// Os tipos 442 e 443 informam um intervalo, com hora de início e de fim
		horaFinalLayout = null;
		if(activity.getType() == 442L || activity.getType() == 443L){
			horaFinalLayout = new WsTableLayout(activity);
			lbTime1.setText("atendimento.registro.justificativa.hora.inicio");
			WsLabel lbTime2 = new WsLabel(activity, "atendimento.registro.justificativa.hora.fim");
			horaFinalPicker = new WsTimePicker(activity, true, 0, 0);
			horaFinalLayout.addView(lbTime2, horaFinalPicker, null);
		}
		
		WsLabel lMotivo = new WsLabel(activity, "atendimento.registro.justificativa.motivo");
		lMotivo.setPadding(10, 10, 10, 10);
		lMotivo.setTypeface(null, Typeface.NORMAL);

		WsLabel lObservacao = new WsLabel(activity, "label.observacao");
		lObservacao.setPadding(10, 10, 10, 10);
		lObservacao.setTypeface(null, Typeface.NORMAL);

		motivoSpinner = new WsSpinner(activity);
		ArrayList<ComboTO> items = activity.getListaJustificativas();
		motivoSpinner.setDados(items);
		
		obsEtxt = new WsTextArea(activity, "", 4000, true);		
		
		// When the activity already holds a record, its note and reason are shown; a reason id of
		// 0 is treated as none, so the spinner keeps its default.
		if(activity.getHorario()!=null){
			if(activity.getHorario().getObservacao()!=null){
				obsEtxt.setText(activity.getHorario().getObservacao());
			}
			if(activity.getHorario().getIdTipoJustificativaPonto()!=0){
				motivoSpinner.selectItemByChave(String.valueOf(activity.getHorario().getIdTipoJustificativaPonto()));
			}
		}
		
		layInfo.addView(layLinhaData);
		layInfo.addView(horaInicialLayout);
		if(horaFinalLayout != null){
			layInfo.addView(horaFinalLayout);
		}
		layInfo.addView(lMotivo);
		layInfo.addView(motivoSpinner);
		layInfo.addView(lObservacao);
		layInfo.addView(obsEtxt);

		rootView.addView(layInfo);
		rootView.addView(this.getLayoutTitleImagens());
		rootView.addView(this.getLayoutImagens());

		// configureActions needs the buttons made in getLayoutTitleImagens, and the status update
		// needs gridViewAdapter from getLayoutImagens, so both run after rootView is filled.
		this.configureActions();
		this.atualizarStatusBotoesImagem();
	}
	
	
	/**
	 * Checking the box hides the time rows and fills them with working hours; unchecking shows
	 * them again and clears them to 00:00.
	 */
	private void configureActionDiaTodo(WsCheckBox diaTodoCheckBox) {
		diaTodoCheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChangedHandler(CompoundButton buttonView,boolean isChecked) throws Exception {
				if (isChecked) {
					hideHoras();
				} else {
					showHoras();
				}
			}
		});
	}
	
	/**
	 * Resets both pickers to 00:00 rather than restoring the earlier values; the end picker is
	 * touched only for types 442 and 443.
	 */
	protected void showHoras() {
		horaInicialLayout.setVisibility(View.VISIBLE);
		if (horaFinalLayout != null) {
			horaFinalLayout.setVisibility(View.VISIBLE);
		}
		horaInicioPicker.setValue("00:00");
		if (horaFinalPicker != null) {
			horaFinalPicker.setValue("00:00");
		}
	}
	
	/**
	 * Hidden pickers still hold values, here the working-hours start and end, so a caller reading
	 * the pickers for an all-day record gets the full working day.
	 */
	protected void hideHoras() {
		horaInicialLayout.setVisibility(View.GONE);
		if (horaFinalLayout != null) {
			horaFinalLayout.setVisibility(View.GONE);
		}
		horaInicioPicker.setValue(horaInicio);
		if (horaFinalPicker != null) {
			horaFinalPicker.setValue(horaFinal);
		}
	}

	/** =================== Métodos de manipulação das imagens ====================*/

	public void atualizarStatusBotoesImagem() {
		// Only one of the two image buttons is visible at a time, chosen by whether the adapter
		// holds any image.
		if (gridViewAdapter.getCount() > 0) {
			this.atualizarStatusBotoesComImagem();
		} else {
			this.atualizarStatusBotoesSemImagem();
		}
	}

	private WsViewTitle getLayoutTitleImagens() {
		// The title starts with a count of 0; atualizaGridView rewrites it with the adapter's
		// count.
		imagensViewTitle = new WsViewTitle(this.activity, null, AppMessages.get("standard.atendimentov3.imagens.label", 0));

		btnRemoverImagens = new WsImageButton(this.activity);
		btnRemoverImagens.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		btnRemoverImagens.setImageDrawable(this.activity.getResources().getDrawable(R2.drawable.ic_mono_remover));
		btnRemoverImagens.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		imagensViewTitle.addButton(btnRemoverImagens);

		btnAdicionarImagems = new WsImageButton(this.activity);
		btnAdicionarImagems.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		btnAdicionarImagems.setImageDrawable(this.activity.getResources().getDrawable(R2.drawable.ic_mono_img_add));
		btnAdicionarImagems.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		imagensViewTitle.addButton(btnAdicionarImagems);

		return imagensViewTitle;
	}

	private View getLayoutImagens() {
		WsLinearLayout layImagens = new WsLinearLayout(activity);
		imagemGridView = new GridView(activity, null, 0);
		
		/*Ajuste visual do GRIDVIEW*/
		imagemGridView.setGravity(Gravity.CENTER);
		imagemGridView.setPadding(10, 10, 10, 10);
		imagemGridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		imagemGridView.setVerticalSpacing(12);
		imagemGridView.setHorizontalSpacing(12);
		imagemGridView.setColumnWidth(170);

		// At this point imagensList has not been assigned in this class, so the grid starts from
		// whatever the adapter does with that argument.
		gridViewAdapter = new RegistroImageGridViewAdapter(activity, imagensList);

		imagemGridView.setAdapter(gridViewAdapter);
		ajustaGridView();
		layImagens.addView(imagemGridView);

		return layImagens;
	}

	/**
	 * Sets the column count from the screen width and gives the grid a fixed height of 230 per
	 * row, so every row shows inside the outer ScrollView. For example, a width of 720 gives 720 /
	 * 176 = 4 columns, and 5 images give ceil(5 / 4) = 2 rows and a height of 460.
	 */
	public void ajustaGridView() {
		Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		int qtdColunas = display.getWidth() / 176;
		imagemGridView.setNumColumns(qtdColunas);

		int qtdLinhas = (int) Math.ceil(DecimalUtils.dividir(new BigDecimal(imagemGridView.getAdapter().getCount()), new BigDecimal(qtdColunas)).doubleValue());
		int altura = qtdLinhas * 230;
		imagemGridView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,altura));
	}

	private void configureActions() {
		// Opens a menu where the user chooses gallery or camera; the activity then delivers the
		// chosen image back through adicionaImagem.
		btnAdicionarImagems.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WsContextMenu wsContextMenu = new WsContextMenu(activity);
				wsContextMenu.addItem(R2.drawable.ic_mono_img,"label.adicionar.imagem.via.galeria",new WsContextMenu.OnItemClickListener() {
					@Override
					public void onItemClick() throws Exception {
						activity.abrirGaleria();
					}
				});
				wsContextMenu.addItem(R2.drawable.ic_mono_camera,"label.adicionar.imagem.via.camera",new WsContextMenu.OnItemClickListener() {
					@Override
					public void onItemClick() throws Exception {
						activity.abrirCamera();
					}
				});
				wsContextMenu.setDialogTitle("label.adicionar.imagem.via");
				wsContextMenu.show();
			}
		});

		btnRemoverImagens.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Does nothing unless at least one image is selected, and removes images only
				// after the user confirms with OK.
				if (gridViewAdapter.countSelectedItems() > 0) {
					WsDialog.showConfirmation("alerta.confirmar.remocao", "standard.atendimentov3.imagem.remover", new DialogOnResultListener() {
						@Override
						public void onResultHandler(EButtonResult result) throws Exception {
							if (result == EButtonResult.OK) {
								gridViewAdapter.removeSelectedItems();
								atualizaGridView();
							}
						}
					});
				}
			}
		});
	}

	/**
	 * Appends the image to the list the adapter returns and redraws the grid. The bitmap argument
	 * is not read here.
	 */
	public void adicionaImagem(AtendimentoJustificativaImagemTO img, Bitmap image) {
		imagensList = gridViewAdapter.getAllItems();
		((List) imagensList).add(img);
		atualizaGridView();
	}

	/**
	 * Redraws the grid cells, recomputes its height for the new count, and then updates the title
	 * count and the button visibility.
	 */
	private void atualizaGridView() {
		imagemGridView.invalidate();
		imagemGridView.invalidateViews();
		ajustaGridView();
		imagensViewTitle.setText(AppMessages.get("standard.atendimentov3.imagens.label", gridViewAdapter.getCount()));
		this.atualizarStatusBotoesImagem();
	}

	/**
	 * Wraps rootView in a new ScrollView on each call. A view can have only one parent, so this
	 * should be called once per frame.
	 */
	public ViewGroup getRootView() {
		ScrollView scrol = new ScrollView(this.activity);
		scrol.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		scrol.addView(this.rootView);
		return scrol;
	}

	public void atualizarStatusBotoesComImagem() {
		btnAdicionarImagems.setVisibility(View.GONE);
		btnRemoverImagens.setVisibility(View.VISIBLE);
	}

	public void atualizarStatusBotoesSemImagem() {
		btnAdicionarImagems.setVisibility(View.VISIBLE);
		btnRemoverImagens.setVisibility(View.GONE);
	}

	public WsDatePicker getDataRegistro() {
		return this.dataRegistro;
	}

	/**
	 * Replaces only the field; the widget already placed in the layout stays there. The other
	 * setters below behave the same way.
	 */
	public void setDataRegistro(WsDatePicker dataRegistro) {
		this.dataRegistro = dataRegistro;
	}

	public WsTimePicker getHoraInicio() {
		return this.horaInicioPicker;
	}

	public void setHoraInicio(WsTimePicker horaInicio) {
		this.horaInicioPicker = horaInicio;
	}

	public WsTimePicker getHoraFinal() {
		return this.horaFinalPicker;
	}

	public void setHoraFinal(WsTimePicker horaFinal) {
		this.horaFinalPicker = horaFinal;
	}

	public WsSpinner getMotivoSpinner() {
		return this.motivoSpinner;
	}

	public void setMotivoSpinner(WsSpinner motivoSpinner) {
		this.motivoSpinner = motivoSpinner;
	}

	public WsTextArea getObsEtxt() {
		return this.obsEtxt;
	}

	public void setObsEtxt(WsTextArea obsEtxt) {
		this.obsEtxt = obsEtxt;
	}

	/**
	 * Reports the all-day box state; when it is true, the time pickers hold the working hours set
	 * by hideHoras.
	 */
	public boolean isDiaTodo() {
		return diaTodoCheckBox.isChecked();
	}
}
