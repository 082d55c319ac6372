/*
 * Serializes a value to JSON as a request body. convert writes the value through the adapter into
 * an in-memory buffer, following gson's settings for a prefix, indentation and flag f, and then
 * wraps the buffer's bytes with a JSON media type. The media type and charset are built once in
 * the static block and are shared by all instances.
 */
package app.json.gson;

import ap.b0_2;
import ap.k0_2;
import ap.u_2;

import cl.f_2;
import cl.m_2;

import hq.j_2;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.regex.Pattern;

import jl.b_2;

import np.h_2;

public final class GsonRequestBodyConverter implements j_2 {
    public static final b0_2 MEDIA_TYPE;
    public static final Charset UTF_8;

    public final f_2 gson;
    public final m_2 adapter;

    static {
        // Reading this field makes sure the media type class is initialized first.
        Pattern pattern = b0_2.d;
        MEDIA_TYPE = u_2.n("application/json; charset=UTF-8");
        UTF_8 = Charset.forName("UTF-8");
    }

    public GsonRequestBodyConverter(f_2 gson, m_2 adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object value) {
        try {
            h_2 buffer = new h_2();
            // Characters are encoded as UTF-8 straight into the buffer's output stream, so the
            // bytes match the charset declared in MEDIA_TYPE.
            Writer writer = new OutputStreamWriter(buffer.i0(), UTF_8);
            f_2 gson = this.gson;
            // Non-executable JSON prefix
            if (gson.g) {
                writer.write(")]}'\n");
            }
            b_2 jsonWriter = new b_2(writer);
            if (gson.h) {
                // When gson.h is set, a two-space indent and a space after each colon give
                // pretty-printed output.
                jsonWriter.d = "  ";
                jsonWriter.e = ": ";
            }
            jsonWriter.h = gson.f;
            adapter.c(jsonWriter, value);
            // Closing comes before buffer.o(), so everything written is in the buffer when its
            // bytes are taken.
            jsonWriter.close();
            return new k0_2(MEDIA_TYPE, buffer.o(), 1);
        } catch (Throwable thrown) {
            // Any failure, including a checked IOException from the writer, reaches the caller as
            // is rather than wrapped in another exception.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
