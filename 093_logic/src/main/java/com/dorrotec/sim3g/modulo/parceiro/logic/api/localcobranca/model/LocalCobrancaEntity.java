/*
 * Holds a billing location as a domain entity: its key, a description and a LocalizacaoVO address.
 * The key is fixed at construction, while the description and address can be replaced through
 * setters.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.localcobranca.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.LocalizacaoVO;

public class LocalCobrancaEntity implements IEntity<LocalCobrancaEntity> {


    long pk;
    String descricao;
    LocalizacaoVO localizacaoVO;

    /**
     * Package-private, so only code in this package, such as LocalCobrancaEntityFactory, can build
     * instances.
     */
    LocalCobrancaEntity(long pk, String descricao, LocalizacaoVO localizacaoVO) {
        this.pk = pk;
        this.descricao = descricao;
        this.localizacaoVO = localizacaoVO;
    }

    /**
     * Wraps pk in a new Identity on every call, so callers get equal values rather than one shared
     * instance.
     */
    @Override
    public Identity<LocalCobrancaEntity> getId() {
        return new Identity<LocalCobrancaEntity>(pk);
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public LocalizacaoVO getLocalizacaoVO() {
        return localizacaoVO;
    }

    public void setLocalizacaoVO(LocalizacaoVO localizacaoVO) {
        this.localizacaoVO = localizacaoVO;
    }
}
