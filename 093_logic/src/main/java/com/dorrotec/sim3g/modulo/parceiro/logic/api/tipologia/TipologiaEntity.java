/*
 * Immutable-looking value holder for one Tipologia row, normally built by TipologiaEntityFactory
 * through the package-private four-argument constructor. Its identity comes from pk, and its data
 * can be exported as a TipologiaTO or copied back onto a Tipologia model.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.TipologiaTO;

public class TipologiaEntity implements IEntity<TipologiaEntity> {

    long pk;

    String descricao;

    String codigo;

    String sglTipologia;

    protected TipologiaEntity(Tipologia tipo ){
      System.out.println("");
    }

   TipologiaEntity(long pk, String descricao, String codigo, String sglTipologia ) {
        this.pk = pk;
        this.descricao = descricao;
        this.codigo = codigo;
        this.sglTipologia = sglTipologia;
   }

    @Override
    public Identity<TipologiaEntity> getId() {
        // A fresh Identity is wrapped around pk on each call.
        return new Identity<>(pk);
    }

    @Override
    public String toString() {
            return descricao;
    }

    public String getDescricao() {
      return descricao;
    }

    public String getCodigo() {
        return codigo;
    }

    public String getSglTipologia() {
        return sglTipologia;
    }

    public TipologiaTO getTipologiaTO() {
        TipologiaTO to = new TipologiaTO();

        // The long key is narrowed to int, so pk 42 becomes 42, while keys beyond the int range
        // wrap to other values.
        to.setChave((int)pk);
        to.setDescricao(descricao);
        to.setCodigo(codigo);
        to.setSglTipologia(sglTipologia);

        return to;
    }

    public void toTipologia(Tipologia tipologia) {
        // All four fields, including the PK, overwrite whatever the target already holds; a null
        // target throws NullPointerException.
        tipologia.setPK(pk);
        tipologia.setDescricao(descricao);
        tipologia.setCodigo(codigo);
        tipologia.setSglTipologia(sglTipologia);
    }

}
