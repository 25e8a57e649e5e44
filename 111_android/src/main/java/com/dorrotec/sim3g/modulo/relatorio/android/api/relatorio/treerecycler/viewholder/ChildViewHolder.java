/*
 * Holds one report row: it finds its views by the fixed IDs RecyclerAdapter gives them, indents
 * the row by the item's tree depth, and passes taps to RelatorioActivity.abrirRelatorioFiltros
 * with the bound item.
 */
package com.dorrotec.sim3g.modulo.relatorio.android.api.relatorio.treerecycler.viewholder;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.relatorio.android.api.relatorio.RelatorioActivity;
import com.dorrotec.sim3g.modulo.relatorio.android.api.relatorio.treerecycler.model.ItemData;

public class ChildViewHolder extends BaseViewHolder {
    /**
     * These must match the IDs set in RecyclerAdapter.getChildItem; they stay clear of
     * ParentViewHolder's 101–104.
     */
    public static int ID_LAY_CONTAINER = 201;
    public static int ID_IMG_ARQUIVO = 202;
    public static int ID_LBL_ARQUIVO = 203;

    public TextView text;
    public ImageView image;
    public WsLinearLayout layout;

    private int itemMargin;
    private int dpi10;

    private RelatorioActivity mActivity;

    public ChildViewHolder(View itemView, RelatorioActivity activity) {
        super(itemView);
        this.mActivity = activity;
        text = (TextView) itemView.findViewById(ID_LBL_ARQUIVO);
        image = (ImageView) itemView.findViewById(ID_IMG_ARQUIVO);
        layout = (WsLinearLayout) itemView.findViewById(ID_LAY_CONTAINER);
    }

    public void bindView(final ItemData itemData, int position) {
        itemMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, this.layout.getResources().getDisplayMetrics());
        dpi10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, this.layout.getResources().getDisplayMetrics());
        // The left padding is 16dp per tree level, so depth 0 gets none and depth 2 at density 2
        // gets 64 pixels; it is recomputed on every bind because holders are reused.
        layout.setPadding(itemMargin * itemData.getTreeDepth(), itemMargin, dpi10, itemMargin);

        text.setText(itemData.getText());
        // A new listener is set on each bind, so a reused holder opens the item it now shows
        // rather than one it showed before.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFileInSystem(itemData);
            }
        });
    }

    private void openFileInSystem(ItemData itemRelatorio) {
        mActivity.abrirRelatorioFiltros(itemRelatorio);
    }
}
