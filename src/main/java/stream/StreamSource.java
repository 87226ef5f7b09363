/*
 * Asks the CAS for a stream's playback data, then keeps the session alive with periodic tick
 * requests. load enqueues the play request and routes its outcome to exactly one Listener
 * callback; a successful answer also starts the ticks on a main-looper Handler. release sets a
 * flag that the callbacks and each tick check, cancels the play call and removes the pending tick.
 * load clears that flag, so a released source can be loaded again.
 */
package stream;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

import app.network.ApiClient;
import logging.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ua.lormelor.common.models.CasError;
import ua.lormelor.common.models.CasResponse;

/**
 * One live/timeshift/archive stream of a channel: load asks the CAS for the playback URL, then
 * keeps the session alive with the CAS tick request at the interval the CAS gives, until release.
 */
public class StreamSource {

    public interface Listener {
        void onCasError(CasError casError);

        void onFailure();

        void onCasResponse(CasResponse casResponse);
    }

    private final String url;
    @Nullable private final Map<String, String> query;
    /**
     * Ticks are posted on the main looper, so every tick Runnable runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    @Nullable private Call<CasResponse> playCall;
    @Nullable private Runnable tickRunnable;
    /**
     * Checked by the play callbacks and by each tick, so nothing reaches the listener or the
     * network after release.
     */
    private boolean released = false;

    /**
     * @param url   the stream's CAS play URL
     * @param query extra query parameters added to the URL, or null for none
     */
    public StreamSource(String url, @Nullable Map<String, String> query) {
        this.url = url;
        this.query = query;
    }

    /**
     * Uri.Builder encodes each key and value and appends them after any query the URL already has.
     * For example, {b=2} on a URL ending in ?a=1 gives ?a=1&b=2.
     */
    private String buildUrl() {
        if (query == null || query.isEmpty()) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : query.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }

    public void load(final Listener listener) {
        released = false;
        playCall = ApiClient.getCasPlay(buildUrl());
        playCall.enqueue(new Callback<CasResponse>() {
            @Override
            public void onResponse(@NonNull Call<CasResponse> call, @NonNull Response<CasResponse> response) {
                // An answer arriving after release is dropped without calling the listener.
                if (released) {
                    return;
                }
                CasResponse body = response.body();
                // A non-2xx status or an empty body counts as a failure. A body carrying a CAS
                // error goes to onCasError, and no ticks start in that case.
                if (!response.isSuccessful() || body == null) {
                    listener.onFailure();
                } else if (body.getError() != null) {
                    listener.onCasError(body.getError());
                } else {
                    listener.onCasResponse(body);
                    startTicks(body.getCas());
                }
            }

            @Override
            public void onFailure(@NonNull Call<CasResponse> call, @NonNull Throwable t) {
                Logger.error(t, "StreamSource load");
                // Cancelling a call in release also ends here; both checks keep that from being
                // reported as a failure.
                if (!released && !call.isCanceled()) {
                    listener.onFailure();
                }
            }
        });
    }

    private void startTicks(@Nullable final CasResponse.Cas cas) {
        // No ticks are scheduled without a tick URL or with a non-positive time.
        if (cas == null || cas.url == null || cas.getTime() <= 0) {
            return;
        }
        // The CAS time is in seconds, so 30 becomes 30000 ms between ticks.
        final long interval = cas.getTime() * 1000L;
        tickRunnable = new Runnable() {
            @Override
            public void run() {
                if (released) {
                    return;
                }
                ApiClient.getCasTick(cas.getUrl()).enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                    }

                    @Override
                    public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                        Logger.error(t, "StreamSource tick");
                    }
                });
                // The next tick is scheduled before this tick's answer is known, so a failed tick
                // is only logged and the ticks keep going.
                handler.postDelayed(this, interval);
            }
        };
        handler.postDelayed(tickRunnable, interval);
    }

    /** Cancels a pending play request and stops the keep-alive ticks. */
    public void release() {
        // Set first, so callbacks already queued on the handler see it and do nothing.
        released = true;
        if (playCall != null) {
            playCall.cancel();
            playCall = null;
        }
        if (tickRunnable != null) {
            handler.removeCallbacks(tickRunnable);
            tickRunnable = null;
        }
    }
}
