/*
 * Builds the action-priority tab of an atendimento screen: a scrollable column of checkbox rows,
 * one per PrioridadeAcao, with rows already linked to the current atendimento shown ticked.
 * onCreateView converts dp sizes, initGUI creates the empty containers, and setDados loads items
 * through the activity's controller and fills in the title and the rows. Ticking or unticking a
 * row adds or removes the link through the controller once the atendimento is started. If it is
 * not started, the activity's mandatory-start dialog runs first and its callback does the write.
 * onPageSelected binds the activity's two floating buttons, and getTutorialTO points the tutorial
 * steps at this tab's views.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.sim3g.entity.api.model.AtendimentoPriAcao;
import com.dorrotec.sim3g.entity.api.model.PrioridadeAcao;
import com.dorrotec.sim3g.modulo.atendimentov3.android.IAtendimentoTutorialFrame;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.CadastroImagemAtendimentoGenericActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.utils.IIniciarAtendimentoCallback;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the host activity and the views from initGUI and setDados in fields, so listeners, the
 * floating buttons and the tutorial lookup can reach them after onCreateView returns.
 */
public class PrioridadeFragment extends Fragment implements IAtendimentoTutorialFrame {

	/**
	 * Sent as the FRAGMENT extra when the image screen is opened.
	 */
	public static final int CODE_FRAGMENT = 10;
	/**
	 * Request code for the image screen; the result only reaches onActivityResult, which passes it
	 * to super.
	 */
	public static final int REQUEST_CODE_CADASTRO_IMG = 50;

	private AtendimentoActivity activity;
	private WsLinearLayout rootView, layTourGuide;
	private WsLabel lblTitulo;
	private WsLinearLayout layLstPrioridade;
	private int dpi_16, dpi_10, dpi_1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The cast requires an AtendimentoActivity host, and every controller call in this class
		// goes through this field.
		activity = (AtendimentoActivity) getActivity();

		//Dimensoes
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// applyDimension multiplies by the screen density and the cast truncates, so at density
		// 1.5 16dp becomes 24px and 1dp becomes 1px.
		dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, dm);
		dpi_10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, dm);
		dpi_1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, dm);

		// Builds the containers before setDados adds the title and rows to them.
		initGUI();
		
		// The exception is handled here so the scroll view is still returned with whatever rows
		// were built before the failure.
		try {
			setDados();
		} 
		catch (Exception e) { AndroidExceptionHandler.handle(e); }

		NestedScrollView scroll = new NestedScrollView(activity);
		scroll.addView(rootView);
		// With clipping off, the 75dp bottom padding set below leaves blank scrollable space under
		// the last row.
		scroll.setClipToPadding(false);
		scroll.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		scroll.setPadding(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75.0f, activity.getResources().getDisplayMetrics()));
		scroll.scrollTo(0, 0);

		return scroll;
	}

	public void initGUI() {
		rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		rootView.setBackgroundColor(Color.WHITE);
		rootView.setOrientation(LinearLayout.VERTICAL);
		rootView.setId(R2.id.atendimento_tab_prioridade);

		// Empty layout kept as the first child; getTutorialTO uses it as the anchor for the
		// screen-level tutorial step.
		layTourGuide = new WsLinearLayout(activity);
		rootView.addView(layTourGuide);

		// Only attached at the end of setDados, so the title lands between the placeholder and the
		// rows.
		layLstPrioridade = new WsLinearLayout(activity);
		layLstPrioridade.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		layLstPrioridade.setBackgroundColor(Color.WHITE);
		layLstPrioridade.setOrientation(LinearLayout.VERTICAL);		
	}

	/**Carrega a lista de prioridades de acao, marcando as ja salvas no atendimento*/
	private void setDados() throws Exception {
		// Rows come from this list. Saved priorities that are not already in it are appended
		// below.
		final List<PrioridadeAcao> itens = activity.getController().buscaPrioridadeAcao();
		// PKs of priorities already saved on the atendimento; each checkbox's starting state is
		// read from this set.
		Set<Long> selecionados = new HashSet<>(0);

		/*Busca as prioridades de acao do atendimento*/
		List<AtendimentoPriAcao> atendPriAcaoList = activity.getController().buscaAtendimentoPriAcao(activity.getController().getAtendimento());

		/*Se contem prioridade ja salva no atendimento, ja seleciona e carrega na lista*/
		if(atendPriAcaoList != null) {
			for (final AtendimentoPriAcao atendimentoPriAcao : atendPriAcaoList) {
				PrioridadeAcao prioridadeAcao = atendimentoPriAcao.getPrioridadeAcao();
				// True only when no listed item matches this PK. For example, listed ids 1 and 2
				// with saved id 3 give rows 1, 2 and 3, and row 3 is ticked.
				if(addPrioridadeToList(itens, prioridadeAcao)) {
					itens.add(prioridadeAcao);
				}
				// Added whether or not the item was appended, so a saved item that was already
				// listed also starts ticked.
				selecionados.add(prioridadeAcao.getPK());
			}
		}

		// Título
		lblTitulo = new WsLabel(activity, AppMessages.get("atendimento.prioridade.acoes.count", (itens != null ? itens.size() : BigDecimal.ZERO)), 1);
		lblTitulo.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
		lblTitulo.setTextColor(Color.argb(255, 0, 121, 107));
		lblTitulo.setPadding(dpi_16, dpi_16, dpi_16, dpi_10);
		lblTitulo.setId(R2.id.id_0);
		// The title count is taken after the saved priorities are appended, so it covers every row
		// below it.
		rootView.addView(lblTitulo);

		//Itens da lista
		for (final PrioridadeAcao item : itens) {
			//Linha inteira
			WsLinearLayout layLinha = new WsLinearLayout(activity);
			layLinha.setId(R2.id.id_1);
			layLinha.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			layLinha.setOrientation(LinearLayout.HORIZONTAL);
			layLinha.setBackgroundResource(R2.drawable.bs_list_selector);
			layLinha.setClickable(true);
			layLinha.setPadding(dpi_10, dpi_10, dpi_10, dpi_10);

			//Check
			final WsCheckBox check = new WsCheckBox(activity);
			// Set before the listener is attached, so the starting state writes nothing to the
			// controller.
			check.setChecked(selecionados.contains(item.getPK()));
			layLinha.addView(check);
			check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
					try {
						// A started atendimento writes the change at once. Otherwise the write
						// waits for the dialog callback.
						if (activity.isAtendimentoIniciado()) {
							if (!isChecked) {
								activity.getController().removePrioridadeAcao(activity.getController().getAtendimento(), item);
							}
							else {
								activity.getController().adicionaPrioridadeAcao(activity.getController().getAtendimento(), item);
							}
						}
						else {
							// Kept so the callback can detach and reattach this same listener
							// around its own setChecked.
							final CompoundButton.OnCheckedChangeListener listener = this;
							activity.openDialogAtendimentoObrigatorio(new IIniciarAtendimentoCallback() {
									@Override
									public void callback() throws Exception {
										if (!isChecked) {
											activity.getController().removePrioridadeAcao(activity.getController().getAtendimento(), item);
										}
										else {
											activity.getController().adicionaPrioridadeAcao(activity.getController().getAtendimento(), item);
										}
										// Detaching first stops setChecked from firing
										// onCheckedChanged again, which would repeat the
										// controller write.
										check.setOnCheckedChangeListener(null);
										check.setChecked(isChecked);
										check.setOnCheckedChangeListener(listener);
									}
								});
							// When the atendimento is not started, the box is reset to unchecked
							// right away. The callback writes the add or remove through the
							// controller and then sets the box to the requested state.
							check.setOnCheckedChangeListener(null);
							check.setChecked(false);
							check.setOnCheckedChangeListener(listener);
						}
					} 
					catch (Exception e) { AndroidExceptionHandler.handle(e); }
				}
			});
			layLinha.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Lets a tap anywhere on the row toggle the box and run its listener.
					check.performClick();
				}
			});

			WsLabel lbl = new WsLabel(activity);
			// Weight 1 makes the label fill the width left over after the checkbox.
			lbl.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			lbl.setTypeface(null, Typeface.NORMAL);
			lbl.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
			lbl.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
			lbl.setText(item.getDescricao());
			lbl.setGravity(Gravity.CENTER_VERTICAL);
			lbl.setPadding(dpi_10, 0, 0, 0);
			layLinha.addView(lbl);

			layLstPrioridade.addView(layLinha);
		}

		rootView.addView(layLstPrioridade);
	}

	/**
	 * Returns false when any listed item's id equals the given PK, and true otherwise, including
	 * for an empty list.
	 */
	private boolean addPrioridadeToList(List<PrioridadeAcao> itens, PrioridadeAcao prioridadeAcao) {
		for(PrioridadeAcao pa : itens) {
			if(pa.getIdPrioridadeAcao() == prioridadeAcao.getPK()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Delegates to configureFloatButton so the floating buttons act for this tab.
	 */
	public void onPageSelected() {
		configureFloatButton();
	}

	/**Configura botao flutuante*/
	private void configureFloatButton() {
		// Both buttons are found on the activity, so these listeners replace any set on them
		// earlier.
		FloatingActionButton fb = (FloatingActionButton) activity.findViewById(R2.id.atendimento_fab3);
		fb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.openBottomSheets();
			}
		});

		//Outro fab
		FloatingActionButton fbCamera = (FloatingActionButton) activity.findViewById(R2.id.atendimento_fab2);
		fbCamera.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The camera opens directly once the atendimento is started, or through the
				// mandatory-start dialog's callback otherwise.
				if (activity.isAtendimentoIniciado()) {
					startCameraActivity();
				}
				else {
					activity.openDialogAtendimentoObrigatorio(new IIniciarAtendimentoCallback() {
						@Override
						public void callback() throws Exception {
							startCameraActivity();
						}
					});
				}
			}
		});
	}

	/** Inicia a tela de câmera. */
	private void startCameraActivity() {
		try {
			Intent intent = new Intent(activity, CadastroImagemAtendimentoGenericActivity.class);
			// The image screen reads the atendimento id, this tab's code and a localized title
			// from these extras.
			intent.putExtra("IDATENDIMENTO", activity.getIdAtendimento());
			intent.putExtra("FRAGMENT", CODE_FRAGMENT);
			intent.putExtra("TITULO", AppMessages.get("agenda.resumo.imagem.group"));
			// The gallery button flag is true only when the config's getIdnImgDaCamera() is 0.
			intent.putExtra("EXIBIRBTNGALERIA", activity.getController().getAtendimentoConfig().getIdnImgDaCamera() == 0);
			startActivityForResult(intent, REQUEST_CODE_CADASTRO_IMG);
		}
		catch(Exception e) { AndroidExceptionHandler.handle(e); }
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// No handling for REQUEST_CODE_CADASTRO_IMG here; the result goes straight to the base
		// Fragment.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public TutorialTO getTutorialTO() {
		List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();
		configList.add(WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.CLI_VISAO360_Prioridade).build());
		// getChildAt(0) is the first priority row, and it is null when the list has no rows.
		configList.add(WSTutorialConfiguracao.builder.view(layLstPrioridade.getChildAt(0)).codigo(EWSTutorialControle.CLI_VISAO360_Prioridade_lstPrioridade).gravity(Gravity.TOP).build());
		FloatingActionButton fbCamera = (FloatingActionButton) activity.findViewById(R2.id.atendimento_fab2);
		configList.add(WSTutorialConfiguracao.builder.view(fbCamera).codigo(EWSTutorialControle.CLI_VISAO360_Prioridade_btnAddImagem).gravity(Gravity.TOP | Gravity.LEFT).style(Overlay.Style.Circle).build());
		return WSTutorial.build(EWSTutorialTela.CLI_VISAO360_Prioridade, configList);
	}

	@Override
	public void exibirTutorial() {
		// Passes this fragment so the activity can call getTutorialTO for the Prioridade tutorial.
		activity.exibirTutorial(this, EWSTutorialTela.CLI_VISAO360_Prioridade.toString(), false);
	}

}
