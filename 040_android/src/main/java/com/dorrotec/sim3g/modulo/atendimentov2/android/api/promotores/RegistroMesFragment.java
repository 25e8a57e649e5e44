/*
 * Shows a user's route summaries by day in a list, one page of days at a time, inside a single
 * vertical LinearLayout built in code. onCreateView builds the root and its RegistroMesListView
 * once and hands back the same root afterwards. atualizarTitulo sets the screen title through the
 * attached activity, or through the given activity's action bar when the fragment is not yet
 * attached. The list view calls dpi to size its row paddings.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.util.api.AppMessages;

@SuppressLint("ValidFragment")
public class RegistroMesFragment extends Fragment implements RegistroRelatorioFrame.IRegistroRelatorioPagerAction
{
    private LinearLayout                  root;

    private RegistroMesListView           listview;

    private RegistroRelatorioActivity	 activity;

    public RegistroMesFragment()
    {
    }

    /**
     * Runs before the fragment is attached, so getActivity() is null here and atualizarTitulo
     * falls back to the action bar of the activity passed in.
     */
    public RegistroMesFragment(RegistroRelatorioActivity activity)
    {
	super();
	this.activity = activity;
	atualizarTitulo(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
	// Handing back the cached root keeps the same list view and its loaded pages when the view is
	// created again.
	return root == null ? initLayoutListView() : root;
    }

    private View initLayoutListView()
    {
	// Configurando o LAYOUT principal da página
	root = new LinearLayout(getActivity());
	root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	root.setOrientation(LinearLayout.VERTICAL);

	// Adicionando ao root do LINEARLAYOUT a LISTA virtual
	listview = new RegistroMesListView(getActivity(), this);
	listview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	
	root.addView(listview);

	return root;
    }

    /**
     * Uses getActivity(), so it only works while the fragment is attached. The result is truncated
     * to int.
     */
    public int dpi(int value)
    {
	return (int) WsAndroidViewConfiguration.calculaPixelsToDpi(getActivity(), value);
    }

    @Override
    public void atualizarTitulo(RegistroRelatorioActivity activity)
    {
	Activity activityTitulo = getActivity();
	if (activityTitulo != null)
	{
	    getActivity().setTitle(AppMessages.get("atendimento.registro.horario"));
	}
	else if (activity != null)
	{
	    activity.getSupportActionBar().setTitle(AppMessages.get("atendimento.registro.horario"));
	}
    }
}
