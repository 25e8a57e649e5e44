/*
 * Reads and maintains survey templates and the background images they can use, using the DAOs that
 * DAOFactory supplies. Every method is static and holds no state. The read methods call the DAO
 * directly. Each write opens a transaction on the shared factory, persists, commits, and on
 * failure rolls back, prints the trace and rethrows it wrapped. Images leave this class as base64
 * data URIs ready for a page.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisav2.logic;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.IPesqTemplateDAO;
import com.dorrotec.sim3g.dao.api.IPesqTemplateImgDAO;
import com.dorrotec.sim3g.entity.api.model.PesqTemplate;
import com.dorrotec.sim3g.entity.api.model.PesqTemplateImg;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.TemplateTO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;

/**
 * Lógica para manutenção de templates de pesquisa
 */
public class TemplateLogic {
	/**
	 * Retorna um template a partir do ID
	 * @param idTemplate
	 * @return
	 * @throws Exception
	 */
	public static TemplateTO getTemplateByID(Long idTemplate) throws Exception {
		final IPesqTemplateDAO dao = (IPesqTemplateDAO) DAOFactory.getDao(PesqTemplate.class);

		PesqTemplate item = (PesqTemplate) dao.findByPk(idTemplate);

		// A missing id does not return null; the caller gets a fresh TemplateTO from newTemplateTO
		// instead.
		return item != null ? new TemplateTO().parseTO(item) : new TemplateTO().newTemplateTO();
	}

	/**
	 * Retorna o conjunto de imagens cadastradas para serem utilizadas como fundo
	 * @return
	 * @throws Exception
	 */
	public static Map<Long, String> getImagemList() throws Exception {
		final IPesqTemplateImgDAO dao = (IPesqTemplateImgDAO) DAOFactory.getDao(PesqTemplateImg.class);

		List items = dao.getListOrdered();
		// LinkedHashMap keeps the order returned by getListOrdered, so the images keep that order
		// when listed.
		Map<Long, String> imgs = new LinkedHashMap<Long, String>();

		for (Object object : items) {
			PesqTemplateImg item = (PesqTemplateImg) object;
			// The data URI prefix is always jpg, whatever bytes are stored.
			String img = "data:image/jpg;base64," + Base64.encodeBase64String(item.getImagem());
			imgs.put(item.getIdPesqTemplateImg(), img);
		}
		return imgs;
	}

	/**
	 * Retorna uma imagem a partir do ID informado
	 * @param idPesqTemplateImg
	 * @return
	 * @throws Exception
	 */
	public static String getImagem(Long idPesqTemplateImg) throws Exception {
		final IPesqTemplateImgDAO dao = (IPesqTemplateImgDAO) DAOFactory.getDao(PesqTemplateImg.class);
		PesqTemplateImg item = (PesqTemplateImg) dao.findByPk(idPesqTemplateImg);

		// An unknown id gives an empty string, not null.
		String img = item == null ? "" : "data:image/jpg;base64," + Base64.encodeBase64String(item.getImagem());

		return img;
	}

	/**
	 * Grava o template informado
	 * @param to
	 * @return
	 * @throws Exception
	 */
	public static Long gravaTemplate(final TemplateTO to) throws Exception {
		try {
			final IPesqTemplateDAO dao = (IPesqTemplateDAO) DAOFactory.getDao(PesqTemplate.class);
			// The DAO is obtained before beginTransaction, so a failure there still reaches the
			// rollback in the catch block.
			DAOFactory.getFactory().beginTransaction();

			final PesqTemplate retorno = (PesqTemplate) dao.persist(to.toEntity());

			DAOFactory.getFactory().commitTransaction();

			// The cast assumes the template key is a Long; any other key type fails and is rolled
			// back and wrapped like a persist error.
			return (Long) retorno.getPK();

		} catch (final Throwable e) {
			DAOFactory.getFactory().rollBackTransaction();

			e.printStackTrace();
			throw new Exception(e);
		}
	}

	@SuppressWarnings("unchecked")
	public static void removeTemplate(Long idTemplate) throws DAOException {
		try {
			IPesqTemplateDAO dao = (IPesqTemplateDAO) DAOFactory.getDao(PesqTemplate.class);
			DAOFactory.getFactory().beginTransaction();

			// The template is loaded first and the entity found is then handed to remove.
			dao.remove(dao.findByPk(idTemplate));

			DAOFactory.getFactory().commitTransaction();
		} catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
			e.printStackTrace();
			// Unlike the other writers, this method wraps failures in DAOException.
			throw new DAOException(e);
		}
	}

	/**
	 * Altera a imagem em miniatura do template informado
	 * @param idPesqTemplate
	 * @param img
	 * @return
	 * @throws Exception
	 */
	public static Long gravaMiniaturaTemplate(final Long idPesqTemplate, final byte[] img) throws Exception {
		try {
			final IPesqTemplateDAO dao = (IPesqTemplateDAO) DAOFactory.getDao(PesqTemplate.class);
			DAOFactory.getFactory().beginTransaction();

			// An unknown id leaves pt null, so the setter throws; that is caught below, rolled
			// back and rethrown wrapped.
			PesqTemplate pt = (PesqTemplate) dao.findByPk(idPesqTemplate);

			pt.setImgMiniaturaTemplate(img);

			final PesqTemplate retorno = (PesqTemplate) dao.persist(pt);

			DAOFactory.getFactory().commitTransaction();

			return (Long) retorno.getPK();

		} catch (final Throwable e) {
			DAOFactory.getFactory().rollBackTransaction();

			e.printStackTrace();
			throw new Exception(e);
		}
	}

	/**
	 * Grava a imagem informada
	 * @param imagem
	 * @return
	 * @throws Exception
	 */
	public static IPrimaryKey gravaTemplateImg(final byte[] imagem) throws Exception {
		try {
			final IPesqTemplateImgDAO dao = (IPesqTemplateImgDAO) DAOFactory.getDao(PesqTemplateImg.class);
			DAOFactory.getFactory().beginTransaction();

			PesqTemplateImg img = new PesqTemplateImg();
			img.setImagem(imagem);

			// The key from persist is returned as the DAO gives it, with no cast to Long.
			final IPrimaryKey retorno = dao.persist(img);

			DAOFactory.getFactory().commitTransaction();

			return retorno;

		} catch (final Throwable e) {
			DAOFactory.getFactory().rollBackTransaction();

			e.printStackTrace();
			throw new Exception(e);
		}
	}

	/**
	 * Retorna os templates informados
	 * @param term
	 * @return
	 * @throws Exception
	 */
	public static List<TemplateTO> getTemplates(String term) throws Exception {
		List<TemplateTO> retorno = new ArrayList<TemplateTO>(0);

		final IPesqTemplateDAO dao = (IPesqTemplateDAO) DAOFactory.getDao(PesqTemplate.class);

		// Each match is converted to a TemplateTO in the DAO's order; no matches give an empty
		// list.
		List<PesqTemplate> items = dao.buscaPorDescricao(term);

		for (PesqTemplate item : items) {
			retorno.add(new TemplateTO().parseTO(item));
		}
		return retorno;
	}

	/**
	 * Desativa a imagem informada
	 * @param idImg
	 * @throws Exception
	 */
	public static void inativaImgTemplate(final Long idImg) throws Exception {
		try {
			final IPesqTemplateImgDAO dao = (IPesqTemplateImgDAO) DAOFactory.getDao(PesqTemplateImg.class);
			DAOFactory.getFactory().beginTransaction();

			PesqTemplateImg img = (PesqTemplateImg) dao.findByPk(idImg);

			// The image is switched off by clearing its active flag and saving it again; the row
			// is not deleted.
			img.setIdnAtivo((byte) 0);
			dao.persist(img);

			DAOFactory.getFactory().commitTransaction();

		} catch (final Exception e) {
			DAOFactory.getFactory().rollBackTransaction();

			e.printStackTrace();
			throw new Exception(e);
		}
	}
}
