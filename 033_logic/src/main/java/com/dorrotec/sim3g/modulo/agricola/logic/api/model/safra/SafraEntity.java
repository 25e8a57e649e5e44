/*
 * Read-only view of a harvest season (safra) record: its key, ordering value, closed flag, closing
 * date, description and validity period. Instances are built through the package-private
 * constructor, which SafraEntityFactory uses, and the class offers no setters.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.safra;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.vo.VigenciaVO;

import java.util.Date;

public class SafraEntity implements IEntity<SafraEntity> {
    long pk;
    long ordem;
    boolean safraEncerrada;
    Date dataEncerramento;
    String descricao;
    VigenciaVO vigenciaVO;

    SafraEntity(long pk, long ordem, boolean safraEncerrada, Date dataEncerramento, String descricao,
            VigenciaVO vigenciaVO) {
        this.pk = pk;
        this.ordem = ordem;
        this.safraEncerrada = safraEncerrada;
        this.dataEncerramento = dataEncerramento;
        this.descricao = descricao;
        this.vigenciaVO = vigenciaVO;
    }

    @Override
    public Identity<SafraEntity> getId() {
        // Each call wraps pk in a fresh Identity object rather than returning a stored one.
        return new Identity<SafraEntity>(pk);
    }

    @Override
    public String toString() {
        // The description doubles as the display text of the entity.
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
