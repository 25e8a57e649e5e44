/*
 * Feeds a list with the sizes of a product's size/color grid, where row 0 holds one entry per size
 * column after the first. atualizarItens swaps in a new grid and asks the list to redraw. getCount
 * and getItem map each position to a column of row 0. getView recycles row views through a
 * ViewHolder and styles each label with the text size, color and style configured for this
 * catalog's edit screen.
 */
package com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoedicao.produto.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.catalogo.android.api.ACatalogoActionBarActivity;
import com.dorrotec.sim3g.modulo.catalogo.android.api.CatalogoConfiguracaoTO;
import com.dorrotec.sim3g.modulo.catalogo.android.api.customcomponents.WsCatalogoLabel;
import com.dorrotec.sim3g.modulo.catalogo.android.api.utils.CatalogoUtils;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoGradeTO;
import com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.facade.CatalogoFormatacao;

public class CatalogoProdutoTamanhoAdapter extends ArrayAdapter<CatalogoGradeTO>
{

    /**
     * Starts as an empty grid so getCount returns 0 before atualizarItens is first called.
     */
    private CatalogoGradeTO[][] grades = new CatalogoGradeTO[0][0];
    private final ACatalogoActionBarActivity mActivity;

    public CatalogoProdutoTamanhoAdapter(ACatalogoActionBarActivity c)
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
        // Checks grades[0] as well, because an empty first row has no size columns to list.
        if (grades == null || grades.length == 0 || grades[0].length == 0)
        {
            return 0;
        }
        // Column 0 of row 0 is skipped, so a first row of length 5 lists 4 sizes.
        return grades[0].length - 1;
    }

    @Override
    public CatalogoGradeTO getItem(int position)
    {
        // Position 0 reads grades[0][1], which skips the shared first cell.
        return grades[0][position + 1];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        CatalogoGradeTO tamanho = grades[0][position + 1];
        ViewHolder holder;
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

        // The size, color and style are looked up again on every getView call using the same key
        // and catalog id, so configuration changes show up on the next redraw. Each lookup falls
        // back to its default when nothing is configured.
        int tamanhoFonte = CatalogoFormatacao.getTamanho("catalogo.edicao.gridtamanhos", mActivity.idCatalogo, WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);

        int color = CatalogoUtils.getColor(CatalogoFormatacao.getCor("catalogo.edicao.gridtamanhos", mActivity.idCatalogo, CatalogoConfiguracaoTO.corTexto() + ""));

        // A default of 0 is the normal text style.
        int style = CatalogoFormatacao.getFormatacao("catalogo.edicao.gridtamanhos", mActivity.idCatalogo, 0);

        holder.lblTamanho.setText(tamanho.getDescricaoTamanho());
        holder.lblTamanho.setTextColor(color);
        holder.lblTamanho.setTextSize(tamanhoFonte);
        // Passing a null typeface together with a style applies that style to the default font.
        holder.lblTamanho.setTypeface(null, style);
        return convertView;
    }

    private View getLayout(ViewHolder holder)
    {
        WsLinearLayout mLayout = new WsLinearLayout(mActivity);
        // The label is built once per row view and holds only the default size. getView applies
        // the text and formatting each time the view is reused.
        holder.lblTamanho = new WsCatalogoLabel.Builder(mActivity).idCatalogo(mActivity.idCatalogo).tela("edicao").nomeCampo("gridTamanhos").defaultSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO).build();

        mLayout.addView(holder.lblTamanho);
        return mLayout;
    }

    private class ViewHolder
    {
        private WsCatalogoLabel lblTamanho;
    }

}
