/*
 * Collection helpers: set algebra over raw collections, duplicate detection, conversions between
 * Long arrays and sets, factories that skip nulls, enum name extraction, and chunking of lists and
 * sets into pieces of a maximum size. Equality throughout comes from each element's equals and
 * hashCode.
 */
package com.dorrotec.util.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ListUtil {

    /**
     * LinkedHashSet keeps first occurrences in order: [3,1,3,2] gives [3,1,2].
     */
    public static Set removeDups(Collection c) {
        Set set = new LinkedHashSet(c);
        return set;
    }

    /**
     * Results here and in the next two methods are HashSets, so order is not kept.
     */
    public static Collection union(Collection c, Collection c2) {
        Set union = new HashSet(c);
        union.addAll(c2);
        return union;
    }

    public static Collection intersection(Collection c, Collection c2) {
        Set intersection = new HashSet(c);
        intersection.retainAll(c2);
        return intersection;
    }

    /**
     * Keeps the elements of c that are not in c2: [1,2,3] minus [2,4] gives {1,3}.
     */
    public static Collection diference(Collection c, Collection c2) {
        Set difference = new HashSet(c);
        difference.removeAll(c2);
        return difference;
    }

    /**
     * Returns three items: every repeat occurrence, the first occurrences in order, and the set
     * itself. For example, [1,2] with [2,2,3] gives [2,2], [1,2,3] and {1,2,3}.
     */
    public List dupsAndUnique(Collection elements1, Collection elements2) {

        List lst = new ArrayList(elements1);
        lst.addAll(elements2);

        Set unique = new HashSet();
        List dups = new ArrayList();
        List uniques = new ArrayList();

        for (Iterator it = lst.iterator(); it.hasNext();) {
            Object object = it.next();
            if (!unique.add(object)) {
                dups.add(object);
            } else {
                uniques.add(object);
            }
        }

        List ret = new ArrayList();
        ret.add(dups);
        ret.add(uniques);
        ret.add(unique);
        return ret;
    }

    public static boolean hasDups(Collection elements) {

        List lst = new ArrayList(elements);

        Set unique = new HashSet();

        for (Iterator it = lst.iterator(); it.hasNext();) {
            Object object = it.next();
            if (!unique.add(object)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Null or empty input gives null rather than an empty set; convertSetToArrayLong behaves the
     * same way.
     */
    public static Set<Long> convertArrayLongToSet(Long[] ids) {
        Set idsAux = null;
        if (ids != null && ids.length > 0) {
            idsAux = new HashSet(0);
            idsAux.addAll(Arrays.asList(ids));
        }
        return idsAux;
    }

    public static Long[] convertSetToArrayLong(Set<Long> ids) {
        Long[] idsAux = null;
        if (ids != null && ids.size() > 0) {
            idsAux = new Long[ids.size()];
            int count = 0;
            for (Long id : ids) {
                idsAux[count++] = id;
            }
        }
        return idsAux;
    }

    /**
     * Null varargs and null elements are skipped, so the result may be shorter than the arguments.
     */
    public static <T> List<T> newList(T... defaultValues) {

        List<T> retorno = new ArrayList();

        if (defaultValues != null && defaultValues.length > 0) {

            for (int i = 0; i < defaultValues.length; i++) {
                T t = defaultValues[i];
                if (t != null) {
                    retorno.add(t);
                }
            }
        }

        return retorno;
    }

    public static <T> Set<T> newHashSet(T... defaultValues) {

        Set<T> retorno = new HashSet();

        if (defaultValues != null && defaultValues.length > 0) {

            for (int i = 0; i < defaultValues.length; i++) {
                T t = defaultValues[i];
                if (t != null) {
                    retorno.add(t);
                }
            }
        }

        return retorno;
    }

    /**
     * A null set throws on iteration; each constant contributes name(), not toString().
     */
    public static <T> Set<String> enumNames(Set<? extends Enum> itens) {
        Set<String> retorno = new HashSet();

        for (Enum t : itens) {
            retorno.add(t.name());
        }

        return retorno;
    }

    /**
     * Splits into subList views of at most limite items, backed by the source list: size 5 with
     * limite 2 gives [0,2), [2,4) and [4,5). A list no longer than limite comes back as the only
     * element. limite must be positive; with 0 and a non-empty list the loop never advances.
     */
    public static List quebraLista(List entityList, int limite) throws Exception {

        List listas = new ArrayList(0);
        int listSize = entityList.size();

        if(listSize > limite) {
            int i = 0;
            int fim = limite;
            while (i!=listSize) {
                listas.add(entityList.subList(i, fim));
                i=fim;
                fim+=limite;
                if(fim > listSize)
                    fim =listSize;
            }
        }
        else {
            listas.add(entityList);
        }

        return listas;
    }
    /**
     * Same split over a copy taken in the set's iteration order, with each chunk copied into a new
     * HashSet; a set within limite is placed in the result as it is.
     */
    public static <T> Set<Set<T>> quebraHashSet(Set<T> entityList, int limite) throws Exception {

        Set<Set<T>> listas = new HashSet();
        List<T> arrayList = new ArrayList<T>(entityList);
        int listSize = arrayList.size();

        if (listSize > limite) {
            int i = 0;
            int fim = limite;
            while (i != listSize) {
                listas.add(new HashSet<T>(arrayList.subList(i, fim)));
                i = fim;
                fim += limite;
                if (fim > listSize)
                    fim = listSize;
            }
        } else {
            listas.add(entityList);
        }

        return listas;
    }
}
