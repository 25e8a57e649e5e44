/*
 * Serializes Conjuge entities through IEntityReader and IEntityWriter, with write emitting twelve
 * values in the order getFields lists them. read consumes the first two, the birth day and month
 * bytes, and readOthers consumes the other ten, so the two readers must run in that order. Four of
 * the values are references to PessoaFisica, TipoIdentificacao, Pais and Escolaridade. A lazy
 * instance from createLazyInstance keeps only their ids, while a full instance from createInstance
 * gets the objects from the reader. The entity declares PessoaFisica as its parent through the
 * field at index 8.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ConjugeLazy;
import com.dorrotec.sim3g.entity.api.model.Conjuge;
import com.dorrotec.sim3g.entity.api.model.Escolaridade;
import com.dorrotec.sim3g.entity.api.model.Pais;
import com.dorrotec.sim3g.entity.api.model.PessoaFisica;
import com.dorrotec.sim3g.entity.api.model.TipoIdentificacao;

public class ConjugeMapper implements IMapper {

	/**@see com.dorrotec.persistence.api.IMapper#createInstance(long)
	 */ 
	public IPrimaryKey createInstance(long pk){

		IPrimaryKey ipk=new Conjuge();
		ipk.setPK(pk);
		return ipk;
	}

	/**@see com.dorrotec.persistence.api.IMapper#createLazyInstance(long)
	 */ 
	public ILazy createLazyInstance(long pk){

		ILazy iLazy=(ILazy)new ConjugeLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**@see com.dorrotec.persistence.api.IMapper#read(IEntityReader, IPrimaryKey)
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

		Conjuge entity=(Conjuge) ipk;

		// Reads two single bytes, field positions 0 and 1, which are all that read takes from the
		// record.
		entity.setDiaNascimento(reader.readByte());
		entity.setMesNascimento(reader.readByte());

		return entity;
	}

	/**@see com.dorrotec.persistence.api.IMapper#readOthers(IEntityReader, IPrimaryKey)
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

		Conjuge entity=(Conjuge) ipk;

		// Continues from position 2 with the name, the wedding date, the birth year as a long and
		// three strings, in the same sequence write produces them.
		entity.setNome(reader.readString());
		entity.setDataCasamento(reader.readDate());

		entity.setAnoNascimento(reader.readLong());

		entity.setDocumentoIdentificacao(reader.readString());

		entity.setProfissao(reader.readString());

		entity.setSiglaSexo(reader.readString());

		// Each of the four reference slots is read the same way: the lazy subclass stores the raw
		// long id, and the full entity receives the object the reader resolves for that class. The
		// order PessoaFisica, TipoIdentificacao, Pais, Escolaridade must match write.
		if (ipk instanceof ILazy)
			((ConjugeLazy)entity).setPessoaFisica(reader.readLong());
		else
			entity.setPessoaFisica((PessoaFisica)reader.readObject(PessoaFisica.class));

		if (ipk instanceof ILazy)
			((ConjugeLazy)entity).setTipoIdentificacao(reader.readLong());
		else
			entity.setTipoIdentificacao((TipoIdentificacao)reader.readObject(TipoIdentificacao.class));

		if (ipk instanceof ILazy)
			((ConjugeLazy)entity).setPaisNacionalidade(reader.readLong());
		else
			entity.setPaisNacionalidade((Pais)reader.readObject(Pais.class));

		if (ipk instanceof ILazy)
			((ConjugeLazy)entity).setEscolaridade(reader.readLong());
		else
			entity.setEscolaridade((Escolaridade)reader.readObject(Escolaridade.class));

		return entity;
	}

	/**@see com.dorrotec.persistence.api.IMapper#getFields()
	 */
	public String[] getFields() throws PersistenceException {

		// The position of each name here is the field index. Adding a field means inserting it at
		// the same spot in write and in read or readOthers, and checking the parent index of 8
		// still points at pessoaFisica.
		return new String[] {
			"diaNascimento",
			"mesNascimento",
			"nome",
			"dataCasamento",
			"anoNascimento",
			"documentoIdentificacao",
			"profissao",
			"siglaSexo",
			"pessoaFisica",
			"tipoIdentificacao",
			"paisNacionalidade",
			"escolaridade"
		};
	}

	/**@see com.dorrotec.persistence.api.IMapper#getIndexes()
	 */
	public String[] getIndexes(){

		return new String[] {
			"diaNascimento",
			"mesNascimento",
			"nome",
			"dataCasamento",
			"anoNascimento",
			"documentoIdentificacao",
			"profissao",
			"siglaSexo",
			"pessoaFisica",
			"tipoIdentificacao",
			"paisNacionalidade",
			"escolaridade"
		};

	}

	/**@see com.dorrotec.persistence.api.IMapper#write(IEntityWriter, IPrimaryKey)
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {

		Conjuge entity=(Conjuge) ipk;

		// Writes scalars first: day and month bytes, then nome, dataCasamento, anoNascimento and
		// the three strings. Each value is written unchanged, with no conversion or checks.
		writer.writeByte(entity.getDiaNascimento());
		writer.writeByte(entity.getMesNascimento());

		writer.writeString(entity.getNome());

		writer.writeDate(entity.getDataCasamento());

		writer.writeLong(entity.getAnoNascimento());

		writer.writeString(entity.getDocumentoIdentificacao());

		writer.writeString(entity.getProfissao());
		writer.writeString(entity.getSiglaSexo());

		// For a full entity, a missing reference is written as 0L. For example, a Conjuge with no
		// Escolaridade still writes a long in that slot, keeping the twelve-value layout intact.
		if (entity instanceof ConjugeLazy)
			writer.writeLong(PessoaFisica.class, ((ConjugeLazy)entity).getIdPessoaFisica());
		else
			writer.writeLong(PessoaFisica.class, (entity.getPessoaFisica()!=null)?entity.getPessoaFisica().getIdPessoaFisica():0L);

		if (entity instanceof ConjugeLazy)
			writer.writeLong(TipoIdentificacao.class, ((ConjugeLazy)entity).getIdTipoIdentificacao());
		else
			writer.writeLong(TipoIdentificacao.class, (entity.getTipoIdentificacao()!=null)?entity.getTipoIdentificacao().getIdTipoIdentificacao():0L);

		if (entity instanceof ConjugeLazy)
			writer.writeLong(Pais.class, ((ConjugeLazy)entity).getIdPaisNacionalidade());
		else
			writer.writeLong(Pais.class, (entity.getPaisNacionalidade()!=null)?entity.getPaisNacionalidade().getIdPais():0L);

		if (entity instanceof ConjugeLazy)
			writer.writeLong(Escolaridade.class, ((ConjugeLazy)entity).getIdEscolaridade());
		else
			writer.writeLong(Escolaridade.class, (entity.getEscolaridade()!=null)?entity.getEscolaridade().getIdEscolaridade():0L);

	}

	/**@see com.dorrotec.persistence.api.IMapper#getSignature()
	 */
	public long getSignature(){

		return 1285257056L;
	}

	/**@see com.dorrotec.persistence.api.IMapper#getParentEntity()
	 */
	public Class getParentEntity() {
		// Declares PessoaFisica as the owning entity of this record.
		return PessoaFisica.class;
	}

	/**@see com.dorrotec.persistence.api.IMapper#getParentFieldIndex()
	 */
	public int getParentFieldIndex(){

		// Counting from 0 in getFields, index 8 is pessoaFisica, the reference that ties this
		// record to its parent.
		return 8;
	}
}
