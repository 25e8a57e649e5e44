/*
 * Serializes BaseConheciAprovacao records field by field through an entity reader and writer.
 * createInstance and createLazyInstance build an empty full or lazy object with a primary key.
 * read then fills it with the observacao string, and readOthers fills in the rest. write emits
 * every value in the order that read followed by readOthers consumes them, which is also the order
 * of the names in getFields, so reordering any one of these means reordering all of them. The
 * three references are stored as numeric ids: a lazy object keeps only the id, while a full object
 * receives the entity resolved by readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.BaseConheciAprovacaoLazy;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.BaseConheciAprovacao;
import com.dorrotec.sim3g.entity.api.model.chamado.BaseConhecimento;

public class BaseConheciAprovacaoMapper implements IMapper{
	
	/**
	 * Returns a full entity that carries only its key; no field values are set until read and
	 * readOthers run.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new BaseConheciAprovacao();
		ipk.setPK(pk);	
		return ipk;
	}

    /**
     * The lazy counterpart is filled by readOthers with bare ids instead of loaded objects.
     */
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new BaseConheciAprovacaoLazy();
        iLazy.setPK(pk);        
        return iLazy;
    }

	/**
	 * Consumes only the first stored value, observacao, so it has to come before readOthers for
	 * the stored order to line up.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		BaseConheciAprovacao entity = (BaseConheciAprovacao) ipk;
		entity.setObservacao(reader.readString());
		return entity;
	}	

	/**
	 * Reads the remaining nine values in the order write produced them; any change here needs the
	 * same change in write and getFields.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		BaseConheciAprovacao entity = (BaseConheciAprovacao) ipk;			
		// A lazy target gets the raw id through the lazy subclass setter, while a full target gets
		// the object resolved by readObject; the same split repeats for each of the three
		// references.
		if (ipk instanceof ILazy) {
			((BaseConheciAprovacaoLazy) entity).setBaseConhecimento(((Long) reader.readLong()).longValue());
		} else {
			entity.setBaseConhecimento((BaseConhecimento) reader.readObject(BaseConhecimento.class));
		}			
		if (ipk instanceof ILazy) {
			((BaseConheciAprovacaoLazy) entity).setTipoSituacaoAprovacao(((Long) reader.readLong()).longValue());
		} else {
			entity.setTipoSituacaoAprovacao((TipoSituacaoAprovacao) reader.readObject(TipoSituacaoAprovacao.class));
		}			
		if (ipk instanceof ILazy) {
			((BaseConheciAprovacaoLazy) entity).setUsuarioAprovador(((Long) reader.readLong()).longValue());
		} else {
			entity.setUsuarioAprovador((Usuario) reader.readObject(Usuario.class));
		}			
		// Plain fields follow the three references, with dates and their separate hour strings
		// read as alternating pairs.
		entity.setChave(reader.readString());
		entity.setDataAprovacao(reader.readDate());
		entity.setHoraAprovacao(reader.readString());
		entity.setDataNotificacao(reader.readDate());
		entity.setHoraNotificacao(reader.readString());
		entity.setSglOrigemAprovacao(reader.readString());
		return entity;
	}	
	
	public String[] getFields() throws PersistenceException {
		return new String[] {
			"observacao",
			"baseConhecimento",
			"tipoSituacaoAprovacao",
			"usuarioAprovador",
			"chave",
			"dataAprovacao",
			"horaAprovacao",
			"dataNotificacao",
			"horaNotificacao",
			"sglOrigemAprovacao"
		};
	}

	/**
	 * Lists the same ten names as getFields, in the same order.
	 */
	public String[] getIndexes() {
		return new String[] {
			"observacao",
			"baseConhecimento",
			"tipoSituacaoAprovacao",
			"usuarioAprovador",
			"chave",
			"dataAprovacao",
			"horaAprovacao",
			"dataNotificacao",
			"horaNotificacao",
			"sglOrigemAprovacao"
		};
	}

	/**
	 * Writes observacao first, then the three reference ids, then the plain fields, matching read
	 * plus readOthers.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		 BaseConheciAprovacao entity = (BaseConheciAprovacao) ipk;
		 writer.writeString(entity.getObservacao());
		 if (entity instanceof BaseConheciAprovacaoLazy) {
	    		writer.writeLong(BaseConhecimento.class, ((BaseConheciAprovacaoLazy) entity).getIdBaseConhecimento());
	    	} else {
				// A missing reference is written as id 0, so a full entity with no
				// BaseConhecimento stores 0 in the same slot where a lazy entity writes the id it
				// holds.
				writer.writeLong(BaseConhecimento.class, entity.getBaseConhecimento() != null ? entity.getBaseConhecimento().getIdBaseConhecimento() : 0);
	    	}
		 if (entity instanceof BaseConheciAprovacaoLazy) {
	    		writer.writeLong(TipoSituacaoAprovacao.class, ((BaseConheciAprovacaoLazy) entity).getIdTipoSituacaoAprovacao());
	    	} else {
				writer.writeLong(TipoSituacaoAprovacao.class, entity.getTipoSituacaoAprovacao() != null ? entity.getTipoSituacaoAprovacao().getIdTipoSituacaoAprovacao() : 0);
	    	}
		 if (entity instanceof BaseConheciAprovacaoLazy) {
	    		writer.writeLong(Usuario.class, ((BaseConheciAprovacaoLazy) entity).getIdUsuarioAprovador());
	    	} else {
				writer.writeLong(Usuario.class, entity.getUsuarioAprovador() != null ? entity.getUsuarioAprovador().getIdUsuario() : 0);
	    	}
		 writer.writeString(entity.getChave());
		 writer.writeDate(entity.getDataAprovacao());
		 writer.writeString(entity.getHoraAprovacao());
		 writer.writeDate(entity.getDataNotificacao());
		 writer.writeString(entity.getHoraNotificacao());
		 writer.writeString(entity.getSglOrigemAprovacao());		 
	}

	public long getSignature() {
		return 1291947545;
	}

	/**
	 * Together with getParentFieldIndex this points at BaseConhecimento and index 1, which in
	 * getFields is "baseConhecimento", the field holding the parent link.
	 */
	public Class getParentEntity() {
		return BaseConhecimento.class;
	}

	public int getParentFieldIndex() {
		return 1;
	}

	
}
