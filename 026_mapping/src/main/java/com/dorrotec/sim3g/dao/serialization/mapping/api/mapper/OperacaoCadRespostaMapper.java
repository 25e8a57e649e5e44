/*
 * Maps an OperacaoCadResposta entity to a stream of two strings, six references stored as long
 * ids, a date and a byte flag. read consumes the two strings and readOthers the rest, matching the
 * order write emits them, so readOthers must follow read on the same reader. Any change to one of
 * the three methods must be mirrored in the others. Lazy instances from createLazyInstance keep
 * the raw id of each reference, while full instances receive the objects the reader resolves for
 * each class. On a full instance, each null reference is written as id 0.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OperacaoCadRespostaLazy;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.OperacaoCadOpcoes;
import com.dorrotec.sim3g.entity.api.model.OperacaoCadResposta;
import com.dorrotec.sim3g.entity.api.model.OperacaoCadastro;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * Esta classe implementa o mapeamento estatico da entidade {@link com.dorrotec.sim3g.entity.api.model.OperacaoCadResposta}.
 *  
 * 
 */
public class OperacaoCadRespostaMapper implements IMapper {
	
	/**
	 * {@inheritDoc}
	 */
	public IPrimaryKey createInstance(final long pk) {
		IPrimaryKey ipk = new OperacaoCadResposta();
		ipk.setPK(pk);
		return ipk;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public ILazy createLazyInstance(final long pk) {
		ILazy iLazy = new OperacaoCadRespostaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
		// Reads sglAmbienteResposta and then descricao, the first two strings in the stream;
		// swapping them would exchange the two texts without any error.
		OperacaoCadResposta entity = ((OperacaoCadResposta)ipk);

		entity.setSglAmbienteResposta(reader.readString());

		entity.setDescricao(reader.readString());

		return entity;			
	}
	
	/**
	 * {@inheritDoc}
	 */
	public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
		// The six references are read in write's order: operacaoCadOpcoes, operacaoCadastro,
		// usuario, parceiro, local, contatoPessoa.
		OperacaoCadResposta entity = ((OperacaoCadResposta)ipk);

		// Each block makes the same choice: a lazy instance keeps the next long as an id, and a
		// full one asks the reader for the object of the named class.
		if (ipk instanceof ILazy) {
			((OperacaoCadRespostaLazy)entity).setOperacaoCadOpcoes(reader.readLong());
		} else {
			entity.setOperacaoCadOpcoes((OperacaoCadOpcoes)reader.readObject(OperacaoCadOpcoes.class));
		}

		if (ipk instanceof ILazy) {
			((OperacaoCadRespostaLazy)entity).setOperacaoCadastro(reader.readLong());
		} else {
			entity.setOperacaoCadastro((OperacaoCadastro)reader.readObject(OperacaoCadastro.class));
		}

		if (ipk instanceof ILazy) {
			((OperacaoCadRespostaLazy)entity).setUsuario(reader.readLong());
		} else {
			entity.setUsuario((Usuario)reader.readObject(Usuario.class));
		}

		if (ipk instanceof ILazy) {
			((OperacaoCadRespostaLazy)entity).setParceiro(reader.readLong());
		} else {
			entity.setParceiro((Parceiro)reader.readObject(Parceiro.class));
		}

		if (ipk instanceof ILazy) {
			((OperacaoCadRespostaLazy)entity).setLocal(reader.readLong());
		} else {
			entity.setLocal((Local)reader.readObject(Local.class));
		}

		if (ipk instanceof ILazy) {
			((OperacaoCadRespostaLazy)entity).setContatoPessoa(reader.readLong());
		} else {
			entity.setContatoPessoa((ContatoPessoa)reader.readObject(ContatoPessoa.class));
		}


		// The date and then the flag follow the six ids, in the order write puts them.
		entity.setDataResposta(reader.readDate());

		entity.setIdnExportadoErp(reader.readByte());

		return entity;			
	}

	/**
	 * {@inheritDoc}
	 */
	public String[] getFields() throws PersistenceException {
		// Lists the stream in order: the two strings, the references, the date and the flag.
		return new String[] {"sglAmbienteResposta", "descricao", "operacaoCadOpcoes", "operacaoCadastro", "usuario", "parceiro", "local", "contatoPessoa", "dataResposta", "idnExportadoErp"};
	}

	/**
	 * {@inheritDoc}
	 */
	public String[] getIndexes() {
		// Same names and order as getFields.
		return new String[] {"sglAmbienteResposta", "descricao", "operacaoCadOpcoes", "operacaoCadastro", "usuario", "parceiro", "local", "contatoPessoa", "dataResposta", "idnExportadoErp"};
	}

	/**
	 * {@inheritDoc}
	 */
	public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException {
		OperacaoCadResposta entity = (OperacaoCadResposta) ipk;
		
		// Id written for a null reference on a full instance; the first two references use a
		// literal 0, which writes the same value.
		long defaultId = 0;
	
		// The strings come first, so read, which takes only these two, stops where readOthers
		// begins.
		writer.writeString(entity.getSglAmbienteResposta());
		
		writer.writeString(entity.getDescricao());
		
		// A lazy instance writes the id it holds without loading the related object, and a full
		// one goes through the getter; for example, an answer with no operacaoCadOpcoes writes 0.
		if (entity instanceof OperacaoCadRespostaLazy) {
			writer.writeLong(OperacaoCadOpcoes.class, ((OperacaoCadRespostaLazy)entity).getIdOperacaoCadOpcoes());
		} else {
			writer.writeLong(OperacaoCadOpcoes.class, entity.getOperacaoCadOpcoes() != null ? entity.getOperacaoCadOpcoes().getIdOperacaoCadOpcoes() : 0 );
		}
		
		if (entity instanceof OperacaoCadRespostaLazy) {
			writer.writeLong(OperacaoCadastro.class, ((OperacaoCadRespostaLazy)entity).getIdOperacaoCadastro());
		} else {
			writer.writeLong(OperacaoCadastro.class, entity.getOperacaoCadastro() != null ? entity.getOperacaoCadastro().getIdOperacaoCadastro() : 0 );
		}
		
		if (entity instanceof OperacaoCadRespostaLazy) {
			writer.writeLong(Usuario.class, ((OperacaoCadRespostaLazy)entity).getIdUsuario());
		} else {
			writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : defaultId );
		}
		
		if (entity instanceof OperacaoCadRespostaLazy) {
			writer.writeLong(Parceiro.class, ((OperacaoCadRespostaLazy)entity).getIdParceiro());
		} else {
			writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : defaultId );
		}
		
		if (entity instanceof OperacaoCadRespostaLazy) {
			writer.writeLong(Local.class, ((OperacaoCadRespostaLazy)entity).getIdLocal());
		} else {
			writer.writeLong(Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : defaultId );
		}
		
		// contatoPessoa is the last reference, just before the date.
		if (entity instanceof OperacaoCadRespostaLazy) {
			writer.writeLong(ContatoPessoa.class, ((OperacaoCadRespostaLazy)entity).getIdContatoPessoa());
		} else {
			writer.writeLong(ContatoPessoa.class, entity.getContatoPessoa() != null ? entity.getContatoPessoa().getIdContatoPessoa() : defaultId );
		}
		
		// The date and then the flag, read back last by readOthers.
		writer.writeDate(entity.getDataResposta());
		
		writer.writeByte(entity.getIdnExportadoErp());
	}

	/**
	 * {@inheritDoc}
	 */
	public long getSignature() {
		return 286630874L;
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public Class getParentEntity() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getParentFieldIndex() {
		return 0;
	}
}
