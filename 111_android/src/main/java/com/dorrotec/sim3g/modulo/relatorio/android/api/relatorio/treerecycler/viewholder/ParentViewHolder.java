/*
 * Holds one folder row: it finds its views by fixed IDs, indents the row by tree depth and shows
 * an open or closed folder icon. On a tap it asks RecyclerAdapter to insert or remove the folder's
 * rows, then flips the item's expand flag and swaps the icon to match.
 */
package com.dorrotec.sim3g.modulo.relatorio.android.api.relatorio.treerecycler.viewholder;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.relatorio.android.api.relatorio.treerecycler.interfaces.ItemDataClickListener;
import com.dorrotec.sim3g.modulo.relatorio.android.api.relatorio.treerecycler.model.ItemData;

public class ParentViewHolder extends BaseViewHolder {

    /**
     * These must match the IDs set in RecyclerAdapter.getParentItem; no view there carries
     * ID_IMG_EXPAND.
     */
    public static int ID_LAY_CONTAINER = 101;
    public static int ID_IMG_EXPAND = 102;
    public static int ID_IMG_PASTA = 103;
    public static int ID_LBL_PASTA = 104;

    public TextView text;
    public TextView count;
    public ImageView image;
    public WsLinearLayout layout;

    private int itemMargin;
    private int dpi10;

    public ParentViewHolder(View itemView) {
        super(itemView);
        image = (ImageView) itemView.findViewById(ID_IMG_PASTA);
        text = (TextView) itemView.findViewById(ID_LBL_PASTA);
        layout = (WsLinearLayout) itemView.findViewById(ID_LAY_CONTAINER);
    }

    public void bindView(final ItemData itemData, int position, final ItemDataClickListener imageClickListener) {
        itemMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, this.layout.getResources().getDisplayMetrics());
        dpi10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, this.layout.getResources().getDisplayMetrics());
        // Same indent as report rows, 16dp per tree level, so folders and files at one depth line
        // up.
        layout.setPadding(itemMargin * itemData.getTreeDepth(), itemMargin, dpi10, itemMargin);

        text.setText(itemData.getText());
        // The icon is set from the flag on every bind, because a recycled holder may still show
        // another folder's state.
        if (itemData.isExpand()) {
            image.setImageResource(R2.drawable.ic_mono_pasta_aberta_dp24);
        } else {
            image.setImageResource(R2.drawable.ic_mono_pasta_dp24);
        }

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, a tap changes nothing, not even the icon or the flag.
                if (imageClickListener != null) {

                    // The callback runs before the flag flips: onHideChildren counts the rows to
                    // drop by walking only expanded nodes, so clearing the flag first would remove
                    // nothing.
                    if (itemData.isExpand()) {
                        imageClickListener.onHideChildren(itemData);
                        itemData.setExpand(false);
                        image.setImageResource(R2.drawable.ic_mono_pasta_dp24);
                    } else {
                        imageClickListener.onExpandChildren(itemData);
                        itemData.setExpand(true);
                        image.setImageResource(R2.drawable.ic_mono_pasta_aberta_dp24);
                    }
                }
            }
        });
    }
}
