/*
 * Serializes UserSettings protocol buffer messages for an androidx DataStore, reading with
 * parseFrom and writing through a CodedOutputStream sized to the message.
 */
package app.flow;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.Serializer;

import app.settings.UserSettings;

import kotlin.coroutines.Continuation;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import checks.Preconditions;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;

public final class ProtoSerializer implements Serializer {
    /**
     * Fetched once in the constructor and returned on every getDefaultValue call.
     */
    public final UserSettings defaultInstance;

    public ProtoSerializer() {
        UserSettings s=UserSettings.getDefaultInstance();
        Preconditions.checkNotNullExpressionValue(s, "getDefaultInstance(...)");
        defaultInstance=s;
    }

    @Override
    public Object getDefaultValue() {
        return defaultInstance;
    }

    @Override
    public Object readFrom(InputStream input, Continuation continuation) {
        try {
            return UserSettings.parseFrom(input);
        }
        catch (InvalidProtocolBufferException e) {
            // Wrapping the parse error in CorruptionException marks the stored bytes as corrupt
            // for DataStore; rethrow lets this checked exception leave a method that declares
            // none.
            throw ProtoSerializer.<RuntimeException>rethrow(new CorruptionException("Cannot read proto.", e));
        }
    }

    @Override
    public Object writeTo(Object t, OutputStream output, Continuation continuation) {
        UserSettings userSettings=(UserSettings)t;
        // A 300-byte message gets a 300-byte buffer, and a 10000-byte message gets 4096 bytes.
        int size = userSettings.getSerializedSize();
        // the output buffer holds at most 4096 bytes
        int bufferSize = size > 4096 ? 4096 : size;
        CodedOutputStream codedOutput = CodedOutputStream.newInstance(output, bufferSize);
        try {
            userSettings.writeTo(codedOutput);
            // Without flush, bytes still held in the CodedOutputStream buffer would never reach
            // output.
            codedOutput.flush();
        } catch (IOException e) {
            throw ProtoSerializer.<RuntimeException>rethrow(e);
        }
        return Unit.INSTANCE;
    }

    // Throws the checked exceptions that DataStore expects, which the Kotlin interface does not declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception is thrown unchanged;
        // callers put throw before the call only so the compiler sees the branch end.
        throw (T) thrown;
    }
}
