/*
 * Builds and runs the form screen for one agenda event, which is hosted by AgendaV2EventoActivity.
 * The constructor builds the view tree (toolbar, tutorial anchor, scrolling form, footer buttons)
 * and registers the required fields with the activity's validation handler. It then attaches
 * listeners in a posted Runnable and locks the form when the activity is in invitation mode.
 * Picker, checkbox, selection and quantity edits go straight to the activity's alterar* methods,
 * while the text fields are pushed only by onSave. The activity sends data back through the
 * IAgendaV2EventoListener callbacks, and each one applies its change on the UI thread. The GPS
 * capture holds its state in the started flag and the tracker field, takes one location fix and
 * then stops.
 */
package com.dorrotec.sim3g.modulo.agenda.android.implv2.evento;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.util.location.LocationTracker;
import com.dorrotec.android.util.location.TrackerSettings;
import com.dorrotec.android.view.listener.MultiChoiceFilterOnValueChangedListener;
import com.dorrotec.android.view.listener.OnCheckedChangeListener;
import com.dorrotec.android.view.listener.OnDataChangedListener;
import com.dorrotec.android.view.listener.OnHoraChangedListener;
import com.dorrotec.android.view.listener.TecladoOnValueChangedListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsImageButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsMultiChoiceFilter;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.android.view.widget.WsTimePicker;
import com.dorrotec.android.view.widget.expandablelayout.WsExpandablePanel;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaV2TO;
import com.dorrotec.sim3g.modulo.agendav2.api.v2.IAgendaV2EventoListener;
import com.dorrotec.sim3g.modulo.gps.android.api.AdicionarPontoManualDialogFrame;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AgendaV2EventoFrame implements IAgendaV2EventoListener, ITutorialFrame
{
	/**
	 * Owning activity. It supplies the mode flags (isEdicao, isConvite, isRecorencia), the
	 * validation handler and the tutorial config list, and it receives every alterar* call made by
	 * the listeners.
	 */
	private AgendaV2EventoActivity mActivity;
	//attrs
	private boolean started = false;
	/**
	 * Location tracker for the current capture. startGPS creates a new one for each capture, and
	 * it stays null until the first capture, which is why stopGPS checks it for null.
	 */
	LocationTracker tracker;
	CoordinatorLayout mCoordinator;
	/**
	 * Controls whether atualizarAgenda may fill description, place and observation from the event
	 * data. It is cleared after the first fill and by onSave, so later refreshes never overwrite
	 * text the user has typed.
	 */
	boolean isPrimeiraVez = true;

	//Layout Principal
	private WsLinearLayout mContentView;
	private WsEditText txtDescricao;
	private WsEditText txtLocal;
	private WsDatePicker dpDataInicio;
	private WsDatePicker dpDataFim;
	private WsTimePicker tpHoraInicio;
	private WsTimePicker tpHoraFim;
	private WsExpandablePanel participantes;
	private WsMultiChoiceFilter mchProfissional;
	private WsMultiChoiceFilter mchCliente;
	private WsMultiChoiceFilter mchContatos;
	private WsTextArea txtObservacao;
	private WsCheckBox chkImportante;
	private Button btnParar;
	private Button btnCapturar;
	private WsImageButton btnAddImagem;
	private WsImageButton btnRecorrencia;
	private WsImageButton btnAddDespesa;
	private WsExpandablePanel pontoGPS;
	private WsEditTextNumericoTeclado txtQtdOutrosParticipantes;
	private AdicionarPontoManualDialogFrame pontoGpsView;
	private WsLinearLayout layoutRodape;
	private WsLinearLayout layTourGuide;

	/**
	 * The order of calls matters. initGUI must run first because every later step uses the widgets
	 * it creates. setConvite runs last so that hiding the footer for invitations overrides the
	 * visibility set by toogleVisibility.
	 */
	public AgendaV2EventoFrame(AgendaV2EventoActivity parent)
	{
		this.mActivity = parent;
		this.initGUI();
		this.configureHandler();
		this.preencherDadosIniciais();

		this.configureActions();
		this.toogleVisibility(parent.isEdicao());

		if(parent.isConvite())
		{
			this.setConvite();
		}
	}

	public View getContentView()
	{
		return mContentView;
	}

	private void initGUI()
	{
		this.mContentView = new WsLinearLayout(mActivity);
		mContentView.setLayoutParams(WsParamsUtils.MATCH_MATCH);

		WsLinearLayout layout = new WsLinearLayout(mActivity);
		layout.setOrientation(LinearLayout.VERTICAL);

		// Standard toolbar with this screen's title key. The tutorial anchor layout goes directly
		// below it.
		AppBarLayout toolbar = (AppBarLayout) WsAndroidViewUtil.getLayoutToolbar(this.mActivity, "standard.agenda.agendav2.evento", null);
		layout.addView(toolbar);

		// Empty layout with no content of its own. getTutorialTO uses it as the view that
		// represents the whole screen.
		layTourGuide = new WsLinearLayout(mActivity);
		layout.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);

		// The form gets weight 1 and the footer gets weight 0. The scrolling form therefore fills
		// the remaining height and the footer bar stays at the bottom.
		layout.addViewMatchMatch(this.getLayout(), 1.0f);
		layout.addViewMatchWrap(this.getRodape(), 0f);

		mCoordinator = new CoordinatorLayout(mActivity);
		mCoordinator.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		mCoordinator.setTag("mCoordinator");

		mCoordinator.addView(layout, WsParamsUtils.MATCH_MATCH);

		mContentView.addView(mCoordinator, WsParamsUtils.MATCH_MATCH);

	}

	private WsLinearLayout getLayout()
	{
		// This local shadows the field of the same name. The container returned here sits inside
		// the outer content view built by initGUI and holds only the scrolling form.
		WsLinearLayout mContentView = new WsLinearLayout(mActivity);
		mContentView.setPadding(8, 4, 8, 16);
		mContentView.setLayoutParams(WsParamsUtils.MATCH_MATCH);

		WsLinearLayout mLayout = new WsLinearLayout(mActivity);
		mLayout.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		mLayout.setOrientation(LinearLayout.VERTICAL);

		WsLinearLayout linha;
		WsLinearLayout layoutDescricao;
		WsLinearLayout layoutLocal;

		linha = new WsLinearLayout(mActivity);
		linha.setOrientation(LinearLayout.VERTICAL);

		WsLabel lblDescricao = new WsLabel(mActivity, "standard.agenda.agendav2.evento.descricao", WsLabel.STYLE_NOVOPADRAO);
		linha.addView(lblDescricao);

		layoutDescricao = new WsLinearLayout(mActivity);
		txtDescricao = new WsEditText(mActivity);
		txtDescricao.setId(R2.id.id_1);
		// Description is limited to 140 characters, place to 80 and observation to 4000. All three
		// are single-purpose text inputs that the activity reads only in onSave.
		txtDescricao.setMaxLength(140);
		txtDescricao.setTag(com.dorrotec.R.id.validation, "ERROR");
		txtDescricao.setSingleLine();
		layoutDescricao.addViewMatchWrap(txtDescricao);
		linha.addViewMatchWrap(layoutDescricao);
		mLayout.addView(linha);

		linha = new WsLinearLayout(mActivity);
		linha.setOrientation(LinearLayout.VERTICAL);
		WsLabel lblLocal = new WsLabel(mActivity, "standard.agenda.agendav2.evento.local", WsLabel.STYLE_NOVOPADRAO);
		linha.addViewMatchWrap(lblLocal);

		layoutLocal = new WsLinearLayout(mActivity);
		txtLocal = new WsEditText(mActivity);
		txtLocal.setId(R2.id.id_2);
		txtLocal.setMaxLength(80);
		txtLocal.setTag(com.dorrotec.R.id.validation, "ERROR");
		txtLocal.setSingleLine();
		layoutLocal.addViewMatchWrap(txtLocal);
		linha.addViewMatchWrap(layoutLocal);
		mLayout.addView(linha);

		WsLabel lblInicio = new WsLabel(mActivity, "standard.agenda.agendav2.evento.inicio", WsLabel.STYLE_NOVOPADRAO);
		mLayout.addView(lblInicio);

		linha = new WsLinearLayout(mActivity);

		WsLinearLayout mLayoutDataInicio = new WsLinearLayout(mActivity);

		dpDataInicio = new WsDatePicker(mActivity);
		dpDataInicio.setId(R2.id.id_3);
		dpDataInicio.setTag(com.dorrotec.R.id.validation, "ERROR");
		mLayoutDataInicio.addViewMatchWrap(dpDataInicio, 1f);
		linha.addViewMatchWrap(mLayoutDataInicio, 1f);

		WsLinearLayout mLayoutHoraInicio = new WsLinearLayout(mActivity);
		tpHoraInicio = new WsTimePicker(mActivity);
		tpHoraInicio.setId(R2.id.id_4);
		tpHoraInicio.setTag(com.dorrotec.R.id.validation, "ERROR");
		tpHoraInicio.setTimePickerDialog();
		tpHoraInicio.setIs24HourView(true);

		mLayoutHoraInicio.addViewMatchWrap(tpHoraInicio, 1f);
		linha.addViewMatchWrap(mLayoutHoraInicio, 1f);

		mLayout.addView(linha);

		WsLabel lblFim = new WsLabel(mActivity, "standard.agenda.agendav2.evento.fim", WsLabel.STYLE_NOVOPADRAO);
		mLayout.addView(lblFim);

		linha = new WsLinearLayout(mActivity);

		WsLinearLayout mLayoutDataFim = new WsLinearLayout(mActivity);
		dpDataFim = new WsDatePicker(mActivity);
		dpDataFim.setId(R2.id.id_5);
		dpDataFim.setTag(com.dorrotec.R.id.validation, "ERROR");
		mLayoutDataFim.addViewMatchWrap(dpDataFim, 1f);
		linha.addViewMatchWrap(mLayoutDataFim, 1f);

		WsLinearLayout mLayoutHoraFim = new WsLinearLayout(mActivity);
		tpHoraFim = new WsTimePicker(mActivity);
		tpHoraFim.setId(R2.id.id_6);
		tpHoraFim.setTag(com.dorrotec.R.id.validation, "ERROR");
		tpHoraFim.setTimePickerDialog();
		tpHoraFim.setIs24HourView(true);

		mLayoutHoraFim.addViewMatchWrap(tpHoraFim, 1f);
		linha.addViewMatchWrap(mLayoutHoraFim, 1f);
		mLayout.addView(linha);

		WsLinearLayout mLayoutParticipantes = new WsLinearLayout(mActivity);
		mLayoutParticipantes.setOrientation(LinearLayout.VERTICAL);
		mLayoutParticipantes.setPadding(32, 16, 16, 16);
		linha = new WsLinearLayout(mActivity);
		linha.setOrientation(LinearLayout.VERTICAL);
		WsLabel lblProfissional = new WsLabel(mActivity, "standard.agenda.agendav2.evento.profissionais", WsLabel.STYLE_NOVOPADRAO);
		// The item and selection lists start empty. The real profissionais, clientes and contatos
		// arrive later through atualizarProfissional, atualizarCliente and atualizarContato once
		// buscarParticipantes has run.
		List<ComboTO> itemList = new ArrayList<>();
		List<ComboTO> itensSelecionados = new ArrayList<>();
		mchProfissional = WsMultiChoiceFilter.builder
			.itens(itemList)
			.selected(itensSelecionados)
			.descricaoItem(AppMessages.get("standard.agenda.agendav2.evento.profissional"), AppMessages.get("standard.agenda.agendav2.evento.profissionais"))
			.onValueChangedListener(new MultiChoiceFilterOnValueChangedListener()
			{
				@Override
				public void onValueChangedHandler(View view, List<ComboTO> list, List<ComboTO> selected) throws Exception
				{
					// In invitation mode, selection changes stay on screen but are never forwarded
					// to the activity. The same check guards the client and contact filters below.
					if(!mActivity.isConvite())
					{
						mActivity.alterarProfissionalSelecionados(selected);
					}
				}
			})
			.build();
		mchProfissional.setId(R2.id.id_10);
		linha.addViewMatchWrap(lblProfissional);
		linha.addViewMatchWrap(mchProfissional);
		mLayoutParticipantes.addViewMatchWrap(linha);

		linha = new WsLinearLayout(mActivity);
		linha.setOrientation(LinearLayout.VERTICAL);
		WsLabel lblCliente = new WsLabel(mActivity, "standard.agenda.agendav2.evento.clientes", WsLabel.STYLE_NOVOPADRAO);

		List<ComboTO> itemList1 = new ArrayList<>();
		List<ComboTO> itensSelecionados1 = new ArrayList<>();
		mchCliente = WsMultiChoiceFilter.builder
			.itens(itemList1)
			.selected(itensSelecionados1)
			.descricaoItem(AppMessages.get("standard.agenda.agendav2.evento.cliente"), AppMessages.get("standard.agenda.agendav2.evento.clientes"))
			.onValueChangedListener(new MultiChoiceFilterOnValueChangedListener()
			{
				@Override
				public void onValueChangedHandler(View view, List<ComboTO> list, List<ComboTO> selected) throws Exception
				{
					if(!mActivity.isConvite())
					{
						mActivity.alterarClientesSelecionados(selected);
					}
                }
            })
            .build();
		mchCliente.setId(R2.id.id_11);
		linha.addViewMatchWrap(lblCliente);
		linha.addViewMatchWrap(mchCliente);
		mLayoutParticipantes.addViewMatchWrap(linha);

		linha = new WsLinearLayout(mActivity);
		linha.setOrientation(LinearLayout.VERTICAL);
		WsLabel lblContato = new WsLabel(mActivity, "standard.agenda.agendav2.evento.contato", WsLabel.STYLE_NOVOPADRAO);
		List<ComboTO> itemList2 = new ArrayList<>();
		List<ComboTO> itensSelecionados2 = new ArrayList<>();
		mchContatos = WsMultiChoiceFilter.builder
			.itens(itemList2)
			.selected(itensSelecionados2)
			.descricaoItem(AppMessages.get("standard.agenda.agendav2.evento.contato"), AppMessages.get("standard.agenda.agendav2.evento.contatos"))
			.onValueChangedListener(new MultiChoiceFilterOnValueChangedListener()
			{
				@Override
				public void onValueChangedHandler(View view, List<ComboTO> list, List<ComboTO> selected) throws Exception
				{
					if(!mActivity.isConvite())
					{
						mActivity.alterarContatosSelecionados(selected);
					}
                }
            })
            .build();
		mchContatos.setId(R2.id.id_12);
		linha.addViewMatchWrap(lblContato);
		linha.addViewMatchWrap(mchContatos);
		mLayoutParticipantes.addViewMatchWrap(linha);

		linha = new WsLinearLayout(mActivity);
		linha.setOrientation(LinearLayout.VERTICAL);
		WsLabel lblObservacao = new WsLabel(mActivity, "standard.agenda.agendav2.evento.observacao", WsLabel.STYLE_NOVOPADRAO);
		txtObservacao = new WsTextArea(mActivity);
		txtObservacao.setId(R2.id.id_7);
		txtObservacao.setMaxLength(4000);
		txtObservacao.setLimitTexting(true);
		txtObservacao.setTag(com.dorrotec.R.id.validation, "ERROR");
		linha.addViewMatchWrap(lblObservacao);
		linha.addViewMatchWrap(txtObservacao);
		mLayout.addViewMatchWrap(linha);

		chkImportante = new WsCheckBox(mActivity);
		chkImportante.setId(R2.id.id_8);
		chkImportante.setText("agenda.evento.importante");
		mLayout.addViewMatchWrap(chkImportante);

		linha = new WsLinearLayout(mActivity);
		linha.setOrientation(LinearLayout.VERTICAL);
		WsLabel lblOutrosParticipantes = new WsLabel(mActivity, "standard.agenda.agendav2.evento.qtde.outros.participantes", WsLabel.STYLE_NOVOPADRAO);
		// Numeric keypad input for the count of extra participants, with the calculator and
		// plus/minus helpers switched off.
		txtQtdOutrosParticipantes = new WsEditTextNumericoTeclado(mActivity, 0);
		txtQtdOutrosParticipantes.setId(R2.id.id_13);
		txtQtdOutrosParticipantes.setHabilitaCalculadora(false);
		txtQtdOutrosParticipantes.setHabilitaMaisMenos(false);

		txtQtdOutrosParticipantes.setOnValueChangedListener(new TecladoOnValueChangedListener()
		{
			@Override
			public void onValueChangedListener(BigDecimal numericValue, String textValue) throws Exception
			{
				// Each value change is sent to the activity right away. Unlike the multi-choice
				// filters, there is no invitation check here; setConvite disables the field
				// instead.
				mActivity.alterarQuantidadePartiOutros(numericValue);
			}
		});
		linha.addView(lblOutrosParticipantes);
		linha.addView(txtQtdOutrosParticipantes);
		mLayoutParticipantes.addViewMatchWrap(linha);

		// Collapsible panel for all participant inputs. It is drawn in the same teal color as the
		// footer bar and starts fully collapsed because its collapsed height is set to 0.
		participantes = new WsExpandablePanel(mActivity, null, "standard.agenda.agendav2.evento.participantes", mLayoutParticipantes, Color.argb(255, 0, 121, 107), false);
		participantes.setId(R2.id.id_9);
		participantes.setOrientation(WsExpandablePanel.VERTICAL);
		participantes.setCollapsedHeight(0);
		participantes.setOnExpandListener(new WsExpandablePanel.OnExpandListener()
		{
			// This flag belongs to the listener and is separate from the frame field of the same
			// name. It makes the participant lookup run only on the first expansion of this panel.
			boolean isPrimeiraVez = true;

			// Busca os participantes apenas na primeira expansao do painel
			@Override
			public void onExpand(View handle, View content)
			{
				if(isPrimeiraVez)
				{
					isPrimeiraVez = false;
					// buscarParticipantes runs in doInBackground, off the UI thread. The
					// atualizar* callbacks further down post their widget updates back with
					// runOnUiThread.
					new WsViewTask(mActivity)
					{
						@Override
						protected Void doInBackground(Void... params)
						{
							mActivity.buscarParticipantes();
							return null;
						}
					};
				}
			}

			@Override
			public void onCollapse(View handle, View content)
			{

			}
		});
		mLayout.addViewMatchWrap(participantes);

		/**PONTO DE GPS**/
		WsLinearLayout mLayoutGPS = new WsLinearLayout(mActivity);
		mLayoutGPS.setOrientation(LinearLayout.VERTICAL);
		mLayoutGPS.setPadding(32, 16, 16, 100);

		// Start and stop buttons share the same spot. btnParar starts hidden, the start click
		// swaps the two, and stopGPS swaps them back, so only one is visible at a time.
		btnCapturar = (Button) mActivity.getLayoutInflater().inflate(R2.layout.buttonmaterial, null);
		btnCapturar.setId(R2.id.id_15);
		btnCapturar.setGravity(Gravity.CENTER);
		btnCapturar.setTypeface(null, Typeface.NORMAL);
		btnCapturar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));
		btnCapturar.setText(AppMessages.get("standard.agenda.agendav2.evento.pontogps.iniciar").toUpperCase());
		mLayoutGPS.addViewMatchWrap(btnCapturar);

		btnParar = (Button) mActivity.getLayoutInflater().inflate(R2.layout.buttonmaterialdanger, null);
		btnParar.setGravity(Gravity.CENTER);
		btnParar.setId(R2.id.id_16);
		btnParar.setTypeface(null, Typeface.NORMAL);
		btnParar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));
		btnParar.setText(AppMessages.get("standard.agenda.agendav2.evento.pontogps.parar").toUpperCase());
		btnParar.setVisibility(View.GONE);
		mLayoutGPS.addViewMatchWrap(btnParar);

		// Reuses the layout of the manual GPS point dialog with its fields disabled. It only
		// displays the point captured here or received in atualizarAgenda.
		pontoGpsView = new AdicionarPontoManualDialogFrame(mActivity);
		WsLinearLayout view = pontoGpsView.getLayout(null);
		view.setPadding(0, 0, 0, 0);
		pontoGpsView.desabilitarCampos();

		WsLinearLayout mLayoutPontoGPS = new WsLinearLayout(mActivity);
		mLayoutPontoGPS.setOrientation(LinearLayout.VERTICAL);

		mLayoutPontoGPS.addViewMatchWrap(view);
		mLayoutGPS.addViewMatchWrap(mLayoutPontoGPS);

		// Collapsible GPS panel, built like the participants panel and also starting collapsed.
		pontoGPS = new WsExpandablePanel(mActivity, null, "standard.agenda.agendav2.evento.pontogps", mLayoutGPS, Color.argb(255, 0, 121, 107), false);
		pontoGPS.setId(R2.id.id_14);
		pontoGPS.setOrientation(WsExpandablePanel.VERTICAL);
		pontoGPS.setCollapsedHeight(0);

		mLayout.addViewMatchWrap(pontoGPS);

		ScrollView scroll = new ScrollView(mActivity);
		scroll.addView(mLayout);
		mContentView.addViewMatchMatch(scroll);

		return mContentView;
	}

	private View getRodape()
	{
		layoutRodape = new WsLinearLayout(mActivity);
		layoutRodape.setBackgroundColor(Color.argb(255, 0, 121, 107));

		btnAddImagem = new WsImageButton(mActivity);
		btnAddImagem.setId(R2.id.id_17);

		// View.setBackground exists only from API 16 (JELLY_BEAN). Older devices get a transparent
		// color instead, which gives the same look. The same check repeats for each footer button.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
		{
			btnAddImagem.setBackground(null);
		}
		else
		{
			btnAddImagem.setBackgroundColor(Color.TRANSPARENT);
		}

		btnAddImagem.setImageResource(R2.drawable.ic_branco_anexoimagem_24dp);
		layoutRodape.addViewMatchWrap(btnAddImagem, 1f);


		// The recurrence button exists only when the activity is not in recurrence mode. Otherwise
		// btnRecorrencia stays null, so configureActions repeats this check before attaching its
		// click listener.
		if(!mActivity.isRecorencia())
		{
			btnRecorrencia = new WsImageButton(mActivity);
			btnRecorrencia.setId(R2.id.id_18);

			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
			{
				btnRecorrencia.setBackground(null);
			}
			else
			{
				btnRecorrencia.setBackgroundColor(Color.TRANSPARENT);
			}

			btnRecorrencia.setImageResource(R2.drawable.ic_branco_recorrencia_24dp);
			layoutRodape.addViewMatchWrap(btnRecorrencia, 1f);
		}

		btnAddDespesa = new WsImageButton(mActivity);
		btnAddDespesa.setId(R2.id.id_19);

		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
		{
			btnAddDespesa.setBackground(null);
		}
		else
		{
			btnAddDespesa.setBackgroundColor(Color.TRANSPARENT);
		}

		btnAddDespesa.setImageResource(R2.drawable.ic_branco_despesa_24dp);
		layoutRodape.addViewMatchWrap(btnAddDespesa, 1f);

		return layoutRodape;
	}

	private void configureActions()
	{
		// The listeners are attached inside a Runnable posted to the Handler of the constructing
		// thread's looper. They are therefore set only after the constructor and the current
		// message have finished, not while the widgets are being built.
		new Handler().post(new Runnable()
		{
			@Override
			public void run()
			{

				dpDataInicio.setOnDataChangedListener(new OnDataChangedListener()
				{
					@Override
					public void onDataChangedHandle(Date date) throws Exception
					{
						mActivity.alterarDataInicio(date);
					}
				});

				tpHoraInicio.setOnHoraChangedListener(new OnHoraChangedListener()
				{
					@Override
					public void onHoraChangedHandle(String hora) throws Exception
					{
						mActivity.alterarHoraInicio(hora);
					}
				});

				dpDataFim.setOnDataChangedListener(new OnDataChangedListener()
				{
					@Override
					public void onDataChangedHandle(Date date) throws Exception
					{
						mActivity.alterarDataFim(date);
					}
				});

				chkImportante.setOnCheckedChangeListener(new OnCheckedChangeListener()
				{
					@Override
					public void onCheckedChangedHandler(CompoundButton compoundButton, boolean checked) throws Exception
					{
						mActivity.alterarImportante(checked);
					}
				});

				tpHoraFim.setOnHoraChangedListener(new OnHoraChangedListener()
				{
					@Override
					public void onHoraChangedHandle(String hora) throws Exception
					{
						mActivity.alterarHoraFim(hora);
					}
				});

				btnCapturar.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// Capture starts only when the GPS provider is enabled. Otherwise the user
						// is sent to the system location settings, and the buttons stay unchanged.
						if(isGpsAtivo())
						{
							btnCapturar.setVisibility(View.GONE);
							btnParar.setVisibility(View.VISIBLE);
							// With 1000 as the update interval and 10 meters, startGPS computes a
							// timeout of 1000 * 60 = 60000 in the same unit.
							startGPS(1000, 10);
						}
						else
						{
							abrirTelaConfiguracaoGPS();
						}
					}
				});

				btnParar.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
                        try
                        {
                            // Any exception from stopping the tracker goes to the app's shared
                            // exception handler, so the click does not crash the screen.
                            stopGPS();
                        }
                        catch(Exception e)
                        {
                            AndroidExceptionHandler.handle(e);
                        }
                    }
                });

				btnAddImagem.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						mActivity.abrirTelaImagem();
					}
				});

				// Same recurrence check as in getRodape, so no listener is attached to a null
				// button.
				if(!mActivity.isRecorencia())
				{
					btnRecorrencia.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							mActivity.abrirTelaRecorrencia();
						}
					});
				}

				btnAddDespesa.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						mActivity.abrirListaDespesas();
					}
				});
			}
		});
	}

	/**
	 * The text fields are sent to the activity only here, while pickers, the checkbox and the
	 * selections update on each change. Clearing isPrimeiraVez stops later atualizarAgenda calls
	 * from replacing what was typed.
	 */
	public void onSave()
	{
		String descricao = txtDescricao.getEditableText().toString();
		String local = txtLocal.getEditableText().toString();
		String observacao = txtObservacao.getText().toString();
		mActivity.alterarDescricao(descricao);
		mActivity.alterarLocal(local);
		mActivity.alterarObservacao(observacao);
		this.isPrimeiraVez = false;
	}

	/**
	 * The parameter is not used. Visibility is read again from mActivity.isEdicao(): the footer is
	 * shown when editing and hidden otherwise.
	 */
	public void toogleVisibility(boolean isEdicao)
	{
		layoutRodape.setVisibility(this.mActivity.isEdicao() ? View.VISIBLE : View.GONE);
	}

	/**
	 * Locks the event data for invitations and hides the footer and both GPS buttons, so no
	 * capture can start. The multi-choice filters stay enabled, but their listeners drop changes
	 * in this mode.
	 */
	private void setConvite()
	{
		txtDescricao.setEnabled(false);
		txtLocal.setEnabled(false);
		dpDataInicio.setEnabled(false);
		tpHoraInicio.setEnabled(false);
		dpDataFim.setEnabled(false);
		tpHoraFim.setEnabled(false);
		txtObservacao.setEnabled(false);
		chkImportante.setEnabled(false);
		layoutRodape.setVisibility(View.GONE);
		btnParar.setVisibility(View.GONE);
		btnCapturar.setVisibility(View.GONE);
		txtQtdOutrosParticipantes.setEnabled(false);

	}

	public void configureHandler()
	{
		// Links validation keys and message keys to their views. Only description, both dates and
		// both times are registered, so place and observation take no part in this validation.
		AndroidHandlerValidation handler = mActivity.getHandler();
		handler.add("descricao", "standard.agenda.agendav2.evento.descricao", new View[]{txtDescricao});
		handler.add("dataInicio", "standard.agenda.agendav2.evento.data.inicio", new View[]{dpDataInicio});
		handler.add("dataFim", "standard.agenda.agendav2.evento.Data.fim", new View[]{dpDataFim});
		handler.add("horaInicio", "standard.agenda.agendav2.evento.hora.inicio", new View[]{tpHoraInicio});
		handler.add("horaFim", "standard.agenda.agendav2.evento.hora.fim", new View[]{tpHoraFim});
	}

	/**
	 * Finaliza o gerenciador de GPS
	 */
	public void stopGPS()
	{
		// Restores the start button and clears started so the next startGPS builds a new tracker.
		// It can be called repeatedly, and the null check covers the case where no capture has run
		// yet.
		btnCapturar.setVisibility(View.VISIBLE);
		btnParar.setVisibility(View.GONE);
		started = false;
		if(tracker != null)
		{
			tracker.stopListening();
		}
	}


	/**
	 * Inicia o gerenciador de GPS
	 *
	 * @param minTimeUpdate Intervalo entre atualizacoes (o tempo limite e 60 vezes este valor)
	 * @param minDistanceUpdate Distancia que deve ser movimentada entre uma resposta e outra
	 */
	public void startGPS(int minTimeUpdate, int minDistanceUpdate)
	{
		// A new tracker is built only when started is false. Otherwise the call stops the running
		// capture instead of starting another one.
		if(!started)
		{
			TrackerSettings settings = new TrackerSettings()
				.setUseGPS(true)
				.setUseNetwork(true)
				.setUsePassive(false)
				.setTimeBetweenUpdates(minTimeUpdate)
				.setTimeout(minTimeUpdate * 60)
				.setMetersBetweenUpdates(minDistanceUpdate);

			// Uses the base context of the activity. Location callbacks arrive in onLocationFound
			// or onTimeout, and each of them ends the capture.
			tracker = new LocationTracker(mActivity.getBaseContext(), settings)
			{
				@Override
				public void onLocationFound(Location location)
				{
					PontoGpsTO pontoGPS = new PontoGpsTO();
					pontoGPS.setAltitude(location.getAltitude());
					pontoGPS.setLatitude(location.getLatitude());
					pontoGPS.setLongitude(location.getLongitude());

					// The flag depends on whether the point has a key: FLAG_ADICIONADO when
					// getChave is null, FLAG_EDITADO otherwise.
					if(pontoGPS.getChave() == null)
					{
						pontoGPS.setFlag(PontoGpsTO.FLAG_ADICIONADO);
					}
					else
					{
						pontoGPS.setFlag(PontoGpsTO.FLAG_EDITADO);
					}

					// The point goes to the activity's data and to the embedded display. Listening
					// then stops, so each press of the start button yields at most one fix.
					mActivity.alterarPontoGps(pontoGPS);
					pontoGpsView.atualizarPontoGps(pontoGPS);
					stopListening();
					stopGPS();
				}

				@Override
				public void onTimeout()
				{
					// A timeout restores the buttons like a normal stop. The message only goes to
					// standard output, and the user sees no notice on screen.
					stopListening();
					stopGPS();
					System.out.println("Timeout - Não foi possivel obter a localização.");
				}
			};

			tracker.startListening();
		}
		else
		{
			stopGPS();
			tracker.stopListening();
		}

	}

	private void abrirTelaConfiguracaoGPS()
	{
		// Opens the system location source settings with request code 1. The start button stays
		// visible, so the user must press it again after enabling GPS.
		Intent jopenGPSSetting = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		mActivity.startActivityForResult(jopenGPSSetting, 1);
	}

	private boolean isGpsAtivo()
	{
		// Checks only the GPS provider, even though the tracker settings also enable the network
		// provider.
		boolean isOn = ((LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER);
		return isOn;
	}

	private void preencherDadosIniciais()
	{
	}

	@Override
	public void atualizarAgenda(final AgendaV2TO to)
	{
		// A null event is ignored. Otherwise dates, times, the importance flag and the GPS point
		// are refreshed on every call, while the text fields are filled only while isPrimeiraVez
		// is still true.
		if(to != null)
		{
			mActivity.runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					dpDataInicio.setDate(to.getDataInicio());
					pontoGpsView.atualizarPontoGps(to.getPontoGps());
					tpHoraInicio.setValue(to.getHoraInicio());
					dpDataFim.setDate(to.getDataFim());
					tpHoraFim.setValue(to.getHoraFim());
					chkImportante.setChecked(to.isImportante());

					if(isPrimeiraVez)
					{
						txtDescricao.setText(to.getDescricao());
						txtLocal.setText(to.getLocalRealizacao());
						txtObservacao.setText(to.getObservacao());
						isPrimeiraVez = false;
					}
				}
			});
		}
	}

	@Override
	public void atualizarCliente(final List<ComboTO> items, final List<ComboTO> selected)
	{
		// setParams replaces both the item list and the selection of the client filter on the UI
		// thread. This call may come from the background participant lookup.
		mActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				mchCliente.setParams(items, selected);
			}
		});

	}

	@Override
	public void atualizarProfissional(final List<ComboTO> items, final List<ComboTO> selected)
	{
		// Same pattern as atualizarCliente, for the professional filter.
		mActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				mchProfissional.setParams(items, selected);
			}
		});
	}

	@Override
	public void atualizarContato(final List<ComboTO> items, final List<ComboTO> selected)
	{
		// Same pattern as atualizarCliente, for the contact filter.
		mActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				mchContatos.setParams(items, selected);
			}
		});
	}

	@Override
	public void atualizarQuantidadeOutrosParticipantes(final BigDecimal quantidade)
	{
		// Sets the keypad value on the UI thread. This can trigger its value listener and send the
		// same quantity back to the activity.
		mActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				txtQtdOutrosParticipantes.setValue(quantidade);
			}
		});
	}

	@Override
	public TutorialTO getTutorialTO()
	{
		// Appends to the activity's own config list rather than a copy, so each call adds these
		// entries again. The screen anchor comes first, then the controls in form order.
		List<WSTutorialConfiguracao> configList = mActivity.configList;
		configList.add(WSTutorialConfiguracao.builder.view(this.layTourGuide).codigo(EWSTutorialTela.AGE_AGENDAV2_Evento).build());
		configList.add(WSTutorialConfiguracao.builder.view(this.txtDescricao).codigo(EWSTutorialControle.AGE_AGENDAV2_Evento_txtDescricao).build());
		configList.add(WSTutorialConfiguracao.builder.view(this.txtLocal).codigo(EWSTutorialControle.AGE_AGENDAV2_Evento_txtLocal).build());
		configList.add(WSTutorialConfiguracao.builder.view(this.dpDataInicio).codigo(EWSTutorialControle.AGE_AGENDAV2_Evento_dtpDataInicio).build());
		configList.add(WSTutorialConfiguracao.builder.view(this.dpDataFim).codigo(EWSTutorialControle.AGE_AGENDAV2_Evento_dtpDataFim).build());
		configList.add(WSTutorialConfiguracao.builder.view(this.tpHoraInicio).codigo(EWSTutorialControle.AGE_AGENDAV2_Evento_tmpHoraInicio).build());
		configList.add(WSTutorialConfiguracao.builder.view(this.tpHoraFim).codigo(EWSTutorialControle.AGE_AGENDAV2_Evento_tmpHoraFim).build());
		configList.add(WSTutorialConfiguracao.builder.view(this.participantes).codigo(EWSTutorialControle.AGE_AGENDAV2_Evento_layParticipantes).build());
		configList.add(WSTutorialConfiguracao.builder.view(this.pontoGPS).codigo(EWSTutorialControle.AGE_AGENDAV2_Evento_layPontoGps).build());
		configList.add(WSTutorialConfiguracao.builder.view(this.txtObservacao).codigo(EWSTutorialControle.AGE_AGENDAV2_Evento_txaObservacao).build());

		return WSTutorial.build(EWSTutorialTela.AGE_AGENDAV2_Evento, configList);
	}

	public Date getDataInicio()
	{
		// Reads the date straight from the picker, so it reflects what is shown on screen even
		// before onSave.
		return this.dpDataInicio.getDate();
	}
}
