/*
 * Shows the competitor actions as a scrolling list of checkbox rows. Each box starts checked if
 * its action is already linked to the current attendance, and each toggle is saved through the
 * activity's controller. onCreateView converts the dp sizes, then calls initGUI to create the root
 * and list containers, then setDados to fill them; setDados depends on those containers, so the
 * order matters. A toggle or camera tap made before the attendance is started opens the activity's
 * start dialog, and its callback does the work later. onPageSelected rebinds the activity's shared
 * floating buttons, and getTutorialTO builds this screen's tutorial steps.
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
import com.dorrotec.sim3g.entity.api.model.AcaoConcorrencia;
import com.dorrotec.sim3g.entity.api.model.AtendimentoAcaoCon;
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

public class ConcorrenciaFragment extends Fragment implements IAtendimentoTutorialFrame {

	/**
	 * Sent as the "FRAGMENT" extra to the image activity.
	 */
	public static final int CODE_FRAGMENT = 20;
	/**
	 * Same value as the request code literal passed in startCameraActivity.
	 */
	public static final int REQUEST_CODE_CADASTRO_IMG = 51;
	private AtendimentoActivity activity;
	private WsLinearLayout rootView;
	private WsLabel lblTitulo;
	/**
	 * Pixel sizes of 16, 10 and 1 dp, computed in onCreateView before any view is built.
	 */
	private int dpi_16;
	private int dpi_10;
	private int dpi_1;
	/**
	 * Holds one row per action; setDados adds it to rootView after the title, and getTutorialTO
	 * anchors a step on its first row.
	 */
	private WsLinearLayout layLstConcorrencia;
	/**
	 * Empty layout at the top of rootView that serves as the anchor for the screen-level tutorial
	 * step.
	 */
	private WsLinearLayout layTourGuide;

	/**
	 * Builds the whole view each time it is created: measures first, then containers, then data,
	 * then wraps everything in a scroll view.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		activity = (AtendimentoActivity) getActivity();
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// applyDimension multiplies by the screen density and the cast truncates, so at density
		// 2.0 this gives 16 * 2.0 = 32 px, and at 1.5 it gives 24 px.
		dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
		dpi_10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);
		dpi_1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);

		initGUI();

		// A failure while loading data is passed to AndroidExceptionHandler, and the view is still
		// returned with whatever rows were added before the failure.
		try {
			setDados();
		}catch(Exception e){
			AndroidExceptionHandler.handle(e);
		}

		NestedScrollView scroll = new NestedScrollView(activity);
		scroll.addView(rootView);
		scroll.setClipToPadding(false);
		scroll.setScrollBarStyle(NestedScrollView.SCROLLBARS_OUTSIDE_OVERLAY);
		// Leaves 75 dp of empty space below the last row; because clipToPadding is false, content
		// scrolls through that space instead of being cut off at it.
		scroll.setPadding(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75, activity.getResources().getDisplayMetrics()));
		scroll.scrollTo(0, 0);
		return scroll;
	}

	public void initGUI(){
		rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		rootView.setBackgroundColor(Color.WHITE);
		rootView.setOrientation(LinearLayout.VERTICAL);
		rootView.setId(R2.id.atendimento_tab_concorrencia);

		layTourGuide = new WsLinearLayout(activity);
		// Added first, so the tutorial anchor sits above the title.
		rootView.addView(layTourGuide);


		// Not attached here; setDados attaches it after the title label.
		layLstConcorrencia = new WsLinearLayout(activity);
		layLstConcorrencia.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		layLstConcorrencia.setBackgroundColor(Color.WHITE);
		layLstConcorrencia.setOrientation(LinearLayout.VERTICAL);
	}

	private void setDados() throws Exception {
		List<AcaoConcorrencia> itens = new ArrayList<>(0);
		// The controller's result replaces the empty list created just above.
		itens = activity.getController().buscaAcaoConcorrencia();

		// Holds the PKs of the actions already recorded for this attendance; a null list from the
		// controller leaves it empty, so no box starts checked.
		Set<Long> selecionados = new HashSet<>(0);
		List<AtendimentoAcaoCon> atendAcaoConList = activity.getController().buscaAtendimentoAcaoCon(activity.getController().getAtendimento());
		if(atendAcaoConList != null) {
			for(AtendimentoAcaoCon atendimentoAcaoCon : atendAcaoConList) {
				selecionados.add(atendimentoAcaoCon.getAcaoConcorrencia().getPK());
			}
		}

		// The title shows the number of actions and passes zero when the controller returned null.
		lblTitulo = new WsLabel(activity, AppMessages.get("atendimento.acoes.concorrencia.count", itens != null ? itens.size() : BigDecimal.ZERO), Typeface.BOLD);
		lblTitulo.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
		lblTitulo.setTextColor(Color.argb(255, 0, 121, 107));
		lblTitulo.setPadding(dpi_16, dpi_16, dpi_16, dpi_10);
		lblTitulo.setId(R2.id.id_0);
		rootView.addView(lblTitulo);

		for (final AcaoConcorrencia item : itens) {
			WsLinearLayout layLinha = new WsLinearLayout(activity);
			layLinha.setId(R2.id.id_1);
			layLinha.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			layLinha.setOrientation(LinearLayout.HORIZONTAL);
			layLinha.setBackgroundResource(R2.drawable.bs_list_selector);
			layLinha.setClickable(true);
			layLinha.setPadding(dpi_10, dpi_10, dpi_10, dpi_10);

			final WsCheckBox check = new WsCheckBox(activity);
			// The initial state is set before the listener is attached, so restoring saved
			// selections does not trigger a save.
			check.setChecked(selecionados.contains(item.getPK()));

			layLinha.addView(check);

			check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
					try {
						// Once the attendance has started, each toggle is saved or removed right
						// away.
						if (activity.isAtendimentoIniciado()) {
							if (!isChecked) {
								activity.getController().removeAcaoConcorrencia(activity.getController().getAtendimento(), item);
							} else {
								activity.getController().adicionaAcaoConcorrencia(activity.getController().getAtendimento(), item);
							}
						}else{
							// Keeps a reference to this listener so the callback can reattach it
							// after its own programmatic setChecked.
							final CompoundButton.OnCheckedChangeListener listener = this;
							// The change is only applied once the attendance has been started
							activity.openDialogAtendimentoObrigatorio(new IIniciarAtendimentoCallback() {
								@Override
								public void callback() throws Exception {
									if (!isChecked) {
										activity.getController().removeAcaoConcorrencia(activity.getController().getAtendimento(), item);
									} else {
										activity.getController().adicionaAcaoConcorrencia(activity.getController().getAtendimento(), item);
									}
									// The listener is detached around setChecked so the
									// programmatic change does not re-enter onCheckedChanged and
									// save the same change again.
									check.setOnCheckedChangeListener(null);
									check.setChecked(isChecked);
									check.setOnCheckedChangeListener(listener);
								}
							});
							// The box keeps its previous state until the attendance is started. The
							// callback keeps the isChecked value from the original toggle and
							// applies it then.
							check.setOnCheckedChangeListener(null);
							check.setChecked(!isChecked);
							check.setOnCheckedChangeListener(this);
						}
					} catch (Exception e) {
						AndroidExceptionHandler.handle(e);
					}
				}
			});

			// Tapping anywhere on the row acts as a tap on the checkbox, so it goes through the
			// same change listener and start check.
			layLinha.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					check.performClick();
				}
			});

			WsLabel lbl = new WsLabel(activity);
			// Weight 1 lets the label fill the width left beside the checkbox.
			lbl.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			lbl.setTypeface(null, Typeface.NORMAL);
			lbl.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
			lbl.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
			lbl.setText(item.getDescricao());
			lbl.setGravity(Gravity.CENTER_VERTICAL);
			lbl.setPadding(dpi_10, 0, 0, 0);

			layLinha.addView(lbl);

			layLstConcorrencia.addView(layLinha);
		}

		rootView.addView(layLstConcorrencia);
	}

	/**
	 * Called when this page becomes the visible one; the floating buttons are shared, so each page
	 * rebinds their click handlers.
	 */
	public void onPageSelected(){
		this.configureFloatButton();
	}

	private void configureFloatButton() {
		// The buttons live in the activity's layout, so these listeners replace those set by
		// whichever page was shown before.
		FloatingActionButton fb = (FloatingActionButton) activity.findViewById(R2.id.atendimento_fab3);
		fb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.openBottomSheets();
			}
		});

		FloatingActionButton fbCamera = (FloatingActionButton) activity.findViewById(R2.id.atendimento_fab2);
		fbCamera.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Images are only registered once the attendance has started; otherwise the camera
				// opens from the start dialog's callback.
				if (activity.isAtendimentoIniciado()) {
					startCameraActivity();
				} else {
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

	private void startCameraActivity() {
		try {
			Intent i = new Intent(activity, CadastroImagemAtendimentoGenericActivity.class);
			i.putExtra("IDATENDIMENTO", activity.getIdAtendimento());
			i.putExtra("TITULO", AppMessages.get("agenda.resumo.imagem.group"));
			// The gallery button is offered only when the attendance configuration's
			// getIdnImgDaCamera is 0.
			i.putExtra("EXIBIRBTNGALERIA", activity.getController().getAtendimentoConfig().getIdnImgDaCamera() == 0);
			i.putExtra("FRAGMENT", CODE_FRAGMENT);

			// Started from the activity, so the result is delivered to the activity's
			// onActivityResult rather than to this fragment's.
			ConcorrenciaFragment.this.getActivity().startActivityForResult(i, 51);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only delegates to the base class; this fragment does no result handling of its own.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Builds three tutorial steps: the screen introduction on layTourGuide, the first list row,
	 * and a circular highlight on the camera button. With no actions, getChildAt(0) returns null
	 * for the row step.
	 */
	@Override
	public TutorialTO getTutorialTO() {
		List<WSTutorialConfiguracao> configList = new ArrayList<>();

		configList.add(WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.CLI_VISAO360_Acoes)
			.build());

		configList.add(WSTutorialConfiguracao.builder.view(layLstConcorrencia.getChildAt(0)).codigo(EWSTutorialControle.CLI_VISAO360_Acoes_lstConcorrencia).gravity(Gravity.TOP)
			.build());

		FloatingActionButton fbCamera = (FloatingActionButton) activity.findViewById(R2.id.atendimento_fab2);
		configList.add(WSTutorialConfiguracao.builder.view(fbCamera).codigo(EWSTutorialControle.CLI_VISAO360_Acoes_btnAddImagem).gravity(Gravity.TOP|Gravity.LEFT)
			.style(Overlay.Style.Circle).build());

		return WSTutorial.build(EWSTutorialTela.CLI_VISAO360_Acoes, configList);
	}

	/**
	 * Asks the activity to show this screen's tutorial, passing this fragment as the source of
	 * getTutorialTO.
	 */
	@Override
	public void exibirTutorial() {
		activity.exibirTutorial(this, EWSTutorialTela.CLI_VISAO360_Acoes.toString(), false);
	}
}
