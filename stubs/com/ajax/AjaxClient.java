// Stand-in for the AJAX HTTP client library.
package com.ajax;

import java.net.URL;

public class AjaxClient {

    public interface Listener<T> {
        void onResponse(T result);
    }

    public AjaxClient(Object context) {
    }

    public <T> void request(String url, Class<T> type, Listener<T> listener) {
        try (var in = new URL(url).openStream()) {
            listener.onResponse(type.getConstructor(String.class).newInstance(new String(in.readAllBytes())));
        } catch (Exception e) {
        }
    }
}
