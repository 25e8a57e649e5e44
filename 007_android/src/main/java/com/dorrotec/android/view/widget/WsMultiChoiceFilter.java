/*
 * A spinner-styled button that summarises the chosen items and, when clicked, opens a dialog with
 * a "select all" checkbox, a search field and a RecyclerView driven by a
 * WsMultiChoiceFilterAdapter. The confirmed selection lives in itensSelecionados, keyed by item
 * id, while the adapter holds a working selection that the user edits inside the dialog. Confirm
 * copies the adapter's selection into the map only when it meets quantidadeMinima; cancel pushes
 * the map back into the adapter. Each setParams call replaces the items and the selection map,
 * rebuilds the dialog and refreshes the button text, and instances are created through the nested
 * Builder.
 */
package com.dorrotec.android.view.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotec.android.impl.ActivityAtualHolder;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnCancelListener;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.listener.DialogOnShowListener;
import com.dorrotec.android.view.listener.MultiChoiceFilterOnValueChangedListener;
import com.dorrotec.android.view.listener.OnCheckedChangeListener;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.CamposTO;
import com.dorrotec.util.api.to.ComboTO;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WsMultiChoiceFilter extends Button {

    private WsMultiChoiceFilterAdapter adapter;
    private AlertDialog dialog;
    private List<ComboTO> itens;
    /**
     * Confirmed selection keyed by getIdLong, so items sharing an id collapse into one entry; it
     * is replaced only by setParams or by a confirm that meets the minimum.
     */
    private Map<Long, ComboTO> itensSelecionados;
    /**
     * When true a single selection shows the generic one-item message; when false it shows that
     * item's own description.
     */
    private boolean umItemSelecionado;
    /**
     * Minimum number of checked items that confirm accepts; setQuantidadeMinima and setParams keep
     * it within 0..itens.size().
     */
    private int quantidadeMinima;
    private DialogOnClickListener cancelButtonOnClickListener;
    private OnClickListener defineButtonOnClickListener;
    private DialogOnCancelListener onCancelListener;
    private DialogOnShowListener onShowListener;
    private OnCheckedChangeListener onCheckedChangeListener;
    private SearchView svCampoPesquisa;
    private CheckBox ckbToggleSelect;
    private String itemDescription;
    private String itemDescriptionPlural;
    private MultiChoiceFilterOnValueChangedListener onValueChangedListener;
    private View.OnTouchListener onTouchListener;
    public CamposTO configuration;
    public Context context;
    /**
     * These patterns are filled by MessageFormat, the zero and one messages with the singular
     * description, the other message with a count and the plural description.
     */
    private final static String ZERO_ITEMS_SELECIONADOS = AppMessages.get("ws.nenhum.selecionado");
    private final static String ONE_ITEMS_SELECIONADOS = AppMessages.get("ws.um.selecionado");
    private final static String OTHER_ITEMS_SELECIONADOS = AppMessages.get("ws.varios.selecionados");
    private final static String SELECIONAR_TODOS = AppMessages.get("selecionar.todos");
    /**
     * Shared static instance, so fields set for one build keep their values for the next build
     * unless they are set again.
     */
    public static Builder builder = new Builder();

    private WsMultiChoiceFilter(final Builder builder) {
        // A defStyle of 0 falls back to spinnerStyle so the button is drawn like a dropdown.
        super(builder.context, builder.attrs, builder.defStyle == 0 ? android.R.attr.spinnerStyle : builder.defStyle);

        itemDescription = "item";
        itemDescriptionPlural = "itens";

        configuration = builder.configuration;
        context = builder.context;
        adapter = builder.adapter;

        // The defaults are replaced only when both singular and plural are non-blank; giving just
        // one of them keeps both defaults.
        if (builder.singular != null && builder.singular.trim().length() > 0) {
            if (builder.plural != null && builder.plural.trim().length() > 0) {
                itemDescription = builder.singular;
                itemDescriptionPlural = builder.plural;
            }
        }

        itensSelecionados = new HashMap<>();
        this.onValueChangedListener = builder.listener;
        this.onTouchListener = builder.onTouchListener;

        quantidadeMinima = 0;

        umItemSelecionado = true;

        this.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        this.setTextColor(Color.BLACK);

        // Must run before setParams, because createDialog hands the cancel, cancel-listener and
        // show-listener fields to the dialog and they would still be null otherwise;
        // onTouchListener is already assigned above so it can be attached here.
        this.configureActions();
        this.setFocusable(true);

        // An adapter has to exist before setParams, which calls atualizarSelecionados and
        // createDialog on it.
        if (adapter == null) {
            adapter = new WsMultiChoiceFilterAdapter(context);
        }

        // An explicit selected list wins over selectedIds; with neither, the filter starts with
        // nothing selected.
        if (builder.selected != null) {
            this.setParams(builder.itens, builder.selected);
        } else if (builder.selectedIds != null) {
            this.setParams(builder.itens, builder.selectedIds);
        } else {
            this.setParams(builder.itens);
        }

        this.configuration = builder.configuration;

        if (this.configuration != null) {
            if (this.configuration.isVisivel() == false) {
                this.setVisibility(View.GONE);
            }

            // Disabling stops clicks, so the dialog cannot be opened from a non-editable field.
            if (this.configuration.isEditavel() == false) {
                this.setEnabled(false);
                this.setOnTouchListener(null);
            }

            // A List value in the configuration overrides the builder's selection by running
            // setParams again, which rebuilds the dialog; its elements are cast to ComboTO
            // unchecked.
            if ((this.configuration.getValue() != null) && (this.configuration.getValue() instanceof List<?>)) {
                this.setParams(builder.itens, (List<ComboTO>) this.configuration.getValue());
            }
        }
    }

    private void configureActions() {
        this.setOnTouchListener(onTouchListener);
        this.setOnClickListener(new com.dorrotec.android.view.listener.OnClickListener() {
            @Override
            public void onClickHandler(View v) throws Exception {
                // Showing fires onShowListener, which reloads the items, so the query left in the
                // search field is reapplied afterwards to keep the list filtered.
                dialog.show();
                adapter.getFilter().filter(svCampoPesquisa.getQuery());
                // The positive button only exists after show; replacing its listener here keeps
                // the dialog open when the minimum is not met, instead of the default
                // auto-dismiss.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(defineButtonOnClickListener);
                // Keeps the soft keyboard hidden when the dialog opens.
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        });

        defineButtonOnClickListener = new com.dorrotec.android.view.listener.OnClickListener() {
            @Override
            public void onClickHandler(View v) throws Exception {
                String mensagem;

                // With a minimum of 2 and one item checked, a warning naming 2 and the plural
                // description is shown and the dialog stays open; with two checked, the map is
                // replaced, the text updated, the dialog dismissed and the listener notified.
                if (adapter.getCountItensSelecionados() >= quantidadeMinima) {
                    itensSelecionados.clear();
                    itensSelecionados.putAll(adapter.getSelecionados());
                    updateText();
                    dialog.dismiss();

                    if (onValueChangedListener != null) {
                        onValueChangedListener.onValueChanged(
                                WsMultiChoiceFilter.this,
                                getItems(),
                                getSelectedItens());
                    }
                } else {

                    // A minimum of 1 uses the singular message, any higher minimum the plural one
                    // with the count.
                    if (quantidadeMinima == 1) {
                        mensagem = MessageFormat.format(ONE_ITEMS_SELECIONADOS,
                                itemDescription);
                    } else {
                        mensagem = MessageFormat.format(OTHER_ITEMS_SELECIONADOS,
                                quantidadeMinima, itemDescriptionPlural);
                    }

                    WsDialog.showAvisoDialog("Quantidade mínima de " + mensagem);
                }
            }
        };

        cancelButtonOnClickListener = new DialogOnClickListener() {

            @Override
            public void onClickHandler(DialogInterface dialog, int which) throws Exception {
                // Discards unconfirmed checks by resetting the adapter to the confirmed map.
                adapter.limparProdutosSelecionados();
                adapter.atualizarSelecionados(itensSelecionados);

                // Resyncs the header checkbox without triggering select-all: with 5 items and 5
                // confirmed it is checked, with 4 it is unchecked.
                int size = adapter.getCountItensSelecionados();
                if (itens.size() != size) {
                    controlSelectDeselectAll(false);
                } else if (itens.size() == size) {
                    controlSelectDeselectAll(true);
                }
                dialog.dismiss();
            }
        };

        onCancelListener = new DialogOnCancelListener() {

            @Override
            public void onCancelHandler(DialogInterface dialog) throws Exception {
                // Restaura no adapter a seleção confirmada anteriormente
                adapter.limparProdutosSelecionados();
                adapter.atualizarSelecionados(itensSelecionados);
                dialog.dismiss();
            }

        };

        this.onShowListener = new DialogOnShowListener() {

            @Override
            public void onShowHandler(DialogInterface dialogInterface) throws Exception {
                // Reloads the item list into the adapter each time the dialog appears, then binds
                // the positive button to the minimum-checking handler.
                if (adapter != null) {
                    adapter.atualizarItens(itens);
                }
                WsMultiChoiceFilter.this.dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(defineButtonOnClickListener);
            }
        };

        this.onCheckedChangeListener = new OnCheckedChangeListener() {
            @Override
            public void onCheckedChangedHandler(CompoundButton buttonView, boolean isChecked) throws Exception {
                if (adapter != null) {
                    // Toggles every item in the adapter's working selection only; the confirmed
                    // map changes on confirm.
                    adapter.selecionarTodos(isChecked);
                }
            }
        };
    }

    private void createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);

        // The title checkbox starts checked when the adapter's count equals the item count, so an
        // empty list with nothing selected also starts checked (0 == 0).
        builder.setCustomTitle(this.createCustomTitle(adapter.getCountItensSelecionados() == this.itens.size()));

        this.adapter.atualizarItens(this.itens);

        // Create Linear Layout
        WsLinearLayout li = new WsLinearLayout(this.context);
        li.setOrientation(LinearLayout.VERTICAL);

        this.svCampoPesquisa = new SearchView(context);

        // Together with the one-shot layout listener below, this keeps the search field from
        // taking focus and raising the keyboard when the dialog is first laid out.
        this.svCampoPesquisa.dispatchWindowFocusChanged(false);

        ViewTreeObserver observer = this.svCampoPesquisa.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                ViewTreeObserver obs = WsMultiChoiceFilter.this.svCampoPesquisa.getViewTreeObserver();

                if (obs != null) {
                    // The listener removes itself so focus is cleared only after the first layout
                    // pass.
                    obs.removeGlobalOnLayoutListener(this);
                }
                WsMultiChoiceFilter.this.svCampoPesquisa.clearFocus();
            }
        });
        this.svCampoPesquisa.setIconifiedByDefault(false);
        this.svCampoPesquisa.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));
        // Filtering runs on every text change; submit is consumed with no further action.
        this.svCampoPesquisa.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            public boolean onQueryTextSubmit(String s) {
                return true;
            }

            public boolean onQueryTextChange(String strBusca) {
                WsMultiChoiceFilter.this.adapter.getFilter().filter(strBusca);
                return true;
            }
        });

        li.addViewMatchWrap(this.svCampoPesquisa, 0f);

        RecyclerView lv = new RecyclerView(this.context);
        lv.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv.setLayoutManager(linearLayoutManager);

        lv.setAdapter(this.adapter);

        //Altura nunca deve ultrapassar 2/3 da altura disponivel para varias telas
        int tamHeight = (WsAndroidViewConfiguration.getHeight()) / 3;
        // The list height is two thirds of the configured height using integer division, e.g. 1000
        // gives 333 and a list of 666.
        li.addView(lv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tamHeight * 2, 0));

        // Set the views and buttons part of the dialog
        builder.setView(li);
        builder.setNegativeButton(AppMessages.get("cancelar"), cancelButtonOnClickListener);
        // Sem listener aqui; o clique é tratado por defineButtonOnClickListener
        builder.setPositiveButton(AppMessages.get("confirmar"), null);
        builder.setCancelable(true);
        builder.setOnCancelListener(this.onCancelListener);
        this.dialog = builder.create();
        // The show listener is attached after create, so it runs on every later show of this
        // dialog instance.
        this.dialog.setOnShowListener(this.onShowListener);
    }

    /**
     * A new checkbox replaces ckbToggleSelect on each dialog rebuild; the listener is attached
     * before setChecked, so starting checked also calls selecionarTodos(true) on the adapter.
     */
    private View createCustomTitle(boolean select) {
        WsLinearLayout view = new WsLinearLayout(this.getContext());
        view.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        view.setPadding(10, 10, 10, 10);
        TextView txtSelectDeselectAll = new TextView(this.getContext());
        txtSelectDeselectAll.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
        txtSelectDeselectAll.setText(SELECIONAR_TODOS);
        view.addViewMatchWrap(txtSelectDeselectAll, 1f);
        this.ckbToggleSelect = new CheckBox(this.getContext());
        this.ckbToggleSelect.setOnCheckedChangeListener(this.onCheckedChangeListener);
        this.ckbToggleSelect.setChecked(select);
        view.addViewWrapMatch(this.ckbToggleSelect, 0f);
        return view;
    }

    private void controlSelectDeselectAll(boolean onOff) {
        // The listener is detached while setting the state so the adapter's selection is not
        // overwritten by selecionarTodos.
        this.ckbToggleSelect.setOnCheckedChangeListener(null);
        this.ckbToggleSelect.setChecked(onOff);
        this.ckbToggleSelect.setOnCheckedChangeListener(this.onCheckedChangeListener);
    }

    /**
     * 0 selected shows the zero message, 1 the one message or that item's description, and 3 the
     * other message with 3 and the plural description.
     */
    private void updateText() {
        int qtd = this.itensSelecionados.size();
        if (qtd == 0) {
            this.setText(MessageFormat.format(ZERO_ITEMS_SELECIONADOS,
                    itemDescription));
        } else if (qtd == 1) {
            if (umItemSelecionado) {
                this.setText(MessageFormat.format(ONE_ITEMS_SELECIONADOS,
                        itemDescription));
            } else {

                // With exactly one entry in the map, get(0) is that entry.
                this.setText(this.getSelectedItens().get(0)
                        .getDescricao());
            }
        } else {
            this.setText(MessageFormat.format(OTHER_ITEMS_SELECIONADOS, qtd,
                    itemDescriptionPlural));

        }
    }

    public CamposTO getConfiguration() {
        return this.configuration;
    }

    public boolean isObrigatorio() {
        return this.configuration != null ? this.configuration.isObrigatorio() : false;
    }

    public List<ComboTO> getItems() {
        return this.itens;
    }

    public List<ComboTO> getSelectedItens() {
        // A new list on each call, ordered by the HashMap rather than by the item list.
        return new ArrayList<>(this.itensSelecionados.values());
    }

    public Set<Long> getSelectedItensIDs() {
        // Returns the map's live key view; after setParams installs a new map, a set obtained
        // earlier no longer follows the selection.
        return this.itensSelecionados.keySet();
    }

    public void setParams(List<ComboTO> itens) {
        // Delegates with an empty list, so the selection map ends up empty and the adapter is
        // updated with it.
        this.setParams(itens, new ArrayList<ComboTO>());
    }

    public void setParams(List<ComboTO> itens, List<ComboTO> selecionados) {
        if (itens != null) {
            this.itens = itens;
        } else {
            this.itens = new ArrayList<>();
        }
        // A minimum larger than the new list is reset to 0, e.g. a minimum of 3 with a two-item
        // list.
        if ((quantidadeMinima < 0)
                || (quantidadeMinima > this.itens.size())) {
            quantidadeMinima = 0;
        }
        // A new map rather than a cleared one, so lists and key sets handed out earlier keep the
        // old contents.
        this.itensSelecionados = new HashMap<>();
        if (selecionados != null) {
            for (ComboTO item : selecionados) {
                this.itensSelecionados.put(item.getIdLong(), item);
            }
            // When selecionados is null the adapter is not updated and keeps its previous
            // selection.
            adapter.atualizarSelecionados(this.itensSelecionados);
        }

        // The dialog is rebuilt so the title checkbox and list reflect the new items and
        // selection.
        createDialog();
        updateText();
    }

    public void setParams(List<ComboTO> itens, Set<Long> ids) {
        if (itens != null) {
            this.itens = itens;
        } else {
            this.itens = new ArrayList<>();
        }
        if ((this.quantidadeMinima < 0)
                || (this.quantidadeMinima > this.itens.size())) {
            this.quantidadeMinima = 0;
        }
        this.itensSelecionados = new HashMap<>();
        // Each id is matched against the item list, so ids that match no item are ignored and the
        // selection holds only items from itens.
        if (ids != null) {
            for (Long selection : ids) {
                for (ComboTO item : this.itens) {
                    if (selection.compareTo(item.getIdLong()) == 0) {
                        this.itensSelecionados.put(item.getIdLong(), item);
                    }
                }
            }
            this.adapter.atualizarSelecionados(this.itensSelecionados);
        }

        this.createDialog();
        this.updateText();
    }

    public void setOnValueChangedListener(MultiChoiceFilterOnValueChangedListener onValueChangedListener) {
        this.onValueChangedListener = onValueChangedListener;
    }

    public void removeOnValueChangedListener() {
        this.onValueChangedListener = null;
    }

    /**
     * An out-of-range value resets to 0 rather than clamping, e.g. 7 with 5 items gives 0; itens
     * must already be set.
     */
    public void setQuantidadeMinima(int qtdMin) {
        if ((qtdMin >= 0) && (qtdMin <= itens.size())) {
            quantidadeMinima = qtdMin;
        } else {
            quantidadeMinima = 0;
        }
    }

    public int getQuantidadeMinima() {
        return quantidadeMinima;
    }

    public void setUmItemSelecionado(boolean umItemSelecionado) {
        this.umItemSelecionado = umItemSelecionado;
    }

    /**
     * Opens the dialog directly; the show listener still reloads items and binds the positive
     * button, but the search query is not reapplied.
     */
    public void show() {
        dialog.show();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public void setDescricaoItem(String singular, String plural) {

        // Same rule as the constructor: both descriptions must be non-blank or neither is changed.
        if (singular != null && singular.trim().length() > 0) {
            if (plural != null && plural.trim().length() > 0) {
                this.itemDescription = singular;
                this.itemDescriptionPlural = plural;
            }
        }
    }

    /**
     * Collects constructor inputs through chained setters; build creates the widget.
     */
    public static class Builder {

        private Context context;
        private AttributeSet attrs;
        private int defStyle;


        private CamposTO configuration;
        private WsMultiChoiceFilterAdapter adapter;
        private String singular;
        private String plural;
        private List<ComboTO> itens;
        private List<ComboTO> selected;
        private Set<Long> selectedIds;
        private MultiChoiceFilterOnValueChangedListener listener;
        private View.OnTouchListener onTouchListener;

        public Builder() {
        }

        public Builder configuration(CamposTO configuration) {
            this.configuration = configuration;
            return Builder.this;
        }

        public Builder adapter(WsMultiChoiceFilterAdapter adapter) {
            this.adapter = adapter;
            return Builder.this;
        }

        public Builder attrs(AttributeSet attrs) {
            this.attrs = attrs;
            return this;
        }

        public Builder defStyle(int defStyle) {
            this.defStyle = defStyle;
            return this;
        }

        public Builder itens(List<ComboTO> itens) {
            this.itens = itens;
            return this;
        }

        public Builder selected(List<ComboTO> selected) {
            this.selected = selected;
            return this;
        }

        public Builder selectedIds(Set<Long> selectedIds) {
            this.selectedIds = selectedIds;
            return this;
        }

        public Builder onValueChangedListener(MultiChoiceFilterOnValueChangedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder onTouchListener(View.OnTouchListener onTouchListener) {
            this.onTouchListener = onTouchListener;
            return this;
        }

        public Builder descricaoItem(String singular, String plural) {
            // Both values are resolved through AppMessages when set, so callers pass message keys.
            this.singular = AppMessages.get(singular);
            this.plural = AppMessages.get(plural);
            return this;
        }

        public WsMultiChoiceFilter build() {
            // The context always comes from the current activity at build time; the Builder has no
            // setter for it.
            this.context = ActivityAtualHolder.getActivityAtual();
            return new WsMultiChoiceFilter(this);
        }

    }
}
