/*
 * Builds and updates the view of one product set. initGUI stacks a toolbar, an empty tour-guide
 * layout and a product grid, and configureActions opens the product screen when a grid cell is
 * tapped. As a catalog facade listener the frame receives set and product updates, and it posts
 * the set and single-product updates to the UI thread through the owning activity. The set's code
 * and description become the toolbar subtitle and the title passed to the product screen.
 * getTutorialTO adds this screen's tutorial entries to the activity's shared configMap.
 */
package com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoedicao.conjunto;

import android.content.res.Configuration;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.catalogo.android.api.ACatalogoFrame;
import com.dorrotec.sim3g.modulo.catalogo.android.api.CatalogoProdutoGridView;
import com.dorrotec.sim3g.modulo.catalogo.android.api.utils.CatalogoUtils;
import com.dorrotec.sim3g.modulo.catalogo.api.listener.ICatalogoFacadeListener;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoConjuntoTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoProdutoTO;
import com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.facade.CatalogoFormatacao;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.List;

public class CatalogoConjuntoFrame extends ACatalogoFrame implements ICatalogoFacadeListener {

	/**
	 * Typed as CatalogoConjuntoActivity rather than the base activity, so the frame can read its
	 * idCatalogo for the background colour.
	 */
	private final CatalogoConjuntoActivity mActivity;
	private CatalogoProdutoGridView mProdutoGridView;
	private Toolbar toolbar;
	private WsLinearLayout layTourGuide;
	/**
	 * Subtitle built from the current set's code and description. It is null until
	 * atualizarConjunto has run with a non-null set, and it is passed as-is to the product screen.
	 */
	private String title;

	public CatalogoConjuntoFrame(CatalogoConjuntoActivity activity) {
		// Assigned before super.init, so mActivity is already set if init goes on to initGUI or
		// configureActions, which both use it.
		this.mActivity = activity;
		super.init(mActivity);
	}

	@Override
	public void ajustarOrientacao(Configuration newConfig) {
		// The grid may not exist yet. Notifying its adapter makes the grid rebuild its cells for
		// the new configuration.
		if (mProdutoGridView != null) {
			mProdutoGridView.getAdapter().notifyDataSetChanged();
		}
	}

	@Override
	protected void initGUI() {
		this.mProdutoGridView = new CatalogoProdutoGridView(mActivity);

		WsLinearLayout layoutConjunto = new WsLinearLayout(mActivity);
		layoutConjunto.setOrientation(LinearLayout.VERTICAL);

		AppBarLayout appBarLayout = (AppBarLayout) WsAndroidViewUtil.getLayoutToolbar(mActivity, AppMessages.get("standard.catalogo.conjunto.produtos"), null);
		// The Toolbar is taken as the first child of the AppBarLayout and kept so
		// atualizarConjunto can set its subtitle later.
		this.toolbar = (Toolbar) appBarLayout.getChildAt(0);

		layoutConjunto.addView(appBarLayout);

		layTourGuide = new WsLinearLayout(mActivity);
		layoutConjunto.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);

		layoutConjunto.addViewMatchMatch(mProdutoGridView);

		mContentView.addViewMatchMatch(layoutConjunto);
		// The background colour comes from the catalog formatting key for the grid background of
		// this catalog, falling back to #FFFFFF when none is set.
		mContentView.setBackgroundColor(CatalogoUtils.getColor(CatalogoFormatacao.getCor("catalogo.grid.corfundo", mActivity.idCatalogo, "#FFFFFF")));
	}

	@Override
	protected void configureActions() {
		this.mProdutoGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				CatalogoProdutoTO item = mProdutoGridView.getItemAtPosition(position);

				// Opens the product screen for the tapped item, passing the set's title and
				// whether that product is already in the cart.
				mActivity.abrirTelaProduto(item.getIdProduto(), 0, CatalogoConjuntoFrame.this.title, false, null, item.adicionadoCarrinho());
			}
		});
	}

	public void atualizarConjunto(final CatalogoConjuntoTO to) {
		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// A null set is ignored, leaving the title, subtitle and grid unchanged.
				if (to != null) {
					String codigo = to.getCodigo();
					String descricao = to.getDescricao();

					title = CatalogoUtils.getTitulo(codigo, descricao);
					toolbar.setSubtitle(title);

					mProdutoGridView.atualizarProdutos(to.getProdutoList());
				}
			}
		});
	}

	public void removerProduto(CatalogoProdutoTO to) {
		// Delegates straight to the grid, without posting to the UI thread as the other update
		// methods do.
		this.mProdutoGridView.removerProduto(to);
	}

	public void atualizarProdutoList(List<CatalogoProdutoTO> itens) {
	}

	public void atualizarProduto(final CatalogoProdutoTO to) {
		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				mProdutoGridView.atualizarProduto(to);
			}
		});
	}

	@Override
	public TutorialTO getTutorialTO() {
		mActivity.configMap.put(EWSTutorialTela.CDP_CATALOGO_CatalogoConjunto.toString(), WSTutorialConfiguracao.builder.
				view(layTourGuide).
				codigo(EWSTutorialTela.CDP_CATALOGO_CatalogoConjunto).
				build());

		// The grid entry is added only when the grid has items. configMap lives on the activity,
		// so entries put by earlier calls stay, and a repeated key replaces the previous entry.
		if (mProdutoGridView.getCount() > 0) {
			mActivity.configMap.put(EWSTutorialControle.CDP_CATALOGO_CatalogoConjunto_lstProdutos.toString(), WSTutorialConfiguracao.builder.
					view(mProdutoGridView).
					codigo(EWSTutorialControle.CDP_CATALOGO_CatalogoConjunto_lstProdutos).
					gravity(Gravity.CENTER_VERTICAL).
					build());
		}

		return WSTutorial.build(EWSTutorialFuncionalidade.CDP_CATALOGO, mActivity.configMap.values());
	}
}
