/*
 * Builds the screen that shows the images attached to an agenda item. It holds a toolbar, an empty
 * tutorial anchor, a header with a count label, a select-all checkbox and a remove button, an
 * image grid, and floating gallery and camera buttons. The constructor builds the views, wires the
 * header actions, then sets the count label. The listener methods pass data changes to the adapter
 * and refresh the label. The grid's column count is recomputed from the screen width after each
 * layout pass that follows a configuration change.
 */
package com.dorrotec.sim3g.modulo.agenda.android.implv2.imagem;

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
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaV2ImagemTO;
import com.dorrotec.sim3g.modulo.agendav2.api.v2.IAgendaV2ImagemListener;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.List;
import java.util.Set;

public class AgendaV2ImagemFrame implements IAgendaV2ImagemListener, ITutorialFrame {

    private AgendaV2ImagemActivity mActivity;

    private WsViewTitle           imagensViewTitle;
    private WsCheckBox            checkBoxParent;
    private AgendaV2ImagemAdapter mAdapter;
    private RecyclerView          mImageRecyclerView;
    private Button                btnRemoverImagem;
    private WsLinearLayout        layTourGuide;

    private WsLinearLayout mContentView;
    private GridLayoutManager mLayoutManager;
            FloatingActionButton btnGaleria;
                                 CoordinatorLayout mCoordinator;
                                 BitmapFactory.Options opt = new BitmapFactory.Options();
                                 FloatingActionButton btnCamera;

    public AgendaV2ImagemFrame(AgendaV2ImagemActivity activity) {
        mActivity = activity;
        // BitmapFactory rounds a sample size down to a power of two, so 5 acts as 4 and decodes a
        // quarter of each dimension wherever these options are passed.
        opt.inSampleSize = 5;

        // Order matters: initGUI creates the checkbox, the remove button, the adapter and the
        // title widget, which configureActions and atualizarTitulo dereference.
        initGUI();
        configureActions();
        atualizarTitulo();
    }

    /**
     * Adiciona os compoentes visuais na tela, definindo o layout
     */
    private void initGUI() {
        mContentView = new WsLinearLayout(mActivity);
        // On rotation or another configuration change, configure registers a fresh one-shot layout
        // listener so the span count follows the new width.
        mContentView.setOnConfigurationChanged(new WsLinearLayout.OnConfigurationChanged() {
            public void execute(WsLinearLayout view) {
                configure();
            }
        });
        mContentView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
        WsLinearLayout layout = new WsLinearLayout(mActivity);
        layout.setOrientation(LinearLayout.VERTICAL);

        //Add Toolbar
        layout.addView((AppBarLayout) WsAndroidViewUtil.getLayoutToolbar(mActivity,
                AppMessages.get("standard.agenda.agendav2.imagem.anexadas"), null));

        // Left empty; getTutorialTO uses it as the anchor view for the screen-level tutorial
        // entry.
        layTourGuide = new WsLinearLayout(mActivity);
        layout.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);

        layout.addViewMatchMatch(getLayout());
        // The coordinator wraps the whole column so the floating buttons added below sit on top of
        // the toolbar and the grid.
        mCoordinator = new CoordinatorLayout(mActivity);
        mCoordinator.setTag("mCoordinator");
        mCoordinator.addView(layout, WsParamsUtils.MATCH_MATCH);

        DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
        // Converts dp to pixels for the current density, e.g. at density 2.0 this gives 16px and
        // 144px.
        int dpi_8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);
        int dpi_72 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, dm);

        //configuraçadas das opções flutuantes
        btnGaleria = new FloatingActionButton(mActivity);
        btnGaleria.setId(R2.id.id_0);
        btnGaleria.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#3F51B5")));
        btnGaleria.setImageResource(R2.drawable.ic_branco_galeria_dp24);
        btnGaleria.setOnClickListener(new OnClickListener() {
            @Override
            public void onClickHandler(View v) throws Exception {
                // Clearing before configuring discards a save-to-Pictures setting left by an
                // earlier camera click; request code 0 is passed to the picker.
                EasyImage.clearConfiguration(mActivity);
                EasyImage.configuration(mActivity);
                EasyImage.openGalleryMultiple(mActivity, 0); // open gallery
            }
        });
        mCoordinator.addView(btnGaleria);


        // The cast works only after addView, because CoordinatorLayout then attaches its own
        // default LayoutParams to the button.
        CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams) btnGaleria.getLayoutParams();
        p.gravity = Gravity.END | Gravity.BOTTOM;
        p.anchorGravity = Gravity.START | Gravity.BOTTOM;
        p.rightMargin = dpi_8;
        // The 72dp bottom margin stacks the gallery button above the camera button at 8dp; it
        // keeps this offset even when no camera button exists.
        p.bottomMargin = dpi_72;

        // The camera button is created only when the device reports a camera, so btnCamera stays
        // null otherwise.
        if(Camera.getNumberOfCameras() > 0) {
            btnCamera = new FloatingActionButton(mActivity);
            btnCamera.setId(R2.id.id_1);
            btnCamera.setImageResource(R2.drawable.ic_branco_camera_dp24);
            btnCamera.setOnClickListener(new OnClickListener() {
                @Override
                public void onClickHandler(View v) throws Exception {
                    // Read on every click; when true, the configuration is reset so the captured
                    // photo is saved in the root Pictures directory, otherwise whatever
                    // configuration was last set stays in effect.
                    if (Preferences.getBoolean("standard.agenda.agendav2.salvar.imagem.galeria", false)) {
                        EasyImage.clearConfiguration(mActivity);
                        EasyImage.configuration(mActivity).saveInRootPicturesDirectory();
                    }
                    EasyImage.openCamera(mActivity, 0); // open camera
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

    /**
     * Recupera o layout específico desta tela
     */
    private View getLayout() {
        WsLinearLayout mContentView = new WsLinearLayout(mActivity);
        mContentView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
        mContentView.setOrientation(LinearLayout.VERTICAL);

        imagensViewTitle = new WsViewTitle(mActivity, "#00796B", "");
        imagensViewTitle.setIdLabel(R2.id.id_3);
        // Placeholder text for zero images; atualizarTitulo replaces it with the real count and
        // the singular or plural key.
        imagensViewTitle.setText(AppMessages.get("standard.agenda.agendav2.imagem.qtde.anexadas", 0));
        mContentView.addViewMatchWrap(imagensViewTitle, 0);

        // The checkbox belongs to the title widget; it is made visible and receives the select-all
        // handler in configureActions.
        checkBoxParent = imagensViewTitle.getCheckBox();
        checkBoxParent.setId(R2.id.id_2);
        checkBoxParent.setVisibility(View.VISIBLE);

        btnRemoverImagem = new Button(mActivity);
        btnRemoverImagem.setId(R2.id.id_4);
        btnRemoverImagem.setBackgroundResource(R2.drawable.bs_list_selector);
        btnRemoverImagem.setText(AppMessages.get("button.remover").toUpperCase());
        btnRemoverImagem.setTextColor(Color.parseColor("#00796B"));
        btnRemoverImagem.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
        imagensViewTitle.addButton(btnRemoverImagem);

        mAdapter = new AgendaV2ImagemAdapter(mActivity);
        mImageRecyclerView = new RecyclerView(mActivity);
        mImageRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mImageRecyclerView.setClipToPadding(false);
        mImageRecyclerView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);
        // Bottom padding of 225dp with clipToPadding off lets the last rows scroll up past the
        // floating buttons instead of staying under them.
        int px225 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,225,mActivity.getResources().getDisplayMetrics());
        mImageRecyclerView.setPadding(0,0,0,px225);
        // Two columns serve only until the first layout pass, when configure's listener sets the
        // width-based count.
        mLayoutManager = new GridLayoutManager(mActivity, 2); // default = 2, recalculated in configure()
        mImageRecyclerView.setLayoutManager(mLayoutManager);
        mImageRecyclerView.setAdapter(mAdapter);
        configure();
        mContentView.addViewMatchMatch(mImageRecyclerView, 1f);

        return mContentView;
    }

    /**
     * Registers a one-shot layout listener: it removes itself on the first layout pass, through
     * the deprecated removal method before Jelly Bean, and then sets the span count once.
     */
    private void configure() {
        mImageRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    mImageRecyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    mImageRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                DisplayMetrics displayMetrics = new DisplayMetrics();
                mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // Uses the full display width, not the grid's measured width.
                int viewWidth = displayMetrics.widthPixels;
                int widthPixels =  (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,180,mActivity.getResources().getDisplayMetrics());
                // Integer division already floors the result. For example, 1080px at density 3.0
                // gives 180dp = 540px and 2 columns; 1440px at density 2.0 gives 360px and 4
                // columns.
                int newSpanCount = (int) Math.floor(viewWidth / widthPixels);
                mLayoutManager.setSpanCount(newSpanCount);
                // Asks the layout manager to lay out again so the existing items reflow into the
                // new column count.
                mLayoutManager.requestLayout();
            }
        });
    }

    private void configureActions() {
        checkBoxParent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Selects or clears every item in the adapter at once, following the header
                // checkbox.
                mAdapter.selecionarTodas(isChecked);
            }
        });
        btnRemoverImagem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Set<Long> idsImagensSelecionadas = mAdapter.getIdsSelecionados();
                // An empty selection does nothing. The activity handles removal, and
                // removerImagens below is what takes the items out of the adapter.
                if (!idsImagensSelecionadas.isEmpty()) {
                    mActivity.removerImagens(idsImagensSelecionadas);
                }
            }
        });
    }

    public View getContentView() {
        return mContentView;
    }

    /**
     * Recebe uma lista de imagens e defini no grid
     */
    @Override
    public void atualizarImagens(List<AgendaV2ImagemTO> itens) {
        mAdapter.atualizarItens(itens);
        atualizarTitulo();
    }

    @Override
    public void adicionarImagem(AgendaV2ImagemTO imagem) {
        mAdapter.adicionarItem(imagem);
        atualizarTitulo();
    }

    protected void atualizarTitulo(){
        // The UI thread is used because the listener methods may be called from other threads
        // while this touches views.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.setTitle(AppMessages.get("standard.agenda.agendav2.imagem.anexadas"));
                // Counts all items in the adapter, not only the selected ones; 0 and 1 pick the
                // singular key, 2 or more the plural key.
                int countImagemSelecionadas = mAdapter.getItemCount();
                imagensViewTitle.setText(AppMessages.get((countImagemSelecionadas < 2)  ? "standard.agenda.agendav2.imagem.qtde.anexada" : "standard.agenda.agendav2.imagem.qtde.anexadas", countImagemSelecionadas));
            }
        });
    }

    @Override
    public void removerImagens(Set<Long> idsImagensSelecionadas) {
        mAdapter.removerItensByID(idsImagensSelecionadas);
        atualizarTitulo();
    }

    @Override
    public void atualizarImagem(AgendaV2ImagemTO imagem) {
        // The title is not refreshed here because replacing one image leaves the count unchanged.
        mAdapter.atualizarItem(imagem);
    }

    @Override
    public TutorialTO getTutorialTO() {
        // Appends to the activity's own list, so each call adds two more entries to it: one for
        // the screen anchor and one for the grid.
        List<WSTutorialConfiguracao> configList = mActivity.configList;

        /* TELA */
        configList.add(WSTutorialConfiguracao.builder
                .view(layTourGuide)
                .codigo(EWSTutorialTela.AGE_AGENDAV2_Imagens)
                .build());

        /* CONTROLE */
        configList.add(WSTutorialConfiguracao.builder
                .view(mImageRecyclerView)
                .codigo(EWSTutorialControle.AGE_AGENDAV2_Imagens_lstImagens)
                .build());

        // Builds the tutorial for this screen code from the accumulated configuration list.
        return WSTutorial.build(EWSTutorialTela.AGE_AGENDAV2_Imagens
                , configList
        );
    }
}
