package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WAgrLocalLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrLocal;

/**
 * The <code>WAgrLocalMapper</code> class is a mapper class used
 * to store and retrieve WAgrLocal instances
*/

public class WAgrLocalMapper implements IMapper {
	
	/**
	 * Create a new empty WAgrLocal instance 
	 */
	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new WAgrLocal();
		ipk.setPK(pk);
		return ipk;
	}
	
	/**
	 * Create a new empty WAgrLocal lazy instance 
	 */
	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new WAgrLocalLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	/**
	 * Read the primary key from the specified IEntityReader instance
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		WAgrLocal entity = (WAgrLocal) ipk;
		return entity;
	}
	
	/**
	 * Read the entity from the specified IEntityReader instance
	 */
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// Twelve fields are read in a fixed order that must match write exactly. The byte flags
		// sit at positions three, five and six, and the reference keys at seven and twelve.
		WAgrLocal entity = (WAgrLocal) ipk;
	entity.setNumeroCartao(reader.readString());
	entity.setDataVencimentoCartao(reader.readDate());
	entity.setIdnArrendada(reader.readByte());
	entity.setSglLicencaAmbiental(reader.readString());
	entity.setIdnCertificacao(reader.readByte());
	entity.setIdnAgriculturaFamiliar(reader.readByte());
		// Lazy instances keep only the UnidadeMedida key; otherwise the object comes from
		// readObject. Any ILazy here must be a WAgrLocalLazy, or the cast throws
		// ClassCastException.
		if (ipk instanceof ILazy) {
			((WAgrLocalLazy)entity).setUnidadeMedida(reader.readLong());
		} else {
			entity.setUnidadeMedida((UnidadeMedida)reader.readObject(UnidadeMedida.class));
		}
	entity.setAreaTotal(reader.readBigDecimal());
	entity.setEscritorioContabil(reader.readString());
	entity.setTipoCertificacao(reader.readString());
	entity.setAreaTotalProdutiva(reader.readBigDecimal());
		// The Local reference is last in the stream and follows the same lazy rule as
		// unidadeMedida.
		if (ipk instanceof ILazy) {
			((WAgrLocalLazy)entity).setLocal(reader.readLong());
		} else {
			entity.setLocal((Local)reader.readObject(Local.class));
		}
		return entity;
	}
	
	/**
	 * Return a fields name array of the WAgrLocal fields
	 * 
	 */
	@Override
	public String[] getFields() throws PersistenceException {
		
		// Twelve names in the same order as the stream; getIndexes repeats the same list.
		return new String[] {
			"numeroCartao",
			"dataVencimentoCartao",
			"idnArrendada",
			"sglLicencaAmbiental",
			"idnCertificacao",
			"idnAgriculturaFamiliar",
			"unidadeMedida",
			"areaTotal",
			"escritorioContabil",
			"tipoCertificacao",
			"areaTotalProdutiva",
			"local"
		};
	}
	
	/**
	 * Return a index name array of the WAgrLocal fields
	 * 
	 */
	@Override
	public String[] getIndexes() {
		return new String[] {
			"numeroCartao",
			"dataVencimentoCartao",
			"idnArrendada",
			"sglLicencaAmbiental",
			"idnCertificacao",
			"idnAgriculturaFamiliar",
			"unidadeMedida",
			"areaTotal",
			"escritorioContabil",
			"tipoCertificacao",
			"areaTotalProdutiva",
			"local"
		};
	}
	
	/**
	 * Write the entity fields to the specified IEntityWriter instance
	 */
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		// Adding, removing or moving a field here requires the same change in readOthers and
		// getFields.
		WAgrLocal entity = (WAgrLocal) ipk;
	writer.writeString(entity.getNumeroCartao());
	writer.writeDate(entity.getDataVencimentoCartao());
	writer.writeByte(entity.getIdnArrendada());
	writer.writeString(entity.getSglLicencaAmbiental());
	writer.writeByte(entity.getIdnCertificacao());
	writer.writeByte(entity.getIdnAgriculturaFamiliar());
		// A lazy instance writes the key it holds; a full one writes the referenced key, or 0L
		// when unidadeMedida is null.
		if (entity instanceof WAgrLocalLazy) {
			writer.writeLong(UnidadeMedida.class, ((WAgrLocalLazy)entity).getIdUnidadeMedida());
		} else {
			writer.writeLong(UnidadeMedida.class, ((entity.getUnidadeMedida() != null) ? entity.getUnidadeMedida().getIdUnidadeMedida() : 0L));
		}
	writer.writeBigDecimal(entity.getAreaTotal());
	writer.writeString(entity.getEscritorioContabil());
	writer.writeString(entity.getTipoCertificacao());
	writer.writeBigDecimal(entity.getAreaTotalProdutiva());
		// The same rule applies to local: 0L is written when no Local is set.
		if (entity instanceof WAgrLocalLazy) {
			writer.writeLong(Local.class, ((WAgrLocalLazy)entity).getIdLocal());
		} else {
			writer.writeLong(Local.class, ((entity.getLocal() != null) ? entity.getLocal().getIdLocal() : 0L));
		}
	}
	
	/**
	 * Return the signature of the WAgrLocal
	 */
	@Override
	public long getSignature()
	{
		return 618618472L;
	}
	
	/**
	 * Return the parent WAgrLocal class if exists or null
	 */
	@Override
	public Class getParentEntity() {
		return null;
	}
	
	/**
	 * Return the index associated with the parent field of the WAgrLocal
	 */
	@Override
	public int getParentFieldIndex() {
		return 0;
	}
}
