/*
 * Shows the route's selected clients as cards in a RecyclerView and filters them by text. The
 * activity passes in the client list, and setItemList and setItemFiltradosList keep only the
 * checked entries. The view reads only itensFiltrados, while the text filter searches itensTodos
 * and replaces itensFiltrados when it publishes. Each card's buttons call back into
 * RotaCadastroActivity, either to remove the client or to open its route context. Photos load
 * through BitmapViewTask, and a default drawable is used when no image is stored or the query
 * fails.
 */
package com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;

import com.dorrotec.R2;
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
import com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro.RotaCadastroActivity;
import com.dorrotec.sim3g.modulo.rota.api.rotacadastro.to.RotaCadastroClientesTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class RotaCadastroRotaListViewAdapter extends RecyclerView.Adapter<RotaCadastroRotaListViewAdapter.ViewHolder>
{
	/**
	 * Caches the card's child views. findViewById resolves them by the numeric ids below, so the
	 * card layout must assign these same values or the fields end up null.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder
	{
		static final int ID_IMGCHK = 1;
		static final int ID_LBLNOME = 2;
		static final int ID_LBLNOMEFANTASIA = 3;
		static final int ID_LBLENDERECO = 4;
		static final int ID_LBLLIMITECREDITO = 5;
		static final int ID_LBLQUILOMETRAGEM = 6;
		static final int ID_IMGCLIENTE = 7;
		static final int ID_ROOT = 8;
		
		public ViewGroup root;
		public WsLabel lblNome;
		public WsLabel lblNomeFantasia;
		public WsLabel lblEndereco;
		public WsLabel lblLimiteCredito;
		public WsLabel lblQuilometragem;
		public ImageView imgChk;
		public ImageView imgCliente;
		
		public ViewHolder(View itemView)
		{
			super(itemView);
			root = (ViewGroup) itemView.findViewById(ID_ROOT);
			imgCliente = (ImageView) itemView.findViewById(ID_IMGCLIENTE);
			lblNome = (WsLabel) itemView.findViewById(ID_LBLNOME);
			lblNomeFantasia = (WsLabel) itemView.findViewById(ID_LBLNOMEFANTASIA);
			lblEndereco = (WsLabel) itemView.findViewById(ID_LBLENDERECO);
			lblLimiteCredito = (WsLabel) itemView.findViewById(ID_LBLLIMITECREDITO);
			lblQuilometragem = (WsLabel) itemView.findViewById(ID_LBLQUILOMETRAGEM);
			imgChk = (ImageView) itemView.findViewById(ID_IMGCHK);
		}
	}
	
	final int INVALID_ID = -1;
	public List<RotaCadastroClientesTO> itensTodos;           /* utilizado para manipular os itens selecionados que não estão na lista de filtrados */
	public List<RotaCadastroClientesTO> itensFiltrados;       /* utilizado para manipular a lista de itens mostrados na tela, que estão filtrados */
	private final RotaCadastroActivity activity;
	private mFilter filtro = new mFilter();
	private BitmapViewTask bitmapTaskUtil; 
	
	/**
	 * Both lists start as the same instance, so until a setter or the filter swaps one out, a
	 * change made through either field shows in both.
	 */
	public RotaCadastroRotaListViewAdapter(RotaCadastroActivity activity, List<RotaCadastroClientesTO> listDataHeader)
	{
		this.activity = activity;
		this.itensTodos = listDataHeader;
		this.itensFiltrados = listDataHeader;
		this.bitmapTaskUtil = new BitmapViewTask(activity);
	}
	
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View v = getLayout();
		ViewHolder vh = new ViewHolder(v);
		return vh;
	}
	
	@Override
	public void onBindViewHolder(ViewHolder holder, int position)
	{
		// getItem returns null for the placeholder row that getItemCount adds when the list is
		// empty, and the else branch below blanks that row.
		final RotaCadastroClientesTO to = getItem(position);

		if (to != null)
		{
			holder.lblNome.setVisibility(View.VISIBLE);
			holder.lblNomeFantasia.setVisibility(View.VISIBLE);
			holder.lblEndereco.setVisibility(View.VISIBLE);
			holder.lblLimiteCredito.setVisibility(View.VISIBLE);
			holder.lblQuilometragem.setVisibility(View.VISIBLE);
			holder.imgChk.setVisibility(View.VISIBLE);
			holder.lblNome.setText(to.getNome());
			holder.lblNomeFantasia.setText(to.getNomeFantasia());
			holder.lblEndereco.setText(getEnderecoCliente(to));
			// The credit limit is formatted to one decimal place and the distance to two.
			holder.lblLimiteCredito.setText(AppMessages.get("standard.rota.limite.credito.disponivel", DecimalUtils.formatar(to.getLimiteCredito(), 1, true)));
			// Clients without a location in the area get a message instead of a distance.
			if (to.isContainsLocalArea())
				holder.lblQuilometragem.setText(AppMessages.get("standard.rota.km", DecimalUtils.formatar(to.getDistancia(), 2, false)));
			else
				holder.lblQuilometragem.setText(AppMessages.get("standard.rota.cliente.sem.ponto.sede"));


      // se tiver selecionado será um ícone vermelho, do contrário será verde
			if (to.isChecked())
			  holder.imgChk.setImageResource(R2.drawable.ic_vermelho_cancelada_dp24);
      else
        holder.imgChk.setImageResource(R2.drawable.ic_verde_aprovada_dp24);
			
			
			holder.imgChk.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					// Removal is left to the activity, which can also update other state. The
					// adapter's own removeParceiroLocalSelecionado only touches the two lists.
					activity.removeParceiroLocalSelecionado(to, true);
				}
			});
			
      // Views are recycled, so the photo is requested on every bind to avoid showing a previous
      // client's image.
      getImagemParceiro(holder.imgCliente, String.valueOf(to.getIdParceiro()));
			
			holder.root.setClickable(true);
			holder.root.setOnClickListener(new android.view.View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					try
					{
						activity.abrirRotaContexto(to);
					}
					catch (Exception e)
					{
						AndroidExceptionHandler.handle(e);
					}
				}
			});
		}
		else
		{
			// Blanks every field on the placeholder row so that nothing left over from a recycled
			// holder stays visible.
			holder.lblNome.setText("");
			holder.lblNomeFantasia.setText("");
			holder.lblEndereco.setText("");
			holder.lblLimiteCredito.setText("");
			holder.lblQuilometragem.setText("");
			holder.imgChk.setImageResource(0);
			holder.imgCliente.setImageDrawable(null);
		}
	}
	
	@Override
	public int getItemCount()
	{
		// Never returns 0. An empty or null list still reports one row, so the list always shows a
		// blank card. For example, with 0 items the count is 1, getItem(0) returns null and the
		// row is cleared.
		return (itensFiltrados != null && itensFiltrados.size() != 0 ? itensFiltrados.size() : 1);
	}

  /**
   * Builds text in the form "address, city/UF", for example "Rua A, 10" + "X" + "SP" gives "Rua A,
   * 10, X/SP". String.concat throws on null, so all three fields must be set.
   */
  private String getEnderecoCliente(RotaCadastroClientesTO to)
  {
    String ret = "";
    ret = ret.concat(to.getEndereco());
    ret = ret.concat(", ").concat(to.getCidade());
    ret = ret.concat("/").concat(to.getUf());
    return ret;
  }

	private View getLayout()
	{
		RotaCadastroCardCliente card = new RotaCadastroCardCliente(activity);
		return card.getLayout();
	}

	/**
	 * Keeps only checked items. When some are found, both lists are replaced by a new list. When
	 * none are found, the current lists are cleared in place, which also empties any list the
	 * caller shared with this adapter.
	 */
	public void setItemList(final List<RotaCadastroClientesTO> itens)
	{
	  List<RotaCadastroClientesTO> itensChecked = new ArrayList<>();
	  for (RotaCadastroClientesTO item : itens)
    {
      if (item.isChecked())
        itensChecked.add(item);
    }

    if (ModelUtil.listNotEmpty(itensChecked))
    {
      itensTodos = itensChecked;
      itensFiltrados = itensChecked;
      notifyDataSetChanged();
    }
		else
		{
			itensTodos.clear();
			itensFiltrados.clear();
			notifyDataSetChanged();
			notifyItemRangeRemoved(0, 0);
		}
	}

  /**
   * Works like setItemList but changes only the displayed list, so itensTodos, which the text
   * filter searches, stays the same.
   */
  public void setItemFiltradosList(final List<RotaCadastroClientesTO> itens)
  {
    List<RotaCadastroClientesTO> parceirosSelecionados = new ArrayList<>();
    for (RotaCadastroClientesTO item : itens)
    {
      if (item.isChecked())
        parceirosSelecionados.add(item);
    }

    if (ModelUtil.listNotEmpty(parceirosSelecionados))
    {
      itensFiltrados = parceirosSelecionados;
      notifyDataSetChanged();
    }
    else
    {
      itensFiltrados = new ArrayList<>();
      notifyDataSetChanged();
      notifyItemRangeRemoved(0, 0);
    }
  }

	/**
	 * Returns null for any position outside 0..size-1, which is how the placeholder row is
	 * detected.
	 */
	public RotaCadastroClientesTO getItem(int position)
	{
		return (position > -1 && position <= itensFiltrados.size() - 1 ? itensFiltrados.get(position) : null);
	}
	
	public Filter getFilter()
	{
		return filtro;
	}
	
	/**
	 * Returns the selection kept by the activity, which is a different source from this adapter's
	 * own lists.
	 */
	public List<RotaCadastroClientesTO> getParceiroLocalSelecionados()
	{
		return activity.getParceiroLocalSelecionados();
	}
	
	public List<RotaCadastroClientesTO> getAbaRotaParceiroLocalListTodos()
	{
		return itensTodos;
	}
	
	public List<RotaCadastroClientesTO> getAbaRotaParceiroLocalListFiltrados()
	{
		return itensFiltrados;
	}
	
	/**
	 * Removes the item from both lists. When they are the same instance, the second call finds
	 * nothing left to remove.
	 */
	public void removeParceiroLocalSelecionado(RotaCadastroClientesTO to)
	{
		itensFiltrados.remove(to);
		itensTodos.remove(to);
		notifyDataSetChanged();
	}
	
  public void getImagemParceiro(ImageView imageView, String idParceiro)
  {
    // The callback takes a partner id and returns a bitmap. It looks up the stored client image
    // and decodes its bytes.
    bitmapTaskUtil.loadBitmap(new Date().getTime(), imageView, idParceiro, new IBuscaImagem()
    {
      @Override
      public Bitmap getImagemEntity(String id, Bitmap retorno)
      {
        Bitmap bitmapCliente;
        Identity<ClienteEntity> _id = Identity.createFrom(id);

        ParceiroImagemQueryBuilder query = ParceiroImagemQueryBuilder.and();
        query.cliente(_id);
        try
        {
          ParceiroImagem imagem = query.getUniqueResult(false, true, false);
          if (imagem != null && imagem.getImagem() != null)
            bitmapCliente = BitmapFactory.decodeByteArray(imagem.getImagem(), 0, imagem.getImagem().length);
          else
            bitmapCliente = BitmapFactory.decodeResource(activity.getResources(), R2.drawable.ic_mono_cliente_dp72);
        }
        catch (DAOException e)
        {
          // A DAO failure gets the same default icon as a client with no image, so the card always
          // gets a bitmap.
          bitmapCliente = BitmapFactory.decodeResource(activity.getResources(), R2.drawable.ic_mono_cliente_dp72);
        }

        return bitmapCliente;
      }
    });

  }
	
	/**
	 * Android's Filter calls performFiltering on a worker thread and publishResults on the UI
	 * thread. Only publishResults changes the adapter's fields.
	 */
	public class mFilter extends Filter
	{
		@Override
		protected Filter.FilterResults performFiltering(CharSequence term)
		{
			FilterResults results = new FilterResults();
			// A blank term restores the full list by returning the itensTodos instance itself, not
			// a copy.
			if (StringUtils.isBlank(term))
			{
			  // se não está usando filtro, mostra todos que estavam checked
				results.count = itensTodos.size();
				results.values = itensTodos;
			}
			else
			{
				// This local list hides the field of the same name. The field changes only in
				// publishResults.
				ArrayList<RotaCadastroClientesTO> itensFiltrados = new ArrayList<>();
				for (RotaCadastroClientesTO to : itensTodos)
				{
					String nome = to.getNome();
					String nomeFantasia = to.getNomeFantasia();
					String endereco = to.getEndereco();
					String descricaoLocal = to.getDescricaoLocal();
					
					if (term != null)
					{
						// Both sides are uppercased, so a match ignores case. It is a substring
						// match on name, trade name, address or location description.
						term = term.toString().toUpperCase();
						if ((nome != null && nome.toUpperCase().contains(term)) ||
								(nomeFantasia != null && nomeFantasia.toUpperCase().contains(term)) ||
								(endereco != null && endereco.toUpperCase().contains(term)) ||
								(descricaoLocal != null && descricaoLocal.toUpperCase().contains(term)))
						{
							itensFiltrados.add(to);
						}
					}
				}
				results.count = itensFiltrados.size();
				results.values = itensFiltrados;
			}
			return results;
		}
		
		@Override
		protected void publishResults(CharSequence constraint, FilterResults results)
		{
			// Replaces the displayed list with the filter's result, which can be the itensTodos
			// instance itself.
			itensFiltrados = (List<RotaCadastroClientesTO>) results.values;
			notifyDataSetChanged();
		}
	}
	
}
