/*
 * Shows a list of price-survey products in a RecyclerView. Each row is built in code with an
 * image, name, code, unit, delete button, price and stock editors, a notes field, and one
 * price/stock block per competitor product. The constructor reads decimal-place parameters and
 * converts dp sizes once. onCreateViewHolder builds the row view tree with fixed ids that the
 * holder looks up, and onBindViewHolder fills it and rebuilds the price/stock blocks on each bind.
 * Every editor keeps its PesquisaPrecoProdutoTO as its view tag and writes edits straight into
 * that object, so the list returned by getRegistros carries the user's changes. isEditable decides
 * whether listeners are wired or the controls are hidden and disabled.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.dorrotec.R2;
import com.dorrotec.android.util.ImageUtils;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.listener.TecladoOnValueChangedListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsImageButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.PesquisaPrecoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.PesquisaPrecoProdutoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;

import java.math.BigDecimal;
import java.util.List;

public class PesquisaPrecoProdutoListViewAdapter extends RecyclerView.Adapter<PesquisaPrecoProdutoListViewAdapter.PesquisaPrecoViewHolder> {
    final String defaultColor = "#ffffff";

    public static final int EDIT = 1;
    public static final int CREATE = 2;

    /**
     * Screen metrics used by the constructor to turn dp sizes into pixels.
     */
    private DisplayMetrics dm;
    final String greenColor = "#00796B";
    /**
     * Text color that Color.parseColor applies to the price and stock editors in getLayoutAcoes.
     */
    final String grayColor = "#00796B";

    private PesquisaPrecoActivity activity;
    private List<PesquisaPrecoProdutoTO> list;
    private boolean isEditable;
    /**
     * Pixel equivalents of 32, 16, 8 and 4 dp for this screen, computed once in the constructor
     * and reused as paddings. On a density of 2.0, dpi_16 is 32 px.
     */
    private int dpi_32;
    private int dpi_16;
    private int dpi_8;
    private int dpi_4;
    /**
     * Decimal places for the numeric editors. Both start at 2 and are replaced in the constructor
     * by parameters when the lookup works. The stock editor uses one or the other depending on a
     * parameter.
     */
    public int monetario = 2;
    public int quantidade = 2;

    /**
     * The context must be a PesquisaPrecoActivity, because the cast fails otherwise and the
     * activity is later called to remove items. The list reference is stored, not copied, so add
     * and remove change the caller's list.
     */
    public PesquisaPrecoProdutoListViewAdapter(Context context, List<PesquisaPrecoProdutoTO> list, boolean isEditable) {
        activity = (PesquisaPrecoActivity) context;
        this.list = list;
        this.isEditable = isEditable;
        try {
            IGetParam getParam = ServiceManager.get(IGetParam.class);
            // Each getInt falls back to the DecimalUtils constant when the parameter is absent. If
            // the service lookup throws WSException, the error is logged and the fields keep
            // whatever values were set before the failure.
            monetario  = getParam.getInt("QTD_CASAS_DECIMAIS_MONETARIO", DecimalUtils.NUM_CASAS_DECIMAIS_MONETARIO);
            quantidade = getParam.getInt("QTD_CASAS_DECIMAIS_QUANTIDADE", DecimalUtils.NUM_CASAS_DECIMAIS_QUANTIDADE);
        } catch (WSException e) {
            Log.getLogger(getClass()).error("Erro ao recuperar parametro.", e);
        }

        dm = activity.getResources().getDisplayMetrics();
        // applyDimension multiplies by the screen density and the int cast truncates. 32 dp at
        // density 1.5 gives 48.0, stored as 48.
        dpi_32 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, dm);
        dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
        dpi_8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);
        dpi_4 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, dm);
    }

    @Override
    public PesquisaPrecoProdutoListViewAdapter.PesquisaPrecoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same code-built layout, so viewType plays no part.
        View view = getLayout();
        // The holder finds its views through the ids that getLayout assigned.
        PesquisaPrecoViewHolder holder = new PesquisaPrecoViewHolder(activity, view);
        return holder;
    }

    @Override
    public void onBindViewHolder(PesquisaPrecoViewHolder holder, int position) {
        // Binding reuses views from earlier rows, so every field below is set or cleared here.
        // Otherwise values from the previous item would show.
        final PesquisaPrecoProdutoTO item = list.get(position);
        final List<PesquisaPrecoProdutoTO> lista = item.getProdutosConcorrentes();
        final byte[] imagem = item.getImagemProduto();
        // A null or empty byte array shows the placeholder drawable instead of an image.
        if (imagem != null && imagem.length != 0) {

            final BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes once to learn the full width and height. ImageUtils.calculateInSampleSize
            // then gets those sizes with a 100 by 100 target, and the second decode uses the
            // sample size it returns.
            Bitmap originalImage = BitmapFactory.decodeByteArray(imagem, 0, imagem.length);
            options.outHeight = originalImage.getHeight();
            options.outWidth = originalImage.getWidth();
            options.inSampleSize = ImageUtils.calculateInSampleSize(options, 100, 100);
            holder.imgProd.setImageBitmap(BitmapFactory.decodeByteArray(imagem, 0, imagem.length, options));
            // Clears the placeholder background that a recycled row without an image may still
            // have.
            holder.imgProd.setBackgroundResource(0);
        } else {
            // Clears the bitmap left by a recycled row that had an image.
            holder.imgProd.setImageBitmap(null);
            holder.imgProd.setBackgroundResource(R2.drawable.ic_gray_imagem_placeholder_dp100);
        }
        holder.lblCodigo.setText(item.getCodigo());
        holder.lblProduto.setText(item.getNomeProduto());
        holder.lblUnidade.setText(item.getUnidade());

        // The tag is set before setText on purpose. A watcher still attached from an earlier bind
        // then writes this item's own notes back into this item, not into the previous one.
        holder.txtObservacoes.setTag(item);
        holder.txtObservacoes.setText(item.getObservacoes());
        // Both containers are emptied because a recycled row still holds the blocks of the item it
        // showed before. New price/stock views with fresh listeners are then built for this item
        // and its competitors.
        holder.layoutFilhos.removeAllViews();
        holder.layoutProduto.removeAllViews();
        holder.layoutProduto.addViewMatchWrap(getLayoutAcoes(item.getValor(), item.getEstoque(), item));
        holder.layoutFilhos.addViewMatchWrap(getViewButtons(lista, holder));

        // When editable, the delete button gets the item as its tag and the notes watcher is
        // attached. When not, the delete button is hidden, notes are disabled, and watchers are
        // removed so that setText on recycled rows writes nothing back.
        if (isEditable) {
            holder.btnRemover.setTag(item);
            configureBtnExcluir(holder.btnRemover);
            configureTxtObservacoes(holder.txtObservacoes);

        } else {
            holder.btnRemover.setVisibility(View.GONE);
            holder.txtObservacoes.setEnabled(false);
            removeTextWatchers(holder.txtObservacoes);
        }

    }

    /**
     * Remove os TextWatchers associados ao text.
     * @param txtObservacoes - {@link WsEditText} com os TextWatchers
     */
    private void removeTextWatchers(WsEditText txtObservacoes) {
        if (txtObservacoes.getTextWatchers() != null) {
            for (TextWatcher txtWatch : txtObservacoes.getTextWatchers()) {
                txtObservacoes.removeTextChangedListener(txtWatch);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return list != null ? list.size() : 0;
    }

    /**
     * Builds one row with an outer vertical layout holding four parts in order. These are the
     * white bar (image, three labels, delete button), the product price/stock container, the notes
     * row and the competitors container. The containers stay empty until onBindViewHolder fills
     * them.
     */
    private View getLayout() {
        WsLinearLayout lRoot = new WsLinearLayout(activity);
        lRoot.setLayoutParams(new WsLinearLayout.LayoutParams(WsLinearLayout.LayoutParams.MATCH_PARENT, WsLinearLayout.LayoutParams.WRAP_CONTENT));
        lRoot.setOrientation(WsLinearLayout.VERTICAL);
        lRoot.setPadding(0, 0, 0, dpi_8);
        WsLinearLayout barra = new WsLinearLayout(activity);
        barra.setLayoutParams(new WsLinearLayout.LayoutParams(WsLinearLayout.LayoutParams.MATCH_PARENT, WsLinearLayout.LayoutParams.WRAP_CONTENT));
        barra.setGravity(Gravity.CENTER_VERTICAL);
        barra.setBackgroundColor(Color.WHITE);
        WsLinearLayout layImg = new WsLinearLayout(activity);
        layImg.setOrientation(WsLinearLayout.HORIZONTAL);
        // The size comes from a dimension resource already converted to pixels. It is used for
        // both the width and height of the image.
        int dimension = (int) activity.getResources().getDimension(R2.dimen.sp_100);
        ImageView imageProduto = new ImageView(activity);
        imageProduto.setLayoutParams(new WsLinearLayout.LayoutParams(WsLinearLayout.LayoutParams.WRAP_CONTENT, WsLinearLayout.LayoutParams.WRAP_CONTENT));
        imageProduto.getLayoutParams().height = dimension;
        imageProduto.getLayoutParams().width = dimension;
        imageProduto.setId(PesquisaPrecoViewHolder.ID_IMAGEM_PRODUTO);
        imageProduto.setBackgroundColor(Color.TRANSPARENT);
        imageProduto.setPadding(dpi_16, dpi_8, dpi_16, dpi_8 );

        WsLinearLayout layLabels = new WsLinearLayout(activity);
        layLabels.setOrientation(WsLinearLayout.VERTICAL);
        layLabels.setPadding(dpi_16, dpi_16, dpi_16, dpi_8);
        layLabels.setLayoutParams(new WsLinearLayout.LayoutParams(WsLinearLayout.LayoutParams.MATCH_PARENT, WsLinearLayout.LayoutParams.MATCH_PARENT));

        // The three labels get only ids and style here. Their text is set in onBindViewHolder.
        WsLabel lblProduto = new WsLabel(activity, Gravity.CENTER_HORIZONTAL);
        lblProduto.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
        lblProduto.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
        lblProduto.setTypeface(null, Typeface.BOLD);
        lblProduto.setGravity(Gravity.LEFT);
        lblProduto.setId(PesquisaPrecoViewHolder.ID_PRODUTO);
        layLabels.addView(lblProduto);
        WsLabel lblCodigo = new WsLabel(activity, Gravity.CENTER_HORIZONTAL);
        lblCodigo.setTypeface(null, Typeface.NORMAL);
        lblCodigo.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
        lblCodigo.setGravity(Gravity.LEFT);
        lblCodigo.setId(PesquisaPrecoViewHolder.ID_CODIGO);
        layLabels.addView(lblCodigo);
        WsLabel lblUnidade = new WsLabel(activity, Gravity.CENTER_HORIZONTAL);
        lblUnidade.setTypeface(null, Typeface.NORMAL);
        lblUnidade.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
        lblUnidade.setGravity(Gravity.LEFT);
        lblUnidade.setId(PesquisaPrecoViewHolder.ID_UNIDADE);
        layLabels.addView(lblUnidade);
        layImg.addView(imageProduto, dimension, dimension);
        layImg.addViewMatchWrap(layLabels);
        // Weight 1 lets the image and labels take the free width of the bar. The delete button,
        // added with weight 0, keeps its natural size at the end.
        barra.addViewMatchWrap(layImg, 1f);
        WsImageButton img = new WsImageButton(activity);
        img.setImageResource(R2.drawable.ic_mono_remover_dp24);
        img.setId(PesquisaPrecoViewHolder.ID_EXCLUIR);
        img.setLayoutParams(new WsLinearLayout.LayoutParams(WsLinearLayout.LayoutParams.WRAP_CONTENT, WsLinearLayout.LayoutParams.WRAP_CONTENT, 0f));
        img.setBackgroundResource(R2.drawable.bs_list_selector);
        barra.addViewWrapWrap(img, 0f);

        lRoot.addViewMatchWrap(barra);
        WsLinearLayout layoutAcoesProduto = new WsLinearLayout(activity);
        layoutAcoesProduto.setLayoutParams(new WsLinearLayout.LayoutParams(WsLinearLayout.LayoutParams.MATCH_PARENT, WsLinearLayout.LayoutParams.WRAP_CONTENT));
        layoutAcoesProduto.setOrientation(WsLinearLayout.HORIZONTAL);
        // Container that onBindViewHolder fills with the product's own price and stock block.
        layoutAcoesProduto.setId(PesquisaPrecoViewHolder.ID_LAYOUT_PRODUTO);
        layoutAcoesProduto.setBackgroundColor(Color.WHITE);
        lRoot.addViewMatchWrap(layoutAcoesProduto);

        // Campo de observacoes
        WsLinearLayout layObservacoes = new WsLinearLayout(activity);
        layObservacoes.setLayoutParams(new WsLinearLayout.LayoutParams(WsLinearLayout.LayoutParams.MATCH_PARENT, WsLinearLayout.LayoutParams.WRAP_CONTENT));
        layObservacoes.setOrientation(WsLinearLayout.HORIZONTAL);
        layObservacoes.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        layObservacoes.setPadding(dpi_16, dpi_4, dpi_16, dpi_4);

        WsLabel lbObservacoes = new WsLabel(activity, Gravity.CENTER_HORIZONTAL);
        lbObservacoes.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
        lbObservacoes.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
        lbObservacoes.setEllipsize(TextUtils.TruncateAt.END);
        lbObservacoes.setGravity(Gravity.LEFT);
        // The caption text comes from AppMessages under the "observacoes" key.
        lbObservacoes.setText(AppMessages.get("observacoes"));

        WsEditText txtObservacoes = new WsEditText(activity);
        txtObservacoes.setId(PesquisaPrecoViewHolder.ID_OBSERVACOES);
        layObservacoes.addView(lbObservacoes);
        // The edit field gets the width left after the caption.
        layObservacoes.addViewMatchWrap(txtObservacoes);

        lRoot.addView(layObservacoes);

        WsLinearLayout layoutFilhos = new WsLinearLayout(activity);
        layoutFilhos.setLayoutParams(new WsLinearLayout.LayoutParams(WsLinearLayout.LayoutParams.MATCH_PARENT, WsLinearLayout.LayoutParams.WRAP_CONTENT));
        layoutFilhos.setOrientation(WsLinearLayout.HORIZONTAL);
        // Container that onBindViewHolder fills with the competitor blocks from getViewButtons.
        layoutFilhos.setId(PesquisaPrecoViewHolder.ID_LAYOUT_FILHOS);
        layoutFilhos.setBackgroundColor(Color.WHITE);
        lRoot.addViewMatchWrap(layoutFilhos);
        return lRoot;
    }

    /**
     * Builds one vertical block per competitor TO: a name header, then a price/stock block bound
     * to that competitor's own object, so edits land in the item's competitor list. An empty list
     * gives an empty white layout.
     */
    public View getViewButtons(List<PesquisaPrecoProdutoTO> listTO, PesquisaPrecoViewHolder holder) {
        WsLinearLayout lRoot = new WsLinearLayout(activity);
        lRoot.setOrientation(WsLinearLayout.VERTICAL);
        lRoot.setBackgroundColor(Color.WHITE);
        lRoot.setLayoutParams(new WsLinearLayout.LayoutParams(WsLinearLayout.LayoutParams.MATCH_PARENT, WsLinearLayout.LayoutParams.WRAP_CONTENT));
        for (PesquisaPrecoProdutoTO to : listTO) {
            lRoot.addView(getLayoutProdutoConcorrente(to.getNomeProduto()));
            lRoot.addView(getLayoutAcoes(to.getValor(), to.getEstoque(), to));
        }
        return lRoot;
    }

    /**
     * Builds a bold name label with padding, wrapped in a horizontal row.
     */
    private View getLayoutProdutoConcorrente(String nomeProduto) {
        WsLinearLayout layout = new WsLinearLayout(activity);
        layout.setLayoutParams(new WsLinearLayout.LayoutParams(WsLinearLayout.LayoutParams.MATCH_PARENT, WsLinearLayout.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(WsLinearLayout.VERTICAL);
        WsLinearLayout layoutNome = new WsLinearLayout(activity);
        layoutNome.setOrientation(WsLinearLayout.HORIZONTAL);
        layoutNome.setGravity(Gravity.CENTER_HORIZONTAL);
        layoutNome.setGravity(Gravity.LEFT);
        WsLabel lblProduto = new WsLabel(activity, nomeProduto, Gravity.CENTER_HORIZONTAL);
        lblProduto.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
        lblProduto.setPadding(dpi_16, dpi_8, dpi_16, dpi_4);
        lblProduto.setTypeface(null, Typeface.BOLD);
        layoutNome.addViewMatchWrap(lblProduto, 1f);
        layout.addView(layoutNome);
        return layout;
    }

    /**
     * Builds one price/stock block for a TO. The layout is a row of captions, then price and stock
     * side by side with weight 0.5 each, then a separator. The three display parameters are read
     * again on every call, so once per product and once per competitor on each bind.
     */
    private View getLayoutAcoes(BigDecimal valor, BigDecimal estoque, final PesquisaPrecoProdutoTO to) {
        WsLinearLayout layout = new WsLinearLayout(activity);
        layout.setLayoutParams(new WsLinearLayout.LayoutParams(WsLinearLayout.LayoutParams.MATCH_PARENT, WsLinearLayout.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(WsLinearLayout.VERTICAL);
        WsLinearLayout layoutAcoes = new WsLinearLayout(activity);
        layoutAcoes.setOrientation(WsLinearLayout.HORIZONTAL);
        layoutAcoes.setGravity(Gravity.CENTER_HORIZONTAL);

        IGetParam get = null;
        // All three flags default to true, so a failed service lookup shows both fields and gives
        // stock the monetary precision.
        boolean paramIsExibirCampoPreco = true;
        boolean paramIsExibirCampoEstoque = true;
        boolean paramIsEstoqueValorDecimal = true;

        try {
            get = ServiceManager.get(IGetParam.class);
            paramIsExibirCampoPreco = get.getBoolean("sim3g.pesquisapreco.preco.exibir", true);
            paramIsExibirCampoEstoque = get.getBoolean("sim3g.pesquisapreco.estoque.exibir", true);
            paramIsEstoqueValorDecimal = get.getBoolean("sim3g.pesquisapreco.estoque.valordecimal", true);
        } catch (WSException e) {
            Log.getLogger(getClass()).error("Não foi possível encontrar o parametro SIM3G_PESQUISAPRECO_PRECO_EXIBIR. Seguindo comportamento padrao da tela.", e);
            Log.getLogger(getClass()).error("Não foi possível encontrar o parametro SIM3G_PESQUISAPRECO_ESTOQUE_EXIBIR. Seguindo comportamento padrao da tela.", e);
            Log.getLogger(getClass()).error("Não foi possível encontrar o parametro SIM3G_PESQUISAPRECO_ESTOQUE_VALORDECIMAL. Seguindo comportamento padrao da tela.", e);
        }

        // Inicializa views da tabela de preco
        final WsLinearLayout acoesPreco = new WsLinearLayout(activity);
        // GONE takes the price half out of layout. The stock half, which has the only remaining
        // weight, then fills the row.
        if (!paramIsExibirCampoPreco){
            acoesPreco.setVisibility(View.GONE);
        }
        acoesPreco.setLayoutParams(new WsLinearLayout.LayoutParams(WsLinearLayout.LayoutParams.MATCH_PARENT, WsLinearLayout.LayoutParams.WRAP_CONTENT));
        acoesPreco.setOrientation(WsLinearLayout.HORIZONTAL);
        acoesPreco.setGravity(Gravity.CENTER);
        acoesPreco.setPadding(dpi_4, 0, dpi_8, 0);

        final ImageButton btnSubPreco = new ImageButton(activity);
        btnSubPreco.setId(PesquisaPrecoViewHolder.ID_BTN_DIMINUIR_PRECO);
        btnSubPreco.setImageResource(R2.drawable.ic_promotor_remover);
        btnSubPreco.setBackgroundResource(R2.drawable.bs_list_selector);

        final ImageButton btnAddPreco = new ImageButton(activity);
        btnAddPreco.setId(PesquisaPrecoViewHolder.ID_BTN_ADICIONAR_PRECO);
        btnAddPreco.setImageResource(R2.drawable.ic_promotor_adicionar);
        btnAddPreco.setBackgroundResource(R2.drawable.bs_list_selector);

        // campo utilizado para a digitacao do Preco.
        final WsEditTextNumericoTeclado editPreco = new WsEditTextNumericoTeclado(activity, monetario, false, false);
        editPreco.setTextColor(Color.parseColor(grayColor));
        editPreco.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        editPreco.setId(PesquisaPrecoViewHolder.ID_EDIT_NUMERICO_PRECO);
        editPreco.setTag(to);
        // A null price shows as 0. The TO itself keeps null until the user changes the value.
        editPreco.setValue(valor == null ? new BigDecimal(0) : valor);

        // The change listener is registered before configureSubPreco checks the starting value. A
        // value of zero or less then starts with the minus button disabled.
        if (isEditable) {
            configureChangePreco(btnSubPreco, editPreco);
            configureSubPreco(editPreco, btnSubPreco);
            configureAddPreco(editPreco, btnAddPreco, btnSubPreco);
        } else {
            btnSubPreco.setVisibility(View.GONE);
            btnAddPreco.setVisibility(View.GONE);
            editPreco.setEnabled(false);
            // Read-only mode gives the field padding instead of the hidden buttons.
            editPreco.setPadding(dpi_16, dpi_8, dpi_8, dpi_8);
        }

        // Weights 0.1, 0.30 and 0.1 split the half between minus button, field and plus button.
        acoesPreco.addViewWrapWrap(btnSubPreco, 0.1f);
        acoesPreco.addViewMatchWrap(editPreco, 0.30f);
        acoesPreco.addViewWrapWrap(btnAddPreco, 0.1f);
        layoutAcoes.addViewMatchWrap(acoesPreco, 0.5f);

        // Inicializa views da tabela de estoque
        final WsLinearLayout acoesEstoque = new WsLinearLayout(activity);
        if (!paramIsExibirCampoEstoque){
            acoesEstoque.setVisibility(View.GONE);
        }
        acoesEstoque.setLayoutParams(new WsLinearLayout.LayoutParams(WsLinearLayout.LayoutParams.MATCH_PARENT, WsLinearLayout.LayoutParams.WRAP_CONTENT));
        acoesEstoque.setOrientation(WsLinearLayout.HORIZONTAL);
        acoesEstoque.setGravity(Gravity.CENTER);
        acoesEstoque.setPadding(dpi_8, 0, dpi_4, 0);

        final ImageButton btnSubEstoque = new ImageButton(activity);
        btnSubEstoque.setId(PesquisaPrecoViewHolder.ID_BTN_DIMINUIR_PRECO);
        btnSubEstoque.setImageResource(R2.drawable.ic_promotor_remover);
        btnSubEstoque.setBackgroundResource(R2.drawable.bs_list_selector);

        final ImageButton btnAddEstoque = new ImageButton(activity);
        btnAddEstoque.setId(PesquisaPrecoViewHolder.ID_BTN_ADICIONAR_ESTOQUE);
        btnAddEstoque.setImageResource(R2.drawable.ic_promotor_adicionar);
        btnAddEstoque.setBackgroundResource(R2.drawable.bs_list_selector);


        final WsEditTextNumericoTeclado editEstoque;
        // The parameter picks the precision: false uses quantidade, true uses monetario, so stock
        // can show money-style decimals.
        if (!paramIsEstoqueValorDecimal) {
            editEstoque = new WsEditTextNumericoTeclado(activity, quantidade, false, false);
        } else {
            editEstoque = new WsEditTextNumericoTeclado(activity, monetario, false, false);
        }
        editEstoque.setTextColor(Color.parseColor(grayColor));
        editEstoque.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        editEstoque.setId(PesquisaPrecoViewHolder.ID_EDIT_NUMERICO_ESTOQUE);
        editEstoque.setTag(to);
        // A null stock shows as 0, and as with price the TO is not changed until an edit.
        editEstoque.setValue(estoque == null ? new BigDecimal(0) : estoque);

        if (isEditable) {
            configureChangeEstoque(btnSubEstoque, editEstoque);
            configureSubEstoque(editEstoque, btnSubEstoque);
            configureAddEstoque(editEstoque, btnAddEstoque, btnSubEstoque);
        } else {
            btnSubEstoque.setVisibility(View.GONE);
            btnAddEstoque.setVisibility(View.GONE);
            editEstoque.setEnabled(false);
            editEstoque.setPadding(dpi_16, dpi_8, dpi_8, dpi_8);
        }

        acoesEstoque.addViewWrapWrap(btnSubEstoque, 0.1f);
        acoesEstoque.addViewMatchWrap(editEstoque, 0.30f);
        acoesEstoque.addViewWrapWrap(btnAddEstoque, 0.1f);
        layoutAcoes.addViewMatchWrap(acoesEstoque, 0.5f);

        WsLinearLayout layoutLabels = new WsLinearLayout(activity);
        layoutLabels.setOrientation(WsLinearLayout.HORIZONTAL);
        layoutLabels.setLayoutParams(new WsLinearLayout.LayoutParams(WsLinearLayout.LayoutParams.MATCH_PARENT, WsLinearLayout.LayoutParams.WRAP_CONTENT));
        layoutLabels.setGravity(Gravity.LEFT);
        WsLabel lblPreco = new WsLabel(activity, "preco", true, Gravity.CENTER_HORIZONTAL);
        // Each caption is hidden under the same parameter as its block so captions and blocks stay
        // paired.
        if (!paramIsExibirCampoPreco){
            lblPreco.setVisibility(View.GONE);
        }
        lblPreco.setPadding(dpi_16, dpi_8, dpi_16, dpi_4);
        layoutLabels.addViewMatchWrap(lblPreco, 1f);
        WsLabel lblEstoque = new WsLabel(activity, "estoque", true, Gravity.CENTER_HORIZONTAL);
        if (!paramIsExibirCampoEstoque){
            lblEstoque.setVisibility(View.GONE);
        }
        lblEstoque.setPadding(dpi_32, dpi_8, dpi_16, dpi_4);
        layoutLabels.addViewMatchWrap(lblEstoque,1f );
        layout.addViewMatchWrap(layoutLabels, 1f);
        layout.addView(layoutAcoes);
        // A separator closes each block so the product and every competitor stay visually apart.
        layout.addView(WsAndroidViewUtil.getSeparatorV(activity, null, null));
        return layout;
    }

    /**
     * Each value typed on the numeric keypad is written to the tagged TO. A value above zero
     * enables the minus button and exactly zero disables it. A negative value leaves the button as
     * it was.
     */
    private void configureChangePreco(final ImageButton btnSubPreco, final WsEditTextNumericoTeclado editPreco) {
        editPreco.setOnValueChangedListener(new TecladoOnValueChangedListener() {
            @Override
            public void onValueChangedListener(BigDecimal value, String format) throws Exception {
                updateTagPreco(editPreco, value);
                if (value.compareTo(DecimalUtils.zero()) > 0) {
                    habilitarBotao(btnSubPreco);
                } else if (value.compareTo(DecimalUtils.zero()) == 0) {
                    desabilitarBotao(btnSubPreco);
                }
            }
        });
    }

    /**
     * Same as configureChangePreco, applied to stock: the value goes to the TO, and the minus
     * button follows zero versus positive.
     */
    private void configureChangeEstoque(final ImageButton btnSubEstoque, final WsEditTextNumericoTeclado editEstoque) {
        editEstoque.setOnValueChangedListener(new TecladoOnValueChangedListener() {
            @Override
            public void onValueChangedListener(BigDecimal value, String format) throws Exception {
                updateTagEstoque(editEstoque, value);
                if (value.compareTo(DecimalUtils.zero()) > 0) {
                    habilitarBotao(btnSubEstoque);
                } else if (value.compareTo(DecimalUtils.zero()) == 0) {
                    desabilitarBotao(btnSubEstoque);
                }
            }
        });
    }

    /**
     * The tag holds the TO from the list itself, so setEstoque changes the list item directly.
     * Setting the tag again stores the same reference.
     */
    private void updateTagEstoque(WsEditTextNumericoTeclado editEstoque, BigDecimal value) {
        PesquisaPrecoProdutoTO to = (PesquisaPrecoProdutoTO) editEstoque.getTag();
        to.setEstoque(value);
        editEstoque.setTag(to);
    }

    /**
     * The null check covers a notes field whose tag has not been set, since the watcher can run
     * for any text change.
     */
    private void updateTagObservacoes(WsEditText editObservacoes, String value) {
        PesquisaPrecoProdutoTO to = (PesquisaPrecoProdutoTO) editObservacoes.getTag();
        if (to != null) {
            to.setObservacoes(value);
            editObservacoes.setTag(to);
        }
    }

    /**
     * Same write-through as updateTagEstoque, for the price.
     */
    private void updateTagPreco(WsEditTextNumericoTeclado editPreco, BigDecimal value) {
        PesquisaPrecoProdutoTO to = (PesquisaPrecoProdutoTO) editPreco.getTag();
        to.setValor(value);
        editPreco.setTag(to);
    }

    /**
     * Appends to the shared list. atualizarRegistros stores the same reference again, and the
     * RecyclerView is told to redraw.
     */
    public void add(PesquisaPrecoProdutoTO object) {
        list.add(object);
        atualizarRegistros(list);
        notifyDataSetChanged();
    }

    /**
     * Removes by the TO's equals, and only the first match if duplicates exist.
     */
    public void remove(PesquisaPrecoProdutoTO object) {
        list.remove(object);
        atualizarRegistros(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces the list reference, so later add, remove and delete calls change the new list and
     * not the old one.
     */
    public void atualizarRegistros(List<PesquisaPrecoProdutoTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, holding every price, stock and notes edit written back by the
     * listeners.
     */
    public List<PesquisaPrecoProdutoTO> getRegistros() {
        return list;
    }

    /**
     * Configura a imagem de botão excluir.
     * @param img
     */
    public void configureBtnExcluir(final ImageView img) {
        // A click asks for confirmation with the "sim" and "nao" captions. On OK, the activity
        // first removes the record by its id, then the TO is dropped from the list and the rows
        // redraw. Any other result does nothing.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                WsDialog.showConfirmation(activity, null, "sim3g.commons.alerta.remover.item", new DialogOnResultListener() {
                    @Override
                    public void onResultHandler(EButtonResult result) throws Exception {
                        if (result.equals(EButtonResult.OK)) {
                            PesquisaPrecoProdutoTO to = (PesquisaPrecoProdutoTO) img.getTag();
                            activity.removerPesquisaPrecoProduto(to.getIdPesquisaPrecoProduto());
                            list.remove(to);
                            notifyDataSetChanged();
                        }
                    }
                }, "sim", "nao");
            }
        });
    }

    /**
     * Each click adds exactly one to the current value, keeping its fraction, so 2.50 becomes
     * 3.50. The minus button is enabled once the value is positive, and the result is written to
     * the TO.
     */
    private void configureAddEstoque(final WsEditTextNumericoTeclado edvalor, final ImageButton btAdd, final ImageButton btSub) {
        btAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edvalor.setValue(edvalor.getValue().add(new BigDecimal(1)));
                if (edvalor.getValue().compareTo(DecimalUtils.zero()) > 0) {
                    habilitarBotao(btSub);
                }
                updateTagEstoque(edvalor, edvalor.getValue());
            }
        });
    }

    /**
     * Same as configureAddEstoque, for the price: adds one, enables minus when positive and writes
     * to the TO.
     */
    private void configureAddPreco(final WsEditTextNumericoTeclado edvalor, final ImageButton btAdd, final ImageButton btSub) {
        btAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edvalor.setValue(edvalor.getValue().add(new BigDecimal(1)));
                if (edvalor.getValue().compareTo(DecimalUtils.zero()) > 0) {
                    habilitarBotao(btSub);
                }
                updateTagPreco(edvalor, edvalor.getValue());
            }
        });
    }

    /**
     * Existing watchers are removed first so a recycled field has only one watcher, which writes
     * to whatever TO its tag holds now.
     */
    private void configureTxtObservacoes(final WsEditText edvalor) {
        removeTextWatchers(edvalor);
        edvalor.addTextChangedListener(new TextWatcherObservacoes(edvalor));
    }

    private void configureSubEstoque(final WsEditTextNumericoTeclado edvalor, final ImageButton btSub) {

        btSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any value from zero up to one becomes zero and disables the button. Any other
                // value drops by one, so 3.25 becomes 2.25.
                if (edvalor.getValue().compareTo(DecimalUtils.zero()) >= 0 && edvalor.getValue().compareTo(new BigDecimal(1)) <= 0) {
                    edvalor.setValue(DecimalUtils.zero());
                    desabilitarBotao(btSub);
                } else {
                    edvalor.setValue(edvalor.getValue().add(new BigDecimal(-1)));
                }
                updateTagEstoque(edvalor, edvalor.getValue());
            }
        });
        // Sets the starting state of the minus button. It is disabled when the value is zero or
        // less, and this runs after setOnClickListener, which makes the view clickable again.
        if (edvalor.getValue().compareTo(DecimalUtils.zero()) <= 0) {
            desabilitarBotao(btSub);
        }
    }

    private void configureSubPreco(final WsEditTextNumericoTeclado edvalor, final ImageButton btSub) {

        btSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as for stock. Zero up to one becomes zero and disables the button,
                // otherwise the value drops by one.
                if (edvalor.getValue().compareTo(DecimalUtils.zero()) >= 0 && edvalor.getValue().compareTo(new BigDecimal(1)) <= 0) {
                    edvalor.setValue(DecimalUtils.zero());
                    desabilitarBotao(btSub);
                } else {
                    edvalor.setValue(edvalor.getValue().add(new BigDecimal(-1)));
                }
                updateTagPreco(edvalor, edvalor.getValue());
            }
        });
        // Starting state of the price minus button, applied after its click listener for the same
        // reason as in configureSubEstoque.
        if (edvalor.getValue().compareTo(DecimalUtils.zero()) <= 0) {
            desabilitarBotao(btSub);
        }
    }

    public boolean isEditable() {
        return isEditable;
    }

    /**
     * Only rows bound after this call follow the new value, because listeners and visibility are
     * applied in onBindViewHolder and getLayoutAcoes.
     */
    public void setEditable(boolean isEditable) {
        this.isEditable = isEditable;
    }

    /**
     * A disabled button is shown at 30% opacity and ignores clicks. habilitarBotao undoes both.
     */
    private void desabilitarBotao(final ImageButton bt) {
        bt.setAlpha(0.3f);
        bt.setClickable(false);
    }

    private void habilitarBotao(final ImageButton btSub) {
        btSub.setAlpha(1f);
        btSub.setClickable(true);
    }

    /**
     * Holds the row's views, found through the fixed ids below that getLayout and getLayoutAcoes
     * assign. Each id value in this list is distinct, so every lookup targets one kind of view.
     */
    public class PesquisaPrecoViewHolder extends RecyclerView.ViewHolder {
        public static final int ID_LAYOUT_FILHOS = 1;
        public static final int ID_LAYOUT_PRODUTO = 2;
        public static final int ID_PRODUTO = 20;
        public static final int ID_IMAGEM_PRODUTO = 21;
        public static final int ID_CODIGO = 10;
        public static final int ID_BTN_DIMINUIR_PRECO = 41;
        public static final int ID_BTN_DIMINUIR_ESTOQUE = 40;
        public static final int ID_BTN_ADICIONAR_ESTOQUE = 60;
        public static final int ID_BTN_ADICIONAR_PRECO = 61;
        public static final int ID_EDIT_NUMERICO_PRECO = 51;
        public static final int ID_EDIT_NUMERICO_ESTOQUE = 50;
        public static final int ID_EXCLUIR = 70;
        public static final int ID_UNIDADE = 30;
        public static final int ID_OBSERVACOES = 80;
        WsLinearLayout layoutFilhos;
        WsLinearLayout layoutProduto;
        WsLabel lblProduto;
        WsLabel lblCodigo;
        WsLabel lblUnidade;

        ImageView imgProd;
        ImageButton btnSubEstoque;
        ImageButton btnAddEstoque;
        WsEditTextNumericoTeclado editValorEstoque;

        ImageButton btnSubPreco;
        ImageButton btnAddPreco;
        WsEditTextNumericoTeclado editValorPreco;
        WsImageButton btnRemover;

        WsEditText txtObservacoes;


        /**
         * Each findViewById searches the whole row tree built by getLayout and returns the first
         * view with that id.
         */
        public PesquisaPrecoViewHolder(Context context, View view) {
            super(view);
            layoutFilhos = (WsLinearLayout) view.findViewById(ID_LAYOUT_FILHOS);
            layoutProduto = (WsLinearLayout) view.findViewById(ID_LAYOUT_PRODUTO);
            lblProduto = (WsLabel) view.findViewById(ID_PRODUTO);
            lblCodigo = (WsLabel) view.findViewById(ID_CODIGO);
            lblUnidade = (WsLabel) view.findViewById(ID_UNIDADE);
            imgProd = (ImageView) view.findViewById(ID_IMAGEM_PRODUTO);
            btnSubEstoque = (ImageButton) view.findViewById(ID_BTN_DIMINUIR_ESTOQUE);
            btnAddEstoque = (ImageButton) view.findViewById(ID_BTN_ADICIONAR_ESTOQUE);
            editValorEstoque = (WsEditTextNumericoTeclado) view.findViewById(ID_EDIT_NUMERICO_ESTOQUE);
            btnSubPreco = (ImageButton) view.findViewById(ID_BTN_DIMINUIR_PRECO);
            btnAddPreco = (ImageButton) view.findViewById(ID_BTN_ADICIONAR_PRECO);
            editValorPreco = (WsEditTextNumericoTeclado) view.findViewById(ID_EDIT_NUMERICO_PRECO);
            btnRemover = (WsImageButton) view.findViewById(ID_EXCLUIR);
            txtObservacoes = (WsEditText) view.findViewById(ID_OBSERVACOES);
        }
    }

    /**
     * Copies every change of the notes text into the TO held by the field's tag. Only
     * onTextChanged does any work.
     */
    private class TextWatcherObservacoes implements TextWatcher {
        WsEditText editText;
        public TextWatcherObservacoes(WsEditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on each keystroke and on each setText while attached, passing the full current
            // text.
            updateTagObservacoes(editText, s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
