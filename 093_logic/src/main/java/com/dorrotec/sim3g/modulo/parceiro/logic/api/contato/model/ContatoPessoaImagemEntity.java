/*
 * Holds one contact image, made up of its pk, the owning contact's identity and the image bytes,
 * and writes these onto a ContatoPessoaImagem row.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaImagem;

public class ContatoPessoaImagemEntity implements IEntity<ContatoPessoaImagemEntity> {

    /**
     * Package-private, so classes in this package can read or set the pk directly. getId wraps it
     * in a new Identity on each call.
     */
    long pk;

    private Identity<ContatoEntity> idContatoPessoa;
    private byte[] imagem;

    public ContatoPessoaImagemEntity(long pk, Identity<ContatoEntity> idContatoPessoa, byte[] imagem) {
        this.pk = pk;
        this.idContatoPessoa = idContatoPessoa;
        this.imagem = imagem;
    }

    @Override
    public Identity<ContatoPessoaImagemEntity> getId() {
        return new Identity<ContatoPessoaImagemEntity>(this.pk);
    }

    public Identity<ContatoEntity> getIdContatoPessoa() {
        return idContatoPessoa;
    }

    public byte[] getImagem() {
        return imagem;
    }

    /**
     * The row's parent is replaced only when this entity holds a contact id that
     * ModelUtil.isNotEmptyAndNotNew accepts, and the row has no parent or a parent with a
     * different pk. The replacement is a ContatoPessoa carrying only that pk. For example, a row
     * parent of 7 and an entity id of 9 give a new parent with pk 9, while matching ids leave the
     * parent untouched. The image bytes are always copied, even when null.
     */
    public void toContatoPessoaImagem(ContatoPessoaImagem cpi) {
        if (cpi.getContatoPessoa() == null) {
            if (ModelUtil.isNotEmptyAndNotNew(this.getIdContatoPessoa())) {
                ContatoPessoa cp = new ContatoPessoa();
                cp.setPK(this.getIdContatoPessoa().longValue());
                cpi.setContatoPessoa(cp);
            }
        } else {
            if (ModelUtil.isNotEmptyAndNotNew(this.getIdContatoPessoa())) {
                if (cpi.getContatoPessoa().getPK() != this.getIdContatoPessoa().longValue()) {
                    ContatoPessoa cp = new ContatoPessoa();
                    cp.setPK(this.getIdContatoPessoa().longValue());
                    cpi.setContatoPessoa(cp);
                }
            }
        }
        cpi.setImagem(this.getImagem());
    }

}
