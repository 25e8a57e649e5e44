/*
 * Shows a list of route stops (RotaLocalTO) in a RecyclerView and narrows it by a text search.
 * Each row's view tree is built in code, and ViewHolder finds its parts again by fixed numeric
 * ids. onBindViewHolder fills a row from the filtered list and asks the activity for that stop's
 * visit data to set colours and status icons. It also starts an image load for the client picture
 * and wires clicks back to the activity. ClienteFilter reads the full list and swaps in a new
 * filtered list. Both lists start as the same list instance.
 */
package com.dorrotec.sim3g.modulo.rota.android.api.rotalocal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.util.bitmaptask.BitmapViewTask;
import com.dorrotec.android.view.util.bitmaptask.IBuscaImagem;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.Identity;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.ParceiroImagem;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.parceiroimagem.query.ParceiroImagemQueryBuilder;
import com.dorrotec.sim3g.modulo.rota.api.to.DadosRotaRealizadaTO;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaLocalTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.service.IGetParam;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * RecyclerView adapter whose positions always index rotasFiltradas, while filtering always reads
 * from rotasTodas.
 */
public class RotaLocalAdapter  extends RecyclerView.Adapter<RotaLocalAdapter.ViewHolder> {

    /**
     * Serves as the Context for every view, the source of resources, the holder of the visit data
     * read in bind and the target of both click actions.
     */
    private RotaLocalActivity mActivity;



    /**
     * Full, unfiltered source for ClienteFilter; it is not replaced after construction.
     */
    private List<RotaLocalTO> rotasTodas;
    /**
     * Starts as the same reference as rotasTodas; publishResults replaces it, and a blank search
     * makes it that same reference again.
     */
    private List<RotaLocalTO> rotasFiltradas;

    /**
     * One BitmapViewTask is created per adapter and shared by every row's image load.
     */
    private BitmapViewTask bitmapTaskUtil;

    /**
     * When false, the observation caption and text stay hidden even if a stop has an observation.
     */
    private boolean isExibeObservacao;


    public RotaLocalAdapter(RotaLocalActivity activity, List<RotaLocalTO> lista, boolean isExibeObservacao){

        this.mActivity 		= activity;
        this.rotasTodas 	= lista;
        this.rotasFiltradas = lista;
        this.bitmapTaskUtil = new BitmapViewTask(activity);

        this.isExibeObservacao = isExibeObservacao;

    }

    /**
     * Hands the ImageView and the client id to BitmapViewTask, passing the current time in
     * milliseconds as the first argument. The callback supplies the bitmap: it looks up the
     * client's ParceiroImagem and decodes the stored bytes, or falls back to the default client
     * drawable.
     */
    public void getImagemProduto(ImageView imageView, String identify){

        bitmapTaskUtil.loadBitmap(new Date().getTime(),  imageView, identify, new IBuscaImagem() {
            @Override
            public Bitmap getImagemEntity(String identify, Bitmap retorno) {

                Bitmap bitmapImagem = null;


                // identify is String.valueOf of the partner id from onBindViewHolder, so a null
                // Long arrives here as the text "null".
                Identity<ClienteEntity> _id = Identity.createFrom(identify);

                ParceiroImagemQueryBuilder query = ParceiroImagemQueryBuilder.and();
                query.cliente(_id);

                try {

                    ParceiroImagem imagem = (ParceiroImagem) (Object) query.getUniqueResult(false, true, false);

                    // A missing image record and a record with no bytes both end in the default
                    // drawable, so a row never gets a null bitmap from this path.
                    if(imagem != null && imagem.getImagem() != null){
                        bitmapImagem = BitmapFactory.decodeByteArray(imagem.getImagem(), 0, imagem.getImagem().length);
                    }else{
                        bitmapImagem = BitmapFactory.decodeResource(mActivity.getResources(), R2.drawable.ic_mono_cliente_dp72);
                    }

                } catch (DAOException e) {

                    // A DAOException is treated like a missing image; other exception types are
                    // not caught here.
                    bitmapImagem = BitmapFactory.decodeResource(mActivity.getResources(), R2.drawable.ic_mono_cliente_dp72);
                }

                return bitmapImagem;
            }
        });
    }



    /**
     * Builds one row as a horizontal layout with three parts: an 80dp square client image, a data
     * column of weight 1 and a menu column of weight 0. The ids set here are the ones ViewHolder
     * looks up, so changing an id on one side without the other leaves a holder field null.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        WsLinearLayout mContentView = new WsLinearLayout(mActivity);

        mContentView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        mContentView.setPadding(15, 15, 15, 15);
        mContentView.setOrientation(WsLinearLayout.HORIZONTAL);
        // The root gets id ROOT as well, because findViewById on the item view matches the view
        // itself, and that is how ViewHolder.root is found.
        mContentView.setId(ViewHolder.ROOT);


            // getDimension returns pixels as a float; the cast drops the fraction, and the value
            // is used for both width and height of the image.
            int dimensionSize = (int) mActivity.getResources().getDimension(R2.dimen.dp_80);

            WsLinearLayout layoutImagemCliente = new WsLinearLayout(mActivity);
            layoutImagemCliente.setOrientation(WsLinearLayout.HORIZONTAL);
            layoutImagemCliente.setGravity(Gravity.CENTER);

            ImageView imgCliente = new ImageView(mActivity);
            imgCliente.setId(ViewHolder.ID_IMG_CLIENTE);

            layoutImagemCliente.addView(imgCliente, dimensionSize, dimensionSize);

            mContentView.addView(layoutImagemCliente);


        WsLinearLayout layoutDados = new WsLinearLayout(mActivity);
        // This R2 id is not looked up by ViewHolder.
        layoutDados.setId(R2.id.id_2);
        layoutDados.setPadding(15, 0, 0, 0);
        layoutDados.setOrientation(WsLinearLayout.VERTICAL);


                WsLabel lblParceiro 		= new WsLabel(mActivity);
                lblParceiro.setTypeface(null, Typeface.NORMAL);
                lblParceiro.setId(ViewHolder.ID_CLIENTE);
                lblParceiro.setPadding(0, 5, 0, 5);
                lblParceiro.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
            layoutDados.addViewMatchWrap(lblParceiro, 0f);



            WsLinearLayout linhaObservacao = new WsLinearLayout(mActivity);
            linhaObservacao.setLayoutParams(WsParamsUtils.MATCH_WRAP);



            // Fixed caption for the observation; bind shows or hides it together with
            // lblObservacaoLocal.
            WsLabel lbObservacao        = new WsLabel(mActivity, AppMessages.get("standard.rota.observacao"), true);
            lbObservacao.setId(ViewHolder.ID_OBSERVACAO);
            lbObservacao.setTypeface(null, Typeface.BOLD);
            linhaObservacao.addView(lbObservacao);


            WsLabel lblObservacaoLocal 		= new WsLabel(mActivity);
            lblObservacaoLocal.setTypeface(null, Typeface.NORMAL);
            lblObservacaoLocal.setId(ViewHolder.ID_OBSERVACAO_LOCAL);
            lblObservacaoLocal.setPadding(0, 5, 0, 5);
            lblObservacaoLocal.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
            lblObservacaoLocal.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
            linhaObservacao.addView(lblObservacaoLocal);

            layoutDados.addViewMatchWrap(linhaObservacao, 0f);




                WsLabel lblFantasia                 = new WsLabel(mActivity);
                lblFantasia.setTypeface(null, Typeface.NORMAL);
                lblFantasia.setPadding(0,5,0,5);
                lblFantasia.setId(ViewHolder.ID_FANTASIA);
                lblFantasia.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
                lblFantasia.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
            layoutDados.addViewMatchWrap(lblFantasia, 0f);


                WsLabel lblEndereco                 = new WsLabel(mActivity);
                lblEndereco.setTypeface(null, Typeface.NORMAL);
                lblEndereco.setPadding(0,5,0,5);
                lblEndereco.setId(ViewHolder.ID_ENDERECO);
                lblFantasia.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
                lblEndereco.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
            layoutDados.addViewMatchWrap(lblEndereco, 0f);

            // Row of three status icons. Bind switches them between VISIBLE and INVISIBLE, so each
            // icon keeps its space when hidden.
            LinearLayout layImagem = new LinearLayout(mActivity);
            layImagem.setOrientation(WsLinearLayout.HORIZONTAL);

                ImageView imgAtendimentoRota                =  new ImageView(mActivity);
                // Default drawables; bind sets the same drawables again whenever it makes an icon
                // visible.
                imgAtendimentoRota.setImageDrawable(mActivity.getResources().getDrawable(R2.drawable.ic_account_multiple_cadastro_cliente_grey_24dp));
                imgAtendimentoRota.setId(ViewHolder.ID_IMG_ATENDIMENTO);

            layImagem.addView(imgAtendimentoRota);

                ImageView imgIsVenda                        =  new ImageView(mActivity);
            imgIsVenda.setImageDrawable(mActivity.getResources().getDrawable(R2.drawable.ic_sifrao_gray_24dp));
            imgIsVenda.setId(ViewHolder.ID_IMG_VENDA);

            layImagem.addView(imgIsVenda);

                ImageView imgJustificar                     =  new ImageView(mActivity);
            imgJustificar.setImageDrawable(mActivity.getResources().getDrawable(R2.drawable.ic_mono_justificar_dp24));
            imgJustificar.setId(ViewHolder.ID_IMG_JUSTIFICAR);

            layImagem.addView(imgJustificar);

            layoutDados.addViewMatchWrap(layImagem, 1f);

        mContentView.addViewMatchWrap(layoutDados, 1f);

        WsLinearLayout mColunaDois                                  = new WsLinearLayout(mActivity);
        mColunaDois.setOrientation(WsLinearLayout.VERTICAL);

            WsLinearLayout mLinhaUm                                 = new WsLinearLayout(mActivity);
            mLinhaUm.setId(R2.id.id_3);
            mLinhaUm.setGravity(Gravity.CENTER_VERTICAL);

                ImageView imgMenu 						= new ImageView(mActivity);
				imgMenu.setPadding(16, 32, 16, 32);
                imgMenu.setImageResource(R2.drawable.ic_mono_menu_dp24);
                imgMenu.setId(ViewHolder.ID_MENU);
                imgMenu.setBackgroundResource(R2.drawable.bs_list_selector);

                // Menu visibility is decided once, when the row is created, from the activity's
                // current state; bind does not change it, so reused rows keep it.
                if(mActivity.isRotaVigente()){
                    imgMenu.setVisibility(WsLinearLayout.VISIBLE);
                }else{
                    imgMenu.setVisibility(WsLinearLayout.GONE);
                }

            mLinhaUm.addViewWrapWrap(imgMenu, 1f);

        mColunaDois.addViewWrapMatch(mLinhaUm, 1f);

        mContentView.addViewWrapMatch(mColunaDois, 0f);



        ViewHolder holder = new ViewHolder(mContentView);

        return holder;
    }

    /**
     * Fills a recycled row for the given position. Every colour, visibility, text and listener
     * that any branch changes is set again on each call, so nothing leaks from the item the row
     * showed before.
     */
    @Override
    public void onBindViewHolder(RotaLocalAdapter.ViewHolder holder, final int posicao) {

        final RotaLocalTO rota = rotasFiltradas.get(posicao);

        // The activity is first pointed at this stop's local and route, then read, so
        // dadosRotaRealizada refers to this row; reversing the two calls would return another
        // stop's data.
        mActivity.setRotaRealizada(rota.getIdLocal(), rota.getIdRota());
        DadosRotaRealizadaTO dadosRotaRealizada = mActivity.getRotaRealizada();
        // Resets the background because a reused row may still carry the attended-stop colour set
        // further down.
        holder.root.setBackgroundColor(Color.WHITE);

        holder.lbCliente.setText(rota.getParceiro());

        // Observation shows only when the text is non-empty and the adapter flag is on; otherwise
        // both the caption and the value are GONE.
        if(StringUtil.isNotEmpty(rota.getObservacao()) && isExibeObservacao){
            holder.lbObservacao.setVisibility(View.VISIBLE);
            holder.lbObservacaoLocal.setVisibility(View.VISIBLE);
            holder.lbObservacaoLocal.setText(rota.getObservacao());
        }else{
            holder.lbObservacao.setVisibility(View.GONE);
            holder.lbObservacaoLocal.setVisibility(View.GONE);
        }

        // Active clients get black text and inactive ones light grey; the name is bold in both
        // cases.
        if(rota.isClienteAtivo()){
            holder.lbCliente.setTypeface(null, Typeface.BOLD);
            holder.lbCliente.setTextColor(Color.BLACK);
            holder.lbObservacao.setTextColor(Color.BLACK);
            holder.lbObservacaoLocal.setTextColor(Color.BLACK);
            holder.lbFantasia.setTextColor(Color.BLACK);
            holder.lbEndereco.setTextColor(Color.BLACK);
        }else{
            holder.lbCliente.setTypeface(null, Typeface.BOLD);
            holder.lbCliente.setTextColor(Color.LTGRAY);
            holder.lbObservacao.setTextColor(Color.LTGRAY);
            holder.lbObservacaoLocal.setTextColor(Color.LTGRAY);
            holder.lbFantasia.setTextColor(Color.LTGRAY);
            holder.lbEndereco.setTextColor(Color.LTGRAY);
        }


        // setTextSize(float) uses scaled-pixel units and replaces the pixel sizes set in
        // onCreateViewHolder.
        holder.lbCliente.setTextSize(16);
        holder.lbObservacao.setTextSize(12);
        holder.lbObservacaoLocal.setTextSize(12);
        holder.lbFantasia.setTextSize(12);
        holder.lbEndereco.setTextSize(12);



        // getTipoParceiro must not be null here. Only "PJ", in any letter case, shows the fantasia
        // line; any other type clears and hides it.
        if(rota.getTipoParceiro().equalsIgnoreCase("PJ")){
            holder.lbFantasia.setText(rota.getFantasia());
            holder.lbFantasia.setVisibility(View.VISIBLE);
        } else {
            holder.lbFantasia.setText("");
            holder.lbFantasia.setVisibility(View.GONE);
        }

        holder.lbEndereco.setText(rota.getEndereco());

        // Status icons are evaluated only when visit data exists and the client is active; in
        // every other case all three become INVISIBLE.
        if(dadosRotaRealizada != null  && rota.isClienteAtivo()){

            // For a stop dated in the future, all three icons stay hidden whatever the flags say.
            if(!dadosRotaRealizada.isDataFutura()){

                if (dadosRotaRealizada.isAtendimento()){

                    holder.imgAtendimentoRota.setImageDrawable(mActivity.getResources().getDrawable(R2.drawable.ic_account_multiple_cadastro_cliente_grey_24dp));
                    holder.imgAtendimentoRota.setVisibility(View.VISIBLE);

                    // Optional highlight for attended stops, taken from two parameters holding hex
                    // colours without '#'. For example, "FF0000" becomes "#FF0000", which is red.
                    // The highlight applies only when both parameters are non-null. Any exception,
                    // including a colour that does not parse, is caught and printed, leaving the
                    // colours chosen above and the white background.
                    try {
                        // Faz a resolução do componente
                        IGetParam getParam = ServiceManager.get(IGetParam.class);
                        if(getParam.getString("sim3gm.rota.localAtendido.corFundo")!=null && getParam.getString("sim3gm.rota.localAtendido.corTexto")!=null) {
                            Integer corTexto = Color.parseColor("#"+getParam.getString("sim3gm.rota.localAtendido.corTexto".toString()));
                            holder.lbCliente.setTextColor(corTexto);
                            holder.lbObservacao.setTextColor(corTexto);
                            holder.lbFantasia.setTextColor(corTexto);
                            holder.lbEndereco.setTextColor(corTexto);

                            Integer corFundo = Color.parseColor("#" + getParam.getString("sim3gm.rota.localAtendido.corFundo".toString()));
                            holder.root.setBackgroundColor(corFundo);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else{
                    holder.imgAtendimentoRota.setVisibility(View.INVISIBLE);
                }

                // Each flag drives its own icon independently, so a stop can show attendance,
                // justification and sale at once.
                if (dadosRotaRealizada.isJustificativa()) {
                    holder.imgJustificar.setImageDrawable(mActivity.getResources().getDrawable(R2.drawable.ic_mono_justificar_dp24));
                    holder.imgJustificar.setVisibility(View.VISIBLE);
                } else {
                    holder.imgJustificar.setVisibility(View.INVISIBLE);
                }

                if (dadosRotaRealizada.isPedidoFinalizado()) {
                    holder.imgIsVenda.setImageDrawable(mActivity.getResources().getDrawable(R2.drawable.ic_sifrao_gray_24dp));
                    holder.imgIsVenda.setVisibility(View.VISIBLE);
                } else {
                    holder.imgIsVenda.setVisibility(View.INVISIBLE);
                }
            }else{
                holder.imgAtendimentoRota.setVisibility(View.INVISIBLE);
                holder.imgIsVenda.setVisibility(View.INVISIBLE);
                holder.imgJustificar.setVisibility(View.INVISIBLE);
            }
        }else{
            holder.imgAtendimentoRota.setVisibility(View.INVISIBLE);
            holder.imgIsVenda.setVisibility(View.INVISIBLE);
            holder.imgJustificar.setVisibility(View.INVISIBLE);
        }

        // The partner id is turned into text and used as the key for the client image lookup in
        // getImagemProduto.
        Long key = rota.getIdParceiro();
        getImagemProduto(holder.imgCliente, String.valueOf(key));


        // Listeners are set again on each bind so that they hold this position's rota and not the
        // item the row showed before.
        holder.root.setClickable(true);
        // Ação ao clicar
        holder.root.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {

                    // Any exception from opening the stop is passed to AndroidExceptionHandler
                    // instead of propagating out of the click.
                    mActivity.abrirRotaContexto(rota);

                } catch (Exception e) {
                    AndroidExceptionHandler.handle(e);
                }
            }
        });

        // Ação ao clicar
        holder.imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    mActivity.abrirMenuContexto(rota);

                } catch (Exception e) {
                    AndroidExceptionHandler.handle(e);
                }
            }
        });
    }

    /**
     * Counts the filtered list, so the list shrinks while a search is active.
     */
    @Override
    public int getItemCount() {
        return rotasFiltradas.size();
    }

    /**
     * Caches a row's views by the small integer ids that onCreateViewHolder assigns; these are
     * plain constants, not generated resource ids.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Id for the row root, looked up to fill root and set its background and click listener.
         */
        public static final int ROOT = 55;
        public static final int ID_CLIENTE = 1;
        public static final int ID_FANTASIA = 2;
        public static final int ID_ENDERECO = 3;
        public static final int ID_OBSERVACAO = 4;
        public static final int ID_IMG_CLIENTE = 5;
        public static final int ID_IMG_ATENDIMENTO = 6;
        public static final int ID_IMG_JUSTIFICAR = 7;
        public static final int ID_IMG_VENDA = 8;
        public static final int ID_MENU = 10;
        public static final int ID_OBSERVACAO_LOCAL = 11;

        ViewGroup root;
        WsLabel lbCliente;
        WsLabel lbObservacao;
        WsLabel lbObservacaoLocal;
        WsLabel lbFantasia;
        WsLabel lbEndereco;
        ImageView imgCliente;
        ImageView imgAtendimentoRota;
        ImageView imgJustificar;
        ImageView imgIsVenda;
        ImageView imgMenu;

        /**
         * Each lookup must match an id set in onCreateViewHolder; a mismatch leaves that field
         * null and fails later in bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            root = (ViewGroup) itemView.findViewById(ROOT);
            lbCliente = (WsLabel) itemView.findViewById(ID_CLIENTE);
            lbObservacao = (WsLabel) itemView.findViewById(ID_OBSERVACAO);
            lbObservacaoLocal = (WsLabel) itemView.findViewById(ID_OBSERVACAO_LOCAL);
            lbFantasia = (WsLabel) itemView.findViewById(ID_FANTASIA);
            lbEndereco = (WsLabel) itemView.findViewById(ID_ENDERECO);
            imgCliente = (ImageView) itemView.findViewById(ID_IMG_CLIENTE);
            imgAtendimentoRota = (ImageView) itemView.findViewById(ID_IMG_ATENDIMENTO);
            imgJustificar = (ImageView) itemView.findViewById(ID_IMG_JUSTIFICAR);
            imgIsVenda = (ImageView) itemView.findViewById(ID_IMG_VENDA);
            imgMenu = (ImageView) itemView.findViewById(ID_MENU);
        }
    }



    /**
     * A single filter instance is kept, and getFilter always returns it.
     */
    private ClienteFilter filtro = new ClienteFilter();

    public Filter getFilter() {
        return filtro;
    }

    public class ClienteFilter extends Filter {

        /**
         * A blank constraint returns the full list unchanged. Otherwise a stop is kept when its
         * partner name, fantasia or address contains the search text, ignoring case. For example,
         * "rua" becomes "RUA" and matches the address "Rua A, 10" as "RUA A, 10". Android runs
         * this method on a worker thread, so it only reads rotasTodas.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults filterResults = new FilterResults();

            if (StringUtils.isBlank(constraint)) {

                filterResults.count = rotasTodas.size();
                filterResults.values = rotasTodas;

            } else {

                List<RotaLocalTO> itensFiltrados = new ArrayList<>();


                for (RotaLocalTO rota : rotasTodas) {

                    String parceiro = rota.getParceiro();
                    String fantasia = rota.getFantasia();
                    String endereco = rota.getEndereco();


                    if (constraint != null) {

                        // Upper-cased again on each pass; after the first stop this leaves the
                        // text unchanged.
                        constraint = constraint.toString().toUpperCase();

                        // The else-if chain adds a stop at most once even when several fields
                        // match; null fields are skipped.
                        if (parceiro != null && parceiro.toUpperCase().contains(constraint)) {
                            itensFiltrados.add(rota);
                        } else if (fantasia != null && fantasia.toUpperCase().contains(constraint)) {
                            itensFiltrados.add(rota);
                        } else if (endereco != null && endereco.toUpperCase().contains(constraint)) {
                            itensFiltrados.add(rota);
                        }

                    }
                }

                // Results go into a new list, so rotasTodas is never changed by a search.
                filterResults.count = itensFiltrados.size();
                filterResults.values = itensFiltrados;
            }

            return filterResults;
        }

        /**
         * Runs after filtering and swaps in the result list, which can be rotasTodas itself, then
         * redraws every row. Bind reads the visit data again for each visible row.
         */
        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            rotasFiltradas = (List<RotaLocalTO>) results.values;

            notifyDataSetChanged();
        }
    }
}
