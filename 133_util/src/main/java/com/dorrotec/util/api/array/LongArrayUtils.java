package com.dorrotec.util.api.array;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Static helpers for primitive long arrays. Several methods return the argument itself when
 * nothing changes, so callers should always use the return value.
 */
public class LongArrayUtils {

    public static boolean contains(long val, long[] array) {
        return (array == null ? false : contains(val, array, array.length));
    }

    /**
     * Informa se o valor está contido entre as primeiras posições de um array
     *
     * @param val valor procurado
     * @param array array em que o valor será procurado
     * @param size quantidade de posições consideradas na procura
     * @return se o valor está ou não entre as posições consideradas do array
     */
    public static boolean contains(long val, long[] array, int size) {
        // size must not exceed array.length or the scan throws ArrayIndexOutOfBoundsException; a
        // size of zero or less finds nothing.
        return (array != null ? (getIndex(val, array, size) != -1) : false);
    }

    /**
     * Recupera a posicao de um determinado valor em um array
     *
     * @param val valor procurado
     * @param array array em que o valor será procurado
     * @return posição do valor no array, ou -1 se não existir
     */
    public static int getIndex(long val, long[] array) {
        return (array == null ? -1 : getIndex(val, array, array.length));
    }

    /**
     * Only the first size positions are scanned and the first match wins, e.g. 7 in [7, 3, 7]
     * gives 0.
     */
    public static int getIndex(long val, long[] array, int size) {
        if (array != null) {
            for (int i = 0; i < size; i++) {
                if (array[i] == val) {
                    return i;
                }
            }
            return -1;
        } else {
            return -1;
        }
    }

    /**
     * altera o tamanho do array
     *
     * @param array array que serah alterado
     * @param newSize novo tamanho do array
     * @return array com o tamanho novo (posições excedentes são descartadas,
     * posições novas ficam com valor zero)
     */
    public static long[] resize(long[] array, int newSize) {
        // array must not be null. A matching length returns the same instance, not a copy.
        // Example: [4, 5, 6] to size 2 gives [4, 5], to size 4 gives [4, 5, 6, 0].
        if (array.length != newSize) {
            int i;
            long[] newArray = new long[newSize];
            int minimum;
            if (array.length < newSize) {
                minimum = array.length;
            } else {
                minimum = newSize;
            }
            for (i = 0; i < minimum; i++) {
                newArray[i] = array[i];
            }
            array = newArray;
        }
        return array;
    }// fim do método resize

    /**
     * Remove a posição de um array
     *
     * @param pos posição que deve ser removida
     * @param array array que terá o elemento removido
     * @return array de tamanho original -1
     */
    public static long[] removePosition(int pos, long[] array) {
        int i;
        int size = array.length;
        // Valid positions are 0 to length - 1; an empty array always throws here.
        if (pos >= size) {
            throw new IndexOutOfBoundsException("posição não existe no array");
        } else {
            long[] newArray = new long[size - 1];
            for (i = 0; i < pos; i++) {
                newArray[i] = array[i];
            }
            for (i = pos; i < (size - 1); i++) {
                newArray[i] = array[i + 1];
            }
            return newArray;
        }
    }// fim do método removePosition

    /**
     * Remove um elemento do array
     *
     * @param val valor a ser removido
     * @param array array que terá o elemento removido
     * @return array com o tamanho menor 1
     */
    public static long[] remove(long val, long[] array) {
        // An empty array fails when allocating the shorter result. With no match the original
        // instance is returned.
        int i = 0, size = array.length - 1;
        boolean removeu = false, remover = false;
        long[] newArray = new long[size];
        for (i = 0; i < size; i++) {
            remover = array[i] == val;
            removeu |= remover;
            // depois de encontrado o valor, os demais elementos são deslocados uma posição
            newArray[i] = (removeu ? array[i + 1] : array[i]);
        }
        // The loop never compares the last element, so a match there is checked separately.
        if (array[array.length - 1] == val) {
            newArray = removePosition(array.length - 1, array);
            removeu = true;
        }
        return (removeu ? newArray : array);
    }// fim do método remove


    /**
     * Null and blank entries are skipped and the result shrinks; other entries are parsed
     * untrimmed, so " 5" throws NumberFormatException.
     */
    public static Long[] stringToLong(String[] ids) {
        Long[] array = new Long[ids.length];
        int size = 0;
        for (String id : ids) {
            if ((id == null) || (id.trim().isEmpty())) {
                continue;
            }
            array[size] = new Long(id);
            size++;
        }
        if (ids.length != size) {
            Long[] ls = new Long[size];
            for (int i = 0; i < ls.length; i++) {
                ls[i] = array[i];
            }
            array = ls;
        }
        return array;
    }

    public static Long[] longToLong(long[] ids) {
        Long[] retorno = new Long[ids.length];
        for (int i = 0; i < ids.length; i++) {
            retorno[i] = new Long(ids[i]);
        }
        return retorno;
    }

    /**
     * Método que remove o item da posição informada
     *
     * @param index posição do item a ser removido
     * @param array array que terá o elemento removido
     * @return array com o tamanho menor 1
     */
    public static long[] removeByIndex(int index, long[] array) {
        // index is not checked: it must lie in 0 to length - 1, and an empty array throws.
        int i = 0, size = array.length - 1;
        long[] newArray = new long[size];
        for (i = 0; i < index; i++) {
            newArray[i] = array[i];
        }
        for (i = index; i < size; i++) {
            newArray[i] = array[i + 1];
        }

        return newArray;
    }

    /**
     * Método que adiciona um valor ao final do array, caso ele ainda não
     * esteja contido no array
     *
     * @param val valor que será inserido
     * @param array array no qual será feita a inclusão (null é tratado como vazio)
     * @return novo array com o valor incluído, ou o próprio array se já o continha
     */
    public static long[] add(long val, long[] array) {

        // If val is already present the original instance is returned. Example: add(3, [1, 2])
        // gives [1, 2, 3]; add(2, [1, 2]) returns the same array.
        if (array == null) {
            array = new long[0];
        }

        int i = 0, size = array.length;
        boolean contem = false;

        long[] newArray = new long[size + 1];

        while (i < size && !contem) {
            contem = array[i] == val;
            newArray[i] = array[i++];
        }

        if (!contem) {
            newArray[size] = val;
            array = newArray;
        }

        return array;
    }

    public static boolean intersects(long[] array, long[] array2) {
        // Swaps so the outer loop runs over the shorter array; one swap always orders the lengths,
        // ending the recursion. Both arguments must be non-null.
        if (array2.length >= array.length) {
            for (int i = 0; i < array.length; i++) {
                for (int j = 0; j < array2.length; j++) {
                    if (array[i] == array2[j]) {
                        return true;
                    }
                }
            }

            return false;
        } else {
            return intersects(array2, array);
        }
    }

    public static long[] longArrayFromEntityList(List lista) {
        int size = lista.size();
        long[] ids = new long[size];
        for (int i = 0; i < size; i++) {
            // Every element must implement IPrimaryKey or a ClassCastException is thrown.
            ids[i] = ((IPrimaryKey) lista.get(i)).getPK();
        }
        return ids;
    }

    public static void view(long[] array) {
        System.out.println("-----------------------");
        for (int i = 0; i < array.length; i++) {
            System.out.println(array[i]);
        }
        System.out.println("-----------------------");
    }

    public static long[] removeDuplicacoes(long[] array) {
        int araySize = array.length,
                qtdeAdd = 0;

        long[] retorno = new long[araySize];

        if (araySize > 0) {
            // Sorts the caller's array in place. Example: [3, 1, 3, 2] is left as [1, 2, 3, 3] and
            // [1, 2, 3] is returned.
            Arrays.sort(array);

            retorno[qtdeAdd++] = array[0];

            for (int i = 1; i < retorno.length; i++) {
                if (array[i] != array[i - 1]) {
                    retorno[qtdeAdd++] = array[i];
                }
            }
        }

        if (retorno.length != qtdeAdd) {
            retorno = resize(retorno, qtdeAdd);
        }

        return retorno;
    }

    public static long[] merge(Object[] linhas) {
        // Holds at most 2000 distinct values; more throws ArrayIndexOutOfBoundsException. Each
        // element of linhas must be a long[]. First-seen order is kept.
        long[] retorno = new long[2000];
        int size = 0;
        for (int i = 0; i < linhas.length; i++) {
            long[] ids = (long[]) linhas[i];

            for (int j = 0; j < ids.length; j++) {
                if (!contains(ids[j], retorno, size)) {
                    retorno[size++] = ids[j];
                }
            }
        }

        return resize(retorno, size);
    }

    public static long[] join(long[] array, long[] array2) {
        // If either side is null or empty the other is returned as is, unsorted and possibly null.
        if ((array2 == null) || (array2.length == 0)) {
            return array;
        } else if ((array == null) || (array.length == 0)) {
            return array2;
        }

        int size = 0,
                i = 0,
                j = 0;

        long[] retorno = new long[array.length + array2.length];

        // Both inputs are sorted in place; the merge relies on it. Example: [3, 1] and [3, 2] give
        // [1, 2, 3]. Repeats inside one array are kept.
        Arrays.sort(array);
        Arrays.sort(array2);

        while ((i < array.length) && (j < array2.length)) {
            if (array[i] > array2[j]) {
                retorno[size++] = array2[j++];
            } else if (array[i] < array2[j]) {
                retorno[size++] = array[i++];
            } else {
                retorno[size++] = array[i++];
                j++;
            }
        }

        if (i == array.length) {
            while (j < array2.length) {
                retorno[size++] = array2[j++];
            }
        } else if (j == array2.length) {
            while (i < array.length) {
                retorno[size++] = array[i++];
            }
        }

        return resize(retorno, size);
    }

    public static long intersectsValue(long[] array, long[] array2) {
        if (array2.length >= array.length) {
            for (int i = 0; i < array.length; i++) {
                for (int j = 0; j < array2.length; j++) {
                    if (array[i] == array2[j]) {
                        return array[i];
                    }
                }
            }

            // Zero also means no common value, so it cannot be told apart from a shared 0.
            return 0;
        } else {
            return intersectsValue(array2, array);
        }
    }

    public static long[] intersectsValues(long[] array, long[] array2) {
        if (array2.length >= array.length) {
            // Sized by the longer array, which bounds the matches since at most one is recorded
            // per element of the shorter one.
            long[] l = new long[array2.length];
            int p = 0;

            for (int i = 0; i < array.length; i++) {
                for (int j = 0; j < array2.length; j++) {
                    if (array[i] == array2[j]) {
                        l[p++] = array[i];
                        break;
                    }
                }
            }

            return resize(l, p);
        } else {
            return intersectsValues(array2, array);
        }
    }

    public static long[] removeAll(long[] array, long[] array2) {
        // Returns array itself when array2 is empty; otherwise array must be non-null. Every
        // occurrence of each value in array2 is removed.
        if ((array2 == null) || (array2.length == 0)) {
            return array;
        }

        int size = array.length,
                p = 0;

        long[] newArray = new long[size];

        for (int i = 0; i < size; i++) {
            if (!contains(array[i], array2)) {
                newArray[p++] = array[i];
            }
        }

        if (p != size) {
            newArray = resize(newArray, p);
        }

        return newArray;
    }

    public static long[] addAll(long[] array, long[] array2) {
        return addAll(array, array2, array2.length);
    }

    public static long[] addAll(long[] array1, Set pkSet) {
        // Appends in the set's iteration order without checking duplicates; every element must be
        // a Long.
        if (pkSet.size() == 0) {
            return array1;
        }

        int newSize = array1.length;

        long[] newArray = resize(array1, newSize + pkSet.size());
        Iterator it = pkSet.iterator();

        while (it.hasNext()) {
            newArray[newSize++] = ((Long) it.next()).longValue();
        }

        return newArray;
    }

    public static long[] addAll(long[] array, long[] array2, int size) {
        if ((array == null) || (array.length == 0)) {
            // size must not exceed array2.length; when equal, array2 itself is returned.
            return resize(array2, size);
        }

        if (size == 0) {
            return array;
        }

        int newSize = array.length;

        long[] newArray = resize(array, newSize + size);

        for (int i = 0; i < size; i++) {
            newArray[i + newSize] = array2[i];
        }

        return newArray;
    }

    public static long[] longSetToArray(Set longSet) {
        Iterator it = longSet.iterator();
        long[] longArray = new long[longSet.size()];

        int pos = 0;
        while (it.hasNext()) {
            longArray[pos++] = ((Long) it.next()).longValue();
        }

        return longArray;
    }

    public static boolean hasOneOrMoreNonNullValue(Object[] array) {
        if (Objects.nonNull(array)) {
            for (Object value : array) {
                if (Objects.nonNull(value)) {
                    return true;
                }
            }
        }

        return false;
    }

}// fim da CLASSE LongArrayUtils
