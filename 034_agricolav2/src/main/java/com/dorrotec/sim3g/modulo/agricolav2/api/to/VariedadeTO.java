/*
 * Carries a crop variety between the Variedade entity and a SlickGrid row. The IPrimaryKey
 * constructor copies in the description, the cycle, the three byte flags, the crop key and the row
 * key, then marks the row persisted. toEntity writes the same fields back onto a given or new
 * Variedade. The crop travels only as its key, with 0 meaning no crop.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class VariedadeTO extends ASlickGridKey {
	
	private long idCultura;
	
	private byte idnAtivo;
	
	private String descricao;
	
	private byte idnPadrao;
	
	private byte idnExportaVariedade;
	
	private long ciclo;
	
    public VariedadeTO(IPrimaryKey IPK) {
        final Variedade variedade = (Variedade) IPK;
        this.descricao = variedade.getDescricao();
        this.ciclo = variedade.getCiclo();
        this.setIdnAtivo(variedade.getIdnAtivo());
        this.idnPadrao = variedade.getIdnPadrao();
        this.idnExportaVariedade = variedade.getIdnExportaVariedade();
        // A variety with no crop leaves idCultura at its default 0, which toEntity reads as no
        // crop.
        if (variedade.getCultura() != null)
            this.setIdCultura(variedade.getCultura().getPK());
        this.setId(variedade.getPK());
        this.setIdnPersistido(true);
    }

    public VariedadeTO() {}

    public String getDescricao() {
		return descricao;
	}
    
    public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
    
	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}
	
	public byte getIdnPadrao() {
        return idnPadrao;
    }

    public void setIdnPadrao(byte idnPadrao) {
        this.idnPadrao = idnPadrao;
    }
	
	public long getIdCultura() {
		return idCultura;
	}
	
	public void setIdCultura(long idCultura) {
		this.idCultura = idCultura;
	}
	
    public byte getIdnExportaVariedade() {
        return idnExportaVariedade;
    }

    public void setIdnExportaVariedade(byte idnExportaVariedade) {
        this.idnExportaVariedade = idnExportaVariedade;
    }
    
    public long getCiclo() {
		return ciclo;
	}
    
    public void setCiclo(long ciclo) {
		this.ciclo = ciclo;
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		// The cast fails with ClassCastException unless entity is a Variedade.
		final Variedade v = (Variedade) entity;
		v.setCiclo(this.ciclo);
		v.setDescricao(this.descricao);
		v.setIdnExportaVariedade(this.idnExportaVariedade);
        v.setIdnAtivo(this.getIdnAtivo());
        v.setIdnPadrao(this.idnPadrao);
        // Only a nonzero idCultura attaches a crop, and that crop is a new Cultura carrying just
        // the key. With 0, setCultura is never called, so the given entity keeps whatever crop it
        // already had and this path never clears it.
        if (this.getIdCultura() != 0) {
            final Cultura c = new Cultura();
            c.setPK(this.getIdCultura());
            v.setCultura(c);
        }
		v.setPK(this.getId());
		return v;
	}

	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new Variedade());
	}
}
