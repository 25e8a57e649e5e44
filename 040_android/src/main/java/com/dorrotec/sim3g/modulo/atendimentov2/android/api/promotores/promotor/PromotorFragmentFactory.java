/*
 * Decides which promoter-visit fragments are shown and in what order, using a comma-separated
 * parameter of module identifiers that defaults to "1,2,3,4,5,6,7". The constructor builds the
 * list inside a runOnUiThread runnable. On the UI thread that runs at once, but from another
 * thread listaVisiveis stays null until the runnable runs, and getFragment and getCount would
 * throw NullPointerException before then. The list order comes from the fixed if-chain, not from
 * the order in the parameter. Callers then look fragments up by position or by exact class.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor;

import android.support.v4.app.Fragment;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.fragment.AcoesFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.fragment.ConcorrenciaFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.fragment.ObservacaoFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.fragment.PesquisaPromotorFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.fragment.RupturaFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.fragment.SugestaoFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.fragment.ValidadeFragment;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.EModulosAtendimentoPromotor;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IGetParam;

import java.util.ArrayList;
import java.util.Iterator;

public class PromotorFragmentFactory {

    /**
     * Ordered list of enabled fragments, filled only inside the constructor's runnable.
     */
    private ArrayList<Fragment> listaVisiveis;
    AcoesFragment acoesFrag;
    ConcorrenciaFragment concorrenciaFrag;
    ValidadeFragment estoqueFrag;
    RupturaFragment rupturaFrag;
    SugestaoFragment sugestaoFrag;
    PesquisaPromotorFragment pesquisaFrag;
    ObservacaoFragment observacaoFrag;

    /**
     * Class keys meant for getFragment(Class), which compares classes exactly.
     */
    public static final Class<?> ACOESFRAGMENT = AcoesFragment.class;
    public static final Class<?> CONCORRENCIAFRAGMENT = ConcorrenciaFragment.class;
    public static final Class<?> VALIDADEFRAGMENT = ValidadeFragment.class;
    public static final Class<?> RUPTURAFRAGMENT = RupturaFragment.class;
    public static final Class<?> SUGESTAOFRAGMENT = SugestaoFragment.class;
    public static final Class<?> PESQUISAPROMOTORFRAGMENT = PesquisaPromotorFragment.class;
    public static final Class<?> OBSERVACAOFRAGMENT = ObservacaoFragment.class;


    public PromotorFragmentFactory(final PromotorActivity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The default enables every module, and it is also kept when reading the parameter
                // throws WSException.
                String modules = "1,2,3,4,5,6,7";
                try {
                    modules = ServiceManager.get(IGetParam.class).getString("sim3gm.promotor.modulosatendimento",
                            modules);
                } catch (WSException e) {
                    // mantem todos os modulos visiveis
                }

                listaVisiveis = new ArrayList<>();
                // This is a substring test on the raw text, so an identifier matches wherever its
                // digits appear; for example, an identifier 1 would match the value "12".
                if (modules.contains("" + EModulosAtendimentoPromotor.ACAO.identificador)) {
                    acoesFrag = new AcoesFragment();
                    listaVisiveis.add(acoesFrag);
                }
                if (modules.contains("" + EModulosAtendimentoPromotor.CONCORRENCIA.identificador)) {
                    concorrenciaFrag = new ConcorrenciaFragment();
                    listaVisiveis.add(concorrenciaFrag);
                }
                if (modules.contains("" + EModulosAtendimentoPromotor.VALIDADE.identificador)) {
                    estoqueFrag = new ValidadeFragment();
                    listaVisiveis.add(estoqueFrag);
                }
                if (modules.contains("" + EModulosAtendimentoPromotor.RUPTURA.identificador)) {
                    rupturaFrag = new RupturaFragment();
                    listaVisiveis.add(rupturaFrag);
                }
                if (modules.contains("" + EModulosAtendimentoPromotor.SUGESTAO.identificador)) {
                    sugestaoFrag = new SugestaoFragment();
                    listaVisiveis.add(sugestaoFrag);
                }
                if (modules.contains("" + EModulosAtendimentoPromotor.PESQUISA.identificador)) {
                    // The only fragment built with the activity passed in.
                    pesquisaFrag = new PesquisaPromotorFragment(activity);
                    listaVisiveis.add(pesquisaFrag);
                }
                if (modules.contains("" + EModulosAtendimentoPromotor.OBSERVACAO.identificador)) {
                    observacaoFrag = new ObservacaoFragment();
                    listaVisiveis.add(observacaoFrag);
                }
            }
        });
    }

    public Fragment getFragment(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to getCount() minus 1.
        return listaVisiveis.get(position);
    }

    public int getCount() {
        return listaVisiveis.size();
    }

    /**
     * Recupera um fragment visivel pela sua classe.
     *
     * @param c classe do fragment
     * @return o fragment encontrado ou null
     */
    public Fragment getFragment(Class<?> c) {
        Fragment result = null;

        Iterator<Fragment> iterator = listaVisiveis.iterator();
        while (iterator.hasNext()) {
            result = iterator.next();
            // Exact class equality means a subclass does not match. The first match is returned,
            // and null is returned when that module is disabled.
            if (result.getClass().equals(c)) break;
            else result = null;
        }
        return result;
    }
}
