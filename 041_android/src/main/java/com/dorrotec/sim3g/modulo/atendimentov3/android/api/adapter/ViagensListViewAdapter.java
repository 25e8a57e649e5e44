/*
 * ArrayAdapter listing trips. Each row shows the trip number with the professional's name, the
 * departure and arrival dates as dd/MM/yyyy, and whether registration is finished. Items come from
 * viagensList, not from ArrayAdapter's own storage, so getCount and getItem are overridden to read
 * it. Rows are built in code by getLayout and reused through a ViewHolder kept in the view tag.
 * setItemList swaps the list without calling notifyDataSetChanged itself.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.util.api.AppMessages;

import java.util.List;

import org.apache.commons.lang.time.DateFormatUtils;

public class ViagensListViewAdapter extends ArrayAdapter<Viagem>
{
    private AtendimentoActivity       activity;
    private List<Viagem>              viagensList;

    private int dpi_16;
    private int dpi_5;
    private int COR_TEXTO_CINZA;

    public ViagensListViewAdapter(AtendimentoActivity activity, List<Viagem> viagensList)
    {
        // getView is overridden and never calls super, so rows come from getLayout rather than
        // from this layout resource.
        super(activity, android.R.layout.simple_dropdown_item_1line);
        this.COR_TEXTO_CINZA = Color.parseColor("#666666");
        this.viagensList = viagensList;
        this.activity = activity;

        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, dm);
        dpi_5 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, dm);
    }

    public void setItemList(List<Viagem> viagensList)
    {
        this.viagensList = viagensList;
    }

    @Override
    public int getCount()
    {
        // viagensList must not be null, or this throws.
        return viagensList.size();
    }

    @Override
    public Viagem getItem(int position)
    {
        return viagensList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        final Viagem item = getItem(position);
        ViewHolder holder;
        // A new row is built and tagged with its holder only when there is no view to reuse; a
        // reused view brings its holder back through the tag.
        if (convertView == null)
        {
            convertView = getLayout();
            holder = new ViewHolder();
            holder.lblNumeroViagemResp = (TextView) convertView.findViewById(ViewHolder.ID_NUMEROVIAGEMRESP);
            holder.lblDatas = (TextView) convertView.findViewById(ViewHolder.ID_DATAS);
            holder.lblStatus = (TextView) convertView.findViewById(ViewHolder.ID_STATUS);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();

        }
        // Both labels are cleared first because a reused view still holds the previous trip's text
        // and the writes below are conditional.
        holder.lblNumeroViagemResp.setText("");
        holder.lblDatas.setText("");
        if (item != null
            && item.getNumeroViagem() != null)
        {
            holder.lblNumeroViagemResp.setText(item.getNumeroViagem());
        }
        // getUsuarioProfissional must be non-null. The name is appended after the number, so with
        // a null number the text starts with " - " followed by the name.
        if (item != null
            && item.getUsuarioProfissional().getNome() != null)
        {
            holder.lblNumeroViagemResp.setText(holder.lblNumeroViagemResp.getText() + " - " + item.getUsuarioProfissional().getNome());
        }       
        if (item != null
            && item.getDataSaida() != null)
        {
            holder.lblDatas.setText(DateFormatUtils.format(item.getDataSaida(), "dd/MM/yyyy"));
        }
        // The arrival date is appended after the departure date with a localized joining word;
        // with no departure date, the text starts with a space.
        if (item != null
            && item.getDataChegada() != null)
            holder.lblDatas.setText(holder.lblDatas.getText() + " " + AppMessages.get("standard.viagem.a.crase") + " "
                                            + DateFormatUtils.format(item.getDataChegada(), "dd/MM/yyyy"));
        if (item != null)
        {
            // Only the value 1 counts as finished; any other value shows the not-finished message.
            String s = item.getIdnCadastroFinalizado() == 1 ? AppMessages.get("standard.viagem.finalizada") : AppMessages.get("standard.viagem.nao.finalizada");
            holder.lblStatus.setText(s);
        }
        return convertView;
    }

    /**
     * Builds a fixed-height row whose height comes from dimen dp_100, padded 16 dp on the sides
     * and 5 dp top and bottom. The three gray labels carry ids 11 to 13, which getView uses to
     * find them.
     */
    private View getLayout()
    {
        LinearLayout layGeral = new LinearLayout(activity);
        layGeral.setOrientation(LinearLayout.HORIZONTAL);
        layGeral.setBackgroundResource(R2.drawable.bs_list_selector);
        layGeral.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, (int) activity.getResources().getDimension(R2.dimen.dp_100)));
        layGeral.setPadding(dpi_16, dpi_5, dpi_16, dpi_5);

        LinearLayout layDescricao = new LinearLayout(activity);
        layDescricao.setOrientation(LinearLayout.VERTICAL);
        layDescricao.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        layDescricao.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        WsLabel lblNumeroViagem = new WsLabel(activity);
        lblNumeroViagem.setId(ViewHolder.ID_NUMEROVIAGEMRESP);
        // This padding is 5 raw pixels, not dp, so its visible size varies with screen density.
        lblNumeroViagem.setPadding(5, 0, 0, 0);
        lblNumeroViagem.setTypeface(null, Typeface.NORMAL);
        lblNumeroViagem.setTextColor(COR_TEXTO_CINZA);

        WsLabel lblDataSaida = new WsLabel(activity);
        lblDataSaida.setId(ViewHolder.ID_DATAS);
        lblDataSaida.setPadding(5, 0, 0, 0);
        lblDataSaida.setTypeface(null, Typeface.NORMAL);
        lblDataSaida.setTextColor(COR_TEXTO_CINZA);

        WsLabel lblStatus = new WsLabel(activity);
        lblStatus.setId(ViewHolder.ID_STATUS);
        lblStatus.setPadding(5, 0, 0, 0);
        lblStatus.setTypeface(null, Typeface.NORMAL);
        lblStatus.setTextColor(COR_TEXTO_CINZA);

        layDescricao.addView(lblNumeroViagem);
        layDescricao.addView(lblDataSaida);
        layDescricao.addView(lblStatus);
        layGeral.addView(layDescricao);

        WsLinearLayout rootView = new WsLinearLayout(activity);
        rootView.setBackgroundColor(Color.WHITE);
        rootView.addView(layGeral);

        return rootView;
    }

    /**
     * Caches the three labels of a row so that getView finds them by id only once per created
     * view.
     */
    private class ViewHolder
    {
        TextView   lblNumeroViagemResp;
        TextView   lblDatas;
        TextView   lblStatus;
        
        final static int ID_NUMEROVIAGEMRESP = 11;
        final static int ID_DATAS            = 12;
        final static int ID_STATUS           = 13;
    }
}
