/*
 * Holds one equipment model as an Envers-audited bean that points back to its EquipamentoMarca,
 * the class that owns equipamentoMarcaModeloList. The key is kept in idEquipamentoMarcaModelo and
 * can be reached through getPK/setPK or through its own accessors. No member here carries
 * @NotAudited, so the brand reference is audited together with the scalar fields.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class EquipamentoMarcaModelo implements IPrimaryKey, IDescricao, IIdnAtivo{

    private static final long serialVersionUID = 1L;

    private long idEquipamentoMarcaModelo;
    /**
     * Has no initializer, so a new model starts with idnAtivo at 0.
     */
    private byte idnAtivo;
    private String descricao;
    private String codigoERP;
    private EquipamentoMarca equipamentoMarca;
    
    private long wsVersao;

    @Override
    public byte getIdnAtivo() {
	return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
	this.idnAtivo = idnAtivo;
    }

    @Override
    public String getDescricao() {
	return descricao;
    }

    public void setDescricao(String descricao) {
	this.descricao = descricao;
    }

    public String getCodigoERP() {
	return codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
	this.codigoERP = codigoERP;
    }

    public EquipamentoMarca getEquipamentoMarca() {
        return equipamentoMarca;
    }

    /**
     * Only assigns the field and does not add this model to the brand's
     * equipamentoMarcaModeloList. A caller who needs both sides to agree in memory must update
     * both sides.
     */
    public void setEquipamentoMarca(EquipamentoMarca equipamentoMarca) {
        this.equipamentoMarca = equipamentoMarca;
    }
    
    public long getIdEquipamentoMarcaModelo() {
        return idEquipamentoMarcaModelo;
    }

    public void setIdEquipamentoMarcaModelo(long idEquipamentoMarcaModelo) {
        this.idEquipamentoMarcaModelo = idEquipamentoMarcaModelo;
    }
    
    @Override
    public long getPK() {
	return this.getIdEquipamentoMarcaModelo();
    }
    
    @Override
    public void setPK(long pkValue) {
	this.setIdEquipamentoMarcaModelo(pkValue);
    }

    public long getWsVersao() {
	return wsVersao;
    }

    public void setWsVersao(long wsVersao) {
	this.wsVersao = wsVersao;
    }

}
