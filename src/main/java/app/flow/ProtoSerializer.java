package app.flow;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.Serializer;

import app.settings.UserSettings;

import kotlin.coroutines.Continuation;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.l_2;
import com.google.protobuf.m_2;
import com.google.protobuf.x_2;

import kotlin.jvm.internal.Intrinsics;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.logging.Logger;

import kotlin.Unit;

public final class ProtoSerializer implements Serializer {
    public final UserSettings defaultInstance;

    /**
     * The default is fetched once and kept, so every getDefaultValue() call returns the same
     * instance.
     */
    public ProtoSerializer() {
        UserSettings s=UserSettings.getDefaultInstance();
        Intrinsics.checkNotNullExpressionValue(s, "getDefaultInstance(...)");
        defaultInstance=s;
    }

    @Override
    public Object getDefaultValue() {
        return defaultInstance;
    }

    @Override
    public Object readFrom(InputStream input, Continuation continuation) throws CorruptionException {
        // Only malformed protobuf input is turned into CorruptionException, the type DataStore
        // treats as a corrupt file. Any other exception is not caught here.
        try {
            return UserSettings.parseFrom(input);
        }
        catch (InvalidProtocolBufferException e) {
            throw new CorruptionException("Cannot read proto.", e);
        }
    }

    @Override
    public Object writeTo(Object t, OutputStream output, Continuation continuation) {
        x_2 userSettings=(UserSettings)t;
        int size = userSettings.a(null);
        Logger logger = m_2.f;
        // the output buffer holds at most 4096 bytes
        int bufferSize = size > 4096 ? 4096 : size;
        l_2 codedOutput = new l_2(output, bufferSize);
        userSettings.m(codedOutput);
        if (codedOutput.j > 0) {
            codedOutput.r0();
        }
        return Unit.INSTANCE;
    }

}
