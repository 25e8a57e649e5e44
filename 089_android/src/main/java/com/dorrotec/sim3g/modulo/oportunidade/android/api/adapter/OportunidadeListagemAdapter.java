/*
 * Shows the opportunity list as RecyclerView rows built in code. getContentView builds each row
 * with an avatar slot, holding a round text view and a round image view, and an information column
 * for value, client or lead, opportunity type and description. OportunidadeViewHolder finds those
 * views by fixed ids and, in configureActions, makes a tap on the row open the opportunity through
 * the activity. onBind picks the avatar (lost-opportunity icon, downscaled photo, or initials on a
 * coloured circle). It formats the value according to a boolean parameter read through IGetParam
 * and shows localized placeholder text from WebViewMessages when a text field is empty.
 */
package com.dorrotec.sim3g.modulo.oportunidade.android.api.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.util.WebViewMessages;
import com.dorrotec.android.view.adapter.WsRecyclerAdapter;
import com.dorrotec.android.view.adapter.WsViewHolder;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRoundImageView;
import com.dorrotec.android.view.widget.WsRoundTextView;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.oportunidade.android.api.activity.OportunidadeListagemActivity;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.to.OportunidadeListagemTO;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;

public class OportunidadeListagemAdapter extends WsRecyclerAdapter<Long, OportunidadeListagemAdapter.OportunidadeViewHolder, OportunidadeListagemTO> {

    private final OportunidadeListagemActivity mActivity;

    public OportunidadeListagemAdapter(OportunidadeListagemActivity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public Long getIdItem(OportunidadeListagemTO item) {
        // Rows are keyed by opportunity id, the same id the click handler passes to
        // abrirTelaOportunidade.
        return item.getIdOportunidade();
    }

    @Override
    public OportunidadeViewHolder createViewHolder(View itemView) {
        return new OportunidadeViewHolder(itemView);
    }

    /**
     * Builds the row into the given root and returns it. Both avatar views are added to
     * mLinhaPerido at the same size; onBind hides one of them on every bind, so only one shows.
     * Values passed to setPadding are raw pixels.
     */
    public WsLinearLayout getContentView(WsLinearLayout mRootView) {
        mRootView.setOrientation(LinearLayout.VERTICAL);
        mRootView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        mRootView.setPadding(8, 4, 4, 4);
        mRootView.setGravity(Gravity.CENTER_VERTICAL);
        mRootView.setBackgroundColor(Color.TRANSPARENT);

        WsLinearLayout mContentView = new WsLinearLayout(mActivity);
        mContentView.setBackgroundColor(Color.TRANSPARENT);
        mContentView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        mContentView.setGravity(Gravity.CENTER_VERTICAL);
        mContentView.setPadding(0, 8, 8, 8);
        mContentView.setBackgroundColor(Color.TRANSPARENT);

        WsLinearLayout mColunaSituacao = new WsLinearLayout(mActivity);
        mColunaSituacao.setOrientation(LinearLayout.VERTICAL);
        WsLinearLayout mLinhaUm = new WsLinearLayout(mActivity);
        mLinhaUm.setGravity(Gravity.CENTER_VERTICAL);
        WsLinearLayout mLinhaPerido = new WsLinearLayout(mActivity);
        mLinhaPerido.setGravity(Gravity.CENTER_VERTICAL);
        mLinhaPerido.setPadding(0, 4, 8, 4);
        mLinhaPerido.setOrientation(LinearLayout.VERTICAL);

        // Define o tamanho dos circulos
        int imageSize = (int) mActivity.getResources().getDimension(R2.dimen.sp_60);

        // cria o WsRoundTextView
        WsRoundTextView wsRoundTextView = new WsRoundTextView(mActivity);
        wsRoundTextView.setId(OportunidadeViewHolder.ID_NOME);
        wsRoundTextView.setBackgroundColor(Color.WHITE);
        mLinhaPerido.addView(wsRoundTextView, imageSize, imageSize);

        // cria a IMG
        WsRoundImageView img = new WsRoundImageView(mActivity);
        img.setId(OportunidadeViewHolder.ID_IMAGEM);
        mLinhaPerido.addView(img, imageSize, imageSize);


        mLinhaUm.addView(mLinhaPerido);
        mColunaSituacao.addViewWrapMatch(mLinhaUm, 1.0f);
        // Weight 0 keeps the avatar column at its natural width; the information column added with
        // weight 1 takes the rest.
        mContentView.addViewWrapMatch(mColunaSituacao, 0.0f);

        WsLinearLayout mColunaInformacao = new WsLinearLayout(mActivity);
        mColunaInformacao.setOrientation(LinearLayout.VERTICAL);
        mColunaInformacao.setGravity(Gravity.CENTER_VERTICAL);
        mColunaInformacao.setPadding(16, 0, 0, 0);

        WsLabel lblValor = new WsLabel(mActivity);
        lblValor.setTypeface(null, Typeface.NORMAL);
        lblValor.setId(OportunidadeViewHolder.ID_VALOR);
        mColunaInformacao.addViewMatchWrap(lblValor);

        WsLabel lblCliente = new WsLabel(mActivity);
        // setSingleLine keeps the client and description labels to one line however long their
        // text is.
        lblCliente.setSingleLine();
        lblCliente.setId(OportunidadeViewHolder.ID_CLIENTE);
        lblCliente.setTypeface(null, Typeface.NORMAL);
        lblCliente.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        mColunaInformacao.addViewWrapWrap(lblCliente);

        WsLabel lblEtapa = new WsLabel(mActivity);
        lblEtapa.setId(OportunidadeViewHolder.ID_ETAPA);
        lblEtapa.setTypeface(null, Typeface.NORMAL);
        lblEtapa.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        mColunaInformacao.addViewWrapWrap(lblEtapa);

        WsLabel lblDescricao = new WsLabel(mActivity);
        lblDescricao.setSingleLine();
        lblDescricao.setId(OportunidadeViewHolder.ID_DESCRICAO);
        lblDescricao.setTypeface(null, Typeface.NORMAL);
        lblDescricao.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        lblDescricao.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        mColunaInformacao.addViewWrapWrap(lblDescricao);

        mContentView.addViewMatchMatch(mColunaInformacao, 1.0f);

        mRootView.addView(mContentView);
        return mRootView;
    }

    /**
     * Returns the largest power of two that still leaves both decoded dimensions at least the
     * requested size, or 1 when the image is no larger than requested; only outWidth and outHeight
     * are read from options. Example: a 1000x800 image with 200x200 requested gives halves 500 and
     * 400; factor 2 leaves 250 and 200, both still >= 200, so it doubles to 4; 125 and 100 fail,
     * so 4 is returned and the decode is about 250x200.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    @Override
    public void onBind(OportunidadeViewHolder holder, int position, OportunidadeListagemTO item) {
        byte[] imagem = item.getImagem();

        // A lost opportunity always gets the red lost icon, even when it also has a photo. Each of
        // the three branches sets the visibility of both avatar views, so a recycled row never
        // shows both.
        if (item.isPerdida()) {

            holder.wsRoundTextView.setImage(R2.drawable.ic_branco_oportunidade_perdida_dp24);
            holder.wsRoundTextView.setHexBgColor("#d32f2f");
            holder.img.setVisibility(View.GONE);
            holder.wsRoundTextView.setVisibility(View.VISIBLE);
        } else if (imagem != null && imagem.length != 0) {

            // Pega os dados da imagem e carrega
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This full-size decode only supplies the width and height. decodeByteArray returns
            // null for bytes it cannot decode, and then the dimensions are not copied.
            Bitmap originalImage = BitmapFactory.decodeByteArray(imagem, 0, imagem.length);
            if (originalImage != null) {
                options.outHeight = originalImage.getHeight();
                options.outWidth = originalImage.getWidth();
            }
            // The target is 200 by 200 pixels. The second decode applies the computed inSampleSize
            // so the view holds a downscaled bitmap; if it also fails, the image view receives
            // null and shows nothing.
            int w = 200;
            options.inSampleSize = calculateInSampleSize(options, w, w);
            Bitmap bitmap = BitmapFactory.decodeByteArray(imagem, 0, imagem.length, options);
            // Coloca a imagem no ImageView
            holder.img.setImageBitmap(bitmap);
            holder.img.setVisibility(View.VISIBLE);
            holder.wsRoundTextView.setVisibility(View.GONE);
        } else {
            String text = item.getIniciaisNome();

            // Fallback background colour when the item carries none of its own.
            String cor = "#546f7a";

            if (!StringUtil.isEmpty(item.getCor())) {

                cor = item.getCor();
            }
            holder.wsRoundTextView.setHexBgColor(cor);
            // Without initials, a generic professional icon is drawn on the coloured circle
            // instead of text.
            if (StringUtil.isEmpty(text)) {
                holder.wsRoundTextView.setImage(R2.drawable.ic_branco_profissional_dp36);
            } else {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so getCor has to hold a colour string such as "#RRGGBB".
                int corFundo = Color.parseColor(cor);
                // Texto branco em fundos escuros, preto nos claros
                int corTexto = corFundo < -7829368 ? -1 : -16777216;
                holder.wsRoundTextView.setText(text, corTexto);
            }
            holder.wsRoundTextView.setVisibility(View.VISIBLE);
            holder.img.setVisibility(View.GONE);
        }
        // Both branches choose between a "Qtde: " quantity form and a plain form by the parameter;
        // a null value is shown as zero in the secondary colour. If formatting throws WSException,
        // v stays null and the label's text is set to null, leaving it blank.
        if (item.getValor() != null) {
            String v = null;
            try {
                if (isHabilitaQtdEstimada()) {
                    v = "Qtde: " + DecimalUtils.formatar(item.getValor(), 2, false);
                } else {
                    v = DecimalUtils.formatar(item.getValor(), 1, true);
                }
            } catch (WSException e) {
                e.printStackTrace();
            }
            holder.lblValor.setText(v);
            holder.lblValor.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
        } else {
            String v = null;
            try {
                if (isHabilitaQtdEstimada()) {
                    v = "Qtde: " + DecimalUtils.formatar(DecimalUtils.zero(), 2, false);
                } else {
                    v = DecimalUtils.formatar(DecimalUtils.zero(), 1, true);
                }
            } catch (WSException e) {
                e.printStackTrace();
            }
            holder.lblValor.setText(v);
            holder.lblValor.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        }
        // Uses the client name, falling back to the lead name. When both are empty, the
        // placeholder joins two localized messages with "/", the second lower-cased.
        String cliente = getClienteLeadLabel(item);

        if (!StringUtil.isEmpty(cliente)) {
            holder.lblCliente.setText(cliente);
            holder.lblCliente.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        } else {
            holder.lblCliente.setText(WebViewMessages.get("busca.cliente.nomecliente") + "/" + WebViewMessages.get("lead").toLowerCase());
            holder.lblCliente.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_DISABLE);
        }
        // Each placeholder uses the disabled colour so it reads differently from real data.
        String tipoOportunidade = item.getTipoOportunidade();
        if (!StringUtil.isEmpty(tipoOportunidade)) {
            holder.lblEtapa.setText(tipoOportunidade);
            holder.lblEtapa.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        } else {
            holder.lblEtapa.setText(WebViewMessages.get("cadastro.geral.tipooportunidade"));
            holder.lblEtapa.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_DISABLE);
        }
        String descricao = item.getDescricao();
        if (!StringUtil.isEmpty(descricao)) {
            holder.lblDescricao.setText(descricao);
            holder.lblDescricao.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        } else {
            holder.lblDescricao.setText(WebViewMessages.get("descricao.oportunidade"));
            holder.lblDescricao.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_DISABLE);
        }
    }

    /**
     * Returns the client name, or the lead name when StringUtil reports the client empty; the
     * result may itself be null or empty.
     */
    private String getClienteLeadLabel(OportunidadeListagemTO item) {
        String cliente = item.getCliente();
        if (StringUtil.isEmpty(cliente)) {
            cliente = item.getLead();
        }
        return cliente;
    }

    /**
     * Finds the row's views once by the ids set in getContentView and keeps the row view so
     * configureActions can attach the click listener.
     */
    public class OportunidadeViewHolder extends WsViewHolder<OportunidadeListagemTO> {

        static final int ID_NOME = 10;
        static final int ID_IMAGEM = 20;
        static final int ID_VALOR = 30;
        static final int ID_CLIENTE = 40;
        static final int ID_ETAPA = 50;
        static final int ID_DESCRICAO = 60;

        final View itemView;
        final WsRoundTextView wsRoundTextView;
        final WsRoundImageView img;
        final WsLabel lblValor;
        final WsLabel lblCliente;
        final WsLabel lblEtapa;
        final WsLabel lblDescricao;

        public OportunidadeViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.wsRoundTextView = (WsRoundTextView) itemView.findViewById(ID_NOME);
            this.img = (WsRoundImageView) itemView.findViewById(ID_IMAGEM);
            this.lblValor = (WsLabel) itemView.findViewById(ID_VALOR);
            this.lblCliente = (WsLabel) itemView.findViewById(ID_CLIENTE);
            this.lblEtapa = (WsLabel) itemView.findViewById(ID_ETAPA);
            this.lblDescricao = (WsLabel) itemView.findViewById(ID_DESCRICAO);
        }

        @Override
        public void configureActions(final int position, final OportunidadeListagemTO to) {
            // setOnClickListener replaces any earlier listener, so each call binds the row to the
            // id of the TO passed in.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.abrirTelaOportunidade(to.getIdOportunidade());
                }
            });
        }

    }

    /**
     * Reads the "sim3gm.oportunidade.habilita.qtd.estimada" flag through the IGetParam service
     * from ServiceManager on every call, passing false as getBoolean's default. onBind calls it
     * while formatting each row's value and catches the declared WSException; the primitive result
     * is boxed into a Boolean.
     */
    public Boolean isHabilitaQtdEstimada() throws WSException {
        final IGetParam getParamService = ServiceManager.get(IGetParam.class);
        boolean paramFex = getParamService.getBoolean("sim3gm.oportunidade.habilita.qtd.estimada", false);

        return paramFex;
    }

}
