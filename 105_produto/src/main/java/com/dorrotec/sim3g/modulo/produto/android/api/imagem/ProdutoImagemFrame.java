/*
 * Builds the product image screen as a vertical root layout holding a toolbar, an empty layout
 * used as a tutorial anchor, and a WsImagemGallery filling the rest. The constructor wraps each
 * ProdutoImagemTO in ProdutoImagemImp so that the gallery, which takes IImagem items, can show it,
 * and then builds the views. The activity passes getRootView to setContentView. getTutorialTO
 * points its tutorial steps at the anchor layout and the gallery, so it relies on initGUI having
 * run first.
 */
package com.dorrotec.sim3g.modulo.produto.android.api.imagem;

import android.view.Gravity;
import android.widget.LinearLayout;

import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsImagemGallery;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.produto.api.produto.imagem.to.ProdutoImagemTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.IImagem;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ProdutoImagemFrame implements ITutorialFrame {

	/**
	 * Adapter that copies the fields of a ProdutoImagemTO into an IImagem. The location getters
	 * return null and the setters discard their value.
	 */
	static class ProdutoImagemImp extends ProdutoImagemTO implements IImagem {
		private static final long serialVersionUID = 1L;

		public ProdutoImagemImp(long idProdutoImagem, String descricao, long ordem, byte[] imagem, long idProduto) {
			super(idProdutoImagem, descricao, ordem, imagem, idProduto);
		}

		public ProdutoImagemImp(ProdutoImagemTO to) {
			super(to.getIdProdutoImagem(), to.getDescricao(), to.getOrdem(), to.getImagem(), to.getIdProduto());
		}

		@Override
		public BigDecimal getAltitude() {
			return null;
		}

		@Override
		public BigDecimal getLatitude() {
			return null;
		}

		@Override
		public BigDecimal getLongitude() {
			return null;
		}

		@Override
		public void setAltitude(BigDecimal altitude) {
		}

		@Override
		public void setLatitude(BigDecimal latitude) {
		}

		@Override
		public void setLongitude(BigDecimal longitude) {
		}
	}

	private LinearLayout gallery;
	private ProdutoImagemActivity activity;
	private List<IImagem> imagemList;
	private LinearLayout rootView;
	private WsLinearLayout layTourGuide;

	public ProdutoImagemFrame(ProdutoImagemActivity activity, List<ProdutoImagemTO> imagens) {
		this.activity = activity;

		// Presized to the input, with one wrapper per image in the same order; an empty list gives
		// an empty imagemList.
		imagemList = new ArrayList<IImagem>(imagens.size());
		for (ProdutoImagemTO produtoImagemTO : imagens) {
			imagemList.add(new ProdutoImagemImp(produtoImagemTO));
		}

		// Runs last because initGUI hands imagemList to the gallery, so the list has to be filled
		// first.
		initGUI();
	}

	public LinearLayout getRootView() {
		return this.rootView;
	}

	private void initGUI() {
		rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		rootView.setOrientation(LinearLayout.VERTICAL);
		rootView.addView(WsAndroidViewUtil.getLayoutToolbar(activity, AppMessages.get("produto.imagem.titulo"), null));

		// Receives no children; it only gives the screen-level tutorial step a view to point at,
		// just below the toolbar.
		layTourGuide = new WsLinearLayout(activity);
		rootView.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);

		gallery = new WsImagemGallery(activity, imagemList).getGallery();
		rootView.addView(gallery, WsParamsUtils.MATCH_MATCH);
	}

	@Override
	public TutorialTO getTutorialTO() {
		List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();

		// First step: the screen-level tutorial anchored on the empty layout.
		configList.add(WSTutorialConfiguracao.builder
			.view(layTourGuide)
			.codigo(EWSTutorialTela.CON_PRODUTOS_Imagem)
			.build());

		// Second step: the gallery control, with its tutorial text vertically centred.
		configList.add(WSTutorialConfiguracao.builder
			.view(gallery)
			.codigo(EWSTutorialControle.CON_PRODUTOS_Imagem_layImagem)
			.gravity(Gravity.CENTER_VERTICAL)
			.build());

		return WSTutorial.build(EWSTutorialTela.CON_PRODUTOS_Imagem, configList);
	}
}
