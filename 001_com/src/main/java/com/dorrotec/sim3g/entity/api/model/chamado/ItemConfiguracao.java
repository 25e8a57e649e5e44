/*
 * Holds one Envers-audited item: a long id, descricao, codigoERP, dataHoraCadastro, a byte
 * idnAtivo, a long wsVersao, links to a Parceiro, a Usuario and a TipoItemConfiguracao, and two
 * raw lists left out of auditing. The id is shared by getPK/setPK and the idItemConfiguracao
 * accessors, and equals and hashCode use it alone, so setting the id changes how an instance
 * behaves in sets and maps.
 */
package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class ItemConfiguracao implements IPrimaryKey, IDescricao{

    private static final long serialVersionUID = 8495973783165940869L;
    private List itemConfiguracaoList;
    private List itemConfiguracaoVinculadoList;
    private String codigoERP;
    private Date dataHoraCadastro;
    private String descricao;
    private long idItemConfiguracao;
    /**
     * Starts at 1 for each new instance; only setIdnAtivo changes it.
     */
    private byte idnAtivo = 1;
    private Parceiro parceiro;
    private TipoItemConfiguracao tipoItemConfiguracao;
    private Usuario usuario;
    private long wsVersao;

    public long getPK() {
        return this.idItemConfiguracao;
    }

    public void setPK(long pkValue) {
        this.idItemConfiguracao = pkValue;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public long getIdItemConfiguracao() {
        return this.idItemConfiguracao;
    }

    public void setIdItemConfiguracao(long idItemConfiguracao) {
        this.idItemConfiguracao = idItemConfiguracao;
    }

    public TipoItemConfiguracao getTipoItemConfiguracao() {
        return tipoItemConfiguracao;
    }

    public void setTipoItemConfiguracao(TipoItemConfiguracao tipoItemConfiguracao) {
        this.tipoItemConfiguracao = tipoItemConfiguracao;
    }

    public Date getDataHoraCadastro() {
        return this.dataHoraCadastro;
    }

    public void setDataHoraCadastro(Date dataHoraCadastro) {
        this.dataHoraCadastro = dataHoraCadastro;
    }


    public byte getIdnAtivo() {
        return this.idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public Parceiro getParceiro() {
        return this.parceiro;
    }

    public void setParceiro(Parceiro parceiro) {
        this.parceiro = parceiro;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }


    public void setItemConfiguracaoVinculadoList(List itemConfiguracaoVinculadoList) {
        this.itemConfiguracaoVinculadoList = itemConfiguracaoVinculadoList;
    }

    @NotAudited
    public List getItemConfiguracaoVinculadoList() {
        return itemConfiguracaoVinculadoList;
    }

    /**
     * @return the codigoERP
     */
    public String getCodigoERP() {
        return codigoERP;
    }
    /**
     * @param codigoERP the codigoERP to set
     */
    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    public long getWsVersao() {
        return this.wsVersao;
    }


    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR of its high and low halves, then adds 31.
        // Example: id 5 gives 5 ^ 0 = 5, result 36; id 4294967297 (2^32 + 1) gives 1 ^ 1 in the
        // low word, so 0, result 31, the same as id 0.
        return (int)(idItemConfiguracao^(idItemConfiguracao>>>32))+31;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if(this == obj)
            return true;
        if(obj == null)
            return false;
        // Passes when obj's runtime class is this class or a subclass of it.
        if(!getClass().isAssignableFrom(obj.getClass()))
            return false;
        final ItemConfiguracao other = (ItemConfiguracao)obj;
        // Only the id is compared, so two unsaved instances that still hold id 0 are equal
        // whatever their other fields hold.
        if(idItemConfiguracao != other.getIdItemConfiguracao())
            return false;
        return true;
    }

    public void setItemConfiguracaoList(List itemConfiguracaoList) {
        this.itemConfiguracaoList = itemConfiguracaoList;
    }

    @NotAudited
    public List getItemConfiguracaoList() {
        return itemConfiguracaoList;
    }

}
