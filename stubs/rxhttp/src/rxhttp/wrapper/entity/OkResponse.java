// Stand-in for RxHttp's OkResponse (rxhttp.wrapper.entity): an HTTP reply that does not throw on a
// non-2xx status: its code and success flag (T names the body type the caller asked for).
package rxhttp.wrapper.entity;

import okhttp3.Response;

public final class OkResponse<T> {
    private final Response raw;

    public OkResponse(Response raw) {
        this.raw = raw;
    }

    public int code() {
        return raw.code();
    }

    public boolean isSuccessful() {
        return raw.isSuccessful();
    }
}
