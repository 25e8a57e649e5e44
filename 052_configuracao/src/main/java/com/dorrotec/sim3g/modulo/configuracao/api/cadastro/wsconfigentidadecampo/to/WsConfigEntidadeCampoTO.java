/*
 * Holds one field row of an entity configuration for a grid: field name and label, a component
 * picked from a combo, four byte flags, an ordering number and two boolean markers, with the row
 * id from ASlickGridKey. toEntity copies the persisted values onto a WsConfigEntidadeCampo, either
 * a new one or one passed in. idConfigDadoPessoal, isAnonimizavel and isChangeComponente are not
 * copied by toEntity and live only on this object.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.cadastro.wsconfigentidadecampo.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidadeCampo;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class WsConfigEntidadeCampoTO extends ASlickGridKey
{

    /**
     * Boxed Long, so it may be null; toEntity does not map it.
     */
    private Long idConfigDadoPessoal;
        
    private String nomeCampo;

    private String labelCampo;
    
    /**
     * Only the combo's id reaches the entity, and only when the combo is set.
     */
    private ComboTO sglComponente;
    
    private byte idnPermiteVisualizar;

    private byte idnPermiteCadastrar;

    private byte idnPermiteEditar;

    private byte idnObrigatorio;

    /**
     * Primitive long, so it is 0 until set; toEntity copies it as is.
     */
    private long ordem;
    
    /**
     * Starts true, so a new row counts as anonymizable until set otherwise.
     */
    private boolean isAnonimizavel = true;

    /**
     * Starts false; like isAnonimizavel, it is never written by toEntity.
     */
    private boolean isChangeComponente = false;
    
    public String getNomeCampo()
    {
        return nomeCampo;
    }

    public void setNomeCampo(String nomeCampo)
    {
        this.nomeCampo = nomeCampo;
    }

    public String getLabelCampo()
    {
        return labelCampo;
    }

    public void setLabelCampo(String labelCampo)
    {
        this.labelCampo = labelCampo;
    }

    public byte getIdnPermiteCadastrar()
    {
        return idnPermiteCadastrar;
    }

    public void setIdnPermiteCadastrar(byte idnPermiteCadastrar)
    {
        this.idnPermiteCadastrar = idnPermiteCadastrar;
    }

    public byte getIdnPermiteEditar()
    {
        return idnPermiteEditar;
    }

    public void setIdnPermiteEditar(byte idnPermiteEditar)
    {
        this.idnPermiteEditar = idnPermiteEditar;
    }

    public byte getIdnPermiteVisualizar()
    {
        return idnPermiteVisualizar;
    }

    public void setIdnPermiteVisualizar(byte idnPermiteVisualizar)
    {
        this.idnPermiteVisualizar = idnPermiteVisualizar;
    }

    public byte getIdnObrigatorio()
    {
        return idnObrigatorio;
    }

    public void setIdnObrigatorio(byte idnObrigatorio)
    {
        this.idnObrigatorio = idnObrigatorio;
    }

    public long getOrdem()
    {
        return ordem;
    }

    public void setOrdem(long ordem)
    {
        this.ordem = ordem;
    }

    public Long getIdConfigDadoPessoal()
    {
        return idConfigDadoPessoal;
    }

    public void setIdConfigDadoPessoal(Long idConfigDadoPessoal)
    {
        this.idConfigDadoPessoal = idConfigDadoPessoal;
    }

    @Override
    public WsConfigEntidadeCampo toEntity()
    {
        // Delegates to the overload with a new instance, so both paths share one mapping.
        return toEntity(new WsConfigEntidadeCampo());
    }

    public boolean isAnonimizavel()
    {
        return isAnonimizavel;
    }

    public void setAnonimizavel(boolean isAnonimizavel)
    {
        this.isAnonimizavel = isAnonimizavel;
    }

    public boolean isChangeComponente()
    {
        return isChangeComponente;
    }

    public void setChangeComponente(boolean isChangeComponente)
    {
        this.isChangeComponente = isChangeComponente;
    }
    
    public ComboTO getSglComponente()
    {
        return sglComponente;
    }

    public void setSglComponente(ComboTO sglComponente)
    {
        this.sglComponente = sglComponente;
    }

    @Override
    public WsConfigEntidadeCampo toEntity(IPrimaryKey entity)
    {
        // Throws ClassCastException for any other IPrimaryKey type; the argument is filled in
        // place and returned.
        WsConfigEntidadeCampo wsConfigEntidadeCampo = (WsConfigEntidadeCampo) entity;
        wsConfigEntidadeCampo.setIdWsConfigEntidadeCampo(getId());
        wsConfigEntidadeCampo.setNomeCampo(nomeCampo);
        wsConfigEntidadeCampo.setLabelCampo(labelCampo);
        wsConfigEntidadeCampo.setIdnPermiteVisualizar(idnPermiteVisualizar);
        wsConfigEntidadeCampo.setIdnPermiteCadastrar(idnPermiteCadastrar);
        wsConfigEntidadeCampo.setIdnPermiteEditar(idnPermiteEditar);
        wsConfigEntidadeCampo.setIdnObrigatorio(idnObrigatorio);
        wsConfigEntidadeCampo.setOrdem(ordem);
        // When sglComponente is null the entity keeps the component it already had, so an existing
        // entity passed in is not cleared.
        if(sglComponente != null)
            wsConfigEntidadeCampo.setSglComponente(sglComponente.getId());
        return wsConfigEntidadeCampo;
    }

}
