/*
 * Builds the client-list screen in code, with no XML layout: a save button row, a header with
 * counts and an add-all button, and a RecyclerView. onCreateView first takes the hosting
 * RotaCadastroActivity and then builds the views, so the activity reference exists before any
 * listener can fire. The buttons call gravarRota and atualizaTodosParceiroLocal on the activity.
 * The activity refreshes the screen through atualizaInformacoes, atualizaFiltradosInformacoes and
 * filtrarClientes, which pass data to the adapter. The list getters return the adapter's lists.
 */
package com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro.fragments;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro.RotaCadastroActivity;
import com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro.adapter.RotaCadastroClientesListViewAdapter;
import com.dorrotec.sim3g.modulo.rota.api.rotacadastro.to.RotaCadastroClientesTO;
import com.dorrotec.util.api.AppMessages;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RotaCadastroClientesFragment extends Fragment
{
  private RotaCadastroClientesListViewAdapter adapter;
  private RecyclerView clientesListView;
	private RotaCadastroActivity activity;
  private WsLinearLayout rootView;
  private Button btnGravar;
  private WsLabel lblHeader;
	private ImageView imgChk;

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Must run before initGUI, because the inflater, resources and listeners all use this
		// activity reference.
		activity = (RotaCadastroActivity) getActivity();
		initGUI();
		
		return rootView;
	}
	
	private void initGUI()
	{
    DisplayMetrics dm = activity.getResources().getDisplayMetrics();
    // Converts dp to pixels for the screen density, and the int cast truncates. For example, at
    // density 2.0, 16dp gives 32px and 8dp gives 16px.
    int dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
    int dpi_8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);

    rootView = new WsLinearLayout(activity);
    rootView.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
    rootView.setOrientation(LinearLayout.VERTICAL);

    WsLinearLayout primeiraLinha = new WsLinearLayout(activity);
    primeiraLinha.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
    primeiraLinha.setOrientation(LinearLayout.HORIZONTAL);
    // Inflated with a null parent, so the layout params from the XML root are not applied.
    // addViewWrapWrap sets the sizing instead.
    btnGravar = (Button) activity.getLayoutInflater().inflate(R2.layout.buttonmaterial, null);
    btnGravar.setTypeface(null, Typeface.NORMAL);
    btnGravar.setGravity(Gravity.CENTER);
    btnGravar.setText(AppMessages.get("gravar").toUpperCase());
    btnGravar.setOnClickListener(new OnClickListener()
    {
      public void onClickHandler(View v) throws Exception
      {
        activity.gravarRota();
      }
    });
    primeiraLinha.setPadding(dpi_16, dpi_8, dpi_16, dpi_8);
    primeiraLinha.addViewWrapWrap(btnGravar, 1F);
    rootView.addViewMatchWrap(primeiraLinha);

    WsLinearLayout segundaLinha = new WsLinearLayout(activity);
    segundaLinha.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
    segundaLinha.setOrientation(LinearLayout.HORIZONTAL);
    lblHeader = new WsLabel(activity);
    lblHeader.setTypeface(null, Typeface.NORMAL);
    lblHeader.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT, 1F));
    lblHeader.setGravity(Gravity.CENTER_VERTICAL);
    lblHeader.setTextColor(Color.argb(0xFF, 0x00, 0x79, 0x6B));
    lblHeader.setPadding(dpi_16, dpi_8, 0, dpi_8);
    // Starts both counts at zero until atualizaInformacoes runs.
    lblHeader.setText(AppMessages.get("standard.rota.quantidade.clientes.filtrados", 0, 0));
    segundaLinha.addViewWrapWrap(lblHeader, 1F);

    imgChk = new ImageView(activity);
    imgChk.setLayoutParams(new LinearLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT));
    imgChk.setImageResource(0);
    imgChk.setClickable(true);
    imgChk.setImageResource(R2.drawable.ic_verde_adicionar_todos_dp24);
    imgChk.setPadding(dpi_16, dpi_8, dpi_16, dpi_8);
    imgChk.setOnClickListener(new OnClickListener()
    {
      public void onClickHandler(View view) throws Exception
      {
        // Passes true to have the activity add every client at once.
        activity.atualizaTodosParceiroLocal(true);
      }
    });
    segundaLinha.addViewWrapWrap(imgChk, 0F);
    rootView.addViewMatchWrap(segundaLinha);

		clientesListView = new RecyclerView(activity);
    clientesListView.setItemAnimator(new DefaultItemAnimator());
    clientesListView.setLayoutManager(new LinearLayoutManager(activity));
    clientesListView.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
    // Fixed size lets RecyclerView skip re-measuring itself when the adapter's contents change.
    clientesListView.setHasFixedSize(true);
		
		// Starts with an empty list, and the data arrives later through atualizaInformacoes.
		adapter = new RotaCadastroClientesListViewAdapter(activity, new ArrayList<RotaCadastroClientesTO>());
    clientesListView.setAdapter(adapter);

    rootView.addView(clientesListView);
	}

  /**
   * The header counts distinct partner ids, not list entries, because a partner can appear more
   * than once. For example, entries with ids 5, 5 and 7 count as 2. The full list is then passed
   * to the adapter.
   */
  public void atualizaInformacoes(final List<RotaCadastroClientesTO> clientes, List<RotaCadastroClientesTO> clientesSelecionados)
  {
    Set<Long> idsClientes = new HashSet<>();
    for (RotaCadastroClientesTO client : clientes)
      idsClientes.add(client.getIdParceiro());
    
    Set<Long> idsClientesSelecionados = new HashSet<>();
    for (RotaCadastroClientesTO client : clientesSelecionados)
      idsClientesSelecionados.add(client.getIdParceiro());

    lblHeader.setText(AppMessages.get("standard.rota.quantidade.clientes.filtrados", idsClientes.size(), idsClientesSelecionados.size()));
    adapter.setItemList(clientes);
  }

  public void atualizaFiltradosInformacoes(final List<RotaCadastroClientesTO> itensAtualizar)
  {
    // Updates only the adapter's displayed list, so the header counts stay as they are.
    adapter.setItemFiltradosList(itensAtualizar);
  }

  public void clearList()
	{
		// Clears the list by sending an empty selection to the activity, which then refreshes this
		// screen.
		activity.atualizarClientesSelecionados(new ArrayList<RotaCadastroClientesTO>());
	}

	public void filtrarClientes(String term)
	{
		// Filtering runs asynchronously through Android's Filter, so the list updates after this
		// method returns.
		if (adapter != null && adapter.getFilter() != null)
			adapter.getFilter().filter(term);
	}
	
	public RecyclerView getClientesListView()
	{
		return clientesListView;
	}

  /**
   * Delegates to the adapter, so this fails if called before onCreateView has created it.
   */
  public List<RotaCadastroClientesTO> getAbaClientesParceiroLocalListTodos()
  {
    return adapter.getAbaClientesParceiroLocalListTodos();
  }
	
  public List<RotaCadastroClientesTO> getAbaClientesParceiroLocalListFiltrados()
  {
    return adapter.getAbaClientesParceiroLocalListFiltrados();
  }
}
