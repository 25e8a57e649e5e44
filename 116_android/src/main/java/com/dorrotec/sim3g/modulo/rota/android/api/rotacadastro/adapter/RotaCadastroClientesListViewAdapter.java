/*
 * RecyclerView adapter that shows route registration clients as cards and filters them by text. It
 * keeps two lists: itensTodos, which is the source for filtering, and itensFiltrados, which is
 * what is displayed. The constructor and setItemList point both fields at the same list object,
 * and the filter later swaps in a new filtered list. onCreateViewHolder builds a
 * RotaCadastroCardCliente, and ViewHolder finds its children by fixed ids. onBindViewHolder fills
 * a card from getItem, wires the check icon and row taps back to the activity, and loads the
 * client picture through BitmapViewTask with a database lookup callback. An empty list still
 * reports one row, which binds as a blank, non-clickable card.
 */
package com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro.adapter;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.bitmaptask.BitmapViewTask;
import com.dorrotec.android.view.util.bitmaptask.IBuscaImagem;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.ParceiroImagem;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.parceiroimagem.query.ParceiroImagemQueryBuilder;
import com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro.ContextMenuRotaCadastroMapaSimuladaFrame;
import com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro.RotaCadastroActivity;
import com.dorrotec.sim3g.modulo.rota.api.rotacadastro.to.RotaCadastroClientesTO;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaLocalTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class RotaCadastroClientesListViewAdapter extends RecyclerView.Adapter<RotaCadastroClientesListViewAdapter.ViewHolder> implements AdapterView.OnItemClickListener {
    final int INVALID_ID = -1;

    /**
     * Both lists can be the same object. While they are, clearing itensFiltrados in
     * setItemFiltradosList also empties itensTodos.
     */
    public List<RotaCadastroClientesTO> itensTodos;
    public List<RotaCadastroClientesTO> itensFiltrados;

    private final RotaCadastroActivity activity;
    /**
     * Single filter instance returned by getFilter. Its publishResults writes itensFiltrados on
     * this adapter.
     */
    private mFilter filtro = new mFilter();


    private BitmapViewTask bitmapTaskUtil;

    /**
     * Holds direct references to one card's widgets. The ID constants must match the ids that
     * RotaCadastroCardCliente sets on its children, or findViewById returns null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        static final int ID_ROOT = 8;

        static final int ID_LBLNOME = 2;
        static final int ID_LBLNOMEFANTASIA = 3;
        static final int ID_LBLENDERECO = 4;
        static final int ID_LBLLIMITECREDITO = 5;
        static final int ID_LBLQUILOMETRAGEM = 6;
        static final int ID_IMGCHK = 1;
        static final int ID_IMGCLIENTE = 7;

        public ViewGroup root;

        public WsLabel lblNome;
        public WsLabel lblNomeFantasia;
        public WsLabel lblEndereco;
        public WsLabel lblLimiteCredito;
        public WsLabel lblQuilometragem;
        public ImageView imgChk;
        public ImageView imgCliente;

        public ViewHolder(View v) {
            super(v);
            root = (ViewGroup) v.findViewById(ID_ROOT);

            imgCliente = (ImageView) v.findViewById(ID_IMGCLIENTE);

            lblNome = (WsLabel) v.findViewById(ID_LBLNOME);
            lblNomeFantasia = (WsLabel) v.findViewById(ID_LBLNOMEFANTASIA);
            lblEndereco = (WsLabel) v.findViewById(ID_LBLENDERECO);
            lblLimiteCredito = (WsLabel) v.findViewById(ID_LBLLIMITECREDITO);
            lblQuilometragem = (WsLabel) v.findViewById(ID_LBLQUILOMETRAGEM);
            imgChk = (ImageView) v.findViewById(ID_IMGCHK);
        }
    }

    /**
     * Both lists start as the same list object that the caller passed in.
     */
    public RotaCadastroClientesListViewAdapter(RotaCadastroActivity activity, List<RotaCadastroClientesTO> listDataHeader) {
        this.activity = activity;

        this.itensTodos = listDataHeader;
        this.itensFiltrados = listDataHeader;

        this.bitmapTaskUtil = new BitmapViewTask(activity);
    }


    @Override
    public RotaCadastroClientesListViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets a freshly built card; cards are never reused outside RecyclerView's own
        // recycling.
        View v = getLayout();
        ViewHolder vh = new ViewHolder(v);

        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // getItem returns null for an out-of-range position. This is how the single placeholder
        // row is shown when the list is empty, because getItemCount reports 1 while the size is 0.
        final RotaCadastroClientesTO to = getItem(position);
        if (to != null) {
            holder.lblNome.setText(to.getNome());
            holder.lblNomeFantasia.setText(to.getNomeFantasia());
            holder.lblEndereco.setText(getEnderecoCliente(to));
            holder.lblLimiteCredito.setText(AppMessages.get("standard.rota.limite.credito.disponivel", new Object[]{DecimalUtils.formatar(to.getLimiteCredito(), 1, true)}));
            // The distance in km is shown only when the client lies inside the local area;
            // otherwise a fixed "no headquarters point" message is shown.
            if (to.isContainsLocalArea()) {
                holder.lblQuilometragem.setText(AppMessages.get("standard.rota.km", new Object[]{DecimalUtils.formatar(to.getDistancia(), 2, false)}));
            } else {
                holder.lblQuilometragem.setText(AppMessages.get("standard.rota.cliente.sem.ponto.sede"));
            }
            // A checked client shows the ic_vermelho_cancelada icon and an unchecked one shows
            // ic_verde_aprovada, so the icon reflects the item's state.
            if (to.isChecked()) {
                holder.imgChk.setImageResource(R2.drawable.ic_vermelho_cancelada_dp24);
            } else {
                holder.imgChk.setImageResource(R2.drawable.ic_verde_aprovada_dp24);
            }

            // Listeners are replaced on every bind and capture this row's TO. This keeps a
            // recycled holder from acting on the item it showed before.
            holder.imgChk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.adicionaParceiroLocalSelecionado(to);
                }
            });

            /* Chama Imagem */
            this.getImagemParceiro(holder.imgCliente, String.valueOf(to.getIdParceiro()));

            holder.root.setClickable(true);
            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception from opening the route context goes to AndroidExceptionHandler
                    // instead of escaping the click handler.
                    try {
                        activity.abrirRotaContexto(to);
                    } catch (Exception e) {
                        AndroidExceptionHandler.handle(e);
                    }

                }

            });
        } else {
            // Clears text, images and listeners so a recycled holder shows nothing from a previous
            // client and ignores taps.
            holder.lblNome.setText("");
            holder.lblNomeFantasia.setText("");
            holder.lblEndereco.setText("");
            holder.lblLimiteCredito.setText("");
            holder.lblQuilometragem.setText("");
            holder.imgChk.setImageResource(0);
            holder.imgCliente.setImageDrawable(null);
            holder.imgChk.setOnClickListener(null);
            holder.root.setOnClickListener(null);
            holder.root.setClickable(false);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty filtered list still counts as one row, the blank placeholder bound in
        // the null branch of onBindViewHolder.
        if (itensFiltrados == null || itensFiltrados.size() == 0) {
            return 1;
        } else {
            return itensFiltrados.size();
        }
    }

    private String getEnderecoCliente(RotaCadastroClientesTO to) {
        // Builds "endereco, cidade/uf", for example "Rua A 10, Curitiba/PR". String.concat throws
        // NullPointerException if any of the three parts is null.
        return to.getEndereco().concat(", ").concat(to.getCidade()).concat("/").concat(to.getUf());
    }

    private View getLayout() {
        RotaCadastroCardCliente card = new RotaCadastroCardCliente(activity);
        return card.getLayout();
    }

    /**
     * A non-empty list replaces both fields with the same object. Otherwise the current lists are
     * cleared in place. Either way the whole RecyclerView is redrawn.
     */
    public void setItemList(List<RotaCadastroClientesTO> itens) {
        if (ModelUtil.listNotEmpty(itens)) {
            this.itensTodos = itens;
            this.itensFiltrados = itens;
        } else {
            this.itensTodos.clear();
            this.itensFiltrados.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Changes only what is displayed; itensTodos, the source the filter reads, stays as it is.
     */
    public void setItemFiltradosList(List<RotaCadastroClientesTO> itens) {
        if (ModelUtil.listNotEmpty(itens)) {
            this.itensFiltrados = itens;
        } else {            
            this.itensFiltrados.clear();
        }
        notifyDataSetChanged();
    }

    public RotaCadastroClientesTO getItem(int position) {
        // Bounds check: with 3 items, positions 0 to 2 return an item, while 3 or -1 return null.
        if (position <= itensFiltrados.size() - 1 && position >= 0) {
            return itensFiltrados.get(position);
        } else {
            return null;
        }
    }

    public Filter getFilter() {
        return filtro;
    }

    public List<RotaCadastroClientesTO> getAbaClientesParceiroLocalListTodos() {
        return itensTodos;
    }

    public List<RotaCadastroClientesTO> getAbaClientesParceiroLocalListFiltrados() {
        return itensFiltrados;
    }

    public void getImagemParceiro(ImageView imageView, String chave) {
        // Starts an image load for the view, keyed by the partner id string. The callback below
        // supplies the Bitmap for that id.
        bitmapTaskUtil.loadBitmap(new Date().getTime(), imageView, chave, new IBuscaImagem() {
            @Override
            public Bitmap getImagemEntity(String id, Bitmap retorno) {
                // The id string comes from String.valueOf(getIdParceiro()) in onBindViewHolder and
                // is turned back into a client identity for the query.
                Identity<ClienteEntity> _id = Identity.createFrom(id);

                ParceiroImagemQueryBuilder query = ParceiroImagemQueryBuilder.and();
                query.cliente(_id);
                ParceiroImagem c;
                try {
                    c = (ParceiroImagem) query.getUniqueResult(false, true, false);
                    // Stored bytes are decoded when a record with an image exists. A missing
                    // record, a missing image or a DAOException all fall back to the
                    // ic_mono_cliente_dp72 placeholder.
                    if (c != null && c.getImagem() != null) {
                        retorno = BitmapFactory.decodeByteArray(c.getImagem(), 0, c.getImagem().length);
                    } else {
                        retorno = BitmapFactory.decodeResource(activity.getResources(), R2.drawable.ic_mono_cliente_dp72);
                    }
                } catch (DAOException e) {
                    retorno = BitmapFactory.decodeResource(activity.getResources(), R2.drawable.ic_mono_cliente_dp72);
                }
                return retorno;
            }
        });
    }

    public class mFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence term) {
            FilterResults results = new FilterResults();

            if (StringUtils.isBlank(term)) {
                results.count = itensTodos.size();
                results.values = itensTodos;
            } else {
                // Local list that shadows the field of the same name. The adapter field changes
                // only in publishResults.
                ArrayList<RotaCadastroClientesTO> itensFiltrados = new ArrayList<>();

                for (RotaCadastroClientesTO to : itensTodos) {
                    String nome = to.getNome();
                    String nomefantasia = to.getNomeFantasia();
                    String endereco = to.getEndereco();
                    String descrLocal = to.getDescricaoLocal();

                    if (term != null) {
                        term = term.toString().toUpperCase();
                        if ((nome != null && nome.toUpperCase().contains(term)) ||
                                (nomefantasia != null && nomefantasia.toUpperCase().contains(term)) ||
                                (endereco != null && endereco.toUpperCase().contains(term)) ||
                                (descrLocal != null && descrLocal.toUpperCase().contains(term))) {
                            itensFiltrados.add(to);
                        }
                    }
                }
                results.count = itensFiltrados.size();
                results.values = itensFiltrados;
            }
            return results;
        }


        public mFilter() {
            super();
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the displayed list with the filter result. After a blank term this is
            // itensTodos itself, so both fields again share one object.
            itensFiltrados = (List<RotaCadastroClientesTO>) results.values;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Unlike getItem, this indexes the list directly, so the position must be in range.
        RotaCadastroClientesTO clienteTO = itensFiltrados.get(position);
        // Builds a route-local TO from the selected client's local id, partner id, names and
        // coordinates. The other constructor arguments are empty strings or zeros.
        RotaLocalTO to = new RotaLocalTO("", 0, 0, clienteTO.getIdLocal(), clienteTO.getIdParceiro(), clienteTO.getDescricaoLocal(), clienteTO.getNome(), 0, 0, clienteTO.getNomeFantasia(), "", clienteTO.getLatitude(), clienteTO.getLongitute());

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        Location location = activity.getLocation();
        long idUsuario = activity.getIdUsuario();

        GeoPoint pontoLocaliza = null;
        // With no known device location, pontoLocaliza stays null and is passed to the context
        // menu frame as null.
        if (location != null) {
            // GeoPoint takes integer microdegrees. For example, a latitude of -25.4284 becomes
            // -25428400 after multiplying by 1E6 and truncating.
            pontoLocaliza = new GeoPoint((int) (location.getLatitude() * 1E6), (int) (location.getLongitude() * 1E6));
        }

        final AlertDialog alerta = builder.create();
        ContextMenuRotaCadastroMapaSimuladaFrame layout = new ContextMenuRotaCadastroMapaSimuladaFrame(activity, to, pontoLocaliza, idUsuario);

        final TextView tvTitle = new TextView(activity);
        tvTitle.setText(AppMessages.get("standard.rota.selecione.uma.opcao"));
        tvTitle.setTextSize(WsAndroidViewConfiguration.calculaPixels(20));
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setHeight(WsAndroidViewConfiguration.calculaPixels(40));

        // The context menu frame is the dialog's whole content, with zero spacing on every side.
        alerta.setView(layout.getLayout(), 0, 0, 0, 0);

        alerta.show();
    }
}
