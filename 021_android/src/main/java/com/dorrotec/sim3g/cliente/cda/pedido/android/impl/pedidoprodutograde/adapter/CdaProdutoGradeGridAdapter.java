/*
 * Shows a product's colour-by-size quantity grid in a fixed-header table: each row is a colour
 * from corList, each column is a size from tamanhoList, and row or column -1 marks a header cell.
 * Data arrives through atualizarPedidoProdutoGradeList, which stores the lists, records each key's
 * first quantity and seeds quantidadeGradeMap. Body cells are found by matching colour and size
 * ids in gradeList, and each lookup copies the edited quantity from quantidadeGradeMap back into
 * the TO. Clicking headers or touching cells fills selecaoGradeMap, and the +/- buttons on a
 * selected cell copy the new value to every selected cell. Callers read the edits back through
 * getQuantidadeGradeMap and isModificouGrade.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.pedidoprodutograde.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.tablefixheaders.adapters.BaseTableAdapter;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.pedidoprodutograde.CdaProdutoGradeActivity;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaProdutoGradeTO;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoedicao.produto.adapter.CatalogoProdutoGradeAdapter;
import com.dorrotec.sim3g.modulo.catalogo.android.api.utils.CatalogoUtils;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CdaProdutoGradeGridAdapter extends BaseTableAdapter {
    /**
     * Holds the views of one created cell. A header cell fills only lineHeader and lblTitulo. A
     * body cell fills lineQuantidade, quantidade, increase, decrease, lblEstoque and lblPreco.
     */
    private static class ViewHolder {
        private WsLinearLayout lineQuantidade;
        private WsLinearLayout lineHeader;
        private CdaGridViewUtil.CdaEditText quantidade;
        private WsLabel lblTitulo;
        private ImageView increase;
        private ImageView decrease;
        private WsLabel lblEstoque;
        private WsLabel lblPreco;
    }

    /**
     * Cell size in dips, turned into pixels by adjustCellHeight. Every row and every column uses
     * this one size.
     */
    private final int WIDTH_DIP = 70;
    private final int HEIGHT_DIP = 75;
    /**
     * The price and stock labels both use FONT_SIZE_ESTOQUE. Only the row header label uses
     * FONT_SIZE_TITULO.
     */
    private final int FONT_SIZE_ESTOQUE = 8;
    private final int FONT_SIZE_TITULO = 10;
    private final CdaProdutoGradeActivity activity;
    private int width;
    private int height;
    private InputMethodManager keyboard;
    private List<CdaProdutoGradeTO> gradeList;
    private List<ComboTO> corList;
    private List<ComboTO> tamanhoList;
    /**
     * Read from the activity only when quantidadeGradeMap is empty at update time. It stays false
     * until the first load, so no cell can be edited before then.
     */
    private boolean isEditavel;
    /**
     * While true, a touch on a quantity field toggles that cell's selection instead of editing it.
     * notifyDataSetChanged sets it from whether the selection is empty, and a long press can also
     * set it.
     */
    private boolean multiSelect = false;
    /**
     * Quantity per TO key, holding both the loaded non-zero values and the user's edits.
     * getQuantidadeGradeMap returns this same map instance.
     */
    private Map<String, BigDecimal> quantidadeGradeMap = new HashMap<>();
    /**
     * Quantity each TO had when its key was first received, before any lookup copied an edit
     * into it.
     */
    private Map<String, BigDecimal> quantidadeOriginalMap = new HashMap<>();
    /**
     * A set of selected TO keys, despite the name.
     */
    private Set<String> selecaoGradeMap = new HashSet<>();
    /**
     * Each drawable is built on first use and then shared by every cell that needs it.
     */
    private Drawable quantidadeDefaultDrawable;
    private Drawable quantidadeDrawable;
    private Drawable quantidadeDrawableHeader;

    private final String COR_CINZA_ESCURO = "#bdbdbd";
    private final String COR_CINZA_CLARO = "#e5e5e5";
    private final String COR_BRANCO = "#FFFFFF";

    /**
     * Computes the cell size right away, so getWidth and getHeight return pixel values before the
     * first refresh.
     */
    public CdaProdutoGradeGridAdapter(CdaProdutoGradeActivity activity) {
        super();
        this.activity = activity;
        this.keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        adjustCellHeight();
    }

    @Override
    public int getRowCount() {
        // A null list gives zero rows or columns, so the table draws nothing before data is
        // loaded.
        return corList == null ? 0 : corList.size();
    }

    @Override
    public int getColumnCount() {
        return tamanhoList == null ? 0 : tamanhoList.size();
    }

    /**
     * Sets multiSelect from the selection before redrawing. A multiSelect turned on by a long
     * press with nothing selected is therefore cleared on the next refresh. The cell size is also
     * recomputed on each refresh.
     */
    @Override
    public void notifyDataSetChanged() {
        this.multiSelect = !selecaoGradeMap.isEmpty();
        adjustCellHeight();
        super.notifyDataSetChanged();
    }

    /**
     * Background for editable cells that are not selected.
     */
    private Drawable getDefaultQuantidadeDrawable() {
        if (quantidadeDefaultDrawable == null) {
            quantidadeDefaultDrawable = CatalogoProdutoGradeAdapter.ShapeBuilder
                    .generateShape(COR_BRANCO, COR_BRANCO, COR_CINZA_ESCURO, 1, 0F);
        }
        return quantidadeDefaultDrawable;
    }

    /**
     * Background for selected cells, non-editable cells and colour/size pairs with no product.
     */
    private Drawable getQuantidadeDrawable() {
        if (quantidadeDrawable == null) {
            quantidadeDrawable = CatalogoProdutoGradeAdapter.ShapeBuilder
                    .generateShape(COR_CINZA_CLARO, COR_CINZA_CLARO, COR_CINZA_CLARO, 1, 0F);
        }
        return quantidadeDrawable;
    }

    /**
     * Background for every header cell, the corner included.
     */
    private Drawable getQuantidadeDrawableHeader() {
        if (quantidadeDrawableHeader == null) {
            quantidadeDrawableHeader = CatalogoProdutoGradeAdapter.ShapeBuilder
                    .generateShape(COR_CINZA_ESCURO, COR_CINZA_ESCURO, COR_CINZA_CLARO, 1, 0F);
        }
        return quantidadeDrawableHeader;
    }

    /**
     * The table passes -1 for header positions. The branches handle, in order: the corner, a
     * colour row header (column -1), a size column header (row -1) and a body cell.
     */
    @Override
    public View getView(int row, int column, View convertView, ViewGroup parent) {

        final CdaProdutoGradeGridAdapter.ViewHolder holder;
        // getItemViewType returns a different type per branch, so a recycled view always carries a
        // holder built for the same kind of cell.
        if (convertView == null) {
            holder = new CdaProdutoGradeGridAdapter.ViewHolder();
            convertView = getLayout(holder, row, column);
            convertView.setTag(holder);
        } else {
            holder = (CdaProdutoGradeGridAdapter.ViewHolder) convertView.getTag();
        }

        if (row == -1 && column == -1) {

            // The corner selects or clears every editable cell.
            holder.lineHeader.setOnClickListener(selecaoOnClickListener(holder.lineHeader));
            convertView.setBackground(getQuantidadeDrawableHeader());

        } else if (column == -1) {

            ComboTO cor = corList.get(row);
            holder.lblTitulo.setText(cor.getDescricao());
            holder.lineHeader.setOnClickListener(corSelecaoOnClickListener(row));
            convertView.setBackground(getQuantidadeDrawableHeader());

        } else if (row == -1) {

            ComboTO tamanho = tamanhoList.get(column);
            holder.lblTitulo.setText(tamanho.getDescricao());
            holder.lineHeader.setOnClickListener(tamanhoSelecaoOnClickListener(column));
            convertView.setBackground(getQuantidadeDrawableHeader());

        } else {

            // getItem also copies any edited quantity into the TO, so the field shows the user's
            // value rather than the loaded one.
            CdaProdutoGradeTO to = getItem(row, column);
            // A missing pair or an id of 0 counts as a colour/size pair with no product.
            if (to != null && to.getIdProdutoGrade() != 0) {

                boolean permiteEdicao = isPermiteEdicaoGrade(to);
                holder.quantidade.setQuantidade(to.getQuantidade());
                // A null stock is shown as "0". The price is rounded half-up to two places, so
                // 12.345 is shown as 12.35.
                holder.lblEstoque.setText(String.format("Estoque: %s", to.getQuantidadeEstoque() != null ? to.getQuantidadeEstoque().toString() : "0"));
                holder.lblPreco.setText(String.format("Preço: %s", to.getPreco() != null ? to.getPreco().setScale(2, RoundingMode.HALF_UP).toString() : "0"));
                holder.lblEstoque.setVisibility(View.VISIBLE);
                holder.lblPreco.setVisibility(View.VISIBLE);

                // Cells that cannot be edited keep showing their quantity, but the field is
                // disabled and the +/- buttons are hidden.
                if (!permiteEdicao) {

                    convertView.setBackground(getQuantidadeDrawable());
                    holder.quantidade.setEnabled(false);
                    holder.increase.setVisibility(View.GONE);
                    holder.decrease.setVisibility(View.GONE);

                } else {

                    if (selecaoGradeMap.contains(to.getChave())) {
                        convertView.setBackground(getQuantidadeDrawable());
                    } else {
                        convertView.setBackground(getDefaultQuantidadeDrawable());
                    }

                    // a recycled view may come from a cell that disabled the field
                    holder.quantidade.setEnabled(true);
                    // Listeners are bound again on every bind because they capture this TO, and
                    // the holder may have served another cell before.
                    holder.quantidade.setOnFocusChangeListener(onFocusChangeListener(holder, to));
                    holder.quantidade.setOnEditorActionListener(onQuantidadeEditorActionListener(holder, to));
                    holder.quantidade.setOnTouchListener(onQuantidadeTouchListener(to, convertView));
                    holder.quantidade.setOnLongClickListener(editOnLongClickListener());
                    holder.increase.setOnClickListener(increaseOnClickListener(row, column, holder, to));
                    holder.decrease.setOnClickListener(decreaseOnClickListener(row, column, holder, to));
                    holder.increase.setVisibility(View.VISIBLE);
                    holder.decrease.setVisibility(View.VISIBLE);

                }

                holder.quantidade.setVisibility(View.VISIBLE);
                holder.quantidade.setOnClickListener(null);

            } else {

                // No product exists for this pair. All controls are hidden, and a tap shows the
                // "grade unavailable" message.
                convertView.setBackground(getQuantidadeDrawable());
                holder.quantidade.setVisibility(View.GONE);
                holder.lblEstoque.setVisibility(View.GONE);
                holder.lblPreco.setVisibility(View.GONE);
                holder.increase.setVisibility(View.GONE);
                holder.decrease.setVisibility(View.GONE);
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CatalogoUtils.showMsg(activity, "standard.catalogo.msg.produto.grade.indisponivel", R2.drawable.ic_warning_grey_36dp, 0L);
                    }
                });

            }
        }
        return convertView;
    }

    /**
     * Writes only to quantidadeGradeMap. The TOs pick the value up on their next lookup. It walks
     * gradeList, so selected keys with no TO in the list are ignored.
     */
    private void alterarQuantidadeCelulasSelecionadas(BigDecimal novaQuantidade) {
        if (!selecaoGradeMap.isEmpty()) {
            for (CdaProdutoGradeTO gradeTO : gradeList) {
                if (selecaoGradeMap.contains(gradeTO.getChave())) {
                    quantidadeGradeMap.put(gradeTO.getChave(), novaQuantidade);
                }
            }
        }
    }

    /**
     * Clears the whole selection if anything is selected. Otherwise it selects every existing,
     * editable cell.
     */
    private View.OnClickListener selecaoOnClickListener(final WsLinearLayout lineHeader) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selecaoGradeMap.size() > 0) {
                    selecaoGradeMap.clear();
                } else {
                    for (ComboTO cor : corList) {
                        for (ComboTO tamanho : tamanhoList) {
                            CdaProdutoGradeTO gradeTO = getItemPorCorTamanho(cor.getIdLong(), tamanho.getIdLong());
                            if (gradeTO != null && isPermiteEdicaoGrade(gradeTO)) {
                                selecaoGradeMap.add(gradeTO.getChave());
                            }
                        }
                    }
                }
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Toggles one size column. If all its editable cells are already selected, they are removed;
     * if not, the missing ones are added. Example: a column with 3 editable cells and 2 selected
     * becomes fully selected, and a second click clears all 3.
     */
    private View.OnClickListener tamanhoSelecaoOnClickListener(final int column) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Set<String> chaveGradeColuna = new HashSet<String>();
                ComboTO tamanho = tamanhoList.get(column);
                for (ComboTO cor : corList) {
                    CdaProdutoGradeTO gradeTO = getItemPorCorTamanho(cor.getIdLong(), tamanho.getIdLong());
                    if (gradeTO != null && isPermiteEdicaoGrade(gradeTO)) {
                        chaveGradeColuna.add(gradeTO.getChave());
                    }
                }
                // An empty column gives an empty set. containsAll is then true and removeAll
                // changes nothing.
                boolean removerSelecao = selecaoGradeMap.containsAll(chaveGradeColuna);
                if (removerSelecao) {
                    selecaoGradeMap.removeAll(chaveGradeColuna);
                } else {
                    selecaoGradeMap.addAll(chaveGradeColuna);
                }
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Same toggle as the size column, applied to every size of one colour row.
     */
    private View.OnClickListener corSelecaoOnClickListener(final int row) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Set<String> chaveGradeLinha = new HashSet<String>();
                ComboTO cor = corList.get(row);
                for (ComboTO tamanho : tamanhoList) {
                    CdaProdutoGradeTO gradeTO = getItemPorCorTamanho(cor.getIdLong(), tamanho.getIdLong());
                    if (gradeTO != null && isPermiteEdicaoGrade(gradeTO)) {
                        chaveGradeLinha.add(gradeTO.getChave());
                    }
                }
                boolean removerSelecao = selecaoGradeMap.containsAll(chaveGradeLinha);
                if (removerSelecao) {
                    selecaoGradeMap.removeAll(chaveGradeLinha);
                } else {
                    selecaoGradeMap.addAll(chaveGradeLinha);
                }
                notifyDataSetChanged();
            }
        };
    }

    /**
     * In multiSelect, lifting the finger toggles this cell's selection and repaints only this
     * cell, with no refresh. Returning true consumes the touch, so the field does not take focus
     * or open the keyboard. Outside multiSelect the field handles the touch as usual.
     */
    private View.OnTouchListener onQuantidadeTouchListener(final CdaProdutoGradeTO to, final View convertView) {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && multiSelect) {
                    keyboard.hideSoftInputFromWindow(convertView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (selecaoGradeMap.contains(to.getChave())) {
                        selecaoGradeMap.remove(to.getChave());
                        // A deselected cell is given no background here, not the default drawable,
                        // until the next refresh draws it again.
                        convertView.setBackground(null);
                    } else {
                        selecaoGradeMap.add(to.getChave());
                        convertView.setBackground(getQuantidadeDrawable());
                    }
                }
                return multiSelect;
            }
        };
    }

    /**
     * Commits the typed value to quantidadeGradeMap when an IME action button is pressed, or on a
     * hardware key event either without shift or as an ENTER key-down.
     */
    private TextView.OnEditorActionListener onQuantidadeEditorActionListener(final CdaProdutoGradeGridAdapter.ViewHolder holder, final CdaProdutoGradeTO to) {
        return new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean butaoEnterPressionado = (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_NEXT
                        || actionId == EditorInfo.IME_ACTION_SEND);
                if (butaoEnterPressionado
                        || event != null && (!event.isShiftPressed() || (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    quantidadeGradeMap.put(to.getChave(), holder.quantidade.getQuantidade());
                    // getCurrentFocus can return null, so the field itself supplies the window
                    // token for hiding the keyboard.
                    View focus = activity.getCurrentFocus();
                    if (focus == null) {
                        focus = holder.quantidade;
                    }
                    // Done, Next and Send also hide the keyboard and clear the selection. Search
                    // and Go keep the selection.
                    if (actionId == EditorInfo.IME_ACTION_DONE
                            || actionId == EditorInfo.IME_ACTION_NEXT
                            || actionId == EditorInfo.IME_ACTION_SEND) {
                        keyboard.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        selecaoGradeMap.clear();
                    }
                    notifyDataSetChanged();
                }
                // Returns false, so the default editor handling still runs after the commit.
                return false;
            }
        };
    }

    /**
     * The first long press turns multiSelect on and consumes the event. When multiSelect is
     * already on, the event passes through.
     */
    private View.OnLongClickListener editOnLongClickListener() {
        return new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!multiSelect) {
                    multiSelect = true;
                    return true;
                }
                return false;
            }
        };
    }

    /**
     * Runs on gaining and on losing focus. Only values above zero are stored here; zero reaches
     * the map only through the editor action or the decrease button.
     */
    private View.OnFocusChangeListener onFocusChangeListener(final CdaProdutoGradeGridAdapter.ViewHolder holder, final CdaProdutoGradeTO to) {
        return new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                BigDecimal novaQuantidade = holder.quantidade.getQuantidade();
                if (!DecimalUtils.menorOuIgualZero(novaQuantidade)) {
                    quantidadeGradeMap.put(to.getChave(), novaQuantidade);
                }
            }
        };
    }

    /**
     * Adds 1 to the value now in the field, not the stored one, so a value typed but not yet
     * committed is counted. Example: the field shows 2, so 3 is stored, and if this cell is
     * selected every selected cell gets 3. A null field value does nothing and skips the refresh.
     */
    private View.OnClickListener increaseOnClickListener(final int row, final int column, final CdaProdutoGradeGridAdapter.ViewHolder holder, final CdaProdutoGradeTO to) {
        return new View.OnClickListener() {
            @Override
            public synchronized void onClick(View v) {
                keyboard.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                BigDecimal quantidade = holder.quantidade.getQuantidade();
                if (quantidade != null) {
                    quantidade = DecimalUtils.somar(quantidade, BigDecimal.ONE);
                    holder.quantidade.setQuantidade(quantidade);
                    quantidadeGradeMap.put(to.getChave(), quantidade);
                    if (selecaoGradeMap.contains(to.getChave())) {
                        alterarQuantidadeCelulasSelecionadas(quantidade);
                    }
                    notifyDataSetChanged();
                }
            }
        };
    }

    /**
     * Subtracts 1 only while the value is above zero, so quantities never go negative. Example: 1
     * becomes 0, and 0 is stored. The refresh runs even when nothing changed.
     */
    private View.OnClickListener decreaseOnClickListener(final int row, final int column, final CdaProdutoGradeGridAdapter.ViewHolder holder, final CdaProdutoGradeTO to) {
        return new View.OnClickListener() {
            @Override
            public synchronized void onClick(View v) {
                keyboard.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                BigDecimal quantidade = holder.quantidade.getQuantidade();
                if (quantidade != null && quantidade.compareTo(DecimalUtils.zero()) > 0) {
                    quantidade = DecimalUtils.diminuir(quantidade, BigDecimal.ONE);
                    holder.quantidade.setQuantidade(quantidade);
                    quantidadeGradeMap.put(to.getChave(), quantidade);
                    if (selecaoGradeMap.contains(to.getChave())) {
                        alterarQuantidadeCelulasSelecionadas(quantidade);
                    }
                }
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Header positions return null. Otherwise the lookup is by the ids of the row's colour and the
     * column's size.
     */
    private CdaProdutoGradeTO getItem(int row, int column) {
        CdaProdutoGradeTO to = null;
        if (row != -1 && column != -1) {
            ComboTO cor = corList.get(row);
            ComboTO tamanho = tamanhoList.get(column);
            to = getItemPorCorTamanho(cor.getIdLong(), tamanho.getIdLong());
        }
        return to;
    }

    /**
     * Linear scan in which the first TO matching both ids wins. Its side effect copies any edited
     * quantity from quantidadeGradeMap into the TO, so the TOs in gradeList follow the edits once
     * they are looked up.
     */
    private CdaProdutoGradeTO getItemPorCorTamanho(long idCor, long idTamanho) {
        for (CdaProdutoGradeTO to : gradeList) {
            if (to.getIdCor() == idCor && to.getIdTamanho() == idTamanho) {
                BigDecimal quantidadeAlterada = quantidadeGradeMap.get(to.getChave());
                if (quantidadeAlterada != null) {
                    to.setQuantidade(quantidadeAlterada);
                }
                return to;
            }
        }
        return null;
    }

    /**
     * Builds each cell's views in code, one shape per view type. The corner and the size headers
     * get a single label. The colour header gets a single-line scrolling label. A body cell gets a
     * row of decrease, field and increase, with price and stock lines below.
     */
    private View getLayout(CdaProdutoGradeGridAdapter.ViewHolder holder, int row, int column) {
        if (row == -1 && column == -1) {

            holder.lineHeader = new WsLinearLayout(activity);
            holder.lineHeader.setLayoutParams(WsParamsUtils.MATCH_WRAP);
            holder.lineHeader.setGravity(Gravity.CENTER_VERTICAL);

            holder.lblTitulo = new WsLabel(activity);
            holder.lblTitulo.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_PEQUENO);
            holder.lblTitulo.setGravity(Gravity.CENTER_VERTICAL);
            holder.lblTitulo.setLayoutParams(WsParamsUtils.MATCH_MATCH);
            holder.lblTitulo.setPadding(20, 0, 0, 0);
            holder.lineHeader.addViewMatchMatch(holder.lblTitulo);

            return holder.lineHeader;

        } else if (row == -1) {

            holder.lineHeader = new WsLinearLayout(activity);
            holder.lineHeader.setLayoutParams(WsParamsUtils.MATCH_WRAP);
            holder.lineHeader.setGravity(Gravity.CENTER);

            holder.lblTitulo = new WsLabel(activity);
            holder.lblTitulo.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_PEQUENO);
            holder.lblTitulo.setGravity(Gravity.CENTER);
            holder.lblTitulo.setLayoutParams(WsParamsUtils.MATCH_MATCH);
            holder.lineHeader.addViewMatchMatch(holder.lblTitulo);

            return holder.lineHeader;

        } else if (column == -1) {

            holder.lineHeader = new WsLinearLayout(activity);
            holder.lineHeader.setOrientation(LinearLayout.VERTICAL);
            WsLinearLayout mContentView = new WsLinearLayout(activity);
            mContentView.setOrientation(LinearLayout.VERTICAL);
            mContentView.setBackgroundColor(Color.TRANSPARENT);

            holder.lblTitulo = new WsLabel(activity);
            holder.lblTitulo.setSingleLine();
            holder.lblTitulo.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // MARQUEE ellipsis scrolls only while the view is selected.
            holder.lblTitulo.setSelected(true);
            holder.lblTitulo.setTextSize(FONT_SIZE_TITULO);
            holder.lblTitulo.setGravity(Gravity.CENTER_VERTICAL);
            holder.lblTitulo.setPadding(20, 0, 0, 0);
            mContentView.addViewMatchMatch(holder.lblTitulo, 1);
            holder.lineHeader.addViewMatchMatch(mContentView, 1);

            return holder.lineHeader;

        } else {

            holder.lineQuantidade = new WsLinearLayout(activity);
            holder.lineQuantidade.setBackgroundColor(Color.TRANSPARENT);
            holder.lineQuantidade.setClickable(false);

            WsLinearLayout mContentView = new WsLinearLayout(activity);
            mContentView.setBackgroundColor(Color.TRANSPARENT);
            mContentView.setOrientation(LinearLayout.VERTICAL);

            WsLinearLayout layoutQuantidade = new WsLinearLayout(activity);
            layoutQuantidade.setGravity(Gravity.CENTER);
            holder.increase = new ImageView(activity);
            holder.increase.setImageResource(R2.drawable.ic_add_grey_36dp);
            holder.quantidade = new CdaGridViewUtil.CdaEditText(activity);
            holder.quantidade.setSelectAllOnFocus(true);
            holder.decrease = new ImageView(activity);
            holder.decrease.setImageResource(R2.drawable.ic_remove_grey600_36dp);
            layoutQuantidade.addViewMatchWrap(holder.decrease, 1);
            layoutQuantidade.addViewMatchWrap(holder.quantidade, 1);
            layoutQuantidade.addViewMatchWrap(holder.increase, 1);

            WsLinearLayout layoutPreco = new WsLinearLayout(activity);
            layoutPreco.setGravity(Gravity.CENTER);
            layoutPreco.setOrientation(LinearLayout.HORIZONTAL);
            layoutPreco.setPadding(0, 3, 0, 0);
            holder.lblPreco = new WsLabel(activity);
            holder.lblPreco.setGravity(Gravity.CENTER_HORIZONTAL);
            holder.lblPreco.setTypeface(null, Typeface.ITALIC);
            holder.lblPreco.setTextSize(FONT_SIZE_ESTOQUE);
            layoutPreco.addViewMatchWrap(holder.lblPreco, 1);

            WsLinearLayout layoutEstoque = new WsLinearLayout(activity);
            layoutEstoque.setGravity(Gravity.CENTER);
            layoutEstoque.setOrientation(LinearLayout.HORIZONTAL);
            layoutEstoque.setPadding(0, 3, 0, 3);
            holder.lblEstoque = new WsLabel(activity);
            holder.lblEstoque.setGravity(Gravity.CENTER_HORIZONTAL);
            holder.lblEstoque.setTypeface(null, Typeface.ITALIC);
            holder.lblEstoque.setTextSize(FONT_SIZE_ESTOQUE);
            layoutEstoque.addViewMatchWrap(holder.lblEstoque, 1);
            // Decided when the view is created. Recycled body views keep this visibility for as
            // long as they live.
            if (!activity.isHabilitarEstoque()) {
                layoutEstoque.setVisibility(View.GONE);
            }

            mContentView.addViewMatchMatch(layoutQuantidade, 1);
            mContentView.addViewMatchWrap(layoutPreco, 0);
            mContentView.addViewMatchWrap(layoutEstoque, 0);

            holder.lineQuantidade.addViewMatchMatch(mContentView, 0);

            return holder.lineQuantidade;
        }
    }

    @Override
    public int getWidth(int column) {
        return width;
    }

    @Override
    public int getHeight(int row) {
        return height;
    }

    /**
     * The numbering matches the branches of getLayout. getViewTypeCount must stay at 4 to match.
     */
    @Override
    public int getItemViewType(int row, int column) {
        if (row == -1 && column == -1) {
            return 0;
        } else if (row == -1) {
            return 1;
        } else if (column == -1) {
            return 2;
        } else {
            return 3;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    /**
     * Converts the dip constants to pixels with the current display density. At a density of 2.0,
     * for example, 70 dip becomes 140 px wide and 75 dip becomes 150 px high.
     */
    private void adjustCellHeight() {
        Resources r = this.activity.getResources();
        width = Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                WIDTH_DIP,
                r.getDisplayMetrics())
        );
        height = Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                HEIGHT_DIP,
                r.getDisplayMetrics())
        );
    }

    /**
     * Replaces the three lists. A key's original quantity is recorded only the first time the key
     * is seen, so later reloads keep the first baseline.
     */
    public void atualizarPedidoProdutoGradeList(final List<CdaProdutoGradeTO> gradeList, List<ComboTO> corList, List<ComboTO> tamanhoList) {
        this.gradeList = gradeList;
        this.corList = corList;
        this.tamanhoList = tamanhoList;
        for (CdaProdutoGradeTO gradeTO : gradeList) {
            if (!quantidadeOriginalMap.containsKey(gradeTO.getChave())) {
                quantidadeOriginalMap.put(gradeTO.getChave(), gradeTO.getQuantidade());
            }
        }
        // The map is seeded only while empty, and only with non-zero quantities, so a reload after
        // edits keeps the user's values. isEditavel is read from the activity at the same point
        // only.
        if (quantidadeGradeMap.isEmpty()) {
            isEditavel = activity.isEditavel();
            for (CdaProdutoGradeTO gradeTO : gradeList) {
                if (DecimalUtils.diferenteDeZero(gradeTO.getQuantidade())) {
                    quantidadeGradeMap.put(gradeTO.getChave(), gradeTO.getQuantidade());
                }
            }
        }
        // new Handler() binds to the calling thread's looper. The refresh therefore runs on that
        // thread about 500 ms after this call returns.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                notifyDataSetChanged();
            }
        }, 500);
    }

    public List<CdaProdutoGradeTO> getGradeList() {
        return gradeList;
    }

    public Map<String, BigDecimal> getQuantidadeGradeMap() {
        return quantidadeGradeMap;
    }

    /**
     * True when any TO with a stored quantity differs from the quantity it was first received
     * with. A missing original counts as zero.
     */
    public boolean isModificouGrade() {
        // Keys with no stored quantity are skipped. Example: original 2 and stored 3 returns true.
        // No original and stored 0 compares as equal, so it counts as unchanged.
        for (CdaProdutoGradeTO gradeTO : gradeList) {
            BigDecimal quantidade = quantidadeGradeMap.get(gradeTO.getChave());
            // Compared against the original quantity, since getItemPorCorTamanho copies the map
            // value into the TO itself.
            BigDecimal original = quantidadeOriginalMap.get(gradeTO.getChave());
            if (quantidade != null) {
                if (original == null) {
                    original = DecimalUtils.zero();
                }
                if (DecimalUtils.compareTo(original, quantidade) != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Starts from isEditavel. It turns false when stock is zero or less, stock is enabled, and
     * either stock validation is on or showing products without stock is off. Otherwise it turns
     * false when the price is zero or less.
     */
    private boolean isPermiteEdicaoGrade(CdaProdutoGradeTO to) {
        boolean permiteEdicao = isEditavel;
        if (DecimalUtils.menorOuIgualZero(to.getQuantidadeEstoque()) && activity.isHabilitarEstoque() && (activity.isHabilitarValidacaoEstoque() || !activity.isHabilitarExibicaoProdutoSemEstoque())) {
            permiteEdicao = false;
        } else if (DecimalUtils.menorOuIgualZero(to.getPreco())) {
            permiteEdicao = false;
        }
        return permiteEdicao;
    }

}
