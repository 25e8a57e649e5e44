/*
 * Builds and holds the ordered list of attendance pages for an AtendimentoActivity. The
 * constructor always adds the start page first, then reads the enabled-module list from the
 * "sim3gm.modulosatendimento" parameter. It appends the other page fragments in a fixed order,
 * each wrapped in a FragmentSupport with its icon. The getters look pages up by position, by
 * fragment class or by EIdentificacaoFragmento. The activity and the created fragments sit in
 * static fields, so the last factory built with an activity overwrites what earlier ones stored.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.util;

import android.support.v4.app.Fragment;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.fragment.AgricolaFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.fragment.CadastroFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.fragment.ConsultaFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.fragment.IniciarAtendimentoFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.fragment.PesquisaFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.fragment.ResumoClienteFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.fragment.VendaFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.interfaces.IPaginaAtendimentoAction;
import com.dorrotec.sim3g.modulo.atendimentov2.android.impl.AtendimentoAndroidUtil;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.EModulosAtendimento;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IGetParam;

import java.util.ArrayList;
import java.util.List;

public class FragmentFactory {

	List<FragmentSupport> paginas = new ArrayList<FragmentSupport>(0);

	/**
	 * Static and shared by all instances; the no-argument constructor leaves whatever an earlier
	 * factory stored here.
	 */
	static AtendimentoActivity activity;

	public static IniciarAtendimentoFragment iniciarAtendimentoFragment;

	/**
	 * Assigned only when its module is enabled; when a later factory skips it, the fragment from
	 * an earlier construction stays in this field.
	 */
	private static VendaFragment vendaFragment;

	private static ResumoClienteFragment resumoClienteFragment;

	private static PesquisaFragment pesquisaFragment;

	private static ConsultaFragment consultaFragment;

	private static CadastroFragment cadastroFragment;

	private static AgricolaFragment agricolaFragment;

	public FragmentFactory() {
	}

	public FragmentFactory(AtendimentoActivity atendimentoActivity) {
		activity = atendimentoActivity;
		paginas = new ArrayList<FragmentSupport>(0);

		iniciarAtendimentoFragment = new IniciarAtendimentoFragment(this.getAtendimentoActivity());
		addFragment(iniciarAtendimentoFragment);

		// Used as is when the parameter service throws WSException, which the catch below
		// swallows.
		String modulos = "1,2,3,4,5,6";

		try {
			IGetParam getParam = ServiceManager.get(IGetParam.class);
			modulos = getParam.getString("sim3gm.modulosatendimento", "1,2,3,4,5,6");
		} catch (WSException e) {}

		// A substring test on the whole parameter text rather than a split on commas, so a module
		// counts as enabled when its identifier's digits appear anywhere in the string.
		if (modulos.contains(EModulosAtendimento.VENDA.identificador + "")) {
			vendaFragment = new VendaFragment(this.getAtendimentoActivity());
			addFragment(vendaFragment);
		}

		if (modulos.contains(EModulosAtendimento.RESUMO_CLIENTE.identificador + "")) {
			resumoClienteFragment = new ResumoClienteFragment(this.getAtendimentoActivity());
			addFragment(resumoClienteFragment);
		}

		if (modulos.contains(EModulosAtendimento.PESQUISA.identificador + "")) {
			pesquisaFragment = new PesquisaFragment(this.getAtendimentoActivity());
			addFragment(pesquisaFragment);
		}

		if (modulos.contains(EModulosAtendimento.CONSULTA.identificador + "")) {
			consultaFragment = new ConsultaFragment(this.getAtendimentoActivity());
			addFragment(consultaFragment);
		}

		if (modulos.contains(EModulosAtendimento.CADASTRO.identificador + "")) {
			cadastroFragment = new CadastroFragment(this.getAtendimentoActivity());
			addFragment(cadastroFragment);
		}

		// The agricultural page needs both the activity's agricultural-client flag and its module
		// in the list.
		if (getAtendimentoActivity().isClienteAgricola() && modulos.contains(EModulosAtendimento.AGRICOLA.identificador + "")) {
			agricolaFragment = new AgricolaFragment(this.getAtendimentoActivity());
			addFragment(agricolaFragment);
		}
	}

	public Fragment getFragment(EIdentificacaoFragmento cls) {
		return getFragment(cls.getIdentificador());
	}

	/**
	 * Retorna um fragment em específico pela posição.
	 */
	public FragmentSupport getFragment(int pos) {
		// No bounds check here; positions follow the order of addFragment calls, with the start
		// page at 0.
		return paginas.get(pos);
	}

	/**
	 * Retorna o Fragment pesquisado.
	 */
	public Fragment getFragment(Class<?> cls) {

		// Returns the first page whose fragment is exactly of the given class, or null when none
		// matches.
		for (FragmentSupport fragment : paginas) {
			if (fragment.getFragment().getClass().equals(cls)) {
				return (Fragment) fragment.getFragment();
			}
		}
		return null;
	}

	/**
	 * Retorna a chamada principal da activity.
	 */
	public AtendimentoActivity getAtendimentoActivity() {
		return activity;
	}

	/**
	 * Retorna uma lista de interface de atendimento existente.
	 */
	public List<IPaginaAtendimentoAction> getElementosAtendimento() {
		List<IPaginaAtendimentoAction> retorno = new ArrayList<IPaginaAtendimentoAction>(0);
		for (FragmentSupport f : paginas) {
			retorno.add(f.getFragment());
		}
		return retorno;
	}

	/**
	 * Retorna a lista de páginas existentes.
	 */
	public List<FragmentSupport> getElementos() {
		// Returns the list itself, so changes made by the caller change this factory's pages.
		return paginas;
	}

	/**
	 * Retorna o tamanho da lista deste Creator.
	 * 
	 * @return int
	 */
	public int getCount() {
		return paginas.size();
	}

	/**
	 * Adiciona um novo fragmento a lista.
	 */
	public void addFragment(IPaginaAtendimentoAction fragmento) {
		// A null fragment is ignored and takes no position.
		if (fragmento != null) {

			FragmentSupport fragSup = new FragmentSupport();
			fragSup.setFragment(fragmento);
			fragSup.setImagem(AtendimentoAndroidUtil.getIconeByClass(fragmento.getClass()));

			paginas.add(fragSup);

		}
	}

	/**
	 * Retorna a posição do fragmento da classe informada, ou -1 se não existir.
	 */
	public int getItemPosition(Class<?> identificador) {
		// Gives the zero-based index of the first exact class match, or -1 when there is none.
		for (FragmentSupport f : paginas) {
			if (f.getFragment().getClass() == identificador)
				return paginas.indexOf(f);
		}
		return -1;
	}

}
