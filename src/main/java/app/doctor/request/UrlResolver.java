package app.doctor.request;

/**
 * Turns each path into a source built by UrlEmitter with this resolver's uploader and token.
 */
public class UrlResolver implements e.a.a.e.e_2<String, e.a.a.b.f_2<String>> {
    public final FileUploader uploader;
    public final String token;

    public UrlResolver(FileUploader uploader, String token) {
        this.uploader = uploader;
        this.token = token;
    }

    @Override
    public e.a.a.b.f_2<String> apply(String item) throws Throwable {
        return e.a.a.b.c_2.g(new UrlEmitter(this, item));
    }
}
