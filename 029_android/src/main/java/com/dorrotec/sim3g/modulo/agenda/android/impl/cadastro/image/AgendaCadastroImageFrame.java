/*
 * Builds the image screen's view tree and keeps its gallery widget in step with the schedule
 * facade. The constructor's initGUI creates a vertical root holding a toolbar and an empty layout
 * that serves as a tutorial anchor. getRootView then adds the body, which gets a gallery only if
 * atualizaDadosIniciaisImagem has already stored a list. Whenever an image is added through
 * atualizarGaleria or the gallery notifies this Observer, the gallery contents are converted to
 * AgendaImagemTO and passed to the activity's alteraImageList. Of the listener callbacks, only the
 * initial-image one has a body.
 */
package com.dorrotec.sim3g.modulo.agenda.android.impl.cadastro.image;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.ImagemImp;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsImagemGalleryWithMiniature;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendamentoListener;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaConviteTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaDespesaTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaImagemTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaLembreteTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaParticipanteTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaPontoGpsTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaRecorrenciaTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendamentoOutrosTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendamentoTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.IImagem;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class AgendaCadastroImageFrame implements Observer, IAgendamentoListener, ITutorialFrame {

	/**
	 * Images from the facade's initial callback, wrapped as AgendaImagemImp; while this is null,
	 * getCorpo adds no gallery.
	 */
	private List<IImagem> imagensList;
	/**
	 * Container for the gallery view; its content is replaced each time the gallery is rebuilt.
	 */
	private FrameLayout lImagem;
	private WsLinearLayout rootView;
	private AgendaCadastroImageActivity activity;

	private boolean isUsuarioGerador;
	/**
	 * Current gallery widget, replaced on every getGallery call; atualizarGaleria and
	 * updateFacadeImageList need it to have been built already.
	 */
	private WsImagemGalleryWithMiniature gallery;

	/**
	 * Empty layout under the toolbar, used in getTutorialTO as the screen-wide tutorial target.
	 */
	private WsLinearLayout layTourGuide;

	public AgendaCadastroImageFrame(final AgendaCadastroImageActivity activity) {
		this.activity = activity;
		this.initGUI();
	}

	private void initGUI() {
		this.rootView = new WsLinearLayout(this.activity);
		this.rootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		this.rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		this.rootView.setOrientation(LinearLayout.VERTICAL);

		this.rootView.addView(WsAndroidViewUtil.getLayoutToolbar(this.activity, AppMessages.get("imagem.preview.titulo"), null));

		layTourGuide = new WsLinearLayout(this.activity);
		this.rootView.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);
	}

	/**
	 * Stores the user flag before building the body, which gets weight 1 so it fills the space
	 * below the toolbar; the body is built from whatever imagensList holds at this moment.
	 */
	public ViewGroup getRootView(final boolean isUsuarioGerador) {
		this.isUsuarioGerador = isUsuarioGerador;
		this.rootView.addView(getCorpo(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
		return this.rootView;
	}

	private View getCorpo() {
		if (this.lImagem == null) {
			this.lImagem = new FrameLayout(this.activity);
			this.lImagem.setId(android.R.id.tabcontent);
		} else if (this.lImagem.getChildCount() > 0) {
			this.lImagem.removeAllViews();
		}
		if (this.imagensList != null) {
			this.lImagem.addView(getGallery(this.imagensList));
		}
		return this.lImagem;
	}

	/**
	 * Adds the image to the live gallery list, rebuilds the gallery from that same list so the new
	 * image appears, then pushes the whole list to the facade. It touches views, so callers run it
	 * on the UI thread.
	 */
	public void atualizarGaleria(ImagemImp img) {
		gallery.getImagemList().add(img);
		this.lImagem.removeAllViews();
		this.lImagem.addView(getGallery(gallery.getImagemList()));
		updateFacadeImageList();
	}

	private View getGallery(final List<IImagem> imagensList) {
		// Removed images are carried over from the previous gallery, so a rebuild keeps the
		// deletions made so far; the first build starts with an empty list.
		List<IImagem> imagensRemovidasList = new ArrayList<IImagem>(0);
		if (this.gallery != null) {
			imagensRemovidasList = this.gallery.getImagensRemovidasList();
		}

		if (this.isUsuarioGerador) {
			this.gallery = new WsImagemGalleryWithMiniature(this.activity, imagensList);
		} else {
			this.gallery = new WsImagemGalleryWithMiniature(this.activity, imagensList);
		}
		this.gallery.setImagensRemovidas(imagensRemovidasList);
		// Subscribing to the gallery routes every change it notifies to update and on to the
		// facade.
		this.gallery.addObserver(this);
		return this.gallery.getGallery();
	}

	@Override
	public void update(final Observable o, final Object arg) {
		this.updateFacadeImageList();
	}

	/**
	 * Items that are already AgendaImagemTO, including the wrapped facade images, are passed as
	 * they are. Any other IImagem becomes a new TO that carries only its description and image.
	 */
	public void updateFacadeImageList() {
		final List<AgendaImagemTO> agendaImagenTOList = new ArrayList<AgendaImagemTO>();
		for (final IImagem item : this.gallery.getImagemList()) {
			if (item instanceof AgendaImagemTO) {
				final AgendaImagemTO itemTO = (AgendaImagemTO) item;
				agendaImagenTOList.add(itemTO);
			} else {
				final AgendaImagemTO itemTO = new AgendaImagemTO();
				itemTO.setDescricao(item.getDescricao());
				itemTO.setImagem(item.getImagem());
				agendaImagenTOList.add(itemTO);
			}
		}
		this.activity.alteraImageList(agendaImagenTOList);
	}

	@Override
	public void atualizaItemGravadoDespesa(final AgendaDespesaTO agendaDespesaTO) {
	}

	@Override
	public void atualizaDadosIniciais(final List<AgendaDespesaTO> toList) {
	}

	@Override
	public void atualizaTipoDespesas(final List<ComboTO> comboTOList) {
	}

	@Override
	public void atualizaDadosIniciaisImagem(final ArrayList<AgendaImagemTO> toList, final String sk) {
		// Each TO is wrapped so the gallery can treat it as an IImagem; the list only takes effect
		// when getCorpo next runs.
		final List<IImagem> list = new ArrayList<IImagem>(toList.size());
		for (final AgendaImagemTO to : toList) {
			list.add(new AgendaImagemImp(to));
		}

		this.imagensList = list;
	}

	@Override
	public void atualizaItemGravadoImagem(final AgendaImagemTO agendaImagemTO) {
	}

	@Override
	public void atualizaDetalhesDespesa(final AgendaDespesaTO retorno) {
	}

	@Override
	public void atualizaAgendamentoGravado(final long idAgendamento) {
	}

	@Override
	public void atualizaListAgendamento(final List<AgendamentoTO> toList) {
	}

	@Override
	public void atualizaAgendamentoEdicao(final AgendamentoTO to) {
	}

	@Override
	public void atualizaParticipantes(final AgendaParticipanteTO to) {
	}

	@Override
	public void atualizaDadosIniciasParticipantes(final AgendaParticipanteTO to) {
	}

	@Override
	public void atualizaDadosIniciaisLembrete(final List<AgendaLembreteTO> toList) {
	}

	@Override
	public void atualizaAgendaTempoLembretes(final List<ComboTO> retorno) {
	}

	@Override
	public void atualizaItemGravadoLembrete(final AgendaLembreteTO agendaLembreteTO) {
	}

	@Override
	public void atualizaConvites(final List<AgendaConviteTO> retorno) {
	}

	@Override
	public void atualizaRecorrencia(final AgendaRecorrenciaTO agendaRecorrencia) {
	}

	@Override
	public void atualizaTiposRecorrencia(final List<ComboTO> items) {
	}

	@Override
	public void atualizaAgendamentos(final List<AgendamentoTO> toList) {
	}

	@Override
	public void atualizaValidacao(final String messageError) {
	}

	@Override
	public void atualizaPontoGps(final AgendaPontoGpsTO agendaPontoGps) {
	}

	@Override
	public void atualizaAgendamentosOutros(final List<AgendamentoOutrosTO> toList) {
	}

	@Override
	public void atualizaValidacaoDataRecorrencia(final boolean valida) {
	}

	@Override
	public void atualizaErroDatas(final String message) {
	}

	/**
	 * Copies a TO's key, ids, description, image and order into an IImagem; it holds no location,
	 * so the coordinate getters return null and the setters discard their values.
	 */
	class AgendaImagemImp extends AgendaImagemTO implements IImagem {

		public AgendaImagemImp(final AgendaImagemTO to) {
			super(to.getChave(), to.getIdAgendaImagem(), to.getDescricao(), to.getImagem(), to.getIdAgendamento(), to.getOrdem());
		}

		@Override
		public BigDecimal getAltitude() {
			return null;
		}

		@Override
		public BigDecimal getLatitude() {
			return null;
		}

		@Override
		public BigDecimal getLongitude() {
			return null;
		}

		@Override
		public void setAltitude(final BigDecimal altitude) {
		}

		@Override
		public void setLatitude(final BigDecimal latitude) {
		}

		@Override
		public void setLongitude(final BigDecimal longitude) {
		}

	}

	public WsImagemGalleryWithMiniature getGallery() {
		return this.gallery;
	}

	@Override
	public void atualizaTipoCobrancas(List<ComboTO> comboTOList) {

	}

	@Override
	public TutorialTO getTutorialTO() {
		// Appends the screen-wide target after any menu targets already posted, then builds the
		// tutorial from the whole shared list; each call adds this target once more.
		activity.configList.add(WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.AGE_AGENDA_CadastroImagem).build());
		return WSTutorial.build(EWSTutorialTela.AGE_AGENDA_CadastroImagem, activity.configList);
	}

}
