/*
 * Shows a list of partners in a RecyclerView, one row each, with all views built in code. Each row
 * has a header bar with an image, a name, a trade name, a registration number and a distance,
 * followed by one child row per local. The adapter keeps two lists: fullList holds every record
 * and list holds what is shown. The nested filter replaces list with the entries of fullList that
 * match an accent-free, uppercase search index keyed by partner id. add, remove and
 * atualizarRegistros keep both lists, their name order, the index and the action bar title in
 * step. Taps on rows and menu buttons save the scroll position and call the owning activity,
 * guarded by per-kind time windows.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.v2.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.bitmaptask.BitmapViewTask;
import com.dorrotec.android.view.util.bitmaptask.IBuscaImagem;
import com.dorrotec.android.view.widget.WsImageButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.Identity;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.entity.api.model.ParceiroImagem;
import com.dorrotec.sim3g.modulo.parceiro.android.api.v2.activity.ClienteListV2Activity;
import com.dorrotec.sim3g.modulo.parceiro.api.to.LocalListTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ParceiroListTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.parceiroimagem.query.ParceiroImagemQueryBuilder;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * The context passed to the constructors must be a ClienteListV2Activity. getFilter hands out the
 * single ClienteFilter instance held in filtro.
 */
public class ClientesListV2ListViewAdapter extends RecyclerView.Adapter<ClientesListV2ListViewAdapter.ClienteListViewHolder> implements Filterable {
    /**
     * These hold SystemClock.elapsedRealtime() values for the last accepted tap, one field per
     * kind of tap. A tap that comes within 2000 ms (row or local) or 500 ms (client or local menu)
     * of the last accepted tap of the same kind is ignored. The fields belong to the adapter, not
     * to a row, so a tap on one row also blocks a tap of the same kind on any other row inside
     * that window.
     */
    protected Long mLastClickTime = 0L;
    protected long mLastClickTimeLocal = 0L;
    protected long mLastClickTimeMenuLocal = 0L;
    protected long mLastClickTimeMenuCliente = 0L;

    /**
     * Every record the adapter holds, sorted by name. The filter always searches this list and
     * never the shown one. The reference is final, but atualizarRegistros replaces its contents.
     */
    private final List<ParceiroListTO> fullList;
    /**
     * The rows being shown. This can be the separate copy made in the constructor, a list passed
     * to atualizarRegistros, a filtered subset, or fullList itself after a blank query.
     */
    private List<ParceiroListTO> list;
    private final ClienteListV2Activity activity;
    private final BitmapViewTask bitmapTaskUtil;
    /**
     * Search text per partner id, uppercased and with accents replaced. It must be rebuilt
     * whenever fullList changes, because the filter reads only this map.
     */
    private Map<Long, String> parceiroLocalWithoutAccent;

    private final ClienteFilter filtro = new ClienteFilter();
    /**
     * The dpi fields hold pixel sizes for 16, 12, 8 and 4 dp, computed once from these metrics and
     * truncated by the int cast. For example, at density 2.0, 16 dp gives 32 px.
     */
    private final DisplayMetrics dm;
    private final int dpi16;
    private final int dpi12;
    private final int dpi8;
    private final int dpi4;
    private final int dimension;

    /**
     * Sorts the records by client name by default.
     */
    public ClientesListV2ListViewAdapter(Context context, List<ParceiroListTO> list) {
        this(context, list, true);
    }

    /**
     * The cast fails with ClassCastException when the context is not a ClienteListV2Activity. When
     * ordenar is true, the caller's list is sorted in place before both copies are taken, so the
     * caller sees the new order as well. list and fullList start as two separate ArrayLists
     * holding the same elements.
     */
    public ClientesListV2ListViewAdapter(Context context, List<ParceiroListTO> list, boolean ordenar) {
        this.activity = (ClienteListV2Activity) context;
        if (ordenar) {
            ordenarList(list);
        }
        this.list = new ArrayList<>(list);
        this.fullList = new ArrayList<>(list);
        this.bitmapTaskUtil = new BitmapViewTask(activity);
        // Must run after fullList is assigned, since it indexes the entries of fullList.
        this.populateParceirosAndLocaisWithoutAccent();
        this.dm = activity.getResources().getDisplayMetrics();
        this.dpi16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
        this.dpi12 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, dm);
        this.dpi8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);
        this.dpi4 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, dm);
        // getDimension returns pixels as a float, and the cast truncates them. The value is used
        // as both the width and the height of the client image.
        this.dimension = (int) activity.getResources().getDimension(R2.dimen.dp_100);
    }

    @Override
    public ClienteListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayout();
        return new ClienteListViewHolder(activity, view);
    }

    @Override
    public void onBindViewHolder(ClienteListViewHolder holder, int position) {
        ParceiroListTO item = list.get(position);
        List<LocalListTO> lista = item.getLocais();

        // Colors are applied before setInformacoes because setInformacoes reads lblNomeFantasia's
        // current color as the placeholder color when the item has a text color. Every branch of
        // setColorsCliente sets all four label colors, which also clears any colors left over from
        // the record this recycled holder showed before.
        this.setColorsCliente(item, holder);
        setInformacoes(holder, item);
        // The partner id, as a string, is the key for the image lookup done through
        // bitmapTaskUtil.
        getImagemCliente(holder.imgCliente, String.valueOf(item.getId()));
        configureActionsCliente(holder, item);
        // A recycled holder still contains the previous record's local rows, so they are removed
        // before a new set is built. Local rows are rebuilt on every bind.
        holder.layoutFilhos.removeAllViews();
        holder.layoutFilhos.addViewMatchWrap(getViewLocais(lista, item, holder));
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    //Monta layout do parceiro
    private View getLayout() {
        WsLinearLayout lRoot;
        WsLinearLayout lBarra;
        WsLinearLayout layGeral;
        ImageView imageCliente;
        WsLinearLayout layLabels;
        WsLabel nomeCliente;
        WsLabel nomeFantasia;
        WsLabel matricula;
        WsLabel lblDistancia;
        WsImageButton img;
        WsLinearLayout layoutFilhos;

        lRoot = new WsLinearLayout(activity);
        lRoot.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        lRoot.setOrientation(LinearLayout.VERTICAL);
        lRoot.setBackgroundColor(Color.WHITE);

        //Barra de clientes sempre será gerada
        lBarra = new WsLinearLayout(activity);
        lBarra.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        lBarra.setGravity(Gravity.CENTER_VERTICAL);
        lBarra.setId(ClienteListViewHolder.ID_LAYOUT_ROOT_CLIENTE);

        //Parte clicável
        layGeral = new WsLinearLayout(activity);
        layGeral.setId(ClienteListViewHolder.ID_LAYOUT_CLIENTE);
        layGeral.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
        layGeral.setOrientation(LinearLayout.HORIZONTAL);

        imageCliente = new ImageView(activity);
        imageCliente.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        imageCliente.setId(ClienteListViewHolder.ID_IMAGEM_CLIENTE);
        imageCliente.setBackgroundColor(Color.TRANSPARENT);
        imageCliente.setPadding(dpi8, dpi8, dpi8, dpi8);

        layLabels = new WsLinearLayout(activity);
        layLabels.setOrientation(LinearLayout.VERTICAL);
        layLabels.setPadding(dpi16, dpi12, 0, dpi8);
        layLabels.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        nomeCliente = new WsLabel(activity, Typeface.BOLD);
        nomeCliente.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
        nomeCliente.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
        // The label is constructed with the bold style, but this call leaves it in the normal
        // style. The same pattern repeats for the labels below.
        nomeCliente.setTypeface(null, Typeface.NORMAL);
        nomeCliente.setGravity(Gravity.LEFT);
        nomeCliente.setId(ClienteListViewHolder.ID_NOME_CLIENTE);
        layLabels.addViewMatchWrap(nomeCliente);

        nomeFantasia = new WsLabel(activity, Typeface.BOLD);
        nomeFantasia.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
        nomeFantasia.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        nomeFantasia.setId(ClienteListViewHolder.ID_NOME_FANTASIA);
        nomeFantasia.setTypeface(null, Typeface.NORMAL);
        nomeFantasia.setGravity(Gravity.LEFT);
        layLabels.addViewMatchWrap(nomeFantasia);

        matricula = new WsLabel(activity, Typeface.BOLD);
        matricula.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
        matricula.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        matricula.setId( ClienteListViewHolder.ID_MATRICULA);
        matricula.setTypeface(null, Typeface.NORMAL);
        matricula.setGravity(Gravity.LEFT);
        layLabels.addViewMatchWrap(matricula);

        lblDistancia = new WsLabel(activity, Typeface.BOLD);
        lblDistancia.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
        lblDistancia.setTextColor(Color.parseColor("#00796b"));
        lblDistancia.setTypeface(null, Typeface.NORMAL);
        lblDistancia.setId(ClienteListViewHolder.ID_DISTANCIA);
        layLabels.addViewMatchMatch(lblDistancia);

        // The image is placed as a square of dimension by dimension pixels, with dpi8 padding
        // inside it.
        layGeral.addView(imageCliente, dimension, dimension);
        layGeral.addViewMatchWrap(layLabels);

        lBarra.addViewMatchWrap(layGeral, 1.0f);

        img = new WsImageButton(activity);
        img.setImageResource(R2.drawable.ic_mono_menu_dp24);
        img.setId(ClienteListViewHolder.ID_MENU_CLIENTE);
        img.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));
        img.setBackgroundResource(R2.drawable.bs_list_selector);
        lBarra.addViewWrapMatch(img, 0);

        // Holds the single vertical container that getViewLocais returns for each bind.
        layoutFilhos = new WsLinearLayout(activity);
        layoutFilhos.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layoutFilhos.setOrientation(LinearLayout.HORIZONTAL);
        layoutFilhos.setId(ClienteListViewHolder.ID_LAYOUT_FILHOS);

        lRoot.addViewMatchWrap(lBarra);
        lRoot.addViewMatchWrap(layoutFilhos);
        //Linha separadora entre clientes
        lRoot.addView(WsAndroidViewUtil.getSeparatorV(activity,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, this.dm), null));
        return lRoot;
    }

    //Monta layout do(s) local(is) do parceiro
    public View getViewLocais(List<LocalListTO> listTO, ParceiroListTO item, ClienteListViewHolder holder){
        WsLinearLayout lRoot = new WsLinearLayout(activity);
        lRoot.setOrientation(LinearLayout.VERTICAL);
        lRoot.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        for(LocalListTO to  : listTO){
            lRoot.addViewMatchWrap(getLayoutLocais(to, item));
        }
        return lRoot;
    }

    //Monta layout de cada local
    private View getLayoutLocais(LocalListTO to, ParceiroListTO parceiro){
        WsLinearLayout layout = new WsLinearLayout(activity);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        layout.setOrientation(LinearLayout.HORIZONTAL);

        WsLinearLayout layoutLabels = new WsLinearLayout(activity);
        layoutLabels.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        layoutLabels.setOrientation(LinearLayout.VERTICAL);
        layoutLabels.setPadding(dpi16, dpi12, 0, dpi16);
        layoutLabels.setGravity(Gravity.LEFT);
        layoutLabels.setClickable(true);
        layoutLabels.setBackgroundResource(R2.drawable.abc_item_background_holo_light);

        WsLabel lblLocal = new WsLabel(activity, to.getNomeLocal(), Typeface.BOLD);
        lblLocal.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
        lblLocal.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
        lblLocal.setTypeface(null, Typeface.NORMAL);
        layoutLabels.addViewMatchWrap(lblLocal);

        StringBuilder logradouro = new StringBuilder();
        // The street and a " - " separator are added only when a street is present. For example,
        // street "Rua A", city "X" and country "Y" give "Rua A - X/Y".
        if(to.getLogradouro() != null) {
            logradouro.append(to.getLogradouro()).append(" - ");
        }
        logradouro.append(to.getCidade()).append("/").append(to.getPais());
        WsLabel lblLogradouro = new WsLabel(activity, logradouro.toString(), Typeface.BOLD);
        lblLogradouro.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
        lblLogradouro.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        lblLogradouro.setTypeface(null,  Typeface.NORMAL);
        layoutLabels.addViewMatchWrap(lblLogradouro);


        //Parte da distancia
        if(to.getDistancia() != 0) {
            String distancia = AppMessages.get("standard.rota.km", DecimalUtils.formatar(to.getDistancia(), 2, false));
            WsLabel lblDistancia = new WsLabel(activity, String.valueOf(distancia), Typeface.BOLD);
            lblDistancia.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
            // A non-empty corTexto must be a string that Color.parseColor accepts, or an
            // IllegalArgumentException is thrown. setColorLocal does not touch this label, so its
            // color is set only here.
            if( (to.getCorTexto() != null) && (!to.getCorTexto().isEmpty()) ) {
                lblDistancia.setTextColor(Color.parseColor(to.getCorTexto()));
            }else{
                lblDistancia.setTextColor(Color.parseColor("#00796b"));
            }
            lblDistancia.setTypeface(null,  Typeface.NORMAL);
            layoutLabels.addViewMatchWrap(lblDistancia);
        }

        WsImageButton img = new WsImageButton(activity);
        img.setImageResource(R2.drawable.ic_mono_menu_dp24);
        img.setId(ClienteListViewHolder.ID_MENU_LOCAL);
        img.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        img.setBackgroundResource(R2.drawable.bs_list_selector);

        // Runs after both labels exist, because it overwrites their text colors and the row
        // background.
        setColorLocal(to, layout, lblLocal, lblLogradouro);

        configureActionsLocal(to, parceiro, img, layoutLabels);

        layout.addViewMatchWrap(layoutLabels, 1.0f);
        layout.addViewWrapMatch(img, 0);

        return layout;
    }

    /**
     * When list and fullList are separate objects, the record is added to both. When they are the
     * same object (after a blank filter), it is added only once. atualizarRegistros is then called
     * with the current list, so fullList is not replaced: both lists are re-sorted, the search
     * index is rebuilt and the title is updated.
     */
    public void add(ParceiroListTO object) {
        list.add(object);
        if (list != fullList) {
            fullList.add(object);
        }
        atualizarRegistros(list);
        notifyDataSetChanged();
    }

    /**
     * Removes the first element equal to the object, from both lists when they are distinct and
     * once when they are the same object. The same refresh as add then follows.
     */
    public void remove(ParceiroListTO object) {
        list.remove(object);
        if (list != fullList) {
            fullList.remove(object);
        }
        atualizarRegistros(list);
        notifyDataSetChanged();
    }

    /**
     * A list other than the current one becomes the shown list and is also copied into fullList.
     * Passing the current list keeps fullList as it is. The given list is held by reference and
     * sorted in place, so the caller's list changes order and later outside changes to it show up
     * here. After the sorts, the index is rebuilt from fullList and the title shows the size of
     * the shown list.
     */
    public void atualizarRegistros(List<ParceiroListTO> list) {
        if (list != this.list) {
            fullList.clear();
            fullList.addAll(list);
        }
        this.list = list;
        // With null, ordenarList sorts this.list; the next call sorts fullList.
        this.ordenarList(null);
        this.ordenarList(fullList);
        this.populateParceirosAndLocaisWithoutAccent();
        activity.getSupportActionBar().setTitle(AppMessages.get("clientes.table.group", list.size()));
        notifyDataSetChanged();
    }

    /**
     * A null argument means "sort the shown list". Every record must have a non-null client name,
     * or the comparison throws NullPointerException.
     */
    private void ordenarList(List<ParceiroListTO> listaNova) {
        List<ParceiroListTO> list = this.list;
        if (listaNova != null)
            list = listaNova;

        Collections.sort(list, new Comparator<ParceiroListTO>() {
            @Override
            public int compare(final ParceiroListTO o1, final ParceiroListTO o2) {
                // Names are compared by their uppercased UTF-16 values. "ana" and "Ana" compare
                // equal and keep their order, because Collections.sort is stable. Accented
                // capitals sort after Z: "ÁBACO" comes after "ZÉ" because 'Á' is greater than 'Z'.
                return o1.getNomeCliente().toUpperCase().compareTo(o2.getNomeCliente().toUpperCase());
            }
        });
    }

    /**
     * Returns the live shown list, not a copy. Changes made to it by the caller bypass the
     * adapter's refresh.
     */
    public List<ParceiroListTO> getRegistros() {
        return this.list;
    }

    /**
     * Each call passes the current time as the first argument of loadBitmap. The callback below
     * produces the bitmap for the given id.
     */
    private void getImagemCliente(ImageView imageView, String chave) {
        bitmapTaskUtil.loadBitmap(new Date().getTime(), imageView, chave, new IBuscaImagem() {
            @Override
            public Bitmap getImagemEntity(String id, Bitmap b) {
                //Busca a imagem do parceiro; sem imagem usa o ícone padrão
                Identity<ClienteEntity> clienteEntity = Identity.createFrom(id);
                ParceiroImagemQueryBuilder query = ParceiroImagemQueryBuilder.and();
                query.cliente(clienteEntity);

                Bitmap bitmap;
                ParceiroImagem imagem;
                try {
                    imagem = (ParceiroImagem) query.getUniqueResult(false, true, false);
                    if (imagem != null && imagem.getImagem() != null) {
                        bitmap = BitmapFactory.decodeByteArray(imagem.getImagem(), 0, imagem.getImagem().length);
                    }else{
                        bitmap = BitmapFactory.decodeResource(activity.getResources(),R2.drawable.ic_mono_cliente_dp72);
                    }
                } catch (DAOException e) {
                    bitmap = BitmapFactory.decodeResource(activity.getResources(),R2.drawable.ic_mono_cliente_dp72);
                }
                return bitmap;
            }
        });
    }

    /**
     * Runs on every bind, and setOnClickListener replaces the listener left by the previous bind,
     * so the captured item is always the record currently shown.
     */
    private void configureActionsCliente(final ClienteListViewHolder holder, final ParceiroListTO item) {
        holder.layoutCliente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // elapsedRealtime counts from boot and ignores wall-clock changes. For
                    // example, with the last accepted tap at 10,000 ms, a tap at 11,500 ms is
                    // 1,500 ms later and is ignored. A tap at 12,100 ms is accepted and becomes
                    // the new reference.
                    if (android.os.SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return;
                    }

                    mLastClickTime = SystemClock.elapsedRealtime();
                    updateListPosition();
                    // The row is treated as active only when idnAtivo is exactly 1. The local
                    // argument is 0 here, while a tap on a local row passes that local's id.
                    boolean ativo = (item.getIdnAtivo()==1);
                    activity.iniciaAtendimento(activity.getIdUsuario(), 0L, item.getId(), ativo, 0L);
                } catch (Exception e) {
                    AndroidExceptionHandler.handle(e);
                }
            }
        });

        holder.btnMenuCliente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (android.os.SystemClock.elapsedRealtime() - mLastClickTimeMenuCliente < 500) {
                        return;
                    }
                    mLastClickTimeMenuCliente = SystemClock.elapsedRealtime();
                    // The client is selected in the controller for every profile, but the options
                    // menu opens only when the PROMOTORES profile is inactive.
                    activity.getController().selecionarCliente(item.getId());
                    updateListPosition();
                    if (!Profiles.PROMOTORES.isActive()) {
                        activity.abrirMenuOpcoesCliente(item);
                    }
                } catch (Exception e) {
                    AndroidExceptionHandler.handle(e);
                }
            }
        });
    }

    /**
     * The local and partner are captured by the listeners. A new pair of listeners is created for
     * each local row on every bind.
     */
    private void configureActionsLocal(final LocalListTO local, final ParceiroListTO parceiro,
                                       WsImageButton img, WsLinearLayout layoutL){
        layoutL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (android.os.SystemClock.elapsedRealtime() - mLastClickTimeLocal < 2000) {
                        return;
                    }
                    mLastClickTimeLocal = SystemClock.elapsedRealtime();
                    updateListPosition();
                    boolean ativo = (parceiro.getIdnAtivo()==1);
                    activity.iniciaAtendimento(activity.getIdUsuario(), 0L, parceiro.getId(), ativo, local.getId());
                } catch (Exception e) {
                    AndroidExceptionHandler.handle(e);
                }
            }
        });

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Menu do local não é aberto para o perfil de promotores.
                if(!Profiles.PROMOTORES.isActive()){
                    try {
                        if (android.os.SystemClock.elapsedRealtime() - mLastClickTimeMenuLocal < 500) {
                            return;
                        }
                        mLastClickTimeMenuLocal = SystemClock.elapsedRealtime();
                        updateListPosition();
                        activity.getController().selecionarCliente(parceiro.getId());
                        activity.abrirMenuOpcoesLocal(parceiro, local);
                    } catch (Exception e) {
                        AndroidExceptionHandler.handle(e);
                    }
                }
            }
        });
    }

    //Preenche os textos do parceiro; campos vazios recebem texto padrão e cor desabilitada.
    private void setInformacoes(ClienteListViewHolder holder, ParceiroListTO item) {
        // For example, corTexto "#112233" on an active row makes placeholders use that parsed
        // color. A null corTexto uses FONTE_COR_DISABLE. An empty corTexto leaves the secondary
        // color set by setCoresPadroes.
        int fonteCorDisable = (holder.lblNomeFantasia.getTextColors().getDefaultColor());
        if( item.getCorTexto() == null ){
            fonteCorDisable = WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_DISABLE;
        }

        if ((item.getNomeFantasia() != null) && (!item.getNomeFantasia().isEmpty())) {
            holder.lblNomeFantasia.setText(item.getNomeFantasia());
        } else {
            holder.lblNomeFantasia.setText(AppMessages.get("lead.nomeFantasia"));
            holder.lblNomeFantasia.setTextColor(fonteCorDisable);
        }

        if ((item.getMatricula() != null) && (!item.getMatricula().isEmpty())) {
            holder.lblMatricula.setText(item.getMatricula());
        } else {
            holder.lblMatricula.setText(AppMessages.get("sugestao.venda.numeromatricula"));
            holder.lblMatricula.setTextColor(fonteCorDisable);
        }

        if (item.getDistancia() != null) {
            String distancia = AppMessages.get("standard.rota.km", DecimalUtils.formatar(item.getDistancia(), 2, false));
            holder.lblDistancia.setText(distancia);
            holder.lblDistancia.setVisibility(View.VISIBLE);
        } else {
            holder.lblDistancia.setVisibility(View.GONE);
        }

        holder.lblCliente.setText(item.getNomeCliente());
    }

    //Seta as cores de background e texto do parceiro
    private void setColorsCliente(ParceiroListTO item, ClienteListViewHolder holder) {
        //Parceiro sem status ativo, usaremos cinza com texto padrão.
        if (item.getIdnAtivo() != 1) {//Inativo Cinza clarinho
            holder.layoutRootCliente.setBackgroundColor(Color.parseColor("#dddddd"));
            setCoresPadroes(holder);
        }else{
            holder.layoutRootCliente.setBackgroundColor(Color.parseColor(item.getCorFundo()));
            String corTexto = item.getCorTexto();
            if( (corTexto != null) && !(corTexto.isEmpty()) ){
                int parseColor = Color.parseColor(corTexto);
                holder.lblCliente.setTextColor(parseColor);
                holder.lblNomeFantasia.setTextColor(parseColor);
                holder.lblMatricula.setTextColor(parseColor);
                holder.lblDistancia.setTextColor(parseColor);
            }else{
                setCoresPadroes(holder);
            }
        }
    }

    /**
     * Follows the same rules as setColorsCliente, applied to a single local row. The local's
     * distance label is not changed here.
     */
    private void setColorLocal(LocalListTO to, WsLinearLayout layout, WsLabel lblLocal, WsLabel lblLogradouro){
        if (to.getIdnAtivo() == 1) {
            layout.setBackgroundColor(Color.parseColor(to.getCorFundo()));
            String corTexto = to.getCorTexto();
            if( (corTexto != null) && !(corTexto.isEmpty()) ){
                lblLocal.setTextColor(Color.parseColor(corTexto));
                lblLogradouro.setTextColor(Color.parseColor(corTexto));
            }else{
                lblLocal.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
                lblLogradouro.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
            }
        }else{
            layout.setBackgroundColor(Color.parseColor("#dddddd"));
            lblLocal.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
            lblLogradouro.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        }
    }

    /**
     * Sets all four labels, so no custom color from a previously bound record is left behind.
     */
    private void setCoresPadroes(ClienteListViewHolder holder) {
        holder.lblCliente.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
        holder.lblNomeFantasia.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        holder.lblMatricula.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        holder.lblDistancia.setTextColor(Color.parseColor("#00796b"));
    }

    /**
     * Stores the adapter position of the first visible row and its pixel offset from the top
     * padding, or 0 when nothing is laid out. For example, a child top of -40 with a top padding
     * of 8 gives -48.
     */
    private void updateListPosition() {
        LinearLayoutManager recyclerLayoutManager = activity.getRecyclerLayoutManager();
        View view = recyclerLayoutManager.getChildAt(0);
        activity.index = recyclerLayoutManager.findFirstVisibleItemPosition();
        activity.top = (view == null) ? 0 : view.getTop() - recyclerLayoutManager.getPaddingTop();
    }

    /**
     * Insere todos os Parceiros também sem acentos em um MAP, para possibilitar a busca de Parceiros sem acentuação
     */
    private void populateParceirosAndLocaisWithoutAccent(){
        parceiroLocalWithoutAccent = new HashMap<>(0);
        for(ParceiroListTO to : fullList){
            StringBuilder nome = new StringBuilder();
            //Adiciona todas as informações que o Cliente possui ao StringBuilder para validar a busca
            nome.append((to.getNomeCliente() != null) ? to.getNomeCliente() : "");
            nome.append((to.getMatricula() != null) ? " " + to.getMatricula() : "" );
            nome.append((to.getNomeFantasia() != null) ? " " + to.getNomeFantasia() : "");
            //Adiciona todas as informações que o local possui ao StringBuilder para validar a busca
            List<LocalListTO> locais = to.getLocais();
            for (LocalListTO localTO : locais) {
                nome.append((localTO.getNomeLocal() != null) ? localTO.getNomeLocal() : "");
                nome.append((localTO.getLogradouro() != null) ? localTO.getLogradouro() : "");
                nome.append((localTO.getCidade() != null) ? localTO.getCidade() : "");
                nome.append((localTO.getPais() != null) ? localTO.getPais() : "");
                nome.append((localTO.getEstado() != null) ? localTO.getEstado() : "");
            }

            // Uppercasing inside removeAcentos also brings lowercase accented letters into the
            // mapped range.
            parceiroLocalWithoutAccent.put(to.getId(), removeAcentos(nome.toString()));
        }
    }

    /**
     * Função para retirar os acentos do nome do parceiro
     * @param string
     * @return nome do parceiro sem acentos
     */
    public String removeAcentos(String string) {
        return string.toUpperCase().replace('Â', 'A').replace('À', 'A').replace('Á', 'A').replace('Ä', 'A').replace('Ã', 'A')
                .replace('Ê', 'E').replace('È', 'E').replace('É', 'E').replace('Ë', 'E')
                .replace('Î', 'I').replace('Í', 'I').replace('Ì', 'I').replace('Ï', 'I')
                .replace('Ô', 'O').replace('Õ', 'O').replace('Ò', 'O').replace('Ó', 'O').replace('Ö', 'O')
                .replace('Û', 'U').replace('Ù', 'U').replace('Ú', 'U').replace('Ü', 'U')
                .replace('Ç', 'C').replace('Ý', 'Y').replace('Ÿ', 'Y').replace('Ñ', 'N');
    }

    @Override
    public Filter getFilter() {
        return filtro;
    }

    /**
     * Android's Filter runs performFiltering on a worker thread and publishResults on the main
     * thread. performFiltering reads fullList and the index from that worker thread.
     */
    public class ClienteFilter extends Filter{

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null, empty or whitespace-only query returns fullList itself, so list and fullList
            // become the same object. add and remove check for this case by identity.
            if(StringUtils.isBlank(constraint)){//Se não houver filtro coloca a lista full
                results.count = fullList.size();
                results.values = fullList;
            }else{
                List<ParceiroListTO> itensFiltrados = new ArrayList<>();
                //Tratando string para não sofrer validações de case sensitive
                for(ParceiroListTO parceiro : fullList){
                    // The query goes through the same normalization as the index, so "sao" matches
                    // "São". The query is not trimmed, so " sao" matches only where a space comes
                    // before the letters. A partner with no index entry gives null, and
                    // StringUtils.contains returns false for it.
                    String nome = parceiroLocalWithoutAccent.get(parceiro.getId());
                    if(StringUtils.contains(nome, removeAcentos(constraint.toString()))){
                        itensFiltrados.add(parceiro);
                    }
                }
                results.count = itensFiltrados.size();
                results.values = itensFiltrados;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the shown list with the filter's result, which is either fullList or a new
            // subset. The title is updated with the new count before the refresh.
            list = (List<ParceiroListTO>) results.values;
            activity.getSupportActionBar().setTitle(AppMessages.get("clientes.table.group", list.size()));
            notifyDataSetChanged();
        }
    }

    /**
     * The ids are small fixed integers assigned in getLayout. findViewById searches only within
     * this row, so every row can reuse the same ids.
     */
    public class ClienteListViewHolder extends RecyclerView.ViewHolder{
        public static final int ID_LAYOUT_ROOT_CLIENTE = 1;
        public static final int ID_LAYOUT_CLIENTE = 2;
        public static final int ID_LAYOUT_FILHOS = 3;
        public static final int ID_LAYOUT_SEPARATOR = 5;
        public static final int ID_NOME_CLIENTE = 10;
        public static final int ID_NOME_FANTASIA = 20;
        public static final int ID_MATRICULA = 30;
        public static final int ID_DISTANCIA = 40;
        public static final int ID_IMAGEM_CLIENTE = 50;
        public static final int ID_MENU_CLIENTE = 60;
        public static final int ID_MENU_LOCAL = 70;

        WsLinearLayout
                layoutRootCliente,
                layoutCliente,
                layoutFilhos;
        WsLabel
                lblCliente,
                lblNomeFantasia,
                lblMatricula,
                lblDistancia;

        ImageView
                imgCliente;

        WsImageButton
                btnMenuCliente,
                btnMenuLocal;

        public ClienteListViewHolder(Context context, View view) {
            super(view);
            layoutRootCliente = view.findViewById(ID_LAYOUT_ROOT_CLIENTE);
            layoutCliente = view.findViewById(ID_LAYOUT_CLIENTE);
            layoutFilhos = view.findViewById(ID_LAYOUT_FILHOS);
            lblCliente = view.findViewById(ID_NOME_CLIENTE);
            lblNomeFantasia = view.findViewById(ID_NOME_FANTASIA);
            lblMatricula = view.findViewById(ID_MATRICULA);
            lblDistancia = view.findViewById(ID_DISTANCIA);
            imgCliente = view.findViewById(ID_IMAGEM_CLIENTE);
            btnMenuCliente = view.findViewById(ID_MENU_CLIENTE);
            btnMenuLocal = view.findViewById(ID_MENU_LOCAL);
        }
    }
}
