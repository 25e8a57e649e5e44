/*
 * Maps an OfertaVinculo entity to and from the persistence reader and writer, storing each of its
 * seven entity references as a long id followed by one byte flag. write emits the fields in the
 * order that read and then readOthers consume them, so readOthers must follow read on the same
 * reader, and a change to one of the three methods must be mirrored in the others. Lazy instances
 * from createLazyInstance keep the raw ids, while full instances from createInstance receive the
 * objects the reader resolves through readObject. A reference left null on a full entity is
 * written as id 0.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OfertaVinculoLazy;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Oferta;
import com.dorrotec.sim3g.entity.api.model.OfertaVinculo;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * Esta classe implementa o mapeamento estatico da entidade {@link com.dorrotec.sim3g.entity.api.model.OfertaVinculo}.
 *  
 * 
 */
public class OfertaVinculoMapper implements IMapper {
	
	/**
	 * {@inheritDoc}
	 */
	public IPrimaryKey createInstance(final long pk) {
		// Only the key is set here; read and readOthers fill in the fields afterwards.
		IPrimaryKey ipk = new OfertaVinculo();
		ipk.setPK(pk);
		return ipk;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public ILazy createLazyInstance(final long pk) {
		// Instances made here are the ones that take the ILazy branches in read and readOthers,
		// where bare ids are stored instead of loaded objects.
		ILazy iLazy = new OfertaVinculoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
		// Reads only the oferta reference, the first value write emits; the remaining fields come
		// from readOthers, which continues from the next reader position.
		OfertaVinculo entity = ((OfertaVinculo)ipk);

		// For a lazy instance the next long is kept as an id, and the cast expects the
		// OfertaVinculoLazy class that createLazyInstance produces.
		if (ipk instanceof ILazy) {
			((OfertaVinculoLazy)entity).setOferta(reader.readLong());
		} else {
			// A full instance gets the Oferta object the reader returns for that class.
			entity.setOferta((Oferta)reader.readObject(Oferta.class));
		}

		return entity;			
	}
	
	/**
	 * {@inheritDoc}
	 */
	public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
		// Consumes the remaining fields in write's order: usuario, local, parceiro, localFilial,
		// grupoParceiro, tipoPedido, then the flag byte. Swapping any two blocks would give ids to
		// the wrong reference without any error.
		OfertaVinculo entity = ((OfertaVinculo)ipk);

		if (ipk instanceof ILazy) {
			((OfertaVinculoLazy)entity).setUsuario(reader.readLong());
		} else {
			entity.setUsuario((Usuario)reader.readObject(Usuario.class));
		}

		if (ipk instanceof ILazy) {
			((OfertaVinculoLazy)entity).setLocal(reader.readLong());
		} else {
			entity.setLocal((Local)reader.readObject(Local.class));
		}

		if (ipk instanceof ILazy) {
			((OfertaVinculoLazy)entity).setParceiro(reader.readLong());
		} else {
			entity.setParceiro((Parceiro)reader.readObject(Parceiro.class));
		}

		// localFilial is a second Local reference, read with Local.class like local above, so only
		// its position in the stream tells the two apart.
		if (ipk instanceof ILazy) {
			((OfertaVinculoLazy)entity).setLocalFilial(reader.readLong());
		} else {
			entity.setLocalFilial((Local)reader.readObject(Local.class));
		}

		if (ipk instanceof ILazy) {
			((OfertaVinculoLazy)entity).setGrupoParceiro(reader.readLong());
		} else {
			entity.setGrupoParceiro((GrupoParceiro)reader.readObject(GrupoParceiro.class));
		}

		if (ipk instanceof ILazy) {
			((OfertaVinculoLazy)entity).setTipoPedido(reader.readLong());
		} else {
			entity.setTipoPedido((TipoPedido)reader.readObject(TipoPedido.class));
		}


		// The byte flag is the last value, after all seven ids.
		entity.setIdnExportadoErp(reader.readByte());

		return entity;			
	}

	/**
	 * {@inheritDoc}
	 */
	public String[] getFields() throws PersistenceException {
		// Names follow the stream order, with oferta first and then the fields that readOthers
		// reads.
		return new String[] {"oferta", "usuario", "local", "parceiro", "localFilial", "grupoParceiro", "tipoPedido", "idnExportadoErp"};
	}

	/**
	 * {@inheritDoc}
	 */
	public String[] getIndexes() {
		// Returns the same names as getFields, in the same order.
		return new String[] {"oferta", "usuario", "local", "parceiro", "localFilial", "grupoParceiro", "tipoPedido", "idnExportadoErp"};
	}

	/**
	 * {@inheritDoc}
	 */
	public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException {
		// Each reference is written as a long tagged with its entity class.
		OfertaVinculo entity = (OfertaVinculo) ipk;
		
		// Id written for any reference that is null on a full entity; for example, an entity with
		// no parceiro writes 0 in that slot.
		long defaultId = 0;
	
		// A lazy entity already holds the id, so it is written without touching any related
		// object, while a full entity goes through the getter with a null check.
		if (entity instanceof OfertaVinculoLazy) {
			writer.writeLong(Oferta.class, ((OfertaVinculoLazy)entity).getIdOferta());
		} else {
			writer.writeLong(Oferta.class, entity.getOferta() != null ? entity.getOferta().getIdOferta() : defaultId );
		}
		
		if (entity instanceof OfertaVinculoLazy) {
			writer.writeLong(Usuario.class, ((OfertaVinculoLazy)entity).getIdUsuario());
		} else {
			writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : defaultId );
		}
		
		if (entity instanceof OfertaVinculoLazy) {
			writer.writeLong(Local.class, ((OfertaVinculoLazy)entity).getIdLocal());
		} else {
			writer.writeLong(Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : defaultId );
		}
		
		if (entity instanceof OfertaVinculoLazy) {
			writer.writeLong(Parceiro.class, ((OfertaVinculoLazy)entity).getIdParceiro());
		} else {
			writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : defaultId );
		}
		
		if (entity instanceof OfertaVinculoLazy) {
			// localFilial is tagged Local.class and written through getIdLocal, matching how
			// readOthers reads it back.
			writer.writeLong(Local.class, ((OfertaVinculoLazy)entity).getIdLocalFilial());
		} else {
			writer.writeLong(Local.class, entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocal() : defaultId );
		}
		
		if (entity instanceof OfertaVinculoLazy) {
			writer.writeLong(GrupoParceiro.class, ((OfertaVinculoLazy)entity).getIdGrupoParceiro());
		} else {
			writer.writeLong(GrupoParceiro.class, entity.getGrupoParceiro() != null ? entity.getGrupoParceiro().getIdGrupoParceiro() : defaultId );
		}
		
		if (entity instanceof OfertaVinculoLazy) {
			writer.writeLong(TipoPedido.class, ((OfertaVinculoLazy)entity).getIdTipoPedido());
		} else {
			writer.writeLong(TipoPedido.class, entity.getTipoPedido() != null ? entity.getTipoPedido().getIdTipoPedido() : defaultId );
		}
		
		// Written last, after the seven ids, where readOthers expects it.
		writer.writeByte(entity.getIdnExportadoErp());
	}

	/**
	 * {@inheritDoc}
	 */
	public long getSignature() {
		return 89661200;
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public Class getParentEntity() {
		// Returns null, and getParentFieldIndex returns 0 alongside it.
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getParentFieldIndex() {
		return 0;
	}
}
