/*
 * Grid row for one unit of measure, copied to and from the UnidadeMedida entity. The key lives in
 * idUnidadeMedida, which the overridden getId and setId read and write, so getPk, setPk and
 * toEntity all use it. Both entity constructors put the type sigla in both the id and the
 * description of the type combo.
 */
package com.dorrotec.sim3g.modulo.produto.api.unidademedida.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.io.Serializable;

public class UnidadeMedidaTO extends ASlickGridKey implements Serializable {

    private String codigo;

    private String descricao;

    
    private ComboTO sglTipoUnidadeMedida;

    private byte idnAtivo;
    
    private long idUnidadeMedida;

    
    private String sglUnidadeMedida;
    
    private byte disponivelParaCota;

    /**
     * Starts as a new active row: empty strings, type combo (0L, ""), active flag 1 and cota flag
     * 0.
     */
    public UnidadeMedidaTO() {
	this.idUnidadeMedida  = 0;
	this.codigo = "";
	this.disponivelParaCota = 0;
	this.descricao = "";
	this.sglUnidadeMedida = "";
	this.sglTipoUnidadeMedida = new ComboTO(0L,"");
	this.idnAtivo = 1;
    }

    /**
     * Unlike the IPrimaryKey constructor, this one never marks the row as persisted. It also keys
     * the type combo by the type sigla.
     */
    public UnidadeMedidaTO(UnidadeMedida unidadeMedida) {
		// Takes the id from getIdUnidadeMedida, where the IPrimaryKey constructor uses getPK.
		this.idUnidadeMedida  = unidadeMedida.getIdUnidadeMedida();
		this.codigo = unidadeMedida.getCodigo();
		this.disponivelParaCota = unidadeMedida.getIdnDisponivelParaCota();
		this.descricao = unidadeMedida.getDescricao();
		this.sglUnidadeMedida = unidadeMedida.getSglUnidadeMedida();
		this.sglTipoUnidadeMedida = new ComboTO(unidadeMedida.getSglTipoUnidadeMedida(),unidadeMedida.getSglTipoUnidadeMedida());
		this.idnAtivo = unidadeMedida.getIdnAtivo();
	}
    
    /**
     * Both overrides use idUnidadeMedida as the storage for the row key.
     */
    @Override
    public long getId() {
    	return this.idUnidadeMedida;
        }
    @Override
    public void setId(long idUnidadeMedida) {
    	this.idUnidadeMedida = idUnidadeMedida;
    }

    /**
     * Casts to UnidadeMedida, so any other key type fails with ClassCastException. The row is
     * marked persisted only for a nonzero key; for example, key 0 stays an unsaved new row.
     */
    public UnidadeMedidaTO(IPrimaryKey pk) {
    	UnidadeMedida um = (UnidadeMedida)pk;
    	this.setId(um.getPK());
    	if(pk.getPK() != 0)
    		setIdnPersistido(true);
    	this.codigo = um.getCodigo();
		this.disponivelParaCota = um.getIdnDisponivelParaCota();
		this.descricao = um.getDescricao();
		this.sglUnidadeMedida = um.getSglUnidadeMedida();
		this.sglTipoUnidadeMedida = new ComboTO(um.getSglTipoUnidadeMedida(),um.getSglTipoUnidadeMedida());
		this.idnAtivo = um.getIdnAtivo();
	}

    public long getPk() {
	return this.getId();
    }

    public void setPk(long idUnidadeMedida) {
	this.setId(idUnidadeMedida);
    }

    public String getCodigo() {
	return codigo;
    }

    public void setCodigo(String codigo) {
	this.codigo = codigo;
    }

    public String getDescricao() {
	return descricao;
    }

    public void setDescricao(String descricao) {
	this.descricao = descricao;
    }

    public String getSglUnidadeMedida() {
	return sglUnidadeMedida;
    }

    public void setSglUnidadeMedida(String sglUnidadeMedida) {
	this.sglUnidadeMedida = sglUnidadeMedida;
    }

    public ComboTO getSglTipoUnidadeMedida() {
	return sglTipoUnidadeMedida;
    }

    public void setSglTipoUnidadeMedida(ComboTO sglTipoUnidadeMedida) {
	this.sglTipoUnidadeMedida = sglTipoUnidadeMedida;
    }

    public byte getIdnAtivo() {
	return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
	this.idnAtivo = idnAtivo;
    }

	public byte getDisponivelParaCota() {
		return disponivelParaCota;
	}

	public void setDisponivelParaCota(byte disponivelParaCota) {
		this.disponivelParaCota = disponivelParaCota;
	}

	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new UnidadeMedida());
	}
	
	/**
	 * Copies every field into the given entity and sets its key last. If the type combo is null,
	 * the entity keeps the type sigla it already had.
	 */
	@Override
	public IPrimaryKey toEntity(IPrimaryKey ipk) {
		UnidadeMedida unidadeMedida = (UnidadeMedida)ipk;
		unidadeMedida.setCodigo(codigo);
		unidadeMedida.setDescricao(descricao);
		unidadeMedida.setIdnAtivo(idnAtivo);
		unidadeMedida.setIdnDisponivelParaCota(disponivelParaCota);
		unidadeMedida.setSglUnidadeMedida(sglUnidadeMedida);
		if(sglTipoUnidadeMedida != null)
			unidadeMedida.setSglTipoUnidadeMedida(sglTipoUnidadeMedida.getId());
		unidadeMedida.setPK(this.getId());
		return unidadeMedida;
	}

	/**
	 * Copies only the description, key and sigla. Every other field keeps the no-argument
	 * constructor's defaults, such as active flag 1, and setIdnPersistido is never called.
	 */
	public static UnidadeMedidaTO createFrom(UnidadeMedida unidade){
		UnidadeMedidaTO unidadeTO = new UnidadeMedidaTO();
		unidadeTO.setDescricao(unidade.getDescricao());
		unidadeTO.setPk(unidade.getPK());
		unidadeTO.setSglUnidadeMedida(unidade.getSglUnidadeMedida());
		return unidadeTO;
	}
}
