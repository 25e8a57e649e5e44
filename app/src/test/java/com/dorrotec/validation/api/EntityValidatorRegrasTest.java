/*
 * Registers fields on an EmptyEntityValidator, each with one or more validators chained by add and
 * then a value, and calls isValid, which throws ValidationException when any field fails. The
 * errors come back in the order the fields were registered, each carrying its message key as
 * getMessage. The contact test instead runs a ContatoPessoa through its own validation class.
 */
package com.dorrotec.validation.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.modulo.parceiro.api.validacao.ContatoPessoaValidacaoLogica;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.AlfanumericoValidator;
import com.dorrotec.validation.api.type.CpfValidator;
import com.dorrotec.validation.api.type.EmailValidator;
import com.dorrotec.validation.api.type.HoraValidator;
import com.dorrotec.validation.api.type.InscricaoEstadualValidator;
import com.dorrotec.validation.api.type.RenavamValidator;
import com.dorrotec.validation.api.type.TelefoneValidator;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * Field rules as the facades register them: each field's first failing validator gives one error
 * with its message key, and valid or empty values pass.
 */
public class EntityValidatorRegrasTest {

	@Test
	public void valoresValidosPassam() throws Exception {
		EmptyEntityValidator validator = new EmptyEntityValidator();
		// The email field accepts a comma-separated list of two addresses.
		validator.get("email").add(new EmailValidator()).value("joao.silva@empresa.com.br, maria@empresa.com");
		validator.get("telefone").add(new TelefoneValidator()).value("(44) 99988-7766");
		validator.get("hora").add(new HoraValidator()).value("23:59");
		validator.get("cpf").add(new CpfValidator()).value("529.982.247-25");
		validator.get("senha").add(new AlfanumericoValidator(2)).value("abc123");
		// An empty value passes both validators chained on the field.
		validator.get("vazio").add(new EmailValidator()).add(new TelefoneValidator()).value("");
		// The state registration is passed as a map holding the state and the number, built by ie
		// below.
		validator.get("ie").add(new InscricaoEstadualValidator()).value(ie("SP", "110.042.490.114"));
		validator.get("ieIsento").add(new InscricaoEstadualValidator()).value(ie("MG", "ISENTO"));
		// No exception is the passing result; isValid reports failure only by throwing.
		validator.isValid();
	}

	@Test
	public void cadaCampoInvalidoGeraUmErroComSuaChave() {
		EmptyEntityValidator validator = new EmptyEntityValidator();
		validator.get("email").add(new EmailValidator()).value("joao@empresa");
		validator.get("telefone").add(new TelefoneValidator()).value("3322-1100");
		validator.get("hora").add(new HoraValidator()).value("24:00");
		validator.get("cpf").add(new CpfValidator()).value("111.111.111-11");
		// This field has two validators yet yields a single error, as the count of six errors for
		// six fields shows.
		validator.get("senha").add(new AlfanumericoValidator(2)).add(new AlfanumericoValidator(1)).value("abcdef");
		// a valid São Paulo number is not valid for Minas Gerais
		validator.get("ie").add(new InscricaoEstadualValidator()).value(ie("MG", "110.042.490.114"));
		try {
			validator.isValid();
			fail();
		} catch (ValidationException e) {
			ValidationError[] erros = e.getErrors();
			// One error per field, in the order the fields were registered, so each index matches
			// one field.
			assertEquals(6, erros.length);
			assertEquals("validation.emailinvalido", erros[0].getMessage());
			assertEquals("validation.formatoinvalido", erros[1].getMessage());
			assertEquals("validation.time.hora.invalida", erros[2].getMessage());
			assertEquals("validation.cpfinvalido", erros[3].getMessage());
			assertEquals("validation.string.alfanumerico", erros[4].getMessage());
			// The state registration failure reports the same key as the phone failure.
			assertEquals("validation.formatoinvalido", erros[5].getMessage());
		}
	}

	@Test
	public void renavamComLetraGeraErroDeValidacao() {
		EmptyEntityValidator validator = new EmptyEntityValidator();
		validator.get("renavam").add(new RenavamValidator()).value("12345678A");
		try {
			validator.isValid();
			fail();
		} catch (ValidationException e) {
			assertEquals("validation.renavaminvalido", e.getErrors()[0].getMessage());
		}
	}

	@Test
	public void contatoNascidoEm1990Passa() throws Exception {
		ContatoPessoa contato = new ContatoPessoa();
		contato.setNome("Maria Souza");
		contato.setDiaNascimento((byte) 15);
		contato.setMesNascimento((byte) 6);
		contato.setAnoNascimento(1990L);
		ContatoPessoaValidacaoLogica validator = new ContatoPessoaValidacaoLogica();
		// Local validation is switched off, and a complete birth date in 1990 must then pass
		// without throwing.
		validator.setValidaLocal(false);
		validator.isValid(contato);
	}

	/**
	 * The map the local facade builds for the inscrição estadual field.
	 */
	private static Map<String, String> ie(String uf, String inscricao) {
		// The map uses the keys "UF" for the state and "IE" for the number.
		Map<String, String> valor = new HashMap<String, String>();
		valor.put("UF", uf);
		valor.put("IE", inscricao);
		return valor;
	}
}
