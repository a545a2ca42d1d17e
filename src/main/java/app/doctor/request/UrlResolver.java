/*
 * Maps each path in processPaths to its own Observable built from UrlEmitter, all sharing one
 * FileUploader and token. The work starts only when flatMap subscribes to that Observable.
 */
package app.doctor.request;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

public class UrlResolver implements Function<String, ObservableSource<String>> {
    public final FileUploader uploader;
    public final String token;

    public UrlResolver(FileUploader uploader, String token) {
        this.uploader = uploader;
        this.token = token;
    }

    @Override
    public ObservableSource<String> apply(String item) throws Throwable {
        return Observable.create(new UrlEmitter(this, item));
    }
}
