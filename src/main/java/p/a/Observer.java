/*
 * A four-method callback interface whose onSubscribe receives RxJava's Disposable, matching
 * RxJava's own Observer signatures.
 */
package p.a;

/**
 * Receiver with one method per signal: handle, item, completion and error.
 */
public interface Observer<T> {
    void onSubscribe(io.reactivex.disposables.Disposable disposable);

    void onComplete();

    void onError(Throwable e);

    void onNext(T t);
}
