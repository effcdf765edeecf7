/*
 * Drives YoutubeApiClient.Callback directly with hand-built Retrofit responses, passing null for
 * the call, and records what reaches success and failure. A 403 is expected to drop the request's
 * key from the client's static key list, read by reflection, and to report a daily-limit message.
 * A 401, and a 500 with a non-JSON body, only add failures, the latter with a null message; a
 * transport failure keeps its exception's message.
 */
package com.free.fullmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.free.fullmovie.network.YoutubeApiClient;

import org.junit.Test;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * YoutubeApiClient.Callback's answers to error statuses and transport failures.
 */
public class YoutubeApiClientTest {

    private final List<Object> successes = new ArrayList<>();
    private final List<Error> failures = new ArrayList<>();
    private final YoutubeApiClient.Callback<Object> callback = new YoutubeApiClient.Callback<Object>() {
        @Override
        public void success(Object response) {
            successes.add(response);
        }

        @Override
        public void failure(Error error) {
            failures.add(error);
        }
    };

    /**
     * Only the status, the key query parameter and the body vary; the callback is expected to find
     * the failed key in this request URL.
     */
    private static Response<Object> error(int status, String key, String body) {
        okhttp3.Response raw = new okhttp3.Response.Builder()
                .request(new Request.Builder().url("http://127.0.0.1/youtube/v3/videos?key=" + key).build())
                .protocol(Protocol.HTTP_1_1).code(status).message("error").build();
        return Response.error(ResponseBody.create(MediaType.get("application/json"), body), raw);
    }

    /**
     * keys is static, so a key removed in one test stays removed for later tests in the same class
     * loader; the test therefore compares sizes against a count read first.
     */
    @SuppressWarnings("unchecked")
    private static List<String> keys() throws ReflectiveOperationException {
        Field keys = YoutubeApiClient.class.getDeclaredField("keys");
        keys.setAccessible(true);
        return (List<String>) keys.get(null);
    }

    @Test
    public void errorStatusesAreAnsweredByTheirRules() throws ReflectiveOperationException {
        List<String> keys = keys();
        // With pool as the size before, one 403 for the first key must shrink the list by exactly
        // one.
        String failed = keys.get(0);
        int pool = keys.size();
        callback.onResponse(null, error(403, failed, "{}"));
        assertFalse(keys.contains(failed));
        assertEquals(pool - 1, keys.size());
        assertEquals("Daily Limit Exceeded", failures.get(0).getMessage());

        // keys.get(0) is now the next key, since the 403 removed the old first one.
        callback.onResponse(null, error(401, keys.get(0), "{}"));
        assertEquals(2, failures.size());
        assertTrue(successes.isEmpty());

        // An HTML body cannot be read as JSON, and the failure is expected to come through with a
        // null message.
        callback.onResponse(null, error(500, keys.get(0), "<html>not json</html>"));
        assertEquals(3, failures.size());
        assertNull(failures.get(2).getMessage());
        assertTrue(successes.isEmpty());
    }

    @Test
    public void aTransportFailureCarriesItsMessage() {
        callback.onFailure(null, new IOException("connect timed out"));
        assertEquals("connect timed out", failures.get(0).getMessage());
    }
}
