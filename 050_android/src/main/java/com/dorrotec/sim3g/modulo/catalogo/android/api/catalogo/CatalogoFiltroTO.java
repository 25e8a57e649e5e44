/*
 * Holds one shared catalogue filter state: search text, two on/off flags, four sets of group ids,
 * and the latest product and set lists. Every member is static, so every caller in the process
 * reads and writes the same values. Getters return the live objects, so changes a caller makes to
 * a returned set change the filter itself. limparFiltros returns all of it to its start state.
 */
package com.dorrotec.sim3g.modulo.catalogo.android.api.catalogo;

import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoConjuntoTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoProdutoTO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CatalogoFiltroTO {

    /**
     * Starts null and goes back to null in limparFiltros, so readers must allow a missing search
     * text.
     */
    private static String strBusca;

    private static boolean oferta;

    private static boolean lancamento;

    private static Set<Long> grupoConjuntoSuperiorSet = new HashSet<>();

    private static Set<Long> grupoConjuntoSet = new HashSet<>();

    private static Set<Long> grupoProdutoSet = new HashSet<>();

    private static Set<Long> grupoProdutoSuperiorSet = new HashSet<>();

    private static List<CatalogoProdutoTO> mProdutos = new ArrayList<>();

    private static List<CatalogoConjuntoTO> mConjuntos = new ArrayList<>();

    public static String getStrBusca() {
        return strBusca;
    }

    public static void setStrBusca(String strBusca) {
        CatalogoFiltroTO.strBusca = strBusca;
    }

    public static boolean oferta() {
        return oferta;
    }

    /**
     * Each call flips the flag, so two calls in a row leave it unchanged.
     */
    public static void alterarOferta() {
        CatalogoFiltroTO.oferta = !CatalogoFiltroTO.oferta;
    }

    public static boolean lancamento() {
        return lancamento;
    }

    public static void alterarLancamento() {
        CatalogoFiltroTO.lancamento = !CatalogoFiltroTO.lancamento;
    }

    /**
     * Returns the current instance, not a copy; a null reset in the toggle method swaps in a new
     * set, so a reference taken earlier keeps the old contents.
     */
    public static Set<Long> grupoConjuntoSuperiorSet() {
        return grupoConjuntoSuperiorSet;
    }

    public static Set<Long> grupoConjuntoSet() {
        return grupoConjuntoSet;
    }

    public static Set<Long> grupoProdutoSuperiorSet() {
        return grupoProdutoSuperiorSet;
    }

    public static Set<Long> grupoProdutoSet() {
        return grupoProdutoSet;
    }

    /**
     * Toggles membership: on {} adding 5 gives {5}, and calling again with 5 gives {} again. A
     * null id replaces the set with a new empty one rather than clearing the existing instance.
     */
    public static void alterarGrupoConjuntoSuperiorSet(final Long idGrupoSuperior) {
        if (idGrupoSuperior == null) {
            grupoConjuntoSuperiorSet = new HashSet<Long>();
        } else {
            if (grupoConjuntoSuperiorSet.contains(idGrupoSuperior)) {
                grupoConjuntoSuperiorSet.remove(idGrupoSuperior);
            } else {
                grupoConjuntoSuperiorSet.add(idGrupoSuperior);
            }
        }
    }

    public static void alterarGrupoConjuntoSet(final Long idGrupo) {
        if (idGrupo == null) {
            grupoConjuntoSet = new HashSet<Long>();
        } else {
            if (grupoConjuntoSet.contains(idGrupo)) {
                grupoConjuntoSet.remove(idGrupo);
            } else {
                grupoConjuntoSet.add(idGrupo);
            }
        }
    }

    public static void alterarGrupoProdutoSuperiorSet(final Long idGrupoSuperior) {
        if (idGrupoSuperior == null) {
            grupoProdutoSuperiorSet = new HashSet<Long>();
        } else {
            if (grupoProdutoSuperiorSet.contains(idGrupoSuperior)) {
                grupoProdutoSuperiorSet.remove(idGrupoSuperior);
            } else {
                grupoProdutoSuperiorSet.add(idGrupoSuperior);
            }
        }
    }

    public static void alterarGrupoProdutoSet(final Long idGrupo) {
        if (idGrupo == null) {
            grupoProdutoSet = new HashSet<Long>();
        } else {
            if (grupoProdutoSet.contains(idGrupo)) {
                grupoProdutoSet.remove(idGrupo);
            } else {
                grupoProdutoSet.add(idGrupo);
            }
        }
    }

    /**
     * Keeps the given list reference as is, including null, so getProdutos returns whatever was
     * last passed here.
     */
    public static void setProdutoList(List<CatalogoProdutoTO> produtos) {
        mProdutos = produtos;
    }

    public static void setConjuntoList(List<CatalogoConjuntoTO> conjuntos) {
        mConjuntos = conjuntos;
    }

    public static List<CatalogoProdutoTO> getProdutos() {
        return mProdutos;
    }

    public static List<CatalogoConjuntoTO> getConjuntos() {
        return mConjuntos;
    }

    /**
     * Replaces every set and list with a new empty instance rather than clearing it, so references
     * handed out before this call still hold the old filter values.
     */
    public static void limparFiltros() {
        strBusca = null;

        oferta = false;
        lancamento = false;

        grupoConjuntoSet = new HashSet<Long>();
        grupoProdutoSet = new HashSet<Long>();

        grupoConjuntoSuperiorSet = new HashSet<Long>();
        grupoProdutoSuperiorSet = new HashSet<Long>();

        mProdutos = new ArrayList<CatalogoProdutoTO>();
        mConjuntos = new ArrayList<CatalogoConjuntoTO>();

    }
}
