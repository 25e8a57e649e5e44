/*
 * Holds a partner image in domain form: its key, description, owning partner identity and image
 * bytes. toParceiroImagem copies these onto a ParceiroImagem record. The factory builds this
 * entity from a stored record. The repository persists it through toParceiroImagem and then writes
 * the generated key back into the package-visible pk field.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.parceiroimagem.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroImagem;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;

public class ParceiroImagemEntity implements IEntity<ParceiroImagemEntity>
{
    long pk;

    private String descricao;
    private Identity<ClienteEntity> idParceiro;
    private byte[] imagem;

    public ParceiroImagemEntity(long pk, String descricao, Identity<ClienteEntity> idParceiro, byte[] imagem)
    {
        this.pk = pk;
        this.descricao = descricao;
        this.idParceiro = idParceiro;
        this.imagem = imagem;
    }

    @Override
    public Identity<ParceiroImagemEntity> getId()
    {
        // A new Identity is built from pk on each call, so callers see the key written back after
        // persisting.
        return new Identity<ParceiroImagemEntity>(this.pk);
    }

    public String getDescricao()
    {
        return this.descricao;
    }

    public Identity<ClienteEntity> getIdParceiro()
    {
        return this.idParceiro;
    }

    public byte[] getImagem()
    {
        return this.imagem;
    }

    public void toParceiroImagem(ParceiroImagem pi)
    {
        // The partner reference changes only for a non-empty, non-new identity. For example, if
        // the record points to partner 5 and the identity is 7, a stub Parceiro with key 7 is set;
        // if the identity is 5, the reference is left alone.
        if ( pi.getParceiro() == null )
        {
            if ( ModelUtil.isNotEmptyAndNotNew(this.getIdParceiro()) )
            {
                // The stub carries only the key.
                Parceiro pa = new Parceiro();
                pa.setPK(this.getIdParceiro().longValue());
                pi.setParceiro(pa);
            }
        }
        else
        {
            if ( ModelUtil.isNotEmptyAndNotNew(this.getIdParceiro()) && (pi.getParceiro().getPK() != this.getIdParceiro().longValue()) )
            {
                Parceiro pa = new Parceiro();
                pa.setPK(this.getIdParceiro().longValue());
                pi.setParceiro(pa);
            }
        }
        // Description and image always overwrite the record's values, even with null.
        pi.setDescricao(this.getDescricao());
        pi.setImagem(this.getImagem());
    }
}
