/*
 * Holds one answer to a dynamic field as an entity: its own key, Identity references to the field,
 * fixed option, product, partner, branch, contact and lead, plus the free-text answer. One
 * constructor takes ready Identity values. The other builds them from model objects through
 * Identity.createFrom. toCampoResposta writes everything back onto a CampoResposta model so the
 * repository can persist it.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.camporesposta.logic;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Campo;
import com.dorrotec.sim3g.entity.api.model.CampoOpcaoFixo;
import com.dorrotec.sim3g.entity.api.model.CampoResposta;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Lead;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.modulo.lead.logic.api.lead.LeadEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.campo.logic.CampoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.campoopcao.logic.CampoOpcaoFixoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.produto.logic.ProdutoEntity;

public class CampoRespostaEntity implements IEntity<CampoRespostaEntity> {

    /**
     * Package-private like the other fields, so CampoRespostaEntityRepository reads it directly;
     * the repository fills it from the DAO factory sequence when a submitted answer has id 0.
     */
    long pk;
    Identity<CampoEntity> campo;
    /**
     * The repository checks isNew on this, on produto and on the emptiness of resposta to decide
     * whether the answer is worth saving at all.
     */
    Identity<CampoOpcaoFixoEntity> campoOpcaoFixo;
    Identity<ProdutoEntity> produto;
    Identity<ClienteEntity> parceiro;
    Identity<FilialEntity> local;
    Identity<ContatoEntity> contatoPessoa;
    Identity<LeadEntity> lead;
    String resposta;

    @Override
    public Identity<CampoRespostaEntity> getId() {
        return new Identity<>(pk);
    }

    /**
     * Used by the repository when saving form input, where only one of the four owner references
     * is non-null and the others are passed as null.
     */
    public CampoRespostaEntity(long pk,
                               Identity<CampoEntity> campo,
                               Identity<CampoOpcaoFixoEntity> campoOpcaoFixo,
                               Identity<ProdutoEntity> produto,
                               Identity<ClienteEntity> parceiro,
                               Identity<FilialEntity> local,
                               Identity<ContatoEntity> contatoPessoa,
                               Identity<LeadEntity> lead,
                               String resposta) {
        this.pk = pk;
        this.campo = campo;
        this.campoOpcaoFixo = campoOpcaoFixo;
        this.produto = produto;
        this.parceiro = parceiro;
        this.local = local;
        this.contatoPessoa = contatoPessoa;
        this.lead = lead;
        this.resposta = resposta;
    }

    /**
     * Used to rebuild an entity from a stored CampoResposta, for instance just before deleting it;
     * each model reference becomes an Identity via Identity.createFrom.
     */
    public CampoRespostaEntity(long idCampoResposta,
                               Campo campo,
                               CampoOpcaoFixo campoOpcaoFixo,
                               Produto produto,
                               Parceiro parceiro,
                               Local local,
                               ContatoPessoa contato,
                               Lead lead,
                               String resposta) {

        this.pk = idCampoResposta;
        this.campo = Identity.createFrom(campo);
        this.campoOpcaoFixo = Identity.createFrom(campoOpcaoFixo);
        this.produto = Identity.createFrom(produto);
        this.parceiro = Identity.createFrom(parceiro);
        this.local = Identity.createFrom(local);
        this.contatoPessoa = Identity.createFrom(contato);
        this.lead = Identity.createFrom(lead);
        this.resposta = resposta;
    }

    /**
     * Overwrites every field of the target, including its key, converting each Identity back to a
     * model reference with ModelUtil.fromIdentity. Protected, so the repository in this package
     * can call it.
     */
    protected void toCampoResposta(CampoResposta campoResposta) {
        campoResposta.setIdCampoResposta(this.pk);
        campoResposta.setCampo(ModelUtil.fromIdentity(campo, Campo.class));
        campoResposta.setCampoOpcaoFixo(ModelUtil.fromIdentity(campoOpcaoFixo, CampoOpcaoFixo.class));
        campoResposta.setProduto(ModelUtil.fromIdentity(produto, Produto.class));
        campoResposta.setParceiro(ModelUtil.fromIdentity(parceiro, Parceiro.class));
        campoResposta.setLocal(ModelUtil.fromIdentity(local, Local.class));
        campoResposta.setContatoPessoa(ModelUtil.fromIdentity(contatoPessoa, ContatoPessoa.class));
        campoResposta.setLead(ModelUtil.fromIdentity(lead, Lead.class));
        campoResposta.setResposta(resposta);
    }

    public long getPk() {
        return pk;
    }
}
