/*
 * Turns a Type into converters that share this factory's gson field. Each method wraps the type in
 * a token, asks gson.c for the matching adapter, and then pairs gson and that adapter in a
 * converter.
 */
package app.json.gson;

import app.parcel.ConverterWrapper;

import cl.f_2;
import cl.m_2;

import hq.i_2;
import hq.j_2;
import hq.m0_2;

import il.a_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * GSON 컨버터 클래스
 */
public final class GsonConverterFactory extends i_2 {
    public final f_2 gson;

    public GsonConverterFactory(f_2 gson) {
        this.gson = gson;
    }

    @Override
    public final j_2 a(
            Type type
    ) {
        a_2 typeToken = new a_2(type);
        f_2 gson = this.gson;
        m_2 adapter = gson.c(typeToken);
        return new GsonRequestBodyConverter(gson, adapter);
    }

    @Override
    public final j_2 b(
            Type type,
            Annotation[] annotations,
            m0_2 retrofit
    ) {
        a_2 typeToken = new a_2(type);
        f_2 gson = this.gson;
        m_2 adapter = gson.c(typeToken);
        // Unlike a, this returns a ConverterWrapper built with the constant 26 rather than a
        // GsonRequestBodyConverter.
        return new ConverterWrapper(26, gson, adapter);
    }
}
