/*
 * Shows a list of BloqueioTO items, one row each. The inner adapter builds every row in code and
 * gives its child views the ViewHoldeGroup id constants. It then keeps those views in a holder set
 * as the row's tag, so recycled rows skip the lookups. Each getView call rebinds every field: the
 * description, four yes/no icons, a semaphore icon chosen from the block's code, and an optional
 * observation line.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.impl.vizualization.bloqueio;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.parceiro.api.to.BloqueioTO;

import java.util.List;

public class ListarBloqueioListView  extends ListView{

    private ListarBloqueioAdapter adapter;
    /**
     * Context used to build every row view in getLayoutGroup.
     */
    private final ListarBloqueioActivity activity;

    /**
     * Wires the adapter over the given blocks and turns on fast scrolling and the animation cache.
     */
    public ListarBloqueioListView(ListarBloqueioActivity activity, List<BloqueioTO> bloqueios) {
        super(activity);

        this.activity = activity;

        // The adapter keeps the caller's list itself and reads its size on each getCount call.
        adapter = new ListarBloqueioAdapter(bloqueios);

        setAdapter(adapter);
        // Tells the list that it is drawn on the screen background color from
        // WsAndroidViewConfiguration.
        setCacheColorHint(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        // ListarBloqueioFrame later adds this view with its own LinearLayout params, which replace
        // these.
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        setFastScrollEnabled(true);
        setAnimationCacheEnabled(true);

    }

    /**
     * Adapter over the block list; each position maps to the same index in the list.
     */
    private class ListarBloqueioAdapter extends BaseAdapter {

        private final List<BloqueioTO> bloqueios;

        public ListarBloqueioAdapter(List<BloqueioTO> bloqueios) {
            this.bloqueios = bloqueios;
        }

        public int getGroupCount() {
            return bloqueios.size();
        }

        public int getChildrenCount(int groupPosition) {
            return 1;
        }

        /**
         * getView looks up each row through this method, so a position outside the list throws
         * IndexOutOfBoundsException.
         */
        public BloqueioTO getGroup(int groupPosition) {
            return bloqueios.get(groupPosition);
        }

        public BloqueioTO getChild(int groupPosition, int childPosition) {
            return bloqueios.get(groupPosition);
        }

        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        public boolean hasStableIds() {
            return true;
        }

        /**
         * Row count for the ListView; an empty list gives no rows.
         */
        public int getCount() {
            return bloqueios.size();
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            BloqueioTO bloqueio = getGroup(position);

            bloqueio.getObservacao();

            ViewHoldeGroup holder = null;
            // A null convertView means there is no row to recycle, so a new one is built and its
            // child views are found once by id. Recycled rows were also built here, so their tag
            // is always a ViewHoldeGroup.
            if (convertView == null) {
                convertView = getLayoutGroup();

                holder = new ViewHoldeGroup();
                // Each lookup relies on getLayoutGroup having called setId with the same constant;
                // if they differ, the holder field stays null.
                holder.imgSemaforo = (ImageView) convertView.findViewById(ViewHoldeGroup.ID_SEMAFORO);
                holder.lbDescricao = (TextView) convertView.findViewById(ViewHoldeGroup.ID_DESCRICAO);
                holder.imgAprovacao = (ImageView) convertView.findViewById(ViewHoldeGroup.ID_APROVACAO);
                holder.imgAutorizacao = (ImageView) convertView.findViewById(ViewHoldeGroup.ID_AUTORIZACAO);
                holder.imgIniciar = (ImageView) convertView.findViewById(ViewHoldeGroup.ID_INICIAR);
                holder.imgFinalizar = (ImageView) convertView.findViewById(ViewHoldeGroup.ID_FINALIZAR);
                holder.lblObservacao = (WsLabel) convertView.findViewById(ViewHoldeGroup.ID_OBSERVACAO);
                
                convertView.setTag(holder);
            } else {
                holder = (ViewHoldeGroup) convertView.getTag();
            }
            // Every field is set on each call, because a recycled row still shows the values of
            // the block it last displayed.
            holder.lbDescricao.setText(bloqueio.getDescricaoTipoBloqueio());
            // Each of the four flags maps to ic_small_sim when true and to ic_small_nao when
            // false.
            holder.imgAprovacao.setImageResource(bloqueio.isRequerAprovacao() ? R2.drawable.ic_small_sim : R2.drawable.ic_small_nao);
            holder.imgAutorizacao.setImageResource(bloqueio.isRequerAutorizacao() ? R2.drawable.ic_small_sim : R2.drawable.ic_small_nao);
            holder.imgIniciar.setImageResource(bloqueio.isPermiteIniciarPedido() ? R2.drawable.ic_small_sim : R2.drawable.ic_small_nao);
            holder.imgFinalizar.setImageResource(bloqueio.isPermiteFinalizarPedido() ? R2.drawable.ic_small_sim : R2.drawable.ic_small_nao);

            // Codes are compared case-sensitively: null or "VE" give ic_atendimento_certificado,
            // "VM" gives ic_atendimento_bloqueado, "AM" gives ic_atendimento_alerta, and anything
            // else, including "ve", falls to ic_semaforo_cinza.
            String sglSemaforo = bloqueio.getSglSemaforo();
            if (sglSemaforo == null || sglSemaforo.equals("VE")) {
                holder.imgSemaforo.setImageResource(R2.drawable.ic_atendimento_certificado);
            } else if (sglSemaforo.equals("VM")) {
                holder.imgSemaforo.setImageResource(R2.drawable.ic_atendimento_bloqueado);
            } else if (sglSemaforo.equals("AM")) {
                holder.imgSemaforo.setImageResource(R2.drawable.ic_atendimento_alerta);
            } else {
                holder.imgSemaforo.setImageResource(R2.drawable.ic_semaforo_cinza);
            }

            // A non-null observation shows as "Obs: " followed by the text, so an empty string
            // still prints "Obs: ". Null sets GONE so the line takes no space, and both branches
            // reset visibility for recycled rows.
            if(bloqueio.getObservacao()!=null){
                holder.lblObservacao.setVisibility(LinearLayout.VISIBLE);
                holder.lblObservacao.setText("Obs: "+bloqueio.getObservacao());
            }else{
                holder.lblObservacao.setVisibility(LinearLayout.GONE);
            }
            return convertView;
        }

        /**
         * Caches a row's child views and holds the ids that getLayoutGroup assigns and getView
         * looks up.
         */
        private class ViewHoldeGroup {
            /**
             * Ids only need to differ within a single row, because findViewById searches only the
             * row passed to getView.
             */
            public static final int ID_DESCRICAO = 1;
            public static final int ID_APROVACAO = 2;
            public static final int ID_INICIAR = 3;
            public static final int ID_AUTORIZACAO = 4;
            public static final int ID_FINALIZAR = 5;
            public static final int ID_SEMAFORO = 10;
            public static final int ID_OBSERVACAO = 11;

            TextView lbDescricao;
            ImageView imgSemaforo;
            ImageView imgAprovacao;
            ImageView imgAutorizacao;
            ImageView imgIniciar;
            ImageView imgFinalizar;
            WsLabel lblObservacao;
        }

        /**
         * Builds one row: a horizontal cell holding a vertical body. The first line holds the
         * semaphore icon and the bold description. The next four lines each pair a yes/no icon
         * with a WsLabel made from a fixed message key, in the order aprovacao, autorizacao,
         * iniciar, finalizar. The last line is the observation label.
         */
        private View getLayoutGroup() {
            LinearLayout celula = new LinearLayout(activity);
            celula.setOrientation(LinearLayout.HORIZONTAL);
            celula.setVerticalGravity(Gravity.CENTER);

            LinearLayout layCorpo = new LinearLayout(activity);
            layCorpo.setOrientation(LinearLayout.VERTICAL);

            WsLinearLayout layLinha1 = new WsLinearLayout(activity);
            layLinha1.setLayoutParams(new LinearLayout.LayoutParams(WsLinearLayout.LayoutParams.MATCH_PARENT, WsLinearLayout.LayoutParams.WRAP_CONTENT));
            layLinha1.setGravity(Gravity.CENTER_HORIZONTAL);

            // Uses getContext(), which is the same activity passed to super in the constructor.
            TextView lbDescricao = new TextView(getContext());
            lbDescricao.setTypeface(null, Typeface.BOLD);
            lbDescricao.setPadding(0,0,5,0);
            lbDescricao.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_PRINCIPAL);
            lbDescricao.setTextColor(Color.BLACK);
            lbDescricao.setId(ViewHoldeGroup.ID_DESCRICAO);
            lbDescricao.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);

            ImageView imgSemaforo = new ImageView(activity);
            // Raw pixel padding, unlike the calculaPixels values used for the icons below.
            imgSemaforo.setPadding(8, 8, 8, 8);
            imgSemaforo.setId(ViewHoldeGroup.ID_SEMAFORO);
            layLinha1.addView(imgSemaforo, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // FILL_PARENT is the older name of MATCH_PARENT, so the description takes the rest of
            // the line.
            layLinha1.addView(lbDescricao, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);

            layCorpo.addView(layLinha1);

            WsLinearLayout layLinha2 = new WsLinearLayout(activity);
            layLinha2.setGravity(Gravity.CENTER_VERTICAL);
            layLinha2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            ImageView imgAprovacao = new ImageView(activity);
            imgAprovacao.setId(ViewHoldeGroup.ID_APROVACAO);
            // Horizontal padding from calculaPixels(5) on both sides of the icon, with none above
            // or below.
            imgAprovacao.setPadding(WsAndroidViewConfiguration.calculaPixels(5), 0, WsAndroidViewConfiguration.calculaPixels(5), 0);
            layLinha2.addView(imgAprovacao);
            WsLabel lblAprovacao = new WsLabel(activity, "standard.cliente.bloqueio.requeraprovacao.porextenso");
            lblAprovacao.setTypeface(Typeface.DEFAULT);
            layLinha2.addView(lblAprovacao);
            layCorpo.addView(layLinha2);

            WsLinearLayout layLinha3 = new WsLinearLayout(activity);
            layLinha3.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            layLinha3.setGravity(Gravity.CENTER_VERTICAL);
            ImageView imgAutorizacao = new ImageView(activity);
            imgAutorizacao.setId(ViewHoldeGroup.ID_AUTORIZACAO);
            imgAutorizacao.setPadding(WsAndroidViewConfiguration.calculaPixels(5), 0, WsAndroidViewConfiguration.calculaPixels(5), 0);
            layLinha3.addView(imgAutorizacao);
            WsLabel lblAutorizacao = new WsLabel(activity, "standard.cliente.bloqueio.requerautorizacao.porextenso");
            lblAutorizacao.setTypeface(Typeface.DEFAULT);
            layLinha3.addView(lblAutorizacao);
            layCorpo.addView(layLinha3);

            WsLinearLayout layLinha4 = new WsLinearLayout(activity);
            layLinha4.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            layLinha4.setGravity(Gravity.CENTER_VERTICAL);
            ImageView imgIniciar = new ImageView(activity);
            imgIniciar.setId(ViewHoldeGroup.ID_INICIAR);
            imgIniciar.setPadding(WsAndroidViewConfiguration.calculaPixels(5), 0, WsAndroidViewConfiguration.calculaPixels(5), 0);
            layLinha4.addView(imgIniciar);
            WsLabel lblIniciar = new WsLabel(activity, "standard.cliente.bloqueio.permiteiniciarpedido.porextenso");
            lblIniciar.setTypeface(Typeface.DEFAULT);
            layLinha4.addView(lblIniciar);
            layCorpo.addView(layLinha4);

            WsLinearLayout layLinha5 = new WsLinearLayout(activity);
            layLinha5.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            layLinha5.setGravity(Gravity.CENTER_VERTICAL);
            ImageView imgFinalizar = new ImageView(activity);
            imgFinalizar.setId(ViewHoldeGroup.ID_FINALIZAR);
            imgFinalizar.setPadding(WsAndroidViewConfiguration.calculaPixels(5), 0, WsAndroidViewConfiguration.calculaPixels(5), 0);
            layLinha5.addView(imgFinalizar);
            WsLabel lblFinalizar = new WsLabel(activity, "standard.cliente.bloqueio.permitefinalizarpedido.porextenso");
            lblFinalizar.setTypeface(Typeface.DEFAULT);
            layLinha5.addView(lblFinalizar);
            layCorpo.addView(layLinha5);

            // Starts empty; getView sets its text and visibility for each block.
            WsLabel lblObservacao = new WsLabel(activity);
            lblObservacao.setId(ViewHoldeGroup.ID_OBSERVACAO);
            layCorpo.addView(lblObservacao);
         
            // Weight 1 lets the body take the cell's remaining width.
            celula.addView(layCorpo, new LinearLayout.LayoutParams(WsLinearLayout.LayoutParams.WRAP_CONTENT, WsLinearLayout.LayoutParams.WRAP_CONTENT, 1f));

            return celula;
        }

    }
}
