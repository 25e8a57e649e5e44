/*
 * Loads images into ImageViews in the background while a placeholder bitmap is shown. loadBitmap
 * puts into the view an AsyncDrawable that holds the placeholder and a weak link to a new
 * BitmapWorkerTask. Later calls read that drawable back to decide whether to cancel or keep the
 * running task, and the task checks it again before setting its result, so a reused view shows
 * only the image of its latest request.
 */
package com.dorrotec.android.view.util.bitmaptask;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.dorrotec.R2;

import java.lang.ref.WeakReference;

public class BitmapViewTask {

	/**
	 * Decoded once per instance and reused both as the placeholder and as the fallback passed to
	 * every lookup.
	 */
	private Bitmap bitmaProdutoSemImagem;
	private final Activity activity;

	public BitmapViewTask(final Activity activity, int idResource) {
		this.activity = activity;
		bitmaProdutoSemImagem = BitmapFactory.decodeResource(
				activity.getResources(), idResource);
	}

	public BitmapViewTask(final Activity activity) {
		this.activity = activity;
		bitmaProdutoSemImagem = BitmapFactory.decodeResource(
				activity.getResources(), R2.drawable.ic_mono_img);
	}

	public void loadBitmap(long data, ImageView imageView, String chave,
			IBuscaImagem busca) {
		// Example: a view whose task for data 7 has already started gets loadBitmap(7) again, so
		// no new task begins; loadBitmap(9) cancels that task and starts a new one.
		if (cancelPotentialWork(data, imageView)) {
			final BitmapWorkerTask task = new BitmapWorkerTask(imageView,
					chave, bitmaProdutoSemImagem, busca);
			final AsyncDrawable asyncDrawable = new AsyncDrawable(
					activity.getResources(), bitmaProdutoSemImagem, task);
			imageView.setImageDrawable(asyncDrawable);

			// The serial executor runs these loads one after another in submission order.
			task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, data);
		}
	}

	boolean cancelPotentialWork(long data, ImageView imageView) {
		final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);

		if (bitmapWorkerTask != null) {
			// data is assigned only in doInBackground, so 0 means the task has not started yet,
			// and such a task is always replaced.
			final long bitmapData = bitmapWorkerTask.data;
			// If bitmapData is not yet set or it differs from the new data
			if (bitmapData == 0 || bitmapData != data) {
				// Cancel previous task
				bitmapWorkerTask.cancel(true);
			} else {
				// The same work is already in progress.
				return false;
			}
		}
		// No task associated with the ImageView, or an existing task was
		// cancelled
		return true;
	}

	BitmapWorkerTask getBitmapWorkerTask(ImageView imageView) {
		if (imageView != null) {
			final Drawable drawable = imageView.getDrawable();
			if (drawable instanceof AsyncDrawable) {
				final AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
				return asyncDrawable.getBitmapWorkerTask();
			}
		}
		return null;
	}

	class BitmapWorkerTask extends AsyncTask<Long, Void, Bitmap> {
		private WeakReference<ImageView> imageViewReference;
		private Bitmap semImagem;
		private String chave;
		private IBuscaImagem busca;
		private long data = 0;

		public BitmapWorkerTask(ImageView imageView, String chave,
				Bitmap semImagem, IBuscaImagem busca) {
			this.chave = chave;
			this.semImagem = semImagem;
			this.busca = busca;
			// Use a WeakReference to ensure the ImageView can be garbage
			// collected
			imageViewReference = new WeakReference<ImageView>(imageView);
		}

		// Load image in background.
		@Override
		protected Bitmap doInBackground(Long... params) {
			data = params[0];
			Bitmap retorno = semImagem;

			// The lookup receives the placeholder as its fallback, and whatever it returns is
			// shown; a null result leaves the placeholder in place.
			retorno = busca.getImagemEntity(chave, retorno);

			return retorno;
		}

		// Once complete, see if ImageView is still around and set bitmap.
		@Override
		protected void onPostExecute(Bitmap bitmap) {
			// A cancelled task never touches the view.
			if (isCancelled()) {
				bitmap = null;
			}

			if (imageViewReference != null && bitmap != null) {
				final ImageView imageView = imageViewReference.get();
				final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);
				// The view may have been given a newer drawable since this task started, so only
				// the task it currently references may set the bitmap.
				if (this == bitmapWorkerTask && imageView != null) {
					imageView.setImageBitmap(bitmap);
				}
			}
		}
	}

	class AsyncDrawable extends BitmapDrawable {
		/**
		 * Held weakly so the drawable does not keep the task alive; getBitmapWorkerTask returns
		 * null once the task is collected.
		 */
		private final WeakReference<BitmapWorkerTask> bitmapWorkerTaskReference;

		public AsyncDrawable(Resources res, Bitmap bitmap,
				BitmapWorkerTask bitmapWorkerTask) {
			super(res, bitmap);
			bitmapWorkerTaskReference = new WeakReference<BitmapViewTask.BitmapWorkerTask>(
					bitmapWorkerTask);
		}

		public BitmapWorkerTask getBitmapWorkerTask() {
			return bitmapWorkerTaskReference.get();
		}
	}
}
