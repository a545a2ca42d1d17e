package app.doctor.request;

public class UrlEmitter implements e.a.a.b.e_2<String> {
    public final UrlResolver resolver;
    public final String item;

    public UrlEmitter(UrlResolver resolver, String item) {
        this.resolver = resolver;
        this.item = item;
    }

    @Override
    public void a(e.a.a.b.d_2<String> emitter) throws Throwable {
        /// 如果已经是url，就不再次上传
        if(item.contains("http")){
            // An item containing "http" anywhere counts as already uploaded; it is emitted
            // unchanged and the stream completes.
            emitter.b(item);
            emitter.onComplete();
        }else{
            /// 文件上传
            resolver.uploader.uploadFileSilently(item, emitter, resolver.token);
        }
    }
}
