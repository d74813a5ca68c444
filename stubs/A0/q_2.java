package A0;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

/** okhttp3.Request.Builder with its state in fields d (tags), e (url), f (method), g (headers), h (body). */
public final class q_2 extends Request.Builder {
    public Map d;
    public HttpUrl e;
    public String f;
    public Headers.Builder g;
    public RequestBody h;

    public q_2(int kind) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public Request build() {
        setUrl$okhttp(e);
        setMethod$okhttp(f);
        setHeaders$okhttp(g);
        setBody$okhttp(h);
        setTags$okhttp(d);
        return super.build();
    }
}
