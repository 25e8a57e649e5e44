/*
 * Builds a scrollable vertical list of agenda items, where rows with sub-items get an arrow that
 * shows or hides their indented children. A row click is resolved by the row's view id through the
 * itens map and passed to the OnItemClickExpandleList callback. In checkbox mode, two lists work
 * together: listaItemsSelecionados holds every checkable item, indexed by each checkbox's tag, and
 * listaItemsTemporaria holds the items currently checked. confirmaSelecao sends the checked list
 * to registered listeners and copies its ids into the static selecteds array. Any starting
 * selection must be given through addItensSelecteds before addItens, since checkbox states are
 * fixed while rows are built.
 */
package com.dorrotec.sim3g.modulo.agenda.android.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.sim3g.entity.api.enums.EConfigTipoAgenda;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WsExpandableListViewAgenda implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * opened is shown while children are visible and closed while they are hidden.
     */
    protected static int opened = R2.drawable.ic_btn_proximo;
    protected static int closed = R2.drawable.ic_btn_baixo;
    /**
     * Static, so it is shared by every instance. It is written by confirmaSelecao and
     * setSelecteds.
     */
    public static Long[] selecteds = {};

    protected LinearLayout principal;
    protected Context context;
    protected boolean iniciarItensExpandidos = false;
    protected boolean checkbox = false;
    /**
     * A no-op default, so onClick can call the callback without checking for null.
     */
    protected OnItemClickExpandleList onItemClick = new OnItemClickExpandleListEmpty();
    /**
     * Keyed by item id and covers sub-items too; an item with a repeated id replaces the earlier
     * one for click lookup.
     */
    protected Map<Integer, WsItemExpandledListAgenda> itens = new HashMap<Integer, WsItemExpandledListAgenda>();
    /**
     * Holds every item with a non-zero id in creation order; a checkbox's tag is its index here.
     */
    private List<WsItemExpandledListAgenda> listaItemsSelecionados = new ArrayList<WsItemExpandledListAgenda>(0);
    /**
     * The items currently checked, in the order they were checked or restored.
     */
    private List<WsItemExpandledListAgenda> listaItemsTemporaria = new ArrayList<WsItemExpandledListAgenda>(0);
    /**
     * The next checkbox tag; only items with a non-zero id use one.
     */
    private int indexItem = 0;
    /**
     * Set when addItensSelecteds receives null, making every checkable row start checked.
     */
    private boolean pVez;
    private List<WsItemExpandledListAgenda> itemsSelecionadosInicialmente;

    /**
     * Created as an IAgendaExpandableListListener and cast to IEventDelegator in
     * getEventDelegator, where listeners are added; confirmaSelecao calls it to reach them.
     */
    private IAgendaExpandableListListener listener;

    /**
     * Rows start collapsed, with no checkboxes.
     */
    public WsExpandableListViewAgenda(Context context) {
        this(context, false, false);
    }

    public WsExpandableListViewAgenda(Context context, boolean iniciarItensExpandidos, boolean checkbox) {
        this.iniciarItensExpandidos = iniciarItensExpandidos;
        this.checkbox = checkbox;
        this.principal = new LinearLayout(context);
        this.principal.setOrientation(LinearLayout.VERTICAL);
        this.principal.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
        this.principal.setBackgroundColor(Color.WHITE);
        this.context = context;
        listener = EventDelegatorFactory.createEventDelegator(IAgendaExpandableListListener.class);
    }

    /**
     * Builds one row and, recursively, its sub-rows. It returns a vertical layout holding the row,
     * a 1-pixel divider and any child layouts.
     */
    protected LinearLayout addItemInterno(final WsItemExpandledListAgenda item, final int paddingLeft) {
        itens.put(item.getId(), item);

        final ImageView lblIcone = new ImageView(context);
        if (iniciarItensExpandidos) {
            lblIcone.setImageResource(opened);
        } else {
            lblIcone.setImageResource(closed);
        }
        TextView txtDescricao = new TextView(context);

        txtDescricao.setText(item.getDescricao());
        txtDescricao.setTypeface(null, Typeface.NORMAL);
        txtDescricao.setTextColor(Color.BLACK);
        txtDescricao.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
        // Icon bytes win: they are decoded and scaled to a dp_24 square. Undecodable bytes give a
        // null bitmap, so resize returns null and no icon is shown. Without bytes, the config key
        // is matched case-insensitively against five EConfigTipoAgenda values, and any other key
        // gets no icon.
        if (item.getByteIcon() != null) {
            BitmapDrawable image = new BitmapDrawable(BitmapFactory.decodeByteArray(item.getByteIcon(), 0, item.getByteIcon().length));
            if (image != null) {
                int dimension = context.getResources().getDimensionPixelSize(R2.dimen.dp_24);
                txtDescricao.setCompoundDrawablesWithIntrinsicBounds(resize(dimension, dimension, image), null, null, null);
            }
        } else {
            if ((item.getUrlIcon() != "" && item.getConfigTipoAgenda() != "")) {
                if (item.getConfigTipoAgenda().equalsIgnoreCase(EConfigTipoAgenda.ANIVERSARIO.toString())) {
                    txtDescricao.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_agenda_aniversario, 0, 0, 0);

                } else if (item.getConfigTipoAgenda().equalsIgnoreCase(EConfigTipoAgenda.ATENDIMENTO.toString())) {
                    txtDescricao.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_agenda_atendimento, 0, 0, 0);

                } else if (item.getConfigTipoAgenda().equalsIgnoreCase(EConfigTipoAgenda.PEDIDO.toString())) {
                    txtDescricao.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_agenda_pedido, 0, 0, 0);

                } else if (item.getConfigTipoAgenda().equalsIgnoreCase(EConfigTipoAgenda.PESQUISA.toString())) {
                    txtDescricao.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_agenda_pesquisa, 0, 0, 0);

                } else if (item.getConfigTipoAgenda().equalsIgnoreCase(EConfigTipoAgenda.VIAGEM.toString())) {
                    txtDescricao.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_agenda_viagem, 0, 0, 0);
                }
            }
        }


        txtDescricao.setId(item.getId());
        txtDescricao.setGravity(Gravity.CENTER_VERTICAL);

        LinearLayout lytIconeDescricao = new LinearLayout(context);
        lytIconeDescricao.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R2.dimen.dp_28)));
        lytIconeDescricao.setOrientation(LinearLayout.HORIZONTAL);
        lytIconeDescricao.setGravity(Gravity.CENTER_VERTICAL);
        lytIconeDescricao.setOnClickListener(this);
        // The row carries the item id so onClick can find the item in itens.
        lytIconeDescricao.setId(item.getId());
        lytIconeDescricao.setBackgroundResource(android.R.drawable.list_selector_background);

        // Only rows with sub-items get the arrow; other rows get a 32-pixel transparent spacer in
        // its place.
        if (item.getSubItens() != null && item.getSubItens().size() > 0) {
            lytIconeDescricao.addView(lblIcone);
        } else {
            View separator = new View(context);
            separator.setBackgroundColor(Color.TRANSPARENT);
            separator.setLayoutParams(new ViewGroup.LayoutParams(32, ViewGroup.LayoutParams.MATCH_PARENT));
            lytIconeDescricao.addView(separator);
        }

        if (checkbox) {
            CheckBox checkBox = new CheckBox(context);
            // Id 0 rows still get a checkbox but no tag, so its listener returns early and
            // toggling it changes no tracked list.
            if (!(item.getId().intValue() == 0)) {
                listaItemsSelecionados.add(indexItem, item);
                // With pVez, every row starts checked and is added to the checked list. Otherwise
                // a row starts checked only if its id is in the restored list, and that entry is
                // swapped for this instance so that unchecking later removes the same object.
                if (pVez) {
                    checkBox.setChecked(true);
                    listaItemsTemporaria.add(indexItem, item);
                } else {
                    if (listaItemsTemporaria.size() > 0) {
                        if (existeNaLista(listaItemsTemporaria, item)) {
                            checkBox.setChecked(true);
                            listaItemsTemporaria = removeNaListaPorID(listaItemsTemporaria, item.getId());
                            listaItemsTemporaria.add(item);
                        }
                    }
                }
                checkBox.setTag(indexItem);
                indexItem = indexItem + 1;
            }
            // Attached after setChecked, so the initial checks do not add items a second time.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (buttonView.getTag() == null) {
                        return;
                    }
                    if (isChecked) {
                        Object position = buttonView.getTag();
                        WsItemExpandledListAgenda object = listaItemsSelecionados.get((Integer) position);
                        listaItemsTemporaria.add(object);
                    } else {
                        Object position = buttonView.getTag();
                        WsItemExpandledListAgenda object = listaItemsSelecionados.get((Integer) position);
                        listaItemsTemporaria.remove(object);
                    }
                }
            });
            lytIconeDescricao.addView(checkBox);
        }

        lytIconeDescricao.addView(txtDescricao);

        // Indentation grows by 50 per level: top rows use 10, their children 60, grandchildren
        // 110.
        lytIconeDescricao.setPadding(paddingLeft, 0, 0, 0);

        LinearLayout lytLinha = new LinearLayout(context);
        lytLinha.setOrientation(LinearLayout.VERTICAL);

        lytLinha.addView(lytIconeDescricao);
        View separator = new View(context);
        separator.setBackgroundColor(Color.rgb(220, 220, 220));
        separator.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        lytLinha.addView(separator);

        if (item.isSubItens()) {
            final List<LinearLayout> childrem = new ArrayList<LinearLayout>();
            for (WsItemExpandledListAgenda item2 : item.getSubItens()) {
                LinearLayout childrem1 = addItemInterno(item2, paddingLeft + 50);
                if (iniciarItensExpandidos) {
                    childrem1.setVisibility(LinearLayout.VISIBLE);
                } else {
                    childrem1.setVisibility(LinearLayout.GONE);
                }
                lytLinha.addView(childrem1);
                childrem.add(childrem1);
            }

            // The first child's visibility stands for the state of all the children; one tap flips
            // all of them and the arrow.
            lblIcone.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (childrem.size() > 0) {
                        LinearLayout childremInf = childrem.get(0);
                        if (childremInf.getVisibility() == LinearLayout.GONE) {
                            lblIcone.setImageResource(opened);
                            for (LinearLayout childrem : childrem) {
                                childrem.setVisibility(LinearLayout.VISIBLE);
                            }
                        } else {
                            lblIcone.setImageResource(closed);
                            for (LinearLayout childrem : childrem) {
                                childrem.setVisibility(LinearLayout.GONE);
                            }
                        }
                    }

                }
            });
        }
        return lytLinha;
    }

    public void addItem(WsItemExpandledListAgenda item) {
        LinearLayout lytItem = addItemInterno(item, 10);
        principal.addView(lytItem);
    }

    public void addItens(List<WsItemExpandledListAgenda> itens) {
        for (WsItemExpandledListAgenda item : itens) {
            addItem(item);
        }
    }

    /**
     * Places principal in a vertical ScrollView inside a HorizontalScrollView, with its minimum
     * width set to the screen width minus 35.
     */
    public View getView() {
        principal.invalidate();
        ScrollView scroll = new ScrollView(context);
        // SOLUÇÃO PARA AJUSTAR À TELA
        principal.setMinimumWidth(((android.view.WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth() - 35);
        scroll.addView(principal, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        HorizontalScrollView h = new HorizontalScrollView(context);
        h.addView(scroll);
        return h;
    }

    /**
     * Looks up the item by the clicked row's id; an unknown id passes null. Anything thrown by the
     * callback goes to AndroidExceptionHandler.
     */
    @Override
    public void onClick(View v) {
        try {
            WsItemExpandledListAgenda item = itens.get(v.getId());
            onItemClick.onItemClickExpandleList(v, item);
        } catch (Throwable e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    public void setOnItemClick(OnItemClickExpandleList onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Scales each axis separately to the target size. For example, a 48x32 bitmap resized to 24x24
     * gets factors of 0.5 and 0.75. Returns null when the drawable has no bitmap.
     */
    public static BitmapDrawable resize(float newWidth, float newHeight, BitmapDrawable bdImage) {
        BitmapDrawable BMapResized = null;
        Bitmap bitmapOrig = bdImage.getBitmap();
        if (bitmapOrig != null) {
            int width = bitmapOrig.getWidth();
            int height = bitmapOrig.getHeight();
            // Calcula o fator de escala
            float scaleWidth = newWidth / width;
            float scaleHeight = newHeight / height;
            // Cria uma Matrix para rodar a operação
            Matrix matrix = new Matrix();
            // Altera o fator de escala na Matrix
            matrix.postScale(scaleWidth, scaleHeight);
            // Cria um novo Bitmap com a matrix gerada
            Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrig, 0, 0, width, height, matrix, true);
            // Transforma o Bitmap em Drawable redimensionado
            BMapResized = new BitmapDrawable(resizedBitmap);
        }
        return BMapResized;
    }

    /**
     * The checkboxes use their own anonymous listeners, so this one is left empty.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    public EventDelegatorFactory.IEventDelegator<IAgendaExpandableListListener> getEventDelegator() {
        return (EventDelegatorFactory.IEventDelegator<IAgendaExpandableListListener>) listener;
    }

    /**
     * Passes the live checked list to the listeners, then copies its ids in order. For example,
     * checked ids 3 and 5 give {3L, 5L}, and nothing checked gives an empty array.
     */
    public void confirmaSelecao() {
        listener.updateItensSelecionados(listaItemsTemporaria);
        selecteds = new Long[listaItemsTemporaria.size()];
        for (int i = 0; i < listaItemsTemporaria.size(); i++) {
            selecteds[i] = new Long(listaItemsTemporaria.get(i).getId());
        }
    }

    /**
     * A non-null list replaces the checked contents, so an empty list starts with nothing checked;
     * null instead makes every row start checked.
     */
    public void addItensSelecteds(List<WsItemExpandledListAgenda> itemsSelecionados) {
        if (itemsSelecionados != null) {
            listaItemsTemporaria.clear();
            listaItemsTemporaria.addAll(itemsSelecionados);
        } else {
            pVez = true;
        }
    }

    /**
     * Matches by id, not by object identity.
     */
    private boolean existeNaLista(List<WsItemExpandledListAgenda> listaItems, WsItemExpandledListAgenda item) {
        boolean existe = false;
        for (WsItemExpandledListAgenda to : listaItems) {
            if (to.getId().compareTo(item.getId()) == 0) {
                existe = true;
                break;
            }
        }
        return existe;
    }

    /**
     * Removes entries whose id equals the given id and returns the same list object.
     */
    private List<WsItemExpandledListAgenda> removeNaListaPorID(List<WsItemExpandledListAgenda> listaItems, int id) {
        for (int i = 0; i < listaItems.size(); i++) {
            if (listaItems.get(i).getId() == id) {
                listaItems.remove(i);
            }
        }
        return listaItems;
    }

    private class OnItemClickExpandleListEmpty implements OnItemClickExpandleList {

        @Override
        public void onItemClickExpandleList(View v, WsItemExpandledListAgenda idItemClicado) throws Throwable {
        }

    }

    /**
     * May throw any Throwable; onClick catches it.
     */
    public interface OnItemClickExpandleList {
        public void onItemClickExpandleList(View v, WsItemExpandledListAgenda idItemClicado) throws Throwable;
    }

    public static void setSelecteds(Long[] selecteds) {
        WsExpandableListViewAgenda.selecteds = selecteds;
    }

    /**
     * An empty array is replaced by a one-element array holding null, so callers get a length of
     * at least 1. After confirming with nothing checked, this returns {null}.
     */
    public static Long[] getSelecteds() {
        if (selecteds.length == 0) {
            Long[] itensSelecionados = new Long[1];
            selecteds = itensSelecionados;
        }
        return selecteds;
    }

    /**
     * Recomputes the minimum width from the current display after a rotation, using the same 35
     * offset as getView.
     */
    public void notifyRotateDisplay() {
        if (principal != null) {
            principal.setMinimumWidth(((android.view.WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getWidth() - 35);
        }
    }
}
