/*
 * Produces one URL for one path. An item that contains "http" anywhere is emitted as is; any other
 * item is uploaded through the resolver's FileUploader and token, which then emits the URL or an
 * error.
 */
package app.doctor.request;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public class UrlEmitter implements ObservableOnSubscribe<String> {
    public final UrlResolver resolver;
    public final String item;

    public UrlEmitter(UrlResolver resolver, String item) {
        this.resolver = resolver;
        this.item = item;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Throwable {
        /// 如果已经是url，就不再次上传
        if(item.contains("http")){
            emitter.onNext(item);
            emitter.onComplete();
        }else{
            /// 文件上传
            resolver.uploader.uploadFileSilently(item, emitter, resolver.token);
        }
    }
}
