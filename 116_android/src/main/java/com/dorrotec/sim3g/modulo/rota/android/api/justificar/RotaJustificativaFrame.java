/*
 * Builds the justification form: a toolbar, an empty anchor view for the tutorial, a spinner of
 * justification types and an observation text area, all inside a coordinator layout with a
 * floating image button. The activity creates it with the loaded record, which may be null, and
 * the list of types, then reads the form back through getDados when saving. After a save,
 * setRotaRealizadaTO swaps in the reloaded record so the next save reuses its ids. It registers
 * its field containers with the activity's validation handler and supplies the tutorial steps.
 */
package com.dorrotec.sim3g.modulo.rota.android.api.justificar;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.facade.IRotaJustificativa;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaRealizadaTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

public class RotaJustificativaFrame implements IRotaJustificativa, ITutorialFrame {

	private RotaJustificativaActivity mActivity;
	public FloatingActionButton floatingButton;
	/**
	 * The record being edited; when it is null, getDados sends 0 for the realized-route and
	 * attendance ids and false for the sale flag.
	 */
	private RotaRealizadaTO justificativa;
	private WsLinearLayout mContentView;
	public CoordinatorLayout mCoordinator;
	private WsLinearLayout layTipoJustificativa;
	private WsSpinner spnTipoJustificativa;
	private WsLinearLayout layObservacao;
	private WsTextArea taObservacao;
	private WsLinearLayout layTourGuide;

	private List<ComboTO> tiposJustificativa;

	public RotaJustificativaFrame(RotaJustificativaActivity activity, RotaRealizadaTO justificativa, List<ComboTO> tiposJustificativa) {
		this.mActivity = activity;
		this.justificativa = justificativa;
		this.tiposJustificativa = tiposJustificativa;
		// initGUI must run first, because configureHandler registers the layouts it creates.
		initGUI();
		configureHandler();
	}

	public View getRootView() {
		return mContentView;
	}

	private void initGUI() {
		mContentView = new WsLinearLayout(mActivity);
		mContentView.setLayoutParams(WsParamsUtils.MATCH_MATCH);

		WsLinearLayout layBase = new WsLinearLayout(mActivity);
		layBase.setOrientation(LinearLayout.VERTICAL);

		layBase.addView(WsAndroidViewUtil.getLayoutToolbar(mActivity, AppMessages.get("sistema.titulo") + " - " + AppMessages.get("rota.justificativa"), null));

		layTourGuide = new WsLinearLayout(mActivity);
		layBase.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);

		// getLayout must run before setInformacoes, which fills the spinner and text area that
		// getLayout creates.
		layBase.addView(getLayout());

		setInformacoes();

		configureActions();

		this.mCoordinator = new CoordinatorLayout(mActivity);
		this.mCoordinator.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		this.mCoordinator.setTag("mCoordinator");
		this.mCoordinator.addView(layBase,WsParamsUtils.MATCH_MATCH);

		DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
		// Converts 8 dp to pixels; for example, a display with density 2.0 gives 16 px.
		final int px_8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);

		this.floatingButton = new FloatingActionButton(mActivity);
		// Hidden while the route has no stored justification; gravarJustificativa makes it visible
		// after a save.
		if(!mActivity.isRotaRealizada()) this.floatingButton.setVisibility(View.GONE);
		this.floatingButton.setImageResource(R2.drawable.ic_branco_addimagem);
		this.floatingButton.setOnClickListener(new OnClickListener(){
			@Override
			public void onClickHandler(View v) throws Exception {
				mActivity.abrirTelaImagem();
			}});
		this.mCoordinator.addView(this.floatingButton);

		// The button's layout params are read after addView, which attaches them, so gravity and
		// margins are adjusted afterwards.
		CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams)this.floatingButton.getLayoutParams();
		p.gravity = Gravity.NO_GRAVITY | Gravity.BOTTOM | Gravity.RIGHT | Gravity.END;
		p.rightMargin = px_8;
		p.bottomMargin = px_8;
		mContentView.addView(this.mCoordinator,WsParamsUtils.MATCH_MATCH);
	}

	private void configureActions() {}

	private void setInformacoes() {
		// With a null or empty list, the spinner is left without data.
		if (tiposJustificativa != null && tiposJustificativa.size() > 0)
			spnTipoJustificativa.setDados(tiposJustificativa);
		if(justificativa != null){
			// The text and the selection are restored only when the stored type id is present and
			// is not "0".
			if(justificativa.getIdTipoJustificativa() != null && !justificativa.getIdTipoJustificativa().equals("0"))
				taObservacao.setText(justificativa.getObservacao());
			if(justificativa.getIdTipoJustificativa() != null && !justificativa.getIdTipoJustificativa().equals("0"))
				spnTipoJustificativa.setSelection(WsSpinner.buscaPosicaoListaPeloId(tiposJustificativa, new Long(justificativa.getIdTipoJustificativa())));
		}
	}

	private View getLayout() {
		WsLinearLayout layGeral = new WsLinearLayout(mActivity);
		layGeral.setOrientation(LinearLayout.VERTICAL);

		WsLabel lblTipoJustificativa = new WsLabel(mActivity, "atendimento.justificativa.label.tipo",true, 1);
		layGeral.addView(lblTipoJustificativa);

		spnTipoJustificativa = new WsSpinner(mActivity);
		spnTipoJustificativa.setId(R2.id.id_5);
		spnTipoJustificativa.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_1F);
		layTipoJustificativa = new WsLinearLayout(mActivity);
		layTipoJustificativa.addView(spnTipoJustificativa);
		layGeral.addView(layTipoJustificativa);

		WsLabel lblObservacao = new WsLabel(mActivity, "contato.pessoa.label.observacao",1);
		layGeral.addView(lblObservacao);

		taObservacao = new WsTextArea(mActivity);
		taObservacao.setId(R2.id.id_6);
		taObservacao.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_1F);
		taObservacao.setShowLenght(false);
		layObservacao = new WsLinearLayout(mActivity);
		layObservacao.addView(taObservacao);
		layGeral.addView(layObservacao);

		return layGeral;
	}

	/**
	 * Builds a new record from the selected type and the typed text, stamped with the current date
	 * and time. The ids that are not on the form come from the activity's intent values or from
	 * the loaded record.
	 */
	public RotaRealizadaTO getDados() {
		ComboTO tj = spnTipoJustificativa.getSelectedItem();
		return new RotaRealizadaTO(justificativa != null ? justificativa.getIdRotaRealizada():0,
				DateUtil.newDate(),
				TimeUtils.newTime().toString(),
				tj.getId(),
				tj.getDescricao(),
				taObservacao.getText().toString(),
				mActivity.getIdLocal(),
				mActivity.getIdRota(),
				justificativa != null ? justificativa.getIdAtendimento() : 0,
						mActivity.getOrdem(),
						mActivity.getIdParceiro(),
						false,
						justificativa != null ? justificativa.isIdnVendaRealizada() : false);
	}

	private void configureHandler() {
		AndroidHandlerValidation v = mActivity.getHandler();
		// Uses the same keys that the activity's validator checks, each paired with the layout
		// that wraps its field.
		v.add("tipoJustificativa","cadastro.modulo.atendimento.tipojustificativas",new View[] { layTipoJustificativa });
		v.add("observacao","contato.pessoa.label.observacao",new View[] { layObservacao });
	}

	@Override
	public void atualizarIdJustificativa(long idJustificativa) {
		mActivity.setIdJustificativa(idJustificativa);
	}

	/**
	 * Resets the form after a removal by emptying the text and selecting the first spinner entry.
	 */
	public void atualizarInformacoesRemovidas() {
		taObservacao.setText("");
		spnTipoJustificativa.setSelection(0);
	}

	@Override
	public TutorialTO getTutorialTO() {
		// Copies the menu steps the activity collected, then appends the screen, spinner and text
		// area steps, so the menu steps come first.
		List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>(mActivity.configList);
		configList.add(WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.ROT_ROTA_Justificativa).build());
		configList.add(WSTutorialConfiguracao.builder.view(spnTipoJustificativa).codigo(EWSTutorialControle.ROT_ROTA_Justificativa_cboTipoJustificativa).build());
		configList.add(WSTutorialConfiguracao.builder.view(taObservacao).codigo(EWSTutorialControle.ROT_ROTA_Justificativa_txtObservacao).build());
		return WSTutorial.build(EWSTutorialTela.ROT_ROTA_Justificativa, configList);
	}

	@Override
	public void setRotaRealizadaTO(RotaRealizadaTO rotaRealizadaTO) {
		// Replaces the record so getDados reuses its stored ids on the next save.
		justificativa = rotaRealizadaTO;
	}
}
