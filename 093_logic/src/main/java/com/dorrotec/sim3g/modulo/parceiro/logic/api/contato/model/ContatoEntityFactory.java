/*
 * Builds ContatoEntity objects from ContatoPessoa records. createNew returns an empty entity,
 * create copies a record's fields and converts its e-mail, phone and identification lists into
 * maps, and clonar copies much the same data but with primary keys set to zero. createFrom is the
 * IFactory entry point and simply delegates to create. In both copying methods a null child list
 * is treated as an empty one, so the resulting maps are empty rather than null.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ContatoIdentificacao;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaEmail;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaTelefone;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.documento.DocumentoIdentificacaoVO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.EmailVO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.TelefoneVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContatoEntityFactory implements IFactory<ContatoPessoa>{	

	/**
	 * The three maps start empty instead of null so callers can add entries at once, and the ERP
	 * export flag starts at zero.
	 */
	public ContatoEntity createNew(){
		ContatoEntity entity = new ContatoEntity();
		entity.telefones = new HashMap<Integer, TelefoneVO>();
		entity.documentosComplementares = new HashMap<String, DocumentoIdentificacaoVO>();
		entity.emails = new HashMap<Integer, EmailVO>();
		entity.setIdnExportadoErp((byte) 0x00);
		return entity;
	}

	/**
	 * A null record yields null. Otherwise each child list is converted in turn and the entity is
	 * filled only after all three maps are built.
	 */
	public ContatoEntity create(ContatoPessoa contato) {
		ContatoEntity entity = null;
		if (contato == null) { return entity; }		
		Map<Integer, EmailVO> emails = new HashMap<Integer, EmailVO>();		
		List<ContatoPessoaEmail> ceList = contato.getContatoPessoaEmailList();
		if (ceList == null) {
			ceList = new ArrayList<ContatoPessoaEmail>(0);
		}
		// Keys are 1-based list positions, so a list of three e-mails gives keys 1, 2 and 3 in
		// list order.
		for (int i=0; i<ceList.size(); i++) {
			ContatoPessoaEmail ce = ceList.get(i);						
			emails.put(i+1, EmailVO.createFrom(ce));
		}
		Map<Integer, TelefoneVO> telefones = new HashMap<Integer, TelefoneVO>();		
		List<ContatoPessoaTelefone> ctList = contato.getContatoPessoaTelefoneList();
		if (ctList == null) {
			ctList = new ArrayList<ContatoPessoaTelefone>(0);
		}
		for (int i=0; i<ctList.size(); i++) {
			ContatoPessoaTelefone ct = ctList.get(i);
			// The description read here is discarded; the null check means a phone without a type
			// is still converted below.
			if (ct.getTipoTelefone() != null) { ct.getTipoTelefone().getDescricao(); }			
			telefones.put(i+1, TelefoneVO.createFrom(ct));
		}
		Map<String, DocumentoIdentificacaoVO> documentosComplementares = new HashMap<>();
		List<ContatoIdentificacao> identificacoes = contato.getContatoIdentificacaoList();
		if (identificacoes == null) {
			identificacoes = new ArrayList<ContatoIdentificacao>(0);
		}
		// Entries are keyed by getChave(), so two identifications with the same key leave only the
		// later one in the map.
		for(ContatoIdentificacao identificacao: identificacoes){
			DocumentoIdentificacaoVO vo = DocumentoIdentificacaoVO.createFrom(identificacao);
			documentosComplementares.put(vo.getChave(), vo);
		}
		entity = new ContatoEntity();
		entity.cargo = contato.getCargo();
		entity.departamento = contato.getDepartamento();
		entity.documentoIdentificacao = contato.getDocumentoIdentificacao();
		entity.emails = emails;
		entity.dataNascimento = contato.getDataNascimento();
		entity.nome = contato.getNome();
		entity.idnAtivo = contato.getIdnAtivo();
		entity.observacao = contato.getObservacao();
		entity.pk = contato.getPK();
		entity.telefones = telefones;
		entity.tipoContato = Identity.createFrom(contato.getTipoContato());
		entity.local = Identity.createFrom(contato.getLocal());
		entity.cliente = Identity.createFrom(contato.getParceiro());
		entity.documentosComplementares = documentosComplementares;
		entity.setIdnExportadoErp(contato.getIdnExportadoERP());
		return entity;
	}
	
	/**
	 * Unlike create, this writes a zero primary key onto each e-mail and phone row of the given
	 * record, so the argument itself is changed by the call; local and cliente are not set here.
	 */
	public ContatoEntity clonar(ContatoPessoa contato) {
		ContatoEntity entity = null;
		if (contato == null) { return entity; }
		
		Map<Integer, EmailVO> emails = new HashMap<Integer, EmailVO>();
		
		List<ContatoPessoaEmail> ceList = contato.getContatoPessoaEmailList();
		if (ceList == null) {
			ceList = new ArrayList<ContatoPessoaEmail>(0);
		}
		for (int i=0; i<ceList.size(); i++) {
			ContatoPessoaEmail ce = ceList.get(i);
			// The key is cleared on the source row before conversion, so the EmailVO is built from
			// a row whose PK is already 0.
			ce.setPK(0L);
			emails.put(i+1, EmailVO.createFrom(ce));
		}
		
		Map<Integer, TelefoneVO> telefones = new HashMap<Integer, TelefoneVO>();
	
		List<ContatoPessoaTelefone> ctList = contato.getContatoPessoaTelefoneList();
		if (ctList == null) {
			ctList = new ArrayList<ContatoPessoaTelefone>(0);
		}
		for (int i=0; i<ctList.size(); i++) {
			ContatoPessoaTelefone ct = ctList.get(i);
			ct.setPK(0L);
			telefones.put(i+1, TelefoneVO.createFrom(ct));
		}
		Map<String, DocumentoIdentificacaoVO> documentosComplementares = new HashMap<>();
		List<ContatoIdentificacao> identficacoes = contato.getContatoIdentificacaoList();
		if (identficacoes == null) {
			identficacoes = new ArrayList<ContatoIdentificacao>(0);
		}
		for(ContatoIdentificacao identificacao: identficacoes){
			DocumentoIdentificacaoVO vo = DocumentoIdentificacaoVO.createFrom(identificacao);
			documentosComplementares.put(vo.getChave(), vo);
		}
		
		entity = new ContatoEntity();
		entity.cargo = contato.getCargo();
		entity.departamento = contato.getDepartamento();
		entity.documentoIdentificacao = contato.getDocumentoIdentificacao();
		entity.emails = emails;
		entity.dataNascimento = contato.getDataNascimento();
		entity.nome = contato.getNome();
		entity.idnAtivo = contato.getIdnAtivo();
		entity.observacao = contato.getObservacao();
		// The entity's own key is forced to 0 instead of taking the source record's key.
		entity.pk = 0L;
		entity.telefones = telefones;
		entity.tipoContato = Identity.createFrom(contato.getTipoContato());
		entity.documentosComplementares = documentosComplementares;
		entity.setIdnExportadoErp(contato.getIdnExportadoERP());
		return entity;
	}

	/**
	 * Delegates directly to create, so a null record also gives null here.
	 */
	@Override
	public ContatoEntity createFrom(ContatoPessoa contato) {
		return create(contato);
	}

}
