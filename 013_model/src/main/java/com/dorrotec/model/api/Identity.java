package com.dorrotec.model.api;

import com.dorrotec.entity.api.IPrimaryKey;

/**
 * Indica um identificador unico para uma entidade.
 *
 */
public class Identity<T> implements Comparable<Identity<T>>{

    private long pk;
    
    /**
     * @deprecated
     */
    @Deprecated
    public Identity(Class<? extends IPrimaryKey> entityClass, long pk) {
        this.pk = pk;
    }

    public Identity(long pk) {
        this.pk = pk;
    }

    /**
     * Equal when the PKs match; null is never equal.
     */
    @SuppressWarnings({"EqualsWhichDoesntCheckParameterClass"})
    public boolean equals(Identity<T> other) {
        return other == null ? false : other.pk == this.pk;
    }

    public boolean equals(Long id) {
        return id == null ? false : id.longValue() == this.pk;
    }

    /**
     * Parses id, so non-numeric text throws NumberFormatException.
     */
    public boolean equals(String id) {
        return id == null ? false : Long.valueOf(id) == this.pk;
    }

    @SuppressWarnings({"EqualsWhichDoesntCheckParameterClass"})
    @Override
    public boolean equals(Object other) {
        return (other == null) ? false : equals((Identity)other);
    }

    @Override
    public int hashCode() {
        return (int) (pk ^ (pk >>> 32));
    }

    @Override
    public String toString() {
        return String.valueOf(pk);
    }

    /**
     * A PK of 0 is treated as an entity that has no id yet.
     */
    public boolean isNew() {
        return pk == 0L;
    }

    public long longValue() {
        return pk;
    }

    /**
     * Cria um novo Identity baseado na primaryKey informada; a classe nao eh utilizada.
     */
    public static <T> Identity<T> createFrom(Class<? extends IPrimaryKey> entityClass, long pk) {
        return new Identity<T>(pk);
    }

    /**
     * Cria um novo Identity baseado na primaryKey informada; a classe nao eh utilizada.
     * Retorna null para pk nula ou vazia.
     */
    public static <T> Identity<T> createFrom(Class<? extends IPrimaryKey> entityClass, String pk) {
        // Unlike createFrom(String), the text "null" is not accepted and throws
        // NumberFormatException.
        return pk == null || pk.length() == 0 ? null : new Identity<T>(Long.parseLong(pk));
    }

    /**
     * Cria novo Identity baseado na IPrimaryKey asssociada.
     * Retorna null se a IPrimaryKey for nula.
     */
    public static <T> Identity<T> createFrom(IPrimaryKey ipk) {
        return ipk == null ? null : new Identity<T>(ipk.getPK());
    }

    /**
     * Cria um novo Identity baseado na pk definida como string.
     * Retorna null para pk nula, vazia ou igual a "null".
     */
    public static <T> Identity<T> createFrom(String pk) {
        return pk == null || pk.length() == 0 || pk.equalsIgnoreCase("null")? null : new Identity<T>(Long.parseLong(pk));
    }
    /**
     * Cria novo Identity baseado na pk informada.
     */
    public static <T> Identity<T> createFrom(long pk) {
        return new Identity<T>(pk);
    }
    /**
     * Cria novo Identity baseado na pk informada.
     * Retorna null se a pk for nula.
     */
    public static <T> Identity<T> createFrom(Long pk) {
        return pk == null ? null : new Identity<T>(pk.longValue());
    }

    /**
     * Compares explicitly instead of subtracting, which could overflow: Long.MIN_VALUE against 1
     * gives -1 here. identity must not be null.
     */
    public int compareTo(Identity<T> identity) {
        long thisVal = this.pk;
        long anotherVal = identity.longValue();
        return (thisVal<anotherVal ? -1 : (thisVal==anotherVal ? 0 : 1));
    }
}
