/*
 * Builds and drives the attached-images screen for a route: a toolbar, a header with a count, a
 * select-all checkbox and a remove button, and a grid of images, plus floating buttons that open
 * the gallery or the camera through EasyImage. The activity owns the data and calls the listener
 * methods here, which forward each change to the adapter and then refresh the header count. The
 * header checkbox and remove button work on the adapter's selection, and removal is handed back to
 * the activity as a set of IDs. The grid's column count is recomputed from the screen width after
 * layout and again on each configuration change.
 */
package com.dorrotec.sim3g.modulo.rota.android.api.justificar.imagem;

import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.launcher.start.Preferences;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsViewTitle;
import com.dorrotec.android.view.widget.easyimage.EasyImage;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.facade.IRotaImagemListener;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.RotaRealizadaImagemTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.List;
import java.util.Set;

public class RotaImagemFrame implements IRotaImagemListener, ITutorialFrame {

	/**
	 * Owner of this frame. It supplies the context, window, title, removal handling and the shared
	 * tutorial configuration list.
	 */
	private RotaImagemActivity mActivity;
	private WsViewTitle imagensViewTitle;
	private WsCheckBox checkBoxParent;
	private Button btnRemoverImagem;
	private RotaImagemAdapter mAdapter;

	private WsLinearLayout mContentView;
	/**
	 * Empty full-width strip under the toolbar, used only as the anchor for the screen-level
	 * tutorial entry.
	 */
	private WsLinearLayout layTourGuide;
	private GridLayoutManager mLayoutManager;
	private RecyclerView mImageRecyclerView;
	CoordinatorLayout mCoordinator;
	FloatingActionButton btnGaleria;
	FloatingActionButton btnCamera;
	android.graphics.BitmapFactory.Options opt = new android.graphics.BitmapFactory.Options();

	/**
	 * The order matters: initGUI creates the checkbox, remove button, adapter and title view that
	 * configureActions and atualizarTitulo then use.
	 */
	public RotaImagemFrame(RotaImagemActivity rotaActivity) {
		mActivity = rotaActivity;
		opt.inSampleSize = 5;
		initGUI();
		configureActions();
		atualizarTitulo();
	}

	private void initGUI() {
		mContentView = new WsLinearLayout(mActivity);
		// Registers configure again after a configuration change, such as a rotation, because each
		// run of its layout listener removes itself.
		mContentView.setOnConfigurationChanged(new WsLinearLayout.OnConfigurationChanged() {

			@Override
			public void execute(WsLinearLayout view) {
				configure();
			}
		});

		mContentView.setLayoutParams(WsParamsUtils.MATCH_MATCH);

		WsLinearLayout mLayout = new WsLinearLayout(mActivity);
		mLayout.setOrientation(LinearLayout.VERTICAL);
		mLayout.addView((AppBarLayout) WsAndroidViewUtil.getLayoutToolbar(mActivity,
				AppMessages.get("standard.agenda.agendav2.imagem.anexadas"), null));

		layTourGuide = new WsLinearLayout(mActivity);
		mLayout.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);
		mLayout.addViewMatchMatch(getLayout());

		mCoordinator = new CoordinatorLayout(mActivity);
		mCoordinator.setTag("mCoordinator");
		mCoordinator.addView(mLayout, WsParamsUtils.MATCH_MATCH);

		DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
		int dpi_8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);
		int dpi_72 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, dm);

		// Gallery button sits 72dp above the bottom edge, so it stacks above the camera button,
		// which uses an 8dp bottom margin at the same corner.
		btnGaleria = new FloatingActionButton(mActivity);

		ColorStateList tint = ColorStateList.valueOf(Color.parseColor("#3F51B5"));
		btnGaleria.setBackgroundTintList(tint);
		btnGaleria.setImageResource(R2.drawable.ic_branco_galeria_dp24);
		btnGaleria.setOnClickListener(new OnClickListener() {
			public void onClickHandler(View v) throws Exception {
				// Clears and rebuilds the EasyImage configuration before every gallery pick, while
				// the camera path does this only when the preference is on.
				EasyImage.clearConfiguration(mActivity);
				EasyImage.configuration(mActivity);
				EasyImage.openGalleryMultiple(mActivity, 0);
			}
		});
		mCoordinator.addView(btnGaleria);
		CoordinatorLayout.LayoutParams galeriaParams = (CoordinatorLayout.LayoutParams) btnGaleria.getLayoutParams();
		galeriaParams.gravity = Gravity.END | Gravity.BOTTOM;
		galeriaParams.anchorGravity = Gravity.START | Gravity.BOTTOM;
		galeriaParams.rightMargin = dpi_8;
		galeriaParams.bottomMargin = dpi_72;

		// The camera button is created only when the device reports at least one camera; otherwise
		// btnCamera stays null and only the gallery button is shown.
		if (Camera.getNumberOfCameras() > 0) {// verifica se possui camera
			btnCamera = new FloatingActionButton(mActivity);
			btnCamera.setImageResource(R2.drawable.ic_branco_camera_dp24);
			btnCamera.setOnClickListener(new OnClickListener() {
				public void onClickHandler(View v) throws Exception {
					// When this preference is on, photos are saved in the root Pictures directory.
					// When it is off, the camera opens with whatever EasyImage configuration is
					// already in place.
					if (Preferences.getBoolean("standard.agenda.agendav2.salvar.imagem.galeria", false)) {
						EasyImage.clearConfiguration(mActivity);
						EasyImage.configuration(mActivity).saveInRootPicturesDirectory();
					}
					EasyImage.openCamera(mActivity, 0);
				}
			});
			mCoordinator.addView(btnCamera);

			CoordinatorLayout.LayoutParams cameraParams = (CoordinatorLayout.LayoutParams) btnCamera.getLayoutParams();
			cameraParams.gravity = Gravity.END | Gravity.BOTTOM;
			cameraParams.rightMargin = dpi_8;
			cameraParams.bottomMargin = dpi_8;
		}

		mContentView.addView(mCoordinator, WsParamsUtils.MATCH_MATCH);
	}

	private View getLayout() {
		// This local layout shadows the field of the same name; it only holds the header and the
		// grid and is placed inside the coordinator.
		WsLinearLayout mContentView = new WsLinearLayout(mActivity);
		mContentView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		mContentView.setOrientation(WsLinearLayout.VERTICAL);

		imagensViewTitle = new WsViewTitle(mActivity, "#00796B", "");
		// Placeholder count of zero; the constructor's call to atualizarTitulo replaces it with
		// the real count.
		imagensViewTitle.setText(AppMessages.get("standard.agenda.agendav2.imagem.qtde.anexadas", 0));
		mContentView.addViewMatchWrap(imagensViewTitle, 0);

		checkBoxParent = imagensViewTitle.getCheckBox();
		checkBoxParent.setVisibility(View.VISIBLE);

		btnRemoverImagem = new Button(mActivity);
		btnRemoverImagem.setBackgroundResource(R2.drawable.bs_list_selector);
		btnRemoverImagem.setText(AppMessages.get("button.remover").toUpperCase());
		btnRemoverImagem.setTextColor(Color.parseColor("#00796B"));
		btnRemoverImagem.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
		imagensViewTitle.addButton(btnRemoverImagem);
		
		mAdapter = new RotaImagemAdapter(mActivity);

		mImageRecyclerView = new RecyclerView(mActivity);
		mImageRecyclerView.setItemAnimator(new DefaultItemAnimator());
		mImageRecyclerView.setClipToPadding(false);

		mImageRecyclerView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		// The 225dp bottom padding, together with setClipToPadding(false), lets the last rows
		// scroll up past the floating buttons instead of staying under them.
		mImageRecyclerView.setPadding(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 225,
				mActivity.getResources().getDisplayMetrics()));

		// Two columns at first; configure replaces this span count once the first layout pass is
		// done.
		mLayoutManager = new GridLayoutManager(mActivity, 2);
		mImageRecyclerView.setLayoutManager(mLayoutManager);
		mImageRecyclerView.setAdapter(mAdapter);
		
		configure();

		mContentView.addViewMatchMatch(mImageRecyclerView, 1);

		return mContentView;
	}

	// Ajusta a quantidade de colunas da grade conforme a largura da tela
	private void configure() {
		// Runs once per registration, since the listener removes itself on the first layout pass.
		// Removal below API 16 uses the older method name, because removeOnGlobalLayoutListener
		// only exists from API 16 on.
		mImageRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
				if (Build.VERSION.SDK_INT < 16) {
					mImageRecyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				} else {
					mImageRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}

				DisplayMetrics metrics = new DisplayMetrics();
				mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

				// Uses the full display width, not the width of the RecyclerView itself.
				int viewWidth = metrics.widthPixels;
				int dpi_180 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180, mActivity.getResources().getDisplayMetrics());
				// The division is an integer division, so Math.floor does not change the result.
				// Example: 1080 px wide at density 3 gives dpi_180 = 540 and 1080 / 540 = 2
				// columns; 1440 px at the same density also gives 2.
				int newSpanCount = (int) Math.floor(viewWidth / dpi_180);
				mLayoutManager.setSpanCount(newSpanCount);
				mLayoutManager.requestLayout();
			}
		});
	}

	private void configureActions() {
		checkBoxParent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Checking or clearing the header checkbox selects or clears every image in the
				// adapter.
				mAdapter.selecionarTodas(isChecked);
			}
		});

		btnRemoverImagem.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Set<Long> idsImagensSelecionadas = mAdapter.getIdsImagensSelecionadas();
				// Nothing is passed to the activity when no image is selected.
				if (!idsImagensSelecionadas.isEmpty()) {
					mActivity.removerImagens(idsImagensSelecionadas);
				}
			}
		});
	}

	public View getContentView() {
		return mContentView;
	}

	@Override
	public void atualizarImagens(List<RotaRealizadaImagemTO> mItens) {
		mAdapter.atualizarItens(mItens);
		atualizarTitulo();
	}

	@Override
	public void adicionarImagem(RotaRealizadaImagemTO to) {
		mAdapter.adicionarItem(to);
		atualizarTitulo();
	}

	/**
	 * Posts the update to the UI thread, because the listener methods that call this may run on
	 * another thread; runOnUiThread runs it at once when already on the UI thread.
	 */
	protected void atualizarTitulo() {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mActivity.setTitle(AppMessages.get("standard.agenda.agendav2.imagem.anexadas"));
				int countImagemSelecionadas = mAdapter.getItemCount();
				// The singular key is used for counts below 2, so both 0 and 1 take it; 3 images,
				// for example, take the plural key.
				imagensViewTitle.setText(AppMessages.get(//
						(countImagemSelecionadas < 2 ? "standard.agenda.agendav2.imagem.qtde.anexada" : "standard.agenda.agendav2.imagem.qtde.anexadas")//
						, countImagemSelecionadas));
			}
		});
	}

	@Override
	public void removerImagens(Set<Long> idsImagensSelecionadas) {
		mAdapter.removerItensByID(idsImagensSelecionadas);
		atualizarTitulo();
	}

	@Override
	public void atualizarImagem(RotaRealizadaImagemTO to) {
		// Replaces a single item in place. The header count is not refreshed here.
		mAdapter.atualizarItem(to);
	}

	@Override
	public TutorialTO getTutorialTO() {
		// Uses the activity's own list rather than a copy, so each call adds two more entries to
		// it: the tour strip for the screen and the grid for the image list control.
		List<WSTutorialConfiguracao> configList = mActivity.configList;
		configList.add(WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.ROT_ROTA_Imagens).build());
		configList.add(WSTutorialConfiguracao.builder.view(mImageRecyclerView).codigo(EWSTutorialControle.ROT_ROTA_Imagens_lstImagens).build());
		return WSTutorial.build(EWSTutorialTela.ROT_ROTA_Imagens, configList);
	}


}
