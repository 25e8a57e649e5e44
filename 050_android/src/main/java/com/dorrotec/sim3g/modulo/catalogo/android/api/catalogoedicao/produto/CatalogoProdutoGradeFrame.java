/*
 * Builds and drives an Android screen that shows one catalogue product's images above or beside
 * its grade table. The constructor runs the base setup and then loads the activity's selected
 * product through atualizarProduto, which sets the toolbar titles, attaches the grade adapter to
 * the fixed-header table and fills the image pager. refreshGrade then picks which grade rows to
 * show: with the thumbnail strip visible, the grade linked to the current main image; otherwise
 * the whole grade. The toggle button and page changes in the tab strip call back into
 * refreshGrade, so these handlers share the pager adapter, thumbnail view and grade adapter with
 * the setup code.
 */
package com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoedicao.produto;

import android.content.res.Configuration;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsPagerAdapter;
import com.dorrotec.android.view.widget.WsTouchImageView;
import com.dorrotec.android.view.widget.WsViewPager;
import com.dorrotec.android.view.widget.tablefixheaders.WsTableFixHeaders;
import com.dorrotec.android.view.widget.tablefixheaders.adapters.TableAdapter;
import com.dorrotec.sim3g.modulo.catalogo.android.api.ACatalogoFrame;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoedicao.produto.adapter.CatalogoProdutoGradeAdapter;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoimagem.CatalogoImagemHorizontalView;
import com.dorrotec.sim3g.modulo.catalogo.android.api.customcomponents.CatalogoPagerSlidingTabStrip;
import com.dorrotec.sim3g.modulo.catalogo.android.api.utils.CatalogoUtils;
import com.dorrotec.sim3g.modulo.catalogo.api.listener.ICatalogoProdutoFacadeListener;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoGradeTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoImagemTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoProdutoTO;
import com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.facade.CatalogoFormatacao;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;

import java.util.ArrayList;
import java.util.List;

public class CatalogoProdutoGradeFrame extends ACatalogoFrame implements ICatalogoProdutoFacadeListener {

    private final CatalogoProdutoGradeActivity mActivity;
    private Toolbar toolbar;
    private WsLinearLayout layoutProdutoImagens;
    private WsTableFixHeaders wsTableFixHeaders;
    private CatalogoProdutoGradeAdapter mProdutoAdapter;
    private WsViewPager mViewPagerImagens;
    /**
     * Replaced with a new instance in atualizarProduto; onPageSelected reads this field when it
     * runs, so it sees the adapter whose page positions match the product's imagemList indexes.
     */
    private WsPagerAdapter wsPagerAdapter;
    private CatalogoPagerSlidingTabStrip tabsImagens;
    /**
     * Switches the thumbnail strip on and off; refreshGrade swaps its icon so it shows which of
     * the two grade modes is active.
     */
    private ImageButton btnTipoExibicao;
    /**
     * Last product passed to atualizarProduto; while it is still null, atualizarProduto builds the
     * image pages, and once set, later products reuse the existing pages.
     */
    private CatalogoProdutoTO itemSelecionado;
    private CatalogoImagemHorizontalView horizontalScrollView;
    private WsLinearLayout layoutGrade;

    /**
     * Loads the activity's selected product after super.init; atualizarProduto reads toolbar,
     * wsTableFixHeaders and mProdutoAdapter, so it must not run before the views are built.
     */
    public CatalogoProdutoGradeFrame(final CatalogoProdutoGradeActivity pActivity) {
        super();
        this.mActivity = pActivity;
        super.init(pActivity);
        atualizarProduto(pActivity.getProdutoSelecionadoTO());
    }

    /**
     * Stacks the app bar on top of the images-and-grade block and places that column in the
     * content view with weight 1.
     */
    @Override
    protected void initGUI() {
        this.layoutProdutoImagens = this.getLayoutProdutoImagens();
        WsLinearLayout layoutProduto = new WsLinearLayout(mActivity);
        layoutProduto.setOrientation(LinearLayout.VERTICAL);

        AppBarLayout appBarLayout = (AppBarLayout) WsAndroidViewUtil.getLayoutToolbar(
                mActivity,
                AppMessages.get("sistema.titulo") + " - " + AppMessages.get("pedido.consulta.pesquisa.titulo"),
                null);

        // The cast relies on the first child of the layout returned by getLayoutToolbar being the
        // Toolbar; atualizarProduto later writes the product title into it.
        this.toolbar = (Toolbar) appBarLayout.getChildAt(0);
        layoutProduto.addView(appBarLayout);
        layoutProduto.addView(layoutProdutoImagens);

        mContentView.addViewMatchMatch(layoutProduto, 1);

        // Reapplies the orientation rule each time the content view reports a configuration
        // change, so rotating the device relays out images and grade.
        mContentView.setOnConfigurationChanged(new WsLinearLayout.OnConfigurationChanged() {

            @Override
            public void execute(WsLinearLayout layout) {
                Configuration mConfig = WsAndroidViewConfiguration.getConfiguration();
                ajustarOrientacao(mConfig);
            }
        });

        // Background comes from the catalogue's formatting key for this catalogue id, with white
        // ("#FFFFFF") as the fallback colour.
        mContentView.setBackgroundColor(CatalogoUtils.getColor(CatalogoFormatacao.getCor(
                "catalogo.edicao.corfundo",
                this.mActivity.idCatalogo,
                "#FFFFFF"
        )));

        // Applied once here as well, so the first layout already matches the current orientation
        // without waiting for a change event.
        Configuration mConfig = WsAndroidViewConfiguration.getConfiguration();
        ajustarOrientacao(mConfig);
    }

    /**
     * Portrait stacks the content vertically and landscape places it side by side; the null check
     * covers calls made before getLayoutGrade has created the grade adapter.
     */
    @Override
    public void ajustarOrientacao(Configuration mConfig) {

        int vertical = LinearLayout.VERTICAL;

        if (!WsAndroidViewConfiguration.isRetrato()) {
            vertical = LinearLayout.HORIZONTAL;
        }
        this.mContentView.setOrientation(vertical);

        if (mProdutoAdapter != null) {
            this.mProdutoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Retorna o layout com as imagens e a grade do produto.
     *
     * @return WsLinearLayout
     */
    private WsLinearLayout getLayoutProdutoImagens() {

        WsLinearLayout layoutHeader = new WsLinearLayout(mActivity);
        layoutHeader.setPadding(5, 5, 5, 5);

        WsLinearLayout layImg = new WsLinearLayout(mActivity);
        layImg.setOrientation(LinearLayout.HORIZONTAL);

        WsLinearLayout layBtnSwitch = new WsLinearLayout(mActivity);

        // Created here but given its click handler in configureActions, and its icon only when
        // refreshGrade first runs.
        this.btnTipoExibicao = new ImageButton(mActivity);
        this.btnTipoExibicao.setBackgroundColor(Color.TRANSPARENT);

        layBtnSwitch.gravity(Gravity.RIGHT);
        layBtnSwitch.addViewWrapWrap(btnTipoExibicao, (float) 0.1);

        // Pager starts with an empty adapter and no header; atualizarProduto fills it with one
        // page per product image.
        this.wsPagerAdapter = new WsPagerAdapter();
        WsViewPager.Builder builder = new WsViewPager.Builder(mActivity);
        builder.adapter(this.wsPagerAdapter).mostrarCabecalho(false);
        this.mViewPagerImagens = builder.build();
        this.mViewPagerImagens.setBackgroundColor(Color.TRANSPARENT);

        layImg.addViewMatchMatch(mViewPagerImagens, (float) 0.1);
        layImg.addViewMatchMatch(layBtnSwitch, (float) 0.9);

        WsLinearLayout layoutImagemPrincipal = new WsLinearLayout(mActivity);
        layoutImagemPrincipal.setOrientation(LinearLayout.VERTICAL);

        layoutImagemPrincipal.addViewMatchMatch(layImg, (float) 0.2);

        // getLayoutGrade also assigns layoutGrade and creates mProdutoAdapter and
        // wsTableFixHeaders, so those fields exist once this line returns.
        this.layoutGrade = this.getLayoutGrade();
        layoutImagemPrincipal.addViewMatchMatch(this.layoutGrade, (float) 0.2);

        WsLinearLayout layoutMiniaturas = new WsLinearLayout(mActivity);
        layoutMiniaturas.setOrientation(LinearLayout.VERTICAL);
        layoutMiniaturas.setGravity(Gravity.CENTER_HORIZONTAL);

        // Tab strip starts with no divider; atualizarProduto binds it to the image pager, and
        // refreshGrade shows it only in thumbnail mode.
        this.tabsImagens = new CatalogoPagerSlidingTabStrip(mActivity);
        this.tabsImagens.setShowDivider(false);
        this.horizontalScrollView = new CatalogoImagemHorizontalView(mActivity, this.tabsImagens, false);

        layoutMiniaturas.addViewWrapWrap(this.horizontalScrollView);

        layoutImagemPrincipal.addViewMatchWrap(layoutMiniaturas);
        layoutImagemPrincipal.addViewMatchMatch(this.tabsImagens, (float) 0.35);

        layoutHeader.addViewMatchMatch(layoutImagemPrincipal);

        return layoutHeader;
    }

    /**
     * In thumbnail mode, finds the image whose id equals the strip's main image and asks the
     * activity for that image's product grade. For example, main image 42 with an entry (42,
     * idProdutoGrade 7) gives getGrade(7). If no image matches, idProdutoGrade stays null and the
     * call is the same as in the other mode.
     */
    private void refreshGrade() {
        CatalogoGradeTO[][] lista;
        if (this.horizontalScrollView.isVisivel()) {
            this.btnTipoExibicao.setImageResource(R2.drawable.ic_image_album_grey600_36dp);
            long selectedImageId = this.horizontalScrollView.getIdImagemPrincipal();
            Long idProdutoGrade = null;
            // Linear search over the product's images; the first match wins, so duplicate image
            // ids resolve to the earliest entry.
            for (CatalogoImagemTO ci : this.mActivity.getProdutoSelecionadoTO().getImagemList()) {
                if (ci.getIdImagem() == selectedImageId) {
                    idProdutoGrade = ci.getIdProdutoGrade();
                    break;
                }
            }
            lista = this.mActivity.getGrade(idProdutoGrade);
            this.tabsImagens.setVisibility(View.VISIBLE);
        } else {
            this.btnTipoExibicao.setImageResource(R2.drawable.ic_grid_grey600_36dp);
            lista = this.mActivity.getGrade(null);
            this.tabsImagens.setVisibility(View.GONE);
        }
        // Pushes the chosen rows into the adapter already attached to the table; atualizarProduto
        // attaches it before calling here.
        this.mProdutoAdapter.atualizarItens(lista);
    }

    @Override
    public void configureActions() {
        this.btnTipoExibicao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // When the activity does not allow colour-by-image display, only a validation
                // toast is shown and the mode stays as it was.
                if (CatalogoProdutoGradeFrame.this.mActivity.permiteExibirCoresImagem()) {
                    // Toggles before refreshing because refreshGrade reads the strip's visibility
                    // to pick the mode and icon.
                    CatalogoProdutoGradeFrame.this.horizontalScrollView.toogleVisibility();
                    CatalogoProdutoGradeFrame.this.refreshGrade();
                } else {
                    Toast.makeText(mActivity, AppMessages.get("msg.validacao.grade.imagem"), Toast.LENGTH_LONG).show();
                }
            }


        });

        this.tabsImagens.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Uses the selected page position both as the pager view index and as the index into
            // imagemList. This works because atualizarProduto added one page per image in list
            // order. The selected image becomes the strip's main image and is reloaded into that
            // page.
            @Override
            public void onPageSelected(int positionSelected) {
                final View view = CatalogoProdutoGradeFrame.this.wsPagerAdapter.getView(positionSelected);
                // Pages are always WsTouchImageView instances created in atualizarProduto, so the
                // cast holds for every position.
                final WsTouchImageView imagemPrincipal = (WsTouchImageView) view;
                final List<CatalogoImagemTO> imagemList = CatalogoProdutoGradeFrame.this.mActivity.getProdutoSelecionadoTO().getImagemList();
                final CatalogoImagemTO ciTO = imagemList.get(positionSelected);
                final long idImagemPadrao = ciTO.getIdImagem();
                CatalogoProdutoGradeFrame.this.horizontalScrollView.setImagemPrincipal(imagemPrincipal, idImagemPadrao, false);
                CatalogoProdutoGradeFrame.this.horizontalScrollView.setImagemList(imagemList);
                CatalogoUtils.loadImage(CatalogoProdutoGradeFrame.this.mActivity, false, idImagemPadrao, imagemPrincipal, false);
                // Only thumbnail mode ties the grade to the image; in the other mode the full
                // grade already shown stays valid.
                if (CatalogoProdutoGradeFrame.this.horizontalScrollView.isVisivel()) {
                    refreshGrade();
                }
            }

        });

    }

    /**
     * Posts the update to the UI thread, so it can be called from any thread; a null product is
     * ignored and leaves the screen unchanged.
     */
    public void atualizarProduto(final CatalogoProdutoTO to) {
        this.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (to != null) {
                    String title = CatalogoUtils.getTitulo(to.getDescricao(), to.getCodigo());
                    // With a set title on the activity, that title goes on top and the product
                    // title becomes the subtitle; otherwise the product title alone is used.
                    if (CatalogoProdutoGradeFrame.this.mActivity.conjuntoTitulo == null) {
                        CatalogoProdutoGradeFrame.this.toolbar.setTitle(title);
                    } else {
                        CatalogoProdutoGradeFrame.this.toolbar.setTitle(CatalogoProdutoGradeFrame.this.mActivity.conjuntoTitulo);
                        CatalogoProdutoGradeFrame.this.toolbar.setSubtitle(title);
                    }

                    CatalogoGradeTO[][] grades = to.getGrades();

                    // Adapter flags and initial rows are set only when the table has no adapter
                    // yet; later products keep the first product's fracionado and stock flags, and
                    // their rows come from refreshGrade below.
                    TableAdapter ta = CatalogoProdutoGradeFrame.this.wsTableFixHeaders.getAdapter();
                    if (ta == null) {
                        CatalogoProdutoGradeFrame.this.mProdutoAdapter.fracionado(to.fracionado());
                        CatalogoProdutoGradeFrame.this.mProdutoAdapter.utilizaEstoque(CatalogoProdutoGradeFrame.this.mActivity.utilizaEstoque());
                        CatalogoProdutoGradeFrame.this.mProdutoAdapter.atualizarItens(grades);
                        CatalogoProdutoGradeFrame.this.wsTableFixHeaders.setAdapter(CatalogoProdutoGradeFrame.this.mProdutoAdapter);
                    }

                    // Images are built only for the first product shown. An empty image list adds
                    // no pages and never sets a main image on the strip.
                    if (CatalogoProdutoGradeFrame.this.itemSelecionado == null) {
                        List<CatalogoImagemTO> imagemList = to.getImagemList();
                        int size = imagemList.size();
                        CatalogoProdutoGradeFrame.this.wsPagerAdapter = new WsPagerAdapter();
                        for (int idPagina = 0; idPagina < size; idPagina++) {
                            WsTouchImageView imagemPrincipal = new WsTouchImageView(mActivity);
                            imagemPrincipal.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            CatalogoImagemTO ciTO = imagemList.get(idPagina);
                            final long idImagemPadrao = ciTO.getIdImagem();

                            // The strip's main image is the product's default image id, which need
                            // not be the id of page 0.
                            if (idPagina == 0) {
                                CatalogoProdutoGradeFrame.this.horizontalScrollView.setImagemPrincipal(imagemPrincipal, to.getIdImagemPadrao(), false);
                            }
                            CatalogoProdutoGradeFrame.this.horizontalScrollView.setImagemList(imagemList);

                            CatalogoUtils.loadImage(CatalogoProdutoGradeFrame.this.mActivity, false, idImagemPadrao, imagemPrincipal, false);
                            // The view id equals the page index, matching the position that
                            // onPageSelected later receives.
                            imagemPrincipal.setId(idPagina);
                            CatalogoProdutoGradeFrame.this.wsPagerAdapter.addView(idPagina, imagemPrincipal);
                        }
                        // Attached after all pages are added; binding the tab strip to this pager
                        // is what lets page selection reach the listener set in configureActions.
                        CatalogoProdutoGradeFrame.this.mViewPagerImagens.setAdapter(CatalogoProdutoGradeFrame.this.wsPagerAdapter);
                        CatalogoProdutoGradeFrame.this.tabsImagens.setViewPager(CatalogoProdutoGradeFrame.this.mViewPagerImagens);
                        CatalogoProdutoGradeFrame.this.tabsImagens.setShowDivider(false);
                        CatalogoProdutoGradeFrame.this.tabsImagens.setIndicatorColor(Color.TRANSPARENT);

                    }
                    // Stored before refreshing so a later call skips rebuilding the images;
                    // refreshGrade then fills the grade for the current mode.
                    CatalogoProdutoGradeFrame.this.itemSelecionado = to;
                    refreshGrade();
                }
            }
        });
    }

    /**
     * Creates the grade adapter without attaching it; atualizarProduto attaches it once it has
     * rows for the first product.
     */
    private WsLinearLayout getLayoutGrade() {
        layoutGrade = new WsLinearLayout(mActivity);
        layoutGrade.setPadding(10, 10, 10, 10);
        layoutGrade.setOrientation(LinearLayout.VERTICAL);

        WsLinearLayout layoutTableFixHeader = new WsLinearLayout(mActivity);
        layoutTableFixHeader.setOrientation(LinearLayout.VERTICAL);
        layoutTableFixHeader.setPadding(10, 10, 10, 10);

        this.mProdutoAdapter = new CatalogoProdutoGradeAdapter(mActivity);
        this.wsTableFixHeaders = new WsTableFixHeaders(mActivity);
        // Lets the table take focus before its child cells do.
        this.wsTableFixHeaders.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        layoutTableFixHeader.addViewMatchMatch(this.wsTableFixHeaders);
        this.layoutGrade.addViewMatchMatch(layoutTableFixHeader, 1);
        return layoutGrade;
    }

    /**
     * Copies the activity's tutorial settings into a list and builds the catalogue tutorial
     * (CDP_CATALOGO) from them.
     */
    public TutorialTO getTutorialTO() {
        List<WSTutorialConfiguracao> configList = new ArrayList<>(mActivity.configMap.values());
        return WSTutorial.build(EWSTutorialFuncionalidade.CDP_CATALOGO, configList);
    }

}
