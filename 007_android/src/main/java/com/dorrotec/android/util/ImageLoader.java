package com.dorrotec.android.util;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.dorrotec.R2;
import com.dorrotec.android.util.imageloader.ImageDatRequestHandler;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.util.api.service.IFileConfigurationService;

import java.util.Timer;
import java.util.TimerTask;

public class ImageLoader {

	/**
	 * Built once by with; the Context from the first call is the one used, and later contexts are
	 * ignored.
	 */
	static Picasso singleton = null;

	private ImageLoader() {
	}

	public static Picasso with(Context context) {
		if(singleton == null) {
			// The second null check inside the lock means that when several threads make the first
			// call at once, only one builds the instance.
			synchronized (Picasso.class) {
				if(singleton == null) {
					Picasso.Builder builder = new Picasso.Builder(context);
					builder.addRequestHandler(new ImageDatRequestHandler(context, getImageDir()));
					singleton = builder.build();
				}
			}
		}
		return singleton;
	}


	private static String getImageDir() {
		IFileConfigurationService service = ServiceManager.get(IFileConfigurationService.class);
		return service.getImagemDir();
	}

	public static Uri createUri(Class<? extends IPrimaryKey> clazz, long id) {
		return createUri(clazz, id, true);

	}

	public static Uri createUri(Class<? extends IPrimaryKey> clazz, long id, boolean isGetThumbnail) {
		Uri uri = Uri.parse("dat://" + clazz.getName() + "?" + id + (isGetThumbnail ? "#thumbnail" : ""));
		return uri;
	}

	public static void loadImage(Context context, Class<? extends IPrimaryKey> clazz, long id, Object tag, ImageView imageView) {
		loadImage(context, clazz, id, tag, imageView, true);

	}

	public static void loadImage(Context context, Class<? extends IPrimaryKey> clazz, long id, Object tag, ImageView imageView, boolean isGetThumbnail) {
		loadImage(context, clazz, id, tag, imageView, isGetThumbnail, null);
	}

	public static void loadImage(Context context, Class<? extends IPrimaryKey> clazz, long id, Object tag, ImageView imageView, boolean isGetThumbnail, Callback callback) {
		// NO_CACHE and NO_STORE skip reading and writing Picasso's memory cache, so every load
		// goes through the request handler again.
		with(context).load(createUri(clazz, id, isGetThumbnail))
				.placeholder(R2.drawable.transparente)
				.error(R2.drawable.catalogo_produto_sem_imagem)
				.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
				.tag(tag)
				.into(imageView, callback);
	}

	public static class OnScrollListener implements AbsListView.OnScrollListener {
		private Picasso picasso;
		private Object tag;

		public OnScrollListener(Picasso picasso, Object tag) {
			this.picasso = picasso;
			this.tag = tag;
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// Loading continues while the list is idle or dragged by touch, and pauses only during
			// a fling.
			if(scrollState == SCROLL_STATE_IDLE || scrollState == SCROLL_STATE_TOUCH_SCROLL) {
				picasso.resumeTag(tag);
			} else {
				picasso.pauseTag(tag);
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		}
	};

	public static class RecyclerOnScrollListener extends RecyclerView.OnScrollListener {

		private Picasso picasso;
		private Object tag;

		public RecyclerOnScrollListener(Picasso picasso, Object tag) {
			this.picasso = picasso;
			this.tag = tag;
		}

		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			// Unlike the list listener, any non-idle state, dragging included, pauses loading.
			if(newState == RecyclerView.SCROLL_STATE_IDLE) {
				picasso.resumeTag(tag);
			} else {
				picasso.pauseTag(tag);
			}
		}

	}

	/**
	 * Resumes the tag only after timeout milliseconds of quiet; the resume runs on a Timer
	 * background thread.
	 */
	public static class OnScrollListenerTimeout implements AbsListView.OnScrollListener {
		protected final Picasso picasso;
		protected final Object tag;
		protected final long timeout;
		protected TimerTask task;

		public OnScrollListenerTimeout(Picasso picasso, Object tag, long timeout) {
			this.picasso = picasso;
			this.tag = tag;
			this.timeout = timeout;
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// A zero timeout also lets a touch scroll start the timer. A pending resume is
			// cancelled and the tag paused again, so each new idle restarts the full wait, and
			// each scheduling creates a new Timer.
			if(scrollState == SCROLL_STATE_IDLE || (scrollState == SCROLL_STATE_TOUCH_SCROLL && this.timeout == 0)) {
				if(this.task != null) {
					this.task.cancel();
					picasso.pauseTag(tag);
				}
				this.task = new TimerTask() {
					@Override
					public void run() {
						picasso.resumeTag(tag);
					}
				};
				new Timer().schedule(this.task, this.timeout);
			} else {
				picasso.pauseTag(tag);
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		}
	};
}
