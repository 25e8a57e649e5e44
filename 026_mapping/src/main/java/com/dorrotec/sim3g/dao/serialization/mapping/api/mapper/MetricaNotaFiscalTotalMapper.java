package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetricaNotaFiscalTotalLazy;
import com.dorrotec.sim3g.entity.api.model.MetricaNotaFiscalTotal;
import com.dorrotec.sim3g.entity.api.model.TipoTotal;

/**
 * Maps MetricaNotaFiscalTotal entities to records of two strings (descricao, campoEntidade), two
 * byte flags (idnAtivo, idnPadrao) and a TipoTotal key. An empty entity holding only its key comes
 * from createInstance or createLazyInstance, readOthers fills it, and write emits the same five
 * values in the same order. Only the TipoTotal link differs between the lazy and full forms.
 */
public class MetricaNotaFiscalTotalMapper implements IMapper{
    public IPrimaryKey createInstance(long pk){
        IPrimaryKey ipk = new MetricaNotaFiscalTotal();
        ipk.setPK(pk);
        return ipk ;
	}

    public ILazy createLazyInstance(long pk){
        ILazy iLazy = new MetricaNotaFiscalTotalLazy();
        iLazy.setPK(pk);
        return iLazy ;
	}

    /**
     * Reads no data; the cast only checks that the entity has the expected type.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException{
        MetricaNotaFiscalTotal entity = (MetricaNotaFiscalTotal)ipk;
		return entity;
	}

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException{
        MetricaNotaFiscalTotal entity = (MetricaNotaFiscalTotal)ipk;
        // The reader calls take no field name, so the two strings and then the two bytes must be
        // read in exactly the order write emits them.
        entity.setDescricao(reader.readString());
        entity.setCampoEntidade(reader.readString());
        entity.setIdnAtivo(reader.readByte());
        entity.setIdnPadrao(reader.readByte());
		// The TipoTotal link is the last value. A lazy instance stores the raw key, and a full
		// instance receives the object from readObject.
		if(ipk instanceof ILazy){
			((MetricaNotaFiscalTotalLazy)entity).setTipoTotal(reader.readLong());
		}else{
			entity.setTipoTotal((TipoTotal)reader.readObject(TipoTotal.class));
		}
		return entity;
	}

    public String[] getFields() throws PersistenceException{
        return new String[]{
        "descricao",
        "campoEntidade",
        "idnAtivo",
        "idnPadrao",
        "tipoTotal",
		};
	}

    /**
     * Lists the same five fields, in the same order, as getFields.
     */
    public String[] getIndexes(){
        return new String[]{
        "descricao",
        "campoEntidade",
        "idnAtivo",
        "idnPadrao",
        "tipoTotal",
		};
	}

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException{
        MetricaNotaFiscalTotal entity = (MetricaNotaFiscalTotal)ipk;
        // Plain fields are written first, in the order readOthers expects.
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getCampoEntidade());
        writer.writeByte(entity.getIdnAtivo());
        writer.writeByte(entity.getIdnPadrao());

		// A lazy entity writes its stored key. A full entity writes the TipoTotal id, or 0l when
		// none is set, so a total without a type reads back with key 0.
		if(entity instanceof MetricaNotaFiscalTotalLazy){
			writer.writeLong(TipoTotal.class, ((MetricaNotaFiscalTotalLazy)entity).getIdTipoTotal());
		}else{
			writer.writeLong(TipoTotal.class, entity.getTipoTotal() != null ? entity.getTipoTotal().getIdTipoTotal() : 0l);
		}
	}

	/**
	 * Fixed value reported for this mapper; getParentEntity returns null and getParentFieldIndex
	 * returns 0, so there is no parent.
	 */
	public long getSignature(){
		return 3394701547l;
	}

	public Class getParentEntity(){
		return null;
	}

	public int getParentFieldIndex(){
		return 0;
	}

}
