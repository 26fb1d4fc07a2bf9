package p.a;

/**
 * Receiver with one method per signal: handle, item, completion and error.
 */
public interface b<T> {
    void i(io.reactivex.disposables.Disposable disposable);

    void onComplete();

    void onError(Throwable e);

    void onNext(T t);
}
