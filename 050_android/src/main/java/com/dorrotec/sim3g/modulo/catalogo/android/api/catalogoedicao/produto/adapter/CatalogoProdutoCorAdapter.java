/*
 * Feeds a dropdown with the colors of a product's size/color grid, where the first column of each
 * row below the first holds that row's color entry. atualizarItens swaps in a new grid and asks
 * the list to redraw. getCount and getItem map each list position to a grid row. getView recycles
 * row views through a ViewHolder and repaints a round button with the color.
 */
package com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoedicao.produto.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.widget.WsFloatingActionButton;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.catalogo.android.api.utils.CatalogoUtils;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoGradeTO;

public class CatalogoProdutoCorAdapter extends ArrayAdapter<CatalogoGradeTO>
{

    /**
     * Starts as an empty grid so getCount returns 0 before atualizarItens is first called.
     */
    private CatalogoGradeTO[][] grades = new CatalogoGradeTO[0][0];
    private final ActionBarActivity mActivity;

    public CatalogoProdutoCorAdapter(ActionBarActivity c)
    {
        super(c, android.R.layout.simple_dropdown_item_1line);
        mActivity = c;
    }

    public void atualizarItens(CatalogoGradeTO[][] itens)
    {
        this.grades = itens;
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        // A null or empty grid yields no rows instead of an exception.
        if (grades == null || grades.length == 0)
        {
            return 0;
        }
        // Row 0 is skipped, so a grid with 4 rows lists 3 colors.
        return grades.length - 1;
    }

    @Override
    public CatalogoGradeTO getItem(int position)
    {
        // Shifts by one to skip row 0, so position 0 reads grades[1][0].
        return grades[position + 1][0];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        CatalogoGradeTO cor = grades[position + 1][0];
        ViewHolder holder;
        // A new view gets a holder stored as its tag, and a recycled view reuses that holder, so
        // the button is built only once per view.
        if (convertView == null)
        {
            holder = new ViewHolder();
            convertView = getLayout(holder);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.button.setFloatingActionButtonColor(CatalogoUtils.getColor(cor.getRgbCor()));
        return convertView;
    }

    private View getLayout(ViewHolder holder)
    {
        WsLinearLayout linhaCor = new WsLinearLayout(mActivity);
        // The fixed blue is only the starting color, because getView repaints the button for every
        // row.
        holder.button = new WsFloatingActionButton.Builder(mActivity).withButtonSize(50).withButtonColor(Color.parseColor("#0288D1")).withoutFloating().withMargins(5, 5, 5, 5).create();

        linhaCor.addView(holder.button);
        return linhaCor;
    }

    private class ViewHolder
    {
        private WsFloatingActionButton button;
    }

}
