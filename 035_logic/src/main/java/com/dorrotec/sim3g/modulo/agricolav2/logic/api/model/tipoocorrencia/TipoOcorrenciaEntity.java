/*
 * Holds an occurrence type and writes it back onto the persisted TipoOcorrencia form.
 * TipoOcorrenciaEntityFactory fills the scalar fields but leaves ocorrencias null, so the related
 * degenerative occurrences are present only after alterarOcorrencias has been called.
 * toTipoOcorrencia then turns each stored identity into an OcorrenciaDegenerativa reference on the
 * target.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.tipoocorrencia;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoOcorrencia;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.ocorrenciadegenerativa.OcorrenciaDegenerativaEntity;

import java.util.ArrayList;
import java.util.List;

public class TipoOcorrenciaEntity implements IEntity<TipoOcorrenciaEntity> {

    protected long pk;
    protected String descricao;
    protected String codigo;
    protected boolean ativo;
    protected String sglTipoOcorrencia;
    /**
     * Keeps only the identities of the related occurrences, not the loaded entities, and stays
     * null until alterarOcorrencias is called.
     */
    protected List<Identity<OcorrenciaDegenerativaEntity>> ocorrencias;

    @Override
    public Identity<TipoOcorrenciaEntity> getId() {
        return Identity.createFrom(pk);
    }

    public boolean isAtivo() {
        return ativo;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getCodigo() {
        return codigo;
    }

    public String getSglTipoOcorrencia() {
        return sglTipoOcorrencia;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in later
     * toTipoOcorrencia calls.
     */
    public List<Identity<OcorrenciaDegenerativaEntity>> getOcorrencias() {
        return ocorrencias;
    }

    public void alterarPk(long pk) {
        this.pk = pk;
    }

    public void alterarAtivo(boolean ativo) {
        this.ativo = ativo;
    }

    public void alterarDescricao(String descricao) {
        this.descricao = descricao;
    }

    public void alterarCodigo(String codigo) {
        this.codigo = codigo;
    }

    public void alterarSglTipoOcorrencia(String sglTipoOcorrencia) {
        this.sglTipoOcorrencia = sglTipoOcorrencia;
    }

    public void alterarOcorrencias(List<Identity<OcorrenciaDegenerativaEntity>> ocorrencias) {
        this.ocorrencias = ocorrencias;
    }

    /**
     * Overwrites the scalar fields of tipo with this entity's values. The occurrence list is
     * handled differently: it is appended to, not replaced, so entries already on tipo are kept.
     */
    public void toTipoOcorrencia(TipoOcorrencia tipo) {
        tipo.setCodigo(codigo);
        tipo.setDescricao(descricao);
        // The flag is stored as a byte, 1 for active and 0 for inactive, the reverse of the
        // factory's test for 1.
        tipo.setIdnAtivo((byte) (ativo ? 1 : 0));
        tipo.setPK(pk);
        tipo.setSglTipoOcorrencia(sglTipoOcorrencia);

        // Gives the target an empty list first, so the append below never runs on a null list.
        if (tipo.getOcorrenciaDegenerativaList() == null) {
            tipo.setOcorrenciaDegenerativaList(new ArrayList<OcorrenciaDegenerativa>(0));
        }

        // Nothing is appended while ocorrencias is unset. Each call appends again,
        // so calling this twice on the same tipo adds every identity twice.
        if (ocorrencias != null) {
            for (Identity<OcorrenciaDegenerativaEntity> identity : ocorrencias) {
                tipo.getOcorrenciaDegenerativaList().add(ModelUtil.fromIdentity(identity, OcorrenciaDegenerativa.class));
            }
        }
    }

}
