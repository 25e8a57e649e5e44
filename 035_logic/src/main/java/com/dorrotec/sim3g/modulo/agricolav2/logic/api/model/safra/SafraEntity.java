/*
 * Read-only holder for one Safra record. SafraEntityFactory fills its package-private fields
 * through the constructor, and code outside the package can only read them through the getters.
 * getId wraps pk in a raw Identity. toString returns only descricao, so a null description prints
 * as null.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.safra;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.vo.VigenciaVO;

import java.util.Date;

public class SafraEntity implements IEntity<SafraEntity> {

    long pk;
    long ordem;
    boolean safraEncerrada;
    VigenciaVO vigenciaVO;
    Date dataEncerramento;
    String descricao;

    /**
     * Package-private, so entities are built inside this package by SafraEntityFactory. The
     * parameter order differs from the field declaration order, with vigenciaVO last.
     */
    SafraEntity(long pk, long ordem, boolean safraEncerrada, Date dataEncerramento, String descricao,
            VigenciaVO vigenciaVO) {
        this.pk = pk;
        this.ordem = ordem;
        this.safraEncerrada = safraEncerrada;
        this.dataEncerramento = dataEncerramento;
        this.descricao = descricao;
        this.vigenciaVO = vigenciaVO;
    }

    public Identity<SafraEntity> getId() {
        return new Identity(pk);
    }

    @Override
    public String toString() {
        return descricao;
    }

    public String getDescricao() {
        return descricao;
    }

    public VigenciaVO getVigenciaVO() {
        return vigenciaVO;
    }

    public Date getDataEncerramento() {
        return dataEncerramento;
    }

    public long getOrdem() {
        return ordem;
    }

    public boolean isSafraEncerrada() {
        return safraEncerrada;
    }
}
