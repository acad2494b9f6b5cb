/*
 * Makes an Observable do its subscription work on a new thread and deliver its results on the
 * Android main thread.
 */
package es.braratra.util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxAsync {

	public static <T> Observable<T> getAsync(Observable<T> service) {
		return service.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread());
	}
}
