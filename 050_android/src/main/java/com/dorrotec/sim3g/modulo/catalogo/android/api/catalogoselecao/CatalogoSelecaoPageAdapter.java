/*
 * Builds the pages of a pager that shows catalog covers, one page per catalog in the given list.
 * Each page is either a full layout (cover image plus title, HTML description, publication and
 * expiry dates and an optional making-of video button) or an image-only fullscreen cover with a
 * close icon, chosen by the onlyImages flag. The container's children are kept aligned with page
 * indices: gaps and destroyed pages are filled with empty placeholder layouts, which
 * instantiateItem later swaps for real content. Layout weights and orientation follow the current
 * screen orientation and are reapplied through configuration-change callbacks.
 */
package com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoselecao;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsPagerAdapter;
import com.dorrotec.android.view.widget.WsTouchImageView;
import com.dorrotec.sim3g.modulo.catalogo.android.api.CatalogoConfiguracaoTO;
import com.dorrotec.sim3g.modulo.catalogo.android.api.customcomponents.WsCatalogoLabel;
import com.dorrotec.sim3g.modulo.catalogo.android.api.utils.CatalogoUtils;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ECatalogoChave;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoTO;
import com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.facade.CatalogoFormatacao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;

import java.util.List;

/**
 * Views are built and inserted by instantiateItem, so child index N of the container is meant to
 * hold page N.
 */
public class CatalogoSelecaoPageAdapter extends WsPagerAdapter {
    protected final CatalogoSelecaoActivity activity;

    protected final List<CatalogoTO> catalogos;

    /**
     * Marks empty placeholder layouts so instantiateItem can tell a slot still to be filled from a
     * built page.
     */
    protected static final int ID_BLANK_LAYOUT = 32;

    /**
     * Id given to the cover image in both page styles; destroyItem finds the image through it to
     * release its bitmap.
     */
    protected static final int ID_IMG = 64;

    /**
     * Id set on the information column of the full layout.
     */
    protected static final int ID_LAYOUT = 128;

    /**
     * The constructor always assigns this, so the configuration value read here is replaced by the
     * caller's argument.
     */
    protected boolean onlyImages = CatalogoConfiguracaoTO.isCapaFullscreen();

    @Override
    public View getView(int position) {
        return null;
    }

    /**
     * The onlyImages argument picks the page style used for every page built afterwards, until
     * setOnlyImages or the close icon changes it.
     */
    public CatalogoSelecaoPageAdapter(List<CatalogoTO> catalogos, CatalogoSelecaoActivity activity, boolean onlyImages){
        super();
        this.catalogos = catalogos;
        this.activity = activity;
        this.onlyImages = onlyImages;
    }

    /**
     * One page per catalog; an empty list gives a pager with no pages.
     */
    public int getCount() {
        return catalogos.size();
    }

    /**
     * Pads the container up to the requested index, then reuses the existing child at that index
     * unless it is a placeholder. A real page is built only when the slot is empty or holds a
     * placeholder, and it is inserted at the same index so indices stay aligned. On any failure
     * the error is handled and a placeholder is returned instead; that placeholder is not added to
     * the container.
     */
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        try {
            preenchePosicoesVazias(container, position);

            view = container.getChildAt(position);
            final CatalogoTO catalogo = catalogos.get(position);
            // se o layout estiver em branco, removo para preencher corretamente em baixo com dados nessa posicao
            if (view != null && view.getId() == ID_BLANK_LAYOUT) {
                container.removeViewAt(position);
                view = null;
            }

            if (view == null) {
                if(onlyImages){
                    view = createOnlyImage(catalogo);
                }else{
                    view = create(catalogo);
                }

                container.addView(view, position);
            }
        } catch (Throwable t) {
            AndroidExceptionHandler.handle(t);
            view = createBlankLayout();
        }
        return view;
    }

    /**
     * Adds placeholders until the child count reaches the requested position, so addView at that
     * index has no gap before it. Example: with no children and position 2, index 0 and then index
     * 1 each get a placeholder; the count becomes 2 and the loop stops, leaving index 2 free for
     * the page. Indices that already hold a child are skipped, and the count is read again after
     * each step.
     */
    private void preenchePosicoesVazias(ViewGroup container, int position){
        int count = container.getChildCount();
        int i = 0;
        while (count < position) {
            View view = container.getChildAt(i);
            if (view == null) {
                container.addView(createBlankLayout(), i);
            }
            i++;
            count = container.getChildCount();
        }
    }

    private LinearLayout createBlankLayout() {
        LinearLayout layoutEmBranco = new LinearLayout(activity);
        layoutEmBranco.setId(ID_BLANK_LAYOUT);
        return layoutEmBranco;
    }

    /**
     * Swaps the page for a placeholder instead of only removing it, so the pages after it keep
     * their indices. It then clears the cover bitmap held by the destroyed view and asks for
     * garbage collection so the decoded image memory can be reclaimed. Errors are passed to the
     * exception handler and not rethrown.
     */
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            container.removeViewAt(position);
            container.addView(createBlankLayout(), position);
            View view = (View) object;
            WsTouchImageView imagemTela = (WsTouchImageView)view.findViewById(ID_IMG);
            imagemTela.setImageBitmap(null);
            System.gc();
        } catch (Throwable t) {
            AndroidExceptionHandler.handle(t);
        }
    }

    /**
     * Affects only pages built after the call; pages already in the container keep their style.
     */
    public void setOnlyImages(boolean onlyImages){
        this.onlyImages = onlyImages;
    }

    public boolean isOnlyImages(){
        return this.onlyImages;
    }

    /**
     * Builds the full page. The root has a weight sum of 10, split between the image area and the
     * information column by setImagemLayoutParams and setInformacoesLayoutParams, so the two
     * always add up to 10. Example: vertical orientation gives 3 and 7, horizontal gives 6 and 4.
     */
    public View create(final CatalogoTO catalogo) {
        WsLinearLayout layoutPrincipal = new WsLinearLayout(activity);
        layoutPrincipal.setLayoutParams(WsParamsUtils.MATCH_MATCH);
        layoutPrincipal.setWeightSum(10);
        layoutPrincipal.setBackgroundColor(CatalogoUtils.getColor(CatalogoFormatacao.getCor(ECatalogoChave.CATALOGO_LISTAGEM_CORFUNDO.getChave(), null,
                "#FFFFFF")));
        layoutPrincipal.setOrientation(CatalogoUtils.getCurrentOrientation());
        // Keeps the root orientation in step with the device orientation after rotation.
        layoutPrincipal.setOnConfigurationChanged(new WsLinearLayout.OnConfigurationChanged() {
            @Override
            public void execute(WsLinearLayout wsLinearLayout) {
                wsLinearLayout.setOrientation(CatalogoUtils.getCurrentOrientation());
            }
        });
        {
            WsLinearLayout layoutImagem = new WsLinearLayout(activity);
            layoutImagem.setPadding(15, 15, 15, 15);
            // Recomputes the image area weight after a configuration change, because its share
            // differs between orientations.
            layoutImagem.setOnConfigurationChanged(new WsLinearLayout.OnConfigurationChanged() {
                @Override
                public void execute(WsLinearLayout wsLinearLayout) {
                    setImagemLayoutParams(wsLinearLayout);
                }
            });
            {
                WsTouchImageView imgCapaCatalogo = new WsTouchImageView(activity);
                imgCapaCatalogo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                imgCapaCatalogo.setAdjustViewBounds(true);
                imgCapaCatalogo.setId(ID_IMG);

                byte[] byteImagem = catalogo.getImagem();
                if (byteImagem != null && byteImagem.length > 0) {
                	// With a sample size of 1 and bounds-only decoding switched off again, the
                	// image is decoded at full resolution in ARGB_8888, which takes four bytes per
                	// pixel.
                	BitmapFactory.Options options = new BitmapFactory.Options();
                	options.inSampleSize = 1;
                	options.inJustDecodeBounds = true;
                	options.inJustDecodeBounds = false;
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    Bitmap bitmap = BitmapFactory.decodeByteArray(byteImagem, 0, byteImagem.length, options);
                    imgCapaCatalogo.setImageBitmap(bitmap);
                } else {
                    // A null or zero-length image array shows the default no-image drawable
                    // instead.
                    imgCapaCatalogo.setImageResource(R2.drawable.catalogo_produto_sem_imagem);
                }

                imgCapaCatalogo.setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(View v) {
                        // Tapping the cover opens the catalog screen for this catalog, passing the
                        // order id the activity currently holds.
                        activity.abrirTelaCatalogo(catalogo.getIdCatalogo(), activity.getIdPedido());
                    }
                });

                layoutImagem.addViewMatchMatch(imgCapaCatalogo);
            }
            layoutPrincipal.addViewMatchMatch(layoutImagem,1);
            // Must run after the view is added to the parent, because the helper casts the layout
            // params that the add call gives it and only changes their weight.
            setImagemLayoutParams(layoutImagem);

        }
        {
            WsLinearLayout linhaInformacoes = new WsLinearLayout(activity);
            linhaInformacoes.setPadding(15, 15, 15, 15);
            linhaInformacoes.setOrientation(LinearLayout.VERTICAL);
            linhaInformacoes.setBackgroundColor(Color.TRANSPARENT);
            linhaInformacoes.setId(ID_LAYOUT);
            linhaInformacoes.setOnConfigurationChanged(new WsLinearLayout.OnConfigurationChanged() {
                @Override
                public void execute(WsLinearLayout wsLinearLayout) {
                    setInformacoesLayoutParams(wsLinearLayout);
                }
            });

            {// informacoes
                WsLinearLayout linhaTitulo = new WsLinearLayout(activity);
                linhaTitulo.setGravity(Gravity.CENTER_HORIZONTAL);
                linhaTitulo.setPadding(0, 0, 0, 10);
                linhaTitulo.setBackgroundColor(Color.TRANSPARENT);
                int tamanho = CatalogoConfiguracaoTO.tamanhoFonte();
                // The title label is built per catalog and field name, with the configured font
                // size as its default.
                WsCatalogoLabel lblTitulo = new WsCatalogoLabel.Builder(activity).idCatalogo(catalogo.getIdCatalogo()).tela("listagem").nomeCampo("titulo").defaultSize(tamanho).build();
                lblTitulo.setGravity(Gravity.CENTER_HORIZONTAL);
                lblTitulo.setText(catalogo.getTitulo());
                linhaTitulo.addViewMatchWrap(lblTitulo);
                linhaInformacoes.addViewMatchWrap(linhaTitulo, 0);

                //descricao
                WebView wvDescricao = new WebView(activity);
                WebSettings webSettings = wvDescricao.getSettings();
                // JavaScript is required because the description HTML defines the style functions
                // that loadWebView calls once the page has loaded.
                webSettings.setJavaScriptEnabled(true);
                wvDescricao.setBackgroundColor(Color.TRANSPARENT);
                // A null description is replaced with an empty string so the HTML does not contain
                // the text null.
                loadWebView(wvDescricao, catalogo.getIdCatalogo(), (catalogo.getDescricao() != null ? catalogo.getDescricao() : ""));
                linhaInformacoes.addViewMatchMatch(wvDescricao, 3);

                {
                    WsLinearLayout linha = new WsLinearLayout(activity);
                    linha.setBackgroundColor(Color.TRANSPARENT);
                    linha.setPadding(15, 15, 0, 0);
                    linha.setGravity(Gravity.CENTER_VERTICAL);
                    {
                        //REGION TextViews

                        WsLinearLayout colunaUm = new WsLinearLayout(activity);
                        colunaUm.setOrientation(LinearLayout.VERTICAL);
                        colunaUm.setBackgroundColor(Color.TRANSPARENT);
                        {
                            //REGION Data Publicação

                            WsCatalogoLabel lblDataPublicacao = new WsCatalogoLabel.Builder(activity).idCatalogo(catalogo.getIdCatalogo()).tela("listagem").nomeCampo("vigencia").defaultSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO).build();
                            // Formats the publication date through the message key, so its wording
                            // comes from the application messages.
                            lblDataPublicacao.setText(AppMessages.get("standard.catalogo.listagem.data.publicacao",
                                    new Object[]{DateUtil.dateToString(catalogo.getPublicacao())}));

                            colunaUm.addViewMatchWrap(lblDataPublicacao);
                            //Data Publicação END
                            //REGION Expira Em

                            WsCatalogoLabel lblExpiraEm = new WsCatalogoLabel.Builder(activity).idCatalogo(catalogo.getIdCatalogo()).tela("listagem").nomeCampo("vigencia").defaultSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO).build();
                            lblExpiraEm.setText(AppMessages.get("standard.catalogo.listagem.data.expiracao",
                                    new Object[]{DateUtil.dateToString(catalogo.getExpiraEm())}));

                            colunaUm.addViewMatchWrap(lblExpiraEm);
                            //Expira Em END
                            //REGION TextViews END
                        }
                        linha.addViewMatchWrap(colunaUm, 1);

                        //REGION Button
                        final String urlMakingOf;
                        // Hidden by default; it becomes visible only when the catalog has a
                        // non-blank making-of URL.
                        WsButton btnMakingOf = (WsButton) activity.getLayoutInflater().inflate(R2.layout.button_outros, null);
                        btnMakingOf.setText("standard.catalogo.listagem.making.of");
                        btnMakingOf.setVisibility(View.GONE);
                        btnMakingOf.setTypeface(null,Typeface.NORMAL);
                        btnMakingOf.setTextSize(TypedValue.COMPLEX_UNIT_PX,WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);

                        btnMakingOf.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_youtube_white_36dp, 0, 0, 0);


                        // The value is kept in a final local so the click listener below can pass
                        // it to the video player.
                        urlMakingOf = catalogo.getUrlMakingOf();
                        if (urlMakingOf != null && urlMakingOf.trim().length() > 0) {
                            btnMakingOf.setVisibility(View.VISIBLE);
                            btnMakingOf.setOnClickListener(new OnClickListener() {
                                public void onClickHandler(View v) throws Exception {
                                    activity.reproduzirVideo(urlMakingOf);
                                }
                            });
                        } else {
                            btnMakingOf.setVisibility(View.GONE);
                        }
                        linha.addViewWrapWrap(btnMakingOf, 0);
                    }
                    linhaInformacoes.addViewMatchWrap(linha, 0);
                }
            }
            layoutPrincipal.addViewMatchMatch(linhaInformacoes, 1);
            // Applied after adding, for the same reason as setImagemLayoutParams above.
            setInformacoesLayoutParams(linhaInformacoes);
        }
        return layoutPrincipal;
    }

    /**
     * Builds the fullscreen cover page: the image is stretched to fill its area with FIT_XY and a
     * close icon is placed at the top right over it. Tapping the image opens the catalog, as on
     * the full page.
     */
    public View createOnlyImage(final CatalogoTO catalogo){
        WsLinearLayout layout = new WsLinearLayout(activity);
        layout.setLayoutParams(WsParamsUtils.MATCH_MATCH);
        layout.setWeightSum(10);
        layout.setBackgroundColor(CatalogoUtils.getColor(CatalogoFormatacao.getCor(ECatalogoChave.CATALOGO_LISTAGEM_CORFUNDO.getChave(), null,
                "#FFFFFF")));
        layout.setOrientation(CatalogoUtils.getCurrentOrientation());
        layout.setOnConfigurationChanged(new WsLinearLayout.OnConfigurationChanged() {
            @Override
            public void execute(WsLinearLayout wsLinearLayout) {
                wsLinearLayout.setOrientation(CatalogoUtils.getCurrentOrientation());
            }
        });

        RelativeLayout layoutImagem = new RelativeLayout(activity);
        layoutImagem.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
        {

            WsTouchImageView imgCapaCatalogo = new WsTouchImageView(activity);
            imgCapaCatalogo.setScaleType(ImageView.ScaleType.FIT_XY);
            imgCapaCatalogo.setAdjustViewBounds(true);
            imgCapaCatalogo.setId(ID_IMG);

            byte[] byteImagem = catalogo.getImagem();
            if (byteImagem != null && byteImagem.length > 0) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                options.inJustDecodeBounds = true;
                options.inJustDecodeBounds = false;
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                Bitmap bitmap = BitmapFactory.decodeByteArray(byteImagem, 0, byteImagem.length, options);
                imgCapaCatalogo.setImageBitmap(bitmap);
            } else {
                imgCapaCatalogo.setImageResource(R2.drawable.catalogo_produto_sem_imagem);
            }

            imgCapaCatalogo.setOnClickListener(new android.view.View.OnClickListener() {
                public void onClick(View v) {
                    activity.abrirTelaCatalogo(catalogo.getIdCatalogo(), activity.getIdPedido());
                }
            });

            WsTouchImageView imgFechar = new WsTouchImageView(activity);
            imgFechar.setAdjustViewBounds(true);
            imgFechar.setId(456);
            imgFechar.setImageResource(R2.drawable.ic_mono_fechar_dp24);

            // Closing fullscreen tells the frame to leave cover fullscreen mode, switches this
            // adapter to full pages and tells the pager the data changed so it can refresh.
            imgFechar.setOnClickListener(new OnClickListener() {
                public void onClickHandler(View v) throws Exception {
                    ((CatalogoSelecaoFrame)activity.tela).capaFullscreen(false);
                    onlyImages = false;
                    notifyDataSetChanged();
                }
            });

            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            // Converts 36 dp to pixels for the current display density. Example: at density 2.0
            // this gives 72 pixels, making the close icon 72 by 72 pixels.
            int dpi_36 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,  36, dm);

            LinearLayout ll = new LinearLayout(activity);
            // Right gravity in the row is what places the close icon at the right edge.
            ll.setGravity(Gravity.RIGHT);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dpi_36, dpi_36);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            imgFechar.setLayoutParams(params);
            ll.addView(imgFechar);

            // The image is added first and the icon row second, so the row with the icon is drawn
            // on top of the image.
            layoutImagem.addView(imgCapaCatalogo,  WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
            layoutImagem.addView(ll,  WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
            layout.addViewMatchMatch(layoutImagem);
            imgFechar.bringToFront();
        }
        return layout;
    }

    /**
     * Runs on the UI thread because WebView methods must be called there. The description styling
     * comes from the global text color and font size, or, when restaurarPadroes is set, from
     * per-catalog color, size and formatting values; otherwise the formatting code is 0, which
     * applies no bold or italic.
     */
    private void loadWebView(final WebView wvDescricao, final long idCatalogo, final String descricao) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                String hexCor;
                int tipoFormatacao;
                int tamanhoFonte = CatalogoConfiguracaoTO.tamanhoFonte();
                // Strips the alpha byte from the ARGB color to get an RGB hex string. Example:
                // 0xFF336699 becomes ff336699, and dropping its first two characters leaves
                // 336699.
                String value = Integer.toHexString(CatalogoConfiguracaoTO.corTexto());
                hexCor = (value.length() > 2 ? value.substring(2) : value);

                if (CatalogoConfiguracaoTO.restaurarPadroes()) {
                    hexCor = CatalogoUtils.getRGB(CatalogoFormatacao.getCor(ECatalogoChave.CATALOGO_LISTAGEM_DESCRICAO.getChave(), idCatalogo, "000000"));
                    tamanhoFonte = CatalogoFormatacao.getTamanho(ECatalogoChave.CATALOGO_LISTAGEM_DESCRICAO.getChave(), idCatalogo, tamanhoFonte);
                    tipoFormatacao = CatalogoFormatacao.getFormatacao(ECatalogoChave.CATALOGO_LISTAGEM_DESCRICAO.toString(), idCatalogo, 0);
                } else {
                    tipoFormatacao = 0;
                }

                // The page defines alterarCor, alterarTamanhoFonte and alterarFormatacao, which
                // style the description div; formatting code 1 is bold, 2 italic and 3 both. The
                // description text is inserted as raw HTML inside that div, and the text color is
                // also set inline on the body.
                String webViewCode = "<html> <head> <script type='text/javascript'> var BASE_DIR = 'webapp'; </script> <script charset='UTF-8' type='text/javascript' src='webapp/javascript/sim3g/jquery-1.7.2.min.js'> </script> <script charset='UTF-8' type='text/javascript' src='webapp/javascript/sim3g/jquery-ui-1.8.12.min.js'> </script> <script type='text/javascript' src='http://code.jquery.com/jquery-1.6.min.js'></script> <script type='text/javascript'> var cor = '" + hexCor + "';  var tamanhoFonte = " + tamanhoFonte + ";function alterarCor(cor){ $('#div').css('color', cor); }; function alterarTamanhoFonte(tamanhoFonte){ $('#div').css('font-size', tamanhoFonte+'px'); };  function alterarFormatacao(formatacao){if(formatacao == 1){$('#div').css('font-weight', 'bold');}else if(formatacao == 2){$('#div').css('font-style', 'italic');}else if(formatacao == 3){$('#div').css('font-weight', 'bold');$('#div').css('font-style', 'italic');}}</script>  </head> <body style='text-align:justify; color:" + hexCor + ";'><div id='div'>" + descricao + " </div></body> </html> ";
                // With a null base URL, the relative script paths in the page are not resolved
                // against the application assets.
                wvDescricao.loadDataWithBaseURL(null, webViewCode, "text/html", "utf-8", null);

                atualizarWebView(wvDescricao, hexCor, tamanhoFonte, tipoFormatacao);
            }

            // The functions exist only once the page has loaded, so they are called from
            // onPageFinished and not straight after the load. The load runs asynchronously, so the
            // client set here in the same UI-thread task still receives the finished callback.
            private void atualizarWebView(final WebView wvDescricao, final String rgbCor, final int tamanho, final int formatacao) {
                wvDescricao.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        wvDescricao.loadUrl("javascript:alterarCor('#" + rgbCor + "');");
                        wvDescricao.loadUrl("javascript:alterarTamanhoFonte(" + tamanho + ");");
                        wvDescricao.loadUrl("javascript:alterarFormatacao(" + formatacao + ")");
                    }
                });
            }
        });
    }

    /**
     * Gives the image area 3 of the 10 weight units in vertical orientation and 6 in horizontal.
     * It requires the view to already have LinearLayout params.
     */
    private void setImagemLayoutParams(WsLinearLayout wsLinearLayout) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) wsLinearLayout.getLayoutParams();
        if (CatalogoUtils.getCurrentOrientation() == LinearLayout.VERTICAL) {
            layoutParams.weight = 3f;
        } else {
            layoutParams.weight = 6f;
        }
        wsLinearLayout.setLayoutParams(layoutParams);
    }

    /**
     * Gives the information column the remaining share, 7 in vertical and 4 in horizontal, so that
     * together with the image area the weights sum to the root's 10.
     */
    private void setInformacoesLayoutParams(WsLinearLayout wsLinearLayout) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) wsLinearLayout.getLayoutParams();
        if (CatalogoUtils.getCurrentOrientation() == LinearLayout.VERTICAL) {
            layoutParams.weight = 7F;
        } else {
            layoutParams.weight = 4F;
        }
        wsLinearLayout.setLayoutParams(layoutParams);
    }
}
