/*
 * Three callbacks ask the controller to re-read its state, and four emit JSON events named "size",
 * "seeked", "error" and "tracks", built with PlaybackController.json. Each event is sent straight
 * to controller.emit inside the callback, and nothing is stored between calls. The error callback
 * maps a numeric code to a constant name through chained switches, each default opening the next
 * block of codes. The tracks callback flattens track groups into two arrays, one for audio and one
 * for text, and sends them together.
 */
package player;

import C0.G;

import app.player.PlaybackController;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import q.F_2;
import q.I_2;
import q.K_2;
import q.N_2;
import q.O_2;
import q.P_2;
import q.Q_2;
import q.S_2;
import q.T_2;
import q.e0_2;
import q.f0_2;
import q.g0_2;
import q.j0_2;
import q.q_2;

/**
 * Forwards a few callbacks to the controller, either as a state refresh or as an emitted event;
 * every other callback has an empty body.
 */
public final class PlayerListener implements S_2 {
    /**
     * Receives every forwarded call. It is never null-checked, so a null controller fails on the
     * first callback that forwards.
     */
    public final PlaybackController controller;

    /**
     * Stores the controller as given, so one listener reports to exactly one controller.
     */
    public PlayerListener(PlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public final void A(int reason, boolean playWhenReady) {
        // The arguments are ignored and the controller re-reads its own state. M and f do the same,
        // so any of the three may trigger a refresh.
        this.controller.updateState();
    }

    @Override
    public final void C(float loudness) {
    }

    @Override
    public final void D(boolean skipSilenceEnabled) {
    }

    @Override
    public final void E(F_2 timeline, int reason) {
    }

    @Override
    public final void H(I_2 deviceInfo) {
    }

    @Override
    public final void I(int width, int height) {
    }

    @Override
    public final void J(int reason) {
    }

    @Override
    public final void K(Q_2 positionInfo) {
    }

    @Override
    public final void M(boolean isPlaying) {
        this.controller.updateState();
    }

    @Override
    public final void a(O_2 metadata) {
    }

    /**
     * Unlike f, which also takes an int state, b forwards nothing, so only f triggers a refresh
     * with that kind of argument.
     */
    @Override
    public final void b(int state) {
    }

    /**
     * d receives an N_2 just like u but emits nothing, so "error" events come only from u.
     */
    @Override
    public final void d(N_2 error) {
    }

    @Override
    public final void e(P_2 repeatModeChanged) {
    }

    @Override
    public final void f(int state) {
        this.controller.updateState();
    }

    @Override
    public final void g(j0_2 videoSize) {
        // Fields a and b of the size object are sent unchanged as "w" and "h", with no scaling or
        // range check.
        this.controller.emit("size", PlaybackController.json("w", videoSize.a, "h", videoSize.b));
    }

    @Override
    public final void h(boolean isShuffling) {
    }

    @Override
    public final void i(int shuffleModeEnabledChanged) {
    }

    @Override
    public final void j() {
    }

    @Override
    public final void k(int reason, T_2 oldPosition, T_2 newPosition) {
        // Only reason 1 emits; every other reason value is dropped. The event has a null payload,
        // so receivers learn that a seek happened but not where it landed.
        if (reason == 1) {
            this.controller.emit("seeked", null);
        }
    }

    @Override
    public final void l(q.e_2 audioAttributes) {
    }

    @Override
    public final void m(e0_2 isLoading) {
    }

    @Override
    public final void o(K_2 cues) {
    }

    @Override
    public final void p(boolean isLoading) {
    }

    @Override
    public final void s(List mediaMetadata) {
    }

    // Reports the error with the constant name of its code.
    @Override
    public final void u(N_2 error) {
        // Every branch below assigns this exactly once, so it is never null when sent.
        String codeName;
        // The first switch covers the negative codes -110 to -102, -100, -6, -4, -3 and -2. Codes
        // such as -101, -5 and -1 are absent and pass through every later switch to the final
        // default, ending as "invalid error code".
        switch (error.i) {
            case -110:
                codeName = "ERROR_CODE_CONTENT_ALREADY_PLAYING";
                break;
            case -109:
                codeName = "ERROR_CODE_END_OF_PLAYLIST";
                break;
            case -108:
                codeName = "ERROR_CODE_SETUP_REQUIRED";
                break;
            case -107:
                codeName = "ERROR_CODE_SKIP_LIMIT_REACHED";
                break;
            case -106:
                codeName = "ERROR_CODE_NOT_AVAILABLE_IN_REGION";
                break;
            case -105:
                codeName = "ERROR_CODE_PARENTAL_CONTROL_RESTRICTED";
                break;
            case -104:
                codeName = "ERROR_CODE_CONCURRENT_STREAM_LIMIT";
                break;
            case -103:
                codeName = "ERROR_CODE_PREMIUM_ACCOUNT_REQUIRED";
                break;
            case -102:
                codeName = "ERROR_CODE_AUTHENTICATION_EXPIRED";
                break;
            case -100:
                codeName = "ERROR_CODE_DISCONNECTED";
                break;
            case -6:
                codeName = "ERROR_CODE_NOT_SUPPORTED";
                break;
            case -4:
                codeName = "ERROR_CODE_PERMISSION_DENIED";
                break;
            case -3:
                codeName = "ERROR_CODE_BAD_VALUE";
                break;
            case -2:
                codeName = "ERROR_CODE_INVALID_STATE";
                break;
            default:
                // The 1000 block stops at 1004, so 1005 reaches the final default and is reported
                // as "invalid error code".
                switch (error.i) {
                    case 1000:
                        codeName = "ERROR_CODE_UNSPECIFIED";
                        break;
                    case 1001:
                        codeName = "ERROR_CODE_REMOTE_ERROR";
                        break;
                    case 1002:
                        codeName = "ERROR_CODE_BEHIND_LIVE_WINDOW";
                        break;
                    case 1003:
                        codeName = "ERROR_CODE_TIMEOUT";
                        break;
                    case 1004:
                        codeName = "ERROR_CODE_FAILED_RUNTIME_CHECK";
                        break;
                    default:
                        // Tracing 2005: the first two switches fall to their defaults, and this
                        // third one matches, giving ERROR_CODE_IO_FILE_NOT_FOUND.
                        switch (error.i) {
                            case 2000:
                                codeName = "ERROR_CODE_IO_UNSPECIFIED";
                                break;
                            case 2001:
                                codeName = "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED";
                                break;
                            case 2002:
                                codeName = "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT";
                                break;
                            case 2003:
                                codeName = "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE";
                                break;
                            case 2004:
                                codeName = "ERROR_CODE_IO_BAD_HTTP_STATUS";
                                break;
                            case 2005:
                                codeName = "ERROR_CODE_IO_FILE_NOT_FOUND";
                                break;
                            case 2006:
                                codeName = "ERROR_CODE_IO_NO_PERMISSION";
                                break;
                            case 2007:
                                codeName = "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED";
                                break;
                            case 2008:
                                codeName = "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE";
                                break;
                            default:
                                // 3000 is not listed here, so it ends as "invalid error code" even
                                // though 3001 to 3004 are named.
                                switch (error.i) {
                                    case 3001:
                                        codeName = "ERROR_CODE_PARSING_CONTAINER_MALFORMED";
                                        break;
                                    case 3002:
                                        codeName = "ERROR_CODE_PARSING_MANIFEST_MALFORMED";
                                        break;
                                    case 3003:
                                        codeName = "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED";
                                        break;
                                    case 3004:
                                        codeName = "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED";
                                        break;
                                    default:
                                        // The 4000 block names 4001 to 4006; 4000 itself falls
                                        // through like 3000.
                                        switch (error.i) {
                                            case 4001:
                                                codeName = "ERROR_CODE_DECODER_INIT_FAILED";
                                                break;
                                            case 4002:
                                                codeName = "ERROR_CODE_DECODER_QUERY_FAILED";
                                                break;
                                            case 4003:
                                                codeName = "ERROR_CODE_DECODING_FAILED";
                                                break;
                                            case 4004:
                                                codeName = "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES";
                                                break;
                                            case 4005:
                                                codeName = "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED";
                                                break;
                                            case 4006:
                                                codeName = "ERROR_CODE_DECODING_RESOURCES_RECLAIMED";
                                                break;
                                            default:
                                                // The 5000 block names 5001 to 5004; 5000 falls
                                                // through.
                                                switch (error.i) {
                                                    case 5001:
                                                        codeName = "ERROR_CODE_AUDIO_TRACK_INIT_FAILED";
                                                        break;
                                                    case 5002:
                                                        codeName = "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED";
                                                        break;
                                                    case 5003:
                                                        codeName = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED";
                                                        break;
                                                    case 5004:
                                                        codeName = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED";
                                                        break;
                                                    default:
                                                        // Unlike the blocks before it, the 6000 block
                                                        // includes its round number, so 6000 is named.
                                                        switch (error.i) {
                                                            case 6000:
                                                                codeName = "ERROR_CODE_DRM_UNSPECIFIED";
                                                                break;
                                                            case 6001:
                                                                codeName = "ERROR_CODE_DRM_SCHEME_UNSUPPORTED";
                                                                break;
                                                            case 6002:
                                                                codeName = "ERROR_CODE_DRM_PROVISIONING_FAILED";
                                                                break;
                                                            case 6003:
                                                                codeName = "ERROR_CODE_DRM_CONTENT_ERROR";
                                                                break;
                                                            case 6004:
                                                                codeName = "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED";
                                                                break;
                                                            case 6005:
                                                                codeName = "ERROR_CODE_DRM_DISALLOWED_OPERATION";
                                                                break;
                                                            case 6006:
                                                                codeName = "ERROR_CODE_DRM_SYSTEM_ERROR";
                                                                break;
                                                            case 6007:
                                                                codeName = "ERROR_CODE_DRM_DEVICE_REVOKED";
                                                                break;
                                                            case 6008:
                                                                codeName = "ERROR_CODE_DRM_LICENSE_EXPIRED";
                                                                break;
                                                            default:
                                                                switch (error.i) {
                                                                    case 7000:
                                                                        codeName = "ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED";
                                                                        break;
                                                                    case 7001:
                                                                        codeName = "ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED";
                                                                        break;
                                                                    default:
                                                                        // Any unlisted code of 1000000 or more gives the
                                                                        // literal "custom error code". Any unlisted code
                                                                        // below that, including 0, gives "invalid error
                                                                        // code". The number itself is never sent, so two
                                                                        // different custom codes look the same to the
                                                                        // receiver.
                                                                        if (error.i >= 1000000) {
                                                                            codeName = "custom error code";
                                                                            break;
                                                                        } else {
                                                                            codeName = "invalid error code";
                                                                            break;
                                                                        }
                                                                }
                                                        }
                                                }
                                        }
                                }
                        }
                }
        }
        // The event always carries a code string plus the controller's played value as read at
        // this moment. No message or cause from the error is sent.
        JSONObject details = PlaybackController.json("code", codeName, "played", this.controller.played);
        // Emitted once per call, after the code has been mapped.
        controller.emit("error", details);
    }

    @Override
    public final void v(s.c_2 mediaMetadata) {
    }

    @Override
    public final void x(g0_2 tracksChanged) {
        // Both arrays are always sent, even when empty, so every call produces exactly one
        // "tracks" event.
        JSONArray audioTracks = new JSONArray();
        JSONArray textTracks = new JSONArray();
        // Iteration starts at index 0, so groups are reported in list order.
        G it = tracksChanged.a.listIterator(0);
        while (it.hasNext()) {
            f0_2 group = (f0_2) it.next();
            int trackType = group.b.c;
            // Only track groups of type 1 (audio) and 3 (text) are reported.
            if (trackType != 1) {
                if (trackType != 3) {
                    continue;
                }
            }
            // The same index reads group.b.d and group.e, so both must have at least group.a
            // entries or the loop throws ArrayIndexOutOfBoundsException.
            for (int index = 0; index < group.a; index++) {
                // Tracks for which group.d(index) is false are skipped entirely, not sent with a
                // flag.
                if (group.d(index)) {
                    q_2 format = group.b.d[index];
                    String label = format.b;
                    // A null value becomes an empty string here, and the same applies to lang and
                    // codec, so those JSON fields are always strings.
                    if (label == null) {
                        label = "";
                    }
                    String lang = format.d;
                    if (lang == null) {
                        lang = "";
                    }
                    // "sel" carries the Boolean from group.e as stored, without conversion.
                    Boolean selected = group.e[index];
                    String codec = format.n;
                    if (codec == null) {
                        codec = "";
                    }
                    (trackType == 1 ? audioTracks : textTracks).put(PlaybackController.json("label", label, "lang", lang, "sel", selected, "codec", codec, "ch", Integer.valueOf(format.B)));
                }
            }
        }
        // The two arrays are wrapped under "audio" and "text" in one object.
        controller.emit("tracks", PlaybackController.json("audio", audioTracks, "text", textTracks));
    }

    @Override
    public final void y(int timeoutMs, boolean error) {
    }
}
