/*
 * Holds one TipoOcorrencia row plus the identities of its degenerative occurrences, and can write
 * itself back into a TipoOcorrencia. TipoOcorrenciaEntityFactory reads a row into this entity.
 * toTipoOcorrencia does the reverse, including the occurrence list as OcorrenciaDegenerativa
 * references built from the stored identities.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.tipoocorrencia;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoOcorrencia;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciadegenerativa.OcorrenciaDegenerativaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabela {@link TipoOcorrencia}
 * <p>
 * Tipos de ocorrências degenerativas.
 */
public class TipoOcorrenciaEntity implements IEntity<TipoOcorrenciaEntity> {
    /**
     * Chave primária
     */
    protected long pk;
    /**
     * Descrição
     */
    protected String descricao;
    /**
     * Código
     */
    protected String codigo;
    /**
     * Sigla do tipo de ocorrencia
     */
    protected String sglTipoOcorrencia;
    /**
     * Ativo
     */
    protected boolean ativo;
    /**
     * Ocorrencias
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
     * Returns the held list itself, which is null until alterarOcorrencias is called.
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

    /**
     * Stores the given list reference, so later changes to that list are seen here and by
     * toTipoOcorrencia.
     */
    public void alterarOcorrencias(List<Identity<OcorrenciaDegenerativaEntity>> ocorrencias) {
        this.ocorrencias = ocorrencias;
    }

    public void toTipoOcorrencia(TipoOcorrencia tipo) {
        tipo.setCodigo(codigo);
        tipo.setDescricao(descricao);
        // ativo becomes 1 or 0, the reverse of the factory's idnAtivo == 1 test. A row read and
        // written back keeps a flag of 1 or 0, but any other flag value, such as 2, is written
        // back as 0.
        tipo.setIdnAtivo((byte) (ativo ? 1 : 0));
        tipo.setPK(pk);
        tipo.setSglTipoOcorrencia(sglTipoOcorrencia);

        // A missing list on tipo is replaced by an empty one, so the appends below have a target.
        if (tipo.getOcorrenciaDegenerativaList() == null) {
            tipo.setOcorrenciaDegenerativaList(new ArrayList<>(0));
        }
        // Appends to any list tipo already holds instead of replacing it, so a second call on the
        // same tipo adds every occurrence again. Nothing is appended while ocorrencias is unset.
        if (this.ocorrencias != null) {
            for (Identity<OcorrenciaDegenerativaEntity> ocorrencia : this.ocorrencias) {
                // Each identity is turned into an OcorrenciaDegenerativa through
                // ModelUtil.fromIdentity before it is added.
                tipo.getOcorrenciaDegenerativaList().add(ModelUtil.fromIdentity(ocorrencia, OcorrenciaDegenerativa.class));
            }
        }
    }
}
