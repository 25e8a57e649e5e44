/*
 * Builds, in code, the screen that lists the images of an atendimento in a grid, with a title bar
 * holding a select-all checkbox and a remove button, and, when hosted by
 * CadastroImagemAtendimentoGenericActivity without a fragment, a toolbar and floating camera and
 * gallery buttons. The constructor builds the views (initGUI), binds the adapter (setInformacoes)
 * and then wires the listeners (configureActions), in that order, because each step uses views
 * made by the one before. Camera captures go through the temp file held in mFile, which
 * carregarImagem later reads, turns into an ImagemTO and deletes. Removal does not touch the
 * adapter here; the selected ids are handed to the constructor callback.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.util.ImageSelect;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidImageUtil;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsViewTitle;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IImagemDAO;
import com.dorrotec.sim3g.entity.api.model.Imagem;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.CadastroImagemAtendimentoGenericActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter.AtendimentoImagemAdapter;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoImagemTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ImagemTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.WsCallback;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static android.widget.RelativeLayout.ABOVE;
import static android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM;
import static android.widget.RelativeLayout.ALIGN_PARENT_RIGHT;
import static android.widget.RelativeLayout.BELOW;

public class CadastroImagemAtendimentoGenericFrame implements ITutorialFrame {

    /**
     * View ids for the RelativeLayout rules: the title sits BELOW ID_TOOLBAR, the grid BELOW
     * ID_VIEWTITLE and the gallery button ABOVE ID_FAB_CAMERA.
     */
    private static final int ID_TOOLBAR = 1;
    private static final int ID_VIEWTITLE = 2;
    private static final int ID_FAB_CAMERA = 3;
    /**
     * Request code passed to startActivityForResult in abrirCamera, public so the host's
     * onActivityResult can match the camera result against it.
     */
    public static final int CAMERA_PIC_REQUEST = 2500;
    public static final int SELECT_PIC_REQUEST = 25001;
    public static final int TESTE = 3671;
    public RecyclerView gridView;

    private WsViewTitle imagensViewTitle;
    public WsCheckBox checkBoxParent;
    private RelativeLayout rootView;
    /**
     * Temp file the camera writes into. It is set by abrirCamera or createFileTempFromPath, read
     * and deleted by carregarImagem, and stays non-null after deletion.
     */
    private File mFile;
    private AtendimentoImagemAdapter adapter;
    private Activity activity;
    private Fragment fragment;
    private ArrayList<ImagemTO> imagensList;
    private String titulo;
    private boolean exibirBtnGaleria;
    private Long idAtendimento;
    private FloatingActionButton btnCamera;
    private FloatingActionButton btnGaleria;
    private Button btnRemoverImagem;
    private boolean imagemfragment;
    private WsCallback<Set<Long>> mCallback;
    private boolean isSolicitarLegenda;
    private boolean isFragment;
    /**
     * Pixel sizes converted from dp once in the constructor, using the activity's display metrics.
     */
    private int dpi_10;
    private int dpi_12;
    private int dpi_110;
    private int dpi_200;
    private int dpi_230;
    private int dpi_210;
    private GridLayoutManager mLayoutManager;
    private WsLinearLayout layTourGuide;
    /**
     * Set to true by the remove click and by getLegendaImagens, and never reset here; callers read
     * it through getIsImagemAlterada.
     */
    private boolean isImagemAlterada;

    /**
     * The callback receives the ids selected for removal, and isSolicitarLegenda decides whether
     * getLegendaImagens asks the user for a caption.
     */
    public CadastroImagemAtendimentoGenericFrame(final Activity activity, Fragment fragment, final ArrayList<ImagemTO> imagens, final String titulo,
                                                 final boolean exibirBtnGaleria, final Long idAtendimento, boolean imagemfragment,
                                                 final WsCallback<Set<Long>> callback, boolean isSolicitarLegenda, boolean isFragment) {
        this.activity = activity;
        this.fragment = fragment;
        this.imagensList = imagens;
        this.titulo = titulo;
        this.exibirBtnGaleria = exibirBtnGaleria;
        this.idAtendimento = idAtendimento;
        this.imagemfragment = imagemfragment;
        this.mCallback = callback;
        this.isSolicitarLegenda = isSolicitarLegenda;
        this.isFragment = isFragment;

        final DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // The cast truncates; for example, 10dp at density 2.625 is 26.25 and becomes 26px.
        dpi_10 = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm));
        dpi_12 = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, dm));
        dpi_110 = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, dm));
        // dpi_200 holds 180dp. It is the column width used by configureQtdColunasGrid.
        dpi_200 = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180, dm));
        dpi_230 = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 230, dm));
        dpi_210 = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 210, dm));
        // initGUI must run first: setInformacoes needs gridView and imagensViewTitle, and
        // configureActions needs the buttons and the checkbox.
        initGUI();
        setInformacoes();

        configureActions();
    }

    /**
     * Views are added in the order toolbar, tour-guide anchor, title, grid, then the floating
     * buttons. The buttons are added last so they are drawn over the grid.
     */
    private void initGUI() {
        rootView = new RelativeLayout(activity);
        rootView.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
        rootView.setBackgroundColor(Color.WHITE);
        rootView.setId(R2.id.atendimento_tab_imagem);

        // A toolbar só é montada quando a tela não está em um fragment
        if (fragment == null) {
            if (activity instanceof CadastroImagemAtendimentoGenericActivity) {
                rootView.addView(getToolbar());
            }
        }
        // Empty full-width layout used only as the anchor view for the screen-level tutorial entry
        // in getTutorialTO.
        layTourGuide = new WsLinearLayout(activity);
        layTourGuide.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
        rootView.addView(layTourGuide);

        rootView.addView(getLayoutTitleImagens());
        rootView.addView(getLayoutImagens());
        if (fragment == null) {
            if (activity instanceof CadastroImagemAtendimentoGenericActivity) {
                addFloatButtons();
            }
        }
    }

    /**
     * Replaces the adapter made in getLayoutImagens with a new one filled from imagensList, sets
     * it on the grid and refreshes the count text.
     */
    private void setInformacoes() {
        final ArrayList<ImagemTO> imagens = imagensList;
        adapter = new AtendimentoImagemAdapter(activity, idAtendimento, imagemfragment, isFragment);
        adapter.atualizarItens(imagens);

        gridView.setAdapter(adapter);

        atualizaGridView();
    }

    private ArrayList getImagens(Collection<AtendimentoImagemTO> atendimentoImagemList) {
        ArrayList imgList = new ArrayList<>();
        for (AtendimentoImagemTO atendimentoImagem : atendimentoImagemList) {
            imgList.add(atendimentoImagem);
        }

        return imgList;
    }


    /**
     * The host puts this view into its layout; nothing here attaches it to a window.
     */
    public ViewGroup getRootView() {
        return rootView;
    }

    /**
     * The activity is cast to AppCompatActivity, so this may only be called when the activity is
     * one; initGUI calls it only for CadastroImagemAtendimentoGenericActivity.
     */
    private View getToolbar() {
        final RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        final View layoutToolbar = WsAndroidViewUtil.getLayoutToolbar((AppCompatActivity) activity, titulo, null);
        layoutToolbar.setId(ID_TOOLBAR);
        layoutToolbar.setLayoutParams(p);

        return layoutToolbar;
    }


    /**
     * The camera button is pinned to the bottom-right corner and the gallery button is stacked
     * above it. The gallery button is still created and added when exibirBtnGaleria is false, only
     * hidden with GONE, so btnGaleria is never null after this runs.
     */
    private void addFloatButtons() {

        int visibilidade = View.VISIBLE;

        // definição do botão da camera
        final RelativeLayout.LayoutParams paramsCamera = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        paramsCamera.addRule(ALIGN_PARENT_BOTTOM);
        paramsCamera.addRule(ALIGN_PARENT_RIGHT);
        paramsCamera.setMargins(0, (int) activity.getResources().getDimension(R2.dimen.fab_one_margin_top), (int) activity.getResources().getDimension(R2.dimen.fab_one_margin_right), (int) activity.getResources().getDimension(R2.dimen.fab_one_margin_bottom));

        btnCamera = new FloatingActionButton(activity);
        btnCamera.setImageResource(R2.drawable.ic_branco_camera_dp24);
        btnCamera.setLayoutParams(paramsCamera);
        btnCamera.setId(ID_FAB_CAMERA);
        btnCamera.setClickable(true);
        rootView.addView(btnCamera);

        // definição do botão da galeria de fotos
        final RelativeLayout.LayoutParams paramsGaleria = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        paramsGaleria.addRule(ALIGN_PARENT_RIGHT);
        paramsGaleria.addRule(ABOVE, ID_FAB_CAMERA);
        paramsGaleria.setMargins(0, 0, (int) activity.getResources().getDimension(R2.dimen.fab_two_margin_right), (int) activity.getResources().getDimension(R2.dimen.fab_two_margin_bottom));

        btnGaleria = new FloatingActionButton(activity);
        btnGaleria.setImageResource(R2.drawable.ic_branco_galeria_dp24);
        btnGaleria.setLayoutParams(paramsGaleria);
        // Fixed opaque background tint for the gallery button, so it differs from the camera
        // button's default colour.
        btnGaleria.setBackgroundTintList(ColorStateList.valueOf(Color.argb(255,63,81,181)));
        if (!exibirBtnGaleria) {
            visibilidade = View.GONE;
        }
        btnGaleria.setVisibility(visibilidade);
        btnGaleria.setClickable(true);
        rootView.addView(btnGaleria);

    }

    /**
     * The title starts with the "agricola.imagens.count" message for 0; atualizaGridView later
     * replaces it with the real count.
     */
    private WsViewTitle getLayoutTitleImagens() {

        imagensViewTitle = new WsViewTitle(activity, "#00796B", "");
        imagensViewTitle.setText(AppMessages.get("agricola.imagens.count", 0));
        imagensViewTitle.setId(ID_VIEWTITLE);
        imagensViewTitle.setIdLabel(R2.id.id_0);

        // The checkbox belongs to the title view. Its listener is attached in configureActions and
        // selects or clears every item in the adapter.
        checkBoxParent = imagensViewTitle.getCheckBox();
        checkBoxParent.setVisibility(View.VISIBLE);

        final RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        p.addRule(BELOW, ID_TOOLBAR);
        imagensViewTitle.setLayoutParams(p);

        // Remove button placed inside the title bar; its click handler is set in configureActions.
        btnRemoverImagem = new Button(activity);
        btnRemoverImagem.setLayoutParams(new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        btnRemoverImagem.setBackgroundResource(R2.drawable.bs_list_selector);
        btnRemoverImagem.setText(AppMessages.get("button.remover").toUpperCase());
        btnRemoverImagem.setTextColor(Color.parseColor("#00796B"));
        btnRemoverImagem.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
        btnRemoverImagem.setId(R2.id.id_1);
        imagensViewTitle.addButton(btnRemoverImagem);

        return imagensViewTitle;
    }

    /**
     * The camera and gallery listeners are attached under the same condition that created those
     * buttons in initGUI, because otherwise btnCamera and btnGaleria are null.
     */
    private void configureActions() {

        btnRemoverImagem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ids come from the adapter's current selection; removing the items is left to
                // the constructor callback.
                Set<Long> idsImagensSelecionadas = adapter.getIdsImagensSelecionadas();
                mCallback.onSuccess(idsImagensSelecionadas);
                setIsImagemAlterada(true);

                // Once nothing is selected, the parent checkbox is cleared. This fires
                // getListenerCheckBox and calls adapter.selecionarTodas(false).
                if (!adapter.contemImagemSelecionadas() && checkBoxParent.isChecked())
                    checkBoxParent.setChecked(false);
            }
        });

        if (fragment == null) {
            if (activity instanceof CadastroImagemAtendimentoGenericActivity) {
                btnCamera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        abrirCamera();
                    }
                });
                btnGaleria.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        abrirGaleria();
                    }
                });
            }
        }

        checkBoxParent.setOnCheckedChangeListener(getListenerCheckBox());
    }


    /**
     * Any change to the checkbox, whether by the user or by setChecked in the remove handler,
     * selects or clears all items in the adapter.
     */
    public CompoundButton.OnCheckedChangeListener getListenerCheckBox() {
        return new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(final CompoundButton checkbutton, final boolean isChecked) {
                adapter.selecionarTodas(isChecked);
            }
        };
    }


    /**
     * The grid fills the space below the title. Its bottom padding is 225dp when the gallery
     * button is shown and 150dp otherwise, and with clipToPadding off the last rows can scroll up
     * above the floating buttons.
     */
    private View getLayoutImagens() {

        final RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        p.addRule(BELOW, ID_VIEWTITLE);

        gridView = new RecyclerView(activity);

        gridView.setItemAnimator(new DefaultItemAnimator());
        gridView.setLayoutParams(p);
        gridView.setClipToPadding(false);
        gridView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Espaço inferior para que os botões flutuantes não cubram as imagens
        gridView.setPadding(0, 0, 0, (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, exibirBtnGaleria ? 225:150,activity.getResources().getDisplayMetrics())));

        //Configura a quantidade de colunas do grid
        mLayoutManager = new GridLayoutManager(activity, 2);
        // The span count of 2 is temporary; configureQtdColunasGrid replaces it after the first
        // layout pass.
        gridView.setLayoutManager(mLayoutManager);
        configureQtdColunasGrid();
        // This first adapter is replaced by the one setInformacoes creates right after initGUI
        // returns.
        adapter = new AtendimentoImagemAdapter(activity, idAtendimento, imagemfragment, isFragment);
        adapter.atualizarItens(imagensList);
        gridView.setAdapter(adapter);

        return gridView;

    }


    /**
     * The column count is set once, on the first global layout. The listener removes itself before
     * computing, so later layouts do not recompute the count.
     */
    public void configureQtdColunasGrid() {
        gridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // removeGlobalOnLayoutListener is the older name of the same call and is used
                // below Jelly Bean.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    gridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    gridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                final DisplayMetrics metrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                final int viewWidth = metrics.widthPixels;
                // The count uses the full display width, not the view's width, with integer
                // division by dpi_200. For example, 1080px at density 3 gives dpi_200 = 540 and
                // 1080 / 540 = 2 columns.
                final int newSpanCount = (int) Math.floor(viewWidth / dpi_200);
                mLayoutManager.setSpanCount(newSpanCount);
                mLayoutManager.requestLayout();
            }
        });
    }


    /**
     * Both arguments are ignored. The grid is rebuilt from imagensList through a new adapter, then
     * the grid and title are refreshed.
     */
    public void adicionaImagem(AtendimentoImagemTO img, Bitmap image) {
        setInformacoes();

        atualizaGridView();
    }

    /**
     * Repaints the grid, notifies the adapter of a full data change and rewrites the title count.
     */
    public void atualizaGridView() {
        gridView.invalidate();
        adapter.notifyDataSetChanged();
        // The "foto.count" key is used only for exactly one item; 0 and 2 or more use
        // "fotos.count".
        final String chaveMensagem = adapter.getItemCount() == 1 ? "foto.count" : "fotos.count";
        imagensViewTitle.setText(AppMessages.get(chaveMensagem, adapter.getItemCount()));
    }

    /**
     * Same count text as atualizaGridView, but without notifying the adapter, for when the adapter
     * has already been updated.
     */
    public void atualizaItens() {
        final String chaveMensagem = adapter.getItemCount() == 1 ? "foto.count" : "fotos.count";
        imagensViewTitle.setText(AppMessages.get(chaveMensagem, adapter.getItemCount()));
    }

    /**
     * A new temp file is created on every call and the camera app is told to write the photo into
     * it. The result comes back under CAMERA_PIC_REQUEST, and carregarImagem then reads mFile.
     */
    public void abrirCamera() {
        try {
            // The folder sim3g/temp under external storage is created if it is missing; the result
            // of mkdirs is not checked, so a failure shows up as the IOException from
            // createTempFile.
            final File dir = new File(Environment.getExternalStorageDirectory() + "/sim3g/temp");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            mFile = null;
            mFile = File.createTempFile("atendimento", ".png", dir);

            final Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT makes the camera store the full image in mFile instead of returning a
            // thumbnail.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mFile));

            // The request starts from the fragment when there is one, so the result reaches the
            // fragment's onActivityResult and not only the activity's.
            if (fragment != null) {
                fragment.startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST);
            } else {
                activity.startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST);
            }

        } catch (IOException e) {
            AndroidExceptionHandler.handle(e);
        }
    }


    /**
     * Like abrirCamera, this starts the picker from the fragment when there is one, so the result
     * is delivered there.
     */
    public void abrirGaleria() {
        if (fragment != null) {
            ImageSelect.fromGallery(fragment);
        } else {
            ImageSelect.fromGallery(activity);
        }
    }

    /**
     * A null uri means the image came from the camera, and mFile and its name are used instead. An
     * empty Imagem row with a freshly generated id is persisted before any decoding, so the
     * returned ImagemTO refers to an id already stored, even if scaling later throws.
     */
    public ImagemTO carregarImagem(Uri imagem, String fileName) throws Exception {
        final long idImagem = ModelUtil.generateId(Imagem.class);
        final IImagemDAO imagemDao = (IImagemDAO) DAOFactory.getDao(Imagem.class);
        Imagem img = new Imagem();
        img.setIdImagem(idImagem);
        imagemDao.persist(img);

        if (imagem == null) {
            imagem = Uri.fromFile(mFile);
            fileName = mFile.getName();
        }

        final ImagemTO to = new ImagemTO();
        // The full image is scaled with a limit of 1024 and the thumbnail with a limit of 100,
        // both read from the same uri.
        to.setImagem(WsAndroidImageUtil.createScaledBitmap(imagem, 1024));

        if (imagem != null) {
            to.setMiniatura(WsAndroidImageUtil.createScaledBitmap(imagem, 100));
        }

        to.setFlag(ImagemTO.FLAG_ADICIONADO);
        to.setDescricao(fileName);
        to.setIdImagem(img);
        to.setIdImagemId(idImagem);
        // mFile is deleted whenever it is set, including for gallery picks made while an old
        // capture file is still held. A failed delete is only logged.
        if (mFile != null) {
            if (mFile.delete()) {
                Log.getLogger(getClass()).debug("A imagem capturada no atendimento (" + mFile.getAbsolutePath() + ") foi excluida.");
            } else {
                Log.getLogger(getClass()).error("Não foi possível excluir a imagem capturada no atendimento.");
            }
        }
        return to;
    }


    public AtendimentoImagemAdapter getAdapter() {
        return adapter;
    }


    /**
     * Swaps the adapter reference only; the grid keeps whatever adapter was last set on it.
     */
    public void setAdapter(final AtendimentoImagemAdapter adapter1) {
        this.adapter = adapter1;
    }

    /**
     * Adds to the adapter directly; imagensList and the title count are not updated here.
     */
    public void adicionaImagem(final ImagemTO to) {
        adapter.adicionarItem(to);
    }

    /**
     * Reads the adapter, so the result includes items added through adicionaImagem(ImagemTO) that
     * are not in imagensList.
     */
    public List<ImagemTO> getImagens() {
        return adapter.getAllItems();
    }

    public String getTitulo() {
        return titulo;
    }

    public Activity getActivity() {
        return activity;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public Boolean getIsImagemAlterada() {
        return isImagemAlterada;
    }

    public void setIsImagemAlterada(Boolean isImagemAlterada) {
        this.isImagemAlterada = isImagemAlterada;
    }

    /**
     * One entry per control, in display order. The gallery entry is added only when
     * exibirBtnGaleria is true, and btnCamera is non-null only when addFloatButtons ran.
     */
    @Override
    public TutorialTO getTutorialTO() {
        final List<WSTutorialConfiguracao> configList = new ArrayList<>();
        configList.add(WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.CLI_VISAO360_Imagem).build());
        configList.add(WSTutorialConfiguracao.builder.view(checkBoxParent).codigo(EWSTutorialControle.CLI_VISAO360_Imagem_chkTodos).build());
        configList.add(WSTutorialConfiguracao.builder.view(btnRemoverImagem).codigo(EWSTutorialControle.CLI_VISAO360_Imagem_btnRemover).build());

        configList.add(WSTutorialConfiguracao.builder.view(gridView).codigo(EWSTutorialControle.CLI_VISAO360_Imagem_layImagens).gravity(Gravity.CENTER_VERTICAL).build());
        if (exibirBtnGaleria) {
            configList.add(WSTutorialConfiguracao.builder.view(btnGaleria).codigo(EWSTutorialControle.CLI_VISAO360_Imagem_btnGaleria).gravity(Gravity.LEFT | Gravity.TOP).style(Overlay.Style.Circle).build());
        }
        configList.add(WSTutorialConfiguracao.builder.view(btnCamera).codigo(EWSTutorialControle.CLI_VISAO360_Imagem_btnCamera).gravity(Gravity.LEFT | Gravity.TOP).style(Overlay.Style.Circle).build());

        return WSTutorial.build(EWSTutorialFuncionalidade.CLI_VISAO360, configList);
    }

    /**
     * With isSolicitarLegenda the caption comes from a dialog, and the callback runs only on OK.
     * Otherwise the callback receives an empty string at once. In both cases the changed flag is
     * set to true.
     */
    public void getLegendaImagens(final WsCallback<String> legendaCallBack) {

        if (isSolicitarLegenda) {

            final WsLinearLayout view = new WsLinearLayout(activity);
            final WsEditText txtDescricao = new WsEditText(activity);
            txtDescricao.setHint(AppMessages.get("standard.atendimentov3.imagens.legenda"));
            // The caption typed in the dialog is limited to 4000 characters.
            txtDescricao.setMaxLength(4000);
            view.addViewMatchWrap(txtDescricao);

            WsDialog.showCustomDialog(activity, "standard.atendimentov3.imagens.legenda", view, "button.ok", "button.cancelar", new DialogOnResultListener() {
                @Override
                public void onResultHandler(final EButtonResult result) throws Exception {
                    if (result == EButtonResult.OK) {
                        final String descricao = txtDescricao.getEditableText().toString();
                        legendaCallBack.onSuccess(descricao);
                    }
                }
            });

        } else {
            legendaCallBack.onSuccess("");
        }
        // This runs right after showCustomDialog is called, so it does not depend on which button
        // the user presses.
        setIsImagemAlterada(true);
    }

    /**
     * Lets a caller put back the capture path kept through getFileTempPath. A path already held in
     * mFile is not overwritten, and a null path is ignored.
     */
    public void createFileTempFromPath(String caminhoFile) {
        if (mFile == null && caminhoFile != null) {
            mFile = new File(caminhoFile);
        }
    }

    /**
     * Null when no capture file has been set.
     */
    public String getFileTempPath() {
        return mFile == null ? null : mFile.getPath();
    }

}
