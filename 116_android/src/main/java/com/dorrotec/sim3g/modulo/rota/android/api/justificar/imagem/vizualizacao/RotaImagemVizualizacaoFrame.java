/*
 * Builds a vertical screen with a toolbar above a ViewPager backed by a WsPagerAdapter, and acts
 * as the IRotaImagemListener that fills it. When atualizarImagens receives the image list, it
 * sorts the list by ordem, then on the UI thread creates one zoomable page per image, refreshes
 * the adapter, jumps to the initial position and sets the title to "current of total". Swiping
 * between pages updates the same title through the page-change listener. The other listener
 * callbacks are empty, so only a full list delivery changes the pages.
 */
package com.dorrotec.sim3g.modulo.rota.android.api.justificar.imagem.vizualizacao;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsPagerAdapter;
import com.dorrotec.android.view.widget.WsTouchImageView;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.facade.IRotaImagemListener;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.RotaRealizadaImagemTO;
import com.dorrotec.util.api.AppMessages;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unused", "SameParameterValue"})
public class RotaImagemVizualizacaoFrame implements IRotaImagemListener {

	private WsLinearLayout mContentView;
	private RotaImagemVizualizacaoActivity mActivity;
	private ViewPager mViewPager;
	private WsPagerAdapter mPagerAdapter;

	// Zero-based page to select after the images are loaded; the title shows it plus one.
	private int position;

	// A single default Options instance is reused for every bitmap decode.
	private BitmapFactory.Options opt = new BitmapFactory.Options();

	public RotaImagemVizualizacaoFrame(RotaImagemVizualizacaoActivity activity, int position) {
		this.mActivity = activity;
		this.position = position;
		initGUI();

	}

	public View getContentView() {
		return mContentView;
	}

	private void initGUI() {

		mContentView = new WsLinearLayout(mActivity);
		mContentView.setOrientation(LinearLayout.VERTICAL);
		mContentView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

		// ToolBar
		AppBarLayout appBarLayout = (AppBarLayout) WsAndroidViewUtil.getLayoutToolbar(mActivity, "", null);
		mContentView.addView(appBarLayout);

		mViewPager = new ViewPager(mActivity);

		mPagerAdapter = new WsPagerAdapter();
		mViewPager.setAdapter(mPagerAdapter);

		// Cria um listener que permite detectar quando a pgn trocou
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			// pagina is zero-based. For example, selecting pagina 0 with 3 pages titles the screen
			// with 1 and 3.
			public void onPageSelected(int pagina) {
				// Se trocar, muda o titulo da activity com informando o a posicao atual
				// Adiona 1 por causa do indice iniciar em 0, mas queremos mostrar iniciando com 1;
				int pgnAtual = pagina + 1;
				mActivity.setTitle(
					AppMessages.get("standard.agenda.agendav2.imagem.vizualizacao.titulo",
						pgnAtual, mPagerAdapter.getCount()));
			}

			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			public void onPageScrollStateChanged(int state) {
			}
		});

		mContentView.addViewMatchMatch(mViewPager);

	}

	// Each page nests a full-size WsTouchImageView inside a RelativeLayout, inside a vertical
	// layout centred horizontally. decodeByteArray returns null for bytes it cannot decode, which
	// leaves that page's image empty.
	private View getPage(RotaRealizadaImagemTO to) {

		WsLinearLayout layout = new WsLinearLayout(mActivity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER_HORIZONTAL);

		RelativeLayout rLayout = new RelativeLayout(mActivity);
		rLayout.setBackgroundColor(Color.TRANSPARENT);
		RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		rLayout.setLayoutParams(rlParams);

		WsTouchImageView wsTouchImageView = new WsTouchImageView(mActivity);
		Bitmap bmp = BitmapFactory.decodeByteArray(to.getImagem(), 0, to.getImagem().length, opt);
		wsTouchImageView.setImageBitmap(bmp);

		rLayout.addView(wsTouchImageView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

		layout.addView(rLayout);

		return layout;
	}

	// #################################################################
	// Implementação de Listener IRotaImagemListener
	@Override
	public void atualizarImagens(final List<RotaRealizadaImagemTO> list) {
		// Ordena por ordem 'ASC'.
		Collections.sort(list, new Comparator<RotaRealizadaImagemTO>() {
			@Override
			public int compare(RotaRealizadaImagemTO o1, RotaRealizadaImagemTO o2) {
				return Long.compare(o1.getOrdem(), o2.getOrdem());
			}
		});

		// Views can only be created and added on the UI thread, and this callback can arrive on
		// another thread.
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				for (RotaRealizadaImagemTO to : list) {
					mPagerAdapter.addView(getPage(to));
				}
				// Mando avisar o adapter que atualizei a pagina
				mPagerAdapter.notifyDataSetChanged();
				mViewPager.setCurrentItem(position);
				// For example, position 2 with 5 images gives a title built from 3 and 5.
				mActivity.setTitle(
					AppMessages.get("standard.agenda.agendav2.imagem.vizualizacao.titulo",
						position + 1, mPagerAdapter.getCount()));
			}
		});

	}

	// No-op, like atualizarImagem and removerImagens: only a full list delivery builds pages.
	@Override
	public void adicionarImagem(final RotaRealizadaImagemTO to) {

	}

	@Override
	public void atualizarImagem(final RotaRealizadaImagemTO to) {

	}

	@Override
	public void removerImagens(final Set<Long> idsImagensSelecionadas) {

	}
}
