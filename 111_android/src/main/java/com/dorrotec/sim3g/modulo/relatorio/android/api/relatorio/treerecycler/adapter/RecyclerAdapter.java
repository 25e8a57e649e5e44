/*
 * Shows a tree of ItemData as a flat RecyclerView list: expanding a folder row inserts its
 * children right below it, and collapsing removes every visible row beneath it. Rows are built in
 * code with fixed view IDs that ParentViewHolder and ChildViewHolder look up, and each item's
 * getType picks the view type. ParentViewHolder reports taps through the shared
 * imageClickListener, which edits mDataSet, sends the matching range notification and then asks
 * the optional OnScrollToListener to scroll. The expand flags on ItemData are shared state: the
 * holder reads them to pick a callback, and the adapter reads and clears them to size a collapse.
 */
package com.dorrotec.sim3g.modulo.relatorio.android.api.relatorio.treerecycler.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.relatorio.android.api.relatorio.RelatorioActivity;
import com.dorrotec.sim3g.modulo.relatorio.android.api.relatorio.treerecycler.interfaces.ItemDataClickListener;
import com.dorrotec.sim3g.modulo.relatorio.android.api.relatorio.treerecycler.interfaces.OnScrollToListener;
import com.dorrotec.sim3g.modulo.relatorio.android.api.relatorio.treerecycler.model.ItemData;
import com.dorrotec.sim3g.modulo.relatorio.android.api.relatorio.treerecycler.viewholder.BaseViewHolder;
import com.dorrotec.sim3g.modulo.relatorio.android.api.relatorio.treerecycler.viewholder.ChildViewHolder;
import com.dorrotec.sim3g.modulo.relatorio.android.api.relatorio.treerecycler.viewholder.ParentViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Optional; when it is null, expand and collapse still update the list but no scroll is
     * requested.
     */
    private OnScrollToListener onScrollToListener;
    /**
     * Visible rows in screen order; the descendants of a collapsed item are absent from the list,
     * not hidden.
     */
    private List<ItemData> mDataSet;
    private android.content.Context mContext;
    private RelatorioActivity mActivity;
    /**
     * Padding sizes in pixels, converted once from 16dp and 8dp; the int cast truncates, so at
     * density 1.5 they are 24 and 12.
     */
    private int dpi16;
    private int dpi8;

    public void setOnScrollToListener(OnScrollToListener onScrollToListener) {
        this.onScrollToListener = onScrollToListener;
    }

    private ItemDataClickListener imageClickListener = new ItemDataClickListener() {
        @Override
        public void onExpandChildren(ItemData item) {
            // Finds the row by uuid at tap time instead of using the bound position, because
            // inserts and removes above it shift its index.
            int position = getCurrentPosition(item.getUuid());
            // Only direct children are inserted; a collapse clears the expand flag of nested
            // folders, so folders that were open inside come back closed.
            addAll(item.getChildren(), position + 1);
            if (onScrollToListener != null) {
                onScrollToListener.scrollTo(position + 1);
            }
        }

        @Override
        public void onHideChildren(ItemData item) {
            // Must run while the item's expand flag is still true, because printChild only walks
            // into expanded nodes; ParentViewHolder calls this before clearing the flag.
            int position = getCurrentPosition(item.getUuid());
            List<com.dorrotec.sim3g.modulo.relatorio.android.api.relatorio.treerecycler.model.ItemData> children = item.getChildren();
            if (children != null) {
                // the count includes the item itself, hence the - 1
                removeAll(position + 1, getChildrenCount(item) - 1);
                if (onScrollToListener != null) {
                    onScrollToListener.scrollTo(position);
                }
            }
        }
    };

    public RecyclerAdapter(Context context, RelatorioActivity activity) {
        mContext = context;
        mActivity = activity;
        mDataSet = new ArrayList<>();
        dpi16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        dpi8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        BaseViewHolder itemViewHolder;
        // Type 0 builds a folder row; 1 and any other value build a report row.
        switch (viewType) {
            case 0:
                view = getParentItem();
                itemViewHolder = new ParentViewHolder(view);
                break;
            case 1:
                view = getChildItem();
                itemViewHolder = new ChildViewHolder(view, this.mActivity);
                break;
            default:
                view = getChildItem();
                itemViewHolder = new ChildViewHolder(view, this.mActivity);
                break;
        }
        return itemViewHolder;
    }

    /**
     * Builds a folder row; the IDs set here are the ones ParentViewHolder's constructor looks up,
     * so the two must change together.
     */
    public WsLinearLayout getParentItem() {
        WsLinearLayout v = new WsLinearLayout(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(params);
        v.setBackgroundResource(R2.drawable.abc_list_selector_holo_light);
        v.setGravity(Gravity.CENTER_VERTICAL);
        v.setId(ParentViewHolder.ID_LAY_CONTAINER);

        ImageView ic_pasta = new ImageView(mContext);
        ic_pasta.setId(ParentViewHolder.ID_IMG_PASTA);
        ic_pasta.setImageResource(R2.drawable.ic_mono_pasta_dp24);
        ic_pasta.setPadding(0, 0, dpi8, 0);
        v.addViewWrapMatch(ic_pasta, 0);

        WsLabel ic_label = new WsLabel(mContext);
        ic_label.setId(ParentViewHolder.ID_LBL_PASTA);
        ic_label.setTypeface(null, Typeface.NORMAL);
        ic_label.setPadding(dpi16, 0, dpi8, 0);
        v.addViewMatchWrap(ic_label, 1);

        return v;
    }

    /**
     * Builds a report row whose IDs match the ones ChildViewHolder's constructor looks up.
     */
    public WsLinearLayout getChildItem() {
        WsLinearLayout v = new WsLinearLayout(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(params);
        v.setBackgroundResource(R2.drawable.abc_list_selector_holo_light);
        v.setGravity(Gravity.CENTER_VERTICAL);
        v.setId(ChildViewHolder.ID_LAY_CONTAINER);

        ImageView ic_report = new ImageView(mContext);
        ic_report.setImageResource(R2.drawable.ic_mono_relatorio_dp24);
        ic_report.setId(ChildViewHolder.ID_IMG_ARQUIVO);
        ic_report.setPadding(0, 0, dpi8, 0);
        v.addViewWrapMatch(ic_report, 0);

        WsLabel ic_label = new WsLabel(mContext);
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ic_label.setLayoutParams(params);
        ic_label.setId(ChildViewHolder.ID_LBL_ARQUIVO);
        ic_label.setTypeface(null, Typeface.NORMAL);
        ic_label.setPadding(dpi16, 0, dpi8, 0);
        v.addViewMatchMatch(ic_label, 1);
        return v;
    }

    /**
     * Converts a dp value to whole pixels with the current display metrics, dropping the fraction.
     */
    public int getDpValue(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Only folder rows receive the expand/collapse listener; report rows handle their own taps
        // through the activity.
        switch (getItemViewType(position)) {
            case 0:
                ParentViewHolder imageViewHolder = (ParentViewHolder) holder;
                imageViewHolder.bindView(mDataSet.get(position), position, imageClickListener);
                break;
            case 1:
                ChildViewHolder textViewHolder = (ChildViewHolder) holder;
                textViewHolder.bindView(mDataSet.get(position), position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    /**
     * Counts the item plus every visible descendant, and as a side effect collapses every expanded
     * node in that subtree, the item included.
     */
    private int getChildrenCount(ItemData itemData) {
        List<ItemData> data = new ArrayList<>();
        printChild(itemData, data);
        return data.size();
    }

    // collects the item and its visible descendants, collapsing each expanded node on the way
    private void printChild(ItemData item, List<ItemData> data) {
        // Added before recursing so the list follows screen order: the parent first, then each
        // child's subtree in turn.
        data.add(item);
        if (item.getChildren() != null && item.isExpand()) {
            for (int x = 0; x < item.getChildren().size(); x++) {
                printChild(item.getChildren().get(x), data);
            }
            // Clearing the flag makes a later expand show this folder closed, which matches the
            // rows just removed.
            item.setExpand(false);
        }
    }

    protected void removeAll(int position, int itemCount) {
        for (int i = 0; i < itemCount; i++) {
            // Removing at the same index works because the list shifts left after each removal; a
            // single range notification follows.
            mDataSet.remove(position);
        }
        notifyItemRangeRemoved(position, itemCount);
    }

    /**
     * Linear scan with a case-insensitive match; returns -1 when no row has this uuid, which would
     * make an expand insert at index 0.
     */
    protected int getCurrentPosition(String uuid) {
        for (int i = 0; i < mDataSet.size(); i++) {
            if (uuid.equalsIgnoreCase(mDataSet.get(i).getUuid())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type picks the holder: 0 for folders, 1 for reports.
        return mDataSet.get(position).getType();
    }

    public void add(ItemData text, int position) {
        this.mDataSet.add(position, text);
        notifyItemInserted(position);
    }

    /**
     * Inserts the whole list at position, pushing later rows down, and notifies that same range.
     */
    public void addAll(List<ItemData> dataSet, int position) {
        this.mDataSet.addAll(position, dataSet);
        notifyItemRangeInserted(position, dataSet.size());
    }
}
