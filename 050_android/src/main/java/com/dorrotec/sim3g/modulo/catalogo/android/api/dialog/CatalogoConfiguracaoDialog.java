/*
 * Builds the catalogue settings dialog: switches choose which product details are shown, and two
 * seek bars set the grid's column and row counts. The constructor builds the view tree, attaches
 * the listeners, and then loads the stored values from the static accessors of
 * CatalogoConfiguracaoTO. show() resizes the window and loads those values again, so each opening
 * starts from the stored settings and earlier unconfirmed edits are dropped. Confirm writes every
 * switch state and both seek bar positions back to CatalogoConfiguracaoTO and closes; cancel only
 * closes. The discount and release switches are hidden depending on which ECatalogoFrom origin
 * opened the catalogue.
 */
package com.dorrotec.sim3g.modulo.catalogo.android.api.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.Switch;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.catalogo.android.api.ACatalogoActionBarActivity;
import com.dorrotec.sim3g.modulo.catalogo.android.api.CatalogoConfiguracaoTO;
import com.dorrotec.sim3g.modulo.catalogo.android.api.utils.CatalogoUtils;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ECatalogoFrom;
import com.dorrotec.util.api.AppMessages;

public class CatalogoConfiguracaoDialog extends Dialog {

	/**
	 * Used as the Context for every widget the dialog creates.
	 */
	private final ACatalogoActionBarActivity mActivity;

	/**
	 * Shows the current column count next to its seek bar; it is a different view from the local
	 * title label lblNumColunas in initGUIDialog.
	 */
	private WsLabel lblNumColumns;
	/**
	 * Gets its value from the local variable in initGUIDialog after that variable is pointed at
	 * the value label, so it holds the row count label, not the title.
	 */
	private WsLabel lblNumLinhas;

	private SeekBar sbNumColunas;
	private SeekBar sbNumLinhas;

	private WsButton btnCancelar;
	private WsButton btnConfirmar;

	private Switch sExibirTelaImagem, sExibirPercentualDesconto, sExibirLancamento, sExibirDescricao, sExibirCodigo;

	/**
	 * Order matters: configureActions uses the fields that initGUIDialog creates, and
	 * preencheDadosIniciais runs after the listeners exist, so changed progress values fill the
	 * count labels and get the minimum clamp.
	 */
	public CatalogoConfiguracaoDialog(ACatalogoActionBarActivity activity) {
		super(activity);
		this.mActivity = activity;

		this.setTitle(AppMessages.get("sistema.titulo"));

		this.setContentView(initGUIDialog());
		this.configureActions();
		preencheDadosIniciais();
	}

	@Override
	public void show() {
		super.show();
		
		// Phones in portrait use the full width (fraction 1f); tablets and landscape use 0.8f.
		int lWidth = 0;
		if(!WsAndroidViewConfiguration.isTablet() && WsAndroidViewConfiguration.isRetrato()){
			lWidth = CatalogoUtils.widthOfPercent(1f);
		}else{
			lWidth =  CatalogoUtils.widthOfPercent(0.8f);
		}
		 

		// Height wraps the content, and the ScrollView root scrolls when the content is taller
		// than the screen.
		this.getWindow().setLayout(lWidth,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Reloading here drops switch and seek bar changes left from an opening that ended with
		// cancel.
		this.preencheDadosIniciais();
	}

	private View initGUIDialog() {
		WsLinearLayout mContentView = new WsLinearLayout(mActivity);
		mContentView.setBackgroundColor(Color.WHITE);
		mContentView.setOrientation(LinearLayout.VERTICAL);
		mContentView.setPadding(10, 10, 10, 10);

		// ######################## ######################## ######################## CORPO #
		WsLinearLayout linhaUm = new WsLinearLayout(mActivity);
		linhaUm.setOrientation(LinearLayout.VERTICAL);

		WsLabel wsLabel = new WsLabel(mActivity, "standard.catalogo.configuracao.exibir");
		wsLabel.setPadding(0, 8, 0, 8);
		wsLabel.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_GRANDE);
		linhaUm.addViewMatchWrap(wsLabel);

		linhaUm.addView(WsAndroidViewUtil.getSeparatorV(mActivity, 2, null));

		// ######################## ######################## ######################## opções #
		/** Imagem na tela */
		sExibirTelaImagem = new Switch(mActivity);
		sExibirTelaImagem.setPadding(0, 5, 0, 5);
		sExibirTelaImagem.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
		sExibirTelaImagem.setText(AppMessages.get("standard.catalogo.configuracao.imagem.fullscreen"));
		linhaUm.addViewMatchWrap(sExibirTelaImagem);
		/** Percentual de Desconto */
		sExibirPercentualDesconto = new Switch(mActivity);
		// Shown only when the catalogue comes from an order; preencheDadosIniciais can hide it
		// again but never makes it visible.
		if (!ECatalogoFrom.pedido()) {
			sExibirPercentualDesconto.setVisibility(View.GONE);
		}
		sExibirPercentualDesconto.setPadding(0, 5, 0, 5);
		sExibirPercentualDesconto.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
		sExibirPercentualDesconto.setText(AppMessages.get("standard.catalogo.configuracao.exibir.desconto"));
		linhaUm.addViewMatchWrap(sExibirPercentualDesconto);
		/** Lançamentos */
		sExibirLancamento = new Switch(mActivity);
		if (!ECatalogoFrom.pedido()) {
			sExibirLancamento.setVisibility(View.GONE);
		}
		sExibirLancamento.setPadding(0, 5, 0, 5);
		sExibirLancamento.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
		sExibirLancamento.setText(AppMessages.get("standard.catalogo.configuracao.exibir.lancamento"));
		linhaUm.addViewMatchWrap(sExibirLancamento);
		/** Código */
		sExibirCodigo = new Switch(mActivity);
		sExibirCodigo.setPadding(0, 5, 0, 5);
		sExibirCodigo.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
		sExibirCodigo.setText(AppMessages.get("standard.catalogo.configuracao.exibir.codigo"));
		linhaUm.addViewMatchWrap(sExibirCodigo);
		/** Descrição */
		sExibirDescricao = new Switch(mActivity);
		sExibirDescricao.setPadding(0, 5, 0, 5);
		sExibirDescricao.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
		sExibirDescricao.setText(AppMessages.get("standard.catalogo.configuracao.exibir.descricao"));
		linhaUm.addViewMatchWrap(sExibirDescricao);

		WsLabel wsLabel1 = new WsLabel(mActivity, "standard.catalogo.configuracao.dimensoes.grid");
		wsLabel1.setPadding(0, 16, 0, 8);
		wsLabel1.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_GRANDE);
		linhaUm.addViewMatchWrap(wsLabel1);

		linhaUm.addView(WsAndroidViewUtil.getSeparatorV(mActivity, 2, null));

		WsLinearLayout layoutSeek = new WsLinearLayout(mActivity);
		layoutSeek.setPadding(0, 5, 0, 5);

		WsLabel lblNumColunas;
		lblNumColunas = new WsLabel(mActivity, "standard.catalogo.configuracao.numero.colunas");
		lblNumColunas.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
		lblNumColunas.setTypeface(null, Typeface.NORMAL);
		layoutSeek.addViewMatchWrap(lblNumColunas, 2);

		sbNumColunas = new SeekBar(mActivity);
		// With the minimum enforced in configureActions, tablets allow 2 to 5 columns and phones 1
		// to 4.
		sbNumColunas.setMax(WsAndroidViewConfiguration.isTablet() ? 5 : 4);
		sbNumColunas.setLayoutParams(WsParamsUtils.MATCH_WRAP);
		layoutSeek.addViewMatchWrap(sbNumColunas, 1);

		lblNumColumns = new WsLabel(mActivity);
		lblNumColumns.setTypeface(null, Typeface.NORMAL);
		layoutSeek.addViewWrapWrap(lblNumColumns, 0);

		linhaUm.addViewMatchWrap(layoutSeek, 1);

		WsLinearLayout layoutSeek1 = new WsLinearLayout(mActivity);
		layoutSeek1.setPadding(0, 5, 0, 5);

		WsLabel lblNumLinhas;
		lblNumLinhas = new WsLabel(mActivity, "standard.catalogo.configuracao.numero.linhas");
		lblNumLinhas.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
		lblNumLinhas.setTypeface(null, Typeface.NORMAL);
		layoutSeek1.addViewMatchWrap(lblNumLinhas, 2);

		sbNumLinhas = new SeekBar(mActivity);
		sbNumLinhas.setMax(WsAndroidViewConfiguration.isTablet() ? 5 : 4);
		sbNumLinhas.setLayoutParams(WsParamsUtils.MATCH_WRAP);
		layoutSeek1.addViewMatchWrap(sbNumLinhas, 1);

		lblNumLinhas = new WsLabel(mActivity);
		lblNumLinhas.setTypeface(null, Typeface.NORMAL);
		layoutSeek1.addViewWrapWrap(lblNumLinhas, 0);
		this.lblNumLinhas = lblNumLinhas;

		linhaUm.addViewMatchWrap(layoutSeek1, 1);

		mContentView.addViewMatchWrap(linhaUm);

		// ######################## ######################## ######################## RODAPÉ #
		WsLinearLayout layoutRodape = new WsLinearLayout(mActivity);
		layoutRodape.setOrientation(WsLinearLayout.VERTICAL);

		layoutRodape.addView(WsAndroidViewUtil.getSeparatorV(mActivity, 2, null));

		WsLinearLayout layoutBotoesFinais = new WsLinearLayout(mActivity);
		layoutBotoesFinais.setPadding(0, 10, 0, 0);

		btnCancelar = new WsButton(mActivity, "standard.catalogo.btn.cancelar");
		btnCancelar.setTypeface(null, Typeface.NORMAL);
		layoutBotoesFinais.addView(btnCancelar, WsParamsUtils.matchWrap(1));

		// configuração do botão "btnConfirmar"
		btnConfirmar = new WsButton(mActivity, "standard.catalogo.btn.confirmar");
		btnConfirmar.setTypeface(null, Typeface.NORMAL);
		layoutBotoesFinais.addView(btnConfirmar, WsParamsUtils.matchWrap(1));

		layoutRodape.addViewMatchWrap(layoutBotoesFinais, 0);

		// ######################## ######################## ######################## ######################## ROOT
		mContentView.addViewMatchWrap(layoutRodape, 0);

		// Wrapping the whole content lets the footer buttons be reached on short screens.
		ScrollView scrollView = new ScrollView(mActivity);
		scrollView.addView(mContentView);

		return scrollView;
	}

	private void configureActions() {

		sbNumColunas.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Clamp trace: on a tablet the minimum is 1, so progress 0 or 1 becomes 2; on a
				// phone progress 0 becomes 1.
				int minimoProgresso = WsAndroidViewConfiguration.isTablet() ? 1 : 0;
				if (progress <= minimoProgresso) {
					progress = minimoProgresso + 1;
					// Calling setProgress here runs this listener again with the clamped value,
					// which passes the check; the label then gets the clamped number.
					sbNumColunas.setProgress(progress);
				}
				lblNumColumns.setText("" + progress);
			}
		});

		sbNumLinhas.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Same clamp as for columns, applied to the row count.
				int minimoProgresso = WsAndroidViewConfiguration.isTablet() ? 1 : 0;
				if (progress <= minimoProgresso) {
					progress = minimoProgresso + 1;
					sbNumLinhas.setProgress(progress);
				}
				lblNumLinhas.setText("" + progress);
			}
		});

		btnCancelar.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				CatalogoConfiguracaoDialog.this.dismiss();
			}
		});

		btnConfirmar.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Hidden switches are saved too; they cannot be toggled, so they write back the
				// values loaded in preencheDadosIniciais.
				CatalogoConfiguracaoTO.alterarExibirImagem(sExibirTelaImagem.isChecked());
				CatalogoConfiguracaoTO.alterarExibirPercentualDesconto(sExibirPercentualDesconto.isChecked());
				CatalogoConfiguracaoTO.alterarExibirLancamento(sExibirLancamento.isChecked());
				CatalogoConfiguracaoTO.alterarExibirDescricao(sExibirDescricao.isChecked());
				CatalogoConfiguracaoTO.alterarExibirCodigo(sExibirCodigo.isChecked());

				// Seek bar progress is saved as the count itself. After clamping, a tablet at
				// position 3 stores 3 columns.
				CatalogoConfiguracaoTO.numColunas(sbNumColunas.getProgress());
				CatalogoConfiguracaoTO.numLinhas(sbNumLinhas.getProgress());
				// Closes only after all seven values are written.
				CatalogoConfiguracaoDialog.this.dismiss();
			}
		});
	}

	/**
	 * Each setChecked and setProgress value comes from CatalogoConfiguracaoTO. setProgress runs
	 * the seek bar listeners only when the position changes, so a too-small stored value is
	 * raised, for example 1 on a tablet becomes 2.
	 */
	private void preencheDadosIniciais() {
		sExibirTelaImagem.setChecked(CatalogoConfiguracaoTO.exibirImagem());
		sExibirPercentualDesconto.setChecked(CatalogoConfiguracaoTO.exibirPercentualDesconto());
		sExibirLancamento.setChecked(CatalogoConfiguracaoTO.exibirLancamento());
		sExibirDescricao.setChecked(CatalogoConfiguracaoTO.exibirDescricao());
		sExibirCodigo.setChecked(CatalogoConfiguracaoTO.exibirCodigo());
		sbNumColunas.setProgress(CatalogoConfiguracaoTO.numColunas());
		sbNumLinhas.setProgress(CatalogoConfiguracaoTO.numLinhas());
		
		// Menu and client-selection origins hide the order-only switches. Visibility is only ever
		// set to GONE, so a switch hidden once stays hidden for the life of this dialog.
		if (ECatalogoFrom.menuPrincipal()) {
			sExibirPercentualDesconto.setVisibility(View.GONE);
			sExibirLancamento.setVisibility(View.GONE);
		}
		if (ECatalogoFrom.selecaoCliente()) {
			sExibirPercentualDesconto.setVisibility(View.GONE);
			sExibirLancamento.setVisibility(View.GONE);
		}
	}
}
