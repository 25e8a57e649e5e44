/*
 * Shows catalog products as a grid of image cells and, outside browse-only mode, lets the user
 * multi-select them and confirm the choice to the activity. The view owns an inner adapter that
 * holds the displayed list (mItens), a full list used as the filter source (allItens), a
 * position-keyed selection map, and an alphabetical section index for fast scroll. The adapter's
 * Filter narrows allItens by group, search text and the launch and offer flags read from
 * CatalogoFiltroTO, then pushes the result to the grid on the UI thread through atualizarProdutos.
 * The multi-choice listener changes selections only through the adapter and, on confirm, hands the
 * selected products and deselected ids to the activity's confirmarItens.
 */
package com.dorrotec.sim3g.modulo.catalogo.android.api;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.GridView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.dorrotec.R;
import com.dorrotec.R2;
import com.dorrotec.android.util.ImageLoader;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogo.CatalogoFiltroTO;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogo.CatalogoFrame;
import com.dorrotec.sim3g.modulo.catalogo.android.api.customcomponents.CatalogoProdutoImagemView;
import com.dorrotec.sim3g.modulo.catalogo.android.api.utils.CatalogoParams;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ECatalogoFrom;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoPrecoProdutoTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoProdutoTO;
import com.dorrotec.util.api.AppMessages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class CatalogoProdutoGridView extends GridView {

    /**
     * Sorted distinct upper-case first letters of product descriptions, built by updateSections
     * and returned by getSections to the fast scroller; set to null when the last update got an
     * empty or null list.
     */
    private String[] sections;
    private final CatalogoProdutoImageAdapter mAdapter;
    private final ACatalogoActionBarActivity mActivity;
    /**
     * Maps each first letter to the index of the first product with that letter in the list given
     * to updateSections; getPositionForSection and getSectionForPosition read it together with
     * sections.
     */
    private HashMap<String, Integer> alphaIndexer;

    /**
     * The adapter is created before setAdapter, and the column count comes from
     * CatalogoConfiguracaoTO so it matches the row count used for cell height. Image loading is
     * tied to scrolling through an ImageLoader listener built with the product-image key and the
     * listing timeout from CatalogoParams.
     */
    public CatalogoProdutoGridView(ACatalogoActionBarActivity activity) {
        super(activity);
        mActivity = activity;
        mAdapter = new CatalogoProdutoImageAdapter(activity);
        setBackgroundColor(Color.TRANSPARENT);
        setCacheColorHint(Color.TRANSPARENT);
        setNumColumns(CatalogoConfiguracaoTO.numColunas());
        setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        setAdapter(mAdapter);
        setFastScrollEnabled(true);
        setSmoothScrollbarEnabled(true);
        setScrollingCacheEnabled(false);
        setAnimationCacheEnabled(false);
        setOnScrollListener(new ImageLoader.OnScrollListenerTimeout(ImageLoader.with(activity), "IMAGEMPRODUTO", CatalogoParams.getTimeoutListagemProduto()));
        // Multi-choice selection is turned on only when the catalog was not opened from the main
        // menu and the activity does not use the grade-without-image mode; otherwise the grid
        // keeps the default choice mode and cells cannot be checked.
        if (ECatalogoFrom.menuPrincipal() || activity.utilizaConjuntoGradeSemImagemProduto()) {
            // no modo não a compra (só navegação) não dá pra selecionar
        } else {
            setChoiceMode(GridView.CHOICE_MODE_MULTIPLE_MODAL);
            setMultiChoiceModeListener(new MultiChoiceModeListener());
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        try {
            // Cell height and column count are recomputed before the superclass handles the
            // change, so a rotation lays out with the new screen height; any exception goes to
            // AndroidExceptionHandler instead of ending the app.
            mAdapter.adjustCellHeight();
            setNumColumns(CatalogoConfiguracaoTO.numColunas());
            super.onConfigurationChanged(newConfig);
        } catch (Throwable ex) {
            AndroidExceptionHandler.handle(ex);
        }
    }

    @Override
    public CatalogoProdutoTO getItemAtPosition(int position) {
        return mAdapter.getItem(position);
    }

    @Override
    public CatalogoProdutoImageAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Replaces the adapter's list by reference, sorts it in place by the natural order of
     * CatalogoProdutoTO and rebuilds the sections from that sorted list. Fast scroll is switched
     * off and on around the rebuild so the fast scroller is recreated and reads the new section
     * array. A null list is ignored and the current items stay.
     */
    public void atualizarProdutos(List<CatalogoProdutoTO> list) {
        if (list != null) {
            mAdapter.mItens = list;
            Collections.sort(list);
            setFastScrollEnabled(false);
            mAdapter.updateSections(list);
            setFastScrollEnabled(true);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Finds the product's position by id and stores the new object there, so updated cart or price
     * state shows without reloading the list; if the id is not present only a refresh happens.
     */
    public void atualizarProduto(CatalogoProdutoTO produto) {
        int position = mAdapter.getPosition(produto);
        if (mAdapter.mItens != null && position >= 0) {
            mAdapter.mItens.set(position, produto);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Looks up the position by product id, stores the given object at that position when found,
     * and refreshes the grid.
     */
    public void removerProduto(CatalogoProdutoTO produto) {
        int position = mAdapter.getPosition(produto);
        if (position >= 0) {
            mAdapter.mItens.set(position, produto);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Selections are keyed by position in mItens, not by product, so anything that replaces or
     * reorders mItens (filtering, or the sort inside notifyDataSetChanged) leaves the keys
     * pointing at whatever product now sits at that position.
     */
    public class CatalogoProdutoImageAdapter extends BaseAdapter implements SectionIndexer {

        /**
         * List the grid displays; replaced by atualizarProdutos and by publishResults, and may be
         * null after a filter run that produced no values.
         */
        public List<CatalogoProdutoTO> mItens = new ArrayList<CatalogoProdutoTO>();
        /**
         * Source list for CatalogoFilter, set through setAllItens; filtering never changes it, but
         * the unfiltered path hands this same object to mItens.
         */
        private List<CatalogoProdutoTO> allItens = new ArrayList<CatalogoProdutoTO>();
        /**
         * true means selected, false means explicitly deselected, and a missing key means never
         * touched; getIdItensRemovidos depends on the false entries being kept rather than
         * removed.
         */
        public Map<Integer, Boolean> mSelection = new HashMap<Integer, Boolean>();
        /**
         * Last cell view bound to each position by getView, used by the selection listener to
         * redraw one cell directly. Because cells are recycled, one view can be stored under
         * several positions.
         */
        private Map<Integer, CatalogoProdutoImagemView> mapCatalogoImagemView = new HashMap<Integer, CatalogoProdutoImagemView>();
        private final ACatalogoActionBarActivity mActivity;
        private CatalogoFilter filtro = new CatalogoFilter();
        /**
         * Pixel height given to every cell in getView, set by adjustCellHeight.
         */
        private int height;

        public CatalogoProdutoImageAdapter(ACatalogoActionBarActivity activity) {
            mActivity = activity;
            adjustCellHeight();
        }

        public void setAllItens(List<CatalogoProdutoTO> allItensProduto) {
            allItens = allItensProduto;
        }

        /**
         * Every refresh sorts mItens again and recomputes cell height and the grid's column count,
         * so the displayed order is always the natural order whatever order the caller supplied.
         */
        @Override
        public void notifyDataSetChanged() {
            try {
                if (mItens != null) {
                    Collections.sort(mItens);
                }
                adjustCellHeight();
                setNumColumns(CatalogoConfiguracaoTO.numColunas());
                super.notifyDataSetChanged();
            } catch (Throwable ex) {
                AndroidExceptionHandler.handle(ex);
            }
        }

        /**
         * Splits the screen height, minus a fixed 100 for the action bar, over the configured
         * number of rows; for example a height of 1380 with 4 rows gives (1380 - 100) / 4 = 320
         * pixels per cell.
         */
        private void adjustCellHeight() {
            int actionBar = 100; // TODO:Pegar dinamicamente o valor do ActionBar
            height = (WsAndroidViewConfiguration.getHeight() - actionBar) / CatalogoConfiguracaoTO.numLinhas();
        }

        public void setNewSelection(int position) {
            mSelection.put(position, true);
        }

        /**
         * A position never touched has no entry and counts as unchecked.
         */
        public boolean isPositionChecked(int position) {
            Boolean result = mSelection.get(position);
            return result == null ? false : result.booleanValue();
        }

        /**
         * Counts only true entries, so deselected positions stored as false are left out; for {0:
         * true, 2: false, 5: true} the result is 2.
         */
        public int getCheckedItemCount() {
            int contador = 0;
            Set<Entry<Integer, Boolean>> entrySet = mSelection.entrySet();
            for (Entry<Integer, Boolean> entry : entrySet) {
                if (entry.getValue() != null && entry.getValue().booleanValue()) {
                    contador++;
                }
            }
            return contador;
        }

        /**
         * Each true position is resolved against the current mItens through getItem; the result
         * follows HashMap iteration order, not grid order.
         */
        public List<CatalogoProdutoTO> getItensSelecionados() {
            List<CatalogoProdutoTO> retorno = new ArrayList<CatalogoProdutoTO>();
            Set<Entry<Integer, Boolean>> entrySet = mSelection.entrySet();
            for (Entry<Integer, Boolean> entry : entrySet) {
                if (entry.getValue() != null && entry.getValue().booleanValue()) {
                    CatalogoProdutoTO item = getItem(entry.getKey().intValue());
                    retorno.add(item);
                }
            }
            return retorno;
        }

        public void removeSelection(int position) {
            mSelection.put(position, false);
        }

        /**
         * Collects the product ids of positions explicitly marked false, resolved against the
         * current mItens.
         */
        public List<Long> getIdItensRemovidos() {
            List<Long> retorno = new ArrayList<Long>();
            Set<Entry<Integer, Boolean>> entrySet = mSelection.entrySet();
            for (Entry<Integer, Boolean> entry : entrySet) {
                if (entry.getValue() != null && !entry.getValue().booleanValue()) {
                    CatalogoProdutoTO item = getItem(entry.getKey().intValue());
                    retorno.add(item.getIdProduto());
                }
            }
            return retorno;
        }

        /**
         * Replaces the whole map rather than clearing it and then refreshes, so every visible cell
         * redraws as unselected.
         */
        public void clearSelection() {
            mSelection = new HashMap<Integer, Boolean>();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mItens != null ? mItens.size() : 0;
        }

        @Override
        public CatalogoProdutoTO getItem(int position) {
            // Returns null when the list is null or the position is at or past its end.
            return mItens != null && mItens.size() > position ? mItens.get(position) : null;
        }

        @Override
        public final long getItemId(int position) {
            // The id is the position itself, so ids change whenever the list is sorted or
            // filtered.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CatalogoProdutoImagemView catalogoImageView = null;
            try {
                CatalogoProdutoTO catalogoProdutoTO = mItens.get(position);
                if (convertView == null) {
                    convertView = getLayout();
                    catalogoImageView = (CatalogoProdutoImagemView) convertView.getTag();
                } else {
                    catalogoImageView = (CatalogoProdutoImagemView) convertView.getTag();
                }
                catalogoImageView.titulo(catalogoProdutoTO.getDescricao(), catalogoProdutoTO.getCodigo());
                catalogoImageView.loadImage(false, catalogoProdutoTO.getIdImagemPadrao(), true, catalogoProdutoTO.getIdProduto());
                catalogoImageView.adicionadoAoCarrinho(catalogoProdutoTO.adicionadoCarrinho());
                boolean selecao = isPositionChecked(position);
                // Items already in the cart never show the selection mark, even when their
                // position is stored as selected.
                catalogoImageView.selecionado(selecao && !catalogoProdutoTO.adicionadoCarrinho());
                // The launch badge shows only when the product is a launch and the configuration
                // allows it; the offer badge is set only when a price object exists.
                catalogoImageView.lancamento(catalogoProdutoTO.lancamento() && CatalogoConfiguracaoTO.exibirLancamento());
                CatalogoPrecoProdutoTO precoProdutoTO = catalogoProdutoTO.getPrecoProdutoTO();
                if (precoProdutoTO != null) {
                    catalogoImageView.oferta(precoProdutoTO.oferta() && CatalogoConfiguracaoTO.exibirPercentualDesconto(), precoProdutoTO.getPercentualDescontoOferta());
                }
                mapCatalogoImagemView.put(position, catalogoImageView);
                // Layout params are set on every bind so a height changed by adjustCellHeight
                // reaches recycled cells too.
                convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
            } catch (Throwable ex) {
                AndroidExceptionHandler.handle(ex);
            }
            return convertView;
        }

        /**
         * Builds one cell: the image view with zoom off and title, cart, discount, launch and
         * checkbox on, wrapped in a transparent layout with 8 pixel padding. getView depends on
         * the inner view being stored as the tag.
         */
        public WsLinearLayout getLayout() {
            CatalogoProdutoImagemView.Builder cmvBuilder = new CatalogoProdutoImagemView.Builder();
            cmvBuilder.mActivity(mActivity).
                    permitirZoom(false).
                    exibirLancamento(true).
                    exibirCarrinho(true).
                    exibirDesconto(true).
                    exibirCheckbox(true).
                    exibirTitulo(true);
            CatalogoProdutoImagemView build = cmvBuilder.build();
            WsLinearLayout layout = new WsLinearLayout(mActivity);
            layout.setBackgroundColor(Color.TRANSPARENT);
            layout.addViewMatchMatch(build);
            layout.setPadding(8, 8, 8, 8);
            layout.setTag(build);
            return layout;
        }

        /**
         * Linear search over mItens comparing product ids with compareTo; returns the first
         * matching index or -1.
         */
        public int getPosition(CatalogoProdutoTO produto) {
            int i = 0;
            for (CatalogoProdutoTO e : mItens) {
                if (e.getIdProduto().compareTo(produto.getIdProduto()) == 0) {
                    return i;
                }
                i++;
            }
            return -1;
        }

        /**
         * For a sorted list with descriptions "apple", "Avocado", "banana", the first letters give
         * A at index 0 (Avocado's A is already present) and B at index 2, so sections is ["A",
         * "B"]. Items with a null or empty description are skipped, and the first index is kept
         * for each letter.
         */
        public void updateSections(List<CatalogoProdutoTO> produtos) {
            if (produtos == null || produtos.size() == 0) {
                sections = null;
                return;
            } else {
                int size = produtos.size();
                alphaIndexer = new HashMap<String, Integer>(size);
                for (int i = 0; i < size; i++) {
                    CatalogoProdutoTO produtoTO = produtos.get(i);
                    String descricao = produtoTO.getDescricao();
                    if (descricao != null && !descricao.isEmpty()) {
                        String ch = descricao.substring(0, 1);
                        ch = ch.toUpperCase();
                        if (!alphaIndexer.containsKey(ch)) {
                            alphaIndexer.put(ch, i);
                        }
                    }
                }
                Set<String> sectionLetters = alphaIndexer.keySet();
                List<String> sectionList = new ArrayList<String>(sectionLetters);
                Collections.sort(sectionList);
                sections = new String[sectionList.size()];
                sectionList.toArray(sections);
            }
        }

        @Override
        public Object[] getSections() {
            return sections;
        }

        /**
         * A section past the end returns position 0; with the example above, section 1 ("B")
         * returns 2.
         */
        @Override
        public int getPositionForSection(int section) {
            int maxSize = sections.length - 1;
            if (section > maxSize) {
                return (0);
            } else {
                return (alphaIndexer.get(sections[section]));
            }
        }

        /**
         * An exact match returns that section; otherwise the section whose start is the closest
         * one before the position wins. With starts A=0 and B=2, position 1 gives section 0 and
         * position 5 gives section 1.
         */
        @Override
        public int getSectionForPosition(int position) {
            int closestIndex = 0;
            int latestDelta = Integer.MAX_VALUE;
            for (int i = 0; i < sections.length; i++) {
                int current = alphaIndexer.get(sections[i]).intValue();
                if (current == position) {
                    return (i);
                } else if (current < position) {
                    int delta = position - current;
                    if (delta < latestDelta) {
                        closestIndex = i;
                        latestDelta = delta;
                    }
                }
            }
            return (closestIndex);
        }

        public Filter getFilter() {
            return filtro;
        }

        public class CatalogoFilter extends Filter {
            @SuppressWarnings({"unchecked", "rawtypes"})
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults resultsProd = new FilterResults();
                String strBusca = constraint.toString();
                Set<Long> produtoSubGrupoSet = CatalogoFiltroTO.grupoProdutoSuperiorSet();
                Set<Long> grupoProdutoSet = CatalogoFiltroTO.grupoProdutoSet();
                if (StringUtils.isBlank(constraint) && produtoSubGrupoSet.isEmpty() && grupoProdutoSet.isEmpty()) {
                    resultsProd.count = allItens.size();
                    resultsProd.values = allItens;
                } else {
                    List<CatalogoProdutoTO> itensGrupo = getItensByGroup(allItens, grupoProdutoSet);
                    Set<CatalogoProdutoTO> mProdutosFiltrados = new HashSet<CatalogoProdutoTO>();
                    // Matching happens only when the activity's screen already has the product
                    // grid; if not, the results stay at their defaults (count 0, values null).
                    if (ModelUtil.listNotEmpty(itensGrupo) && ((CatalogoFrame) mActivity.tela).getmProdutoGridView() != null) {
                        for (final CatalogoProdutoTO to : itensGrupo) {
                            // With the launch or offer filter on, items lacking that flag are
                            // dropped before any text or group test.
                            boolean somenteMostrarLancamento = CatalogoFiltroTO.lancamento() && !to.lancamento();
                            boolean somenteMostrarDesconto = CatalogoFiltroTO.oferta() && (to.getPrecoProdutoTO() == null || !to.getPrecoProdutoTO().oferta());
                            if (somenteMostrarLancamento || somenteMostrarDesconto) {
                                continue;
                            }
                            // The description is lowercased for matching while the search text is
                            // used exactly as passed.
                            String descricao = to.getDescricao() != null ? to.getDescricao().toLowerCase() : null;
                            String codigo = to.getCodigo();
                            boolean fSubGrupo = false;
                            boolean fGrupoProduto = false;
                            boolean fDescricao = false;
                            if (grupoProdutoSet.size() > 0 && to.getGrupoProduto() != null) {
                                fGrupoProduto = grupoProdutoSet.contains(to.getGrupoProduto().getIdLong());
                            }
                            if (produtoSubGrupoSet.size() > 0 && to.getGrupoProdutoSuperior() != null) {
                                fSubGrupo = produtoSubGrupoSet.contains(to.getGrupoProdutoSuperior().getIdLong());
                            }
                            if (strBusca != null && strBusca.length() > 0 && descricao != null) {
                                if (descricao.contains(strBusca) || codigo != null && codigo.toLowerCase().startsWith(strBusca)) {
                                    fDescricao = true;
                                }
                            }
                            // Acceptance order: a launch item while the launch filter is on, or an
                            // offer item while the offer filter is on, needs a match on group,
                            // upper group or text; otherwise a group or upper-group match needs
                            // matching text or a blank search; with no group filters at all, a
                            // blank search, a description containing the text or a code starting
                            // with it is enough.
                            if (CatalogoFiltroTO.lancamento() && to.lancamento() && (fGrupoProduto || fSubGrupo || fDescricao)) {
                                mProdutosFiltrados.add(to);
                            } else if (CatalogoFiltroTO.oferta() && to.getPrecoProdutoTO() != null && to.getPrecoProdutoTO().oferta()
                                    && (fGrupoProduto || fSubGrupo || fDescricao)) {
                                mProdutosFiltrados.add(to);
                            } else if ((fGrupoProduto || fSubGrupo) && (fDescricao || StringUtils.isBlank(constraint))) {
                                mProdutosFiltrados.add(to);
                            } else if (produtoSubGrupoSet.isEmpty() && grupoProdutoSet.isEmpty()) {
                                // In this branch the code prefix is compared case-sensitively,
                                // unlike the lowercased code test used for fDescricao.
                                if (strBusca == null || strBusca.length() == 0 || strBusca != null && descricao != null && descricao.contains(strBusca)
                                        || codigo != null && codigo.startsWith(strBusca)) {
                                    mProdutosFiltrados.add(to);
                                }
                            }
                        }
                        // The HashSet removes duplicates but loses order; atualizarProdutos sorts
                        // the list again before display.
                        ArrayList<CatalogoProdutoTO> itensFiltrados = new ArrayList<CatalogoProdutoTO>(mProdutosFiltrados);
                        resultsProd.count = itensFiltrados.size();
                        resultsProd.values = itensFiltrados;
                        List<CatalogoProdutoTO> produtosFiltrados = new ArrayList<CatalogoProdutoTO>(mProdutosFiltrados);
                        // The filtered list is stored in CatalogoFiltroTO and also pushed to the
                        // grid on the UI thread, besides being returned for publishResults.
                        CatalogoFiltroTO.setProdutoList(produtosFiltrados);
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                atualizarProdutos(produtosFiltrados);
                                // With nothing found, focus is moved off and back onto the search
                                // field, if that view is in this grid's hierarchy.
                                if (produtosFiltrados.isEmpty()) {
                                    TextView text = (TextView) findViewById(R.id.catalogo_produto_busca);
                                    if (text != null) {
                                        text.clearFocus();
                                        text.requestFocus();
                                    }
                                }
                            }
                        });
                    }
                }
                return resultsProd;
            }

            /**
             * When the set is empty the input list itself is returned, not a copy.
             */
            private List<CatalogoProdutoTO> getItensByGroup(List<CatalogoProdutoTO> items, Set<Long> grupoProdutoSet) {
                List<CatalogoProdutoTO> returnList = new ArrayList<CatalogoProdutoTO>();
                if (!grupoProdutoSet.isEmpty()) {
                    for (CatalogoProdutoTO to : items) {
                        if (to.getGrupoProduto() != null && grupoProdutoSet.contains(to.getGrupoProduto().getIdLong())) {
                            returnList.add(to);
                        }
                    }
                    items = returnList;
                }
                return items;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread; in the no-filter path values is allItens itself, so
                // mItens and allItens become the same list and the sort in notifyDataSetChanged
                // reorders both.
                mItens = (List<CatalogoProdutoTO>) results.values;
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Modos de selecionar para o botão contextual
     */
    public class MultiChoiceModeListener implements AbsListView.MultiChoiceModeListener {

        /**
         * State of the select-all toggle; separate from the checked parameter of
         * onItemCheckedStateChanged.
         */
        boolean checked = false;

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public boolean onCreateActionMode(final ActionMode mode, Menu menu) {
            mode.setTitle(AppMessages.get("standard.catalogo.produto.multiselecao.selecionar.itens"));
            menu.add(1, 1,
                        1,
                        AppMessages.get("standard.produto.catalogo.gerar.pedido"))
                        .setIcon(R2.drawable.ic_check_box_outline_blank_grey600_48dp)
                        .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                // Toggled on, every position in mItens is marked selected; toggled
                                // off, positions are marked deselected and the mode is finished,
                                // which clears the selection.
                                checked = !checked;
                                item.setIcon(R2.drawable.ic_check_box_grey600_48dp);
                                // Selecionando todos os itens
                                List<CatalogoProdutoTO> mItens = mAdapter.mItens;
                                for (int i = 0; i < mItens.size(); i++) {
                                    if (checked) {
                                        mAdapter.setNewSelection(i);
                                    } else {
                                        // deselecionar todos os itens
                                        mAdapter.removeSelection(i);
                                        mode.finish();
                                        onDestroyActionMode(mode);
                                    }
                                    CatalogoProdutoImagemView imagemView = mAdapter.mapCatalogoImagemView.get(i);
                                    if (imagemView != null) {
                                        imagemView.selecionado(true);
                                    }
                                    if (i == 0) {// Forçando a atualização para o primeiro item
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                                // Updates the subtitle with the count of true entries after the
                                // loop.
                                notifyCounters(mode, mAdapter.getCheckedItemCount());
                                return false;
                            }
                        });
            menu.add(3, 3, 3, AppMessages.get("standard.produto.catalogo.gerar.pedido"))
                    .setIcon(R2.drawable.ic_check_grey_36dp)
                    .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // Sends products at selected positions and ids at deselected positions
                            // to the activity before the selection is cleared, because
                            // clearSelection discards both.
                            mActivity.confirmarItens(mAdapter.getItensSelecionados(), mAdapter.getIdItensRemovidos());
                            mAdapter.clearSelection(); // desmarca todos pois já confirmou
                            mode.finish(); // Fecha a seleção depois de confirmar
                            return true;
                        }
                    }).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            mAdapter.clearSelection();
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed.
            return false;
        }

        @Override
        public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
            CatalogoProdutoTO item = mAdapter.getItem(position);
            if (item.adicionadoCarrinho()) {
                mActivity.removerProduto(item.getIdProduto(), true);
            } else {
                // Se já estava selecionado, desmarca
                if (!checked || mAdapter.isPositionChecked(position)) {
                    mAdapter.removeSelection(position);
                    checked = false;
                } else {
                    mAdapter.setNewSelection(position);
                }
                CatalogoProdutoImagemView imagemView = mAdapter.mapCatalogoImagemView.get(position);
                // The stored cell view is updated directly so the mark changes without waiting for
                // a rebind.
                imagemView.selecionado(checked);
                if (position == 0) { // Forçando a atualização para o primeiro item
                    mAdapter.notifyDataSetChanged();
                }
                notifyCounters(mode, mAdapter.getCheckedItemCount());
            }
        }

        @SuppressLint("NewApi")
        private void notifyCounters(ActionMode mode, int selectCount) {
            switch (selectCount) {
                case 1:
                    mode.setSubtitle(AppMessages.get("standard.catalogo.produto.multiselecao.um.item.selecionado", selectCount));
                    break;
                default:
                    mode.setSubtitle(AppMessages.get("standard.catalogo.produto.multiselecao.items.selecionados", selectCount));
                    break;
            }
        }
    }
}
